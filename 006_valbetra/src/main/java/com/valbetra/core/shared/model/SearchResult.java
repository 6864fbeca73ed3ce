/*
 * Represents one search hit as a serializable suggestion for GWT's SuggestOracle. It carries the
 * SearchType, the display text, an id and a key. Because the replacement string equals the display
 * string, picking a suggestion inserts exactly the text that was shown.
 */
package com.valbetra.core.shared.model;

import com.google.gwt.user.client.ui.SuggestOracle;

import java.io.Serializable;

public class SearchResult implements Serializable, SuggestOracle.Suggestion {

	private static final long serialVersionUID = -467575635735265970L;

	SearchType selectionType;
	String displayString;
	String selectionID;
	String resultKey;

	public SearchResult(SearchType resultType, String displayString, String resultID, String resultKey) {
		selectionType = resultType;
		this.displayString = displayString;
		this.selectionID = resultID;
		this.resultKey = resultKey;
	}

	/**
	 * Empty constructor for serialization frameworks that create an instance first and fill its
	 * fields afterwards.
	 */
	protected SearchResult() {
	}

	public SearchType getSelectionType() {
		return selectionType;
	}

	public void setSelectionType(SearchType selectionType) {
		this.selectionType = selectionType;
	}

	public String getDisplayString() {
		return displayString;
	}

	public void setDisplayString(String displayString) {
		this.displayString = displayString;
	}

	public String getSelectionID() {
		return selectionID;
	}

	public void setSelectionID(String selectionID) {
		this.selectionID = selectionID;
	}

	/**
	 * Returns the value passed as resultKey in the constructor or setSelectionKey.
	 */
	public String getSelectionKey() {
		return resultKey;
	}

	public void setSelectionKey(String resultKey) {
		this.resultKey = resultKey;
	}

	@Override
	public String getReplacementString() {
		return displayString;
	}

	@Override
	public String toString() {
		// Joins the four fields with commas. selectionType must be non-null here, while the other
		// null fields print as "null".
		return selectionType.toString() + "," + displayString + "," + selectionID + "," + resultKey;
	}

}
