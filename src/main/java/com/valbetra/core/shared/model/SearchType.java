/*
 * Lists the kinds of searchable entities, each tied to a DataItemType, or to null for the two
 * custom-field kinds. The filter checks read this mapping: branch filtering is allowed for every
 * kind except GL_ACCOUNT, and assigned-user filtering defers to DataItemsAssignmentsHelper.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.DataItemsAssignmentsHelper;

import java.util.ArrayList;
import java.util.List;

public enum SearchType {

	CLIENT (DataItemType.CLIENT),
	GROUP (DataItemType.GROUP),
	LOAN_ACCOUNT (DataItemType.LOANS),
	SAVINGS_ACCOUNT (DataItemType.SAVINGS),
	USER (DataItemType.USER),	
	BRANCH (DataItemType.BRANCH),
	CENTRE (DataItemType.CENTRE),
	/**
	 * Shares the USER data item type, so it gives the same assigned-user filtering answer as USER.
	 */
	CREDIT_OFFICER (DataItemType.USER),
	GL_ACCOUNT(DataItemType.JOURNAL_ENTRY),
	LINE_OF_CREDIT(DataItemType.LINE_OF_CREDIT),
	
	/**
	 * We use this when the selection is for a search in a custom field item.
	 * 
	 * In this case there is not a real object that should be created
	 */
	CUSTOM_FIELD_SELECTION (null),
	FILTER_CUSTOM_FIELD_SELECTION (null);
	
	DataItemType dataItemType;
	
	SearchType(DataItemType dataItemType){
		this.dataItemType = dataItemType;
	}
	
	private DataItemType getAssociatedDataItemType(){
		return dataItemType;
	}
	

	/**
	 * Returns a new mutable list of all constants in declaration order, without GL_ACCOUNT.
	 */
	public static List<SearchType> genericSearchTypeValues() {
		List<SearchType> values = new ArrayList<SearchType>();
		for (SearchType searchType : SearchType.values()) {
			values.add(searchType);
		}
		values.remove(SearchType.GL_ACCOUNT);
		return values;
	}
	
	public boolean isBranchFilterable(){
		return this != GL_ACCOUNT;
	}
	
	public boolean isAssignedUserFilterable(){
		// The custom-field kinds have no data item type and return false before the helper is
		// called; LINE_OF_CREDIT is allowed whatever the helper answers.
		if (getAssociatedDataItemType()==null){
			return false;
		}
		return DataItemsAssignmentsHelper.hasUserAssignment(getAssociatedDataItemType())
				|| this == LINE_OF_CREDIT;
	}
	
	public boolean isCustomFieldSelection(){
		return this == SearchType.CUSTOM_FIELD_SELECTION 
				|| this == SearchType.FILTER_CUSTOM_FIELD_SELECTION;
	}
}
