/*
 * Maps a purchase view model and its selected security into a new LoanFractionPurchase, one fresh
 * object per call.
 */
package com.valbetra.accountsecurity.shared.rpc.model;

import com.valbetra.accountsecurity.client.presenter.guarantees.FundsPurchaseViewModel;
import com.valbetra.accountsecurity.shared.model.BaseSecurity;
import com.valbetra.core.shared.model.Money;

public class LoanFractionPurchaseMapper
{
    public LoanFractionPurchase toLoanFractionPurchase(final FundsPurchaseViewModel fundsPurchaseViewModel)
    {
        LoanFractionPurchase purchase = new LoanFractionPurchase();

        final BaseSecurity sourceSecurity = fundsPurchaseViewModel.getSecurity();
        // The security's savings account key becomes the funding key, which LoanFractionPurchase
        // also returns as its account key.
        purchase.setFundingAccountKey(sourceSecurity.getSavingsAccountKey());
        purchase.setFractionAmount(sourceSecurity.getAmount());
        purchase.setFractionPrice(Money.from(fundsPurchaseViewModel.getPrice()));

        return purchase;
    }
}
