package com.valbetra.core.shared.model;

import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.core.shared.model.CustomFieldLink.LinkType;

public enum CustomFieldType {
    CLIENT_INFO(LinkType.CLIENT_ROLE),
    GROUP_INFO(LinkType.CLIENT_ROLE),
    LINE_OF_CREDIT,
    LOAN_ACCOUNT_INFO(LinkType.PRODUCT),
    GUARANTOR_INFO,
    ASSET_INFO,
    SAVINGS_ACCOUNT_INFO(LinkType.PRODUCT),
    TRANSACTION_CHANNEL_INFO(LinkType.CHANNEL),
    BRANCH_INFO, CENTRE_INFO, USER_INFO;

    /**
     * Constants without a link type keep null here, and canHaveLinks returns false for them.
     */
    LinkType linkType = null;


    CustomFieldType() {}

    /**
     * Constructor that allows the external association of a custom field to a linked entity type
     * 
     * @param linkType
     */
    CustomFieldType(final LinkType linkType) {
        this.linkType = linkType;
    }

    public LinkType getLinkedEntityType() {
        return linkType;
    }


    public boolean hasProductTypeLinks() {
        return linkType == LinkType.PRODUCT;
    }


    public boolean hasClientRolesLinks() {
        return linkType == LinkType.CLIENT_ROLE;
    }


    public boolean hasChannelsLinks() {
        return linkType == LinkType.CHANNEL;
    }

    public boolean canHaveLinks() {
        return linkType != null;
    }

    /**
     * Checks if the custom field type has only one custom field set which is associated by default
     * 
     * @return
     */
    public boolean hasOnlyOneDefaultCustomFieldSet() {
        // Only the two guaranty-related types are limited to a single default set.
        return this == ASSET_INFO || this == GUARANTOR_INFO;
    }

    /**
     * Gets the custom field type associated to the given guaranty type received as parameter
     * 
     * @param guarantyType
     *            The guaranty type.
     * 
     * @return <code>ASSET_INFO</code> for <code>ASSET</code>,
     *         <code>GUARANTOR_INFO</code> for <code>GUARANTOR</code>,
     *         <code>null</code> otherwise
     */
    public static CustomFieldType getCustomFieldType(final Guaranty.SecurityType guarantyType) {
        // A null guarantyType throws a NullPointerException in the switch. Any type other than
        // ASSET or GUARANTOR returns null.
        switch (guarantyType) {

        case ASSET:
            return ASSET_INFO;

        case GUARANTOR:
            return GUARANTOR_INFO;

        default:
            return null;
        }
    }

    public static boolean isTransactionChannel(CustomFieldType type) {
        return type == TRANSACTION_CHANNEL_INFO;
    }

}
