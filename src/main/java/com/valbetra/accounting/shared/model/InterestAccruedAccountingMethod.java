package com.valbetra.accounting.shared.model;

/**
 * The interest accrual accounting method
 */
public enum InterestAccruedAccountingMethod {
    NONE, // no interest accounting
    DAILY; // incrementing each day

    /** check if daily accounting method */
    public boolean isDaily() {
        // Only DAILY counts as daily; NONE is the sole other value.
        return this == DAILY;
    }
}
