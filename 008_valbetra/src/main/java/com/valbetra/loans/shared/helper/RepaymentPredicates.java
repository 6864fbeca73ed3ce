package com.valbetra.loans.shared.helper;

import com.google.common.base.Predicate;
import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.CustomRepaymentSettingsType;
import com.valbetra.loans.shared.model.Repayment;

import java.util.Date;
import java.util.Set;

/**
 * This helper class defines set of predicates to operate with repayments.
 */
public class RepaymentPredicates {
    /**
     * Private constructor so the class is used only through its static predicate factories.
     */
    private RepaymentPredicates() {}

    /**
     * Should return predicate to verify whether repayment has allowed state
     * @param states allowed states (state should be in states to pass test).
     */
    public static Predicate<Repayment> allowedStates(Set<Repayment.State> states) {
        // Currently returns null rather than a predicate, so callers cannot apply the result.
        return null;
    }

    /**
     * Should return predicate which matches repayments with due date in the future only (when) parameter
     * @param when action moment.
     */
    public static Predicate<Repayment> dueDateAfter(Date when) {
        // Currently returns null rather than a predicate.
        return null;
    }

    /**
     * Should return predicate for filtering {@code CustomRepaymentSettings}, with given type.
     * @param type repayment settings type.
     */
    public static Predicate<CustomRepaymentSettings> filterCustomSettingsType(CustomRepaymentSettingsType type) {
        // A null source is passed on to the two-argument form.
        return filterCustomSettingsType(type, null);
    }

    /**
     * Should return predicate for filtering {@code CustomRepaymentSettings}, with given type and source.
     * @param type repayment settings type.
     * @param source repayment settings source
     */
    public static Predicate<CustomRepaymentSettings> filterCustomSettingsType(CustomRepaymentSettingsType type, CustomRepaymentSettings.Source source) {
        // Currently returns null for every type and source.
        return null;
    }
}
