package com.valbetra.loans.shared.model;

/**
 * UI information about loan disbursement functionality
 *
 *
 */
public interface HasDisbursementCapabilities {

    /**
     * @return the encodedKey of the loan
     */
    String getEncodedKey();

    /**
     * @return true if the loan is partially disbursed
     */
    boolean isPartiallyDisbursed();

    /**
     * @return the loan type of the account
     */
    LoanType getLoanType();
}
