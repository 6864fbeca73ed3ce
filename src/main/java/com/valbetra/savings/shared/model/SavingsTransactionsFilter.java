/*
 * BaseFilter that also holds a list of savings transaction types, set through setTypes; the list
 * is kept as passed, not copied.
 */
package com.valbetra.savings.shared.model;

import com.valbetra.core.shared.model.BaseFilter;

import java.io.Serializable;
import java.util.List;

/**
 * Filters savings transactions by their types.
 */
public class SavingsTransactionsFilter extends BaseFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<SavingsTransactionType> types;

    public void setTypes(List<SavingsTransactionType> types) {
        this.types = types;
    }
}
