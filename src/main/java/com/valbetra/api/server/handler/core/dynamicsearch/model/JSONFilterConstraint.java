package com.valbetra.api.server.handler.core.dynamicsearch.model;

import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.helper.CSVUtils;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import java.util.List;

/**
 * JSON representation of FilterConstraintParameter
 *
 */
public class JSONFilterConstraint {

    /**
     * Field used i.e. encoded key, account state, etc.
     */
    private String filterSelection;

    /**
     * Filter constraint element, i.e. EQUALS, AFTER, BEFORE, etc.
     */
    private String filterElement;

    /**
     * Filter constraint value as String
     */
    private String value;

    /**
     * Filter second constraint value as String
     */
    private String secondValue;

    /**
     * Filter constraint values as List<String> for IN filter elements
     */
    private List<String> values;

    /**
     * Optional DataFieldType. Defaults to NATIVE when translated into a FilterConstraintParameter
     */
    private String dataFieldType;

    /**
     * Optional DataItemType, only set on the FilterConstraintParameter when present
     */
    private String dataItemType;

    /**
     * Get the filter selection field
     */
    public String getFilterSelection() {
        return filterSelection;
    }

    /**
     * @param filterSelection the filterSelection to set
     */
    public void setFilterSelection(String filterSelection) {
        this.filterSelection = filterSelection;
    }

    /**
     * Get the JSON encoded filter element name
     */
    public String getFilterElement() {
        return filterElement;
    }

    /**
     * Set the filter element name
     */
    public void setFilterElement(String filterElement) {
        this.filterElement = filterElement;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return the secondValue
     */
    public String getSecondValue() {
        return secondValue;
    }

    /**
     * @param secondValue the secondValue to set
     */
    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    /**
     * @return the dataFieldType
     */
    public String getDataFieldType() {
        return dataFieldType;
    }

    /**
     * @param dataFieldType the dataFieldType to set
     */
    public void setDataFieldType(String dataFieldType) {
        this.dataFieldType = dataFieldType;
    }

    /**
     * @return the dataItemType
     */
    public String getDataItemType() {
        return dataItemType;
    }

    /**
     * @param dataItemType the dataItemType to set
     */
    public void setDataItemType(String dataItemType) {
        this.dataItemType = dataItemType;
    }

    /**
     * Translate into POJO FilterConstraintParameter object to be used by the service layer.
     */
    public FilterConstraintParameter getAsFilterConstraintParameter() {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
        // when filterElement is null.
        FilterElement filterElementEnumValue = FilterElement.valueOf(filterElement);

        FilterConstraintParameter constraint = new FilterConstraintParameter();
        constraint.setFilterSelection(filterSelection);
        constraint.setFilterElement(filterElementEnumValue);
        constraint.setValue(value);
        constraint.setSecondValue(secondValue);
        // Writes the NATIVE default back into this object, so later getDataFieldType calls return
        // it too.
        if (dataFieldType == null) {
            dataFieldType = DataFieldType.NATIVE.toString();

        }
        // An unknown dataFieldType name throws IllegalArgumentException.
        constraint.setConstraintType(DataFieldType.valueOf(dataFieldType));
        if (dataItemType != null) {
            constraint.setDataItemType(DataItemType.valueOf(dataItemType));
        }
        // For IN, the list replaces the value set above, so the single value is ignored; the list
        // is joined as comma-separated text without spaces.
        if (filterElementEnumValue == FilterElement.IN) {
            constraint.setValue(CSVUtils.toCSVNoSpaces(values));
        }
        return constraint;
    }

    /**
     * @return the values
     */
    public List<String> getValues() {
        return values;
    }

    /**
     * @param values the values to set
     */
    public void setValues(List<String> values) {
        this.values = values;
    }
}
