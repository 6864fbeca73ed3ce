/*
 * Holds one search hit: its SearchType, a display string, the id shown to users, the key used for
 * backend calls and an optional score. getDisplayString returns the text HTML-escaped through
 * GWT's SafeHtmlUtils, while getUnEscapedDisplayString, getReplacementString and getValue return
 * it raw. getId returns the key, not the user-facing id. equals and hashCode use all five fields,
 * so results that differ only in score are not equal.
 */
package com.valbetra.core.shared.model;

import com.google.gwt.safehtml.shared.SafeHtmlUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *         Holds data about a result of a search
 */
public class SearchResult implements Serializable, HasIdAndValueSuggestion {

	private static final long serialVersionUID = -467575635735265970L;
	private static final String COMMA = ",";

	/* Type of search result */
	private SearchType selectionType;
	
	/* How the results display, ex: Name + Center */
	private String displayString;
	
	/* The id displayed to a user */
	private String resultID;
	
	/* The key used to call onto the backend */
	private String resultKey;
	
	/** For search entities that will have a score */
	private BigDecimal score;

	/**
	 * Default Constructor. The primary constructors below should be preferred.
	 */
	protected SearchResult(){
	}

	/**
	 * Leaves score null; the score-taking constructor delegates here and then sets it.
	 */
	public SearchResult(SearchType resultType, String displayString,
			String resultID, String resultKey) {
		this.selectionType = resultType;
		this.displayString = displayString;
		this.resultID = resultID;
		this.resultKey = resultKey;
	}

	public SearchResult(SearchType resultType, String displayString,
			String resultID, String resultKey, BigDecimal score) {
		this(resultType, displayString, resultID, resultKey);
		this.score = score;
	}

	public SearchType getSelectionType() {
		return selectionType;
	}

	public void setSelectionType(SearchType selectionType) {
		this.selectionType = selectionType;
	}

	/**
	 * Escapes on every call, so a stored a<b comes back as a&lt;b; the unescaped getter returns
	 * the stored text unchanged.
	 */
	public String getDisplayString() {
		return SafeHtmlUtils.htmlEscape(displayString);
	}

	@Override
	public String getUnEscapedDisplayString() {
		return displayString;
	}

	public void setDisplayString(String displayString) {
		this.displayString = displayString;
	}

	public String getResultID() {
		return resultID;
	}

	public void setResultID(String resultID) {
		this.resultID = resultID;
	}

	/**
	 * Exposes resultKey under the selection-key name; getId returns the same value.
	 */
	public String getSelectionKey() {
		return resultKey;
	}

	public void setSelectionKey(String resultKey) {
		this.resultKey = resultKey;
	}

	public BigDecimal getScore() {
	    return score;
	}

	public void setScore(BigDecimal score) {
	    this.score = score;
	}

	public String getReplacementString() {
		return displayString;
	}

	/**
	 * Joins type, display string, id and key with commas, for example CLIENT,Name,12,abc; score is
	 * left out, and a null selectionType throws NullPointerException.
	 */
	@Override
	public String toString() {
		return selectionType.toString() + COMMA + displayString + COMMA
				+ resultID + COMMA + resultKey;
	}

	@Override
	public String getId() {
		return getSelectionKey();
	}

	public String getValue() {
		return displayString;
	}

	/**
	 * Folds the five fields together with the multiplier 31, counting null as 0, over the same
	 * fields that equals compares.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((displayString == null) ? 0 : displayString.hashCode());
		result = prime * result + ((resultID == null) ? 0 : resultID.hashCode());
		result = prime * result + ((resultKey == null) ? 0 : resultKey.hashCode());
		result = prime * result + ((selectionType == null) ? 0 : selectionType.hashCode());
		result = prime * result + ((score == null) ? 0 : score.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares exact classes, so a subclass instance never equals a SearchResult even when the
		// field values match.
		if (getClass() != obj.getClass()) {
			return false;
		}
		SearchResult other = (SearchResult) obj;
		if (displayString == null) {
			if (other.displayString != null) {
				return false;
			}
		} else if (!displayString.equals(other.displayString)) {
			return false;
		}
		if (resultID == null) {
			if (other.resultID != null) {
				return false;
			}
		} else if (!resultID.equals(other.resultID)) {
			return false;
		}
		if (resultKey == null) {
			if (other.resultKey != null) {
				return false;
			}
		} else if (!resultKey.equals(other.resultKey)) {
			return false;
		}
		if (score == null) {
			if (other.score != null) {
				return false;
			}
		} else if (!score.equals(other.score)) {
			return false;
		}
		// Enum constants are singletons, so an identity comparison is enough here and also covers
		// null.
		if (selectionType != other.selectionType) {
			return false;
		}
		return true;
	}

}
