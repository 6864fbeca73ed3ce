/*
 * Declares the native columns of principal payment settings as DataField constants, each carrying
 * a data type, display, sort and filter capabilities, an optional linked field and a list of
 * features the column depends on. Three constructors chain from four to five to six arguments,
 * each filling the missing trailing values with null, and only the six-argument one assigns
 * fields. ENCODED_KEY is built with four arguments and so has neither link nor feature list, while
 * every other constant is displayable and filterable and depends on REVOLVING_CREDIT. The getters
 * return these values plus the fixed item type PRINCIPAL_PAYMENT_SETTINGS and field type NATIVE.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.accountsecurity.shared.data.InvestorFundDataField;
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
 * The data fields enum for a PrincipalPaymentSettings
 */
public enum PrincipalPaymentSettingsDataField implements DataField {

  ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
  /**
   * METHOD is the only non-key column that cannot be sorted; like the constants after it, it
   * passes a null link and a one-element list naming REVOLVING_CREDIT.
   */
  METHOD(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(ValbetraFeature.REVOLVING_CREDIT)),
  AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(ValbetraFeature.REVOLVING_CREDIT)),
  PERCENTAGE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(ValbetraFeature.REVOLVING_CREDIT)),
  TOTAL_DUE_PERCENTAGE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(ValbetraFeature.REVOLVING_CREDIT)),
  FLOOR(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(ValbetraFeature.REVOLVING_CREDIT)),
  TOTAL_DUE_FLOOR(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(ValbetraFeature.REVOLVING_CREDIT)),
  CEILING(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(ValbetraFeature.REVOLVING_CREDIT)),
  INCLUDE_INTEREST(DataType.BOOLEAN, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(ValbetraFeature.REVOLVING_CREDIT)),
  INCLUDE_FEES(DataType.BOOLEAN, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(ValbetraFeature.REVOLVING_CREDIT));

  private DataType columnType;
  private final DisplayingCapabilities displayingCapabilities;
  private final SortingCapabilities sortingCapabilities;
  private final FilteringCapabilities filteringCapabilities;
  /**
   * The link is typed as InvestorFundDataField, so only a column of that enum could be linked; all
   * constants here pass null.
   */
  private final InvestorFundDataField linkedDataField;
  /**
   * Holds the list given to the six-argument constructor as is: null for ENCODED_KEY, otherwise a
   * fixed-size Arrays.asList list of its own, so add or remove calls on it throw
   * UnsupportedOperationException.
   */
  private List<ValbetraFeature> dependentFeatures;

  PrincipalPaymentSettingsDataField(DataType columnType,
                                    DisplayingCapabilities displayingCapabilities,
                                    SortingCapabilities sortingCapabilities,
                                    FilteringCapabilities filteringCapabilities) {
    // Passes a null link on to the five-argument constructor, which in turn passes a null feature
    // list.
    this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
  }

  PrincipalPaymentSettingsDataField(DataType columnType,
      DisplayingCapabilities displayingCapabilities,
      SortingCapabilities sortingCapabilities,
      FilteringCapabilities filteringCapabilities,
      InvestorFundDataField linkedDataField) {
    // Leaves the feature list null, so constants built this way report no dependent features.
    this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField, null);
  }

  PrincipalPaymentSettingsDataField(DataType columnType,
                                    DisplayingCapabilities displayingCapabilities,
                                    SortingCapabilities sortingCapabilities,
                                    FilteringCapabilities filteringCapabilities,
                                    InvestorFundDataField linkedDataField,
                                    List<ValbetraFeature> dependentFeatures) {
    this.columnType = columnType;
    this.displayingCapabilities = displayingCapabilities;
    this.sortingCapabilities = sortingCapabilities;
    this.filteringCapabilities = filteringCapabilities;
    this.linkedDataField = linkedDataField;
    this.dependentFeatures = dependentFeatures;
  }

  @Override
  public DataType getDataType() {
    return columnType;
  }

  @Override
  public DataItemType getDataItemType() {
    return DataItemType.PRINCIPAL_PAYMENT_SETTINGS;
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
   * Returns the InvestorFundDataField link, which is null for every constant declared here.
   */
  @Override
  public InvestorFundDataField getLinkedDataField() {
    return linkedDataField;
  }

  @Override
  public DataField getDataStoreField() {
    return null;
  }

  @Override
  public List<ValbetraFeature> getDependentFeatures() {
    // Returns the stored list itself rather than a copy, so all callers see the same list for a
    // given constant.
    return dependentFeatures;
  }

}
