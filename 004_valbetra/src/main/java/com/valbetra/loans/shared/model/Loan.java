package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.Money;

/**
 * Common interface used for obtaining basic information about a loan account.
 */
public interface Loan {

    /**
     * @return the encoded_key of the {@code Loan}
     */
    String getEncodedKey();

    /**
     * @return the current state of the {@code Loan}
     */
    AccountState getState();

    /**
     * @return the current substate of the {@code Loan}
     */
    AccountState getSubState();

    /**
     * @return total principal + interest that is due for a loan<br/>
     *         <b>if a repayment was paid in advance, this will show 0, as the loan has no money due
     *         at the moment</b>
     * @see #getPrincipalDue()
     * @see #getInterestDue()
     */
    Money getTotalDue();

    /**
     * @return the total amount paid for a loan(fully or partially)
     */
    Money getTotalPaid();

    /**
     * @return the last loan balance
     */
    Money getBalance();

    /**
     * @return interest balance of the loan
     */
    Money getTotalInterestBalance();

    /**
     * @return the amount of interest paid so far for the loan
     */
    Money getInterestPaid();

    /**
     * @return the amount of principal due from the last repayment
     */
    Money getPrincipalDue();

    /**
     * @return the amount of interest due from the last repayment
     */
    Money getInterestDue();

    /**
     * @return the amount of principal paid so far for the loan
     */
    Money getPrincipalPaid();

    /**
     * @return the remaining principal which has to be paid by the client for the loan
     */
    Money getPrincipalBalance();

    /**
     * @return the remaining balance due from a client for the loan
     */
    Money getTotalBalanceOutstanding();


    /**
     * Returns <code>true</code> if the account is in {@link AccountState#CLOSED} or
     * {@link AccountState#CLOSED_WRITTEN_OFF} or {@link AccountState#CLOSED_OBLIGATIONS_MET} or
     * {@link AccountState#CLOSED_RESCHEDULED} state
     *
     */
    boolean isClosed();

    /** @return true if the account is closed through undo disbursement */
    boolean isClosedWithdrawn();

    /** @return true if the account is active */
    boolean isActive();

    /** @return true if the account has {@link AccountSubState#IN_ARREARS} substate */
    Boolean isInArrears();

    /** @return true if the account is in {@link AccountState#PENDING_APPROVAL} */
    Boolean isPendingApproval();

    /** @return true if the account is in {@link AccountState#APPROVED} state */
    Boolean isApproved();

    /** @return the type {@link LoanType} of the account */
    LoanType getLoanType();
}
