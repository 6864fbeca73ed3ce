package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.Money;

import java.util.List;

/**
 * This class is used for returning the applied amounts in a new transaction. When a
 * transaction takes place the final state of an account must be calculated based on the
 * current state and the type of the transaction.
 * 
 * 
 */
public class TransactionAmounts {

    /**
     * The total amount of transaction.
     */
    private Money                         amount                = Money.zero();

    /**
     * The portion of the total amount that is applied to fees. Positive when applying
     * according to specific precedence or negative when reversing.
     */
    private Money                         feesAmount            = Money.zero();

    /**
     * The portion of the total amount that is applied to loan interest. Positive when
     * applying if according to specific precedence or negative when reversing.
     */
    private Money                         interestAmount        = Money.zero();

    /**
     * The portion of the total amount that is applied to the principal. Positive when
     * applying if according to specific precedence or negative when reversing.
     */
    private Money                         principalAmount       = Money.zero();

    /**
     * The portion of the total amount that is applied to the loan penalty. Positive when
     * applying if according to specific precedence or negative when reversing.
     */
    private Money                         penaltyAmount         = Money.zero();

    /**
     * The portion of the total amount that is applied to the tax on loan interest.
     */
    private Money                         taxOnInterestAmount   = Money.zero();

    /**
     * The portion of the total amount that is applied to the tax on loan fees.
     */
    private Money                         taxOnFeesAmount       = Money.zero();

    /**
     * The portion of the total amount that is applied to the tax on loan penalty.
     */
    private Money                         taxOnPenaltyAmount    = Money.zero();

    /**
     * The portion of the total amount that is currently deferred for a calculation while
     * the account is in arrears with payments.
     */
    private Money                         deferredInterestAmount        = Money.zero();

    /**
     * The portion of the total amount that is applied to the tax on deferred loan
     * interest.
     */
    private Money                         deferredTaxOnInterestAmount   = Money.zero();

    /**
     * The portion of the total amount that is applied to funds. Positive when applying if
     * according to specific precedence or negative when reversing.
     */
    private Money                         fundsAmount           = Money.zero();

    /**
     * The portion of the total amount that is applied to overdraft. Positive when
     * applying if according to specific precedence or negative when reversing.
     */
    private Money                         overdraftAmount       = Money.zero();

    /**
     * The portion of the total amount that is applied to the overdraft fees. Positive
     * when applying if according to specific precedence or negative when reversing.
     */
    private Money                         overdraftFeesAmount   = Money.zero();

    /**
     * The portion of the total amount that is applied to the overdraft interest.
     * Positive when applying if according to specific precedence or negative when
     * reversing.
     */
    private Money                         overdraftInterestAmount = Money.zero();
  
    /**
     * Additional fees amounts corresponding to the original predefined fee configured for the account
     */
    private List<PredefinedFeeAmount> predefinedFeeAmounts = null;
  
    /**
     * The setters accept null, which would replace the zero defaults that callers otherwise rely
     * on.
     */
    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public Money getAmount() {
        return this.amount;
    }

    public void setFeesAmount(Money feesAmount) {
        this.feesAmount = feesAmount;
    }

    public Money getFeesAmount() {
        return feesAmount;
    }

    public void setInterestAmount(Money interestAmount) {
        this.interestAmount = interestAmount;
    }

    public Money getInterestAmount() {
        return interestAmount;
    }

    public void setPrincipalAmount(Money principalAmount) {
        this.principalAmount = principalAmount;
    }

    public Money getPrincipalAmount() {
        return this.principalAmount;
    }

    public void setPenaltyAmount(Money penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public Money getPenaltyAmount() {
        return penaltyAmount;
    }

    /**
     * Sets the tax amount that was calculated on the interest amount.
     */
    public void setTaxOnInterestAmount(Money taxOnInterestAmount) {
        this.taxOnInterestAmount = taxOnInterestAmount;
    }

    /**
     * Gets the tax amount that was calculated on the interest amount.
     */
    public Money getTaxOnInterestAmount() {
        return taxOnInterestAmount;
    }

    /**
     * Sets the tax amount that was calculated on the fees amount.
     */
    public void setTaxOnFeesAmount(Money taxOnFeesAmount) {
        this.taxOnFeesAmount = taxOnFeesAmount;
    }

    /**
     * Gets the tax amount that was calculated on the fees amount.
     */
    public Money getTaxOnFeesAmount() {
        return taxOnFeesAmount;
    }

    public void setFundsAmount(Money fundsAmount) {
        this.fundsAmount = fundsAmount;
    }

    public Money getFundsAmount() {
        return fundsAmount;
    }

    public void setOverdraftAmount(Money overdraftAmount) {
        this.overdraftAmount = overdraftAmount;
    }

    public Money getOverdraftAmount() {
        return overdraftAmount;
    }

    public void setOverdraftFeesAmount(Money overdraftFeesAmount) {
        this.overdraftFeesAmount = overdraftFeesAmount;
    }

    public Money getOverdraftFeesAmount() {
        return overdraftFeesAmount;
    }

    public void setOverdraftInterestAmount(Money overdraftInterestAmount) {
        this.overdraftInterestAmount = overdraftInterestAmount;
    }

    public Money getOverdraftInterestAmount() {
        return overdraftInterestAmount;
    }

    /**
     * Only the total amount changes sign; all the component amounts and fee amounts are left as
     * they are. Mutates this instance and returns it so calls can be chained.
     */
    public TransactionAmounts switchToReversalAmounts() {
        this.setAmount(this.getAmount().changeSign());
        return this;
    }

    /**
     * Returns the portion of the total amount that is currently deferred for a
     * calculation while the account is in arrears with payments.
     */
    public Money getDeferredInterestAmount() {
        return deferredInterestAmount;
    }

    /**
     * Sets the portion of the total amount that is currently deferred for a calculation
     * while the account is in arrears with payments.
     */
    public void setDeferredInterestAmount(Money deferredInterest) {
        this.deferredInterestAmount = deferredInterest;
    }

    /**
     * Returns the portion of the total amount that is applied to the tax on deferred
     * loan interest.
     */
    public Money getDeferredTaxOnInterestAmount() {
        return deferredTaxOnInterestAmount;
    }

    /**
     * Sets the portion of the total amount that is applied the tax on deferred loan
     * interest.
     */
    public void setDeferredTaxOnInterestAmount(Money deferredTaxOnInterest) {
        this.deferredTaxOnInterestAmount = deferredTaxOnInterest;
    }

    /**
     * Gets the tax amount that was calculated on the penalty amount.
     */
    public Money getTaxOnPenaltyAmount() {
        return taxOnPenaltyAmount;
    }

    /**
     * Sets the tax amount that was calculated on the penalty amount.
     */
    public void setTaxOnPenaltyAmount(Money taxOnPenaltyAmount) {
        this.taxOnPenaltyAmount = taxOnPenaltyAmount;
    }

	/**
	 * Gets the predefined fees amounts corresponding to the predefined fees.
	 */
	public List<PredefinedFeeAmount> getPredefinedFeeAmounts() {
		// Unlike the Money fields, this defaults to null rather than an empty list, so callers
		// have to handle null.
		return predefinedFeeAmounts;
	}
  
	/**
	 * Sets the predefined fees amounts corresponding to the predefined fees.
	 */
	public void setPredefinedFeeAmounts(List<PredefinedFeeAmount> predefinedFeeAmounts) {
		this.predefinedFeeAmounts = predefinedFeeAmounts;
	}
}
