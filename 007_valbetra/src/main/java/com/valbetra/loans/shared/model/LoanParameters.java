/*
 * Holds one set of loan terms as a plain serializable value with a getter and a setter per term:
 * amount, rate, instalment count, grace settings, repayment period, interest charge frequency,
 * calculation method, rate source and spread. The full constructor fills the core terms and leaves
 * grace unset. clearGrace resets grace to NONE with length zero, and isEqual compares two sets
 * term by term and stops at the first difference.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Simple class to group together fields that are also found in the 
 * loan product by default, but can be overridden for a loan account.
 * Differences from these values are the result of custom loan account
 * settings.
 * 
 */
public class LoanParameters implements Serializable 
{
	
	private static final long serialVersionUID = -8495998175574131266L;

/**
 * Apart from interestRateSource, every field starts null or zero under the no-arg constructor,
 * until its setter is called.
 */
private Money loanAmount;
private BigDecimal interestRate;
private int numInstallments;
private GracePeriodType graceType;
/**
 * Written through setNumGraceInstallments and read through getGraceLength.
 */
private int graceLength;
private int repaymentPeriodCount;
private LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit;
private LoanAccount.InterestChargeFrequency interestChargeFrequency;
private InterestCalculationMethod interestCalculationMethod;
/**
 * The only field with a non-null starting value, and neither constructor changes it.
 */
private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;
/**
 * Neither constructor sets this, so it stays null until setInterestSpread is called.
 */
private BigDecimal interestSpread;

	public LoanParameters() 
	{ 
		//nothing to initialize
	};
	
	/**
	 * @param loanAmount
	 * @param interestRate
	 * @param numInstallments
	 * @param repaymentPeriodCount
	 * @param repaymentPeriodUnit
	 * @param interestChargeFrequency
	 * @param interestCalculationMethod
	 */
	public LoanParameters(
			Money loanAmount, BigDecimal interestRate, int numInstallments,
			int repaymentPeriodCount, LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit,
			LoanAccount.InterestChargeFrequency interestChargeFrequency,
			InterestCalculationMethod interestCalculationMethod) 
	{
		this.loanAmount = loanAmount;
		this.interestRate = interestRate;
		this.numInstallments = numInstallments;
		// Grace type starts as null here, not NONE. Because isEqual compares grace types by
		// identity, an instance built by this constructor and one after clearGrace count as
		// different.
		this.graceType = null;
		this.graceLength = 0;
		this.repaymentPeriodCount = repaymentPeriodCount;
		this.repaymentPeriodUnit = repaymentPeriodUnit;
		this.interestChargeFrequency = interestChargeFrequency;
		this.interestCalculationMethod = interestCalculationMethod;
	}
		
	public Money getLoanAmount() 
	{
		return loanAmount;
	}
	
	public void setLoanAmount(Money loanAmount) 
	{
		this.loanAmount = loanAmount;
	}

	public BigDecimal getInterestRate() 
	{
		return interestRate;
	}
	
	public void setInterestRate(BigDecimal interestRate) 
	{
		this.interestRate = interestRate;
	}
	
	public int getNumInstallments() 
	{
		return numInstallments;
	}
	
	public void setNumInstallments(int numInstallments) 
	{
		this.numInstallments = numInstallments;
	}

	public int getGraceLength() {
		return graceLength;
	}

	/**
	 * Stores the count in graceLength, the value getGraceLength returns.
	 */
	public void setNumGraceInstallments(int numGraceInstallments) 
	{
		this.graceLength = numGraceInstallments;
	}
	
	public int getRepaymentPeriodCount()
	{
		return repaymentPeriodCount;
	}
	
	public void setRepaymentPeriodCount(int repaymentPeriodCount) 
	{
		this.repaymentPeriodCount = repaymentPeriodCount;
	}
	
	public LoanAccount.RepaymentPeriodUnit getRepaymentPeriodUnit()
	{
		return repaymentPeriodUnit;
	}
	
	public void setRepaymentPeriodUnit(LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit)
	{
		this.repaymentPeriodUnit = repaymentPeriodUnit;
	}

	public void setInterestChargeFrequency(LoanAccount.InterestChargeFrequency interestChargeFrequency) 
	{
		this.interestChargeFrequency = interestChargeFrequency;
	}
	
	public LoanAccount.InterestChargeFrequency getInterestChargeFrequency()
	{
		return interestChargeFrequency;
	}

	public void setGraceType(GracePeriodType graceType) 
	{
		this.graceType = graceType;
	}
	
	public GracePeriodType getGraceType() {
		return graceType;
	}
	
	public void clearGrace()
	{
		this.graceLength = 0;
		this.graceType = GracePeriodType.NONE;
	}	
	
	public void setInterestCalculationMethod(InterestCalculationMethod interestCalculationMethod) 
	{
		this.interestCalculationMethod = interestCalculationMethod;
	}
	
	public InterestCalculationMethod getInterestCalculationMethod()
	{
		return interestCalculationMethod;
	}
	
	public boolean isEqual(LoanParameters loanParameters) {
		// Enums and ints are compared with !=. The rate is compared with compareTo, so 5.0 and
		// 5.00 match whatever their scale, and the amount with Money.isEqual. The argument, both
		// interest rates and this instance's loan amount must be non-null, or a
		// NullPointerException is thrown.
		if(	this.getGraceLength() != loanParameters.getGraceLength() ||
				this.getGraceType() != loanParameters.getGraceType() ||
				this.getInterestCalculationMethod() != loanParameters.getInterestCalculationMethod() ||
				this.getInterestChargeFrequency() != loanParameters.getInterestChargeFrequency() ||
				this.getInterestRate().compareTo(loanParameters.getInterestRate()) != 0 ||
				this.getLoanAmount().isEqual(loanParameters.getLoanAmount()) == false ||
				this.getNumInstallments() != loanParameters.getNumInstallments() ||
				this.getRepaymentPeriodCount() != loanParameters.getRepaymentPeriodCount() ||
				this.getRepaymentPeriodUnit() != loanParameters.getRepaymentPeriodUnit()) {
			return false;
		}
		else {
			return true;
		}
	}

	public void setInterestSpread(BigDecimal interestSpread) {
		this.interestSpread = interestSpread;	
	}
	
	public BigDecimal getInterestSpread(){
		return interestSpread;
	}
	
	public void setInterestRateSource(InterestRateSource interestRateSource){
		this.interestRateSource = interestRateSource;
	}
	
	public InterestRateSource getInterestRateSource(){
		return interestRateSource;
	}
}
