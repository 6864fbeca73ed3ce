package com.valbetra.core.shared.helpers;

import com.valbetra.core.client.helpers.CustomFieldDependencyInfo;
import com.valbetra.core.client.helpers.CustomFieldDependencyInfoWrapper;
import com.valbetra.core.client.helpers.CustomFieldSelectionKeyValuePair;
import com.valbetra.core.client.presenter.callback.NotificationCallback;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.CustomFilterConstraint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper class that provides method utils for dependent custom fields.
 *
 */
public class DependentCustomFieldUtils {

    /**
     * Carries one dependent field's update from provideCustomFieldValueDependencies to its
     * callback: the key of the changed value's custom field set, the descendant's value, and the
     * selections it may now take.
     */
    public static class UpdateCustomFieldRequest {

        private String                  setkey;
        private CustomFieldValue        value;
        /**
         * Empty when the parent has no current selection, so the descendant then has no choices.
         */
        private List<CustomFieldSelection> newSelections;

        public UpdateCustomFieldRequest(String setkey, CustomFieldValue value, List<CustomFieldSelection> newSelections) {
            this.setkey = setkey;
            this.value = value;
            this.newSelections = newSelections;
        }

        public String getSetkey() {
            return setkey;
        }

        public void setSetkey(String setkey) {
            this.setkey = setkey;
        }

        public CustomFieldValue getValue() {
            return value;
        }

        public void setValue(CustomFieldValue value) {
            this.value = value;
        }

        public List<CustomFieldSelection> getNewSelections() {
            return newSelections;
        }

        public void setNewSelections(List<CustomFieldSelection> newSelections) {
            this.newSelections = newSelections;
        }
    }

    /**
     * Joins a custom field key and a group index; a key that itself contains this separator would
     * split wrongly when parsed back.
     */
    public static final String GROUP_INDEX_SEPARATOR = "###";

    // Prevent instantiation
    private DependentCustomFieldUtils() {
    }

    /**
     * Method for retrieving the string value of a custom field value that contains the custom field option(dropdown), and the score (translated to appropriate value).
     * This method retrieves such a string value from a CustomFieldValue or CustomFieldSelection object.
     *
     */
    public static String getOptionWithScore(Object customFieldValue) {
        // Any argument that is not a CustomFieldSelection is cast to CustomFieldValue, so other
        // types throw ClassCastException.
        String result;
        if (customFieldValue instanceof CustomFieldSelection) {
            CustomFieldSelection customFieldSelection = (CustomFieldSelection)customFieldValue;
            // A selection keeps its score in getScore, while a value keeps it in getAmount.
            BigDecimal score = customFieldSelection.getScore();
            result = CustomFieldUtils.getOptionWithScore(customFieldSelection.getValue(), score);
        } else {
            CustomFieldValue cfv = (CustomFieldValue)customFieldValue;
            BigDecimal score = cfv.getAmount();
            result = CustomFieldUtils.getOptionWithScore(cfv.getValue(), score);
        }

        return result;
    }

    /**
     * Gets the dependency field key.
     *
     * @param customField the custom field
     * @return the dependency field key, or <code>null</code> if custom field selection options are not defined
     */
    public static String getDependencyFieldKey(CustomField customField) {
        List<CustomFieldSelection> customFieldSelections = customField.getCustomFieldSelectionOptions();

        return getDependencyFieldKey(customFieldSelections);
    }

    /**
     * Gets the dependency field key.
     *
     * @param customFieldSelections the custom field selections
     * @return the dependency field key, or null if custom field selection options are not defined
     */
    public static String getDependencyFieldKey(List<CustomFieldSelection> customFieldSelections) {
        if (!CollectionUtils.isEmpty(customFieldSelections)) {
            // Only the first option is inspected, so all options of a field are expected to share
            // the same dependency.
            CustomFieldSelection customFieldSelection = customFieldSelections.get(0);

            return getDependencyFieldKey(customFieldSelection);
        }

        return null;
    }

