package com.valbetra.core.shared.model;

import com.google.gwt.user.client.ui.SuggestOracle;
import com.valbetra.core.shared.data.DataItemType;

import java.io.Serializable;

/**
 * Represents a search result.
 */
public class SearchResult implements Serializable, SuggestOracle.Suggestion {
	private static final long serialVersionUID = -3582949332385654784L;

	/**
	 * The kind of entity a search result refers to.
	 */
	public enum Type {
		CLIENT			(DataItemType.CLIENT),
		GROUP			(DataItemType.GROUP),
		LOAN_ACCOUNT	(DataItemType.LOANS),
		SAVINGS_ACCOUNT	(DataItemType.SAVINGS),
		USER			(DataItemType.USER),
		BRANCH          (DataItemType.BRANCH),
		CENTRE          (DataItemType.CENTRE);
		
		/**
		 * Set only by the constructor, so each constant's mapping is fixed, e.g. LOAN_ACCOUNT maps
		 * to DataItemType.LOANS.
		 */
		DataItemType dataItemType;
		
		Type(final DataItemType dataItemType) {
			this.dataItemType = dataItemType;
		}
		
		/**
		 * Return the DataItemType associated with this Type.
		 */
		public DataItemType getAssociatedDataItemType() {
			return dataItemType;
		}
	}

	Type resultType;
	String displayText;
	String resultID;
	String resultKey;
	
	public SearchResult(Type resultType, String displayString, String resultID, String resultKey) {
		this.resultType = resultType;
		this.displayText = displayString;
		this.resultID = resultID;
		this.resultKey = resultKey;
	}
	
	/**
	 * No-argument constructor, needed for Serializable and GWT RPC; fields stay null until the
	 * setters run, so toString() on a fresh instance throws.
	 */
	public SearchResult() {
		
	}
	
	/**
	 * @return the resultType
	 */
	public Type getResultType() {
		return resultType;
	}
	/**
	 * @param resultType the resultType to set
	 */
	public void setResultType(Type resultType) {
		this.resultType = resultType;
	}
	/**
	 * @return the displayString
	 */
	public String getDisplayText() {
		return displayText;
	}
	/**
	 * @param displayString the displayString to set
	 */
	public void setDisplayText(String displayString) {
		this.displayText = displayString;
	}
	/**
	 * @return the resultID
	 */
	public String getResultID() {
		return resultID;
	}
	/**
	 * @param resultID the resultID to set
	 */
	public void setResultID(String resultID) {
		this.resultID = resultID;
	}
	/**
	 * @return the resultKey
	 */
	public String getResultKey() {
		return resultKey;
	}
	/**
	 * @param resultKey the resultKey to set
	 */
	public void setResultKey(String resultKey) {
		this.resultKey = resultKey;
	}

	@Override
	public String toString() {
		// Throws NullPointerException when resultType is null; the other fields print as "null".
		// Commas inside displayText are not escaped, so the output can't be split back into its
		// parts.
		return resultType.toString() + "," +
				displayText + "," + 
				resultID + "," +
				resultKey;
	}

    /**
     * The suggestion widget both shows and inserts displayText; resultID and resultKey never reach
     * the text box.
     */
    @Override
    public String getReplacementString() {
        return displayText;
    }

    @Override
    public String getDisplayString() {
        return displayText;
    }
}
