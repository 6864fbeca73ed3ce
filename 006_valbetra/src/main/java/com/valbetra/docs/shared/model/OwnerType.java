package com.valbetra.docs.shared.model;

import com.valbetra.extensions.shared.model.ExtensionLocation;

/**
 * An enumeration of the owner types for documents.
 */
public enum OwnerType
{
    CLIENT(ExtensionLocation.CLIENT_VIEW),
    GROUP(ExtensionLocation.GROUP_VIEW),
    LOAN_PRODUCT(ExtensionLocation.LOAN_PRODUCT_VIEW),
    SAVINGS_PRODUCT(ExtensionLocation.DEPOSIT_PRODUCT_VIEW),
    CENTRE(ExtensionLocation.CENTRE_VIEW),
    BRANCH(ExtensionLocation.BRANCH_VIEW),
    USER(ExtensionLocation.USER_VIEW),
    LOAN_ACCOUNT(ExtensionLocation.LOAN_ACCOUNT_VIEW),
    /**
     * DEPOSIT_ACCOUNT and ID_DOCUMENT use the no-argument constructor, so getLocation returns null
     * for them; callers must handle a null location.
     */
    DEPOSIT_ACCOUNT,
    ID_DOCUMENT;

    /**
     * Stays null unless the location constructor runs.
     */
    private ExtensionLocation location = null;

    private OwnerType() {
    }

    private OwnerType(ExtensionLocation location) {
        this.location = location;
    }

    /**
     * @return the location within a certain view, where the extension will appear
     */
    public ExtensionLocation getLocation() {
        return location;
    }
}
