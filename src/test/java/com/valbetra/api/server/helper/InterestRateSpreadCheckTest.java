/*
 * Checks how the interest rate and spread of a loan account are validated against the product's
 * interest rate source, loan type and amortization method. Small builders give a product and an
 * account, where a null string leaves the rate or spread unset. The failure helper runs a check,
 * expects a BusinessException, and returns the return code from its details so each case can be
 * compared against one code.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * Interest rate and spread of a loan account checked against its product by
 * {@link ValidateInterestRateSpreadHelper}.
 */
class InterestRateSpreadCheckTest {

    /**
     * Only the loan type and the interest rate source are set. Payment plan is added on top of
     * this in the last test.
     */
    private static LoanProduct product(LoanProductType type, InterestRateSource source) {
        LoanProduct product = new LoanProduct();
        product.setLoanProductType(type);
        InterestProductSettings settings = new InterestProductSettings();
        settings.setInterestRateSource(source);
        product.setInterestRateSettings(settings);
        return product;
    }

    private static LoanAccount account(String rate, String spread) {
        LoanAccount account = new LoanAccount();
        // Null means the value was not sent at all, which differs from a zero value.
        account.setInterestRate(rate == null ? null : new BigDecimal(rate));
        account.setInterestSpread(spread == null ? null : new BigDecimal(spread));
        return account;
    }

    private interface Check {
        void run() throws BusinessException;
    }

    private static ReturnCode failure(Check check) {
        // The return code is read from the exception details, not from the exception itself.
        return assertThrows(BusinessException.class, check::run).getExceptionDetails().getReturnCode();
    }

    @Test
    void fixedRateProductNeedsARateAndRefusesASpread() {
        LoanProduct fixed = product(LoanProductType.FIXED_TERM_LOAN, InterestRateSource.FIXED_INTEREST_RATE);
        // A fixed-rate product accepts a rate with no spread. The second argument is null in these
        // cases.
        assertDoesNotThrow(() -> ValidateInterestRateSpreadHelper.validateMissingInterestRateSpread(account("5", null), null, fixed));
        assertEquals(ReturnCode.INVALID_PARAMETERS, failure(
                () -> ValidateInterestRateSpreadHelper.validateMissingInterestRateSpread(account(null, null), null, fixed)));
        assertEquals(ReturnCode.INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES, failure(
                () -> ValidateInterestRateSpreadHelper.validateMissingInterestRateSpread(account("5", "1"), null, fixed)));
    }

    @Test
    void indexedRateProductNeedsASpreadAndTakesARateOnlyForAStoredAccount() {
        LoanProduct indexed = product(LoanProductType.FIXED_TERM_LOAN, InterestRateSource.INDEX_INTEREST_RATE);
        // An indexed product needs a spread, so a rate alone is refused as invalid parameters.
        assertEquals(ReturnCode.INVALID_PARAMETERS, failure(
                () -> ValidateInterestRateSpreadHelper.validateMissingInterestRateSpread(account("5", null), null, indexed)));
        // A rate together with a spread is refused when the second argument is null.
        assertEquals(ReturnCode.INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES, failure(
                () -> ValidateInterestRateSpreadHelper.validateMissingInterestRateSpread(account("5", "1"), null, indexed)));
        // The same rate and spread pass once a second account is given.
        assertDoesNotThrow(() -> ValidateInterestRateSpreadHelper
                .validateMissingInterestRateSpread(account("5", "1"), new LoanAccount(), indexed));
    }

    @Test
    void interestFreeProductTakesOnlyZeroOrNoRateAndSpread() {
        LoanProduct free = product(LoanProductType.INTEREST_FREE_LOAN, InterestRateSource.FIXED_INTEREST_RATE);
        // An interest-free product accepts neither a rate nor a spread, and a zero rate also
        // passes.
        assertDoesNotThrow(() -> ValidateInterestRateSpreadHelper.validateMissingInterestRateSpread(account(null, null), null, free));
        assertDoesNotThrow(() -> ValidateInterestRateSpreadHelper.validateInterestRateSpreadShouldBePresent(account("0", null), free));
        // A rate of 2 and a spread of 1 each fail with their own zero-or-empty code.
        assertEquals(ReturnCode.INTEREST_RATE_SHOULD_BE_ZERO_OR_EMPTY, failure(
                () -> ValidateInterestRateSpreadHelper.validateInterestRateSpreadShouldBePresent(account("2", null), free)));
        assertEquals(ReturnCode.INTEREST_SPREAD_SHOULD_BE_ZERO_OR_EMPTY, failure(
                () -> ValidateInterestRateSpreadHelper.validateInterestRateSpreadShouldBePresent(account(null, "1"), free)));
    }

    @Test
    void paymentPlanRefusesEvenAZeroRate() {
        LoanProduct plan = product(LoanProductType.FIXED_TERM_LOAN, InterestRateSource.FIXED_INTEREST_RATE);
        plan.setAmortizationMethod(AmortizationMethod.PAYMENT_PLAN);
        // With payment plan amortization, even a zero rate is refused as an invalid rate.
        assertEquals(ReturnCode.INVALID_INTEREST_RATE, failure(
                () -> ValidateInterestRateSpreadHelper.validateInterestRateShouldBePresent(BigDecimal.ZERO, plan)));
    }
}
