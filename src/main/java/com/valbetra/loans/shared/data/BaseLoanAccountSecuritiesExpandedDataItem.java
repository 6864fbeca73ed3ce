package com.valbetra.loans.shared.data;

import java.io.Serializable;

/**
 * Base of the data items that list the securities (guarantors, assets) of a loan account.
 */
public abstract class BaseLoanAccountSecuritiesExpandedDataItem implements Serializable {

    /**
     * The fixed serial version must stay as it is so that items serialized earlier can still be
     * read.
     */
    private static final long serialVersionUID = 1L;
}
