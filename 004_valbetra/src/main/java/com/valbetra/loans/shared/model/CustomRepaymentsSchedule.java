/*
 * Wraps a list of Repayment entries for indexed access, and stores the caller's list as given
 * rather than a copy, so later changes to that list show here.
 */
package com.valbetra.loans.shared.model;

import java.util.List;

/**
 * Custom repayments schedule
 *
 */
public class CustomRepaymentsSchedule {

    private List<Repayment> customSchedule;

    public CustomRepaymentsSchedule(final List<Repayment> customSchedule) {
        setCustomSchedule(customSchedule);
    }

    /**
     * Delegates to List.get, so an index outside 0 to size minus one throws
     * IndexOutOfBoundsException, and a null schedule throws NullPointerException.
     */
    public Repayment get(int repaymentIndex) {
        return customSchedule.get(repaymentIndex);
    }

    public List<Repayment> getCustomSchedule() {
        return customSchedule;
    }

    public void setCustomSchedule(final List<Repayment> customSchedule) {
        this.customSchedule = customSchedule;
    }

}
