package com.valbetra.accounting.client.presenter;

import com.valbetra.accounting.shared.model.ZeroAmountFilterableDataField;

/**
 * The trial balance report view: its amount columns.
 */
public interface TrialBalanceReportView {

    /**
     * The amount columns of the trial balance, each filterable for zero amounts.
     */
    enum TrialBalanceReportColumns implements ZeroAmountFilterableDataField {
        /**
         * Constant order sets ordinal() and values(), so reordering changes anything that relies
         * on column position.
         */
        OPENING_BALANCE, DEBIT_AMOUNT, CREDIT_AMOUNT, NET_CHANGE, CLOSING_BALANCE
    }
}