    /**
     * Method for composing a specific custom field key, that will identify each custom field value
     * by both the key of its corresponding custom field and the custom field set group index.
     *
     */
    public static String getComposedCustomFieldKey(String customFieldKey, Integer customFieldSetGroupIndex) {
        // Example: key "abc" and index 2 give "abc###2"; a null index gives "abc###null", which
        // getCustomFieldSetGroupIndexFromComposedKey cannot parse.
        return customFieldKey + GROUP_INDEX_SEPARATOR + customFieldSetGroupIndex;
    }

    /**
     * Method for retrieving the custom field key from a composed key.
     * The composed key is composed by the actual custom field key and its group index,
     * linked with the group index separator.
     *
     */
    public static String getCustomFieldKeyFromComposedKey(String composedKey) {
        // String.split treats the separator as a regex; "#" has no special meaning, so it matches
        // literally.
        return composedKey.split(GROUP_INDEX_SEPARATOR)[0];
    }

    /**
     * Method for retrieving the custom field set group index from a composed key.
     * The composed key is composed by the actual custom field key and its group index,
     * linked with the group index separator.
     *
     */
    public static Integer getCustomFieldSetGroupIndexFromComposedKey(String composedKey) {
        // Throws ArrayIndexOutOfBoundsException if the separator is absent and
        // NumberFormatException if the suffix is not an integer; "abc###-1" gives -1.
        return Integer.parseInt(composedKey.split(GROUP_INDEX_SEPARATOR)[1]);
    }

    /**
     * Gets the key of the dependency field for the given {@link CustomFieldSelection}. It retrieves the key of
     * the custom field for the {@link CustomFieldSelection#getConstraint() custom field selection constraint}, or <code>null</code>
     * if there is no dependency.
     *
     * @param customFieldSelection the custom field selection
     *
     * @return the dependency field key or <code>null</code>
     */
    public static String getDependencyFieldKey(CustomFieldSelection customFieldSelection) {
        CustomFilterConstraint constraint = customFieldSelection.getConstraint();
        if (constraint != null) {
            return constraint.getCustomFieldKey();
        }

        return null;
    }

    /**
     * Gets the key of the selection value of the dependency field for the given {@link CustomFieldSelection}. It retrieves the
     * key of the custom field selection for the {@link CustomFieldSelection#getConstraint() custom field selection constraint}, or <code>null</code>
     * if there is no dependency value set.
     *
     * @param customFieldSelection the custom field selection
     *
     * @return the dependency field selection value or <code>null</code>
     */
    public static String getDependencyFieldSelectionKeyValue(CustomFieldSelection customFieldSelection) {
        CustomFilterConstraint constraint = customFieldSelection.getConstraint();
        if (constraint != null) {
            return constraint.getValue();
        }

        return null;
    }

    /**
     * Checks if the given custom field has a dependency.
     * True if the given custom field has a defined {@link CustomField#getCustomFieldSelectionOptions() selection option} and the option has a defined
     * {@link CustomFieldSelection#getConstraint() constraint}, otherwise false
     *
     * @param customField the custom field
     *
     * @return true if the custom field has a dependency, otherwise false
     */
    public static boolean hasDependency(CustomField customField) {
        String dependencyFieldKey = getDependencyFieldKey(customField);
        return dependencyFieldKey != null;
    }

    /**
     * Checks if the given selection list has a dependency.
     * It uses the first custom field selection from the list to evaluate the dependency
     *
     * @see DependentCustomFieldUtils#hasDependency(CustomFieldSelection)
     */
    public static boolean hasDependency(List<CustomFieldSelection> customFieldSelections) {
        String dependencyFieldKey = getDependencyFieldKey(customFieldSelections);
        return dependencyFieldKey != null;
    }

    /**
     * Checks if the given selection has a dependency.
     * True if the selection has a defined
     * {@link CustomFieldSelection#getConstraint() constraint}, otherwise false
     *
     * @param customFieldSelection the selection
     *
     * @return true if the selection has a dependency, otherwise false
     */
    public static boolean hasDependency(CustomFieldSelection customFieldSelection) {
        String dependencyFieldKey = getDependencyFieldKey(customFieldSelection);

        return dependencyFieldKey != null;
    }

