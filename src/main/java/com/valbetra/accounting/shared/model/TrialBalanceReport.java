package com.valbetra.accounting.shared.model;

import com.valbetra.accounting.shared.model.dataitem.TrialBalanceAccountingReportItem;
import com.valbetra.background.shared.task.result.IsBackgroundTaskResultContent;
import com.valbetra.core.shared.helper.ImmutableCollectionUtils;

import java.util.Collections;
import java.util.List;

/**
 * Model object for TrialBalance Report.
 * 
 * The trial balance is a bookkeeping worksheet in which the balances of all ledgers are compiled
 * into debit and credit column totals that are equal. A trial balance is a list of all general
 * ledger accounts and their balances.
 */
public class TrialBalanceReport implements IsBackgroundTaskResultContent {

    private static final long serialVersionUID = 5327121650490800314L;
    /**
     * Defaults to an empty list so a report built with the no-argument constructor still has a
     * list to return.
     */
    private List<TrialBalanceAccountingReportItem> trialBalances = Collections.emptyList();
 
     
    public TrialBalanceReport() {
        
    }
    
    public TrialBalanceReport(final List<TrialBalanceAccountingReportItem> trialBalances) {
        // The given list is kept as is; changes the caller makes later show up in
        // getTrialBalances.
        this.trialBalances = trialBalances;
    }
    
    /**
     * @return the trialBalances
     */
    public List<TrialBalanceAccountingReportItem> getTrialBalances() {
        // Callers get the list from the immutable-list helper and should not try to change the
        // report through it.
        return ImmutableCollectionUtils.getImmutableList(this.trialBalances);
        
    }
    
}
