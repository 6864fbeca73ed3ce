package com.valbetra.accounting.shared.model;

import com.valbetra.core.shared.model.Money;

import java.util.Map;

/**
 * A report row whose amounts decide whether it is shown when zero-amount rows are filtered out.
 */
public interface HasZeroAmountFilterableValues {

    /**
     * @return the row's amount for each filterable column
     */
    Map<ZeroAmountFilterableDataField, Money> getZeroAmountFilterableFields();
}
