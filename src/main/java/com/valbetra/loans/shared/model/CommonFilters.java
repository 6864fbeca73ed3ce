/*
 * Carries four optional filter keys (branch, centre, credit officer, group) as plain strings,
 * readable only through getters. The nested Builder is the only writer of the fields, and any key
 * left unset stays null.
 */
package com.valbetra.loans.shared.model;

import java.io.Serializable;

public final class CommonFilters implements Serializable {

	private static final long serialVersionUID = -2931917004528027654L;

	private String branchKey;
	
	private String centreKey;
	
        private String creditOfficerKey;

	private String groupKey;
	
	/**
	 * Package-private, so code outside this package gets instances only through
	 * Builder.newInstance().
	 */
	CommonFilters() {}

	public String getBranchKey() {
		return branchKey;
	}

	public String getCentreKey() {
		return centreKey;
	}
	
	public String getCreditOfficerKey() {
	    return creditOfficerKey;
	}

	public String getGroupKey() {
		return groupKey;
	}

	public static class Builder {

		private final CommonFilters commonFilters = new CommonFilters();
		
		private Builder() { }

		public static Builder newInstance() {
			return new Builder();
		}

		public Builder setBranchKey(final String branchKey) {
			commonFilters.branchKey = branchKey;
			return this;
		}

		public Builder setCentreKey(final String centreKey) {
			commonFilters.centreKey = centreKey;
			return this;
		}
		
		public Builder setCreditOfficerKey(final String creditOfficerKey) {
		    commonFilters.creditOfficerKey = creditOfficerKey;
		    return this;
		}

		public Builder setGroupKey(final String groupKey) {
			commonFilters.groupKey = groupKey;
			return this;
		}

		/**
		 * Returns the one instance the builder holds, not a copy, so setters called after build
		 * change filters already handed out, and repeated build calls return the same object.
		 */
		public CommonFilters build() {
			return commonFilters;
		}
	}

}
