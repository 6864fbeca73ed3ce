package com.valbetra.core.shared.data;

import com.valbetra.core.shared.helper.DataFieldUtils;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasDataFieldValues;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base for a row of report or list data: values are keyed by DataFieldColumn and kept in insertion
 * order, so getDataFieldValues returns fields in the order they were put.
 */
public abstract class DataItem implements Serializable, HasDataFieldValues {

    private Map<DataFieldColumn, Object> dataFieldValues;
    protected DataItemType dataItemType;

    public DataItem(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
        dataFieldValues = new LinkedHashMap<>();
    }

    public DataItemType getDataItemType() {
        return dataItemType;
    }

    @Override
    public Object getValue(DataField dataField) {
        // The map is only null if a subclass or deserialization leaves it unset; reading then
        // yields null instead of throwing.
        if (dataFieldValues == null) {
            return null;
        }
        // A new DataFieldColumn is built for each lookup, so reads and writes match only through
        // DataFieldColumn equality, not by instance.
        return dataFieldValues.get(new DataFieldColumn(dataField));
    }

    /**
     * Returns the key of the parent entity of the passed in dataField.
     * <p>
     * Returns null if:
     * </p>
     * <ul>
     * <li>the dataField has no linked dataField</li>
     * <li>the linked dataField's value is not of type KEY</li>
     * <li>the value of the linked dataField is null</li>
     * </ul>
     */
    public Object getKey(DataField dataField) {
        DataField linkedDataField = dataField.getLinkedDataField();
        // A linked field that is not of type KEY yields null even when it holds a value.
        if (linkedDataField == null || linkedDataField.getDataType() != DataType.KEY) {
            return null;
        }
        return getValue(linkedDataField);
    }

