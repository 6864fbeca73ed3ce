package com.valbetra.core.shared.helpers;

import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.collections.filter.CollectionsFilter;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.formatter.CustomFieldFormatter;
import com.valbetra.core.shared.formatter.ObjectLabelFormatter;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldLink;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.HasDataFieldValues;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Set of static convenience methods for functionality that all sides need to use.
 */
public class CustomFieldUtils {

    private static final String CLIENT_TO_ROLE_JDOFIELD = "clientRole.encodedKey";

    private static final String ACCOUNT_TO_PRODUCT_JDOFIELD = "productTypeKey";

    public static final String EMPTY_SELECTION_OPTION = "";

    public static CollectionUtils.Collectible<CustomField, String> CUSTOM_FIELD_NAME_COLLECTIBLE = new CollectionUtils.Collectible<CustomField, String>() {
        @Override
        public String get(CustomField customField) {
            return customField.getName();
        }
    };

    public static CollectionUtils.Collectible<CustomFieldSelection, String> CUSTOM_FIELD_SELECTION_INDEX_COLLECTIBLE =
                                                                                                       new CollectionUtils.Collectible<CustomFieldSelection, String>() {
                                                                                                           @Override
                                                                                                           public String get(CustomFieldSelection customFieldSelection) {
                                                                                                               return customFieldSelection.getEncodedKey();
                                                                                                           }
                                                                                                       };

    /**
     * Adds the scores for selected options of custom field selection values. If all
     * the scores of the custom fields are null, it will return null
     */
    public static BigDecimal getTotalScore(List<CustomFieldValue> customFieldValues,
            CustomFieldSet customFieldSet) {
        // A total of zero is different from no scores. Scores that sum to 0 return 0, while having
        // no scores at all returns null.
        BigDecimal totalScore = new BigDecimal(0);
        boolean scoresFound = false;

        // collect all values that belong to the given set
        ArrayList<CustomFieldValue> customFieldsValuesFromSet = new ArrayList<CustomFieldValue>();
        for (CustomFieldValue customFieldValue : customFieldValues) {
            // Only values whose field belongs to a set equal to the given set are counted. Values
            // whose field has no set are ignored.
            if ((customFieldValue.getCustomField().getCustomFieldSet() != null)
                    && (customFieldValue.getCustomField().getCustomFieldSet().equals(customFieldSet))) {
                customFieldsValuesFromSet.add(customFieldValue);
            }
        }

        for (CustomFieldValue customFieldValue : customFieldsValuesFromSet) {
            // Values without an amount, and values marked for deletion, add nothing and do not
            // count as a found score.
            if (customFieldValue.getAmount() != null && !customFieldValue.isToBeDeleted()) {
                totalScore = totalScore.add(customFieldValue.getAmount());
                scoresFound = true;
            }
        }

        if (scoresFound) {
            return totalScore;
        }

        // no scores found
        return null;
    }

    /**
     * Gets the option value for the selection together with the score, in case a score is
     * assigned
     * 
     * @see CustomFieldUtils#getOptionWithScore(String, BigDecimal)
     */
    public static String getOptionWithScore(CustomFieldSelection selection) {
        return getOptionWithScore(selection.getValue(), selection.getScore());
    }

    /**
     * Gets the option value together with the score, in case a score is assigned
     */
    public static String getOptionWithScore(String option, BigDecimal amount) {
        // Null or blank options become the empty selection option, and the score is ignored.
        if (option == null || option.trim().isEmpty()) {
            return EMPTY_SELECTION_OPTION;
        }

        if (amount == null) {
            return option;
        } else {
            // For example, option "Yes" with score 10 gives "Yes (10)".
            return option + " (" + amount + ")";
        }
    }

    /**
     * The new @link{DataViewType} type are related with the client details screen (i.e
     * CLIENT, GROUP), or with re-grouped CF types (i.e TRANSACTION).
     */
    public static CustomFieldType getCustomFieldType(DataViewType dataViewType) {
        // A null view type throws here, as switching on a null enum always does. View types not
        // listed give null.
        switch (dataViewType) {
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
            case BRANCH:
                return CustomFieldType.BRANCH_INFO;

            case CENTRE_OVERVIEW:
            case CENTRE:
                return CustomFieldType.CENTRE_INFO;

            case USER_OVERVIEW:
            case USER:
                return CustomFieldType.USER_INFO;

            default:
                break;
        }

        return null;

    }

    public static DataItemType getDataItemType(CustomFieldType type) {
        // Asset and guarantor fields both map to the loan guaranty item type. Types not listed
        // give null.
        switch (type) {
            case CLIENT_INFO:
                return DataItemType.CLIENT;
            case GROUP_INFO:
                return DataItemType.GROUP;
            case LINE_OF_CREDIT:
                return DataItemType.LINE_OF_CREDIT;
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
            case TRANSACTION_CHANNEL_INFO:
                return DataItemType.TRANSACTION;
            default:
                return null;
        }
    }

