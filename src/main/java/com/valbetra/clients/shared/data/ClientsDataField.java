/*
 * Describes every column a client data item can carry: each constant fixes its data type and
 * whether it can be displayed, sorted and filtered. A constant can also set a linked field,
 * suggest-box search types, a key type and the features it depends on. Constants pass their
 * settings through a chain of private constructors that all end in the eight-argument one, the
 * only place fields are assigned. The getters hand those values back, while the item type and
 * field type are the same for every constant. isRenderedAsSelectionFilterWidget is true exactly
 * when getSuggestBoxSearchTypes returns a list rather than null.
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
 * The data fields for the client data items
 */
public enum ClientsDataField implements DataField, IsSuggestBoxCapable {

    // This field will only be rendered as hidden widget

    CREDIT_OFFICER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(SearchType.CREDIT_OFFICER), KeyType.USER,
            Arrays.asList(ValbetraFeature.CREDIT_OFFICER)),
    /**
     * Goes through the four-argument constructor, so it has no linked field, search types, key
     * type or dependent features; it is filterable but gets no suggest box.
     */
    CLIENT_ROLE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * Uses the seven-argument constructor: its search-type list makes
     * isRenderedAsSelectionFilterWidget true, getKeyType returns KeyType.BRANCH, and BRANCH_NAME
     * links back to this constant.
     */
    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(SearchType.BRANCH), KeyType.BRANCH),
    // key used for identifying the actual centre that this client belongs to
    CENTRE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(SearchType.CENTRE), KeyType.CENTRE),
    /**
     * A filterable key without search types, so unlike BRANCH_KEY and CENTRE_KEY it is not
     * rendered as a selection filter widget.
     */
    GROUP_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * Target of PROFILE_PICTURE's link; it is neither displayable nor filterable itself.
     */
    PROFILE_PICTURE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    // boolean flag to indicate if the entity has a portal password set
    HAS_PORTAL_PASSWORD(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * Must stay declared before FULL_NAME, FIRST_NAME, MIDDLE_NAME, LAST_NAME and ID, because Java
     * rejects a constant argument that names a constant declared later.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * Uses the five-argument constructor, so getLinkedDataField returns ENCODED_KEY for this and
     * the other name columns.
     */
    FULL_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ENCODED_KEY),
    FIRST_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ENCODED_KEY),
    MIDDLE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ENCODED_KEY),
    LAST_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ENCODED_KEY),
    /**
     * Creation and last-modified dates are filterable, while the approved, activation and closed
     * dates that follow can only be displayed and sorted.
     */
    CREATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    LAST_MODIFIED_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    APPROVED_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    ACTIVATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    CLOSED_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ENCODED_KEY),
    /**
     * Displayable role text which, unlike CLIENT_ROLE_KEY, is not filterable; the two constants
     * are not linked to each other.
     */
    CLIENT_ROLE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * The five money columns from here to TOTAL_BALANCE are displayable, sortable and filterable
     * alike.
     */
    DEPOSITS_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    LOANS_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    PENDING_LOAN_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    APPROVED_LOAN_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    TOTAL_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * DEPOSITS_DUE and LOANS_DUE have every capability turned off, whereas TOTAL_DUE below can be
     * shown, sorted and filtered.
     */
    DEPOSITS_DUE(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    LOANS_DUE(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    TOTAL_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * An OBJECT column that can be shown but not sorted or filtered; its linked field
     * PROFILE_PICTURE_KEY is declared above for the same forward-reference reason.
     */
    PROFILE_PICTURE(DataType.OBJECT, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE, PROFILE_PICTURE_KEY),
    HOME_PHONE_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    MOBILE_PHONE_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    EMAIL_ADDRESS(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * Filterable but not sortable, unlike the phone and email columns before it.
     */
    CLIENT_ADDRESS(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    BIRTHDATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    GENDER(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    LOAN_CYCLE(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    GROUP_LOAN_CYCLE(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * BRANCH_NAME and CENTRE_NAME are sortable but not filterable, while the keys they link to,
     * BRANCH_KEY and CENTRE_KEY, are filterable.
     */
    BRANCH_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, BRANCH_KEY),
    CENTRE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, CENTRE_KEY),
    /**
     * Uses the six-argument constructor: links to CREDIT_OFFICER_KEY and lists the same
     * CREDIT_OFFICER dependent feature, but has no search types or key type of its own.
     */
    CREDIT_OFFICER_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, CREDIT_OFFICER_KEY,
            Arrays.asList(ValbetraFeature.CREDIT_OFFICER)),
    CLIENT_STATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    PORTAL_STATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    PREFERRED_LANGUAGE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    PORTAL_LAST_LOGIN_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * GROUPS is a sortable display string, while GROUP_SUMMARIES holds an undisplayable OBJECT and
     * GROUP_ID is only filterable.
     */
    GROUPS(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    GROUP_SUMMARIES(DataType.OBJECT, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    GROUP_ID(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * Marked deprecated both by annotation and by DisplayingCapabilities.DEPRECATED; neither this
     * nor GUARANTOR_KEY can be sorted or filtered.
     */
    @Deprecated
    GUARANTOR(DataType.STRING, DisplayingCapabilities.DEPRECATED, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    @Deprecated
    GUARANTOR_KEY(DataType.KEY, DisplayingCapabilities.DEPRECATED, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * The semicolon ends the constant list; Java allows the comma left before it.
     */
    ;

    /**
     * Set once per constant by the eight-argument constructor and shared by every caller of the
     * getters.
     */
    private final DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * Null unless the constant was built with a linked field.
     */
    private ClientsDataField linkedDataField;
    /**
     * Null for all but CREDIT_OFFICER_KEY, BRANCH_KEY and CENTRE_KEY; each of those holds a
     * one-element fixed-size list from Arrays.asList.
     */
    private final List<SearchType> suggestBoxSearchTypes;
    /**
     * Non-null only for the same three suggest-box constants, holding USER, BRANCH and CENTRE
     * respectively.
     */
    private final KeyType keyType;
    /**
     * Non-null only for CREDIT_OFFICER_KEY and CREDIT_OFFICER_NAME, both listing CREDIT_OFFICER.
     */
    private final List<ValbetraFeature> dependentFeatures;

    /**
     * Constructor for single column data fields
     */
    private ClientsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        // Delegates with a null linked field, so every optional value ends up null.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    /**
     * Constructor for two column data fields
     * 
     * @param columnType The main column data type
     * @param displayingCapabilities The flag to indicate the main column capabilities
     * @param sortingCapabilities The flag to indicate the sorting capabilities for this field
     * @param linkedDataField The linked column data type
     */
    private ClientsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities, ClientsDataField linkedDataField) {
        // Passes null search types and key type, so fields built through here are never rendered
        // as selection filter widgets.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField, null, null);
    }

    /**
     * Constructor for data fields used to render a suggest box
     * 
     * @param columnType The main column data type
     * @param displayingCapabilities The flag to indicate the main column capabilities
     * @param sortingCapabilities The flag to indicate the sorting capabilities for this field
     * @param linkedDataField The linked column data type
     * @param keyType The key type optionally needed for the evaluation of the display expression
     * @param suggestBoxSearchTypes The search types needed by the suggest box
     */
    private ClientsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities, ClientsDataField linkedDataField, List<SearchType> suggestBoxSearchTypes, KeyType keyType) {
        // Adds null dependent features; CREDIT_OFFICER_KEY bypasses this by calling the
        // eight-argument constructor directly to set both search types and features.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField, suggestBoxSearchTypes, keyType, null);
    }

    /**
     * Constructor (internal).
     * 
     * @param columnType The main column data type
     * @param displayingCapabilities The flag to indicate the main column capabilities
     * @param sortingCapabilities The flag to indicate the sorting capabilities for this field
     * @param linkedDataField The linked column data type
     * @param keyType The key type optionally needed for the evaluation of the display expression
     * @param suggestBoxSearchTypes The search types needed by the suggest box
     * @param dependentFeatures The dependent {@link ValbetraFeature}s for the field
     */
    private ClientsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities, ClientsDataField linkedDataField, List<SearchType> suggestBoxSearchTypes, KeyType keyType, List<ValbetraFeature> dependentFeatures) {
        // Plain assignment with no checks: null arguments stay null and the lists are stored as
        // passed, not copied.
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
        this.suggestBoxSearchTypes = suggestBoxSearchTypes;
        this.keyType = keyType;
        this.dependentFeatures = dependentFeatures;
    }

    /**
     * Constructor for {@link ValbetraFeature} dependent fields
     */
    private ClientsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities, ClientsDataField linkedDataField, List<ValbetraFeature> dependentFeatures) {
        // Used by CREDIT_OFFICER_NAME; it fills search types and key type with null and keeps the
        // given features.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField, null, null, dependentFeatures);
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDataType()
     */
    @Override
    public DataType getDataType() {
        // Returns the type set at construction, for example DataType.MONEY for TOTAL_DUE.
        return columnType;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDataItemType()
     */
    @Override
    public DataItemType getDataItemType() {
        // Every constant reports CLIENT, whatever its column type.
        return DataItemType.CLIENT;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDataFieldType()
     */
    @Override
    public DataFieldType getDataFieldType() {
        // Every constant reports NATIVE.
        return DataFieldType.NATIVE;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDisplayingCapabilities()
     */
    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return displayingCapabilities;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getSortingCapabilities()
     */
    @Override
    public SortingCapabilities getSortingCapabilities() {
        return sortingCapabilities;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getFilteringCapabilities()
     */
    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return filteringCapabilities;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getLinkedDataField()
     */
    @Override
    public ClientsDataField getLinkedDataField() {
        // Returns null for constants built without a link, so callers must check before following
        // it.
        return this.linkedDataField;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDataStoreField()
     */
    @Override
    public DataField getDataStoreField() {
        // Null for every constant in this enum.
        return null;
    }

    @Override
    public boolean isRenderedAsSelectionFilterWidget() {
        // True exactly for CREDIT_OFFICER_KEY, BRANCH_KEY and CENTRE_KEY, the only constants given
        // search types.
        return suggestBoxSearchTypes != null;
    }

    @Override
    public List<SearchType> getSuggestBoxSearchTypes() {
        // Returns the stored list itself, so a non-null result is the same fixed-size list for
        // every caller.
        return suggestBoxSearchTypes;
    }

    @Override
    public KeyType getKeyType() {
        // Null unless the constant was built with search types, i.e. one of the three suggest-box
        // keys.
        return this.keyType;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDependentFeatures()
     */
    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        // Null for every constant except CREDIT_OFFICER_KEY and CREDIT_OFFICER_NAME.
        return dependentFeatures;
    }
}
