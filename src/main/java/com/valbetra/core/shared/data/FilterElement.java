package com.valbetra.core.shared.data;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Contains all the available filter elements that can be changed by the user in order to create
 * the filter line of a filter view.
 * 
 */
public enum FilterElement {

    /**
     * Only filters fields that are compared using equals
     */
    EQUALS(FilterElementType.ABSOLUTE,
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL,
            DataType.BOOLEAN,
            DataType.LONG,
            DataType.MONEY,
            DataType.NUMBER,
            DataType.PERCENT,
            DataType.STRING,
            DataType.ENUM,
            DataType.KEY),
    /**
     * Only filters fields that are compared using a case sensitive equals. It is not displayable.
     */
    EQUALS_CASE_SENSITIVE(FilterElementType.ABSOLUTE,
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.UNDISPLAYABLE,
            DataType.STRING,
            DataType.BOOLEAN,
            DataType.DATE,
            DataType.NUMBER,
            DataType.ENUM,
            DataType.KEY),
    /**
     * Only filters fields that are compared using a not equals
     */
    DIFFERENT_THAN(FilterElementType.ABSOLUTE,
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.UNDISPLAYABLE,
            DataType.BIG_DECIMAL,
            DataType.BOOLEAN,
            DataType.ENUM,
            DataType.KEY,
            DataType.LONG,
            DataType.MONEY,
            DataType.NUMBER,
            DataType.PERCENT,
            DataType.STRING),
    /**
     * Only filters fields that have a greater value than the one used to compare them
     */
    MORE_THAN(FilterElementType.ABSOLUTE,
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL,
            DataType.NUMBER,
            DataType.MONEY),
    /**
     * Only filters fields that are compared using LESS_THAN
     */
    LESS_THAN(FilterElementType.ABSOLUTE,
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL,
            DataType.NUMBER,
            DataType.MONEY),
    /**
     * Only filters fields that are compared using BETWEEN
     */
    BETWEEN(FilterElementType.ABSOLUTE,
            FilterConstraintValues.TWO_VALUES,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL,
            DataType.NUMBER,
            DataType.MONEY,
            DataType.DATE,
            DataType.DATE_UTC),
    /**
     * Only filters fields that are compared using ON
     */
    ON(FilterElementType.ABSOLUTE,
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),

    /**
     * Only filters fields that are compared using AFTER
     */
    AFTER(FilterElementType.ABSOLUTE,
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),

    /**
     * Only filters fields that are compared using BEFORE
     */
    BEFORE(FilterElementType.ABSOLUTE,
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),

    /**
     * Only filters fields that start with some value which is used for compare them
     */
    STARTS_WITH(FilterElementType.ABSOLUTE,
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.STRING),
    /**
     * Only filters fields that are compared using IN that filters data using a list of values
     */
    IN(FilterElementType.ABSOLUTE,
            FilterConstraintValues.LIST,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.ENUM,
            DataType.KEY),
    /**
     * Only filters fields of DataItem that have today's date
     */
    TODAY(FilterElementType.RELATIVE,
            FilterConstraintValues.NO_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),
    /**
     * Only filters fields of DataItem that have this week's date
     */
    THIS_WEEK(FilterElementType.RELATIVE,
            FilterConstraintValues.NO_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),
    /**
     * Only filters fields of DataItem that have this month's date
     */
    THIS_MONTH(FilterElementType.RELATIVE,
            FilterConstraintValues.NO_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),
    /**
     * Only filters fields of DataItem that have this year's date
     */
    THIS_YEAR(FilterElementType.RELATIVE,
            FilterConstraintValues.NO_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),
    /**
     * Only filters fields of DataItem that fall within the last given number of days
     */
    LAST_DAYS(FilterElementType.RELATIVE,
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),
    /**
     * Only selects the objects that have an empty value
     */
    EMPTY(FilterElementType.ABSOLUTE,
            FilterConstraintValues.NO_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL,
            DataType.LONG,
            DataType.MONEY,
            DataType.NUMBER,
            DataType.PERCENT,
            DataType.STRING,
            DataType.ENUM,
            DataType.KEY,
            DataType.DATE,
            DataType.DATE_UTC),
    /**
     * Only selects the objects that have a non empty value
     */
    NOT_EMPTY(FilterElementType.ABSOLUTE,
            FilterConstraintValues.NO_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL,
            DataType.LONG,
            DataType.MONEY,
            DataType.NUMBER,
            DataType.PERCENT,
            DataType.STRING,
            DataType.ENUM,
            DataType.KEY,
            DataType.DATE,
            DataType.DATE_UTC),;

    /**
     * {@link DataType}s for which this FilterElement can be applied, i.e. for which it makes sense
     * to display it
     */
    private ArrayList<DataType> filtrableDataTypes;

    /**
     * {@link FilterElementType} of this filter element, either {@code ABSOLUTE} or
     * {@code RELATIVE}
     */
    private FilterElementType type;

    /** Shows how many values this element uses */
    private FilterConstraintValues affectedValues;

