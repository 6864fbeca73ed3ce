/*
 * Describes each column a group record can expose to lists and filters: its data type, whether it
 * can be displayed, sorted and filtered, and optionally a linked field, suggest-box search types
 * with a key type, and features it depends on. Constants pick one of five constructors by argument
 * count; the shorter ones fill the missing values with null and delegate, so every attribute a
 * constant does not pass ends up null. The interface getters read those stored values back, while
 * item type, field type and data-store field are the same for every constant.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.model.SearchType;

import java.util.Arrays;
import java.util.List;

/**
 * represents all the supported group data fields
 * 
 */
public enum GroupsDataField implements DataField, IsSuggestBoxCapable {

    // undisplayable entries

    CLIENT_ROLE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * Passing search types and a key type is what makes isRenderedAsSelectionFilterWidget return
     * true; here that holds for BRANCH_KEY, CENTRE_KEY and CREDIT_OFFICER_KEY only, and the linked
     * field stays null.
     */
    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(SearchType.BRANCH), KeyType.BRANCH),
    CENTRE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(SearchType.CENTRE), KeyType.CENTRE),
    /**
     * Uses the eight-argument constructor, so it carries both the suggest-box settings and a
     * dependency on the credit officer feature.
     */
    CREDIT_OFFICER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(SearchType.CREDIT_OFFICER), KeyType.USER, Arrays.asList(ValbetraFeature.CREDIT_OFFICER)),
    CLIENT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    // displayable entries

    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * Links to ENCODED_KEY, which must be declared above because an enum constant argument cannot
     * refer to a constant declared later in the list.
     */
    GROUP_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ENCODED_KEY),
    CREATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    LAST_MODIFIED_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ENCODED_KEY),
    CLIENT_ROLE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    HOME_PHONE_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    MOBILE_PHONE_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    EMAIL_ADDRESS(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    GROUP_ADDRESS(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    PREFERRED_LANGUAGE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    DEPOSITS_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    LOANS_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    TOTAL_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    NUMBER_OF_MEMBERS(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    LOAN_CYCLE(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * Uses the six-argument form: linked to CREDIT_OFFICER_KEY and dependent on the credit officer
     * feature, but with null search types, so it is not rendered as a selection filter widget.
     */
    CREDIT_OFFICER_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, CREDIT_OFFICER_KEY, Arrays.asList(ValbetraFeature.CREDIT_OFFICER)),
    BRANCH_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, BRANCH_KEY),
    CENTRE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, CENTRE_KEY),
    NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE);

    // column type
    private DataType columnType;

    // displaying capabilities
    private final DisplayingCapabilities displayingCapabilities;

    // sorting capabilities
    private final SortingCapabilities sortingCapabilities;

    // filtering capabilities
    private final FilteringCapabilities filteringCapabilities;

    // linked data field
    private GroupsDataField linkedDataField;

    /**
     * Null for every constant built without search types; whether it is null alone decides
     * isRenderedAsSelectionFilterWidget.
     */
    private final List<SearchType> suggestBoxSearchTypes;
    private final KeyType keyType;
    /**
     * Not final because the six- and eight-argument constructors assign it after delegating with
     * this(...), and Java forbids assigning a final field in a delegating constructor; it stays
     * null for all constants except CREDIT_OFFICER_KEY and CREDIT_OFFICER_NAME.
     */
    private List<ValbetraFeature> dependentFeatures;

    GroupsDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
                    final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities) {
        // The cast selects the five-argument constructor explicitly, giving the constant no linked
        // field.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, (GroupsDataField) null);
    }
    
    GroupsDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
                    final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
                    final GroupsDataField linkedDataField) {
        // Null search types and key type mark the field as not rendered as a selection filter
        // widget.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField, null, null);
    }

    GroupsDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
                    final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities, 
                    final GroupsDataField linkedDataField, final List<SearchType> suggestBoxSearchTypes, final KeyType keyType) {
        // The only constructor that assigns fields directly; every other constructor reaches it
        // through this(...), either straight away or by way of the five-argument one.
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        // Null for most constants; where set it points to an earlier constant, for example
        // BRANCH_NAME to BRANCH_KEY and GROUP_NAME to ENCODED_KEY.
        this.linkedDataField = linkedDataField;
        this.suggestBoxSearchTypes = suggestBoxSearchTypes;
        this.keyType = keyType;
    }

    GroupsDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
            final GroupsDataField linkedDataField, final List<ValbetraFeature> dependentFeatures) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField);
        // Assigned after delegation, so the five-argument chain, which leaves it null, runs first
        // and this value then replaces that null.
        this.dependentFeatures = dependentFeatures;
    }

    GroupsDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
            final GroupsDataField linkedDataField, final List<SearchType> suggestBoxSearchTypes, final KeyType keyType,
            final List<ValbetraFeature> dependentFeatures) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField, suggestBoxSearchTypes, keyType);
        this.dependentFeatures = dependentFeatures;
    }

    @Override
    public DataType getDataType() {

        // Returns the column type given to the constructor; it is not final, but nothing here
        // reassigns it after construction.
        return this.columnType;
    }

    @Override
    public DataItemType getDataItemType() {

        // Always GROUP; every constant belongs to the same item type whatever its own data type.
        return DataItemType.GROUP;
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

    @Override
    public GroupsDataField getLinkedDataField() {

        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {

        // Group fields name no separate data-store field, so callers get null for every constant.
        return null;
    }

    @Override
	public boolean isRenderedAsSelectionFilterWidget() {
		// True exactly when the constant was built with a search type list, even an empty one,
		// regardless of keyType.
		return suggestBoxSearchTypes != null;
	}

	@Override
	public List<SearchType> getSuggestBoxSearchTypes() {
		return suggestBoxSearchTypes;
	}

	@Override
	public KeyType getKeyType() {
		return keyType;
	}

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        // Returns null, not an empty list, for constants built without dependent features, so
        // callers need to check for null.
        return dependentFeatures;
    }
}
