package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.collections.filter.CollectionsFilter;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldLink;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for custom field definitions and values. The class keeps no state of its own
 * beyond the shared collectibles and constants below.
 */
public class CustomFieldUtils {

  /** 
   * A collectible implementation for ease of custom field names collection into a collection,
   * based on various lookup needs
   */
  public static CollectionUtils.Collectible<CustomField, String> CUSTOM_FIELD_NAME_COLLECTIBLE =
      new CollectionUtils.Collectible<CustomField, String>() {

        @Override
        public String get(CustomField customField) {
          return customField.getName();
        }
      };

  /** 
   * A collectible implementation to index by the field key.
   */
  public static CollectionUtils.Collectible<CustomFieldSelection, String> CUSTOM_FIELD_SELECTION_INDEX_COLLECTIBLE =
      new CollectionUtils.Collectible<CustomFieldSelection, String>() {

        @Override
        public String get(CustomFieldSelection customField) {
          return customField.getEncodedKey();
        }
      };

  /**
   * Indicates an empty selection option from the selection dropdown
   */
  public static final String EMPTY_SELECTION_OPTION = "";

  /**
   * Gets the total score for given custom data fields
   */
  public static BigDecimal getTotalScore(final List<CustomFieldValue> customFieldValues,
      final CustomFieldSet customFieldSet) {
    // The sum starts at zero, but the method returns null when no usable amount exists. This lets
    // callers tell "no scores" apart from a real total of zero.
    BigDecimal totalScore = new BigDecimal(0);
    boolean scoresFound = false;


    List<CustomFieldValue> customFieldsValuesFromSet = new ArrayList<CustomFieldValue>();
    for (CustomFieldValue customFieldValue : customFieldValues) {

      // A value whose field has no set never counts. Set membership uses the set's equals.
      final boolean customFieldValueInSet =
          customFieldValue.getCustomField().getCustomFieldSet() != null && //
              customFieldValue.getCustomField().getCustomFieldSet().equals(customFieldSet);

      // only apply the values in the selected custom field set
      if (customFieldValueInSet) {
        // keep the values to loop later again without sorting
        customFieldsValuesFromSet.add(customFieldValue);
      }
    }

    // loop again on this restricted set of custom field values
    for (final CustomFieldValue customFieldValue : customFieldsValuesFromSet) {
      // Values that have no amount, or are marked toBeDeleted, are skipped and do not set
      // scoresFound.
      if (customFieldValue.getAmount() != null //
          && !customFieldValue.isToBeDeleted()) {

        // we have at least one score value
        scoresFound = true;
        totalScore = totalScore.add(customFieldValue.getAmount());
      }
    }

    // Example: amounts 2 and 3 return 5. If every amount is null, or every value is to be deleted,
    // the result is null rather than 0.
    if (scoresFound) {
      return totalScore;
    } else {
      return null;
    }
  }

  /**
   * Returns the String to be displayed on a selection option from the UI with the given option and
   * score
   * 
   * @param option of the selection option as entered by the user within a custom field
   * @param amount score for a given selection option
   * @return an empty String if no option is given, the option displayed without a score if no score
   *         was entered or the displayable option that includes the score
   */
  public static String getOptionWithScore(String option, BigDecimal amount) {

    // A null, empty or whitespace-only option yields EMPTY_SELECTION_OPTION even when an amount is
    // given.
    if (option == null || option.trim().isEmpty()) {
      return EMPTY_SELECTION_OPTION;
    }


    // Example: "Yes" with 10 gives "Yes (10)". BigDecimal.toString keeps the scale, so 10.50 shows
    // as "Yes (10.50)".
    if (amount == null) {
      // no score for current option was given, returning only the option
      return option;
    } else {
      // we have a score value, we need to return it displaying it under the following
      // format: option (score)
      return option + " (" + amount + ")";
    }
  }

