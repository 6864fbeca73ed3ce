package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stores parameters based on which we make calculations
 * for rescheduled loans.
 *
 */
public class RescheduleLoanParameters implements Serializable{


    /**
     * Values are stored as given, with no checks or defaults, so any field left unset stays null.
     */
    private static final long serialVersionUID = 6435877247312450094L;

    String oldAccountKey;
    Money newLoanAmount;
    BigDecimal newInterestRate;
    Integer newTermsLength;
    DateDTO repaymentStartDate;


    public RescheduleLoanParameters(){

    }
    /**
     * The last argument is stored as repaymentStartDate, the date repayments begin under the new
     * terms.
     */
    public RescheduleLoanParameters(
            String oldAccountKey,
            Money newLoanAmount,
            BigDecimal newInterestRate,
            Integer newTermsLength,
            DateDTO repaymentsStartDate){

        this.oldAccountKey = oldAccountKey;
        this.newLoanAmount = newLoanAmount;
        this.newInterestRate = newInterestRate;
        this.newTermsLength = newTermsLength;
        this.repaymentStartDate = repaymentsStartDate;
    }

    /**
     * @return the oldAccountKey
     */
    public String getOldAccountKey() {
        return this.oldAccountKey;
    }

    /**
     * @param oldAccountKey the oldAccountKey to set
     */
    public void setOldAccountKey(String oldAccountKey) {
        this.oldAccountKey = oldAccountKey;
    }

    /**
     * @return the newLoanAmount for the rescheduling
     */
    public Money getNewLoanAmount() {
        return this.newLoanAmount;
    }

    /**
     * @param newLoanAmount the newLoanAmount to set
     */
    public void setNewLoanAmount(Money newLoanAmount) {
        this.newLoanAmount = newLoanAmount;
    }

    /**
     * @return the newInterestRate to be used for calculation
     */
    public BigDecimal getNewInterestRate() {
        return this.newInterestRate;
    }

    /**
     * @param newInterestRate the newInterestRate to set
     */
    public void setNewInterestRate(BigDecimal newInterestRate) {
        this.newInterestRate = newInterestRate;
    }

    /**
     * @return the newTermsLength
     */
    public Integer getNewTermsLength() {
        return this.newTermsLength;
    }

    /**
     * @param newTermsLength the newTermsLength to set
     */
    public void setNewTermsLength(Integer newTermsLength) {
        this.newTermsLength = newTermsLength;
    }

    /**
     * The date when the repayments should start.
     * @return The date to start the repayment
     */
    public DateDTO getRepaymentStartDate() {
        return this.repaymentStartDate;
    }

    /**
     * The date repayment should begin.
     * @param newTermStartDate the newTermStartDate to set
     */
    public void setRepaymentStartDate(DateDTO newTermStartDate) {
        this.repaymentStartDate = newTermStartDate;
    }
}
