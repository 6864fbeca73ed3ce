/*
 * Describes the fields of an index rate source record to the generic data layer: its key, a name,
 * notes and a type. Each constant passes its data type and its display, sort and filter settings
 * to the constructor, and the DataField getters return them as stored. The item type is always
 * INDEX_RATE_SOURCE and the field type is always NATIVE. No field is sortable or filterable, and
 * only the key is hidden.
 */
package com.valbetra.accounts.shared.data;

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
 * Contains all the base index rate source fields.
 *
 */
public enum IndexRateSourceDataField implements DataField {

  /**
   * A hidden key, while the other three fields are displayable.
   */
  ENCODED_KEY(DataType.KEY,
        DisplayingCapabilities.UNDISPLAYABLE,
        SortingCapabilities.UNSORTABLE,
        FilteringCapabilities.UNFILTERABLE),

  NAME( DataType.STRING,
        DisplayingCapabilities.DISPLAYABLE,
        SortingCapabilities.UNSORTABLE,
        FilteringCapabilities.UNFILTERABLE),

  NOTES( DataType.STRING,
        DisplayingCapabilities.DISPLAYABLE,
        SortingCapabilities.UNSORTABLE,
        FilteringCapabilities.UNFILTERABLE),

  /**
   * Stored as DataType.ENUM, unlike NAME and NOTES, which are strings.
   */
  TYPE( DataType.ENUM,
        DisplayingCapabilities.DISPLAYABLE,
        SortingCapabilities.UNSORTABLE,
        FilteringCapabilities.UNFILTERABLE),
  /**
   * The lone semicolon closes the list, so a new constant goes after TYPE, ending with a comma.
   */
  ;

  private DataType columnType;

  private final DisplayingCapabilities displayingCapabilities;
  private final SortingCapabilities sortingCapabilities;
  private final FilteringCapabilities filteringCapabilities;
  /**
   * Typed as this enum, so a link could only point to another source field; every constant leaves
   * it null.
   */
  private final IndexRateSourceDataField linkedDataField;

  /**
   * Nothing in this enum assigns this field, so getDependentFeatures returns null for every
   * constant.
   */
  private List<ValbetraFeature> dependentFeatures;

  /**
   * Every constant is built through this shorthand, which passes a null linked field on.
   */
  private IndexRateSourceDataField( final DataType columnType,
                                    final DisplayingCapabilities displayingCapabilities,
                                    final SortingCapabilities sortingCapabilities,
                                    final FilteringCapabilities filteringCapabilities) {
    this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
  }

  private IndexRateSourceDataField( final DataType columnType,
                                    final DisplayingCapabilities displayingCapabilities,
                                    final SortingCapabilities sortingCapabilities,
                                    final FilteringCapabilities filteringCapabilities,
                                    final IndexRateSourceDataField linkedDataField) {
    this.columnType = columnType;
    this.displayingCapabilities = displayingCapabilities;
    this.sortingCapabilities = sortingCapabilities;
    this.filteringCapabilities = filteringCapabilities;
    this.linkedDataField = linkedDataField;
  }

  @Override
  public DataItemType getDataItemType() {
    return DataItemType.INDEX_RATE_SOURCE;
  }

  @Override
  public DataType getDataType() {
    return columnType;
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
  public DataField getLinkedDataField() {
    return linkedDataField;
  }

  @Override
  public DataField getDataStoreField() {
    // Null for every constant.
    return null;
  }

  @Override
  public List<ValbetraFeature> getDependentFeatures() {
    return dependentFeatures;
  }
}
