package com.valbetra.api.server.handler.loan.model;

import com.google.common.base.Objects;
import com.valbetra.admin.shared.model.PrincipalPaymentProductSettings;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings;

/**
 * Wrapper for Principal Payment Account Settings details
 * 
 */
public class ApiPrincipalPaymentAccountSettingsWrapper {

    /**
     * Actual value of current
     * {@link PrincipalPaymentAccountSettings} details
     */
    private final PrincipalPaymentAccountSettings accountSettings;

    /**
     * @param accountSettings
     *            - current {@link PrincipalPaymentAccountSettings} details.
     */
    public ApiPrincipalPaymentAccountSettingsWrapper(
	    PrincipalPaymentAccountSettings accountSettings) {
	this.accountSettings = accountSettings;
    }

    /**
     * Validates current {@link PrincipalPaymentAccountSettings} instance
     * against provided {@link PrincipalPaymentProductSettings} instance
     * 
     * @param productSettings
     *            - principal payment product settings to compare with
     * @return true - in case if the account settings match the principal
     *         payment settings provided in the product, or both are missing,
     *         false otherwise.
     */
    public boolean isValidAgainst(final PrincipalPaymentProductSettings productSettings) {

	// Both settings absent counts as a match.
	if (accountSettings == null && productSettings == null) {
	    return true;
	}
	// Settings present on only one side never match.
	if (accountSettings == null || productSettings == null) {
	    return false;
	}

	final boolean isPrincipalPaymentMethodSame = Objects
		.equal(productSettings.getPrincipalPaymentMethod(),
			accountSettings.getPrincipalPaymentMethod());

	// Amounts are compared after Money.from, so the comparison follows Money equality rather than
	// the raw values.
	final boolean isPrincipalCeilingValueSame = Objects
		.equal(Money.from(productSettings.getPrincipalCeilingValue()),
			Money.from(accountSettings.getPrincipalCeilingValue()));

	final boolean isPrincipalFloorValueSame = Objects.equal(
		Money.from(productSettings.getPrincipalFloorValue()),
		Money.from(accountSettings.getPrincipalFloorValue()));

	// Objects.equal treats two nulls as equal, so a flag left unset on both sides still matches.
	final boolean isIncludeInterestInFloorAmountValueSame = Objects.equal(
		productSettings.isIncludeInterestInFloorAmount(),
		accountSettings.isIncludeInterestInFloorAmount());

	final boolean isIncludeFeesInFloorAmountValueSame = Objects.equal(
		productSettings.isIncludeFeesInFloorAmount(),
		accountSettings.isIncludeFeesInFloorAmount());

	// All five fields must match; any single difference makes the account settings invalid for the
	// product.
	return isPrincipalPaymentMethodSame
		&& isPrincipalCeilingValueSame
		&& isPrincipalFloorValueSame
		&& isIncludeInterestInFloorAmountValueSame
		&& isIncludeFeesInFloorAmountValueSame;
    }

}