  /**
   * Gets the CustomFieldType value based on the UI DataViewType
   */
  public static CustomFieldType getCustomFieldType(final DataViewType dataItemType) {
    // A list view and its overview view map to the same type. Views not listed return null, so
    // callers must handle null. A null argument throws NullPointerException, as a switch on a null
    // enum does.
    switch (dataItemType) {
      case CLIENT:
      case CLIENT_OVERVIEW:
        return CustomFieldType.CLIENT_INFO;
      case GROUP:
      case GROUP_OVERVIEW:
        return CustomFieldType.GROUP_INFO;
      case LOANS:
      case LOAN_ACCOUNT_OVERVIEW:
        return CustomFieldType.LOAN_ACCOUNT_INFO;
      case SAVINGS:
      case SAVINGS_OVERVIEW:
        return CustomFieldType.SAVINGS_ACCOUNT_INFO;
      case BRANCH_OVERVIEW:
      case ORGANIZATION_BRANCHES:
        return CustomFieldType.BRANCH_INFO;
      case CENTRE_OVERVIEW:
      case ORGANIZATION_CENTRES:
        return CustomFieldType.CENTRE_INFO;
      case USER_OVERVIEW:
      case ORGANIZATION_USERS:
        return CustomFieldType.USER_INFO;
      default:
        return null;
    }
  }

  /**
   * Asset and guarantor fields both map to the guaranty item type. Any other type returns null.
   */
  public static DataItemType getDataItemType(final CustomFieldType type) {
    switch (type) {
      case CLIENT_INFO:
        return DataItemType.CLIENT;
      case GROUP_INFO:
        return DataItemType.GROUP;
      case LOAN_ACCOUNT_INFO:
        return DataItemType.LOANS;
      case SAVINGS_ACCOUNT_INFO:
        return DataItemType.SAVINGS;
      case BRANCH_INFO:
        return DataItemType.BRANCH;
      case CENTRE_INFO:
        return DataItemType.CENTRE;
      case USER_INFO:
        return DataItemType.USER;
      case ASSET_INFO:
      case GUARANTOR_INFO:
        return DataItemType.LOAN_ACCOUNT_GUARANTY;
      default:
        return null;
    }
  }

  /**
   * Gets a list of  types according to given UI item type.
   */
  public static List<CustomFieldType> getCustomFieldTypes(final DataViewType dataViewType,
      final DataItemType dataItemType) {
    List<CustomFieldType> types = new ArrayList<CustomFieldType>();
    // The returned list is ordered with the account type first, then client, then group. A null
    // dataItemType throws NullPointerException.
    switch (dataItemType) {
      case TRANSACTION:
        // Transactions only get types for the two lookup views. Any other view leaves the list
        // empty.
        if (dataViewType == DataViewType.LOAN_TRANSACTIONS_LOOKUP) {
          types.add(CustomFieldType.LOAN_ACCOUNT_INFO);
          types.add(CustomFieldType.CLIENT_INFO);
          types.add(CustomFieldType.GROUP_INFO);

        } else if (dataViewType == DataViewType.SAVINGS_TRANSACTIONS_LOOKUP) {
          types.add(CustomFieldType.SAVINGS_ACCOUNT_INFO);
          types.add(CustomFieldType.CLIENT_INFO);
          types.add(CustomFieldType.GROUP_INFO);
        }
        break;
      case CLIENT:
        types.add(CustomFieldType.CLIENT_INFO);
        break;
      case GROUP:
        types.add(CustomFieldType.GROUP_INFO);
        break;
      // Account item types also include the client and group field types alongside the account's
      // own type.
      case LOANS:
        types.add(CustomFieldType.LOAN_ACCOUNT_INFO);
        types.add(CustomFieldType.CLIENT_INFO);
        types.add(CustomFieldType.GROUP_INFO);
        break;
      case SAVINGS:
        types.add(CustomFieldType.SAVINGS_ACCOUNT_INFO);
        types.add(CustomFieldType.CLIENT_INFO);
        types.add(CustomFieldType.GROUP_INFO);
        break;
      
      case BRANCH:
        types.add(CustomFieldType.BRANCH_INFO);
        break;
      case CENTRE:
        types.add(CustomFieldType.CENTRE_INFO);
        break;
      case USER:
        types.add(CustomFieldType.USER_INFO);
        break;
      // Unhandled item types give an empty list, never null.
      default:
        break;
    }

    return types;
  }

  /**
   * Get a list of encoded keys from the list of custom field values. All null encoded keys will be
   * ignored, so the size of the returned list does not have to be equal to the size of the in
   * parameter list.
   *
   * @param customFieldValues The list of custom field values
   */
  public static List<String> toEncodedKeys(List<CustomFieldValue> customFieldValues) {
    // Keys keep the input order. Values whose encoded key is null are dropped.
    List<String> customFieldValueEncodedKeys = new ArrayList<String>();
    for (CustomFieldValue customFieldValue : customFieldValues) {
      String encodedKey = customFieldValue.getEncodedKey();
      if (encodedKey != null) {
        customFieldValueEncodedKeys.add(encodedKey);
      }
    }

    return customFieldValueEncodedKeys;
  }