    /**
     * Gets the dependent (child) custom fields of the specified parent custom field
     * from the given custom field key to dependency info map.
     *
     * @param parentCustomField the parent custom field
     * @param customFieldDependencyInfo the map from the custom field key to its dependency info
     * @param customFields the custom fields
     *
     * @return the dependent custom fields, or an empty list if the parent has no dependency info
     */
    public static List<CustomField> getDependentCustomFields(CustomField parentCustomField, Map<String, CustomFieldDependencyInfo> customFieldDependencyInfo, List<CustomField> customFields) {
        // The dependency info map is keyed by the parent's encoded key.
        CustomFieldDependencyInfo customFieldDependencyInfoItem = customFieldDependencyInfo.get(parentCustomField.getEncodedKey());
        if (customFieldDependencyInfoItem == null) {
            return new ArrayList<CustomField>();
        }
        List<String> dependentCustomFieldKeys = customFieldDependencyInfoItem.getDependentCustomFieldKeys();
        Set<CustomField> childCustomFields = new HashSet<CustomField>();
        for (CustomField customField : customFields) {
            if (dependentCustomFieldKeys.contains(customField.getEncodedKey())) {
                childCustomFields.add(customField);
            }
        }
        if (!CollectionUtils.isEmpty(childCustomFields)) {
            List<CustomField> subset = new ArrayList<CustomField>();
            for (CustomField customField : childCustomFields) {
                subset.addAll(getDependentCustomFields(customField, customFieldDependencyInfo, customFields));
            }
            childCustomFields.addAll(subset);
        }

        return new ArrayList<CustomField>(childCustomFields);
    }

    /**
     * Gets the key of the parent custom field of the given child: the field whose dependency info
     * lists the child among its dependent custom fields, or null if there is none.
     */
    public static String getParentCustomFieldKey(String childCustomFieldKey, Map<String, CustomFieldDependencyInfo> customFieldDependencyInfo) {
        String parentCustomFieldKey = null;
        for (Map.Entry<String, CustomFieldDependencyInfo> entry : customFieldDependencyInfo.entrySet()) {
            if (entry.getValue().getDependentCustomFieldKeys().contains(childCustomFieldKey)) {
                parentCustomFieldKey = entry.getKey();
                break;
            }
        }

        return parentCustomFieldKey;
    }

    /**
     * Creates an empty object of {@link CustomFieldDependencyInfoWrapper}.
     * The returned object has all collections initialized.
     *
     * @return {@link CustomFieldDependencyInfoWrapper} object instance
     */
    public static CustomFieldDependencyInfoWrapper createEmptyCustomFieldDependencyInfoWrapper() {
        CustomFieldDependencyInfoWrapper customFieldDependencyInfoWrapper = new CustomFieldDependencyInfoWrapper();

        // All three maps start empty rather than null, so callers may put entries without
        // checking.
        customFieldDependencyInfoWrapper.setCustomFieldSelectionDependencyMap(new HashMap<String, String>());
        customFieldDependencyInfoWrapper.setCustomFieldDependencyInfoMap(new HashMap<String, CustomFieldDependencyInfo>());
        customFieldDependencyInfoWrapper.setKeysToCustomFieldSelections(new HashMap<String, String>());

        return customFieldDependencyInfoWrapper;
    }

    /**
     * Gets the key of the parent custom field of the given child from the wrapper's dependency
     * info, or null if the child is not dependent.
     */
    public static String getParentCustomFieldKey(CustomFieldDependencyInfoWrapper wrapper, String childCustomFieldKey, Integer customFieldSetGroupIndex) {
        String parentCustomFieldKey = null;
        Map <String, CustomFieldDependencyInfo> dependencyInfoMap = wrapper.getCustomFieldDependencyInfoMap();
        // Throws NullPointerException when the child key has no entry in the dependency info map.
        CustomFieldDependencyInfo customFieldDependencyInfo = dependencyInfoMap.get(childCustomFieldKey);
        if (customFieldDependencyInfo.isDependent()) {
            parentCustomFieldKey = getParentCustomFieldKey(childCustomFieldKey, dependencyInfoMap);
        }
        return parentCustomFieldKey;
    }

