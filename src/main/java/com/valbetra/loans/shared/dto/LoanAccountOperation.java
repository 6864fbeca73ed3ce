package com.valbetra.loans.shared.dto;

import com.valbetra.loans.shared.model.LoanAccountOperationType;

import java.io.Serializable;

/**
 * A request to lock (true) or unlock (false) one operation type on a loan account.
 */
public class LoanAccountOperation implements Serializable {

    private static final long serialVersionUID = 1L;

    private LoanAccountOperationType operationType;

    private boolean lock;

    /**
     * Both values are set only here; nothing in this class changes them after construction.
     */
    public LoanAccountOperation(LoanAccountOperationType operationType, boolean lock) {
        this.operationType = operationType;
        this.lock = lock;
    }
}
