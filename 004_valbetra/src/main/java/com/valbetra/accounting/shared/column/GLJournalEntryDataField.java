/*
 * Describes every column that a journal-entry row can carry. Each constant gives a value type and
 * its display, sort and filter capabilities, and may link to a key constant declared earlier in
 * the list. Table and filter code reads these through the DataField getters.
 * GLJournalEntryDataItem turns incoming column names into these constants with valueOf, so
 * renaming a constant changes which incoming name is accepted.
 */
package com.valbetra.accounting.shared.column;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * Enumeration of {@link DataField}s for {@link DataItemType#JOURNAL_ENTRY} items.
 */
public enum GLJournalEntryDataField implements DataField {
    
    /**
     * The four key columns ENTRY_KEY, BRANCH_KEY, PRODUCT_KEY and ACCOUNT_KEY can't be displayed,
     * sorted or filtered. They stay first because linked constants further down pass them as
     * constructor arguments, and Java rejects a reference to an enum constant declared later.
     */
    ENTRY_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    
    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    
    PRODUCT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    
    ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    
    /**
     * This is an ENUM column, so GLJournalEntryDataItem.getEnumValue maps its raw value to
     * ProductType.
     */
    PRODUCT_TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    
    // These can be only used to filter (by GL Account or by User) the table.
    GL_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    
    USER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    
    // These data fields are visible.
    ENTRY_ID(DataType.LONG, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    
    /**
     * DATE is the only DATE-typed column that can be filtered. CREATION_DATE can be sorted but not
     * filtered. Five columns in all can be filtered, counting the two hidden keys above.
     */
    DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    
    CREATION_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    
    TRANSACTION_ID(DataType.LONG, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    
    GL_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    
    GL_ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    
    /**
     * GLJournalEntryDataItem.getEnumValue maps this column's raw value to GLAccountType.
     */
    GL_ACCOUNT_TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    
    /**
     * The MONEY columns DEBIT and CREDIT reach GLJournalEntryDataItem.getMoneyValue, which expects
     * the raw value to be a BigDecimal.
     */
    DEBIT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    
    CREDIT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    
    // These fields are linked to others.
    PRODUCT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE, PRODUCT_KEY),
    
    ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE, ACCOUNT_KEY),
    
    ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE, ACCOUNT_KEY),
    
    /**
     * USERNAME and USER both link to USER_KEY. Along with BRANCH_NAME, they are the only linked
     * columns that can be sorted.
     */
    USERNAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, USER_KEY),
    USER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, USER_KEY),
    
    // This field is displayable but not filtrable.
    NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    
    // This field is displayable but not filtrable.
    BRANCH_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, BRANCH_KEY),
    
    // This field is linked to the product key.
    PRODUCT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE, PRODUCT_KEY);
    
    /**
     * This is the only field not marked final. Nothing in this enum reassigns it after
     * construction.
     */
    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    private final GLJournalEntryDataField linkedDataField;
    
    /**
     * Delegates to the five-argument constructor with a null link, which is how unlinked constants
     * get a null linkedDataField.
     */
    private GLJournalEntryDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities, final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }
    
    /**
     * linkedDataField has to be a constant that is already initialised, so in practice it is one
     * of the earlier KEY constants.
     */
    private GLJournalEntryDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities, final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filteringCapabilities, final GLJournalEntryDataField linkedDataField) {
        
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
    
    /**
     * Every constant reports JOURNAL_ENTRY, which ties this whole enum to GLJournalEntryDataItem
     * rows.
     */
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.JOURNAL_ENTRY;
    }
    
    /**
     * Every constant reports NATIVE, whichever data type it has.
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
     * Returns null for unlinked constants. For example, ACCOUNT_NAME returns ACCOUNT_KEY and DEBIT
     * returns null.
     */
    @Override
    public GLJournalEntryDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * Every constant returns null here.
     */
    @Override
    public DataField getDataStoreField() {
        return null;
    }
}
