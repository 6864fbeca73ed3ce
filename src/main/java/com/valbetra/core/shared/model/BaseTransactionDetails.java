package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * Base class of the details given with a transaction request (repayment, disbursement, deposit,
 * transfer, pay off).
 */
public abstract class BaseTransactionDetails implements Serializable {

    /**
     * Changing this value stops earlier serialized forms of this class from deserializing.
     */
    private static final long serialVersionUID = 1L;

}
