/*
 * Selection modes; RiskReportFilter defaults its product selection to ALL.
 */
package com.valbetra.core.shared.model;

public enum SelectionType
{
	ALL,
	BY_KEY,
	BY_KEYS,
	UNASSIGNED;
}
