package com.valbetra.api.server.handler.loan.model;

import com.google.common.base.Objects;
import com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings;
import com.valbetra.core.shared.model.Money;

public class ApiPrincipalPaymentSettingsWrapper {

	private final PrincipalPaymentAccountSettings principalPaymentSettings;

	public ApiPrincipalPaymentSettingsWrapper(PrincipalPaymentAccountSettings principalPaymentSettings) {
		this.principalPaymentSettings = principalPaymentSettings;
	}

	/**
	 * @param obj
	 * @return true if the object to which this method is called is the same as {@code obj} (by values compare) false
	 *         otherwise
	 */
	public boolean isEqualTo(PrincipalPaymentAccountSettings obj) {

		// This covers both being null. A null wrapped settings with a non-null obj is not equal.
		if (this.principalPaymentSettings == obj)
			return true;

		if (obj == null || this.principalPaymentSettings == null) {
			return false;
		}

		final PrincipalPaymentAccountSettings other = obj;
		// Percentage, ceiling and floor are wrapped in Money before comparing, so two values that
		// differ only in BigDecimal scale, such as 1.0 and 1.00, still count as equal. The amount
		// is compared without that wrapping.
		return Objects.equal(this.principalPaymentSettings.getPrincipalPaymentMethod(),
				other.getPrincipalPaymentMethod())
				&& Objects.equal(Money.from(this.principalPaymentSettings.getPercentage()),
						Money.from(other.getPercentage()))
				&& Objects.equal(Money.from(this.principalPaymentSettings.getPrincipalCeilingValue()),
						Money.from(other.getPrincipalCeilingValue()))
				&& Objects.equal(Money.from(this.principalPaymentSettings.getPrincipalFloorValue()),
						Money.from(other.getPrincipalFloorValue()))
				&& Objects.equal(this.principalPaymentSettings.getAmount(), other.getAmount());
	}

}
