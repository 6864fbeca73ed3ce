/*
 * Holds a trial balance report as a list of report items plus a debit total and a credit total.
 * Unlike a report that derives its totals, this class stores whatever totals it is given.
 * Replacing or editing the list does not change totalDebit or totalCredit, so callers must keep
 * them in step.
 */
package com.valbetra.accounting.shared.model;

import com.valbetra.accounting.shared.model.dataitem.AccountingReportItem;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrialBalanceReport implements Serializable {

    private static final long       serialVersionUID = 5327121650490800314L;
    
    List<AccountingReportItem> trialBalances;
    
    Money totalDebit;
    
    Money totalCredit;
    
    /**
     * Package-private; it starts with an empty list and leaves both totals null until they are
     * set.
     */
    TrialBalanceReport(){
        this.trialBalances = new ArrayList<AccountingReportItem>();
    }

    public TrialBalanceReport(List<AccountingReportItem> trialBalances, Money totalDebit, Money totalCredit) {
        this.trialBalances = trialBalances;
        this.totalDebit = totalDebit;
        this.totalCredit = totalCredit;
    }

    public List<AccountingReportItem> getTrialBalances() {
        return trialBalances;
    }

    public void setTrialBalances(List<AccountingReportItem> trialBalances) {
        this.trialBalances = trialBalances;
    }

    public Money getTotalDebit() {
        return totalDebit;
    }

    public void setTotalDebit(Money totalDebit) {
        this.totalDebit = totalDebit;
    }

    public Money getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(Money totalCredit) {
        this.totalCredit = totalCredit;
    }

}
