package com.valbetra.loans.shared.rpc.exception;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Thrown when the branches a product is made available in are not a valid choice.
 */
public class ProductBranchAssociationException extends Exception implements IsSerializable {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        /**
         * An empty branch list is accepted only when the product is available in all branches.
         */
        EMPTY_BRANCHES_LIST_AND_ALL_BRANCHES_IS_FALSE,
        DUPLICATES_IN_THE_BRANCHES_LIST
    }

    private Reason reason;

    public ProductBranchAssociationException() {
    }

    public ProductBranchAssociationException(Reason reason) {
        super(reason.name());
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
