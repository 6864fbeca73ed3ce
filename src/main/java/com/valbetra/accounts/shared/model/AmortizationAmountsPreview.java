package com.valbetra.accounts.shared.model;

import java.io.Serializable;
import java.util.List;

/**
 *  This class will hold the possible amortisations for a given payment (actual and future due installments).
 */
public class AmortizationAmountsPreview implements Serializable {
    private static final long serialVersionUID = -7750363446050993535L;

    /**
     * Both fields stay null until set. setAmounts keeps the caller's list itself, so later changes
     * to that list show through getAmounts.
     */
    private HasAmountAmortized parent;
    private List<AmortizationAmount> amounts;

    public List<AmortizationAmount> getAmounts() {
        return amounts;
    }

    public void setAmounts(List<AmortizationAmount> amounts) {
        this.amounts = amounts;
    }

    public HasAmountAmortized getParent() {
        return parent;
    }

    public void setParent(HasAmountAmortized parent) {
        this.parent = parent;
    }


}
