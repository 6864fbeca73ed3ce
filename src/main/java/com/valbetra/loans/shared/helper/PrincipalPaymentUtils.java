/*
 * Checks an account's principal payment setting against the product's bounds, using the account's
 * payment method to pick the value to test: a flat amount is tested against the product's amount
 * limits, and either percentage method against its percentage limits.
 */
package com.valbetra.loans.shared.helper;

import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.admin.shared.model.PrincipalPaymentProductSettings;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.MoneyUtils;
import com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings;

public class PrincipalPaymentUtils {

    public static boolean isPrincipalPaymentValueSatisfyingProductConstraints(PrincipalPaymentAccountSettings accountSettings, PrincipalPaymentProductSettings productSettings) {
        PrincipalPaymentMethod method = accountSettings.getPrincipalPaymentMethod();

        // A null method makes this switch throw NullPointerException before any case runs.
        switch(method) {

            case FLAT:
                return MoneyUtils.isValueWithinConstraints(accountSettings.getAmount(), productSettings.getMinAmount(), productSettings.getMaxAmount());

            case OUTSTANDING_PRINCIPAL_PERCENTAGE:
            case TOTAL_BALANCE_PERCENTAGE:
                return BigDecimalUtils.isValueWithinConstraints(accountSettings.getPercentage(), productSettings.getMinPercentage(), productSettings.getMaxPercentage());

            // Any other method value fails with an exception instead of counting as out of bounds.
            default:
                throw new RuntimeException("Unknown principal payment method " + method);
        }

    }
}
