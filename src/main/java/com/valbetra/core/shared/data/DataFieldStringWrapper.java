/*
 * Holds a data field as a plain name string together with its item type, as a small value object;
 * equality and hashing both use the two parts, and toString gives back the bare name.
 */
package com.valbetra.core.shared.data;

import java.io.Serializable;
import java.util.Objects;

/**
 * Basic wrapper for a data field.
 * 
 */
public final class DataFieldStringWrapper implements Serializable
{
    private static final long serialVersionUID = 6521532282563177432L;

    private String dataField;

    private DataItemType dataItemType;

    /**
     * Empty default constructor.
     */
    public DataFieldStringWrapper()
    {}

    /**
     * @param dataField - the field to wrap.
     * @param dataItemType - the item to wrap
     */
    public DataFieldStringWrapper(String dataField, DataItemType dataItemType)
    {
        this.dataField = dataField;
        this.dataItemType = dataItemType;
    }

    /**
     * @return the dataItemType.
     */
    public DataItemType getDataItemType()
    {
        return dataItemType;
    }

    /**
     * @return the dataField.
     */
    public String getDataField()
    {
        return dataField;
    }

    @Override
    public int hashCode()
    {
        // With both parts null the result is 47 * (47 * 1 + 0) + 0 = 2209; otherwise it is 2209 +
        // 47 * the name's hash + the type's hash, in int arithmetic that may wrap.
        final int prime = 47;
        int result = 1;
        result = prime * result + (dataField == null ? 0 : dataField.hashCode());
        result = prime * result + (dataItemType == null ? 0 : dataItemType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof DataFieldStringWrapper))
        {
            return false;
        }

        return Objects.equals(this.dataItemType, ((DataFieldStringWrapper) obj).dataItemType)
               && Objects.equals(this.dataField, ((DataFieldStringWrapper) obj).dataField);
    }

    @Override
    public String toString()
    {
        // Returns null for an instance built with the default constructor.
        return dataField;
    }

}