  /**
   * Returns a keys-to-customfieldvalues map for the given list
   */
  public static HashMap<String, CustomFieldValue> indexCustomFieldValuesByKeys(
      final List<CustomFieldValue> customFieldValuesList) {

    // A null or empty input gives a fresh empty map, so the caller may modify the result.
    if (customFieldValuesList == null || customFieldValuesList.isEmpty()) {
      return new HashMap<String, CustomFieldValue>();
    }

    HashMap<String, CustomFieldValue> keysToCustomFields =
        new HashMap<String, CustomFieldValue>();
    for (CustomFieldValue customFieldValue : customFieldValuesList) {
      // If two values share a key, the later one replaces the earlier. A null key is stored like
      // any other, as HashMap allows.
      keysToCustomFields.put(customFieldValue.getEncodedKey(), customFieldValue);
    }

    return keysToCustomFields;
  }

  /**
   * Filters the custom fields, keeping only the ones available for the given entity. If no entity
   * key is given, the custom fields are returned unfiltered.
   *
   * @param customFields - a list of custom fields
   * @param entityKey - the current entity key for the context
   */
  public static List<CustomField> filterCustomFieldsBasedOnEntity(
      List<CustomField> customFields, String entityKey) {
    // With no entity key the same list instance is returned, not a copy.
    if (entityKey == null) {
      return customFields;
    }

    List<CustomField> filteredCustomFields = new ArrayList<CustomField>();
    for (CustomField customField : customFields) {
      if (customField.isAvailableForEntity(entityKey)) {
        filteredCustomFields.add(customField);
      }
    }

    return filteredCustomFields;
  }

  /**
   * Fields whose type links to a different entity type are always kept. Only fields of
   * entityLinkType are filtered by availability for entityKey. With a null key the input list
   * itself is returned.
   */
  public static List<CustomField> filterCustomFieldsBasedOnTypeAndEntity(
      List<CustomField> customFields, CustomFieldLink.LinkType entityLinkType, String entityKey) {

    if (entityKey == null) {
      return customFields;
    }

    List<CustomField> filteredCustomFields = new ArrayList<CustomField>();
    for (CustomField customField : customFields) {
      if (customField.getType().getLinkedEntityType() != entityLinkType
          || customField.isAvailableForEntity(entityKey)) {
        filteredCustomFields.add(customField);
      }
    }
    return filteredCustomFields;
  }

  /**
   * Returns whether the custom field is mandatory or not if we have a linked entity
   *
   * @param field the field to be evaluated
   * @param targetEntityKey entity to check its link
   * to
   */
  public static boolean isCustomFieldRequired(final CustomField field,
      final String targetEntityKey) {
    // Types that can have links take the required flag per linked entity. Other types use the
    // field-wide flag and ignore the key.
    if (field.getType().canHaveLinks()) {
      return field.isRequired(targetEntityKey);
    } else {
      return field.isRequired();
    }
  }

  /**
   * Returns whether the custom field is default or not
   *
   * @param field the field to be evaluated
   * @param targetEntityKey entity to check its link
   * to
   */
  public static boolean isCustomFieldDefault(final CustomField field,
      final String targetEntityKey) {
    // Follows the same linked-or-field-wide rule as isCustomFieldRequired.
    if (field.getType().canHaveLinks()) {
      return field.isDefault(targetEntityKey);
    } else {
      return field.isDefault();
    }
  }


  /**
   * Given a CustomField instance, create a new CustomFieldValue, with defaults.
   * For the dropdown selection types, if non-mandatory, it will use no-selection,
   * otherwise it will use the first selection available.
   *
   * @param customField the custom field instance to be used for building the CustomFieldValue
   * instance
   * @param linkedEntityKey key of the linked entity to be used to check for mandatory fields; can
   * be null if given custom field cannot have any links
   */
  public static CustomFieldValue createNewCustomFieldValue(CustomField customField, String linkedEntityKey) {

    CustomFieldValue customFieldValue = new CustomFieldValue();

    customFieldValue.setCustomField(customField);

    customFieldValue.setCustomFieldKey(customField.getEncodedKey());

    // Data types not listed here leave the value unset.
    switch (customField.getDataType()) {
      case CHECKBOX:
        customFieldValue.setValue(customField.getDataType(), "FALSE");
        break;
      case SELECTION:

        // Required-ness is worked out the same way as in isCustomFieldRequired.
        boolean customFieldRequired = customField.isRequired();
        if (customField.getType().canHaveLinks()) {
          customFieldRequired = customField.isRequired(linkedEntityKey);
        }

        // if the field is mandatory let the selection be the first option in the list,
        // otherwise use the dropdown option
        if (!customFieldRequired) {
          customFieldValue.setValue(customField.getDataType(), CustomFieldUtils.EMPTY_SELECTION_OPTION);
        } else {
          // A required selection defaults to the first option. An empty option list throws
          // IndexOutOfBoundsException here.
          customFieldValue.setValue(customField.getDataType(), customField
              .getCustomFieldSelectionOptions().get(0).getValue());
        }
        break;
      case NUMBER:
      case STRING:
      case DATE:
        customFieldValue.setValue(customField.getDataType(), "");
        break;
    }

    return customFieldValue;
  }

