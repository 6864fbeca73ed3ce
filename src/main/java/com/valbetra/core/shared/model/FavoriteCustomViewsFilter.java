package com.valbetra.core.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * POJO class to hold the filter parameter when we load custom views. This class can be used as JSON,
 * thus to allow easy addition of fields on a code level.
 */
public class FavoriteCustomViewsFilter implements IsSerializable {

	/**
	 * Both keys start out null and are independent. Nothing here requires either one to be set.
	 */
	private String branchKey;

	private String creditOfficerKey;

	public String getBranchKey() {
		return branchKey;
	}

	public void setBranchKey(final String branchKey) {
		this.branchKey = branchKey;
	}

	public String getCreditOfficerKey() {
		return creditOfficerKey;
	}

	public void setCreditOfficerKey(final String creditOfficerKey) {
		this.creditOfficerKey = creditOfficerKey;
	}
}