    /**
     * Maps the given data view type and data item type to the related custom field types.
     */
    public static List<CustomFieldType> getCustomFieldTypes(DataViewType dataViewType,
            DataItemType dataItemType) {

        // The order of the list follows the case order below. An item type with no mapping gives
        // an empty list, never null.
        List<CustomFieldType> types = new ArrayList<CustomFieldType>();

        switch (dataItemType) {
            case CLIENT:
                types.add(CustomFieldType.CLIENT_INFO);
                break;
            case GROUP:
                types.add(CustomFieldType.GROUP_INFO);
                break;
            case LINE_OF_CREDIT:
                types.add(CustomFieldType.LINE_OF_CREDIT);
                types.add(CustomFieldType.CLIENT_INFO);
                types.add(CustomFieldType.GROUP_INFO);
                break;
            case LOANS:
                types.add(CustomFieldType.TRANSACTION_CHANNEL_INFO);
                types.add(CustomFieldType.LOAN_ACCOUNT_INFO);
                types.add(CustomFieldType.CLIENT_INFO);
                types.add(CustomFieldType.GROUP_INFO);
                break;
            case REPAYMENT:
                types.add(CustomFieldType.LOAN_ACCOUNT_INFO);
                types.add(CustomFieldType.CLIENT_INFO);
                types.add(CustomFieldType.GROUP_INFO);
                break;
            case SAVINGS:
                // Savings items include transaction channel fields only in the deposits collection
                // view.
                if (dataViewType == DataViewType.DEPOSITS_COLLECTION) {
                    types.add(CustomFieldType.TRANSACTION_CHANNEL_INFO);
                }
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
            case TRANSACTION:
            case LOAN_TRANSACTION:
            case SAVINGS_TRANSACTION:
                types.add(CustomFieldType.TRANSACTION_CHANNEL_INFO);
                // Transaction items outside the two lookup views get only transaction channel
                // fields.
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
            case REPAYMENT_COLLECTION:
            case JOURNAL_ENTRY:
                types.add(CustomFieldType.TRANSACTION_CHANNEL_INFO);
                break;
            default:
                break;
        }

        return types;
    }

    /**
     * For a List of custom field values returns a List of the encoded keys of the values.
     *
     * @param customFieldValues
     *            list of custom field values
     * @return List of the encoded keys of the values.
     */
    public static List<String> toEncodedKeys(List<CustomFieldValue> customFieldValues) {
        List<String> customFieldValueEncodedKeys = new ArrayList<String>();
        for (CustomFieldValue customFieldValue : customFieldValues) {
            String encodedKey = customFieldValue.getEncodedKey();
            // Values without an encoded key are skipped, so the result can be shorter than the
            // input.
            if (encodedKey != null) {
                customFieldValueEncodedKeys.add(encodedKey);
            }
        }

        return customFieldValueEncodedKeys;
    }

    /**
     * Get custom fields from the custom data fields of the given {@link DataItem} which have a
     * value.
     *
     * @see #getCustomFieldsFromDataItem(DataItem, Integer)
     */
    public static List<CustomField> getCustomFieldsWithValueFromDataItem(DataItem customDataItem,
            Integer customFieldSetGroupIndex) {

        List<CustomField> customFields = new ArrayList<CustomField>();
        for (Map.Entry<DataField, Object> entry : customDataItem.getDataFieldValues().entrySet()) {
            if (entry.getKey() instanceof CustomDataField && entry.getValue() != null) {
                customFields.addAll(extractCustomFieldsFromDataItemValue(customFieldSetGroupIndex,
                        (CustomDataField) entry.getKey(), entry.getValue()));
            }
        }

        return customFields;
    }

    /**
     * Get custom fields from the custom data fields of the given {@link DataItem}.
     *
     * @param customDataItem
     *            a {@link DataItem}
     * @param customFieldSetGroupIndex
     *            a custom field set index (depending on the customDataItem type it can be the
     *            client role key as well, for instance for the table custom field sets)
     * @return a list with the custom fields
     */
    public static List<CustomField> getCustomFieldsFromDataItem(DataItem customDataItem,
            Integer customFieldSetGroupIndex) {

        List<CustomField> customFields = new ArrayList<CustomField>();
        for (Map.Entry<DataField, Object> entry : customDataItem.getDataFieldValues().entrySet()) {
            if (entry.getKey() instanceof CustomDataField) {
                customFields.addAll(extractCustomFieldsFromDataItemValue(customFieldSetGroupIndex,
                        (CustomDataField) entry.getKey(), entry.getValue()));
            }
        }

        return customFields;
    }

    /**
     * Extract custom fields from {@link DataItem} value.
     *
     * @param customFieldSetGroupIndex
     *            a custom field set index (depending on the customDataItem type it can be the
     *            client role key as well, for instance for the table custom field sets)
     * @param customDataField
     *            a {@link DataField} implementation representing a custom data fields
     * @param value
     *            a raw object data field value
     * @return a list with all the custom fields
     */

    @SuppressWarnings("unchecked")
    public static List<CustomField> extractCustomFieldsFromDataItemValue(
            Integer customFieldSetGroupIndex, CustomDataField customDataField, Object value) {

        List<CustomField> displayedCustomFields = new ArrayList<CustomField>();
        // A missing or non-list value counts as displayed, so the field is added unconditionally.
        if (value == null || !(value instanceof List<?>)) {
            displayedCustomFields.add(customDataField.getCustomField());
        } else {
            List<CustomFieldValue> customFieldValues =
                                                     (List<CustomFieldValue>) value;
            for (CustomFieldValue customFieldValue : customFieldValues) {
                // Each value in the list is expected to have a group index, because equals is
                // called on it. The field is added as soon as any value belongs to the requested
                // group.
                if (customFieldValue.getCustomFieldSetGroupIndex().equals(customFieldSetGroupIndex)) {
                    displayedCustomFields.add(customDataField.getCustomField());
                    // The field is added at most once, however many values match.
                    break;
                }
            }
        }

        return displayedCustomFields;
    }

    /**
     * Extract the custom fields of the custom data fields of the given {@link DataItem}.
     *
     * @return a list with all the custom fields
     */
    public static List<CustomField> extractCustomFieldsFromDataItem(DataItem dataItem) {
        List<CustomField> customFields = new ArrayList<CustomField>();
        for (DataField dataField : dataItem.getDataFieldValues().keySet()) {
            if (dataField instanceof CustomDataField) {
                customFields.add(((CustomDataField) dataField).getCustomField());
            }
        }

        return customFields;
    }

