/*
 * Lists the columns of a GL journal entry data item, giving each its data type and whether it can
 * be displayed, sorted and filtered. Display columns such as names and IDs point through a linked
 * field at the hidden key column their value comes from. The two key columns used for filtering
 * also carry suggest-box search types and a key type. Every constant reports the JOURNAL_ENTRY
 * item type and the NATIVE field type, and none links to a field of another data store.
 */
package com.valbetra.accounting.shared.column;

import com.valbetra.clients.shared.data.IsSuggestBoxCapable;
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

public enum GLJournalEntryDataField implements DataField, IsSuggestBoxCapable {
  /**
   * Key columns come first because constants further down pass them as linked fields, and an enum
   * constant may only name constants declared before it; every key column is hidden and
   * unsortable.
   */
  ENTRY_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
      FilteringCapabilities.UNFILTERABLE), BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
          SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
  PRODUCT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
      FilteringCapabilities.UNFILTERABLE), ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
          SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
  /**
   * GL_ACCOUNT_KEY and USER_KEY use the six-argument constructor, which gives them suggest-box
   * search types and so makes them render as selection filter widgets while staying hidden
   * themselves.
   */
  PRODUCT_TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
      FilteringCapabilities.FILTERABLE), GL_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
          SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, Arrays.asList(SearchType.GL_ACCOUNT),
          KeyType.GL_ACCOUNT_NAME), USER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
              SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, Arrays.asList(SearchType.USER),
              KeyType.USER),
  // standard DataFields
  ENCODED_KEY(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
      FilteringCapabilities.FILTERABLE), ENTRY_ID(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
          SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
  /**
   * Deprecated but still a sortable, filterable DATE column like BOOKING_DATE; CREATION_DATE below
   * is typed DATE_UTC instead.
   */
  @Deprecated
  DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
      FilteringCapabilities.FILTERABLE), BOOKING_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE,
          SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
  CREATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE,
      SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
  /**
   * GL_ACCOUNT_NAME can be shown and sorted but not filtered, while the hidden GL_ACCOUNT_KEY and
   * the visible GL_ACCOUNT_ID are filterable.
   */
  TRANSACTION_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
      FilteringCapabilities.FILTERABLE), GL_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
          SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
  GL_ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
      FilteringCapabilities.FILTERABLE),
  GL_ACCOUNT_TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
      FilteringCapabilities.FILTERABLE),
  /**
   * SOURCE is hidden and unsortable yet filterable, so it can narrow results without ever
   * appearing as a column.
   */
  SOURCE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
      FilteringCapabilities.FILTERABLE), DEBIT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
          SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
  CREDIT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
      FilteringCapabilities.FILTERABLE),
  // extended DataFields
  PRODUCT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
      FilteringCapabilities.UNFILTERABLE, PRODUCT_KEY), ACCOUNT_NAME(DataType.STRING,
          DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
          ACCOUNT_KEY),
  /**
   * Extended fields name the key column their value is resolved from; ACCOUNT_NAME, ACCOUNT_ID and
   * LOAN_ACCOUNT_ID all link to ACCOUNT_KEY, and of these only LOAN_ACCOUNT_ID can be sorted and
   * filtered.
   */
  ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
      FilteringCapabilities.UNFILTERABLE, ACCOUNT_KEY),
  LOAN_ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
      FilteringCapabilities.FILTERABLE, ACCOUNT_KEY),
  /**
   * USERNAME and USER both link to USER_KEY; they sort but do not filter, and filtering by user is
   * offered on USER_KEY instead.
   */
  USERNAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
      FilteringCapabilities.UNFILTERABLE, USER_KEY), USER(DataType.STRING,
          DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,
          USER_KEY),
  NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
      FilteringCapabilities.UNFILTERABLE),
  BRANCH_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
      FilteringCapabilities.UNFILTERABLE, BRANCH_KEY),
  PRODUCT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
      FilteringCapabilities.UNFILTERABLE, PRODUCT_KEY);

  /**
   * Per-constant metadata, set once in the constructors and returned unchanged by the DataField
   * getters.
   */
  private DataType columnType;

  private final DisplayingCapabilities displayingCapabilities;
  private final SortingCapabilities sortingCapabilities;
  private final FilteringCapabilities filteringCapabilities;
  /**
   * The key column this field's value derives from, or null for fields with no link, which
   * includes every key column.
   */
  private final GLJournalEntryDataField linkedDataField;
  private List<ValbetraFeature> dependentFeatures;

  private GLJournalEntryDataField(final DataType columnType,
      final DisplayingCapabilities displayingCapabilities,
      final SortingCapabilities sortingCapabilities,
      final FilteringCapabilities filteringCapabilities) {
    this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
  }

  /**
   * Used only by GL_ACCOUNT_KEY and USER_KEY, and it passes no linked field.
   */
  private GLJournalEntryDataField(final DataType columnType,
      final DisplayingCapabilities displayingCapabilities,
      final SortingCapabilities sortingCapabilities,
      final FilteringCapabilities filteringCapabilities,
      final List<SearchType> suggestBoxSearchTypes, final KeyType keyType) {
    this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    // Set after the delegated constructor has run the field initializers, which reset
    // suggestBoxSearchTypes to null, so the values assigned here are the ones that remain.
    this.suggestBoxSearchTypes = suggestBoxSearchTypes;
    this.keyType = keyType;
  }

  private GLJournalEntryDataField(final DataType columnType,
      final DisplayingCapabilities displayingCapabilities,
      final SortingCapabilities sortingCapabilities,
      final FilteringCapabilities filteringCapabilities,
      final GLJournalEntryDataField linkedDataField) {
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
    return DataItemType.JOURNAL_ENTRY;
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
  public GLJournalEntryDataField getLinkedDataField() {
    return linkedDataField;
  }

  @Override
  public DataField getDataStoreField() {
    // no datafield from a different datastore is linked
    return null;
  }

  /**
   * The {@link SearchType} to be used in the suggestboxes.
   *
   * The method must return a value != <code>null</code> if {@link #isRenderedAsSelectionFilterWidget()} returns
   * <code>true</code>!
   */
  private List<SearchType> suggestBoxSearchTypes = null;

  @Override
  public List<SearchType> getSuggestBoxSearchTypes() {
    return suggestBoxSearchTypes;
  }

  /**
   * All {@link DataField}s which could be possibly rendered as drop-down widgets contain on different {@link KeyType}s.
   * For example, PRODUCT_TYPES datafields with keys like "idproduct" and for display options the "name" will be
   * displayed.
   *
   */
  private KeyType keyType;

  @Override
  public KeyType getKeyType() {
    return keyType;
  }

  /**
   * True only for GL_ACCOUNT_KEY and USER_KEY, the two constants built with search types; every
   * other constant returns null from both getSuggestBoxSearchTypes and getKeyType.
   */
  @Override
  public boolean isRenderedAsSelectionFilterWidget() {
    return suggestBoxSearchTypes != null;
  }

  @Override
  public List<ValbetraFeature> getDependentFeatures() {
    return dependentFeatures;
  }
}