    /**
     * Retrieves a map from the composed keys of the selected custom fields to the keys of the selected custom
     * field selections.
     * @param selectionCustomFields the selection custom fields
     * @param dataFieldValues the data field values
     * @return the map from composed custom field keys to selection keys
     */
    public static Map<String, String> retrieveKeysToCustomFieldSelections(List<CustomField> selectionCustomFields,
	Map<DataField, Object> dataFieldValues) {
	// Every field in selectionCustomFields gets at least one entry, with a null value when the
	// field has no data.
	Map<String, String> keysToCustomFieldSelections = new HashMap<String, String>();
        for (CustomField cf : selectionCustomFields) {
            CustomDataField customDataField = new CustomDataField(cf);
            Object customDataFieldObject = dataFieldValues.get(customDataField);
            String customFieldKey = cf.getEncodedKey();
            // Single values use group index -1, so their keys look like "key###-1"; grouped values
            // below use their own index.
            String composedKey = getComposedCustomFieldKey(customFieldKey, CustomFieldValue.MISSING_SET_GROUP_INDEX);
            if (customDataFieldObject == null) {
            	keysToCustomFieldSelections.put(composedKey, null);
            } else if (customDataFieldObject instanceof CustomFieldSelection) {
            	CustomFieldSelection customFieldSelection = (CustomFieldSelection)customDataFieldObject;
            	keysToCustomFieldSelections.put(composedKey, customFieldSelection.getEncodedKey());
        	} else if (customDataFieldObject instanceof CustomFieldValue) {
                CustomFieldValue customFieldValue = (CustomFieldValue)customDataFieldObject;
                keysToCustomFieldSelections.put(composedKey, customFieldValue.getSelectionKey());
            } else {
            	// Any other non-null object is assumed to be a list of grouped values; other types
            	// throw ClassCastException.
            	@SuppressWarnings("unchecked")
				List<CustomFieldValue> customFieldValues = (List<CustomFieldValue>)customDataFieldObject;
            	for (CustomFieldValue customFieldValue : customFieldValues) {
                    composedKey = getComposedCustomFieldKey(customFieldKey, customFieldValue.getCustomFieldSetGroupIndex());
                    keysToCustomFieldSelections.put(composedKey, customFieldValue.getSelectionKey());
                }
        	}
        }

        return keysToCustomFieldSelections;
    }

    /**
     * Gets, for each dependent custom field value, the selection of its parent: the parent custom
     * field key and the parent selection key, read from the constraint of the value's selection.
     */
    public static List<CustomFieldSelectionKeyValuePair> getCustomFieldSelectionKeyValuePairs(List<CustomFieldValue> customFieldValues) {
        List<CustomFieldSelectionKeyValuePair> keyValuePairs = new ArrayList<CustomFieldSelectionKeyValuePair>();
        for (CustomFieldValue customFieldValue : customFieldValues) {
            if (hasDependency(customFieldValue.getCustomField())) {
                CustomFieldSelection selection = CustomFieldUtils.getCustomFieldSelectionOptionForValue(customFieldValue, customFieldValues);
                if (selection != null) {
                    keyValuePairs.add(new CustomFieldSelectionKeyValuePair(getDependencyFieldKey(selection), getDependencyFieldSelectionKeyValue(selection)));
                }
            }
        }
        return keyValuePairs;
    }

    /**
     * Maps the composed key of each dependent custom field value to the key of the selection of its
     * parent in the same group, taken from the given composed keys to selection keys.
     */
    public static Map<String, String> populateCustomFieldSelectionDependencyMap(Map<String, String> keysToCustomFieldSelections,
        Map<String, CustomFieldDependencyInfo> customFieldDependencyInfo) {
        Map<String, String> customFieldSelectionDependencyMap = new HashMap<String, String>();
        for (String composedKey : keysToCustomFieldSelections.keySet()) {
            String parentCustomFieldKey = getParentCustomFieldKey(getCustomFieldKeyFromComposedKey(composedKey), customFieldDependencyInfo);
            if (parentCustomFieldKey != null) {
                String parentComposedKey = getComposedCustomFieldKey(parentCustomFieldKey, getCustomFieldSetGroupIndexFromComposedKey(composedKey));
                customFieldSelectionDependencyMap.put(composedKey, keysToCustomFieldSelections.get(parentComposedKey));
            }
        }
        return customFieldSelectionDependencyMap;
    }

