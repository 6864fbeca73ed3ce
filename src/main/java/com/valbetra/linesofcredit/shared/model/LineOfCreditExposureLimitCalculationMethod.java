package com.valbetra.linesofcredit.shared.model;

/**
 * How a line of credit exposure limit is measured, either by approved amount or by outstanding
 * balance.
 */
public enum LineOfCreditExposureLimitCalculationMethod {

    /**
     * Approved amount
     */
    APPROVED_AMOUNT,
    /**
     * Outstanding credit balance
     */
    OUTSTANDING_AMOUNT;
}
