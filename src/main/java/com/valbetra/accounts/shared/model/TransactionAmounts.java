/*
 * Mutable holder for the money parts of one transaction: a resultant amount plus separate fee,
 * interest, principal, penalty, tax, deferred, funds, overdraft, technical overdraft and loan
 * fraction components, and two lists of predefined fee amounts. Callers fill it through setters
 * and read it back through getters, and no method keeps the components consistent with one
 * another. Only two methods derive anything: getTotalTaxAmount sums the three tax components, and
 * switchToReversalAmounts negates the resultant amount in place and returns the same instance so
 * calls can be chained.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.Money;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple bean to hold amounts of different type used for a transaction
 * 
 */
public class TransactionAmounts {

    /**
     * Resultant/commited amount
     */
    private Money amount = Money.zero();

    /**
     * Every money component starts at Money.zero(), so getters return a value even when nothing
     * was set; the setters accept null, and a null component makes getTotalTaxAmount fail, as a
     * null amount makes switchToReversalAmounts fail.
     */
    private Money feesAmount = Money.zero();

    private Money interestAmount = Money.zero();

    private Money principalAmount = Money.zero();

    private Money penaltyAmount = Money.zero();

    private Money taxOnInterestAmount = Money.zero();

    private Money taxOnFeesAmount = Money.zero();

    private Money taxOnPenaltyAmount = Money.zero();

    private Money deferredInterestAmount = Money.zero();

    /**
     * The deferred tax is kept apart from taxOnInterestAmount and is left out of
     * getTotalTaxAmount, so setting it changes no derived total.
     */
    private Money deferredTaxOnInterestAmount = Money.zero();

    private Money fundsAmount = Money.zero();

    /**
     * The overdraft, technical overdraft and loan fraction components are independent values, and
     * no method here sums them with amount or with each other.
     */
    private Money overdraftAmount = Money.zero();

    private Money overdraftFeesAmount = Money.zero();

    private Money overdraftInterestAmount = Money.zero();

    private Money loanFractionAmount = Money.zero();

    /**
     * Unlike the other list this one starts as null, so getPredefinedFeeAmounts returns null until
     * setPredefinedFeeAmounts is called, and callers must check for null before iterating.
     */
    private List<PredefinedFeeAmount> predefinedFeeAmounts = null;

    /**
     * Starts as an empty list, so callers can iterate or add without a null check; the getter
     * hands out this same list, so adding to the returned list changes this object.
     */
    private List<PredefinedFeeAmount> predefinedFeeAmountsToAmortize = new ArrayList<>();
    
    private Money technicalOverdraftAmount = Money.zero();
    
    private Money technicalOverdraftInterestAmount = Money.zero();

    public void setAmount(Money amount) {
	this.amount = amount;
    }

    public Money getAmount() {
	return amount;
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
	return principalAmount;
    }

    public void setPenaltyAmount(Money penaltyAmount) {
	this.penaltyAmount = penaltyAmount;
    }

    public Money getPenaltyAmount() {
	return penaltyAmount;
    }

    public void setTaxOnInterestAmount(Money taxOnInterestAmount) {
	this.taxOnInterestAmount = taxOnInterestAmount;
    }

    public Money getTaxOnInterestAmount() {
	return taxOnInterestAmount;
    }

    public void setTaxOnFeesAmount(Money taxOnFeesAmount) {
	this.taxOnFeesAmount = taxOnFeesAmount;
    }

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

    /**
     * @return the loanFractionAmount
     */
    public Money getLoanFractionAmount() {
	return loanFractionAmount;
    }

    /**
     * @param loanFractionAmount the loanFractionAmount to set
     */
    public void setLoanFractionAmount(Money loanFractionAmount) {
	this.loanFractionAmount = loanFractionAmount;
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
     * Negates only the resultant amount, in place, and returns this same object: an amount of 100
     * becomes -100 while, say, a principalAmount of 80 stays 80, and calling it a second time
     * restores 100.
     */
    public TransactionAmounts switchToReversalAmounts() {

	this.setAmount(getAmount().changeSign());

	return this;
    }

    /**
     * @return the deferredInterestAmount
     */
    public Money getDeferredInterestAmount() {
	return deferredInterestAmount;
    }

    /**
     * @param deferredInterestAmount the deferredInterestAmount to set
     */
    public void setDeferredInterestAmount(Money deferredInterestAmount) {
	this.deferredInterestAmount = deferredInterestAmount;
    }

    /**
     * @return the deferredTaxOnInterestAmount
     */
    public Money getDeferredTaxOnInterestAmount() {
	return deferredTaxOnInterestAmount;
    }

    /**
     * @param deferredTaxOnInterestAmount the deferredTaxOnInterestAmount to set
     */
    public void setDeferredTaxOnInterestAmount(Money deferredTaxOnInterestAmount) {
	this.deferredTaxOnInterestAmount = deferredTaxOnInterestAmount;
    }

    /**
     * @return the taxOnPenaltyAmount
     */
    public Money getTaxOnPenaltyAmount() {
	return taxOnPenaltyAmount;
    }

    /**
     * @param taxOnPenaltyAmount the taxOnPenaltyAmount to set
     */
    public void setTaxOnPenaltyAmount(Money taxOnPenaltyAmount) {
	this.taxOnPenaltyAmount = taxOnPenaltyAmount;
    }

    public List<PredefinedFeeAmount> getPredefinedFeeAmounts() {
	return predefinedFeeAmounts;
    }

    /**
     * Stores the given list itself, or null, so later changes to that list show through
     * getPredefinedFeeAmounts.
     */
    public void setPredefinedFeeAmounts(List<PredefinedFeeAmount> predefinedFeeAmount) {
	this.predefinedFeeAmounts = predefinedFeeAmount;
    }

    public List<PredefinedFeeAmount> getPredefinedFeeAmountsToAmortize() {
	return predefinedFeeAmountsToAmortize;
    }

    /**
     * Replaces the starting empty list with the given one; passing null makes
     * getPredefinedFeeAmountsToAmortize return null.
     */
    public void setPredefinedFeeAmountsToAmortize(List<PredefinedFeeAmount> predefinedFeeAmountToAmortize) {
	this.predefinedFeeAmountsToAmortize = predefinedFeeAmountToAmortize;
    }

    /**
     * This method aggregates the interest, fee, penalty taxes
     */
    public Money getTotalTaxAmount() {
	// Adds the three tax components in turn, so tax on interest of 2.00, on fees of 1.50 and on
	// penalty of 0.50 gives 4.00; deferred tax on interest is not included.
	return getTaxOnInterestAmount().add(getTaxOnFeesAmount()).add(getTaxOnPenaltyAmount());
    }

    public Money getTechnicalOverdraftAmount() {
        return technicalOverdraftAmount;
    }

    public void setTechnicalOverdraftAmount(Money technicalOverdraftAmount) {
        this.technicalOverdraftAmount = technicalOverdraftAmount;
    }

    public Money getTechnicalOverdraftInterestAmount() {
        return technicalOverdraftInterestAmount;
    }

    public void setTechnicalOverdraftInterestAmount(Money technicalOverdraftInterestAmount) {
        this.technicalOverdraftInterestAmount = technicalOverdraftInterestAmount;
    }
}
