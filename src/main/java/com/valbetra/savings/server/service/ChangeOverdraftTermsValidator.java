package com.valbetra.savings.server.service;

import com.google.inject.Singleton;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.core.shared.model.Money;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException.Reason;
import com.valbetra.savings.shared.rpc.exception.SavingsException;

/**
 * Checks changed overdraft terms of a savings account against the constraints of its product.
 */
@Singleton
public class ChangeOverdraftTermsValidator {

    /**
     * The overdraft limit must not exceed the product's maximum (inclusive; a product without a
     * maximum sets no bound) and must not be negative.
     */
    public void validateOverdraftLimit(final SavingsAccount account, final SavingsProduct product)
            throws InvalidSavingsParametersException {
        final Money overdraftLimit = account.getOverdraftLimitMoney();
        final Money maxOverdraftLimit = product.getMaxOverdraftLimitMoney();
        // An account without an overdraft limit has nothing to check.
        if (overdraftLimit == null) {
            return;
        }
        // isLessThan makes the maximum inclusive, so a limit equal to the maximum passes.
        if (maxOverdraftLimit != null && maxOverdraftLimit.isLessThan(overdraftLimit)) {
            throw new InvalidSavingsParametersException(Reason.OVERDRAFT_OUTSIDE_CONSTRAINTS);
        }
        if (overdraftLimit.isNegative()) {
            throw new InvalidSavingsParametersException(Reason.FIELD_CANNOT_BE_NEGATIVE);
        }
    }

    /**
     * The overdraft interest rate (fixed source) or spread (indexed source) must lie within the
     * minimum and maximum of the product's overdraft interest settings, both inclusive.
     */
    public void validateAgainstSavingsProduct(final SavingsAccount account, final SavingsProduct product)
            throws SavingsException {
        final InterestProductSettings productSettings = product.getOverdraftInterestRateSettings();
        if (productSettings == null) {
            return;
        }
        // A fixed interest source checks the rate. Any other source checks the spread.
        final Money value = Money.from(account.hasFixedOverdraftInterestSource() ? account.getOverdraftInterestRate()
                : account.getOverdraftInterestSpread());
        // If no rate or spread is set, there is nothing to check.
        if (value == null) {
            return;
        }
        final Money max = Money.from(productSettings.getMaxInterestRate());
        final Money min = Money.from(productSettings.getMinInterestRate());
        // A missing bound leaves that side open. With a minimum of 2 and a maximum of 5, both 2
        // and 5 pass, while 1.99 and 5.01 fail.
        if ((max != null && max.isLessThan(value)) || (min != null && min.isMoreThan(value))) {
            throw new InvalidSavingsParametersException(Reason.INTEREST_RATE_OUTSIDE_CONSTRAINTS);
        }
    }
}
