package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * Entries kept in an ordered list under a parent and marked for deletion rather than removed at
 * once.
 */
public interface SortedListEntry extends Serializable
{
	public Integer getIndexInList();
	
	public void setIndexInList(Integer indexInList);
	
	/**
	 * Boolean wrapper, so callers must handle null.
	 */
	public Boolean isToBeDeleted();
	
	public void setToBeDeleted(Boolean isToBeDeleted);
	
	public String getParentKey();
	
	public void setParentKey(String parentKey);
	
	public String getEncodedKey();
}
