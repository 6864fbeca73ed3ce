package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.PeriodicPayment;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.MoneyUtils;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Data object which holds a loan account's parameters
 */
public class LoanParameters implements Serializable
{
	/**
	 * Serial version UID for passivation
	 */
	private static final long serialVersionUID = -8495998175574131266L;

	/**
	 * The loan amount of the loan account
	 */
	private Money loanAmount;
	
	/**
	 * The interest rate of the loan account
	 */
	private BigDecimal interestRate;
	
	/**
	 * The number of installments to pay for the loan
	 */
	private int numInstallments;
	
	/**
	 * The grace period type for the loan account
	 */
	private GracePeriodType graceType;
	
	/**
	 * The length of the the grace period, 0 when none is used
	 */
	private int graceLength;
	
	/**
	 * The count of units to each schedule period 
	 */
	private Integer repaymentPeriodCount;
	
	/**
	 * The period unit the loan repayments will be done (month,week, etc)
	 */
	private LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit;
	
	/**
	 * The frequency of how often interests will be charged
	 */
	private InterestChargeFrequencyMethod interestChargeFrequency;
	
	/**
	 * The method used to calculate interest for an account
	 */
	private InterestCalculationMethod interestCalculationMethod;
	
	/**
	 * The interest rate source for the loan amount
	 */
	private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;
	
	/**
	 * The interest spread in case interest rate type is INTEREST_SPREAD
	 */
	private BigDecimal interestSpread;
	
	/**
	 * User's chosen method how the installments are dues
	 */
	private RepaymentScheduleMethod repaymentScheduleMethod;
	
	/**
	 * The method used to apply interest for the loan account
	 */
	private InterestApplicationMethod interestApplicationMethod;
	
	/**
	 * The method used for payments
	 */
	private PaymentMethod paymentMethod;
	
	/**
	 * The periodic payment used by V2 logic. Can be null when V2 is not used.
	 */
	private BigDecimal periodicPayment;
	
	/**
	 * The fixed days of month used by V2 logic. Can be null when V2 is not used or
	 * for account products that have no fixed days of month set.
	 */
	private ArrayList<Integer> fixedDaysOfMonth;

	/**
	 * The grace period
	 */
	private Integer gracePeriod;

	/**
	 * Interest commission rate for loan account.
	 */
	private BigDecimal interestCommission;

	/**
	 * The penalty rate of the loan account
	 */
	private BigDecimal penaltyRate;

	/**
	 * How long after marking an account as in arrears do we leave it, before applying penalties
	 */
	private Integer arrearsTolerancePeriod;

	/**
	 * The tranches attached to the loan account
	 */
	private List<LoanTranche> tranches;

	/**
	 * The investor funds attached to the loan account
	 */
	private List<InvestorFund> funds;

	/**
	 * The payment plan used for repayments
	 */
	private List<PeriodicPayment> paymentPlan;

	/**
	 * Generate default constructor
	 */
	public LoanParameters(){
	}

	/**
	 * Generate a new LoanParameters object with the specified parameters
	 * @param loanAmount the loan amount of the loan account
	 * @param interestRate the interest rate of the loan account
	 * @param numInstallments the number of installments to pay for the loan
	 * @param repaymentPeriodCount the count of units to each schedule period
	 * @param repaymentPeriodUnit the period unit the loan repayments will be done (month,week, etc)
	 * @param interestChargeFrequency the frequency of how often interests will be charged
	 * @param interestCalculationMethod the method used to calculate interest for an account
	 * @param repaymentScheduleMethod the repayment schedule method
	 * @param interestApplicationMethod the method used to apply interest for the loan account
	 * @param paymentMethod the method used for payments
	 */
	public LoanParameters(Money loanAmount, BigDecimal interestRate,
			int numInstallments, Integer repaymentPeriodCount,
			LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit,
			InterestChargeFrequencyMethod interestChargeFrequency,
			InterestCalculationMethod interestCalculationMethod,
			RepaymentScheduleMethod repaymentScheduleMethod,
			InterestApplicationMethod interestApplicationMethod,
			PaymentMethod paymentMethod) {
		// The grace fields are reset here instead of taking parameters, so a new object starts
		// with a null grace type and length 0. Note that null differs from the NONE value set by
		// clearGrace, and isEqual treats the two as different.
		super();
		this.loanAmount = loanAmount;
		this.interestRate = interestRate;
		this.numInstallments = numInstallments;
		this.interestApplicationMethod = interestApplicationMethod;
		this.paymentMethod = paymentMethod;
		this.graceType = null;
		this.graceLength = 0;
		this.repaymentPeriodCount = repaymentPeriodCount;
		this.repaymentPeriodUnit = repaymentPeriodUnit;
		this.interestChargeFrequency = interestChargeFrequency;
		this.interestCalculationMethod = interestCalculationMethod;
		this.repaymentScheduleMethod = repaymentScheduleMethod;
	}
	
