/*
 * Bundles tenant service settings: a flag for each feature, plus client, user and portal-account
 * limits and a trial period, all kept as unparsed strings. Callers set values on the nested
 * Builder and call build. The built object exposes only getters, so its fields cannot be
 * reassigned after construction. No validation or parsing happens here.
 */
package com.valbetra.api.server.service.model;

import com.valbetra.core.shared.model.ValbetraFeature;

import java.util.Map;

public class TenantServicesUpdateInput {

	/**
	 * Maps each feature to whether it is enabled; it stays null if the builder never set it.
	 */
	private Map<ValbetraFeature, Boolean> features;

    private String maxClientsLimitString;

    private String maxUsersLimitString;

    private String maxPortalAccounts;

    private String trailPeriodString;

	/**
	 * Copies the builder's fields at the moment build is called. The map reference is shared, not
	 * copied, so later changes to that map show through getFeatures.
	 */
	private TenantServicesUpdateInput(Builder builder) {
		this.features = builder.features;
		this.maxClientsLimitString = builder.maxClientsLimitString;
		this.maxUsersLimitString = builder.maxUsersLimitString;
		this.maxPortalAccounts = builder.maxPortalAccounts;
		this.trailPeriodString = builder.trailPeriodString;
	}

	public Map<ValbetraFeature, Boolean> getFeatures() {
		return features;
	}

	public String getMaxClientsLimitString() {
		return maxClientsLimitString;
	}

	public String getMaxUsersLimitString() {
		return maxUsersLimitString;
	}

	public String getMaxPortalAccounts() {
		return maxPortalAccounts;
	}

	public String getTrailPeriodString() {
		return trailPeriodString;
	}

	/**
	 * Each setter stores its value and returns this, so calls chain, and any value left unset
	 * stays null.
	 */
	public static class Builder {
		private Map<ValbetraFeature, Boolean> features;

		private String maxClientsLimitString;

		private String maxUsersLimitString;

		private String maxPortalAccounts;

		private String trailPeriodString;

		public Builder features(Map<ValbetraFeature, Boolean> features) {
			this.features = features;
			return this;
		}

		public Builder maxClientsLimitString(String maxClientsLimitString) {
			this.maxClientsLimitString = maxClientsLimitString;
			return this;
		}

		public Builder maxUsersLimitString(String maxUsersLimitString) {
			this.maxUsersLimitString = maxUsersLimitString;
			return this;
		}

		public Builder maxPortalAccounts(String maxPortalAccounts) {
			this.maxPortalAccounts = maxPortalAccounts;
			return this;
		}

		public Builder trailPeriodString(String trailPeriodString) {
			this.trailPeriodString = trailPeriodString;
			return this;
		}

		/**
		 * Each call creates a new instance from the builder's current values, so one builder can
		 * produce several differing inputs.
		 */
		public TenantServicesUpdateInput build() {
			return new TenantServicesUpdateInput(this);
		}
	}
}
