/*
 * Mutable holder that ties a loan transaction to the repayment instalment it affects, together
 * with a principal amount. All three values come in through the constructor and can later be
 * replaced through setters; nothing is checked or derived.
 */
package com.valbetra.accountsecurity.server.model;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.Repayment;

/**
 * Model class to hold the {@link Repayment Instalment} affected by a transaction.
 */
public class AffectedInstalmentDetails {

    private Money principal;
    private LoanTransaction transaction;
    private Repayment instalment;

    public AffectedInstalmentDetails(Money principal, LoanTransaction transaction, Repayment instalment) {
        this.principal = principal;
        this.transaction = transaction;
        this.instalment = instalment;
    }

    public Money getPrincipal() {
        return principal;
    }

    public void setPrincipal(Money principal) {
        this.principal = principal;
    }

    public LoanTransaction getTransaction() {
        return transaction;
    }

    public void setTransaction(LoanTransaction transaction) {
        this.transaction = transaction;
    }

    public Repayment getInstalment() {
        return instalment;
    }

    public void setInstalment(Repayment instalment) {
        this.instalment = instalment;
    }

    @Override
    public String toString() {
        // Reads the transaction's entry date and the instalment's due date, so both must be
        // non-null when this is called; principal is printed through its own toString and may be
        // null.
        return "AffectedInstalmentDetails{" +
                "principal=" + principal +
                ", transaction entry date =" + transaction.getEntryDate() +
                ", instalment due date =" + instalment.getDueDate() +
                '}';
    }
}
