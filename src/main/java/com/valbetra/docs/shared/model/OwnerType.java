package com.valbetra.docs.shared.model;

import com.valbetra.extensions.shared.model.ExtensionLocation;

/**
 * Each owner type optionally maps to the extension view location where it appears.
 */
public enum OwnerType {

    /**
     * Client type
     */
    CLIENT(ExtensionLocation.CLIENT_VIEW),

    /**
     * Group type
     */
    GROUP(ExtensionLocation.GROUP_VIEW),

    /**
     * Loan product type
     */
    LOAN_PRODUCT(ExtensionLocation.LOAN_PRODUCT_VIEW),

    /**
     * Savings product type
     */
    SAVINGS_PRODUCT(ExtensionLocation.DEPOSIT_PRODUCT_VIEW),

    /**
     * Centre type
     */
    CENTRE(ExtensionLocation.CENTRE_VIEW),

    /**
     * Branch type
     */
    BRANCH(ExtensionLocation.BRANCH_VIEW),

    /**
     * User type
     */
    USER(ExtensionLocation.USER_VIEW),

    /**
     * Loan account type
     */
    LOAN_ACCOUNT(ExtensionLocation.LOAN_ACCOUNT_VIEW),

    /**
     * Deposit account type
     */
    DEPOSIT_ACCOUNT(ExtensionLocation.DEPOSIT_ACCOUNT_VIEW),

    /**
     * ID document type
     */
    ID_DOCUMENT,

    /**
     * LINE of CREDIT Account type
     */
    LINE_OF_CREDIT(ExtensionLocation.LINE_OF_CREDIT_VIEW),

    /**
     * GL journal entry
     */
    GL_JOURNAL_ENTRY
    ;

    /** the extension location mapped to the owner type */
    private ExtensionLocation location = null;

    /**
     * Used by ID_DOCUMENT and GL_JOURNAL_ENTRY, which leave the location null.
     */
    private OwnerType() {
        // nothing to do here
    }

    private OwnerType(final ExtensionLocation location) {
        this.location = location;
    }

    /**
     * Returns null for owner types that have no extension view; callers must handle that case.
     */
    public ExtensionLocation getLocation() {
        return location;
    }
}
