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
    public static Predicate<Repayment> allowedStates(final Set<Repayment.State> states) {
        return new Predicate<Repayment>() {

            @Override
            public boolean apply(Repayment repayment) {
                return states.contains(repayment.getState());
            }
        };
    }

    /**
     * Should return predicate which matches repayments with due date in the future only (when) parameter
     * @param when action moment.
     */
    public static Predicate<Repayment> dueDateAfter(final Date when) {
        return new Predicate<Repayment>() {

            @Override
            public boolean apply(Repayment repayment) {
                // A null due date or a null reference date passes the filter, so repayments
                // without dates are always kept.
                return repayment.getDueDate() == null || when == null || repayment.getDueDate().after(when);
            }
        };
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
    public static Predicate<CustomRepaymentSettings> filterCustomSettingsType(final CustomRepaymentSettingsType type,
            final CustomRepaymentSettings.Source source) {
        return new Predicate<CustomRepaymentSettings>() {

            @Override
            public boolean apply(CustomRepaymentSettings settings) {
                // A null source matches settings of the type from any source.
                return settings.hasType(type) && (source == null || source == settings.getSource());
            }
        };
    }
}
