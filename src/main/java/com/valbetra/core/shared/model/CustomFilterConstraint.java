package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.FilterElement;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Holds the individual constraint data of a custom filter.
 */
@PersistenceCapable(detachable = "true")
public class CustomFilterConstraint implements Serializable {

    /**
     * The serial version UID for this class
     */
    private static final long serialVersionUID = -9093553662376492492L;

    /**
     * Date pattern with a 24-hour clock and no time zone. It is public and not final, so it can be
     * reassigned anywhere at run time. Nothing in this class reads it.
     */
    public static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * The encodedKey of this filter constraint
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The type of the constraint: native or custom
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private DataFieldType dataFieldType;

    /**
     * The type of the field that will be filtered - what field the constraint applies to
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private DataItemType dataItemType;

    /**
     * The identifier for the filtered field (like loan.state)
     */
    @Persistent
    private DataType dataType;

    /**
     * The filter value for a native field (like Active or Approved, based on the data item type)
     */
    @Persistent
    private String dataFieldValue;

    /**
     * The filter value for a custom field
     */
    @ForeignKey(name = "CUSTOMFILTERCONSTRAINT_FK1", deleteAction = ForeignKeyAction.CASCADE, table = "CUSTOMFIELD", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String customFieldKey;

    /**
     * The type of operator (like a comparison operator) applied between the type of data and the value
     */
    @Persistent
    private FilterElement filterElement;

    /**
     * The value to be compared and filtered
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 2048)
    private String value;
    
    /**
     * The second value to be compared and filtered, used only in case of between filter
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 2048)
    private String secondValue;    

    /**
     * The operator between the current filter constraint and the next one
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 255)
    private ExpressionOperator linkingOperator = ExpressionOperator.AND;

    /**
     * The group number for the current filter constraint
     */
    @Persistent
    private Integer groupNumber;

    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param dataItemType the dataItemType to set
     */
    public void setDataItemType(DataItemType dataItemType) {
        // dataItemType is declared with NullValue.EXCEPTION, so persisting with null throws.
        this.dataItemType = dataItemType;
    }

    /**
     * @return the dataItemType
     */
    public DataItemType getDataItemType() {
        return dataItemType;
    }

    /**
     * @param dataType the dataType to set
     */
    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    /**
     * @return the dataType
     */
    public DataType getDataType() {
        return dataType;
    }

    /**
     * @param dataFieldValue the dataFieldValue to set
     */
    public void setDataFieldValue(String dataFieldValue) {
        this.dataFieldValue = dataFieldValue;
    }

    /**
     * @return the dataFieldValue
     */
    public String getDataFieldValue() {
        return dataFieldValue;
    }

    /**
     * @param customFieldKey the customFieldKey to set
     */
    public void setCustomFieldKey(String customFieldKey) {
        // Foreign key to CUSTOMFIELD.ENCODEDKEY with cascading delete: removing the custom field
        // deletes this constraint row.
        this.customFieldKey = customFieldKey;
    }

    /**
     * @return the customFieldKey
     */
    public String getCustomFieldKey() {
        return customFieldKey;
    }

    /**
     * @param filterElement the filterElement to set
     */
    public void setFilterElement(FilterElement filterElement) {
        this.filterElement = filterElement;
    }

    /**
     * @return the filterElement
     */
    public FilterElement getFilterElement() {
        return filterElement;
    }

    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param secondValue the secondValue to set
     */
    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    /**
     * @return the secondValue
     */
    public String getSecondValue() {
        return secondValue;
    }
    
    
    /**
     * Returns the current group number
     * 
     * @return group number
     */
    public Integer getGroupNumber() {
        return groupNumber;
    }

    /**
     * Sets group number
     * 
     * @param groupNumber
     */
    public void setGroupNumber(Integer groupNumber) {
        this.groupNumber = groupNumber;
    }

    /**
     * Sets type of data field
     * 
     * @param constraintType
     */
    public void setDataFieldType(DataFieldType constraintType) {
        // Persisting with a null type throws because of NullValue.EXCEPTION. While null,
        // isNative() and isCustom() both return false.
        this.dataFieldType = constraintType;
    }

    /**
     * Returns filter element data type
     * 
     * @return constraint type
     */
    public DataFieldType getDataFieldType() {
        return this.dataFieldType;
    }

    /**
     * Returns if the custom filter constraint is based on a native field
     * 
     * @returns true if the custom filter contraint is based on a native field and false otherwise.
     */
    public boolean isNative() {
        // Enum constants are compared by identity; null gives false.
        return this.dataFieldType == DataFieldType.NATIVE;
    }

    /**
     * Returns if the custom filter constraint is based on a custom custom field
     * 
     * @returns true if the custom filter contraint is based on a custom field and false otherwise.
     */
    public boolean isCustom() {
        return this.dataFieldType == DataFieldType.CUSTOM;
    }

    /**
     * Returns constraint parameter based on this custom filter constraint
     * 
     * @return constraint parameter
     */
    public FilterConstraintParameter getConstraintParameter() {

        // Only NATIVE constraints use dataFieldValue. A CUSTOM or null field type uses
        // customFieldKey, so a constraint with no type is treated as custom here.
        final String fieldValue = isNative() ? dataFieldValue : customFieldKey;

        // Builds a new parameter on every call; the values are passed by reference, not copied.
        final FilterConstraintParameter constraintParameter = new FilterConstraintParameter(fieldValue, this.dataType,
                this.dataItemType);

        constraintParameter.setFilterElement(this.filterElement);

        constraintParameter.setValue(this.value);
        
        constraintParameter.setSecondValue(this.secondValue);

        constraintParameter.setConstraintType(this.getDataFieldType());

        // groupNumber may be null and is passed on unchanged.
        constraintParameter.setGroupNumber(this.getGroupNumber());
        // Defaults to AND unless set; it joins this constraint to the next one.
        constraintParameter.setLinkingOperator(this.getLinkingOperator());

        return constraintParameter;
    }

    /**
     * @return the linkingOperator
     */
    public ExpressionOperator getLinkingOperator() {
        return linkingOperator;
    }

    /**
     * @param linkingOperator the linkingOperator to set
     */
    public void setLinkingOperator(ExpressionOperator linkingOperator) {
        // Stored as the enum name in a column of up to 255 characters; null is stored as given.
        this.linkingOperator = linkingOperator;
    }

}
