package com.valbetra.loans.shared.model;

/**
 * The balance interest is calculated on: the principal only, or the principal together with the
 * interest not yet paid.
 */
public enum InterestBalanceCalculationMethod {

    PRINCIPAL_ONLY, PRINCIPAL_AND_INTEREST;

    /**
     * False means PRINCIPAL_ONLY, since the enum has only these two constants.
     */
    public boolean isPrincipalAndInterest() {
        return this == PRINCIPAL_AND_INTEREST;
    }
}
