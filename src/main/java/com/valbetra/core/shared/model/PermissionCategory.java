package com.valbetra.core.shared.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories built with no argument have a null parent; the indented ones name ADMINISTRATION as
 * their parent, which is what hasCategory and getPermissionsByCategory read.
 */
public enum PermissionCategory implements HasParentPermissionCategory
{
	/**
	 * General permissions are not part of any group
	 */
	GENERAL,
	
	/**
	 * ADMINISTRATION has sub categories
	 */
	ADMINISTRATION, 
		BRANCHES (ADMINISTRATION), 
		CENTRES(ADMINISTRATION), 
		PRODUCTS(ADMINISTRATION),
		CURRENCIES (ADMINISTRATION), 
	
	/**
	 * PERMISSION CATEGORIES
	 */
	COMMUNICATION_TEMPLATES,	
	CLIENTS,
	GROUPS,
	LINES_OF_CREDIT,
	LOAN_ACCOUNTS,
	SAVINGS_ACCOUNTS,
	CARDS,
	AUTHORIZATION_HOLDS,
	DOCUMENTS,
	TASKS,
	REPORTING,
	ACCOUNTING,
	TELLERING,
	INVESTOR_FUNDS,
	/**
	 * Has no sub categories
	 */
	USERS (ADMINISTRATION)
	;
	
	/**
	 * List of categories accessible through API requests
	 */
	public static final PermissionCategory[] API_PERMISSION_CATEGORIES = {
			GENERAL,
			ADMINISTRATION,
			COMMUNICATION_TEMPLATES,
			PRODUCTS,
			CLIENTS,
			GROUPS,
			LINES_OF_CREDIT,
			LOAN_ACCOUNTS,
			SAVINGS_ACCOUNTS,
			CARDS,			
			AUTHORIZATION_HOLDS,
			DOCUMENTS,
			TASKS,
			REPORTING,
			ACCOUNTING,			
			INVESTOR_FUNDS,
			CURRENCIES,
			USERS
	};
	
	
	/**
	 * Null for top-level categories; getCategory passes that null straight back.
	 */
	private final PermissionCategory category;
	
	PermissionCategory() {
		this(null);
	}
	PermissionCategory(PermissionCategory category) {
		this.category = category;
	}
	
	
	// $hide<UnitTest>$
	/**
	 * Utility method for checking if any permission category has this one as its parent
	 * 
	 * @return boolean
	 */
	public boolean hasCategory()
	{
		// Scans every constant on each call, so a new child only needs its constructor argument.
		for (PermissionCategory category : PermissionCategory.values()) {
			if (category.getParentPermissionCategory() == this) {
				return true;
			}
		}
		return false;
	}	
	
	// $hide<UnitTest>$
	/**
	 * Util method for getting the stored category of a category
	 * 
	 * @return PermissionsCategory
	 */
	public static PermissionCategory getCategory(PermissionCategory category)
	{
		// Throws NullPointerException when passed null, not just when the parent is missing.
		return category.category;
	}

	/**
	 * Gets the parent category for this permission category
	 * @see com.valbetra.core.shared.model.HasParentPermissionCategory#getParentPermissionCategory()
	 */
	@Override
	public PermissionCategory getParentPermissionCategory() {
		return category;
	}
	
	/**
	 * Returns the list of sub categories belonging to the given category.
	 * 
	 * @return list of PermissionCategory objects
	 */
	public static List<PermissionCategory> getPermissionsByCategory(PermissionCategory category) {
		List<PermissionCategory> values = new ArrayList<PermissionCategory>();
		PermissionCategory[] activeValues = PermissionCategory.values();
		for (PermissionCategory subCategory : activeValues) {
			// The null check keeps a null argument from matching every top-level category, so
			// getPermissionsByCategory(null) returns an empty list.
			if (subCategory.category != null && subCategory.category == category) {
				values.add(subCategory);
			}
		}
		return values;
	}

	@Override
	public boolean isPermissionCategory() {
		return true;
	}
}
