package com.valbetra.core.shared.data;

import com.valbetra.core.shared.helper.DataFieldUtils;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasDataFieldValues;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract class to be inherited by any object that has a set of custom field values.
 * 
 */
public abstract class DataItem implements Serializable, HasDataFieldValues {

    /**
     * Keys are wrapped in DataFieldColumn so lookups go through the field's own equals and
     * hashCode.
     */
    private Map<DataFieldColumn, Object> dataFieldValues;

    protected DataItemType dataItemType;

    public DataItem(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
        dataFieldValues = new HashMap<DataFieldColumn, Object>();
    }

    /**
     * @return the encoded key attribute for this object (used to build DataItemsKey)
     */
    public abstract String getEncodedKey();

    @SuppressWarnings("rawtypes")
    public abstract void put(Object dataField, Object value);

    /**
     * @return data field values map
     */
    public Map<DataField, Object> getDataFieldValues() {
        // Returns a new map each time, so changes to it do not reach this item.
        Map<DataField, Object> resultDataFields = new HashMap<DataField, Object>();
        if (dataFieldValues != null) {
            Set<Map.Entry<DataFieldColumn, Object>> entrySet = dataFieldValues.entrySet();

            for (Map.Entry<DataFieldColumn, Object> entry : entrySet) {
                resultDataFields.put(entry.getKey().getDataField(), entry.getValue());
            }
        }
        return resultDataFields;
    }

    /**
     * Get the value stored for the given data field
     * 
     * @param dataField
     *            the data field to get the value for
     */
    @Override
    public Object getValue(DataField dataField) {
        if (dataFieldValues == null) {
            return null;
        }
        // A fresh wrapper is built for each lookup; it matches a stored entry because equality is
        // delegated to the field.
        return dataFieldValues.get(new DataFieldColumn(dataField));
    }

    /**
     * Get the key of the linked "key" data field, based on the {@link DataField#getLinkedDataField()} FIELD of the give
     * <code>field</code> parameter.
     * 
     * @param field
     *            the data field for which to retrieve the key
     * 
     * @return the key as an Object
     */
    public Object getKey(DataField field) {
        DataField linkedDataField = field.getLinkedDataField();

        // Only a linked field of type KEY gives a key; any other link type gives null.
        if (linkedDataField == null || linkedDataField.getDataType() != DataType.KEY) {
            return null;
        }

        return getValue(linkedDataField);
    }

