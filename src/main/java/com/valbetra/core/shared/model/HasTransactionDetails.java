/*
 * Lets a serializable type hold transaction details through a setter and matching getter.
 */
package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;

import java.io.Serializable;

public interface HasTransactionDetails extends Serializable {

    void setTransactionDetails(TransactionDetails details);

    TransactionDetails getTransactionDetails();
}
