package com.valbetra.loans.shared.model;

import java.io.Serializable;
import java.util.List;

/**
 * The tranches a disbursement pays out: the keys of the tranches disbursed, some or all of them.
 */
public class DisbursementTrancheDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> trancheKeys;

    public DisbursementTrancheDetails() {
    }

    /**
     * Keeps the given list itself, so later changes made by the caller show through
     * getTrancheKeys.
     */
    public DisbursementTrancheDetails(List<String> trancheKeys) {
        this.trancheKeys = trancheKeys;
    }

    public List<String> getTrancheKeys() {
        return trancheKeys;
    }
}
