package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constant is ACTIVE unless given another FieldUsage. Only ROLL_UP_INTEREST is UNUSED, so it
 * is the one value getActiveValues leaves out.
 */
public enum GracePeriodType
{
	// there is no grace period
	NONE,
	// only interest is paid for the duration of the grace period
	PAY_INTEREST_ONLY,
	// interest accruing during grace period is "lost", not added to loan balance
	INTEREST_FORGIVENESS,
	@Deprecated
	ROLL_UP_INTEREST (FieldUsage.UNUSED);

	private FieldUsage typeUsage;

	private GracePeriodType(FieldUsage usage)
	{
		typeUsage = usage;
	}

	private GracePeriodType()
	{
		typeUsage = FieldUsage.ACTIVE;
	}

	/**
	 * Builds a new list in declaration order each call, so callers may change it freely.
	 */
	public static List<GracePeriodType> getActiveValues()
	{
		List<GracePeriodType> activeValues = new ArrayList<GracePeriodType>();

		for(GracePeriodType type: GracePeriodType.values()) {
			if(type.isActive()) {
				activeValues.add(type);
			}
		}
		return activeValues;
	}

	public boolean isActive()
	{
		return typeUsage == FieldUsage.ACTIVE;
	}

}
