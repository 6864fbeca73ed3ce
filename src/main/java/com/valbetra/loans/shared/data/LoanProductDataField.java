/*
 * Defines the native columns of a loan product as DataField constants, each holding a data type,
 * display, sort and filter capabilities and an optional link to another column of the same enum.
 * The four key columns, the product type and the amortization method stay hidden, unsortable and
 * unfilterable, while the tax name, tax calculation and redraw columns can be shown and sorted.
 * The getters return these stored values along with the fixed item type LOAN_PRODUCT and field
 * type NATIVE.
 */
package com.valbetra.loans.shared.data;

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
 * The data fields enum for a LoanProduct
 *
 */
public enum LoanProductDataField implements DataField {

  ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
  INTEREST_PRODUCT_SETTINGS_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
  ARREARS_SETTINGS_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
  TAX_SOURCE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
  LOAN_PRODUCT_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
  AMORTIZATION_METHOD(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
  /**
   * The only constant built with the five-argument constructor: it links the displayed tax source
   * name to TAX_SOURCE_KEY, which must stay declared above it because an enum constant cannot name
   * a later constant in its arguments. Unlike its key, the name can be shown and sorted, though
   * still not filtered.
   */
  TAX_SOURCE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, TAX_SOURCE_KEY),
  TAX_CALCULATION_METHOD(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
  REDRAW_ACCEPTANCE(DataType.BOOLEAN, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE);


  private DataType columnType;
  private final DisplayingCapabilities displayingCapabilities;
  private final SortingCapabilities sortingCapabilities;
  private final FilteringCapabilities filteringCapabilities;
  private final LoanProductDataField linkedDataField;
  /**
   * Neither constructor assigns this list, so getDependentFeatures yields null for every constant.
   */
  private List<ValbetraFeature> dependentFeatures;

  LoanProductDataField(
      DataType columnType,
      DisplayingCapabilities displayingCapabilities,
      SortingCapabilities sortingCapabilities,
      FilteringCapabilities filteringCapabilities) {
    // Fills in a null link, which applies to every constant except TAX_SOURCE_NAME.
    this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
  }

  LoanProductDataField(
      DataType columnType,
      DisplayingCapabilities displayingCapabilities,
      SortingCapabilities sortingCapabilities,
      FilteringCapabilities filteringCapabilities,
      LoanProductDataField linkedDataField) {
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
    return DataItemType.LOAN_PRODUCT;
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
   * Returns TAX_SOURCE_KEY for TAX_SOURCE_NAME and null for all other constants.
   */
  @Override
  public LoanProductDataField getLinkedDataField() {
    return linkedDataField;
  }

  @Override
  public DataField getDataStoreField() {
    // No loan product column names a separate data store field, so this is null for all of them.
    return null;
  }

  @Override
  public List<ValbetraFeature> getDependentFeatures() {
    return dependentFeatures;
  }

}