    /** The displaying capabilities of the filter element */
    private final DisplayingCapabilities displayingCapabilities;

    /**
     * Private constructor receiving a standard set of arguments
     * 
     * @param type
     *            either ABSOLUTE or RELATIVE
     * @param affectedValues
     *            the count of values that needs a value to be filtered
     * @param displayingCapabilities
     *            the capabilities of displaying the filter element
     * @param dataTypes
     *            the types of data fields to which this particular FilterElement is applicable
     */
    FilterElement(FilterElementType type, FilterConstraintValues affectedValues,
            DisplayingCapabilities displayingCapabilities, DataType... dataTypes) {

        this.type = type;
        // The varargs array is copied into a mutable list, so each constant owns its own list; a
        // constant declared with no data types gets an empty list and never appears as
        // displayable.
        this.filtrableDataTypes = new ArrayList<DataType>(Arrays.asList(dataTypes));
        this.displayingCapabilities = displayingCapabilities;
        this.affectedValues = affectedValues;
    }

    /**
     * Returns the elements that can be displayed for a certain {@link DataType}, i.e. the ones that
     * have {@code DisplayingCapabilities.DISPLAYABLE} and apply to that DataType. The order
     * is the same as the order of the {@code FilterElement} enum instances.
     * 
     * @param dataType
     *            the data type for which to return the displayable elements
     * @return an {@code ArrayList} containing FilterElements that can be applied for the passed
     *         DataType
     */
    public static ArrayList<FilterElement> getDisplayableFilterElements(DataType dataType) {
        // The result is a new list on every call, so callers may modify it without affecting the
        // enum.
        ArrayList<FilterElement> elementsForDataType = new ArrayList<FilterElement>();
        FilterElement[] allValues = FilterElement.values();
        // Iterating values() keeps declaration order, so reordering the constants changes the
        // order the elements are offered in. For DataType.DATE this yields BETWEEN, ON, AFTER,
        // BEFORE, TODAY, THIS_WEEK, THIS_MONTH, THIS_YEAR, LAST_DAYS, EMPTY, NOT_EMPTY.
        for (FilterElement element : allValues) {
            // Both conditions are needed: EQUALS_CASE_SENSITIVE and DIFFERENT_THAN list STRING
            // among their types but are UNDISPLAYABLE, so they are never returned here.
            if (element.getDisplayingCapabilities() == DisplayingCapabilities.DISPLAYABLE
                    && element.filtrableDataTypes.contains(dataType)) {
                elementsForDataType.add(element);
            }
        }
        return elementsForDataType;

    }

    /**
     * Returns the data types to which this FilterElement is applicable, i.e. for which it can be
     * displayed
     * 
     * @return an {@code ArrayList} with all the data types for which this filter element can have
     *         effects
     */
    public ArrayList<DataType> getFiltrableDataTypes() {
        // This returns the constant's own list, not a copy; adding to or removing from it changes
        // which data types this element applies to for every later caller, including
        // getDisplayableFilterElements.
        return this.filtrableDataTypes;
    }

    /**
     * Returns the {@link FilterElementType} of this {@code FilterElement}
     * 
     * @return the type, either {@code ABSOLUTE} or {@code RELATIVE}
     */
    public FilterElementType getType() {
        return this.type;
    }

    /**
     * Returns the values that this {@code FilterElement} uses
     * 
     * @return the values that this element affects
     */
    public FilterConstraintValues getAffectedValues() {
        return affectedValues;
    }

    /**
     * Return if this {@code FilterElement} affects only a first value
     * 
     * @return {@code true} if the element has exactly one value input, otherwise {@code false}
     */
    public boolean affectsOnlyFirstValue() {
        // LAST_DAYS is RELATIVE yet takes ONE_VALUE, so the value count cannot be inferred from
        // getType().
        return affectedValues != null && affectedValues == FilterConstraintValues.ONE_VALUE;
    }

    /**
     * Return if this {@code FilterElement} affects a first and second value or several values
     * 
     * @return {@code true} if the element has two value inputs or a list input, otherwise
     *         {@code false}
     */
    public boolean affectsFirstAndSecondValueOrValues() {
        // LIST counts together with TWO_VALUES here, so IN is treated like BETWEEN by callers that
        // branch on this method.
        return affectedValues != null && (affectedValues == FilterConstraintValues.TWO_VALUES
                || affectedValues == FilterConstraintValues.LIST);
    }

    /**
     * Returns true if this filter element contains no values (like "today")
     * 
     * @return <code>true</code> if this element presents no values, otherwise <code>false</code>
     */
    public boolean affectsNoValue() {
        // A null value count is read as "no value", unlike the other two checks, which return
        // false on null; the three methods therefore cover every case without overlap.
        return affectedValues == null || affectedValues == FilterConstraintValues.NO_VALUE;
    }

    /**
     * Returns the {@code DisplayingCapabilities} of this {@code FilterElement}, i.e. whether it can
     * be displayed.
     *
     * @return the displaying capabilities of this element
     */
    public DisplayingCapabilities getDisplayingCapabilities() {
        return displayingCapabilities;
    }
}
