package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.FilterConstraintPurpose;
import com.valbetra.core.shared.data.FilterElement;

import java.io.Serializable;

/**
 * Holds a part of a filter criteria. It holds the parameters which are needed to build a valid filter criteria.
 * 
 */
public class FilterConstraintParameter implements Serializable {

    /**
     * Chooses how date values in a constraint are read when turned into SQL.
     */
    public enum DateParsingMechanism {
        /**
         * This forces parsing by counting only on the passed in date and the intuitive behaviour per operator
         */
        ONLY_DATE,

        /**
         * This allows insertion of queries which take a date and time into consideration to values or uses the older
         * intuitive approach relying only on dates above all else
         */
        DATE_OR_DATE_TIME
    }

    /**
     * Fixed serial version; changing it breaks deserialization of instances written with the
     * current value.
     */
    private static final long serialVersionUID = -3623057772365964209L;
    /**
     * The "field" the user wants to include in the filter. Such as "Last Name".
     */
    private String filterSelection;

    /**
     * The "filter type" the user want to apply on the field. Such as equals or contains or starts with etc.
     */
    private FilterElement filterElement;

    /**
     * The value the user wants to use to filter out the results. Such as a text value for String fields, a number value
     * for NUMBER fields, a value on or between two dates etc.
     */
    private String value;

    /**
     * The second value the user wants to use to filter out the results. Such a second value for BETWEEN operator on
     * dates, etc.
     */
    private String secondValue;

    /**
     * If the field chosen is a native valbetra field or a custom one.
     */
    private DataFieldType constraintType;

    /**
     * An enum for holding the fact if the filter constraint is filter by select or order by select or it is just for
     * report selection
     */
    private FilterConstraintPurpose constraintPurpose = FilterConstraintPurpose.FILTER;


    /**
     * Identifies the data type holding a holding bean field. Such as NUMBER, TEXT etc.
     */
    private DataType dataType;

    /**
     * The data item type holding the field - BRANCH, CLIENT etc.
     */
    private DataItemType dataItemType;

    /**
     * The field to group the current constraint under. This allows for OR, groupings later on when converting to SQL
     */
    private Integer groupNumber;

    /**
     * The position of the constraint within its group
     */
    private Integer position;

    /**
     * The operator for binding the constraint inside its group
     */
    private ExpressionOperator linkingOperator = ExpressionOperator.AND;

    /**
     * Private field to hold if this field represents a grouped field (repeatable). Such fields will modify the options
     * they return when building sub selects in sql statements
     */
    private boolean groupedField;

    /**
     * If the {@link #dataType} is for custom fields. The type of data the field holds. Such as number, text etc.
     */
    private CustomFieldDataType customFieldDataType;

    /**
     * The mechanism with which incoming date values are parsed when converting to SQL elements in the DAO level. This
     * has a default of {@link DateParsingMechanism#ONLY_DATE} and usually the UI layer specifies if there is a need for
     * time in its query parts
     */
    private DateParsingMechanism dateParsingMechanism = DateParsingMechanism.ONLY_DATE;

    /**
     * Leaves every field null except the defaults: FILTER purpose, AND linking and ONLY_DATE
     * parsing.
     */
    public FilterConstraintParameter() {

    }

    public FilterConstraintParameter( final DataField filterSelection ) {
        // Stores the data field's string form as the selection; a null data field throws here.
        this.filterSelection = filterSelection.toString();
        this.dataType = filterSelection.getDataType();
        this.dataItemType = filterSelection.getDataItemType();
    }

    public FilterConstraintParameter( String filterSelection, DataType dataType, DataItemType dataItemType ) {
        this.filterSelection = filterSelection;
        this.dataType = dataType;
        this.dataItemType = dataItemType;
    }

    /**
     * Convenience constructor.
     */
    public FilterConstraintParameter( final DataField filterSelection, final FilterElement filterElement, final String value, final DataFieldType constraintType ) {
        // Delegates with a null second value, which suits operators needing a single value.
        this(filterSelection, filterElement, value, null, constraintType);
    }

    /**
     * Convenience constructor.
     */
    public FilterConstraintParameter( final DataField filterSelection, final FilterElement filterElement, final String value, final String secondValue,
            final DataFieldType constraintType ) {
        // Takes the selection, data type and item type from the data field; linking operator,
        // purpose and date parsing keep their defaults.
        this.filterSelection = filterSelection.toString();
        this.dataType = filterSelection.getDataType();
        this.filterElement = filterElement;
        this.value = value;
        this.constraintType = constraintType;
        this.secondValue = secondValue;
        this.dataItemType = filterSelection.getDataItemType();
    }

