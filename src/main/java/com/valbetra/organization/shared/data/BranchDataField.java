package com.valbetra.organization.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.model.ValbetraFeature;

import java.util.List;

/**
 * Represents the columns displayed for each branch in the branch view table.
 */
public enum BranchDataField implements DataField {

    /** The user key. */
    USER_KEY(DataType.KEY,
                         DisplayingCapabilities.UNDISPLAYABLE,
                         SortingCapabilities.UNSORTABLE,
                         FilteringCapabilities.UNFILTERABLE),

    /** The encoded key of a branch. */
    ENCODED_KEY(DataType.KEY,
                            DisplayingCapabilities.DISPLAYABLE,
                            SortingCapabilities.SORTABLE,
                            FilteringCapabilities.FILTERABLE),

    /** The name of a branch. */
    NAME(DataType.STRING,
                     DisplayingCapabilities.DISPLAYABLE,
                     SortingCapabilities.SORTABLE,
                     FilteringCapabilities.FILTERABLE,
                     ENCODED_KEY),

    /** The ID of a branch. */
    ID(DataType.STRING,
               DisplayingCapabilities.DISPLAYABLE,
               SortingCapabilities.SORTABLE,
               FilteringCapabilities.FILTERABLE,
               ENCODED_KEY),

    /** The state of a branch. */
    STATE(DataType.ENUM,
                  DisplayingCapabilities.DISPLAYABLE,
                  SortingCapabilities.SORTABLE,
                  FilteringCapabilities.FILTERABLE),

    /** The address of a branch. */
    ADDRESS(DataType.STRING,
                        DisplayingCapabilities.DISPLAYABLE,
                        SortingCapabilities.SORTABLE,
                        FilteringCapabilities.FILTERABLE),

    /** The phone number of a branch. */
    PHONE_NUMBER(DataType.STRING,
                             DisplayingCapabilities.DISPLAYABLE,
                             SortingCapabilities.SORTABLE,
                             FilteringCapabilities.FILTERABLE),

    /** The email address of a branch. */
    EMAIL_ADDRESS(DataType.STRING,
                              DisplayingCapabilities.DISPLAYABLE,
                              SortingCapabilities.SORTABLE,
                              FilteringCapabilities.FILTERABLE),

    /** The creation date of a branch. */
    CREATION_DATE(DataType.DATE_UTC,
                              DisplayingCapabilities.DISPLAYABLE,
                              SortingCapabilities.SORTABLE,
                              FilteringCapabilities.FILTERABLE),

    /** The last modified date of a branch. */
    LAST_MODIFIED_DATE(DataType.DATE_UTC,
                                   DisplayingCapabilities.DISPLAYABLE,
                                   SortingCapabilities.SORTABLE,
                                   FilteringCapabilities.FILTERABLE),

    /** The notes for a branch. */
    NOTES(DataType.STRING,
                  DisplayingCapabilities.UNDISPLAYABLE,
                  SortingCapabilities.UNSORTABLE,
                  FilteringCapabilities.UNFILTERABLE);


    /** Column value type. */
    private DataType columnType;

    /** Displaying capabilities. */
    private final DisplayingCapabilities displayingCapabilities;

    /** Sorting capabilities. */
    private final SortingCapabilities sortingCapabilities;

    /** Filtering capabilities. */
    private final FilteringCapabilities filteringCapabilities;

    /** Linked data field. */
    private BranchDataField linkedDataField;

    /** The features decorating the data field. */
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Parameterized constructor.
     * 
     * @param columnType the data type of a column
     * @param displayingCapabilities the displaying capabilities of a column
     * @param sortingCapabilities the sorting capabilities of a column
     * @param filteringCapabilities the filtering capabilities of a column
     */
    private BranchDataField(DataType columnType,
                            DisplayingCapabilities displayingCapabilities,
                            SortingCapabilities sortingCapabilities,
                            FilteringCapabilities filteringCapabilities) {
        // Columns built here have no linked field.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    /**
     * The full parameterized constructor.
     * 
     * @param columnType the data type of a column
     * @param displayingCapabilities the displaying capabilities of a column
     * @param sortingCapabilities the sorting capabilities of a column
     * @param filteringCapabilities the filtering capabilities of a column
     * @param linkedDataField optionally, the linked data field
     */
    private BranchDataField(DataType columnType,
            DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities,
            BranchDataField linkedDataField) {
        // dependentFeatures is never set by either constructor, so getDependentFeatures always
        // returns null for branch columns.
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        return DataItemType.BRANCH;
    }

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

    /**
     * NAME and ID link to ENCODED_KEY; every other column returns null.
     */
    @Override
    public BranchDataField getLinkedDataField() {
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // Branch columns name no separate data store field.
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }
}
