package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

import java.io.Serializable;

/**
 * Value object for repayment transaction details
 */
public class RepaymentDetails implements Serializable, FinancialTransactionDetails, HasAccountKey {

	/**
	 * The types of prepayment recalculation.
	 */
	public static enum PrepaymentType {
		/**
		 * Recalculate the repayment schedule for the remaining installments.
		 */
		RECALCULATE_SCHEDULE,
		/**
		 * Use for a repayment entered in advance.
		 */
		POSTDATE_PAYMENT
	}

	/**
     * Generated serialVersionUID
     */
    private static final long serialVersionUID = 4615252737317006868L;

    /**
     * The loan account key
     */
    private String loanAccountKey;

    /*
     * The repayment amount
     */
    private Money repaymentAmount;

    /*
     * The repayment details
     */
    private TransactionDetails details;

    /*
     * The repayment date if this was backdated
     */
    private DateDTO paymentBackdateDate;
    
    /**
     * The prepayment type to use in case the repayment was entered in advance.
     */
    private PrepaymentType prepaymentType = PrepaymentType.RECALCULATE_SCHEDULE;
    
    /**
     * The transaction currency code.
     */
    private String originalCurrency;
    
    /**
     * Gives the user the possibility to choose if the repayment should log an activity
     * in the activity feed.
     */
    private boolean logActivity = true;
    
    /**
     * Gives the user the possibility to choose if the transaction should log accounting
     * when it runs, if accounting is set up.
     */
    private boolean logAccounting = true;
    
    /**
     * No-argument constructor; every field keeps its declared default, so prepayment type is
     * RECALCULATE_SCHEDULE and both logging flags are true.
     */
    public RepaymentDetails() {
    }

    /**
     * The date argument is stored as the backdate date; prepayment type, currency and logging
     * flags keep their defaults.
     */
    public RepaymentDetails(final String loanAccountKey, final Money repaymentAmount,
            final TransactionDetails details, final DateDTO paymentDate) {
        this.loanAccountKey = loanAccountKey;
        this.repaymentAmount = repaymentAmount;
        this.details = details;
        this.paymentBackdateDate = paymentDate;
    }

    /**
     * Copy constructor. 
     */
    public RepaymentDetails(RepaymentDetails source) {
        // Shallow copy: the key, amount, details and date objects are shared with the source, not
        // duplicated, so mutating one through either instance affects both.
        this.loanAccountKey = source.loanAccountKey;
        this.repaymentAmount = source.repaymentAmount;
        this.details = source.details;
        this.paymentBackdateDate = source.paymentBackdateDate;
        
        // Every field must be copied here; a field added to the class but not to this constructor
        // silently reverts to its default on copy.
        this.prepaymentType = source.prepaymentType;
        
        this.logAccounting = source.logAccounting;
        this.logActivity = source.logActivity;
        this.originalCurrency = source.originalCurrency;
    }

    /**
     * @return the loanAccountKey
     */
    public String getLoanAccountKey() {
        return loanAccountKey;
    }

    /**
     * @param loanAccountKey the encoded key of the loan account that the repayment is made against
     */
    public void setLoanAccountKey(String loanAccountKey) {
        this.loanAccountKey = loanAccountKey;
    }

    /**
     * @return the repaymentAmount
     */
    public Money getRepaymentAmount() {
        return repaymentAmount;
    }

    /**
     * @param repaymentAmount amount to be repaid
     */
    public void setRepaymentAmount(Money repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    /**
     * @return the details
     */
    public TransactionDetails getDetails() {
        return details;
    }

    /**
     * @param details details of the repayment
     */
    public void setDetails(TransactionDetails details) {
        this.details = details;
    }

    /**
     * @return the paymentDate
     */
    public DateDTO getPaymentBackdateDate() {
        return paymentBackdateDate;
    }

    /**
     * @param paymentDate the date of the repayment if this was backdated
     */
    public void setPaymentBackdateDate(DateDTO paymentDate) {
        this.paymentBackdateDate = paymentDate;
    }

	/**
	 * @return The prepayment type to use in case the repayment was entered in advance.
	 */
    public PrepaymentType getPrepaymentType() {
        return prepaymentType;
    }
    
    /**
	 * @param prepaymentType The prepayment type to use in case the repayment was entered in advance.
	 */
    public void setPrepaymentType(PrepaymentType prepaymentType) {
        this.prepaymentType = prepaymentType;
    }

    /**
     * Set if the repayment should log an activity in the activity feed.
     * @param logActivity if true log an activity in the activity feed
     */
    public void setLogActivity(boolean logActivity) {
    	this.logActivity = logActivity;
    }

    /**
     * @return if the repayment should log an activity in the activity feed
     */
    public boolean logActivity() {
    	// Named without the "get" or "is" prefix, so bean-style tooling that relies on that naming
    	// will not see this property.
    	return logActivity;
    }

    /**
     * Set if the transaction should log accounting
     * when it runs, if accounting is set up.
     * 
     * @param logAccounting
     */
    public void setLogAccounting(boolean logAccounting) {
    	this.logAccounting = logAccounting;
    }

    /**
     * @return if the transaction should log accounting
     * when it runs, if accounting is set up
     */
    public boolean logAccounting() {
    	return this.logAccounting;
    }
    
    /**
     * @return the transaction currency code
     */
    public String getOriginalCurrency() {
        return originalCurrency;
    }

    /**
     * @param originalCurrency a valid currency code. 
     */
    public void setOriginalCurrency(final String originalCurrency) {
        this.originalCurrency = originalCurrency;
    }

	@Override
	public String getAccountKey() {
		// Same field as getLoanAccountKey; the generic account key and the loan account key can
		// never differ.
		return this.loanAccountKey;
	}
	
	@Override
	public void setAccountKey(final String accountKey) {
		// Routed through the loan-specific setter so both views of the key stay in one field.
		setLoanAccountKey(accountKey);
	}
	
	
	@Override
	public void setTransactionAmount(Money amount) {
		// The generic transaction amount is the repayment amount; there is no separate field.
		setRepaymentAmount(amount);
	}
	
	@Override
	public void setTransactionDate(DateDTO dateDTO) {
		// Any transaction date passed in through the generic interface is stored as the backdate
		// date.
		setPaymentBackdateDate(dateDTO);
	}
	
	@Override
	public void setTransctionDetails(TransactionDetails channelDetails) {
		// Channel details given through the generic interface become the repayment details.
		setDetails(channelDetails);
	}
	
}
