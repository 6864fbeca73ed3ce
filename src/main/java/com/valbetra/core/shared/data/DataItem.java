package com.valbetra.core.shared.data;

import com.valbetra.core.shared.data.helper.DataFieldValueProvider;
import com.valbetra.core.shared.data.helper.DataFieldValueProviderFactory;
import com.valbetra.core.shared.helper.DataFieldEnumValuesProvider;
import com.valbetra.core.shared.helper.DataFieldUtils;
import com.valbetra.core.shared.helper.DataItemsValueUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasDataFieldValues;
import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Data item.
 * 
 */
@SuppressWarnings({ "PMD.TooManyMethods" })
public abstract class DataItem implements Serializable, HasDataFieldValues, HasEncodedKey
{

    /** Store the data item values **/
    private Map<DataFieldColumn, Object> dataFieldValues;

    /** The data item type **/
    protected DataItemType dataItemType;

    /**
     * Default constructor.
     */
    public DataItem()
    {}

    /**
     * 
     * @param dataItemType - the type of data item.
     */
    public DataItem(DataItemType dataItemType)
    {
        this.dataItemType = dataItemType;
        // Insertion order is kept, so getDataFieldValues returns fields in the order they were
        // put.
        this.dataFieldValues = new LinkedHashMap<DataFieldColumn, Object>();
    }

    /**
     * @return the type of the data item.
     */
    public DataItemType getDataItemType()
    {
        return dataItemType;
    }

    @Override
    public Object getValue(DataField dataField)
    {
        // Only the default constructor leaves the map null; reads then return null, but put and
        // remove throw.
        if (dataFieldValues == null)
        {
            return null;
        }
        // Keys are wrapped in DataFieldColumn, so lookups depend on its equality rather than the
        // raw field's.
        return dataFieldValues.get(new DataFieldColumn(dataField));
    }

    /**
     * Will return a linked value if present, otherwise null. Used for linked data items.
     * 
     * @param dataField - the present data field.
     * @return the linked value if present, otherwise null.
     */
    public Object getKey(DataField dataField)
    {
        // there is a linked data field, get its value as the key of the current data field
        DataField linkedDataField = dataField.getLinkedDataField();
        // Only a KEY-typed linked field supplies the key; other linked fields give null.
        if (linkedDataField != null && linkedDataField.getDataType() == DataType.KEY)
        {
            // retrieve the value for the linked key data field
            return getValue(linkedDataField);
        }

        return null;
    }

    /**
     * @param dataField - the field to store the value to.
     * @param value - the value of the data.
     */
    public void put(DataField dataField, Object value)
    {
        DataFieldColumn dataFieldColumn = new DataFieldColumn(dataField);

        if (dataField instanceof CustomDataField)
        {
            CustomField customField = ((CustomDataField) dataField).getCustomField();
            CustomFieldSet customFieldSet = customField.getCustomFieldSet();

            // Grouped set values are stored raw and skip the type conversions below, since they
            // hold per-group values.
            if (customFieldSet != null && customFieldSet.isGrouped())
            {
                dataFieldValues.put(dataFieldColumn, value);
                return;
            }
        }

        switch (dataField.getDataType())
        {

            case MONEY:
                dataFieldValues.put(dataFieldColumn, getMoneyValue(dataField, value));
                break;
            case NUMBER:
                dataFieldValues.put(dataFieldColumn, getNumberValue(dataField, value));
                break;

            case ENUM:
                dataFieldValues.put(dataFieldColumn, getEnumValue(dataField, value));
                break;

            case BOOLEAN:
                // A null boolean is stored as FALSE, so getBooleanValue never sees null for a put
                // value.
                value = value == null ? Boolean.FALSE : getValueForBoolean(value);
                dataFieldValues.put(dataFieldColumn, value);
                break;

            case JAVA_BLOB:
                dataFieldValues.put(dataFieldColumn, getJavaBlobValue(dataField, value));
                break;
            default:
                dataFieldValues.put(dataFieldColumn, value);
                break;
        }
    }

    /**
     * Stores a value for a custom data field, converting BigDecimal values to their number string.
     * 
     * @param dataField - the custom data field that we want to add a value to its DataItem.
     * @param value - the value to add to DataItem.
     */
    public void put(CustomDataField dataField, Object value)
    {
        DataFieldColumn dataFieldColumn = new DataFieldColumn(dataField);

        if (value instanceof BigDecimal)
        {
            Object numberValue = getNumberValue(dataField, value);
            // Stored as a string, so getNumberValue(dataField) would throw when casting it back to
            // Number.
            dataFieldValues.put(dataFieldColumn, numberValue.toString());
        }
        else
        {
            dataFieldValues.put(dataFieldColumn, value);
        }

    }

    /**
     * Put a list of values in case of multiselect selections.
     * 
     * @param customDataField The custom field.
     * @param customFieldValuesList The list of values to add.
     */
    public void put(CustomDataField customDataField, List<CustomFieldValue> customFieldValuesList)
    {
        DataFieldColumn dataFieldColumn = new DataFieldColumn(customDataField);
        // Lists replace any earlier value for the field; getCustomListValues returns them.
        dataFieldValues.put(dataFieldColumn, customFieldValuesList);
    }

    private Boolean getValueForBoolean(Object boolValue)
    {
        // a different data source can have different representations of the boolean value, we need to handle them
        if (boolValue.toString().equals("0") || boolValue.toString().equalsIgnoreCase(Boolean.FALSE.toString()))
        {
            return Boolean.FALSE;
        }

        // "1", "0", "true" and "false" in any case are accepted; any other non-Boolean value
        // throws ClassCastException.
        if (boolValue.toString().equals("1") || boolValue.toString().equalsIgnoreCase(Boolean.TRUE.toString()))
        {
            return Boolean.TRUE;
        }

        return (Boolean) boolValue;
    }

