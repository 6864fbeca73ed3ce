/*
 * Null-safe accessors over account, product and base interest settings, plus a rule for which loan
 * setups allow capitalized interest. Each accessor returns the requested field, or null when the
 * settings object itself is null, so callers can read values without guarding. A null result
 * therefore does not tell whether the settings were missing or the field was empty. The string
 * constants hold settings field names for code that refers to them by name.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.accounts.shared.model.InterestAccountSettings;
import com.valbetra.accounts.shared.model.InterestBaseSettings;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.InterestRateTerms;
import com.valbetra.accounts.shared.model.InterestRateTier;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LoanProductType;

import java.math.BigDecimal;
import java.util.List;

/**
 * Helper methods for Loan and Savings products' interest settings.
 */
public class InterestProductSettingsUtils {

    /**
     * Plain field-name strings; nothing in this class reads them.
     */
    public static final String FIELD_OVERDRAFT_INTEREST_RATE_SETTINGS = "overdraftInterestRateSettings";
    public static final String FIELD_INTEREST_RATE_SETTINGS = "interestRateSettings";
    public static final String FIELD_INDEX_SOURCE_KEY = "indexSourceKey";

    private InterestProductSettingsUtils() {
        // Hide implicit constructor
    }

    /**
     * Account-level settings expose the applied rate and spread, while the product-level getters
     * below expose default, minimum, maximum, ceiling and floor values.
     */
    public static BigDecimal getInterestRate(final InterestAccountSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRate() : null;
    }
    public static BigDecimal getInterestSpread(final InterestAccountSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestSpread() : null;
    }

    public static BigDecimal getDefaultInterestRate(final InterestProductSettings interestSettings) {
        return interestSettings != null ? interestSettings.getDefaultInterestRate() : null;
    }

    public static BigDecimal getMaxInterestRate(final InterestProductSettings interestSettings) {
        return interestSettings != null ? interestSettings.getMaxInterestRate() : null;
    }

    public static BigDecimal getMinInterestRate(final InterestProductSettings interestSettings) {
        return interestSettings != null ? interestSettings.getMinInterestRate() : null;
    }

    public static BigDecimal getInterestRateCeilingValue(final InterestProductSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRateCeilingValue() : null;
    }

    public static BigDecimal getInterestRateFloorValue(final InterestProductSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRateFloorValue() : null;
    }

    /**
     * Review unit and count are read separately, so a caller combining them must handle either
     * being null on its own.
     */
    public static InterestRateReviewUnit getInterestRateReviewUnit(final InterestBaseSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRateReviewUnit() : null;
    }

    public static Integer getInterestRateReviewCount(final InterestBaseSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRateReviewCount() : null;
    }

    /**
     * Returns the configured rate source; null settings give null, not a default source.
     */
    public static InterestRateSource getInterestRateSource(
            final InterestBaseSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRateSource() : null;
    }

    public static String getIndexSourceKey(final InterestProductSettings interestSettings) {
        return interestSettings != null ? interestSettings.getIndexSourceKey() : null;
    }

    /**
     * The frequency method and its count are separate getters with the same null-in, null-out
     * rule.
     */
    public static InterestChargeFrequencyMethod getInterestChargeFrequency(final InterestBaseSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestChargeFrequency() : null;
    }

    public static Integer getInterestChargeFrequencyCount(
            final InterestBaseSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestChargeFrequencyCount() : null;
    }

    /**
     * Returns the settings' own tier list as held by the settings object, or null when there are
     * no settings.
     */
    public static List<InterestRateTier> getInterestRateTiers(final InterestBaseSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRateTiers() : null;
    }

    /**
     * Defines if current interest calculation method and loan product type can have capitalized interest.
     */
    public static boolean canHaveCapitalizedInterest(final InterestCalculationMethod interestCalculationMethod, final LoanProductType loanProductType) {
        // Only two pairs qualify: DECLINING_BALANCE with DYNAMIC_TERM_LOAN, and
        // DECLINING_BALANCE_DISCOUNTED with OFFSET_LOAN. For example, DECLINING_BALANCE with
        // OFFSET_LOAN gives false. Null arguments simply fail the == checks and also give false.
        final boolean isDBAndDynamicTermLoan = interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE && LoanProductType.DYNAMIC_TERM_LOAN == loanProductType;
        final boolean isDBEAndOffsetLoan = interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED && LoanProductType.OFFSET_LOAN == loanProductType;

        return isDBAndDynamicTermLoan || isDBEAndOffsetLoan;
    }

    /**
     * Overloaded for product and account settings; the declared argument type picks which one
     * runs.
     */
    public static InterestRateTerms getInterestRateTerms(final InterestProductSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRateTerms() : null;
    }

    public static InterestRateTerms getInterestRateTerms(final InterestAccountSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRateTerms() : null;
    }
}