	/**
	 * @return the loan amount for the loan account
	 */
	public Money getLoanAmount() {
		return loanAmount;
	}


	/**
	 * @param loanAmount the loan amount of the loan account to set
	 */
	public void setLoanAmount(Money loanAmount) {
		this.loanAmount = loanAmount;
	}


	/**
	 * @return the interest rate of the loan account
	 */
	public BigDecimal getInterestRate() {
		return interestRate;
	}


	/**
	 * @param interestRate the interest rate of the loan account to set
	 */
	public void setInterestRate(BigDecimal interestRate) {
		this.interestRate = interestRate;
	}


	/**
	 * @return the number of installments to pay for the loan
	 */
	public int getNumInstallments() {
		return numInstallments;
	}


	/**
	 * @param numInstallments the number of installments to pay for the loan to set
	 */
	public void setNumInstallments(int numInstallments) {
		this.numInstallments = numInstallments;
	}

	/**
	 * @return 0 if there is no grace used at the moment otherwise a positive int
	 */
	public int getGraceLength() {
		return graceLength;
	}

	
	/**
	 * @param numGraceInstallments the number of installments to set
	 */
	public void setNumGraceInstallments(int numGraceInstallments) {
		// This setter writes graceLength, not a separate field, so setNumGraceInstallments and
		// getGraceLength read and write the same value.
		this.graceLength = numGraceInstallments;
	}


	/**
	 * @return the number of periods between repayments
	 */
	public Integer getRepaymentPeriodCount() {
		return repaymentPeriodCount;
	}


	/**
	 * @param repaymentPeriodCount the number of periods between repayments to set
	 */
	public void setRepaymentPeriodCount(Integer repaymentPeriodCount) {
		this.repaymentPeriodCount = repaymentPeriodCount;
	}


	/**
	 * @return the repayment period unit to count each period between installments
	 */
	public LoanAccount.RepaymentPeriodUnit getRepaymentPeriodUnit() {
		return repaymentPeriodUnit;
	}

	/**
	 * @param repaymentPeriodUnit the repayment period unit to set
	 */
	public void setRepaymentPeriodUnit(LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit) {
		this.repaymentPeriodUnit = repaymentPeriodUnit;
	}
	
	/**
	 * @param interestChargeFrequency the interest charge frequency 
	 */
	public void setInterestChargeFrequency(InterestChargeFrequencyMethod interestChargeFrequency) {
		this.interestChargeFrequency = interestChargeFrequency;
	}


	/**
	 * @return the interest charge frequency
	 */
	public InterestChargeFrequencyMethod getInterestChargeFrequency() {
		return interestChargeFrequency;
	}

	
	/**
	 * @param graceType the graceType to set
	 */
	public void setGraceType(GracePeriodType graceType) {
		this.graceType = graceType;
	}

	/**
	 * @return the grace period type NONE will mean there is no grace at all
	 */
	public GracePeriodType getGraceType() {
		return graceType;
	}
	
	/**
	 * Will set the grace and the length to be the default for the case when there is no grace used
	 */
	public void clearGrace(){
		// Both fields are reset together so that isEqual sees the same "no grace" state on any two
		// cleared objects. Setting only one would leave them comparing unequal.
		graceLength = 0;
		graceType = GracePeriodType.NONE;
	}
	
	/**
	 * @param interestCalculationMethod the interest calculation method to set
	 */
	public void setInterestCalculationMethod(InterestCalculationMethod interestCalculationMethod) {
		this.interestCalculationMethod = interestCalculationMethod;
	}