    /**
     * Gets available selections list for the given custom field and the current value of the field it depends on.
     *
     * @param customField the custom field
     * @param dependentFieldSelectionValue the current dependent field selection value
     * @param dependentFieldKey the key of the dependent field
     * @return list of the custom field selections
     *
     * <p>All selection options if the custom field has no dependency, an empty list if there is no dependent field selection value,
     * the available custom field selections otherwise</p>
     */
    public static List<CustomFieldSelection> getAvialableCustomFieldSelections(CustomField customField, CustomFieldSelection dependentFieldSelectionValue, String dependentFieldKey) {
        // no dependency
        if (!hasDependency(customField)) {
            // Returns the field's own option list rather than a copy, so changes made by the
            // caller reach the field.
            return customField.getCustomFieldSelectionOptions();
        }

        List<CustomFieldSelection> customFieldSelections = new ArrayList<CustomFieldSelection>();

        // Dependent fields offer nothing until the field they depend on has a selection.
        if (dependentFieldSelectionValue == null) {
            return customFieldSelections;
        }

        for (CustomFieldSelection selection : customField.getCustomFieldSelectionOptions()) {

            // An option is kept only when its constraint accepts the dependency field key together
            // with the current parent selection's encoded key.
            CustomFilterConstraintEvaluator constraintEvaluator = CustomFilterConstraintEvaluatorFactory.create(selection.getConstraint());
            if (constraintEvaluator.eval(dependentFieldKey, dependentFieldSelectionValue.getEncodedKey())) {
                customFieldSelections.add(selection);
            }
        }

        return customFieldSelections;
    }

    /**
     * Computes the delta between the old and new dependent custom field selections
     * for the {@link CustomField } and returns the ones that should be removed: the descendant selections
     * of every old selection that is missing from the new custom field.
     *
     * @param newCustomField the new custom field
     * @param oldCustomField the old custom field
     * @return the custom field selections to delete
     */
    public static List<CustomFieldSelection> getDependentCustomFieldSelectionsDelta(CustomField newCustomField, CustomField oldCustomField) {

        // A field that had no options cannot have lost any, so nothing is deleted.
        if (CollectionUtils.isEmpty(oldCustomField.getCustomFieldSelectionOptions())) {
            return new ArrayList<CustomFieldSelection>();
        }

        // Options are indexed by encoded key, so an old option counts as removed when its key is
        // missing from the new field.
        Map<String, CustomFieldSelection> newCustomFieldSelectionMap = CollectionUtils.indexCollection(newCustomField.getCustomFieldSelectionOptions(), CustomFieldUtils.CUSTOM_FIELD_SELECTION_INDEX_COLLECTIBLE);
        List<CustomFieldSelection> customFieldSelectionsToDelete = new ArrayList<CustomFieldSelection>();

        /** {@link CustomField#getCustomFieldSet() custom field set} must have defined {@link CustomFieldSet#getCustomFields() custom fields} to create a dependency tree */
        CustomFieldDependencyTree dependencyTree = CustomFieldDependencyTree.createDependencyTree(oldCustomField.getCustomFieldSet().getCustomFields());

        for (CustomFieldSelection dbFieldSelection : oldCustomField.getCustomFieldSelectionOptions()) {

            // if deleted
            if (!newCustomFieldSelectionMap.containsKey(dbFieldSelection.getEncodedKey())) {
                // Removing an option also removes every option below it in the dependency chain,
                // because those options are constrained on it.
                customFieldSelectionsToDelete.addAll(dependencyTree.getDescendantSelectionsChain(dbFieldSelection.getEncodedKey()));
            }
        }

        return customFieldSelectionsToDelete;
    }