    /**
     * The "field" the user wants to include in the filter. Such as "Last Name".
     */
    public void setFilterSelection( final String filterSelection ) {
        this.filterSelection = filterSelection;
    }

    /**
     * 
     * @return see {@link #filterSelection}
     */
    public String getFilterSelection() {
        return filterSelection;
    }

    /**
     * The "filter type" the user want to apply on the field. Such as equals or contains or starts with etc.
     */
    public void setFilterElement( final FilterElement filterElement ) {
        this.filterElement = filterElement;
    }

    /**
     * 
     * @return see {@link #filterElement}
     */
    public FilterElement getFilterElement() {
        return filterElement;
    }

    /**
     * The value the user wants to use to filter out the results. Such as a text value for String fields, a number value
     * for NUMBER fields, a value on or between two dates etc.
     */
    public void setValue( final String value ) {
        this.value = value;
    }

    /**
     * 
     * @return see {@link #value}
     */
    public String getValue() {
        return value;
    }

    public void setSecondValue( final String secondValue ) {
        this.secondValue = secondValue;
    }

    public String getSecondValue() {
        return secondValue;
    }

    /**
     * If the field used in the filter is a native valbetra field or a custom one.
     */
    public void setConstraintType( final DataFieldType constraintType ) {
        this.constraintType = constraintType;
    }

    /**
     * @return see {@link #constraintType}
     */
    public DataFieldType getConstraintType() {
        return constraintType;
    }

    /**
     * @return true if the {@link #constraintType} is native
     */
    public boolean isNative() {
        // False when the constraint type is null, as for parameters built without one.
        return constraintType == DataFieldType.NATIVE;
    }

    /**
     * @return true if the {@link #constraintType} is custom
     */
    public boolean isCustom() {
        // False when the constraint type is null, so isNative and isCustom can both be false.
        return constraintType == DataFieldType.CUSTOM;
    }

    /**
     * @return the {@link #constraintPurpose}
     */
    public FilterConstraintPurpose getConstraintPurpose() {
        return constraintPurpose;
    }