    public static HashMap<String, com.valbetra.core.shared.model.CustomFieldValue> indexCustomFieldValuesByKeys(
            List<com.valbetra.core.shared.model.CustomFieldValue> customFieldValuesList) {
        /**
         * even though in some cases the customFieldValuesList might be null (for clients), there
         * are certain screens where we have to keep the empty HashMap (for loans for example)
         */
        if (customFieldValuesList != null && !customFieldValuesList.isEmpty()) {
            // Each value is stored twice, under its encoded key and under its composed identifier.
            // A later value with the same key or identifier replaces the earlier one. A value with
            // no encoded key, or whose identifier cannot be built, is stored under a null key,
            // which HashMap accepts.
            final HashMap<String, com.valbetra.core.shared.model.CustomFieldValue> keysToCustomFields =
                                                                                                   new HashMap<String, com.valbetra.core.shared.model.CustomFieldValue>();
            for (final com.valbetra.core.shared.model.CustomFieldValue customFieldValue : customFieldValuesList) {
                keysToCustomFields.put(customFieldValue.getEncodedKey(), customFieldValue);

                final String cfIdentifier = getCustomFieldComposedIdentifier(customFieldValue);
                keysToCustomFields.put(cfIdentifier, customFieldValue);
            }
            return keysToCustomFields;
        } else {
            return new HashMap<String, com.valbetra.core.shared.model.CustomFieldValue>();
        }
    }

    public static String getCustomFieldComposedIdentifier(
            com.valbetra.core.shared.model.CustomFieldValue value) {

        final com.valbetra.core.shared.model.CustomField customField = value.getCustomField();
        // The result is null when the field, its id, its set or its set name is missing. Callers that index
        // by this identifier must expect a null key.
        if (customField == null) {
            return null;
        }

        final CustomFieldSet customFieldSet = customField.getCustomFieldSet();
        final String customFieldId = customField.getId();
        if (customFieldId == null) {
            return null;
        }
        Integer customFieldSetGroupIndex = value.getCustomFieldSetGroupIndex();
        if (customFieldSetGroupIndex == null) {
            // A value without a group index uses the shared missing-index constant, so ungrouped
            // values still get a stable identifier.
            customFieldSetGroupIndex = CustomFieldValue.MISSING_SET_GROUP_INDEX;
        }

        if (customFieldSet == null) {
            return null;
        }
        final String setName = customFieldSet.getName();
        if (setName == null) {
            return null;
        }

        // The format is "<field id>-<group index>-<set name>". For example, id "age", group index
        // 2 and set "Personal" give "age-2-Personal".
        return customFieldId + "-" + customFieldSetGroupIndex + "-" + setName;
    }

