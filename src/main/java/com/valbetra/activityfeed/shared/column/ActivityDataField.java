/*
 * Lists the activity columns as enum constants. Each constant is fixed at creation with a data
 * type, display, sort and filter capabilities and an optional linked field, and the DataField
 * getters return these unchanged. The key constants come first and are undisplayable and
 * unsortable. The name constants after them point back to a key through the linked field, while
 * the four-argument constructor sets that link to null. Item type, field type, store field and
 * dependent features are the same for every constant, so only the constructor arguments tell two
 * columns apart.
 */
package com.valbetra.activityfeed.shared.column;

import com.valbetra.core.shared.data.DataField;
import java.util.List;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

public enum ActivityDataField implements DataField {

    /**
     * activity details
     */
    ENCODED_KEY(DataType.LONG, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE), USER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE), BRANCH_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE), ASSIGNED_CENTRE_KEY(
            DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE), AFFECTED_ITEM_KEY(
            DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE), AFFECTED_ITEM_TYPE(
            DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE), AFFECTED_CLIENT_KEY(
            DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE), AFFECTED_CLIENT_TYPE(
            DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE), TARGET_CLIENT_KEY(
            DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE), TARGET_GROUP_KEY(
            DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE), TARGET_LOAN_ACCOUNT_KEY(
            DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE), TARGET_LOAN_PRODUCT_KEY(
            DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE), TARGET_SAVINGS_ACCOUNT_KEY(
            DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE), TARGET_SAVINGS_PRODUCT_KEY(
            DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE), TARGET_TASK_KEY(
            DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE), TARGET_GL_ACCOUNT_KEY(
            DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE), TARGET_GL_ACCOUNT_CLOSURE_KEY(
            DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE),TARGET_BRANCH_KEY(
            DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE),TARGET_CENTRE_KEY(
            DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE),
    
    /**
     * TARGET_USER_KEY is typed KEY, while the target keys above it are STRING; it and USER_KEY are
     * the only key constants that can be filtered.
     */
    TARGET_USER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.FILTERABLE),
    /**
     * Built through the four-argument constructor, so it has no linked field; USER, BRANCH and
     * ASSIGNED_CENTRE, which follow, are the displayable, sortable names that link to USER_KEY,
     * BRANCH_KEY and ASSIGNED_CENTRE_KEY.
     */
    PARENT_ACTIVITY_KEY(
            DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE),
    /**
     * activity details name
     */
    USER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,
            USER_KEY), BRANCH(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,
            BRANCH_KEY), ASSIGNED_CENTRE(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,
            ASSIGNED_CENTRE_KEY),

    /**
     * TRANSACTION_DATE, typed DATE_UTC, is the only constant that can be both sorted and filtered.
     * EVENT is an ENUM column that can be filtered but not sorted, and
     * ActivityDataItem.getEnumValue turns its stored value into an ActivityType by name.
     */
    TRANSACTION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE), EVENT(DataType.ENUM,
            DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * Shown but not sortable; each links to its own key constant, AFFECTED_ITEM_KEY and
     * AFFECTED_CLIENT_KEY, both declared above as the link requires.
     */
    AFFECTED_ITEM(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, AFFECTED_ITEM_KEY), AFFECTED_CLIENT(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            AFFECTED_CLIENT_KEY), 
    /**
     * The target name constants are hidden from display and cannot be sorted, and each is built
     * with AFFECTED_ITEM_KEY as its linked field, not the TARGET_*_KEY of matching name, so
     * getLinkedDataField gives AFFECTED_ITEM_KEY for every one of them.
     */
    TARGET_CLIENT_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, 
            AFFECTED_ITEM_KEY), TARGET_GROUP_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, 
            AFFECTED_ITEM_KEY), TARGET_LOAN_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, 
            AFFECTED_ITEM_KEY), TARGET_LOAN_PRODUCT_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, 
            AFFECTED_ITEM_KEY), TARGET_SAVINGS_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, 
            AFFECTED_ITEM_KEY), TARGET_SAVINGS_PRODUCT_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, 
            AFFECTED_ITEM_KEY), 
            TARGET_BRANCH_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, 
                    AFFECTED_ITEM_KEY),
            TARGET_CENTRE_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, 
                            AFFECTED_ITEM_KEY),
    /**
     * TARGET_USER_NAME is the one target name constant that cannot be filtered;
     * TARGET_GL_ACCOUNT_CLOSURE_DATE is typed DATE, whereas TRANSACTION_DATE uses DATE_UTC.
     */
    TARGET_USER_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE, 
            AFFECTED_ITEM_KEY), TARGET_TASK_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, 
            AFFECTED_ITEM_KEY),TARGET_GL_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, 
                    AFFECTED_ITEM_KEY), TARGET_GL_ACCOUNT_CLOSURE_DATE(DataType.DATE, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, 
                            AFFECTED_ITEM_KEY),

    /**
     * activity object details
     */
    NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,FilteringCapabilities.UNFILTERABLE);

    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * Null for constants made with the four-argument constructor; since an enum constant cannot
     * name a constant declared after it in its arguments, a linked field must appear above the
     * constant that links to it.
     */
    private final ActivityDataField linkedDataField;

    /**
     * Delegates with a null link, which is how every key constant and TRANSACTION_DATE, EVENT and
     * NOTES are built.
     */
    private ActivityDataField(DataType columnType,
            DisplayingCapabilities mayDisplayInColumns,
            SortingCapabilities mayBeSorted,
            FilteringCapabilities mayBeFiltered) {
        this(columnType, mayDisplayInColumns, mayBeSorted, mayBeFiltered,
                null);
    }


    /**
     * Stores the arguments as given; mayDisplayInColumns, mayBeSorted and mayBeFiltered go to the
     * three capability fields in that order.
     */
    private ActivityDataField(DataType columnType,
            DisplayingCapabilities mayDisplayInColumns,
            SortingCapabilities mayBeSorted,
            FilteringCapabilities mayBeFiltered,
            ActivityDataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = mayDisplayInColumns;
        this.sortingCapabilities = mayBeSorted;
        this.filteringCapabilities = mayBeFiltered;
        this.linkedDataField = linkedDataField;
    }


    /**
     * Returns the type passed first to the constructor, for example LONG for ENCODED_KEY and KEY
     * for USER_KEY.
     */
    @Override
    public DataType getDataType() {
        return columnType;
    }


    /**
     * Every constant reports ACTIVITY, the same item type ActivityDataItem passes to its base
     * constructor.
     */
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.ACTIVITY;
    }


    /**
     * NATIVE for every constant.
     */
    @Override
    public DataFieldType getDataFieldType() {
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
    public ActivityDataField getLinkedDataField() {
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // Every constant returns null, so no column names a separate store field.
        return null;
    }

    /**
     * No field here depends on a feature.
     */
    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        // Returns null rather than an empty list, for every constant.
        return null;
    }
}
