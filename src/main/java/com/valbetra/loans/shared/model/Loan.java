package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.HasCloseable;
import com.valbetra.core.shared.model.Money;

/**
 * Interface that represents the loan account functionality
 * 
 * 
 */
public interface Loan extends HasCloseable {

    /**
     * The key that identifies this loan across the loan interfaces in this package.
     */
    public String getEncodedKey();

    public AccountState getState();

    /**
     * The sub-state has the same type as the state, so both take values from AccountState.
     */
    public AccountState getSubState();

    public Money getTotalDue();

    public Money getTotalPaid();

    public Money getBalance();

    public Money getInterestBalance();

    public Money getInterestPaid();

    public Money getPrincipalDue();

    public Money getInterestDue();

    public Money getPrincipalPaid();

    public Money getPrincipalBalance();

    /**
     * @return the total balance for this loan that's not repaid by the customer yet
     */
    public Money getTotalBalanceOutstanding();

    /**
     * @return true if the loan is closed for any reason
     */
    public boolean isClosed();

    /**
     * @return true if loan account was closed with state withdrawn.
     */
    public boolean isClosedWithdrawn();

    /**
     * @return true if the loan is in a state, that at some point (maybe automatically), it would be
     *         active in order to receive repayments, etc.
     */
    public boolean isActive();

    /**
     * The next three return the boxed Boolean, so implementations may give null and callers must
     * not unbox without a check.
     */
    public Boolean isInArrears();

    public Boolean isPendingApproval();

    public Boolean isApproved();

    /**
     * This matches the getLoanType method in HasDisbursementCapabilities, so one class can
     * implement both.
     */
    public LoanType getLoanType();
}
