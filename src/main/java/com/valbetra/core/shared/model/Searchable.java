package com.valbetra.core.shared.model;

/**
 * Items that can appear as search results.
 */
public interface Searchable extends HasIdAndEncodedKey {

	/**
	 * Returns what should be displayed in the search
	 */
	public String getSearchName();
	
	/** Returns whether this is about a custom field or not */
	public boolean isCustomField();
	
}