    /**
     * Copies the {@link CustomField#getCustomFieldLinks() custom field links} of the given custom field to all its
     * descendants within its {@link CustomField#getCustomFieldSet() custom field set}.
     * If the custom field type cannot have links, the default and required flags are copied as well.
     *
     * @return the updated descendants
     */
    public static List<CustomField> copyCustomFieldLinksToDependentCustomFields(CustomField customField) {
        // The tree is built from the field's own set, so only descendants in that set are updated.
        CustomFieldDependencyTree tree = CustomFieldDependencyTree.createDependencyTree(customField.getCustomFieldSet().getCustomFields());
        List<CustomField> descendants = tree.getAllDescendants(customField.getEncodedKey());

        if (!CollectionUtils.isEmpty(descendants)) {
            for (CustomField descendant : descendants) {
                // Each descendant gets its own copy of the links from copyCustomFieldLinks.
                descendant.setCustomFieldLinks(CustomFieldUtils.copyCustomFieldLinks(customField.getCustomFieldLinks()));

                // For types that cannot have links, the default and required flags are passed down
                // instead, keeping descendants consistent with their root.
                if (!customField.getType().canHaveLinks()) {
                    descendant.setIsDefault(customField.isDefault());
                    descendant.setIsRequired(customField.isRequired());
                }
            }
        }

        return descendants;
    }

    /**
     * Collects and prepares the selection values for the specified {@link CustomField#getCustomFieldSelectionOptions() custom field} based on the
     * given {@link CustomFieldSelection parent custom dropdown} and {@link CustomFieldSelection parent currently selected option}.
     *
     * @param customField	the custom field
     * @param parent the parent field
     * @param parentCurrentSelection the current parent selection
     *
     * <p> The selection values collected, mapped to the custom field supplied. The values hold only those configured options,
     * which have the specified current parent selection.
     * </p>
     */
    public static List<CustomFieldSelection> collectSelectionsConsistentWithDependency(CustomField customField, CustomField parent, CustomFieldSelection parentCurrentSelection) {
        List<CustomFieldSelection> selectionValues = new ArrayList<CustomFieldSelection>();
        // Throws NullPointerException if parentCurrentSelection is null; callers check it first.
        for (CustomFieldSelection selection : customField.getCustomFieldSelectionOptions()) {
            CustomFilterConstraintEvaluator constraintEvaluator = CustomFilterConstraintEvaluatorFactory.create(selection.getConstraint());
            if (constraintEvaluator.eval(parent.getEncodedKey(), parentCurrentSelection.getEncodedKey())) {
                selectionValues.add(selection);
            }
        }
        return selectionValues;
    }

    /**
     * Gets the {@link CustomField} referred as dependent by the given {@link CustomField}, based on the specified custom field attributes.
     * It supposes that the dependent custom field is within the specified custom field's custom field set(or the custom field does not depend of another one).
     *
     * See: {@link #getDependencyFieldKey(List)}.
     *
     * @param customField	the given custom field
     * @return	the dependent custom field
     */
    public static CustomField getDependentCustomField(CustomField customField) {
        // The key comes from the first option's constraint; a field with no dependency passes a
        // null key to the lookup.
        String key = getDependencyFieldKey(customField.getCustomFieldSelectionOptions());
        return CustomFieldUtils.findByCustomFieldKey(key, customField.getCustomFieldSet().getCustomFields());
    }