    /**
     * Sets the value of a standard data field.
     * 
     * @param dataField
     *            the data field to set the value for. Must not be {@code null}.
     * @param value
     *            the value to set
     * 
     * @throws NullPointerException
     *             if the <code>dataField</code> parameter is {@code null}
     * @throws ClassCastException
     *             if the value cannot be cast to the expected type.
     */
    public void put(DataField dataField, Object value) {
        // Ensure correct type is cast for value
        DataFieldColumn dataFieldColumn = new DataFieldColumn(dataField);

        // Each type is normalised before storing, so getters can cast: MONEY and NUMBER turn null
        // into zero, and BOOLEAN turns null into false.
        switch (dataField.getDataType()) {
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
                // a missing boolean value is stored as false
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

    private Boolean getValueForBoolean(Object boolValue) {
       
        // Accepts "0"/"1" and "false"/"true" in any case; anything else must already be a Boolean
        // or the cast throws ClassCastException.
        if (boolValue.toString().equals("0") || boolValue.toString().equalsIgnoreCase(Boolean.FALSE.toString())) {
            return Boolean.FALSE;
        } else if (boolValue.toString().equals("1") || boolValue.toString().equalsIgnoreCase(Boolean.TRUE.toString())) {
            return Boolean.TRUE;
        }
        return (Boolean) boolValue;
    }

    /**
     * Sets the value of a custom data field, storing it as a string.
     */
    public void put(CustomDataField dataField, Object value) {

        DataFieldColumn dataFieldColumn = new DataFieldColumn(dataField);

        // handle custom fields
        if (value instanceof BigDecimal) {

            // convert big decimal to string
            Number numberValue = getNumberValue(dataField, value);
            // A BigDecimal is stored as its toString text, so custom values are always held as
            // strings.
            dataFieldValues.put(dataFieldColumn, numberValue.toString());
        } else {

            // Any other type but String throws ClassCastException.
            dataFieldValues.put(dataFieldColumn, (String) value);
        }
    }

    /**
     * Sets the list of values of a custom data field.
     */
    public void put(CustomDataField customField, List<CustomFieldValue> customFieldValuesList) {

        dataFieldValues.put(new DataFieldColumn(customField), customFieldValuesList);
    }

    /**
     * Remove the value for the given data field
     * 
     * @param dataField
     *            the data field to remove the data field value for
     */
    public void remove(DataField dataField) {
        dataFieldValues.remove(new DataFieldColumn(dataField));
    }

    /**
     * @return a {@link Money} or {@code null} depending on whether the data field parameter is
     *         instance of Money datatype and have value.
     */
    public Money getMoneyValue(DataField dataField) {
        if (dataField.getDataType() != DataType.MONEY) {
            return null;
        }
        Object value = getValue(dataField);
        if (value == null) {
            return null;
        }
        // The stored value goes through its string form, so a Money must print in a form
        // Money.from accepts.
        return Money.from(value.toString());
    }

    /**
     * @return a {@link Boolean} or {@code null} depending on whether the data field parameter is
     *         of boolean datatype and have value.
     */
    public Boolean getBooleanValue(DataField dataField) {
        if (dataField.getDataType() != DataType.BOOLEAN) {
            return null;
        }
        Object value = getValue(dataField);
        if (value == null) {
            return null;
        }
        return (Boolean) value;
    }

    /**
     * Helper function to get the date present in date type data field
     */
    public Date getDateValue(DataField dataField) {
        if (!dataField.getDataType().isDate()) {
            return null;
        }
        Object value = getValue(dataField);
        if (value == null) {
            return null;
        }
        return (Date) value;
    }

    /**
     * Function to get repeated custom field list values
     */

    public List<CustomFieldValue> getCustomListValues(CustomDataField dataField) {
        Object value = getValue(dataField);
        if (value instanceof List<?>) {
            return (List<CustomFieldValue>) value;
        } else
            return null;
    }

    public void setDataFieldValues(Map<DataField, Object> dataFieldValues) {
        // Replaces, rather than merges, the current values; each entry still passes through put,
        // so the type conversions apply.
        this.dataFieldValues = new HashMap<DataFieldColumn, Object>(dataFieldValues.size());
        putAllDataFieldValues(dataFieldValues);
    }

    public void putAllDataFieldValues(Map<DataField, Object> dataFieldValues) {
        for (Map.Entry<DataField, Object> entry : dataFieldValues.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }
    
    public Object getEnumValue(DataField dataField, Object value) {
        return DataFieldUtils.getEnumValue(dataField, value);
    }    

    public Money getMoneyValue(DataField dataField, Object value) {
        // A missing money value is stored as zero, not null.
        if (value == null) {
            return Money.zero();
        }

        if (value instanceof Money) {
            return (Money) value;
        } else {
            // Anything that is neither Money nor BigDecimal throws ClassCastException.
            return Money.from((BigDecimal) value);
        }
    }

    public Number getNumberValue(DataField dataField, Object value) {
        if (value == null) {
            // A missing number is stored as BigDecimal zero.
            return BigDecimal.ZERO;
        }

        return (Number) value;
    }

    public Object getJavaBlobValue(DataField dataField, Object value) {
        return value;
    }

    /**
     * Method to put the custom field for a certain data item
     */
    protected void putCustomFieldValue(String customFieldColumnName, Object value) {

        CustomDataField customDataField = DataFieldUtils.convertStringColumnToCustomDataField(customFieldColumnName);

        put(customDataField, value);
    }

}
