package com.valbetra.core.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Is a lightweight implementation of the CustomView that is used in the view of the all custom view.
 */
public class FavoriteCustomView implements IsSerializable, IsRearrangeable, HasEncodedKey {

	// The key of the custom view.
	private String encodedKey;

	// The name of the custom view.
	private String name;

	// The number of results that this view returns when applied.
	private int resultsCount;

	/**
	 * Required by HasEncodedKey. The key is stored exactly as set.
	 */
	@Override
	public String getEncodedKey() {
		return encodedKey;
	}

	/**
	 * @param encodedKey the encodedKey to set
	 */
	public void setEncodedKey(final String encodedKey) {
		this.encodedKey = encodedKey;
	}

	/**
	 * Overrides an interface method. The name is returned exactly as set.
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * @return the resultsCount
	 */
	public int getResultsCount() {
		return resultsCount;
	}

	/**
	 * @param resultsCount the resultsCount to set
	 */
	public void setResultsCount(final int resultsCount) {
		// This class never computes the count; the caller supplies it.
		this.resultsCount = resultsCount;
	}
}
