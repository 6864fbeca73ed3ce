package com.valbetra.loans.shared.dto;

import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * A loan tranche as screens and API calls send it: its key (null for a new tranche), amount,
 * expected disbursement date, the transaction that disbursed it and its position.
 */
public class LoanTrancheDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String encodedKey;

    private Money amount;

    /**
     * Holds only the expected date; the actual disbursement is found through
     * disbursementTransactionKey.
     */
    private DateDTO expectedDisbursementDate;

    private String disbursementTransactionKey;

    /**
     * A boxed Integer, so null means no position has been set, as opposed to position 0.
     */
    private Integer index;

    public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public DateDTO getExpectedDisbursementDate() {
        return expectedDisbursementDate;
    }

    public void setExpectedDisbursementDate(DateDTO expectedDisbursementDate) {
        this.expectedDisbursementDate = expectedDisbursementDate;
    }

    public String getDisbursementTransactionKey() {
        return disbursementTransactionKey;
    }

    public void setDisbursementTransactionKey(String disbursementTransactionKey) {
        this.disbursementTransactionKey = disbursementTransactionKey;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