	/**
	 * @return the interest calculation method
	 */
	public InterestCalculationMethod getInterestCalculationMethod() {
		return interestCalculationMethod;
	}
	
	
	/**
	 * Compares two LoanParameters objects
	 * <p>
	 * DO NOT USE FOR V2
	 * </p> 
	 * 
	 * @param loanParameters The LoanParameters object to compare
	 * @return True if loanParameters is not null and all compared arguments
	 *         are the same as the corresponding arguments of this object.
	 */
	public boolean isEqual(LoanParameters loanParameters) {
		// A null argument is never equal. The check runs first so the getters below are never
		// called on null.
		if(loanParameters == null) return false;
		// Only the nine schedule-shaping fields are compared. Spread, rate source, schedule
		// method, application and payment methods, and all V2 fields are ignored, so objects
		// differing only in those count as equal.
		if(getGraceLength() == loanParameters.getGraceLength() &&
		   getGraceType() == loanParameters.getGraceType() &&
		   getInterestCalculationMethod() == loanParameters.getInterestCalculationMethod() &&
		   getInterestChargeFrequency() == loanParameters.getInterestChargeFrequency() &&
		   BigDecimalUtils.isEqual(getInterestRate(), loanParameters.getInterestRate()) &&
		   MoneyUtils.isEqual(getLoanAmount(), loanParameters.getLoanAmount()) &&
		   getNumInstallments() == loanParameters.getNumInstallments() &&
		   Objects.equals(getRepaymentPeriodCount(), loanParameters.getRepaymentPeriodCount()) &&
		   getRepaymentPeriodUnit() == loanParameters.getRepaymentPeriodUnit()) 
			return true;
		
		return false;
	}
	
	/**
	 * Compares two LoanParameters objects
	 * <p>
	 * USE ONLY FOR V2
	 * </p> 
	 * 
	 * @param loanParameters The LoanParameters object to compare
	 * @return True if loanParameters is not null and all compared V2 arguments
	 *         are the same as the corresponding arguments of this object.
	 */
	public boolean isEqualForV2(LoanParameters loanParameters) {
	    if (loanParameters == null)
	        return false;

	    // Unlike isEqual, this compares no grace type, interest rate or calculation method, but
	    // does compare the V2 fields. Rate and money values go through the BigDecimalUtils and
	    // MoneyUtils helpers rather than equals. The penalty rate is not part of the comparison.
	    return MoneyUtils.isEqual(getLoanAmount(), loanParameters.getLoanAmount()) &&
	            getNumInstallments() == loanParameters.getNumInstallments() &&
	            Objects.equals(getRepaymentPeriodCount(), loanParameters.getRepaymentPeriodCount()) &&
	            BigDecimalUtils.isEqual(getPeriodicPayment(), loanParameters.getPeriodicPayment()) &&
	            sameFixedDaysOfMonth(loanParameters.getFixedDaysOfMonth()) &&
	            Objects.equals(getGracePeriod(), loanParameters.getGracePeriod()) &&
	            BigDecimalUtils.isEqual(getInterestCommission(), loanParameters.getInterestCommission()) &&
	            Objects.equals(getArrearsTolerancePeriod(), loanParameters.getArrearsTolerancePeriod()) &&
	            sameTranches(loanParameters.getTranches()) &&
	            sameFunds(loanParameters.getFunds()) &&
	            samePaymentPlan(loanParameters.getPaymentPlan());
	}

    /**
     * Null is equal only to null. Otherwise ArrayList.equals applies, which depends on order, so
     * the lists [1, 15] and [15, 1] are different.
     */
    private boolean sameFixedDaysOfMonth(ArrayList<Integer> fixedDaysOfMonth) {
	    if (this.getFixedDaysOfMonth() == null) {
	        if (fixedDaysOfMonth == null) {
	            return true;
	        }
	        return false;
	    } else {
	        return this.getFixedDaysOfMonth().equals(fixedDaysOfMonth);
	    }
    }

    /**
     * Null is equal only to null, and an empty list is not equal to null. Otherwise the match
     * depends on List.equals, so it relies on the order of the tranches and on LoanTranche.equals.
     */
    private boolean sameTranches(List<LoanTranche> tranches) {
        if (getTranches() == null) {
            if (tranches == null) {
                return true;
            }
            return false;
        }
        else {
            return this.getTranches().equals(tranches);
        }
    }

    /**
     * This follows the same null rule as sameTranches. The match depends on order and on
     * InvestorFund.equals.
     */
    private boolean sameFunds(List<InvestorFund> funds) {
        if (this.getFunds() == null) {
            if (funds == null) {
                return true;
            }
            return false;
        }
        else {
            return this.getFunds().equals(funds);
        }
    }

