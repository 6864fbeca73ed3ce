/*
 * Describes each column that a user record exposes to the shared data layer. Every constant fixes
 * its value type and whether the column may be displayed, sorted or filtered. A constant may also
 * name a linked column, or a column that holds its stored data. Callers read these settings
 * through the DataField getters, which return the values set by one of three chained constructors.
 * The item type and field type are the same for every constant. UserDataItem uses these constants
 * as the keys when it stores and reads values.
 */
package com.valbetra.admin.shared.column;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * A constant passed as a linked or data store argument must be declared above the constant that
 * uses it, because Java rejects a forward reference to an enum constant there. So ENCODED_KEY
 * precedes USER_NAME, BRANCH_KEY precedes BRANCH_NAME, and ACCESS_RIGHTS precedes both access
 * flags.
 */
public enum UserDataField implements DataField {
    /**
     * Holds the record key that UserDataItem.getEncodedKey casts to String; it is hidden from
     * display, sorting and filtering.
     */
    ENCODED_KEY(
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    BRANCH_KEY
    (
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * ROLE_KEY is the only key column that can be filtered on, although it stays hidden and
     * unsorted like the other keys.
     */
    ROLE_KEY
    (
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE
    ),


    CENTRE_KEY
    (
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    DISPLAY_NAME
    (
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * USER_NAME passes ENCODED_KEY as its linked column through the five-argument constructor, so
     * getLinkedDataField returns ENCODED_KEY for it. TITLE, which starts on the same line further
     * down, has no link.
     */
    USER_NAME
    (
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE,
            ENCODED_KEY
    ), TITLE
    (
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    EMAIL
    (
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    HOME_PHONE
    (
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    MOBILE_PHONE
    (
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * UserDataItem.getEnumValue turns the stored value of this ENUM column into a Language
     * constant by name; like USER_STATE, it cannot be sorted.
     */
    LANGUAGE
    (
            DataType.ENUM,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    LAST_LOGIN
    (
            DataType.DATE_UTC,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    NOTES
    (
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * Unlike LAST_LOGIN, the creation date and the last-modified date can be filtered but not
     * sorted.
     */
    CREATION_DATE
    (
            DataType.DATE_UTC,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    LAST_MODIFIED_DATE
    (
            DataType.DATE_UTC,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * BRANCH_NAME links to BRANCH_KEY, so getLinkedDataField returns BRANCH_KEY for it; the column
     * can be sorted but not filtered.
     */
    BRANCH_NAME
    (
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            BRANCH_KEY
    ), CAN_MANAGE_ALL_BRANCHES
    (
            DataType.BOOLEAN,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE
    ), USER_STATE
    (
            DataType.ENUM,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * ADMINISTRATOR, TELLER and CREDIT_OFFICER are BOOLEAN columns that UserDataItem.hasUserType
     * reads by casting their values to Boolean.
     */
    ADMINISTRATOR
    (
            DataType.BOOLEAN,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    TELLER
    (
            DataType.BOOLEAN,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    CREDIT_OFFICER
    (
            DataType.BOOLEAN,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * ACCESS_RIGHTS and TRANSACTIONS_LIMIT hold JAVA_BLOB values and are never displayed.
     * UserDataItem.getTransactionLimits casts the TRANSACTIONS_LIMIT value to a map from limit
     * type to Money.
     */
    ACCESS_RIGHTS
    (
            DataType.JAVA_BLOB,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    TRANSACTIONS_LIMIT
    (
            DataType.JAVA_BLOB,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * API_ACCESS is built by the six-argument constructor with a null link and ACCESS_RIGHTS as
     * its data store column, so getDataStoreField returns ACCESS_RIGHTS while getLinkedDataField
     * returns null.
     */
    API_ACCESS
    (
            DataType.BOOLEAN,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            null,
            ACCESS_RIGHTS
    ),
    /**
     * VALBETRA_ACCESS reads its value from ACCESS_RIGHTS in the same way as API_ACCESS.
     */
    VALBETRA_ACCESS
    (
            DataType.BOOLEAN,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            null,
            ACCESS_RIGHTS
    ),
    /**
     * ROLE is a sortable string column with no link, and it is kept apart from the filterable
     * ROLE_KEY.
     */
    ROLE
    (
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE
    ),
    /**
     * The lone semicolon closes the constant list, which ends with a trailing comma after ROLE, so
     * that the fields and constructors can follow.
     */
    ;

    /**
     * Every constructor sets this value once, as it does the capability fields below; getDataType
     * returns it.
     */
    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;

    private final SortingCapabilities sortingCapabilities;

    private final FilteringCapabilities filteringCapabilities;

    /**
     * Null for every constant declared without a link argument.
     */
    private final UserDataField linkedDataField;

    /**
     * Only the six-argument constructor assigns this field, so it stays null for every other
     * constant.
     */
    private UserDataField dataStoreField;

    /**
     * Constructor for columns with no linked columns
     *
     */
    UserDataField(
            DataType columnType,
            DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities
    ) {
        // Delegates with a null link; the five-argument constructor it calls also leaves
        // dataStoreField null.
        this(
                columnType,
                displayingCapabilities,
                sortingCapabilities,
                filteringCapabilities,
                null
        );
    }

    /**
     * Constructor for columns with linked columns
     *
     */
    UserDataField(
            DataType columnType,
            DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities,
            UserDataField linkedDataField
    ) {

        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    /**
     * Constructor to use for columns where the column is a virtual column, but the data store is
     * from another column
     */
    UserDataField(
            DataType columnType,
            DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities,
            UserDataField linkedDataField,
            UserDataField dataStoreField
    ) {

        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
        this.dataStoreField = dataStoreField;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        // Every constant reports USER, the same item type that UserDataItem passes to the DataItem
        // constructor.
        return DataItemType.USER;
    }

    @Override
    public DataFieldType getDataFieldType() {
        // Every constant reports NATIVE, including API_ACCESS and VALBETRA_ACCESS, whose values
        // come from another column.
        return DataFieldType.NATIVE;
    }

    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return displayingCapabilities;
    }

    @Override
    public SortingCapabilities getSortingCapabilities() {
        return sortingCapabilities;
    }

    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return filteringCapabilities;
    }

    @Override
    public UserDataField getLinkedDataField() {
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // Returns null unless the constant was declared with a data store column, which here means
        // API_ACCESS and VALBETRA_ACCESS.
        return dataStoreField;
    }

}