  /**
   * Meant for fields whose type cannot have links, since no entity key is passed on.
   */
  public static CustomFieldValue createNewCustomFieldValue(CustomField customField) {
    return createNewCustomFieldValue(customField, null);
  }

  /**
   * Returns a custom field value based on a custom field
   */
  public static CustomFieldValue getValueForCustomField(final CustomField field,
      final List<CustomFieldValue> customFieldValuesList) {

    // A null list gives null. Values are matched by their field's encoded key, and the first match
    // wins.
    if (customFieldValuesList == null) {
      return null;
    }

    // looks for the custom field value
    for (CustomFieldValue value : customFieldValuesList) {
      if (value.getCustomField().getEncodedKey().equals(field.getEncodedKey())) {
        return value;
      }
    }

    return null;
  }


  /**
   * Copy custom field links.
   *
   * @param customFieldLinks - collection of custom field links
   * @return - copy of the links
   */
  public static List<CustomFieldLink> copyCustomFieldLinks(List<CustomFieldLink> customFieldLinks) {
    List<CustomFieldLink> customFieldLinksCopy = new ArrayList<CustomFieldLink>();
    for (CustomFieldLink customFieldLink : customFieldLinks) {
      // Each link is rebuilt, so editing the copy leaves the source links unchanged. The copied
      // fields are: entity key, link type, default flag and required flag.
      customFieldLinksCopy.add(new CustomFieldLink(customFieldLink.getEntityLinkedKey(), customFieldLink.getLinkType(),
          customFieldLink.isDefault(), customFieldLink.isRequired()));
    }

    return customFieldLinksCopy;
  }

  /**
   * Returns the score of a custom field, given its value
   */
  public static BigDecimal getCustomFieldScore(CustomField field, String searchValue) {

    // Non-selection fields have no score. For selections, the match against option values is exact
    // and case-sensitive. No match gives null.
    if (field.getDataType() != CustomFieldDataType.SELECTION) {
      return null;
    }

    for (CustomFieldSelection selection : field.getCustomFieldSelectionOptions()) {
      if (selection.getValue().equals(searchValue)) {
        return selection.getScore();
      }
    }

    return null;
  }

  /**
   * Returns whatever CollectionsFilter.find yields for the first field whose encoded key equals
   * customFieldKey.
   */
  public static CustomField findByCustomFieldKey(final String customFieldKey,
      final Collection<? extends CustomField> customFields) {
    return CollectionsFilter.find(customFields, new CollectionsFilter.Predicate<CustomField>() {

      @Override
      public boolean evaluate(CustomField customField) {
        return customField.getEncodedKey().equals(customFieldKey);
      }
    });
  }

  /**
   * Keeps selection-type fields only, dropping the one with the excluded key. A null exclude key
   * keeps every selection field.
   */
  public static List<CustomField> filterByTypeSelection(List<CustomField> customFields,
      final String excludeCustomFieldKey) {
    return CollectionsFilter.filter(customFields, new CollectionsFilter.Predicate<CustomField>() {
      @Override
      public boolean evaluate(CustomField customField) {
        return customField.getDataType() == CustomFieldDataType.SELECTION
            && !customField.getEncodedKey().equals(excludeCustomFieldKey);
      }
    });
  }

