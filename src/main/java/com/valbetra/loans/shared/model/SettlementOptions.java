/*
 * Names three settlement choices: full dues, partial dues, or manual transfers only.
 */
package com.valbetra.loans.shared.model;

public enum SettlementOptions {
	FULL_DUE_AMOUNTS,
	PARTIAL_DUE_AMOUNTS,
	ONLY_MANUAL_TRANSFERS
}
