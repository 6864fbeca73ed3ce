/*
 * Mutable client-side holder for one payment plan row: its key, its index in the screen's list,
 * the first and last instalment positions it covers, and the payment amount. Every field is a
 * boxed value or an object with a plain getter and setter, so any of them may be null. Nothing
 * checks that the starting position does not exceed the ending one.
 */
package com.valbetra.loans.client.view.widget.model;

import com.valbetra.core.shared.model.Money;

/**
 * One row of the payment plan as the screen edits it: the instalment positions it covers and the
 * amount paid on each of them.
 */
public class PeriodicPaymentViewModel {

    private String encodedKey;

    /**
     * The row's place in the screen's list, which is separate from the instalment positions it
     * covers.
     */
    private Integer indexInList;

    private Integer startingInstallmentPosition;

    private Integer endingInstallmentPosition;

    private Money pmtAmount;

    public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public Integer getIndexInList() {
        return indexInList;
    }

    public void setIndexInList(Integer indexInList) {
        this.indexInList = indexInList;
    }

    public Integer getStartingInstallmentPosition() {
        return startingInstallmentPosition;
    }

    public void setStartingInstallmentPosition(Integer startingInstallmentPosition) {
        this.startingInstallmentPosition = startingInstallmentPosition;
    }

    public Integer getEndingInstallmentPosition() {
        return endingInstallmentPosition;
    }

    public void setEndingInstallmentPosition(Integer endingInstallmentPosition) {
        this.endingInstallmentPosition = endingInstallmentPosition;
    }

    public Money getPmtAmount() {
        return pmtAmount;
    }

    public void setPmtAmount(Money pmtAmount) {
        this.pmtAmount = pmtAmount;
    }
}
