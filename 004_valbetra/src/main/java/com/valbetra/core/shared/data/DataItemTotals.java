package com.valbetra.core.shared.data;

/**
 * Class that holds totals for DataItem list.
 * 
 *
 */
public class DataItemTotals extends DataItem {

    private static final long serialVersionUID = -4714923357826989709L;

    public DataItemTotals() {
        // Built without an item type, so getDataItemType returns null.
        this(null);
    }

    public DataItemTotals(DataItemType dataItemType) {
        super(dataItemType);
    }

    public DataItemType getDataItemType() {
        return dataItemType;
    }

    /**
     * @return <code>true</code> if there are relevant values for the columns, <code>false</code> otherwise
     */
    public boolean hasTotalsValues() {
        // True when at least one total has been stored through the typed put methods.
        return !getDataFieldValues().isEmpty();
    }

    @Override
    public String getEncodedKey() {
        return null;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void put(Object dataField, Object value) {
    }

}
