package com.valbetra.loans.shared.model.filter;

/**
 * Whether the interest due is applied automatically when a prepayment is made, or manually.
 */
public enum ApplyInterestOnPrepaymentMethod {

    /**
     * With MANUAL, the prepayment itself does not apply the interest due.
     */
    AUTOMATIC, MANUAL
}
