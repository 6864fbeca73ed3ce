package com.valbetra.accountsecurity.shared.rpc.model;

import java.io.Serializable;
import java.util.List;

/**
 * Input for selling a loan fraction.
 */
public class SellLoanFractionInput implements Serializable
{
    /**
     * Fields are set only through the Builder, since every setter is private.
     */
    private static final long serialVersionUID = -86768700588808451L;

    private String investorFundKey;
    private String fundedLoanAccountKey;
    private String sellerSavingAccountKey;
    private List<LoanFractionPurchase> purchases;

    /**
     * Use {@link Builder} to create objects of this class.
     */
    private SellLoanFractionInput()
    {
    }

    /**
     * @return the investorFundKey
     */
    public String getInvestorFundKey()
    {
        return investorFundKey;
    }

    /**
     * Private because this field is set through {@link Builder#withInvestorFundKey(String)} method
     * 
     * @param investorFundKey the investorFundKey to set
     */
    private void setInvestorFundKey(String investorFundKey)
    {
        this.investorFundKey = investorFundKey;
    }

    /**
     * @return the fundedLoanAccountKey
     */
    public String getFundedLoanAccountKey()
    {
        return fundedLoanAccountKey;
    }

    /**
     * Private because this field is set through {@link Builder#withFundedAccountKey(String)} method
     * 
     * @param fundedLoanAccountKey the fundedLoanAccountKey to set
     */
    private void setFundedLoanAccountKey(String fundedLoanAccountKey)
    {
        this.fundedLoanAccountKey = fundedLoanAccountKey;
    }

    /**
     * @return the sellerSavingAccountKey
     */
    public String getSellerSavingAccountKey()
    {
        return sellerSavingAccountKey;
    }

    /**
     * Private because this field is set through {@link Builder#withSellerSavingAccountKey(String)} method
     * 
     * @param sellerSavingAccountKey the sellerSavingAccountKey to set
     */
    private void setSellerSavingAccountKey(String sellerSavingAccountKey)
    {
        this.sellerSavingAccountKey = sellerSavingAccountKey;
    }

    /**
     * @return the purchases
     */
    public List<LoanFractionPurchase> getPurchases()
    {
        // Returns the list given to the builder as it is, so callers share it with whoever built
        // the input.
        return purchases;
    }

    /**
     * @param purchases the purchases to set
     */
    private void setPurchases(List<LoanFractionPurchase> purchases)
    {
        this.purchases = purchases;
    }

    /**
     * Each call to build returns the same instance, so using the builder again after build changes
     * objects already returned.
     */
    public static class Builder
    {
        /**
         * Fields that are never set stay null; build checks nothing.
         */
        private SellLoanFractionInput input = new SellLoanFractionInput();

        public Builder withInvestorFundKey(String investorFundKey)
        {
            input.setInvestorFundKey(investorFundKey);
            return this;
        }

        /**
         * Sets fundedLoanAccountKey despite the shorter method name.
         */
        public Builder withFundedAccountKey(String fundedAccountKey)
        {
            input.setFundedLoanAccountKey(fundedAccountKey);
            return this;
        }

        public Builder withSellerSavingAccountKey(String sellerSavingAccountKey)
        {
            input.setSellerSavingAccountKey(sellerSavingAccountKey);
            return this;
        }

        /**
         * A null or empty list is accepted as it is.
         */
        public Builder withPurchases(List<LoanFractionPurchase> purchases)
        {
            input.setPurchases(purchases);
            return this;
        }

        public SellLoanFractionInput build()
        {
            return input;
        }
    }

}