    /**
     * Removes from a given list all custom fields which are not available for the given
     * entity Keep in mind each custom field is available for all clients or for all savings
     * products or for all loan products if not other filters exist
     *
     * @param customFields
     *            List of custom fields to be filtered
     * @param entityKey
     *            Key of the entity linked to the custom field values to be filtered. This
     *            might be the client key, savings product key or the loan product key
     * @return Filtered List of custom fields, having only custom fields available for the
     *         given entity
     */
    public static List<CustomField> filterCustomFieldsBasedOnEntity(List<CustomField> customFields,
            String entityKey) {

        // A null entity key returns the very list passed in, not a filtered copy.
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
     * Removes from a given list all custom fields which are not available for the given
     * entity Keep in mind each custom field is available for all clients or for all savings
     * products or for all loan products if not other filters exist
     *
     * @param customFields
     *            List of custom fields to be filtered
     * @param entityLinkType
     *            Custom field linked type. This might be no link for global CFs, client link
     *            for client CFs, savings product link for savings account ones and loan
     *            product link for loan account ones.
     * @param entityKey
     *            Key of the entity linked to the custom field values to be filtered. This
     *            might be the client key, savings product key or the loan product key
     * @return Filtered List of custom fields, having only custom fields available for the
     *         given entity
     */
    public static List<CustomField> filterCustomFieldsBasedOnTypeAndEntity(
            List<CustomField> customFields, CustomFieldLink.LinkType entityLinkType, String entityKey) {

        if (entityKey == null) {
            return customFields;
        }

        List<CustomField> filteredCustomFields = new ArrayList<CustomField>();
        for (CustomField customField : customFields) {
            // Fields linked to a different entity type are kept. Only fields of the given link
            // type are checked for availability.
            if (customField.getType().getLinkedEntityType() != entityLinkType
                    || customField.isAvailableForEntity(entityKey)) {
                filteredCustomFields.add(customField);
            }
        }
        return filteredCustomFields;
    }

    /**
     * Whether a custom field is required for storing has to take into account the
     * permissions too. If the logged user does not have enough permissions (read only) to
     * write into that field, it does not make sense to require to fill in that field.
     *
     * @param customField
     *            the custom field for whom to check if it is required for storing
     * @param linkedEntityKey
     *            the entity key for which the custom field is linked to
     * @param loggedUser
     *            the logged user trying to write information into this custom field
     * @return true if the custom field is required
     */
    public static boolean isCustomFieldRequiredForStoring(final CustomField customField,
            final String linkedEntityKey, final User loggedUser) {

        boolean isRequired = customField.isRequired(linkedEntityKey);
        // A field the user cannot edit is never required, even if it is configured as required.
        if (isRequired && !customField.isEditableBy(loggedUser)) {
            isRequired = false;
        }
        return isRequired;
    }

    /**
     * Helper method to check whether a custom field is default for a given entity, based on
     * the specific custom field methods
     */
    public static boolean isCustomFieldDefault(CustomField field, String entityKey) {
        // Default status depends on the entity key only for field types that can have links.
        if (field.getType().canHaveLinks()) {
            return field.isDefault(entityKey);
        }

        return field.isDefault();
    }

    /**
     * Convenience method to create a new, empty custom field value for a given custom field
     * and a linked entity key. The linked entity key is only used in order to check whether
     * a selection custom field is required
     */
    public static CustomFieldValue createNewCustomFieldValue(CustomField customField,
            String linkedEntityKey) {
        CustomFieldValue customFieldValue = new CustomFieldValue();
        customFieldValue.setCustomField(customField);
        customFieldValue.setCustomFieldKey(customField.getEncodedKey());

        switch (customField.getDataType()) {
            case SELECTION:
                // A required selection gets no value at all, so no blank option appears as a valid
                // choice.
                boolean customFieldRequired = customField.isRequired(linkedEntityKey);
                // We don't add an empty selection if the CF is required.
                if (!customFieldRequired) {
                    customFieldValue.setValue(customField.getDataType(), EMPTY_SELECTION_OPTION);
                }
                break;
            case CHECKBOX:
                // Checkboxes start with a null value. Number, string and date fields start with an
                // empty string.
                customFieldValue.setValue(customField.getDataType(), null);
                break;
            case NUMBER:
            case STRING:
            case DATE:
                customFieldValue.setValue(customField.getDataType(), "");
                break;
            default:
                break;
        }

        return customFieldValue;
    }

    /**
     * Helper method to create a new, empty custom field value for a given custom field. A
     * different version of {@link CustomFieldUtils#createNewCustomFieldValue(CustomField, String)}
     * which does not require a linked entity key but depends on a given custom field only.
     */
    public static CustomFieldValue createNewCustomFieldValue(final CustomField customField) {
        return createNewCustomFieldValue(customField, null);
    }

    /**
     * Create an empty custom field value using the provided custom field. Different from the
     * {@link CustomFieldUtils#createNewCustomFieldValue(CustomField)} this method includes a
     * SELECTION custom field value.
     */
    public static CustomFieldValue createEmptyCustomFieldValue(CustomField customField) {
        CustomFieldValue newValue = createNewCustomFieldValue(customField, null);

        // Because the linked key passed above is null, the required check may leave a selection
        // unset. This sets the empty option for every selection anyway.
        if (customField.getDataType() == CustomFieldDataType.SELECTION) {
            newValue.setValue(customField.getDataType(), EMPTY_SELECTION_OPTION);
        }

        return newValue;
    }

    /**
     * Searches through the given custom field values list and returns the one that matches
     * the custom field
     */
    public static CustomFieldValue getValueForCustomField(CustomField field,
            List<CustomFieldValue> customFieldValuesList) {

        if (customFieldValuesList == null) {
            return null;
        }

        for (CustomFieldValue value : customFieldValuesList) {
            // The match is by encoded key, so each value must have a field with a key. The first
            // matching value wins.
            if (value.getCustomField().getEncodedKey().equals(field.getEncodedKey())) {
                return value;
            }
        }

        return null;
    }

    /**
     * Copies all the links from the original source in order not to alter the model
     *
     * @param customFieldLinks
     *            the original source
     * @return the copy of the custom field links
     */
    public static List<CustomFieldLink> copyCustomFieldLinks(List<CustomFieldLink> customFieldLinks) {
        List<CustomFieldLink> customFieldLinksCopy = new ArrayList<CustomFieldLink>();
        for (CustomFieldLink customFieldLink : customFieldLinks) {
            // New link objects are built so that changes to the copy do not reach the source
            // links.
            customFieldLinksCopy.add(new CustomFieldLink(customFieldLink.getEntityLinkedKey(),
                    customFieldLink.getLinkType(), customFieldLink.isDefault(),
                    customFieldLink.isRequired()));
        }

        return customFieldLinksCopy;
    }

    /**
     * Copy all custom field values into a new list. We are a copying the references
     * {@link CustomField} which is used to identify the each of the {@link CustomFieldValue}
     * instance.
     *
     * @param customFieldValues
     *            a list to be copied
     * @return return a copy of the list, which contains copies of the value objects
     */
    public static List<CustomFieldValue> copyCustomFieldValues(
            List<CustomFieldValue> customFieldValues) {
        // An empty or null input is returned as is, not as a new list.
        if (CollectionUtils.isEmpty(customFieldValues)) {
            return customFieldValues;
        }

        List<CustomFieldValue> customFieldValuesClone = new ArrayList<CustomFieldValue>();

        for (CustomFieldValue value : customFieldValues) {
            CustomFieldValue customFieldValue = new CustomFieldValue(value);

            // Only values marked for deletion get their encoded key set explicitly here.
            if (value.isToBeDeleted()) {
                customFieldValue.setEncodedKey(value.getEncodedKey());
            }

            customFieldValuesClone.add(customFieldValue);
        }

        return customFieldValuesClone;
    }

    /**
     * Finds the custom field with the given key, or null.
     */
    public static CustomField findByCustomFieldKey(final String customFieldKey,
            Collection<? extends CustomField> customFields) {
        return CollectionsFilter.find(customFields, new CollectionsFilter.Predicate<CustomField>() {

            @Override
            public boolean evaluate(CustomField customField) {
                return customField.getEncodedKey().equals(customFieldKey);
            }
        });
    }

    /**
     * Find CustomField inside a list of CustomFieldSets, using key parameter
     *
     * @param customFieldSets
     * @param customFieldKey
     * @return
     * {@link CustomField}
     */
    public static CustomField findByCustomFieldKey(List<CustomFieldSet> customFieldSets,
            String customFieldKey) {
        // Sets are searched in list order, and the first field found is returned.
        for (CustomFieldSet set : customFieldSets) {
            CustomField foundField =
                                   CustomFieldUtils.findByCustomFieldKey(customFieldKey,
                                           set.getCustomFields());
            if (foundField != null) {
                return foundField;
            }
        }
        return null;
    }

    /**
     * Filters that given list of custom fields using the {@link CustomField#getDataType()}
     * and excludes the one identified by the {@code excludeCustomFieldKey} parameter.
     *
     * @param customFields
     *            the list of custom fields to be filtered
     * @param excludeCustomFieldKey
     *            the custom field key to be excluded from the filtered result
     * @return the filtered list of custom fields
     */
    public static List<CustomField> filterByTypeSelection(List<CustomField> customFields,
            final String excludeCustomFieldKey) {
        return CollectionsFilter.filter(customFields, new CollectionsFilter.Predicate<CustomField>() {
            @Override
            public boolean evaluate(CustomField customField) {
                // Only selection fields are kept. A null exclude key excludes nothing, because
                // equals(null) is false.
                return customField.getDataType() == CustomFieldDataType.SELECTION
                        && !customField.getEncodedKey().equals(excludeCustomFieldKey);
            }
        });
    }

    /**
     * Removes from the given list all those custom fields which have the
     * {@code mainCustomFieldKey} as one of their dependent ancestors
     *
     * @param customFields
     *            the original list of custom fields
     * @param mainCustomFieldKey
     *            the key of the custom field which might be an ancestor for the other custom
     *            fields in the list
     * @return the filtered result, without all ancestors
     */
    public static List<CustomField> filterCircularDependencies(List<CustomField> customFields,
            final String mainCustomFieldKey) {
        // The dependency tree is built from the same list being filtered, so only ancestors within
        // this list are considered.
        CustomFieldDependencyTree tree = CustomFieldDependencyTree.createDependencyTree(customFields);

        List<CustomField> filteredCustomFields = new ArrayList<CustomField>();
        for (CustomField customField : customFields) {
            if (!tree.hasAncestor(customField.getEncodedKey(), mainCustomFieldKey)) {
                filteredCustomFields.add(customField);
            }
        }

        return filteredCustomFields;
    }

    /**
     * Retrieves the custom field selection option for the given custom field value. The
     * method needs to take into consideration the dependent custom fields where multiple
     * selection options can exist with the same value
     *
     * @param customFieldValue
     *            the custom field value for which to get the selection option
     * @return the custom field selection option or null if no option found for the given
     *         custom field value
     */
    public static CustomFieldSelection getCustomFieldSelectionOptionForValue(
            CustomFieldValue customFieldValue, List<CustomFieldValue> selectedCustomFields) {
        CustomField currentCustomField = customFieldValue.getCustomField();
        CustomFieldSelection parentCustomFieldSelection = null;

        // Several options can share a value when options are constrained by a parent field. The
        // value alone is then ambiguous, so the option is chosen through the parent's selected
        // option. This resolves up the dependency chain by recursion.
        if (hasDuplicateSelectionValues(customFieldValue.getValue(), currentCustomField)) {
            // first, get the parent custom field value
            CustomField parentCustomField =
                                          DependentCustomFieldUtils.getDependentCustomField(customFieldValue.getCustomField());
            CustomFieldValue parentCustomFieldValue =
                                                    getCustomFieldValue(parentCustomField,
                                                            customFieldValue.getCustomFieldSetGroupIndex(),
                                                            selectedCustomFields);

            // next, get the parent selection option
            parentCustomFieldSelection =
                                       CustomFieldUtils.getCustomFieldSelectionOptionForValue(parentCustomFieldValue,
                                               selectedCustomFields);

            for (CustomFieldSelection selection : currentCustomField.getCustomFieldSelectionOptions()) {
                // An option matches only if all three hold: its constraint points at the parent's
                // chosen option, that parent option still carries the parent value's text, and its
                // own value equals this value. If the parent resolves to nothing, these
                // comparisons cannot be made.
                if (Objects.equal(selection.getConstraint().getValue(),
                        parentCustomFieldSelection.getEncodedKey())
                        && Objects.equal(parentCustomFieldSelection.getValue(),
                                parentCustomFieldValue.getValue())
                        && Objects.equal(selection.getValue(), customFieldValue.getValue())) {
                    return selection;
                }
            }

            return null;
        }

        // Without duplicates, the first option with an equal value is returned, or null if there
        // is none.
        return getSelectionValue(customFieldValue.getValue(), customFieldValue.getCustomField());
    }

    private static boolean hasDuplicateSelectionValues(String value, CustomField customField) {
        if (customField.getDataType() != CustomFieldDataType.SELECTION) {
            return false;
        }

        int numberOfElements = 0;
        for (CustomFieldSelection selection : customField.getCustomFieldSelectionOptions()) {
            if (selection.getValue().equals(value)) {
                numberOfElements++;
            }
        }

        // This is true only when two or more options carry exactly this value. Fields that are not
        // selections are never treated as ambiguous.
        return numberOfElements > 1;
    }

    public static CustomFieldSelection getSelectionValue(String value, CustomField customField) {
        for (CustomFieldSelection dependentCustomFieldSelection : customField.getCustomFieldSelectionOptions()) {
            if (dependentCustomFieldSelection.getValue().equals(value)) {
                return dependentCustomFieldSelection;
            }
        }

        return null;
    }

    /**
     * Retrieves the custom field value from the list of values where the custom field value
     * set group index matches the given group index and the custom field matches the given
     * custom field. This method also does not include any of the deleted custom field
     * values.
     *
     * @param customField
     *            the custom field for which to extract the custom field value
     * @param groupIndex
     *            the custom field set group index for which the custom field value can be
     *            found
     * @param customFieldValues
     *            the list of custom field values from which the custom field value can be
     *            found
     * @return the custom field value or null if none was found
     */
    public static CustomFieldValue getCustomFieldValue(CustomField customField, Integer groupIndex,
            List<CustomFieldValue> customFieldValues) {
        for (CustomFieldValue cfv : customFieldValues) {
            // Objects.equal lets a null group index match a null argument. Values marked for
            // deletion are skipped even if they match.
            if (Objects.equal(cfv.getCustomFieldSetGroupIndex(), groupIndex) && !cfv.isToBeDeleted()
                    && cfv.getCustomField().getEncodedKey().equals(customField.getEncodedKey())) {
                return cfv;
            }
        }

        return null;
    }

    /**
     * Retrieve custom field values of set
     *
     * @param customFieldValues
     * @param customFieldSet
     * @return
     * {@link CustomFieldValue}
     */
    public static List<CustomFieldValue> getCustomFieldValueOfSet(
            List<CustomFieldValue> customFieldValues, CustomFieldSet customFieldSet) {
        List<CustomFieldValue> customFieldValuesResult = new ArrayList<CustomFieldValue>();
        // A null list is treated as empty.
        for (CustomFieldValue cfv : CollectionUtils.emptyIfNull(customFieldValues)) {
            for (CustomField customField : customFieldSet.getCustomFields()) {
                // A value is added once for every field in the set that has its key. Values whose
                // field is not in the set are left out.
                if (cfv.getCustomFieldKey().equals(customField.getEncodedKey())) {
                    customFieldValuesResult.add(cfv);
                }
            }
        }

        return customFieldValuesResult;
    }

    /**
     * Extract from the custom field value or selection values object the score amount.
     *
     * @param dataField
     *            a custom field
     * @param dataFieldValues
     *
     * @return a score value depending on the type of object
     */
    public static BigDecimal getCustomFieldScore(DataField dataField,
            HasDataFieldValues dataFieldValues) {
        Object rawValue = dataFieldValues.getValue(dataField);
        if (rawValue == null) {
            return null;
        }

        // Any raw value that is not a selection option is cast to CustomFieldValue. A value of any
        // other type throws ClassCastException here.
        if (rawValue instanceof CustomFieldSelection) {
            final CustomFieldSelection customFieldSelection =
                                                            (CustomFieldSelection) rawValue;
            return customFieldSelection.getScore();
        } else {
            final CustomFieldValue customFieldValue = (CustomFieldValue) rawValue;
            return customFieldValue.getAmount();
        }
    }

    /**
     * Extract from the custom field value or selection values object the custom field value
     * string value.
     *
     * @param customFieldDataType
     *            the custom field object data type
     * @param customFieldValueWrapper
     *            an object custom field value
     *
     * @return a value to be used to save a custom field, depending on the type of object
     */
    public static String getCustomFieldValue(CustomFieldDataType customFieldDataType,
            Object customFieldValueWrapper) {

        if (customFieldValueWrapper == null) {
            return null;
        }

        String customFieldValue = null;
        if (customFieldValueWrapper instanceof CustomFieldValue) {
            customFieldValue =
                             ((CustomFieldValue) customFieldValueWrapper).getValue(customFieldDataType);
        } else if (customFieldValueWrapper instanceof CustomFieldSelection) {
            customFieldValue = ((CustomFieldSelection) customFieldValueWrapper).getValue();
        } else {
            // For other wrappers the value falls back to toString().
            customFieldValue = customFieldValueWrapper.toString();
        }
        return customFieldValue;
    }

    /**
     * Filter all non-deleted custom field values from the given list and return only those
     * whic are not yet deleted
     */
    public static List<CustomFieldValue> removeDeletedValues(
            List<CustomFieldValue> customFieldValues) {
        List<CustomFieldValue> values = new LinkedList<CustomFieldValue>();
        // Input order is preserved, and a null input gives an empty list.
        for (CustomFieldValue currentValue : CollectionUtils.emptyIfNull(customFieldValues)) {
            if (!currentValue.isToBeDeleted()) {
                values.add(currentValue);
            }
        }
        return values;
    }

    /**
     * Returns the custom field keys of a list of custom field values.
     *
     * @param customFieldValues
     *            a list of custom field values
     * @return the key of each value's custom field, in order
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
     * Returns the linked entity keys of a list of custom field values.
     *
     * @param customFieldValues
     *            a list of custom field values
     * @return the linked entity key of each value, in order
     */
    public static List<String> getCustomFieldLinkedEntityKeysFromValues(
            List<CustomFieldValue> customFieldValues) {
        return CollectionUtils.toList(customFieldValues, new CollectionUtils.Collectible<CustomFieldValue, String>() {

            @Override
            public String get(CustomFieldValue item) {
                return item.getLinkedEntityKeyValue();
            }
        });
    }

    /**
     * Split the {@link CustomField} values list accordingly to their type
     *
     * @param values
     *            a list of {@link CustomFieldValue}
     * @param customFields
     *            a list of {@link CustomField}
     * @return a mapping between the {@link CustomFieldDataType} data type and a list of
     *         {@link CustomFieldValue}
     */
    public static Map<CustomFieldDataType, List<CustomFieldValue>> splitCustomFiedValuesByDataType(
            List<CustomFieldValue> values, List<CustomField> customFields) {

        Map<CustomFieldDataType, List<CustomFieldValue>> result =
                                                                new EnumMap<CustomFieldDataType,
                                                                        List<CustomFieldValue>>(
                                                                        CustomFieldDataType.class);
        for (CustomFieldValue value : values) {
            CustomFieldDataType dataType = getDataTypeForCustomFieldValue(value, customFields);
            // The list for each data type is created on first use. EnumMap iterates types in their
            // enum declaration order, not in the order they were first seen.
            if (!result.containsKey(dataType)) {
                result.put(dataType, new ArrayList<CustomFieldValue>());
            }

            result.get(dataType).add(value);
        }

        return result;
    }

    /**
     * Retrieve the {@link CustomFieldDataType} for a given {@link CustomFieldValue}
     *
     * @param value
     *            a custom field value
     * @param customFields
     *            the list of custom fields
     * @return a {@link CustomFieldDataType}
     */
    public static CustomFieldDataType getDataTypeForCustomFieldValue(final CustomFieldValue value,
            List<CustomField> customFields) {
        CustomField field = CollectionsFilter.find(customFields, new CollectionsFilter.Predicate<CustomField>() {
            @Override
            public boolean evaluate(CustomField cf) {
                return cf.getEncodedKey().equals(value.getCustomFieldKey());
            }
        });

        // A field whose encoded key equals the value's field key is expected to be in the list.
        return field.getDataType();
    }

    /**
     * Retrieve the {@link CustomFieldDataType} for a given custom field key
     *
     * @param customFieldKey
     *            the custom field key
     * @param customFields
     *            the list of custom fields
     * @return a {@link CustomFieldDataType}
     */
    public static CustomFieldDataType getDataTypeForCustomField(final String customFieldKey,
            List<CustomField> customFields) {
        CustomField field = CollectionsFilter.find(customFields, new CollectionsFilter.Predicate<CustomField>() {
            @Override
            public boolean evaluate(CustomField cf) {
                return cf.getEncodedKey().equals(customFieldKey);
            }
        });

        // A field with this key is expected to be in the list.
        return field.getDataType();
    }

    /**
     * Check if the linked entity type is a {@link CustomDataField}
     *
     * @param dataField
     *            a {@link CustomDataField}
     * @return if it's a {@link CustomField}
     */
    public static boolean isLinkedEntityTypeCustomDataField(CustomDataField dataField) {
        return dataField.getCustomField().getDataType().isLinkedEntityTypeCustomField();
    }

    /**
     * Search a custom field set within a list based on the given key parameter
     *
     * @param customFieldSets
     *            list of custom field sets which will be searched
     * @param setKey
     *            set key to be looked for<br>
     *            <b>if no set is found returns NULL and if set key is NULL, the iteration
     *            stops eventually before returning NULL</b>
     * @return {@link CustomFieldSet}
     */
    public static CustomFieldSet searchCustomFieldSet(List<CustomFieldSet> customFieldSets,
            final String setKey) {
        for (CustomFieldSet set : customFieldSets) {
            // A null key never matches, so the whole list is scanned and null is returned.
            if (set.getEncodedKey().equals(setKey)) {
                return set;
            }
        }
        return null;
    }

    /**
     * Extract all the custom field sets from a list of custom fields, {@link CustomField}
     *
     * @param customFields
     *            list of custom fields
     * @return
     * {@link CustomFieldSet from CustomFields
     */
    public static Set<CustomFieldSet> extractCustomFieldSetsFromCustomField(
            List<CustomField> customFields) {
        Set<CustomFieldSet> extractedSets = new LinkedHashSet<CustomFieldSet>();
        for (CustomField field : customFields) {
            // LinkedHashSet keeps each set once, in the order first seen. A field without a set
            // adds a null entry.
            extractedSets.add(field.getCustomFieldSet());
        }

        return extractedSets;
    }

    /**
     * Removes all {@link CustomFieldValue} for which the custom field is not viewable
     * 
     * @param loggedUser
     * @param customFieldValues
     */
    public static void removeNonViewableFields(final User loggedUser,
            Collection<CustomFieldValue> customFieldValues) {
        // The given collection is changed in place, so it must support removal through its
        // iterator.
        Iterator<CustomFieldValue> it = customFieldValues.iterator();
        while (it.hasNext()) {
            CustomFieldValue value = it.next();
            if (!value.getCustomField().isViewableBy(loggedUser)) {
                it.remove();
            }
        }
    }

    /**
     * Tells if the set group index is the same as the
     * {@link CustomFieldValue#MISSING_SET_GROUP_INDEX}
     * 
     * @param customFieldSetGroupIndex
     *            the group index
     * @return true if the index field is equal to the group index. False otherwise
     */
    public static boolean isMissingSetGroupIndex(Integer customFieldSetGroupIndex) {
        // The index must not be null, because equals is called on it.
        return customFieldSetGroupIndex.equals(CustomFieldValue.MISSING_SET_GROUP_INDEX);
    }

    /**
     * Tells if the {@link CustomFieldSet#getCustomFields} contain at least one
     * {@link CustomField#isDefault(String)} which is default for the given entity linked
     * encoded key.
     * 
     * @param set
     *            the set to check
     * @param linkedEntityKey
     *            the linked entity key for which to check
     * @return true if there is at least one default set, false otherwise
     */
    public static boolean hasDefaultCustomFields(CustomFieldSet set, String linkedEntityKey) {
        // check if there are default custom fields inside this custom field set
        for (CustomField field : set.getCustomFields()) {
            // The first default field found ends the scan.
            if (isCustomFieldDefault(field, linkedEntityKey)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Tells if the {@link CustomFieldSet#getCustomFields} contain at least one
     * {@link CustomField#isRequired(String)} which is required for the given linked entity
     * encoded key.
     * 
     * @param set
     *            the set to check
     * @param linkedEntityKey
     *            the linked entity key for which to check
     * @return true if there is at least one required set, false otherwise
     */
    public static boolean hasRequiredCustomFields(CustomFieldSet set, String linkedEntityKey) {
        // check if there are required custom fields inside this custom field set
        for (CustomField field : set.getCustomFields()) {
            // The first required field found ends the scan.
            if (field.isRequired(linkedEntityKey)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Iterates each custom field value from the input
     * 
     * @param items
     *            list of custom field values
     * @return the first custom field value that already exists
     */
    public static CustomFieldValue uniqueCustomFieldValuesAlreadyExists(
            List<CustomFieldValue> items) {
        for (CustomFieldValue customFieldValue : items) {
            // Of two duplicate unique values, the one that comes first in the list is returned.
            // The result is null when there are no duplicates.
            if (sameUniqueCustomFieldValueAlreadyExists(customFieldValue, items)) {
                return customFieldValue;

            }

        }
        return null;
    }

    /**
     * Checks whether a custom field value is marked as unique and another custom field value
     * with the same custom field and value exists in the given list
     * 
     * @param customFieldValueToBeChekced
     * @param attachedCustomFieldValues
     * @return
     */
    public static boolean sameUniqueCustomFieldValueAlreadyExists(
            CustomFieldValue customFieldValueToBeChekced,
            List<CustomFieldValue> attachedCustomFieldValues) {
        CustomField providedCustomField = customFieldValueToBeChekced.getCustomField();

        if (providedCustomField == null || !providedCustomField.isUnique()) {
            return false;
        }

        // Empty values are never treated as duplicates, even for unique fields.
        if (StringUtils.isEmpty(customFieldValueToBeChekced.getValue())) {
            return false;
        }

        for (CustomFieldValue customFieldValue : attachedCustomFieldValues) {
            if (Objects.equal(customFieldValueToBeChekced.getCustomFieldKey(),
                    customFieldValue.getCustomFieldKey())
                    && Objects.equal(customFieldValueToBeChekced.getValue(),
                            customFieldValue.getValue())
                    && !customFieldValueToBeChekced.equals(customFieldValue)) {
                return true;
            }

        }
        return false;
    }

    /**
     * Retuns a list of custom fields from the input which are available for the provided
     * encoded key
     */
    public static List<CustomField> getCustomFieldsAvailableForEntity(
            List<CustomField> customFieldsToCheck, String entityKey) {
        List<CustomField> availableCustomFields = new ArrayList<CustomField>();
        for (CustomField customField : customFieldsToCheck) {
            if (customField.isAvailableForEntity(entityKey)) {
                availableCustomFields.add(customField);
            }
        }
        return availableCustomFields;
    }

    /**
     * Update the information from the {@link CustomFilterConstraint} based on the
     * information from the given {@link CustomField} and a {@link CustomFieldSelection}.
     * Make all custom field selection which has its constrain set to this custom field
     * dependent of the selection option
     *
     * @param constraint a custom filter constraint to be updated
     * @param dependingField the field which depends on the given selection
     * @param dependingSelection the selection which should be used
     */
    public static void updateCustomFilterConstraint(CustomFilterConstraint constraint, CustomField dependingField,
                                                    CustomFieldSelection dependingSelection) {
        // The constraint is overwritten to match fields whose value equals the chosen option's
        // key, compared as a string.
        constraint.setCustomFieldKey(dependingField.getEncodedKey());
        constraint.setValue(dependingSelection.getEncodedKey());
        constraint.setFilterElement(FilterElement.EQUALS);
        constraint.setDataFieldType(DataFieldType.CUSTOM);
        constraint.setDataType(DataType.STRING);
        constraint.setDataItemType(dependingField.getDataItemType());
    }

    /**
     * Get the appropriate entity class defining a {@link CustomFieldType}
     */
    public static Class<?> getEntityClass(final CustomFieldType type) {
        // Only these types have an entity class, and all others give null.
        switch (type) {
            case CLIENT_INFO:
                return Client.class;
            case GROUP_INFO:
                return Group.class;
            case LOAN_ACCOUNT_INFO:
                return LoanAccount.class;
            case SAVINGS_ACCOUNT_INFO:
                return SavingsAccount.class;
            case CENTRE_INFO:
                return Centre.class;
            default:
                return null;
        }
    }

    /**
     * For a given custom field type, returns the available for JDO object column name i.e.
     * with which encode key the custom field should be linked for it to be available
     */
    public static String getAvailabilityJDOFieldname(final CustomFieldType type) {
        // Client and group fields become available through the client role. Account fields become
        // available through the product. Other types give null.
        switch (type) {
            case CLIENT_INFO:
            case GROUP_INFO:
                return CLIENT_TO_ROLE_JDOFIELD;
            case LOAN_ACCOUNT_INFO:
            case SAVINGS_ACCOUNT_INFO:
                return ACCOUNT_TO_PRODUCT_JDOFIELD;
            default:
                return null;
        }
    }

    /**
     * Returns copies of the given custom field values without their custom field reference
     * 
     * @param customFieldValues
     * @return
     */
    public static List<CustomFieldValue> removeCustomFieldFromCustomFieldValues(
            List<CustomFieldValue> customFieldValues) {
        List<CustomFieldValue> copies = Lists.newArrayList();
        for (CustomFieldValue value : customFieldValues) {
            CustomFieldValue copy = new CustomFieldValue(value);
            // The copies no longer reference their field, and the input values are not changed.
            copy.setCustomField(null);
            copies.add(copy);
        }

        return copies;
    }

    /**
     * Extracts a flat list of custom fields from the given list of custom field sets
     * 
     * @param customFieldSets
     * @return
     */
    public static List<CustomField> collectCustomFields(List<CustomFieldSet> customFieldSets) {
        List<CustomField> customFields = Lists.newLinkedList();

        // A null or empty input gives a new empty list.
        if (CollectionUtils.isEmpty(customFieldSets)) {
            return customFields;
        }

        for (CustomFieldSet set : customFieldSets) {
            // Sets without a field list are skipped, and field order follows set order.
            if (set.getCustomFields() != null) {
                customFields.addAll(set.getCustomFields());
            }
        }

        return customFields;
    }

    /**
     * Generate an id (a string without spaces), which will be based on the custom field
     * name, along with the formatted custom field type, and length of id maximum 32
     * characters
     */
    public static String generateCustomFieldTypeBasedId(
            final ObjectLabelFormatter objectLabelFormatter, final String customFieldName,
            final CustomFieldType customFieldType) {

        final String formattedType =
                                   CustomFieldFormatter.getStringForType(customFieldType,
                                           objectLabelFormatter);

        // append the formatted type to the name
        String id = customFieldName + "_" + formattedType;

        // check if the id is bigger than 32 characters
        final int maxIDLengthWithoutSuffix = 32;
        // The id is cut to 32 characters before the character replacement, so the replacement
        // works on the cut text. Each UTF-16 unit outside the allowed class becomes one
        // underscore, so the result is never longer than 32 characters. For example, a name
        // "Monthly income" and a type formatted as "Client" give "Monthly income_Client" (21
        // characters), which becomes "Monthly_income_Client".
        if (id.length() > maxIDLengthWithoutSuffix) {
            id = id.substring(0, maxIDLengthWithoutSuffix);
        }
        // replace all characters other than letters, digits, '_' and '-'
        return id.replaceAll("[^\\p{L}0-9_-]", "_");

    }
}
