package com.valbetra.accountsecurity.shared.rpc.model;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

import java.io.Serializable;

/**
 * One buyer's share in a sale: which savings account pays, how much of the fraction it takes and
 * at what price.
 */
public class LoanFractionPurchase implements Serializable, HasAccountKey
{

    private static final long serialVersionUID = -8474340842357805802L;

    /** the funding account */
    private String fundingAccountKey;
    private Money fractionAmount;
    private Money fractionPrice;

    /**
     * @return the fundingAccountKey
     */
    public String getFundingAccountKey()
    {
        return fundingAccountKey;
    }

    /**
     * @param fundingAccountKey the fundingAccountKey to set
     */
    public void setFundingAccountKey(String fundingAccountKey)
    {
        this.fundingAccountKey = fundingAccountKey;
    }

    /**
     * @return the fractionAmount
     */
    public Money getFractionAmount()
    {
        return fractionAmount;
    }

    /**
     * @param fractionAmount the fractionAmount to set
     */
    public void setFractionAmount(Money fractionAmount)
    {
        this.fractionAmount = fractionAmount;
    }

    /**
     * @return the fractionPrice
     */
    public Money getFractionPrice()
    {
        return fractionPrice;
    }

    /**
     * @param fractionPrice the fractionPrice to set
     */
    public void setFractionPrice(Money fractionPrice)
    {
        this.fractionPrice = fractionPrice;
    }

    /**
     * The funding account is the key that HasAccountKey checks see; a null funding key yields null
     * here.
     */
    @Override
    public String getAccountKey()
    {
        // Delegates so this key and the funding key can never differ.
        return getFundingAccountKey();
    }
}
