/*
 * Names four placeholder kinds as constants, with no further behaviour.
 */
package com.valbetra.accounts.shared.model;

public enum PlaceholderType {

	LOAN,
	SAVINGS,
	NOTIFICATION,
	GROUP_MEMBER

}