    private boolean samePaymentPlan(List<PeriodicPayment> paymentPlan) {
        // Unlike the other list checks, null and empty count as the same here. A null plan and an
        // empty plan are equal in either direction.
        if (CollectionUtils.isEmpty(paymentPlan) && CollectionUtils.isEmpty(this.getPaymentPlan())) {
            return true;
        }

        // This is reached only when at least one side is non-empty. If this side is null, the
        // other side must be a non-empty list, so the result is false.
        if (this.getPaymentPlan() == null) {
            return paymentPlan == null;
        }

        // Here this side is non-empty. If the other side is null or empty, List.equals returns
        // false.
        return this.getPaymentPlan().equals(paymentPlan);
    }

    /**
	 * @param interestSpread the interest spread
	 */
	public void setInterestSpread(BigDecimal interestSpread) {
		this.interestSpread = interestSpread;
	}


	/**
	 * @return the interest spread
	 */
	public BigDecimal getInterestSpread() {
		return interestSpread;
	}
	
	/**
	 * @param interestRateSource the interestRateSource to set
	 */
	public void setInterestRateSource(InterestRateSource interestRateSource) {
		this.interestRateSource = interestRateSource;
	}

	/**
	 * @return the interestRateSource
	 */
	public InterestRateSource getInterestRateSource() {
		return interestRateSource;
	}


	/**
	 * @param repaymentScheduleMethod the repayment schedule method to set
	 */
	public void setRepaymentScheduleMethod(RepaymentScheduleMethod repaymentScheduleMethod) {
		this.repaymentScheduleMethod = repaymentScheduleMethod;
	}


	/**
	 * @return the repayment schedule method
	 */
	public RepaymentScheduleMethod getRepaymentScheduleMethod() {
		return repaymentScheduleMethod;
	}

	/**
	 * @param interestApplicationMethod the interestApplicationMethod to set
	 */
	public void setInterestApplicationMethod(
			InterestApplicationMethod interestApplicationMethod) {
		this.interestApplicationMethod = interestApplicationMethod;
	}

	/**
	 * @return the interestApplicationMethod
	 */
	public InterestApplicationMethod getInterestApplicationMethod() {
		return interestApplicationMethod;
	}
	
	public void setPaymentMethod(PaymentMethod paymentMethod) {
		this.paymentMethod = paymentMethod;
	}
	
	/**
	 * @return the paymentMethod
	 */
	public PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	public BigDecimal getPeriodicPayment() {
		return periodicPayment;
	}
	
	public void setPeriodicPayment(BigDecimal periodicPayment) {
		this.periodicPayment = periodicPayment;
	}
	
	public ArrayList<Integer> getFixedDaysOfMonth() {
		return fixedDaysOfMonth;
	}

	public void setFixedDaysOfMonth(ArrayList<Integer> fixedDaysOfMonth) {
		this.fixedDaysOfMonth = fixedDaysOfMonth;
	}

	/**
	 * @return the grace period
	 */
	public Integer getGracePeriod() {
		return gracePeriod;
	}

	/**
	 * @param gracePeriod the grace period to set
	 */
	public void setGracePeriod(Integer gracePeriod) {
		this.gracePeriod = gracePeriod;
	}
	
	/**
	 * @return the interest commission rate
	 */
	public BigDecimal getInterestCommission() {
		return interestCommission;
	}

	/**
	 * @param interestCommission to set
	 */
	public void setInterestCommission(BigDecimal interestCommission) {
		this.interestCommission = interestCommission;
	}

	public BigDecimal getPenaltyRate() {
		return penaltyRate;
	}

	public void setPenaltyRate(BigDecimal penaltyRate) {
		this.penaltyRate = penaltyRate;
	}

	public Integer getArrearsTolerancePeriod() {
		return arrearsTolerancePeriod;
	}

	public void setArrearsTolerancePeriod(Integer arrearsTolerancePeriod) {
		this.arrearsTolerancePeriod = arrearsTolerancePeriod;
	}

	public List<LoanTranche> getTranches() {
		return tranches;
	}

	public void setTranches(List<LoanTranche> tranches) {
		this.tranches = tranches;
	}

	/**
	 * @return the available funds currently assigned to account
	 */
	public List<InvestorFund> getFunds() {
		return funds;
	}

	/**
	 * @param funds the funds assigned to accounts if any
	 */
	public void setFunds(List<InvestorFund> funds) {
		this.funds = funds;
	}

	/**
	 * @return the payment plan for repayments
	 */
	public List<PeriodicPayment> getPaymentPlan() {
		return paymentPlan;
	}

	/**
	 * @param paymentPlan the payment plan used for repayments
	 */
	public void setPaymentPlan(List<PeriodicPayment> paymentPlan) {
		this.paymentPlan = paymentPlan;
	}

}