    /**
     * Computes the dependencies of the changed custom field value: for each child of its custom field,
     * collects the selections consistent with the changed value's current selection, notifies the callback
     * with an update request and continues with the descendant's value.
     *
     * @param changedValue	The custom field value fresh update.
     * @param availableCustomFields	the available custom field values
     * @param callback	notified for each descendant custom field value update
     */
    public static void provideCustomFieldValueDependencies(CustomFieldValue changedValue, List<CustomFieldValue> availableCustomFields, NotificationCallback<UpdateCustomFieldRequest> callback) {

            /* Go through all dependent custom fields */

            CustomField valueOwner = changedValue.getCustomField();
            // Descendants are found only among fields that have a value in availableCustomFields.
            List<CustomField> descendants = getAllDescendants(valueOwner, availableCustomFields);
            if (!descendants.isEmpty()) {
                for (CustomField descendant : descendants) {
                    // Only the direct children are updated here; deeper fields follow through the recursion.
                    if (!valueOwner.getEncodedKey().equals(getDependencyFieldKey(descendant))) {
                        continue;
                    }
                    // This does not depend on the descendant, yet it is looked up again on every
                    // pass.
                    CustomFieldSelection parentCurrentSelection = CustomFieldUtils.getCustomFieldSelectionOptionForValue(changedValue, availableCustomFields);
                    List<CustomFieldSelection> selections = new ArrayList<CustomFieldSelection>();
                    if (parentCurrentSelection != null) {
                        selections.addAll(collectSelectionsConsistentWithDependency(descendant, valueOwner, parentCurrentSelection));
                    }
                    // The descendant value is read at the changed value's group index, so updates
                    // stay inside one group.
                    CustomFieldValue descendantCustomFieldValue = CustomFieldUtils.getCustomFieldValue(descendant, changedValue.getCustomFieldSetGroupIndex(), availableCustomFields);

                    callback.call(new UpdateCustomFieldRequest(valueOwner.getCustomFieldSet().getEncodedKey(), descendantCustomFieldValue, selections));

                    // The recursion notifies the deeper fields through their own parent; a null
                    // descendant value throws.
                    provideCustomFieldValueDependencies(descendantCustomFieldValue, availableCustomFields, callback);
                }
            }
    }

    public static List<CustomField> getAllDescendants(CustomField parent, List<CustomFieldValue> customFieldValues) {
        // The set removes duplicate fields when several groups hold values of the same field.
        Set<CustomField> customFieldSet = new HashSet<CustomField>();
        for (CustomFieldValue cfv : customFieldValues) {
            customFieldSet.add(cfv.getCustomField());
        }

        ArrayList<CustomField> customFields = new ArrayList<CustomField>(customFieldSet);

        CustomFieldDependencyTree dependencyTree = CustomFieldDependencyTree.createDependencyTree(customFields);

        return dependencyTree.getAllDescendants(parent.getEncodedKey());
    }

    /**
     * Retrieves {@link CustomFieldSelection custom field selection} values for the given {@link CustomFieldValue custom field value}.
     * Returns the same selection values as the value's owner, if the field does not have a parent.
     *
     * @param customFieldValue	the value to get field selection values for
     * @return	{@link CustomFieldSelection custom field selection} values for the given {@link CustomFieldValue custom field value}.
     */
    public static List<CustomFieldSelection> getSelectionsForValue(CustomFieldValue customFieldValue, List<CustomFieldValue> customFieldValues) {
        CustomField customField = customFieldValue.getCustomField();
        if (hasDependency(customField)) {
            return getDescendantSelectionsBasedOnParentSelection(customFieldValue, customFieldValues);
        } else {
            return customField.getCustomFieldSelectionOptions();
        }
    }

    /**
     * Calculates the {@link CustomFieldSelection selection values} for the specified child custom field value, based on the parent value current selection.
     *
     * @param customFieldValue	the child custom field value
     * @return the calculated dependent selection values asociated with the specified custom field value.
     */
    public static List<CustomFieldSelection> getDescendantSelectionsBasedOnParentSelection(CustomFieldValue customFieldValue, List<CustomFieldValue> customFieldValues) {
        List<CustomFieldSelection> selectionValues = new ArrayList<CustomFieldSelection>();
        CustomField customField = customFieldValue.getCustomField();

        CustomField parent = getDependentCustomField(customField);

        // A missing parent value is replaced by a sample value, so a child still gets choices
        // based on the parent's first option.
        CustomFieldValue parentCustomFieldValue = getExistingOrCreateDummyDependentCustomFieldValue(customFieldValues, parent, customFieldValue.getCustomFieldSetGroupIndex());
        CustomFieldSelection parentCurrentSelection = CustomFieldUtils.getCustomFieldSelectionOptionForValue(parentCustomFieldValue, customFieldValues);

        // When the parent has no matching option, the child gets an empty list.
        if (parentCurrentSelection == null) {
            return selectionValues;
        }

        selectionValues.addAll(collectSelectionsConsistentWithDependency(customField, parent, parentCurrentSelection));
        return selectionValues;
    }