    /**
     * @param constraintPurpose
     *            the {@link #constraintPurpose} to set
     */
    public void setConstraintPurpose( FilterConstraintPurpose constraintPurpose ) {
        this.constraintPurpose = constraintPurpose;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType( DataType dataType ) {
        this.dataType = dataType;
    }

    public void setDataItemType( DataItemType dataItemType ) {
        this.dataItemType = dataItemType;
    }

    public DataItemType getDataItemType() {
        return dataItemType;
    }

    /**
     * @return the {@link #groupNumber}
     */
    public Integer getGroupNumber() {
        return groupNumber;
    }

    /**
     * @param groupNumber
     *            the {@link #groupNumber} to set
     */
    public void setGroupNumber( Integer groupNumber ) {
        this.groupNumber = groupNumber;
    }

    /**
     * @return the {@link #position}
     */
    public Integer getPosition() {
        return position;
    }

    /**
     * @param position
     *            the {@link #position} to set
     */
    public void setPosition( Integer position ) {
        this.position = position;
    }

    /**
     * @return the {@link #linkingOperator}
     */
    public ExpressionOperator getLinkingOperator() {
        return linkingOperator;
    }

    /**
     * @param linkingOperator
     *            the {@link #linkingOperator} to set
     */
    public void setLinkingOperator( ExpressionOperator linkingOperator ) {
        this.linkingOperator = linkingOperator;
    }

    /**
     * @return the {@link #groupedField}
     */
    public boolean isGroupedField() {
        return groupedField;
    }

    /**
     * @param groupedField
     *            the {@link #groupedField} to set
     */
    public void setGroupedField( boolean groupedField ) {
        this.groupedField = groupedField;
    }

    /**
     * @return the {@link #customFieldDataType}
     */
    public CustomFieldDataType getCustomFieldDataType() {
        return customFieldDataType;
    }

    /**
     * @param customFieldDataType
     *            the {@link #customFieldDataType} to set
     */
    public void setCustomFieldDataType( CustomFieldDataType customFieldDataType ) {
        this.customFieldDataType = customFieldDataType;
    }

    /**
     * @return the {@link #dateParsingMechanism}
     */
    public DateParsingMechanism getDateParsingMechanism() {
        return dateParsingMechanism;
    }

    /**
     * @param dateParsingMechanism
     *            the {@link #dateParsingMechanism} to set
     */
    public void setDateParsingMechanism( DateParsingMechanism dateParsingMechanism ) {
        this.dateParsingMechanism = dateParsingMechanism;
    }

    /**
     * Covers the same fields as equals; dateParsingMechanism is left out of both, so parameters
     * differing only in it are equal and hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ( ( constraintPurpose == null ) ? 0 : constraintPurpose.hashCode() );
        result = prime * result + ( ( constraintType == null ) ? 0 : constraintType.hashCode() );
        result = prime * result + ( ( customFieldDataType == null ) ? 0 : customFieldDataType.hashCode() );
        result = prime * result + ( ( dataItemType == null ) ? 0 : dataItemType.hashCode() );
        result = prime * result + ( ( dataType == null ) ? 0 : dataType.hashCode() );
        result = prime * result + ( ( filterElement == null ) ? 0 : filterElement.hashCode() );
        result = prime * result + ( ( filterSelection == null ) ? 0 : filterSelection.hashCode() );
        result = prime * result + ( ( groupNumber == null ) ? 0 : groupNumber.hashCode() );
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = prime * result + ( groupedField ? 1231 : 1237 );
        result = prime * result + ( ( linkingOperator == null ) ? 0 : linkingOperator.hashCode() );
        result = prime * result + ( ( position == null ) ? 0 : position.hashCode() );
        result = prime * result + ( ( secondValue == null ) ? 0 : secondValue.hashCode() );
        result = prime * result + ( ( value == null ) ? 0 : value.hashCode() );
        return result;
    }

    @Override
    public boolean equals( Object obj ) {
        if ( this == obj ) { return true; }
        if ( obj == null ) { return false; }
        // instanceof lets a subclass instance equal a base instance when all compared fields
        // match.
        if ( !( obj instanceof FilterConstraintParameter ) ) { return false; }
        FilterConstraintParameter other = (FilterConstraintParameter) obj;
        // Enum fields compare by reference, which is exact for enum constants and treats two nulls
        // as equal.
        if ( constraintPurpose != other.constraintPurpose ) { return false; }
        if ( constraintType != other.constraintType ) { return false; }
        if ( customFieldDataType != other.customFieldDataType ) { return false; }
        if ( dataItemType != other.dataItemType ) { return false; }
        if ( dataType != other.dataType ) { return false; }
        if ( filterElement != other.filterElement ) { return false; }
        // Null and non-null selections differ; two nulls are equal.
        if ( filterSelection == null ) {
            if ( other.filterSelection != null ) { return false; }
        } else if ( !filterSelection.equals( other.filterSelection ) ) { return false; }
        if ( groupNumber == null ) {
            if ( other.groupNumber != null ) { return false; }
        } else if ( !groupNumber.equals( other.groupNumber ) ) { return false; }
        if ( groupedField != other.groupedField ) { return false; }
        if ( linkingOperator != other.linkingOperator ) { return false; }
        if ( position == null ) {
            if ( other.position != null ) { return false; }
        } else if ( !position.equals( other.position ) ) { return false; }
        if ( secondValue == null ) {
            if ( other.secondValue != null ) { return false; }
        } else if ( !secondValue.equals( other.secondValue ) ) { return false; }
        if ( value == null ) {
            if ( other.value != null ) { return false; }
        } else if ( !value.equals( other.value ) ) { return false; }
        return true;
    }

    /**
     * Creates the name of the parameter bean used for a given data filed.
     * 
     * @param dataField
     *            - the data field
     * @param parameterCounter
     *            - parameterCounter used to make it unique
     * @return the lower-cased data field without underscores, followed by "Param" and the counter
     */
    public static String createParameterName( final String dataField, final Integer parameterCounter ) {
        // A null counter gives a bare "Param" suffix, so names from the same field are unique only
        // when a counter is passed.
        final String parameterCounterSuffix = "Param" + ( parameterCounter == null ? "" : parameterCounter.toString() );
        // Example: "LAST_NAME" with counter 3 becomes "lastname" then "lastnameParam3". A null
        // dataField throws.
        String fieldName = dataField.toLowerCase();
        fieldName = fieldName.replaceAll( "_", "" );
        return fieldName + parameterCounterSuffix;
    }
}
