package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;

import java.util.Date;

/**
 * Something that changes a loan's principal on a date, such as a disbursed tranche or a
 * transaction, and the index interest rate that applies from then on, if any.
 */
public interface HasPrincipalChanged {

    String getEncodedKey();

    /**
     * @return the amount by which the principal changes
     */
    Money getPrincipalChanged();

    /**
     * @return the date on which the principal changes
     */
    Date getEntryDate();

    Date getCreationDate();

    /**
     * @return the index interest rate that applies from the change on, or null
     */
    IndexRate getIndexInterestRate();

    /**
     * @return whether the change has taken place
     */
    boolean wasActivated();
}
