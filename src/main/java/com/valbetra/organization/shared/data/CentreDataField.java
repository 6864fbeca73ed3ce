package com.valbetra.organization.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.model.ValbetraFeature;

import java.util.Arrays;
import java.util.List;

/**
 * Represents the columns displayed for each centre in the centre view table.
 */
public enum CentreDataField implements DataField {

    /** The encoded key of a branch. */
    BRANCH_KEY(DataType.KEY,
                         DisplayingCapabilities.UNDISPLAYABLE,
                         SortingCapabilities.UNSORTABLE,
                         FilteringCapabilities.UNFILTERABLE),

    /** The encoded key of a centre. */
    ENCODED_KEY(DataType.KEY,
                            DisplayingCapabilities.DISPLAYABLE,
                            SortingCapabilities.SORTABLE,
                            FilteringCapabilities.FILTERABLE),

    /** The name of a centre. */
    NAME(DataType.STRING,
                     DisplayingCapabilities.DISPLAYABLE,
                     SortingCapabilities.SORTABLE,
                     FilteringCapabilities.FILTERABLE,
                     ENCODED_KEY),

    /** The ID of a centre. */
    ID(DataType.STRING,
               DisplayingCapabilities.DISPLAYABLE,
               SortingCapabilities.SORTABLE,
               FilteringCapabilities.FILTERABLE,
               ENCODED_KEY),

    /** The state of a centre. */
    STATE(DataType.ENUM,
                  DisplayingCapabilities.DISPLAYABLE,
                  SortingCapabilities.SORTABLE,
                  FilteringCapabilities.FILTERABLE),

    /** The address of a centre. */
    ADDRESS(DataType.STRING,
                        DisplayingCapabilities.DISPLAYABLE,
                        SortingCapabilities.SORTABLE,
                        FilteringCapabilities.FILTERABLE),

    /** The creation date of a centre. */
    CREATION_DATE(DataType.DATE_UTC,
                              DisplayingCapabilities.DISPLAYABLE,
                              SortingCapabilities.SORTABLE,
                              FilteringCapabilities.FILTERABLE),

    /** The last modified date of a centre. */
    LAST_MODIFIED_DATE(DataType.DATE_UTC,
                                   DisplayingCapabilities.DISPLAYABLE,
                                   SortingCapabilities.SORTABLE,
                                   FilteringCapabilities.FILTERABLE),

    /** The notes for a centre. */
    NOTES(DataType.STRING,
                  DisplayingCapabilities.DISPLAYABLE,
                  SortingCapabilities.SORTABLE,
                  FilteringCapabilities.FILTERABLE),

    /** The meeting day of a centre. */
    MEETING_DAY(DataType.ENUM,
                            DisplayingCapabilities.DISPLAYABLE,
                            SortingCapabilities.UNSORTABLE,
                            FilteringCapabilities.FILTERABLE,
                            Arrays.asList(ValbetraFeature.CENTRE_MEETING_DAY)),

    /** The name of the branch to which a centre belongs. */
    BRANCH_NAME(
                            DataType.STRING,
                            DisplayingCapabilities.DISPLAYABLE,
                            SortingCapabilities.SORTABLE,
                            FilteringCapabilities.UNFILTERABLE,
                            BRANCH_KEY);


    /** Column value type. */
    private DataType columnType;

    /** Displaying capabilities. */
    private final DisplayingCapabilities displayingCapabilities;

    /** Sorting capabilities. */
    private final SortingCapabilities sortingCapabilities;

    /** Filtering capabilities. */
    private final FilteringCapabilities filteringCapabilities;

    /** Linked data field. */
    private final CentreDataField linkedDataField;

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
    private CentreDataField(DataType columnType,
                            DisplayingCapabilities displayingCapabilities,
                            SortingCapabilities sortingCapabilities,
                            FilteringCapabilities filteringCapabilities) {
        // The cast is needed because a bare null would match both the List and the CentreDataField
        // constructor.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, (CentreDataField) null);
    }

    /**
     * Parameterized constructor.
     * 
     * @param columnType the data type of a column
     * @param displayingCapabilities the displaying capabilities of a column
     * @param sortingCapabilities the sorting capabilities of a column
     * @param filteringCapabilities the filtering capabilities of a column
     * @param dependentFeatures the features the data field depends on
     */
    CentreDataField(DataType columnType,
                    DisplayingCapabilities displayingCapabilities,
                    SortingCapabilities sortingCapabilities,
                    FilteringCapabilities filteringCapabilities,
                    List<ValbetraFeature> dependentFeatures) {
        // Feature-dependent columns get no linked field; dependentFeatures is set after delegation
        // because the target constructor does not take it.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, (CentreDataField) null);
        this.dependentFeatures = dependentFeatures;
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
    private CentreDataField(DataType columnType,
            DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities,
            CentreDataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        // Only MEETING_DAY sets dependentFeatures; for every other column it stays null.
        this.linkedDataField = linkedDataField;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        return DataItemType.CENTRE;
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
     * NAME and ID link to ENCODED_KEY, and BRANCH_NAME links to BRANCH_KEY; the rest return null.
     */
    @Override
    public CentreDataField getLinkedDataField() {
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // Centre columns name no separate data store field.
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }
}
