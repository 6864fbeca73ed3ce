package com.valbetra.loans.server.model;

/**
 * Enum that is used to flag various particular scenarios that need to be considered in various
 * balances calculations
 */
public enum Option {

    /** flag to indicate that interest was applied manually */
    MANUALLY_INTEREST_APPLIED,
    /** used to skip repayment status update */
    SKIP_REPAYMENT_STATE_UPDATE,
    /**
     * flag to indicate that accrued income should not be recomputed for lock capping
     */
    DONT_RECOMPUTE_ACCRUED_INCOME_FOR_LOCK_CAPPING,
    /** flag to skip applying interest when no interest was accrued */
    SKIP_INTEREST_APPLY_IF_NO_INTEREST_ACCRUED,

    // flag to indicate that interest should be skipped in arrears computation
    SKIP_INTEREST_FROM_ARREARS_COMPUTATION,

    // flag to indicate that the current schedule can be used for penalty computations
    USE_CURRENT_SCHEDULE_FOR_PENALTY_COMPUTATION;

}