  /**
   * Drops every field that has customFieldKey as an ancestor in the dependency tree, as reported
   * by hasAncestor. Fields unrelated to that key are kept.
   */
  public static List<CustomField> filterCircularDependencies(List<CustomField> customFields,
      String customFieldKey) {

    CustomFieldDependencyTree tree = CustomFieldDependencyTree.createDependencyTree(customFields);

    List<CustomField> filteredCustomFields = new ArrayList<CustomField>();
    for (CustomField customField : customFields) {
      if (!tree.hasAncestor(customField.getEncodedKey(), customFieldKey)) {
        filteredCustomFields.add(customField);
      }
    }

    return filteredCustomFields;
  }

  /** returns the selection by its value */
  public static CustomFieldSelection getSelectionValue(final String value, final CustomField customField) {
    for (CustomFieldSelection dependentCustomFieldSelection : customField.getCustomFieldSelectionOptions()) {
      if (dependentCustomFieldSelection.getValue().equals(value)) {
        return dependentCustomFieldSelection;
      }
    }
    return null;
  }

  /** returns the custom field value from a list of values by the <cf, group_set> index */
  public static CustomFieldValue getCustomFieldValue(final CustomField customField,
      final Integer groupIndex,
      final List<CustomFieldValue> customFieldValues) {
    // A match needs the same group index, the same field key and no toBeDeleted mark. The first
    // such value is returned.
    for (CustomFieldValue cfv : customFieldValues) {
      if (cfv.getCustomFieldSetGroupIndex() == groupIndex
          && !cfv.isToBeDeleted()
          && cfv.getCustomField().getEncodedKey().equals(customField.getEncodedKey())) {
        return cfv;
      }
    }
    return null;
  }

  /**
   * Removes the custom field values that are marked as toBeDeleted from the values
   *
   * @param customFieldValues values list
   * @return values list without deleted ones
   */
  public static List<CustomFieldValue> removeDeletedValues(List<CustomFieldValue> customFieldValues) {

    // Builds a new list, so the input list is not modified.
    List<CustomFieldValue> values = new LinkedList<CustomFieldValue>();
    for (CustomFieldValue currentValue : customFieldValues) {
      if (!currentValue.isToBeDeleted()) {
        values.add(currentValue);
      }
    }

    return values;
  }

    /**
     * Returns a list of the custom field keys of the custom field values
     *
     * @param customFieldValues related custom field values
     */
    public static List<String> getCustomFieldKeysFromValues(List<CustomFieldValue> customFieldValues) {

        return CollectionUtils.toList(customFieldValues, new CollectionUtils.Collectible<CustomFieldValue, String>() {

            @Override
            public String get(CustomFieldValue item) {
                return item.getCustomFieldKey();
            }
        });


    }

    /**
     * Returns the list of linked entity keys of a list of custom field values
     *
     * @param customFieldValues list of values
     *
     * @return list of linked entity keys
     */
    public static List<String> getCustomFieldLinkedEntityKeysFromValues(List<CustomFieldValue> customFieldValues) {

        return CollectionUtils.toList(customFieldValues, new CollectionUtils.Collectible<CustomFieldValue, String>() {

            @Override
            public String get(CustomFieldValue item) {
                return item.getLinkedEntityKeyValue();
            }
        });
    }

    /**
     * Each value is grouped under its field's data type, keeping input order within a group. Data
     * types with no values get no entry.
     */
    public static Map<CustomFieldDataType, List<CustomFieldValue>> splitCustomFiedValuesByDataType(List<CustomFieldValue> values, List<CustomField> customFields) {

        Map<CustomFieldDataType, List<CustomFieldValue>> result = new EnumMap<CustomFieldDataType, List<CustomFieldValue>>(CustomFieldDataType.class);

        for (CustomFieldValue value : values) {
            CustomFieldDataType dataType = getDataTypeForCustomFieldValue(value, customFields);
            if (!result.containsKey(dataType)) {
                result.put(dataType, new ArrayList<CustomFieldValue>());
            }
            result.get(dataType).add(value);
        }

        return result;
    }

    /**
     * The field is found by linear search, so splitting n values over m fields costs up to n*m key
     * comparisons.
     */
    public static CustomFieldDataType getDataTypeForCustomFieldValue(final CustomFieldValue value, List<CustomField> customFields) {

        CustomField field = CollectionsFilter.find(customFields, new CollectionsFilter.Predicate<CustomField>() {
            @Override
            public boolean evaluate(CustomField cf) {
                return cf.getEncodedKey().equals(value.getCustomFieldKey());
            }
        });

        return field.getDataType();
    }

    public static boolean isLinkedEntityTypeCustomDataField(CustomDataField dataField) {
        return dataField.getCustomField().getDataType().isLinkedEntityTypeCustomField();
    }
}
