package com.valbetra.core.shared.data;

/**
 * Data item which stores total/sum operations on the entity values.
 * 
 */
public class DataItemTotals extends DataItem
{
    /**
     * The serial version UID
     */
    private static final long serialVersionUID = -4714923357826989709L;

    private boolean isTimedout;

    /**
     * Default constructor
     */
    public DataItemTotals()
    {
        // Passes null as the item type but still creates the value map, so put and remove work.
        this(null);
    }

    public DataItemTotals(DataItemType dataItemType)
    {
        super(dataItemType);
    }

    @Override
    public DataItemType getDataItemType()
    {
        return dataItemType;
    }

    /**
     * Column-name puts are ignored; totals are only stored through the DataField put methods.
     */
    @Override
    public void put(Object dataField, Object data)
    {
        // values are not stored through this method
    }

    /**
     * Whether any totals values are stored.
     * 
     * @return true if there are totals values
     */
    public boolean hasTotalsValues()
    {
        // Builds a full copy of the map just to check whether it is empty.
        return !getDataFieldValues().isEmpty();
    }

    @Override
    public String getEncodedKey()
    {
        // does not have encodedKey
        return null;
    }

    /**
     * Set when a totals computation timed out; the values may then be empty or partial.
     */
    public boolean isTimedout()
    {
        return isTimedout;
    }

    public void setTimedout(boolean isTimedout)
    {
        this.isTimedout = isTimedout;
    }
}
