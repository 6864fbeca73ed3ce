/*
 * Lists each native column a client record can carry: its data type, whether it can be displayed,
 * sorted and filtered, and an optional link to the key field it belongs to. Every constant reports
 * CLIENT as its item type and NATIVE as its field type. Custom field values, which ClientDataItem
 * sends elsewhere when a name starts with "CFV", never resolve here. ClientDataItem.put turns a
 * column name into a constant with valueOf, so the constant names are also the column names it
 * accepts.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * Data fields for Clients.
 */
public enum ClientsDataField implements DataField {

    /**
     * Key fields are declared ahead of the fields that link to them, because Java rejects an enum
     * constant that names a later constant by simple name in its arguments.
     */
    CREDIT_OFFICER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * The only key field marked FILTERABLE, so client lists can be filtered by role key even
     * though it is never shown or sorted; CLIENT_ROLE itself is displayable but not filterable.
     */
    CLIENT_ROLE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),

    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    CENTRE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * ClientDataItem.getEncodedKey turns this field's value into a string, so a client record
     * needs it set before its key is asked for.
     */
    CLIENT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    GROUP_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    PROFILE_PICTURE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * A flag carried on the record only; it is not displayed, sorted or filtered.
     */
    HAS_PORTAL_PASSWORD(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * FULL_NAME, the three name parts and ID all link to CLIENT_KEY, which ties these readable
     * columns to the client identifier through getLinkedDataField.
     */
    FULL_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, CLIENT_KEY),

    FIRST_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, CLIENT_KEY),

    MIDDLE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, CLIENT_KEY),

    LAST_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, CLIENT_KEY),

    /**
     * Record dates use DATE_UTC, whereas BIRTHDATE uses plain DATE; only the creation and
     * last-modified dates are filterable, while the approved, activation and closed dates can be
     * sorted but not filtered.
     */
    CREATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    LAST_MODIFIED_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    APPROVED_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),

    ACTIVATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),

    CLOSED_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),

    ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, CLIENT_KEY),

    CLIENT_ROLE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * Money columns are displayable, sortable and filterable, except DEPOSITS_DUE and LOANS_DUE
     * below, which have none of these capabilities while TOTAL_DUE has all three.
     */
    DEPOSITS_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    LOANS_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    PENDING_LOAN_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    APPROVED_LOAN_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    TOTAL_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    DEPOSITS_DUE(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    LOANS_DUE(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    TOTAL_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * Declared as OBJECT and linked to PROFILE_PICTURE_KEY; it can be shown but neither sorted nor
     * filtered.
     */
    PROFILE_PICTURE(DataType.OBJECT, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE, PROFILE_PICTURE_KEY),

    HOME_PHONE_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    MOBILE_PHONE_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    EMAIL_ADDRESS(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * Filterable but unsortable, unlike the phone and email columns above it, which allow both.
     */
    CLIENT_ADDRESS(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),

    BIRTHDATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * GENDER and CLIENT_STATE are ENUM columns that are filterable but unsortable; the portal ENUM
     * columns below allow neither.
     */
    GENDER(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),

    LOAN_CYCLE(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    GROUP_LOAN_CYCLE(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * The branch, centre and credit officer names link to their own key fields and can be sorted
     * but not filtered.
     */
    BRANCH_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, BRANCH_KEY),

    CENTRE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, CENTRE_KEY),

    CREDIT_OFFICER_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, CREDIT_OFFICER_KEY),

    CLIENT_STATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),

    NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    PORTAL_STATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    PORTAL_LANGUAGE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    PORTAL_LAST_LOGIN_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * A single STRING column that is displayable and sortable but not filterable, while
     * GROUP_SUMMARIES below holds an undisplayable OBJECT value.
     */
    GROUPS(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE), // aggregate groups names

    GROUP_SUMMARIES(DataType.OBJECT, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * While these constants remain, valueOf in ClientDataItem.put still accepts their names; they
     * report DisplayingCapabilities.DEPRECATED instead of a displayable state.
     */
    @Deprecated
    GUARANTOR(DataType.STRING, DisplayingCapabilities.DEPRECATED, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    @Deprecated
    GUARANTOR_KEY(DataType.KEY, DisplayingCapabilities.DEPRECATED, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE);

    /**
     * Each value comes straight from the constant's arguments, and the getters below return it
     * unchanged.
     */
    private final DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * The key field this column belongs to, or null for constants built with the four-argument
     * constructor.
     */
    private ClientsDataField linkedDataField;

    /**
     * Passes a null link, so key fields and unlinked columns report no linked field.
     */
    ClientsDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    ClientsDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
            final ClientsDataField linkedDataField) {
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
        return DataItemType.CLIENT;
    }

    /**
     * Every constant is NATIVE; ClientDataItem.put sends names starting with "CFV" to custom field
     * values before valueOf is reached.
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

    /**
     * Returns null for unlinked fields; for example, FULL_NAME returns CLIENT_KEY and BRANCH_NAME
     * returns BRANCH_KEY.
     */
    @Override
    public ClientsDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * Returns null for every constant, so callers get no separate data-store field from client
     * fields.
     */
    @Override
    public DataField getDataStoreField() {
        return null;
    }
}