    /**
     * Remove value from custom field.
     * 
     * @param dataField data field to remove
     */
    public void remove(DataField dataField)
    {
        dataFieldValues.remove(new DataFieldColumn(dataField));
    }

    public Map<DataField, Object> getDataFieldValues()
    {
        Map<DataField, Object> resultDataFields = new LinkedHashMap<DataField, Object>();

        if (dataFieldValues != null)
        {
            Set<Map.Entry<DataFieldColumn, Object>> entrySet = dataFieldValues.entrySet();
            for (Map.Entry<DataFieldColumn, Object> entry : entrySet)
            {
                // The unwrapped field is used as the key, so the result depends on the field's own
                // equals and hashCode.
                resultDataFields.put(entry.getKey().getDataField(), entry.getValue());
            }
        }

        return resultDataFields;
    }

    public void setDataFieldValues(Map<DataField, Object> dataFieldValues)
    {
        // Replaces all earlier values; each entry still goes through put, so conversions are
        // applied again.
        this.dataFieldValues = new LinkedHashMap<DataFieldColumn, Object>(dataFieldValues.size());
        putAllDataFieldValues(dataFieldValues);
    }

    public void putAllDataFieldValues(Map<DataField, Object> dataFieldValues)
    {
        for (Map.Entry<DataField, Object> entry : dataFieldValues.entrySet())
        {
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns the enum value corresponding to the specified data type
     * 
     * @param dataField the processed data field
     * @param value the raw enum value
     * @return the converted enum value
     */
    public Enum<?> getEnumValue(DataField dataField, Object value)
    {
        return DataFieldEnumValuesProvider.getEnumValue(this, dataField, value);
    }

    /**
     * Returns the Money value corresponding to the specified data type
     * 
     * @param dataField the processed data field
     * @param value the raw Money value
     * @return the converted Money value
     */
    protected Money getMoneyValue(DataField dataField, Object value)
    {
        final DataFieldValueProvider dataFieldValueProvider = DataFieldValueProviderFactory.createDataFieldValueProvider(dataField);
        return dataFieldValueProvider.getMoneyValue(dataField, value);
    }

    /**
     * Returns the long value stored for the specified data field
     * 
     * @param dataField the processed data field
     * @return the long value
     */
    public Long getLongValue(DataField dataField)
    {
        return DataItemsValueUtils.getLongValue(this, dataField);
    }

    /**
     * Returns the Number from the raw value corresponding to the specified data type
     * 
     * @param dataField the processed data field
     * @param value the raw number value
     * @return the converted Number value
     */
    protected Number getNumberValue(DataField dataField, Object value)
    {
        final DataFieldValueProvider dataFieldValueProvider = DataFieldValueProviderFactory.createDataFieldValueProvider(dataField);
        return dataFieldValueProvider.getNumberValue(dataField, value);
    }

    /**
     * Returns the JavaBlob value corresponding to the specified data type
     * 
     * @param dataField the processed data field
     * @param value the raw java blob value
     * @return the raw value unchanged
     */
    public Object getJavaBlobValue(DataField dataField, Object value)
    {
        return value;
    }

    /**
     * Puts the custom field setted value in the datafieldMap.
     * 
     * @param customFieldColumnName the custom field column name
     * @param value the value to be set
     */
    protected void putCustomFieldValue(String customFieldColumnName, Object value)
    {
        CustomDataField customDataField = DataFieldUtils.convertStringColumnToCustomDataField(customFieldColumnName);
        put(customDataField, value);
    }

    /**
     * Stores the value for the given column.
     * 
     * @param columnDisplayName the value's column display name
     * @param value the value to be set
     */
    public abstract void put(Object columnDisplayName, Object value);

    public Money getMoneyValue(DataField dataField)
    {
        if (dataField.getDataType() != DataType.MONEY)
        {
            return null;
        }
        Object value = getValue(dataField);
        if (value == null)
        {
            return null;
        }
        // Converts via the string form, so any stored value whose text Money.from can parse is
        // accepted.
        return Money.from(value.toString());
    }

    public String getStringValue(DataField dataField)
    {
        if (!dataField.getDataType().isString())
        {
            return null;
        }
        Object value = getValue(dataField);
        if (value == null)
        {
            return null;
        }
        return value.toString();
    }

    public Boolean getBooleanValue(DataField dataField)
    {
        if (dataField.getDataType() != DataType.BOOLEAN)
        {
            return null;
        }
        Object value = getValue(dataField);
        if (value == null)
        {
            return null;
        }
        return (Boolean) value;
    }

    public Date getDateValue(DataField dataField)
    {
        if (!dataField.getDataType().isDate())
        {
            return null;
        }
        Object value = getValue(dataField);
        if (value == null)
        {
            return null;
        }
        // The cast throws if a non-Date was stored under a date-typed field.
        return (Date) value;
    }

    // No type check here, unlike the other getters; a non-Number value throws ClassCastException.
    public Number getNumberValue(DataField dataField)
    {
        Object value = getValue(dataField);
        if (value == null)
        {
            return null;
        }
        return (Number) value;
    }
    
    @SuppressWarnings("unchecked")
    public List<CustomFieldValue> getCustomListValues(CustomDataField customDataField)
    {
        Object value = getValue(customDataField);
        if (value instanceof List<?>)
        {
            return (List<CustomFieldValue>) value;
        }
        return null;
    }
}
