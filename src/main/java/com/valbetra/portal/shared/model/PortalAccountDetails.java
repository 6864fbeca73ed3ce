/*
 * Holds the portal's view of one account together with its product name. The loan constructor
 * fills only the account and the product name. The savings constructor also copies the interest
 * rate, calculation frequency, payment point and calculation balance from the savings product. The
 * original and rescheduled account fields are never set by a constructor, so they stay null until
 * a caller uses their setters.
 */
package com.valbetra.portal.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.core.shared.helper.InterestProductSettingsUtils;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.savings.shared.model.InterestCalculationBalance;
import com.valbetra.savings.shared.model.InterestPaymentPoint;
import com.valbetra.savings.shared.model.SavingsProduct;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Account details for the client portal, built from a loan or savings account
 * and its product.
 * 
 * @see PortalAccountSummary
 */
public class PortalAccountDetails implements Serializable {

    /**
     * Fixed serialVersionUID, so a change in the class layout does not by itself break
     * deserializing instances written earlier.
     */
    private static final long serialVersionUID = 6627781195037572677L;

    private Account account;

    private String productName;

    /**
     * Set only through its setter; both constructors leave it null.
     */
    private String originalAccountName;

    private String originalAccountKey;

    /**
     * Like the original account fields, filled only by its setter.
     */
    private String rescheduledAccountName;

    /**
     * Non-null after construction only when the savings constructor ran; loan-built details leave
     * it null unless the setter is called.
     */
    private BigDecimal interestRate;

    /**
     * The savings constructor fills this from the product's getInterestChargeFrequencyCount, so it
     * holds that count.
     */
    private Integer interestCalculationFrequency;

    private InterestCalculationBalance interestCalculationBalance;

    private InterestPaymentPoint interestPaymentPoint;

    /**
     * Leaves every field null; callers fill the object through the setters.
     */
    public PortalAccountDetails() {

    }

    /**
     * Reads only the loan product's name, so all four interest fields stay null; a null
     * loanProduct throws a NullPointerException here.
     */
    public PortalAccountDetails(final Account loanAccount, final LoanProduct loanProduct) {
        this.account = loanAccount;
        this.productName = loanProduct.getName();
    }

    public PortalAccountDetails(final Account savingsAccount, final SavingsProduct savingsProduct) {
        this.account = savingsAccount;
        this.productName = savingsProduct.getName();

        // The rate is the default taken from the product's interest rate settings through the
        // helper, not a value read from the account itself.
        this.interestRate = InterestProductSettingsUtils.getDefaultInterestRate(savingsProduct.getInterestRateSettings());
        this.interestCalculationFrequency = savingsProduct.getInterestChargeFrequencyCount();
        this.interestPaymentPoint = savingsProduct.getInterestPaymentPoint();
        this.interestCalculationBalance = savingsProduct.getInterestCalculationBalance();

    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setOriginalAccountName(String originalAccountName) {
        this.originalAccountName = originalAccountName;
    }

    public String getOriginalAccountName() {
        return originalAccountName;
    }

    public void setOriginalAccountKey(String originalAccountKey) {
        this.originalAccountKey = originalAccountKey;
    }

    public String getOriginalAccountKey() {
        return originalAccountKey;
    }

    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public void setInterestCalculationFrequency(Integer interestCalculationFrequency) {
        this.interestCalculationFrequency = interestCalculationFrequency;
    }

    public Integer getInterestCalculationFrequency() {
        return interestCalculationFrequency;
    }

    public void setInterestPaymentPoint(InterestPaymentPoint interestPaymentPoint) {
        this.interestPaymentPoint = interestPaymentPoint;
    }

    public InterestPaymentPoint getInterestPaymentPoint() {
        return interestPaymentPoint;
    }

    public void setRescheduledAccountName(String rescheduledAccountName) {
        this.rescheduledAccountName = rescheduledAccountName;
    }

    public String getRescheduledAccountName() {
        return rescheduledAccountName;
    }

    public void setInterestCalculationBalance(InterestCalculationBalance interestCalculationBalance) {
        this.interestCalculationBalance = interestCalculationBalance;
    }

    public InterestCalculationBalance getInterestCalculationBalance() {
        return interestCalculationBalance;
    }

}
