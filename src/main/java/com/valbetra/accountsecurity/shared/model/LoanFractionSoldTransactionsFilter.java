package com.valbetra.accountsecurity.shared.model;

import com.google.common.collect.Lists;
import com.valbetra.savings.shared.model.SavingsTransactionType;
import com.valbetra.savings.shared.model.SavingsTransactionsFilter;

import java.util.List;

/**
 * This extension of {@link SavingsTransactionsFilter} is used to fetch only savings transactions of type
 * {@link SavingsTransactionType#LOAN_FRACTION_SOLD}.
 * 
 */
public class LoanFractionSoldTransactionsFilter extends SavingsTransactionsFilter
{

    /**
     * Only ever set, never read in this class.
     */
    private List<InvestorFund> investorFunds;

    /**
     * Every instance starts restricted to LOAN_FRACTION_SOLD; calling setTypes afterwards replaces
     * that restriction.
     */
    public LoanFractionSoldTransactionsFilter()
    {
        // A mutable list is passed so that later code may add to or replace the types.
        setTypes(Lists.newArrayList(SavingsTransactionType.LOAN_FRACTION_SOLD));
    }

    /**
     * The list is kept as given, so changes made to it by the caller show through here.
     */
    public void setInvestorFunds(List<InvestorFund> investorFunds)
    {
        this.investorFunds = investorFunds;
    }

}
