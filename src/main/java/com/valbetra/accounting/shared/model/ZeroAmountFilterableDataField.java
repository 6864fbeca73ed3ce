package com.valbetra.accounting.shared.model;

/**
 * A report column whose amount is checked when rows with only zero amounts are filtered out.
 */
public interface ZeroAmountFilterableDataField {
}
