package com.valbetra.loans.shared.model;

public enum InterestCalculationMethod
{
    FLAT,
    FLAT_FIXED,
    DECLINING_BALANCE,
    DECLINING_BALANCE_DISCOUNTED;

    // Convenient boolean test for flat-like interest calculations
	public boolean isFlat() {
		// FLAT_FIXED counts as flat, so for it both isFlat and isFlatFixed are true.
		switch (this) {
			case FLAT_FIXED:
			case FLAT: return true;
			default: return false;
		}
	}

	// Convenient boolean test for declining-balance interest calculations
	public boolean isDecliningBalance() {
		// A constant missing from these cases counts as neither flat nor declining balance.
		switch (this) {
			case DECLINING_BALANCE_DISCOUNTED:
			case DECLINING_BALANCE: return true;
			default: return false;
		}
	}

	// Convenient boolean test for flat-fixed interest calculations
	public boolean isFlatFixed() {
		return this == FLAT_FIXED;
	}
}
