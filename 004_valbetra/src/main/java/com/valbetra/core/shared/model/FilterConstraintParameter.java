/*
 * Carries one filter constraint as a serializable value: the selected field as a string, its data
 * type and item type, a filter element, one or two values, a constraint type, a purpose and a
 * linking operator, plus a group number and a position. The constructors that take a DataField
 * copy its string form, data type and item type from it, while the string constructor takes those
 * three directly. Every other field is set only through its plain setter.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.FilterConstraintPurpose;
import com.valbetra.core.shared.data.FilterElement;

import java.io.Serializable;

public class FilterConstraintParameter implements Serializable {
    
    private static final long serialVersionUID = 3947067934357108940L;
    
    // filter name 
    private String filterSelection;
    
    private FilterElement filterElement;
    
    /**
     * Both values are kept as raw strings and no constructor parses them; secondValue stays null
     * unless the five-argument constructor or setSecondValue supplies it.
     */
    private String value;
    private String secondValue;
    
    private DataItemType dataItemType;
    
    private DataFieldType constraintType;
    private DataType dataType;
    /**
     * Starts as FILTER, so a constraint has a purpose even when no caller sets one.
     */
    private FilterConstraintPurpose constraintPurpose = FilterConstraintPurpose.FILTER;
    
    /**
     * Starts as AND; no constructor changes it, only setLinkingOperator does.
     */
    private ExpressionOperator linkingOperator = ExpressionOperator.AND;
    
    /**
     * Boxed Integers so that null means no group or position was given; none of the constructors
     * sets them.
     */
    private Integer groupNumber;
    private Integer position;
    
    public FilterConstraintParameter() {
    }
    
    /**
     * The DataField must not be null, since toString, getDataType and getDataItemType are all
     * called on it; the element, values and constraint type stay null here.
     */
    public FilterConstraintParameter(DataField filterSelection) {
        this.filterSelection = filterSelection.toString();
        this.dataType = filterSelection.getDataType();
        this.dataItemType = filterSelection.getDataItemType();
    }
    
    public FilterConstraintParameter(String filterSelection, DataType dataType, DataItemType dataItemType) {
        this.filterSelection = filterSelection;
        this.dataType = dataType;
        this.dataItemType = dataItemType;
    }
    
    public FilterConstraintParameter(DataField filterSelection, FilterElement filterElement, String value, DataFieldType constraintType) {
        // Delegates to the five-argument constructor with a null second value, so single-value
        // constraints share one initialisation path.
        this(filterSelection, filterElement, value, null, constraintType);
    }
    
    public FilterConstraintParameter(DataField filterSelection, FilterElement filterElement, String value, String secondValue, DataFieldType constraintType) {
        this.filterSelection = filterSelection.toString();
        this.dataType = filterSelection.getDataType();
        this.filterElement = filterElement;
        this.value = value;
        this.constraintType = constraintType;
        this.secondValue = secondValue;
        this.dataItemType = filterSelection.getDataItemType();
    }
    
    public void setFilterSelection(String filterSelection) {
        this.filterSelection = filterSelection;
    }
    public String getFilterSelection() {
        return this.filterSelection;
    }
    public void setFilterElement(FilterElement filterElement) {
        this.filterElement = filterElement;
    }
    public FilterElement getFilterElement() {
        return this.filterElement;
    }
    public void setValue(String value) {
        this.value = value;
    }
    public String getValue() {
        return this.value;
    }
    
    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }
    public String getSecondValue() {
        return this.secondValue;
    }
    
    public void setConstraintType(DataFieldType constraintType) {
        this.constraintType = constraintType;
    }
    public DataFieldType getConstraintType() {
        return this.constraintType;
    }
    
    /**
     * While constraintType is null, both isNative and isCustom return false.
     */
    public boolean isNative() {
        return constraintType == DataFieldType.NATIVE;
    }
    
    public boolean isCustom() {
        return constraintType == DataFieldType.CUSTOM;
    }
    
    public FilterConstraintPurpose getConstraintPurpose() {
        return constraintPurpose;
    }
    
    public void setConstraintPurpose(FilterConstraintPurpose constraintPurpose) {
        this.constraintPurpose = constraintPurpose;
    }
    
    public DataType getDataType() {
        return dataType;
    }
    
    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }
    
    public void setDataItemType(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
    }
    
    public DataItemType getDataItemType() {
        return dataItemType;
    }
    
    public Integer getGroupNumber() {
        return groupNumber;
    }
    
    public void setGroupNumber(Integer groupNumber) {
        this.groupNumber = groupNumber;
    }
    
    public Integer getPosition() {
        return position;
    }
    
    public void setPosition(Integer position) {
        this.position = position;
    }
    
    public ExpressionOperator getLinkingOperator() {
        return linkingOperator;
    }
    
    public void setLinkingOperator(ExpressionOperator linkingOperator) {
        this.linkingOperator = linkingOperator;
    }
}
