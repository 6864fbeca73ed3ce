/*
 * Detail kinds for an interest rate field; EFFECTIVE_RATE is the only value.
 */
package com.valbetra.activityfeed.shared.model;

public enum InterestRateFieldDetailType {

	EFFECTIVE_RATE
}
