package com.valbetra.api.server.helper;

import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;

import java.math.BigDecimal;

/**
 * Static checks of a loan account's interest rate and interest spread against its product,
 * returned as API responses rather than thrown.
 */
public class ValidateInterestRateSpreadHelper {

    /**
     * validates fixed/variable interest rate on the account. Validates that the
     *            specified account does not set the wrong interest rate config
     * @param account the account whose interest rates needs to be validated
     * @return error response if missing rate/spread, success response otherwise
     */
    public static ApiHandlerResponse validateMissingInterestRateSpread(
            LoanAccount account,
            LoanProduct product) {
        // Payment plan products skip the rate/spread presence checks entirely, whatever the
        // account holds.
        if (product.getLoanProductType().isPaymentPlan()) {
            //payment plans don't support spread nor interest rate
            return ApiHandlerResponseImpl.successResponse();
        }
        // The product's rate source decides which value is required and which is forbidden: fixed
        // needs a rate and no spread, indexed needs a spread and no rate.
        switch (product.getInterestRateSettings().getInterestRateSource()) {
        case FIXED_INTEREST_RATE:
            return validateMissingInterestRate(account);
        case INDEX_INTEREST_RATE:
            return validateMissingInterestSpread(account);
        default:
            // Any other source is treated as a server fault and thrown as an unchecked exception,
            // not returned as a bad request.
            throw new RuntimeException("Invalid product interestRateSource for product with key:" + product.getEncodedKey());
        }
    }

    /**
     * validates that the fixed interest rate is
     * specified and validates that the interest spread is not
     * @param account the account whose interest we will validate
     * @return error response if missing rate/spread, success response otherwise
     */
    private static ApiHandlerResponse validateMissingInterestRate(LoanAccount account) {
        // Presence is checked before the conflict, so an account with neither value reports the
        // missing rate rather than the spread conflict.
        if (account.getInterestRate() == null) {
            return ApiHandlerResponseImpl.requiredParameter("interest rate");
        }
        if (account.getInterestSpread() != null) {
            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES);
        }
        return ApiHandlerResponseImpl.successResponse();
    }

    /**
     * validates that the interest spread is
     * specified and validates that the interest rate is not
     * @param account the account whose interest we will validate
     * @return error response if missing rate/spread, success response otherwise
     */
    private static ApiHandlerResponse validateMissingInterestSpread(LoanAccount account) {
        // Here a missing spread is reported first; a rate that is also set is only reported once
        // the spread is present.
        if (account.getInterestSpread() == null) {
            return ApiHandlerResponseImpl.requiredParameter("interest spread");
        }
        if (account.getInterestRate() != null) {
            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES);
        }
        return ApiHandlerResponseImpl.successResponse();
    }

    /**
     * validate that interest rate/interest spread are valid values for the product type
     * @param account the account to validate
     * @return badRequest ApiHandlerResponse if validation fails, success response otherwise
     */
    public static ApiHandlerResponse validateInterestRateSpreadShouldBePresent(
            LoanAccount account,
            LoanProduct product) {
        // The rate is checked first, so when both values are wrong only the rate error is
        // returned.
        ApiHandlerResponse interestRateResult = validateInterestRateShouldBePresent(
                account.getInterestRate(),
                product);

        if (!interestRateResult.isHttpOK200()) {
            return interestRateResult;
        }

        return validateInterestSpreadShouldBePresent(account.getInterestSpread(), product);
    }

    /**
     * validate that interest rate is a valid value for the product type
     * @param interestRate the interest rate to validate
     * @return the badRequest ApiHandlerResponse if invalid, success otherwise
     */
    public static ApiHandlerResponse validateInterestRateShouldBePresent(
            BigDecimal interestRate,
            LoanProduct product) {
        if (product.getLoanProductType().isPaymentPlan()) {
            // For payment plans null and zero both pass (0 or 0.00 is accepted, 0.5 is rejected);
            // for every other product type any value, including null, passes.
            if (interestRate != null && !BigDecimalUtils.isZero(interestRate)) {
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_RATE_SHOULD_BE_ZERO_OR_EMPTY);
            }
        }
        return ApiHandlerResponseImpl.successResponse();
    }

    /**
     * validate that interest spread is a valid value for the product type
     * @param interestSpread the interest spread to validate
     * @return the badRequest ApiHandlerResponse if invalid, success otherwise
     */
    public static ApiHandlerResponse validateInterestSpreadShouldBePresent(
            BigDecimal interestSpread,
            LoanProduct product) {
        if (product.getLoanProductType().isPaymentPlan()) {
            // Same rule as for the rate: null or zero passes for payment plans, and other product
            // types always pass.
            if (interestSpread != null && !BigDecimalUtils.isZero(interestSpread)) {
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_SPREAD_SHOULD_BE_ZERO_OR_EMPTY);
            }
        }
        return ApiHandlerResponseImpl.successResponse();
    }

}
