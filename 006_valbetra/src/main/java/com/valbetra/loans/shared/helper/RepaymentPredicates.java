/*
 * Builds Guava predicates that test repayments and their custom settings. Each factory method
 * captures its argument in a new anonymous Predicate, and the predicates keep no other state. They
 * can be combined freely, since none depends on another.
 */
package com.valbetra.loans.shared.helper;

import com.google.common.base.Predicate;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.CustomRepaymentSettingsType;
import com.valbetra.loans.shared.model.Repayment;

import java.util.Date;
import java.util.Set;

public class RepaymentPredicates {

    private RepaymentPredicates() {
    }

    /**
     * Matches a repayment whose state is in the given set. The set is read on every apply, so
     * later changes to it change what the predicate accepts.
     */
    public static Predicate<Repayment> allowedStates(final Set<Repayment.State> states) {
        return new Predicate<Repayment>() {

            @Override
            public boolean apply(Repayment repayment) {
                return states.contains(repayment.getState());
            }
        };
    }
    
    public static Predicate<Repayment> dueDateAfter(final Date when) {
        return new Predicate<Repayment>() {

            @Override
            public boolean apply(Repayment repayment) {
                // A missing due date or a null reference date counts as a match. after is strict,
                // so a due date equal to when does not match.
                return repayment.getDueDate() == null || when == null || repayment.getDueDate().after(when);
            }
        };
    }

    public static Predicate<Repayment> withAnythingPaid() {

        return new Predicate<Repayment>() {

            @Override
            public boolean apply(Repayment repayment) {
                // Checks each allocation element and stops at the first non-zero paid amount. A
                // repayment with every paid amount at zero yields false.
                for (RepaymentAllocationElement element : RepaymentAllocationElement.values()) {
                    if (!repayment.getPaidAmount(element).isZero()) {
                        return true;
                    }
                }

                return false;
            }
        };
    }
    
    /**
     * Matches settings by hasType alone, with the type fixed when the predicate is built.
     */
    public static Predicate<CustomRepaymentSettings> filterCustomSettingsType(final CustomRepaymentSettingsType type) {
        return new Predicate<CustomRepaymentSettings>() {
            @Override
            public boolean apply(CustomRepaymentSettings settings) {
                return settings.hasType(type);
            }
        };
    }

    /**
     * Predicate used for filtering CUSTOM_PRINCIPAL, CUSTOM_DUE_DATE, etc  from a list of
     * repayments custom settings
     *
     */
    public static Predicate<CustomRepaymentSettings> filterCustomRepaymentType(final CustomRepaymentSettingsType type) {

        return new Predicate<CustomRepaymentSettings>() {

            @Override
            public boolean apply(CustomRepaymentSettings settings) {
                return settings.hasType(type);
            }
        };
    }
}
