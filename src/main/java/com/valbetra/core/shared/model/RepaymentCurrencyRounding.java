/*
 * Three rounding choices for repayment amounts; no rounding logic lives here.
 */
package com.valbetra.core.shared.model;

public enum RepaymentCurrencyRounding
{
	NO_ROUNDING,
	ROUND_TO_NEAREST_WHOLE_UNIT,
	ROUND_UP_TO_NEAREST_WHOLE_UNIT
}
