package com.valbetra.core.shared.data;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Represents which kind of comparison is performed on a single filter for a {@link DataField} and
 * what is the availability for various {@link DataType}(s)
 * 
 */
public enum FilterElement {

    /**
     * A filter element which affects one absolute value
     */
    EQUALS(FilterElementType.ABSOLUTE, FilterConstraintValues.ONE_VALUE, DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL, DataType.BOOLEAN, DataType.ENUM, DataType.KEY, DataType.LONG, DataType.MONEY,
            DataType.NUMBER, DataType.PERCENT, DataType.STRING), DIFFERENT_THAN(FilterElementType.ABSOLUTE,
            FilterConstraintValues.ONE_VALUE, DisplayingCapabilities.UNDISPLAYABLE, DataType.BIG_DECIMAL,
            DataType.BOOLEAN, DataType.ENUM, DataType.KEY, DataType.LONG, DataType.MONEY, DataType.NUMBER,
            DataType.PERCENT, DataType.STRING),

    /**
     * A filter element which affects only the first input field
     */
    MORE_THAN(FilterElementType.ABSOLUTE, FilterConstraintValues.ONE_VALUE, DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL, DataType.NUMBER, DataType.MONEY), LESS_THAN(FilterElementType.ABSOLUTE,
            FilterConstraintValues.ONE_VALUE, DisplayingCapabilities.DISPLAYABLE, DataType.BIG_DECIMAL,
            DataType.NUMBER, DataType.MONEY),

    /**
     * A filter element which affects both first and second input field
     */
    BETWEEN(FilterElementType.ABSOLUTE, FilterConstraintValues.TWO_VALUES, DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL, DataType.NUMBER, DataType.MONEY, DataType.DATE, DataType.DATE_UTC), ON(
            FilterElementType.ABSOLUTE, FilterConstraintValues.ONE_VALUE, DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE, DataType.DATE_UTC),

    /**
     * A filter element which affects only the first input field. Similar to {@link #MORE_THAN} and
     * {@link #LESS_THAN}, but used with dates
     */
    AFTER(FilterElementType.ABSOLUTE, FilterConstraintValues.ONE_VALUE, DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE, DataType.DATE_UTC), BEFORE(FilterElementType.ABSOLUTE, FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE, DataType.DATE, DataType.DATE_UTC),

    /**
     * A filter which works only for strings
     */
    STARTS_WITH(FilterElementType.ABSOLUTE, FilterConstraintValues.ONE_VALUE, DisplayingCapabilities.DISPLAYABLE,
            DataType.STRING),

    /**
     * A filter used for enum or strings
     */
    IN(FilterElementType.ABSOLUTE, FilterConstraintValues.ONE_VALUE, DisplayingCapabilities.UNDISPLAYABLE,
            DataType.ENUM, DataType.STRING),

    /**
     * A filter element which affects no value, used only for relative dates
     */
    TODAY(FilterElementType.RELATIVE, FilterConstraintValues.NO_VALUE, DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE, DataType.DATE_UTC), THIS_WEEK(FilterElementType.RELATIVE, FilterConstraintValues.NO_VALUE,
            DisplayingCapabilities.DISPLAYABLE, DataType.DATE, DataType.DATE_UTC), THIS_MONTH(FilterElementType.RELATIVE,
            FilterConstraintValues.NO_VALUE, DisplayingCapabilities.DISPLAYABLE, DataType.DATE, DataType.DATE_UTC), THIS_YEAR(
            FilterElementType.RELATIVE, FilterConstraintValues.NO_VALUE, DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE, DataType.DATE_UTC),

    /**
     * A filter element which affects the first input field
     */
    LAST_DAYS(FilterElementType.RELATIVE, FilterConstraintValues.ONE_VALUE, DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE, DataType.DATE_UTC);


    /**
     * Specifies whether the given filter element is reserved for filters that set absolute values
     * or the ones that work with relative values
     * 
     */
    private FilterElementType type;

    /**
     * All data types that this element can be applied for.
     */
    private ArrayList<DataType> filtrableDataTypes;

    /**
     * Defines how many input fields this filter element affects
     */
    private FilterConstraintValues affectedValues;

    private final DisplayingCapabilities displayingCapabilities;

    /**
     * Defines a filter element with the given filter type, affected values, displaying capabilities
     * and data types
     * 
     * @param type the type of filter type reserved for this element
     * @param affectedValues how many input fields this filter element affects
     * @param displayingCapabilities the displaying capabilities of this element
     * @param dataTypes all data types available for this element to be applied
     */
    private FilterElement(FilterElementType type, FilterConstraintValues affectedValues,
            DisplayingCapabilities displayingCapabilities, DataType ... dataTypes) {
        this.type = type;
        // The varargs are copied into a resizable ArrayList because Arrays.asList alone would be
        // fixed-size.
        this.filtrableDataTypes = new ArrayList<DataType>(Arrays.asList(dataTypes));
        this.displayingCapabilities = displayingCapabilities;
        this.affectedValues = affectedValues;
    }

    /**
     * 
     * @param dataType
     * @return all displayable filter elements for the given data type
     */
    public static ArrayList<FilterElement> getDisplayableFilterElements(DataType dataType) {
        // A new list is built on every call. Elements keep declaration order, since values()
        // returns constants in that order. For example, DataType.STRING gives [EQUALS,
        // STARTS_WITH]. A type no element supports gives an empty list, not null.
        ArrayList<FilterElement> elementsForDataType = new ArrayList<FilterElement>();

        for (FilterElement element : FilterElement.values()) {
            // DIFFERENT_THAN and IN are UNDISPLAYABLE, so they are never returned here even for
            // types they support.
            if (element.getDisplayingCapabilities() == DisplayingCapabilities.DISPLAYABLE) {
                if (element.filtrableDataTypes.contains(dataType)) {
                    elementsForDataType.add(element);
                }
            }
        }

        return elementsForDataType;
    }

    /**
     * This returns the constant's own list, not a copy. Changing it changes the filter for every
     * user of this enum constant.
     */
    public ArrayList<DataType> getFiltrableDataTypes() {
        return filtrableDataTypes;
    }

    public FilterElementType getType() {
        return type;
    }

    /**
     * The value count is independent of the type. LAST_DAYS is RELATIVE but still takes one value,
     * while TODAY to THIS_YEAR take none.
     */
    public FilterConstraintValues getAffectedValues() {
        return affectedValues;
    }

    /**
     * @return true if this filter affects only the first input field
     */
    public boolean affectsOnlyFirstValue() {
        // A null affectedValues counts as neither one nor two values.
        return affectedValues != null && affectedValues == FilterConstraintValues.ONE_VALUE;
    }

    /**
     * @return true if this filter affects the first and second input field
     */
    public boolean affectsFirstAndSecondValue() {
        return affectedValues != null && affectedValues == FilterConstraintValues.TWO_VALUES;
    }

    /**
     * @return true if this filter affects no value
     */
    public boolean affectsNoValue() {
        // Null is treated as NO_VALUE. That keeps the three affects* checks exclusive, so exactly
        // one of them is true for any element.
        return affectedValues == null || affectedValues == FilterConstraintValues.NO_VALUE;
    }

    /**
     * @return the displaying capabilities of this filter element
     */
    public DisplayingCapabilities getDisplayingCapabilities() {
        return displayingCapabilities;
    }



}
