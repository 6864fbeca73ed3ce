/*
 * Holds search metadata in six list fields: one list of filter elements and five lists of filter
 * selections, for clients, groups, loans, savings and transactions. Each field has only a plain
 * getter and setter, with no validation, defaults or derived values.
 */
package com.valbetra.api.server.service.info.model;

import java.util.List;

public class SearchInfo {

    /**
     * Stays null until setFilterElements is called, because no constructor or initializer assigns
     * it. The same holds for the five selection lists.
     */
    private List<SearchInfoFilterElement> filterElements;

    /**
     * The five selection lists share one element type and differ only in which field holds them.
     */
    private List<SearchInfoFilterSelection> clientFilterSelections;

    private List<SearchInfoFilterSelection> groupFilterSelections;

    private List<SearchInfoFilterSelection> loanFilterSelections;

    private List<SearchInfoFilterSelection> savingsFilterSelections;

    private List<SearchInfoFilterSelection> transactionFilterSelections;

    public List<SearchInfoFilterElement> getFilterElements() {
        return filterElements;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter. Null is accepted.
     */
    public void setFilterElements(final List<SearchInfoFilterElement> filterElements) {
        this.filterElements = filterElements;
    }

    public List<SearchInfoFilterSelection> getClientFilterSelections() {
        return clientFilterSelections;
    }

    public void setClientFilterSelections(final List<SearchInfoFilterSelection> clientFilterSelections) {
        this.clientFilterSelections = clientFilterSelections;
    }

    public List<SearchInfoFilterSelection> getGroupFilterSelections() {
        return groupFilterSelections;
    }

    public void setGroupFilterSelections(final List<SearchInfoFilterSelection> groupFilterSelections) {
        this.groupFilterSelections = groupFilterSelections;
    }

    public List<SearchInfoFilterSelection> getLoanFilterSelections() {
        return loanFilterSelections;
    }

    public void setLoanFilterSelections(final List<SearchInfoFilterSelection> loanFilterSelections) {
        this.loanFilterSelections = loanFilterSelections;
    }

    public List<SearchInfoFilterSelection> getSavingsFilterSelections() {
        return savingsFilterSelections;
    }

    public void setSavingsFilterSelections(final List<SearchInfoFilterSelection> savingsFilterSelections) {
        this.savingsFilterSelections = savingsFilterSelections;
    }

    public List<SearchInfoFilterSelection> getTransactionFilterSelections() {
        return transactionFilterSelections;
    }

    /**
     * Like the other setters, replaces the whole list rather than merging into it.
     */
    public void setTransactionFilterSelections(final List<SearchInfoFilterSelection> transactionFilterSelections) {
        this.transactionFilterSelections = transactionFilterSelections;
    }
}