    /**
     * Gets the existing value of the given custom field for the group index, or creates a sample value set to the
     * first selection option available (for dependent fields, the first option consistent with the parent's value).
     *
     * @param customFieldValues the existing custom field values
     * @param customField the custom field to get or create the value for
     * @param groupIndex the custom field value group index
     * @return the existing or new sample custom field value
     */
    public static CustomFieldValue getExistingOrCreateDummyDependentCustomFieldValue(List<CustomFieldValue> customFieldValues, CustomField customField, Integer groupIndex) {

        CustomFieldValue customFieldValue = CustomFieldUtils.getCustomFieldValue(customField, groupIndex, customFieldValues);

        if (customFieldValue != null) {
            return customFieldValue;
        }

        // Throws IndexOutOfBoundsException when the field has no options, because the first option
        // is taken.
        if (!hasDependency(customField)) {
            CustomFieldValue value = CustomFieldUtils.createNewCustomFieldValue(customField);
            value.setCustomField(customField);
            value.setCustomFieldSetGroupIndex(groupIndex);
            value.setValue(customField.getDataType(), customField.getCustomFieldSelectionOptions().get(0).getValue());
            return value;
        } else {
            /*
             * Supposes the parent is within the same custom field set, to which the given custom field
             * belongs.
             */

            CustomField parent = getDependentCustomField(customField);

            // The parent's value only supplies the current selection; this field gets a new value
            // of its own.
            CustomFieldValue parentValue = getExistingOrCreateDummyDependentCustomFieldValue(customFieldValues, parent, groupIndex);
            CustomFieldSelection parentCurrentSelection = CustomFieldUtils.getCustomFieldSelectionOptionForValue(parentValue, customFieldValues);
            CustomFieldValue currentValue = CustomFieldUtils.createNewCustomFieldValue(customField);
            currentValue.setCustomFieldSetGroupIndex(groupIndex);
            currentValue.setCustomField(customField);

            // Throws when no option matches the parent selection, because the first matching
            // option is taken.
            List<CustomFieldSelection> selectionValues = collectSelectionsConsistentWithDependency(customField, parent, parentCurrentSelection);
            currentValue.setValue(customField.getDataType(), selectionValues.get(0).getValue());
            return currentValue;
        }
    }

    public static void updateCustomFieldValuesAssociations(List<CustomFieldValue> customFieldValues, List<CustomFieldSet> customFieldSets) {
        for (CustomFieldValue value : customFieldValues) {
            // A key found in no set leaves the value with a null custom field.
            value.setCustomField(getCustomFieldByKey(customFieldSets, value.getCustomFieldKey()));
        }
    }

    /**
     * Scans sets in the order given and returns the first match, so a key in several sets resolves
     * to the earliest one.
     */
    private static CustomField getCustomFieldByKey(List<CustomFieldSet> customFieldSets, String customFieldKey) {
        for (CustomFieldSet customFieldSet : customFieldSets) {
            for (CustomField customField : customFieldSet.getCustomFields()) {
                if (customField.getEncodedKey().equals(customFieldKey)) {
                    return customField;
                }
            }
        }
        return null;
    }

    public static void updateCustomFieldValuesAssociations(List<CustomFieldValue> customFieldValues, CustomFieldSet customFieldSet) {
        for (CustomFieldValue value : customFieldValues) {
            value.setCustomField(getCustomFieldByKey(customFieldSet, value.getCustomFieldKey()));
        }
    }

    private static CustomField getCustomFieldByKey(CustomFieldSet customFieldSet, String customFieldKey) {
        for (CustomField customField : customFieldSet.getCustomFields()) {
            if (customField.getEncodedKey().equals(customFieldKey)) {
                return customField;
            }
        }
        return null;
    }
}