    /**
     * Normalizes the value by the field's data type before storing it. A null MONEY becomes
     * Money.zero(), a null NUMBER becomes BigDecimal.ZERO and a null BOOLEAN becomes FALSE, so
     * those types never read back as null through this path.
     */
    public void put(DataField dataField, Object value) {
        DataFieldColumn dataFieldColumn = new DataFieldColumn(dataField);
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
            // Null is handled here because getValueForBoolean calls toString on its argument.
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
     * Custom field values are stored as text: a BigDecimal becomes its toString form, for example
     * 12.50 is stored as "12.50". Any value that is not a BigDecimal, CustomFieldValue or String
     * fails the String cast with ClassCastException.
     */
    public void put(CustomDataField dataField, Object value) {
        DataFieldColumn dataFieldColumn = new DataFieldColumn(dataField);
        if (value instanceof BigDecimal) {
            Object numberValue = getNumberValue(dataField, value);
            // getNumberValue passes a non-null BigDecimal through unchanged, so only its string
            // form differs from the input.
            dataFieldValues.put(dataFieldColumn, numberValue.toString());
        } else if (value instanceof CustomFieldValue) {
            dataFieldValues.put(dataFieldColumn, (CustomFieldValue) value);
        } else {
            dataFieldValues.put(dataFieldColumn, (String) value);
        }
    }

    /**
     * Stores the list as given, without conversion; getCustomListValues reads it back only because
     * the stored value is a List.
     */
    public void put(CustomDataField customDataField, List<CustomFieldValue> customFieldValuesList) {
        dataFieldValues.put(new DataFieldColumn(customDataField), customFieldValuesList);
    }

    /**
     * Accepts "0"/"1" and "true"/"false" in any case through toString. Any other value must
     * already be a Boolean, or the cast throws ClassCastException.
     */
    private Boolean getValueForBoolean(final Object boolValue) {
        if (boolValue.toString().equals("0") || boolValue.toString().equalsIgnoreCase(Boolean.FALSE.toString())) {
            return Boolean.FALSE;
        } else if (boolValue.toString().equals("1") || boolValue.toString().equalsIgnoreCase(Boolean.TRUE.toString())) {
            return Boolean.TRUE;
        } else {
            return (Boolean) boolValue;
        }
    }

    public void remove(DataField dataField) {
        dataFieldValues.remove(new DataFieldColumn(dataField));
    }

    /**
     * Builds a new map on every call, so changes to the result do not reach this item. Order
     * follows insertion order.
     */
    public Map<DataField, Object> getDataFieldValues() {
        Map<DataField, Object> resultDataFields = new LinkedHashMap<DataField, Object>();
        if (dataFieldValues != null) {
            final Set<Map.Entry<DataFieldColumn, Object>> entrySet = dataFieldValues.entrySet();
            for (Map.Entry<DataFieldColumn, Object> entry : entrySet) {
                // Keys are unwrapped back to DataField; two columns that return the same DataField
                // collapse into one entry, and the later one wins.
                resultDataFields.put(((DataFieldColumn) entry.getKey()).getDataField(),
                        entry.getValue());
            }
        }
        return resultDataFields;
    }

    /**
     * Replaces all existing values, then reapplies the per-type normalization of put. A null
     * argument throws NullPointerException before any value is put.
     */
    public void setDataFieldValues(Map<DataField, Object> dataFieldValues) {
        this.dataFieldValues = new LinkedHashMap<DataFieldColumn, Object>(dataFieldValues.size());
        putAllDataFieldValues(dataFieldValues);
    }

    /**
     * Each entry goes through put(DataField, Object), so MONEY, NUMBER and BOOLEAN nulls are
     * defaulted the same way as in a single put.
     */
    public void putAllDataFieldValues(Map<DataField, Object> dataFieldValues) {
        for (Map.Entry<DataField, Object> entry : dataFieldValues.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public Enum<?> getEnumValue(DataField dataField, Object value) {
        return DataFieldUtils.getEnumValue(this, dataField, value);
    }

    protected Money getMoneyValue(DataField dataField, Object value) {
        if (value == null) {
            return Money.zero();
        }
        if (value instanceof Money) {
            return (Money) value;
        }
        // A value that is neither null, Money nor BigDecimal throws ClassCastException.
        return Money.from((BigDecimal) value);
    }

    protected Number getNumberValue(DataField dataField, Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        // Non-Number input throws ClassCastException; subclasses may override this conversion.
        return (Number) value;
    }

    /**
     * Identity here; subclasses may override to convert blob values.
     */
    public Object getJavaBlobValue(DataField dataField, Object value) {
        return value;
    }

    protected void putCustomFieldValue(String customFieldColumnName, Object value) {
        CustomDataField customDataField = DataFieldUtils.convertStringColumnToCustomDataField(customFieldColumnName);
        put(customDataField, value);
    }

    /**
     * The encoded key of this entity.
     *
     * @return the encoded key of this entity or null if not available.
     */
    public abstract String getEncodedKey();

    /**
     * Generic implementation to set a value during runtime, when the field is unknown and needs extra implicit
     * conversion.
     *
     * @param valbetraView the displayFieldType of the entity
     * @param value the value
     */
    public abstract void put(Object valbetraView, Object value);

    /**
     * Gets the value of a MONEY data field as a {@link Money} object, rather than Object
     *
     * @param dataField the data field to get the value of. It must have type MONEY.
     * @return the {@link Money} value of the data field. Null value if data field hasn't a MONEY value.
     */
    public Money getMoneyValue(DataField dataField) {
        // Rebuilds Money from the stored value's string form, so any stored type whose toString
        // parses as an amount is accepted.
        if (dataField.getDataType() != DataType.MONEY) {
            return null;
        }
        Object value = getValue(dataField);
        if (value == null) {
            return null;
        }
        return Money.from(value.toString());
    }

    /**
     * Gets the value of a BOOLEAN data field as a {@link Boolean} object, rather than Object
     *
     * @param dataField the data field to get the value of. It must have type BOOLEAN.
     * @return the {@link Boolean} value of the data field. Null value if data field hasn't a BOOLEAN value.
     */
    public Boolean getBooleanValue(DataField dataField) {
        if (dataField.getDataType() != DataType.BOOLEAN) {
            return null;
        }
        Object value = getValue(dataField);
        if (value == null) {
            return null;
        }
        // Safe only for values stored through put, which makes BOOLEAN values Boolean; a value
        // that is not a Boolean throws ClassCastException.
        return (Boolean) value;
    }

    /**
     * Gets the value of a DATE data field as a {@link java.util.Date} object, rather than Object
     *
     * @param dataField the data field to get the value of. It must be a Date like type.
     * @return the {@link java.util.Date} value of the data field. Null value if data field hasn't a DATE value.
     */
    public Date getDateValue(DataField dataField) {
        if (!dataField.getDataType().isDate()) {
            return null;
        }
        Object value = getValue(dataField);
        if (value == null) {
            return null;
        }
        // Assumes the stored value is a Date or a subclass of it; any other type throws
        // ClassCastException.
        return (Date) value;
    }

    /**
     * Gets the value of a CUSTOM data field as a {@link List<CustomFieldValue>} object, rather than Object
     *
     * @param customDataField the custom data field to get the value of.
     * @return the {@link List<CustomFieldValue>} value of the custom data field. Null value if data field hasn't a
     *         custom value.
     */
    @SuppressWarnings("unchecked")
    public List<CustomFieldValue> getCustomListValues(CustomDataField customDataField) {
        Object value = getValue(customDataField);
        if (value instanceof List<?>) {
            return (List<CustomFieldValue>) value;
        }
        return null;
    }
}
