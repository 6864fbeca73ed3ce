package com.valbetra.core.shared.model;

/**
 * A definition of possible objects that CustomFieldSets can apply too
 */
public enum CustomFieldType {
	CLIENT_INFO(CustomFieldLink.LinkType.CLIENT_ROLE),
	GROUP_INFO(CustomFieldLink.LinkType.CLIENT_ROLE),
	LOAN_ACCOUNT_INFO(CustomFieldLink.LinkType.PRODUCT),
	GUARANTOR_INFO,
	ASSET_INFO,
	SAVINGS_ACCOUNT_INFO(CustomFieldLink.LinkType.PRODUCT),
	BRANCH_INFO,
	CENTRE_INFO,
	USER_INFO;

    /**
     * Stays null for types declared without a link type, which makes all three link checks below
     * false.
     */
    CustomFieldLink.LinkType linkType = null;

	CustomFieldType() { }

	CustomFieldType(CustomFieldLink.LinkType linkType) {
	    this.linkType = linkType;
	}

	public CustomFieldLink.LinkType getLinkedEntityType() {
	    return linkType;
	}

	public boolean hasProductTypeLinks() {
        return linkType == CustomFieldLink.LinkType.PRODUCT;
    }

	public boolean hasClientRolesLinks(){
	    return linkType == CustomFieldLink.LinkType.CLIENT_ROLE;
	}
    
    public boolean canHaveLinks(){
        return linkType != null;
    }

	/**
	 * @return true if this custom field category has only one default custom field set
	 */
	public boolean hasOnlyOneDefaultCustomFieldSet() {
        // Only ASSET_INFO and GUARANTOR_INFO qualify, independent of the link type.
        return this == CustomFieldType.ASSET_INFO || this == CustomFieldType.GUARANTOR_INFO;
    }
}
