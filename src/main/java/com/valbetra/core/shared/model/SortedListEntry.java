/*
 * Abstract serializable contract for list entries that carry a position index, a to-be-deleted
 * flag, a parent key and an encoded key; subclasses hold the state.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

public abstract class SortedListEntry implements Serializable
{
	public abstract Integer getIndexInList();
	
	public abstract void setIndexInList(Integer indexInList);
	
	public abstract Boolean isToBeDeleted();
	
	public abstract void setToBeDeleted(Boolean isToBeDeleted);
	
	public abstract String getParentKey();
	
	public abstract void setParentKey(String parentKey);
	
	public abstract String getEncodedKey();
}
