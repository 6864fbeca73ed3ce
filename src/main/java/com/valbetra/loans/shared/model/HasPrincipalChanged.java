package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;

import java.util.Date;

/**
 * Something that changes a loan's principal (a tranche, a transaction), by an amount, on a date.
 */
public interface HasPrincipalChanged {

    /**
     * The key of the tranche or transaction itself, which keeps two changes on the same date
     * apart.
     */
    String getEncodedKey();

    /**
     * @return the amount the principal changes by
     */
    Money getPrincipalChanged();

    Date getEntryDate();

    Date getCreationDate();

    IndexRate getIndexInterestRate();

    /**
     * @return whether the change already took effect
     */
    boolean wasActivated();
}
