package com.valbetra.clients.shared.model;

import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.accountsecurity.shared.model.InvestorFundState;
import com.valbetra.clients.shared.helper.FundedLoanAccountSummaryUtils;
import com.valbetra.core.client.view.widget.cell.HybridCellProvider;
import com.valbetra.core.client.view.widget.model.HybridCellRenderable;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The FundedLoanAccountSummary class for the client loans.
 *
 *
 */
public class FundedLoanAccountSummary extends BaseSecuredLoanAccountSummary implements HybridCellRenderable {

    /**
     * Same value as the base class and the other subclasses.
     */
    private static final long serialVersionUID = 156406286895348897L;

    /** the state of this Investor's security */
    private InvestorFundState state;

    /** the remaining amount */
    private Money remainingAmount;

    /** the share investmentPercentage */
    private BigDecimal shareInvestmentPercentage;

    /** the interest earned */
    private Money interestEarned;

    /** the currency of the funding account */
    String fundingAccountCurrencyCode;

    /** the valid from date of the model */
    private Date validFrom;

    /**
     * Return the InvestorFundState.
     *
     * @return the state of this Investor
     */
    public InvestorFundState getState() {
        return state;
    }

    /**
     * Sets the state of this Investor.
     *
     * @param state
     *            the state to set
     */
    private void setState(final InvestorFundState state) {
        this.state = state;
    }

    /**
     * Returns the remaining amount.
     *
     * @return the remainingAmount
     */
    public Money getRemainingAmount() {
        return remainingAmount;
    }

    /**
     * Sets the remaining amount.
     *
     * @param remainingAmount
     *            the remainingAmount to set
     */
    private void setRemainingAmount(final Money remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    /**
     * Returns the interest earned.
     *
     * @return the interestEarned
     */
    public Money getInterestEarned() {
        return interestEarned;
    }

    /**
     * Sets the interest earned.
     *
     * @param interestEarned
     *            the interestEarned to set
     */
    private void setInterestEarned(final Money interestEarned) {
        this.interestEarned = interestEarned;
    }

    /**
     * Returns the fundingAccountCurrencyCode.
     *
     * @return the fundingAccountCurrencyCode
     */
    public String getFundingAccountCurrencyCode() {
        return fundingAccountCurrencyCode;
    }

    /**
     * Sets the fundingAccountCurrencyCode.
     *
     * @param fundingAccountCurrencyCode
     *            the fundingAccountCurrencyCode to set
     */
    private void setFundingAccountCurrencyCode(String fundingAccountCurrencyCode) {
        this.fundingAccountCurrencyCode = fundingAccountCurrencyCode;
    }

    /**
     * @return the valid from date
     */
    public Date getValidFrom() {
        return validFrom;
    }

    /**
     * @param validFrom
     *            the validFrom to set
     */
    private void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * @return the shareInvestmentPercentage
     */
    public BigDecimal getShareInvestmentPercentage() {
        return shareInvestmentPercentage;
    }

    /**
     * @param shareInvestmentPercentage
     *            the shareInvestmentPercentage to set
     */
    private void setShareInvestmentPercentage(BigDecimal shareInvestmentPercentage) {
        this.shareInvestmentPercentage = shareInvestmentPercentage;
    }

    @Override
    public Guaranty.SecurityType getGuarantyType() {
        return Guaranty.SecurityType.INVESTOR;
    }

    /**
     * The Builder for the {@link FundedLoanAccountSummary}
     */
    public static class Builder extends BaseSecuredLoanAccountSummary.Builder<FundedLoanAccountSummary> {

        @Override
        protected FundedLoanAccountSummary createBuiltInstance() {
            return new FundedLoanAccountSummary();
        }

        /**
         * The summary is the FundedLoanAccountSummary that createBuiltInstance returns. These
         * methods return this type, so subtype calls should come before base with methods in a
         * chain.
         */
        public FundedLoanAccountSummary.Builder withState(final InvestorFundState state) {
            summary.setState(state);
            return this;
        }

        /**
         * The parameter name differs, but it sets the remaining amount.
         */
        public FundedLoanAccountSummary.Builder withRemainingAmount(final Money securityCurrentAmount) {
            summary.setRemainingAmount(securityCurrentAmount);
            return this;
        }

        public FundedLoanAccountSummary.Builder withInterestEarned(final Money interestEarned) {
            summary.setInterestEarned(interestEarned);
            return this;
        }

        public FundedLoanAccountSummary.Builder withFundingAccountCurrencyCode(final String fundingAccountCurrencyCode) {
            summary.setFundingAccountCurrencyCode(fundingAccountCurrencyCode);
            return this;
        }

        public FundedLoanAccountSummary.Builder withValidFrom(final Date validFrom) {
            summary.setValidFrom(validFrom);
            return this;
        }

        public FundedLoanAccountSummary.Builder withShareInvestmentPercentage(final BigDecimal shareInvestmentPercentage) {
            summary.setShareInvestmentPercentage(shareInvestmentPercentage);
            return this;
        }
    }

    /**
     * Shown as a button only when canSell allows it, which depends on the current user's
     * permissions, so the result can change per user.
     */
    public HybridCellProvider.CellType getCellType() {

        if (FundedLoanAccountSummaryUtils.canSell(this)) {
            return HybridCellProvider.CellType.BUTTON;
        }

        return HybridCellProvider.CellType.TEXT;
    }

}
