package com.valbetra.extensions.shared.model;

/**
 * Enum representing all possible locations where an extension can be located.
 */
public enum ExtensionLocation {

    /**
     *
     * Implies that the extension is displayed only in the extension menu drop-down
     *
     */
    EXTENSION_MENU,

    /**
     *
     * Implies that the extension is displayed in the client view
     *
     */
    CLIENT_VIEW,

    /**
     *
     * Implies that the extension is displayed in the reporting view
     *
     */
    REPORTING_VIEW,

    /**
     *
     * Implies that the extension is displayed in the group view
     *
     */
    GROUP_VIEW,

    /**
     *
     * Implies that the extension is displayed in the loan product view
     *
     */
    LOAN_PRODUCT_VIEW,

    /**
     *
     * Implies that the extension is displayed in the deposit product view
     *
     */
    DEPOSIT_PRODUCT_VIEW,

    /**
     *
     * Implies that the extension is displayed in the loan account view
     *
     */
    LOAN_ACCOUNT_VIEW,

    /**
     *
     * Implies that the extension is displayed in the deposit account view
     *
     */
    DEPOSIT_ACCOUNT_VIEW,

    /**
     *
     * Implies that the extension is displayed in the line of credit view
     *
     */
    LINE_OF_CREDIT_VIEW,

    /**
     *
     * Implies that the extension is displayed in the centre view
     *
     */
    CENTRE_VIEW,

    /**
     *
     * Implies that the extension is displayed in the branch view
     *
     */
    BRANCH_VIEW,

    /**
     *
     * Implies that the extension is displayed in the user view
     *
     */
    USER_VIEW
}
