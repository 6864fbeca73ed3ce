package com.valbetra.core.shared.data;

import com.valbetra.core.shared.model.ValbetraFeature;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Basic wrapper for a data field.
 * 
 */
public final class DataFieldWrapper implements DataField, Serializable
{
    private static final long serialVersionUID = -5984110779168054188L;

    private DataField dataField;

    private DataItemType dataItemType;

    private List<ValbetraFeature> dependentFeatures;

    /**
     * @param dataField - the field to wrap.
     * @param dataItemType - the item to wrap
     */
    public DataFieldWrapper(DataField dataField, DataItemType dataItemType)
    {
        this.dataField = dataField;
        this.dataItemType = dataItemType;
    }

    /**
     * @param dataField - the field to wrap.
     * @param dataItemType - the item to wrap
     * @param dependentFeatures - features that the field depends on.
     */
    public DataFieldWrapper(DataField dataField, DataItemType dataItemType, List<ValbetraFeature> dependentFeatures)
    {
        // Dependent features are kept as given, not copied.
        this(dataField, dataItemType);
        this.dependentFeatures = dependentFeatures;
    }

    @Override
    public DataItemType getDataItemType()
    {
        return dataItemType;
    }

    @Override
    public DataType getDataType()
    {
        // The capability and type getters delegate, but the item type is the wrapper's own, so one
        // field can be reused under another item type.
        return getWrappedDataField().getDataType();
    }

    @Override
    public DataFieldType getDataFieldType()
    {
        return getWrappedDataField().getDataFieldType();
    }

    @Override
    public DisplayingCapabilities getDisplayingCapabilities()
    {
        return getWrappedDataField().getDisplayingCapabilities();
    }

    @Override
    public SortingCapabilities getSortingCapabilities()
    {
        return getWrappedDataField().getSortingCapabilities();
    }

    @Override
    public FilteringCapabilities getFilteringCapabilities()
    {
        return getWrappedDataField().getFilteringCapabilities();
    }

    @Override
    public DataFieldWrapper getLinkedDataField()
    {
        if (dataField.getLinkedDataField() != null)
        {
            // The linked field is re-wrapped with this wrapper's item type so that its lookups
            // stay in the same item context.
            return new DataFieldWrapper(dataField.getLinkedDataField(), this.dataItemType);
        }
        return null;
    }

    @Override
    public DataFieldWrapper getDataStoreField()
    {
        // if a store field, then create a filter wrapper around it
        if (dataField.getDataStoreField() != null)
        {
            return new DataFieldWrapper(dataField.getDataStoreField(), this.dataItemType);
        }

        return null;
    }

    public DataField getWrappedDataField()
    {
        return dataField;
    }

    @Override
    public int hashCode()
    {
        final int prime = 47;
        int result = 1;
        // Two wrappers around equal fields under the same item type are equal, so they work as the
        // same map key.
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
        if (!(obj instanceof DataFieldWrapper))
        {
            return false;
        }

        return Objects.equals(this.dataItemType, ((DataFieldWrapper) obj).dataItemType)
               && Objects.equals(this.dataField, ((DataFieldWrapper) obj).dataField);
    }

    @Override
    public String toString()
    {
        // Throws if the wrapped field is null.
        return dataField.toString();
    }

    /**
     * Extracts the data field from the wrapper if needed.
     * 
     * @param field - the field to extract.
     * @return original data field, or regular data field if it is not wrapped
     */
    @SuppressWarnings("unchecked")
    public static <T extends DataField> T unwrap(DataField field)
    {
        // Unwraps one level only; a wrapper around a wrapper gives back the inner wrapper.
        if (field instanceof DataFieldWrapper)
        {
            DataFieldWrapper dataFieldWrapper = (DataFieldWrapper) field;
            return (T) dataFieldWrapper.getWrappedDataField();
        }

        // The unchecked cast is only checked at the caller's assignment, where a wrong T throws
        // ClassCastException.
        return (T) field;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures()
    {
        return dependentFeatures;
    }
}
