/*
 * Checks the interest rate and interest spread sent for a loan account against its loan product,
 * throwing BusinessException when a value is missing or not allowed.
 * validateMissingInterestRateSpread picks its rule from the product's interest rate source and
 * passes the work to the two private helpers. validateInterestRateSpreadShouldBePresent instead
 * rejects values that interest-free and payment-plan products must not carry. All methods are
 * static and keep no state.
 */
package com.valbetra.api.server.helper;

import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.loans.shared.helper.LoanProductUtils;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;

import java.math.BigDecimal;

public class ValidateInterestRateSpreadHelper {

    /**
     * Validate that when fixed interest rate is required, the interestRate is filled in and the interestSpread is not.
     * If indexed interest rate is required, the interestSpread must be filled in and the interestRate may only be
     * given for an account already in the database
     *
     * @param loanAccount   {@link LoanAccount} from API
     * @param dbLoanAccount {@link LoanAccount} from database
     * @param loanProduct   {@link LoanProduct}
     * @throws BusinessException if the interest rate or spread is missing or not allowed
     */
    public static void validateMissingInterestRateSpread(final LoanAccount loanAccount, final LoanAccount dbLoanAccount,
            final LoanProduct loanProduct) throws BusinessException {
        // no interestRate validation required
        if (loanProduct.getLoanProductType().isInterestFreeLoan() || loanProduct.isFixedFunderInterestCommission()
                || LoanProductUtils.isPaymentPlan(loanProduct)) {
            // These product kinds carry no rate of their own to validate, so neither rate nor
            // spread is required or rejected here.
            return;
        }

        switch (loanProduct.getInterestRateSettings().getInterestRateSource()) {
            case FIXED_INTEREST_RATE:
                validateMissingInterestRate(loanAccount);
                break;
            case INDEX_INTEREST_RATE:
                validateMissingInterestSpread(loanAccount, dbLoanAccount);
                break;
            default:
                // An unchecked exception rather than BusinessException, so a product with an
                // unknown source surfaces as an unexpected failure instead of a parameter error.
                throw new RuntimeException(
                        "Invalid product interestRateSource for product with key:" + loanProduct.getEncodedKey());
        }

    }

    /**
     * For fixed-rate products the rate is mandatory and any spread, even zero, is rejected.
     */
    private static void validateMissingInterestRate(final LoanAccount loanAccount) throws BusinessException {
        if (loanAccount.getInterestRate() == null) {
            throw new BusinessException(ReturnCode.INVALID_PARAMETERS, "Interest rate is required");
        }

        if (loanAccount.getInterestSpread() != null) {
            throw new BusinessException(ReturnCode.INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES);
        }
    }

    private static void validateMissingInterestSpread(final LoanAccount loanAccount, final LoanAccount dbLoanAccount)
            throws BusinessException {
        if (loanAccount.getInterestSpread() == null) {
            throw new BusinessException(ReturnCode.INVALID_PARAMETERS, "Interest spread is required");
        }
        // A rate alongside the spread is refused only when no database account is passed. For
        // example, rate 5 and spread 2 fail when dbLoanAccount is null but pass when one exists.
        if (loanAccount.getInterestRate() != null && dbLoanAccount == null) {
            throw new BusinessException(ReturnCode.INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES);
        }
    }

    public static void validateInterestRateSpreadShouldBePresent(LoanAccount loanAccount, LoanProduct loanProduct)
            throws BusinessException {

        // The rate check runs first, so when both values are wrong the rate error is the one
        // thrown.
        validateInterestRateShouldBePresent(loanAccount.getInterestRate(), loanProduct);
        validateInterestSpreadShouldBePresent(loanAccount.getInterestSpread(), loanProduct);
    }

    public static void validateInterestRateShouldBePresent(BigDecimal interestRate, LoanProduct loanProduct)
            throws BusinessException {
        // Zero counts as empty here, so an interest-free product accepts a rate of 0 as well as
        // null.
        final boolean zeroOrNullInterestRate = BigDecimalUtils.isZeroOrNull(interestRate);
        // Interest-free products with a fixed funder commission are exempt and may carry a nonzero
        // rate.
        if (loanProduct.getLoanProductType().isInterestFreeLoan() && !loanProduct.isFixedFunderInterestCommission()
                && !zeroOrNullInterestRate) {
            throw new BusinessException(ReturnCode.INTEREST_RATE_SHOULD_BE_ZERO_OR_EMPTY);
        }
        // Unlike the interest-free check, any non-null rate fails, including 0.
        if (LoanProductUtils.isPaymentPlan(loanProduct) && interestRate != null) {
            throw new BusinessException(ReturnCode.INVALID_INTEREST_RATE);
        }
    }

    public static void validateInterestSpreadShouldBePresent(BigDecimal interestSpread, LoanProduct loanProduct)
            throws BusinessException {
        final boolean zeroOrNullInterestSpread = BigDecimalUtils.isZeroOrNull(interestSpread);
        // No funder-commission exemption applies to the spread, so an interest-free product
        // rejects any nonzero spread.
        if (loanProduct.getLoanProductType().isInterestFreeLoan() && !zeroOrNullInterestSpread) {
            throw new BusinessException(ReturnCode.INTEREST_SPREAD_SHOULD_BE_ZERO_OR_EMPTY);
        }
    }
}
