package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.CustomFilterConstraint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Utility class for managing dependent custom fields
 */
public class DependentCustomFieldUtils {

    private DependentCustomFieldUtils() {
    }

    /**
     * Returns the dependency field key from the first selection option of the custom field.
     * 
     * If there is no dependency defined, it returns null.
     * 
     * @param customField
     *            custom field which can have a dependency field encoded key in its options selection constraints
     */
    public static String getDependencyFieldKey(CustomField customField) {
        // A null selection option list is handled by the list overload and yields null rather than
        // failing here.
        List<CustomFieldSelection> customFieldSelections = customField.getCustomFieldSelectionOptions();
        return getDependencyFieldKey(customFieldSelections);
    }

    /**
     * Returns the dependency field key from the constraint of the fist custom field selection option.
     * 
     * If there is no dependency defined, it returns null.
     * 
     * @param customFieldSelections
     *            list of custom field selection options
     */
    public static String getDependencyFieldKey(List<CustomFieldSelection> customFieldSelections) {
        // Only the first option is inspected, so every option is assumed to share the same
        // dependency field; a later option with a different constraint key is never seen.
        if (!CollectionUtils.isEmpty(customFieldSelections)) {
            return getDependencyFieldKey(customFieldSelections.get(0));
        }
        return null;
    }

    /**
     * Returns the dependency field key from a custom field selection option
     * 
     * If there is no dependency defined, it returns null.
     * 
     * @param customFieldSelection
     *            custom field selection option
     */
    public static String getDependencyFieldKey(CustomFieldSelection customFieldSelection) {
        // The selection itself must not be null; only a missing constraint is treated as "no
        // dependency".
        CustomFilterConstraint constraint = customFieldSelection.getConstraint();
        if (constraint != null) {
            return constraint.getCustomFieldKey();
        }
        return null;
    }

    /**
     * Returns the dependency field selection key from the constraint of a custom field selection option
     * 
     * If there is no dependency defined, it returns null.
     * 
     * @param customFieldSelection
     *            custom field selection option
     */
    public static String getDependencyFieldSelectionKeyValue(CustomFieldSelection customFieldSelection) {
        CustomFilterConstraint constraint = customFieldSelection.getConstraint();
        if (constraint != null) {
            return constraint.getValue();
        }
        return null;
    }

    /**
     * Indicates whether a custom field should depend on another field.
     * 
     * @param customField
     *            custom field which can have a dependency field encoded key
     * 
     * @return true if the custom field has a dependency otherwise false
     */
    public static boolean hasDependency(CustomField customField) {
        return getDependencyFieldKey(customField) != null;
    }

    /**
     * Indicates whether a list of custom field selection options has a dependency.
     * 
     * Analyses the constraint of the first custom field selection option.
     * 
     * @param customFieldSelections
     *            list of custom field selection options
     * 
     * @return true if the list of selection options has a dependency, otherwise false
     */
    public static boolean hasDependency(List<CustomFieldSelection> customFieldSelections) {
        return getDependencyFieldKey(customFieldSelections) != null;
    }

    /**
     * Indicates whether or not a custom field selection option has a dependency.
     * 
     * @param customFieldSelection
     *            custom field selection option
     * 
     * @return true if the selection option has a dependency, otherwise false
     */
    public static boolean hasDependency(CustomFieldSelection customFieldSelection) {
        return getDependencyFieldKey(customFieldSelection) != null;
    }

    /**
     * Removes selection options inconsistent with a dependent field value.
     * 
     * @param customField
     *            custom field that possibly have inconsistent selection options
     * @param dependentCustomFieldKey
     *            encoded key of the dependent custom field
     * @param dependentSelectionValue
     *            dependent selection value
     */
    public static void removeSelectionsInconsistentWithDependentFieldValue(CustomField customField, String dependentCustomFieldKey,
            CustomFieldSelection dependentSelectionValue) {

        // Mutates the field's own option list in place through the iterator, so callers holding
        // that list see the removal and the list must support remove().
        Iterator<CustomFieldSelection> it = customField.getCustomFieldSelectionOptions().iterator();
        while (it.hasNext()) {
            CustomFieldSelection selection = it.next();

            CustomFilterConstraintEvaluator constraintEvaluator = CustomFilterConstraintEvaluatorFactory.create(selection.getConstraint());
            // The dependent selection must not be null; an option is kept only when its constraint
            // accepts the dependent field key paired with that selection's encoded key.
            if (!constraintEvaluator.eval(dependentCustomFieldKey, dependentSelectionValue.getEncodedKey())) {
                it.remove();
            }
        }
    }

    /**
     * Checks if the selection option of a custom field consistent with the current dependent value of another custom field selection
     * 
     * @param customField
     *            custom field with selection options
     * @param newValue
     *            new value of the selection
     * @param dependentCustomFieldKey
     *            encoded key of the dependent custom field
     * @param dependentSelectionValue
     *            dependent selection value
     * 
     * @return true if the selection option has no constraint or the constraint is a match
     */
    public static boolean isConsistentWithDependentCustomFieldValue(CustomField customField, String newValue,
            String dependentCustomFieldKey, CustomFieldSelection dependentSelectionValue) {

        // Stays false when no option carries newValue, so an unknown value is reported as
        // inconsistent even though no constraint rejected it.
        boolean found = false;
        Iterator<CustomFieldSelection> it = customField.getCustomFieldSelectionOptions().iterator();
        while (it.hasNext()) {
            CustomFieldSelection selection = it.next();

            // Options with a null value would throw here; newValue may be null and then simply
            // never matches.
            if (selection.getValue().equals(newValue)) {

                found = true; // indicate that the selected value was found

                CustomFilterConstraintEvaluator constraintEvaluator = CustomFilterConstraintEvaluatorFactory.create(selection.getConstraint());
                // Any matching option whose constraint fails makes the result false at once, even
                // if another option with the same value would pass.
                if (!constraintEvaluator.eval(dependentCustomFieldKey, dependentSelectionValue.getEncodedKey())) {
                    return false;
                }
            }
        }
        return found;
    }

    /**
     * Removes inconsistent selections between a custom field selection value and their dependent custom field selection.
     * 
     * @param customFields
     *            list of custom fields with their dependencies
     * @param customDataItem
     *            data item with custom fields and their values
     */
    public static void removeSelectionsInconsistentWithDependentFieldValue(List<CustomField> customFields, DataItem customDataItem) {

        // Built once before the loop from the unfiltered options, so lookups below use the data
        // item's values, not options already pruned in earlier iterations.
        List<CustomFieldValue> customFieldValues = convertSelectionCustomDataItemToCustomFieldValues(customDataItem, customFields);

        for (CustomField customField : customFields) {

            // only process selection fields with dependencies
            if (!hasDependency(customField)) {
                continue;
            }

            // Looked up again, although hasDependency just computed it, because the key is needed
            // for the search and the removal call.
            String dependentFieldKey = getDependencyFieldKey(customField);
            CustomField dependentCustomField = CustomFieldUtils.findByCustomFieldKey(dependentFieldKey, customFields);

            // skip missing dependent fields or multi-select values as CustomFieldSelection
            // cannot be extracted from them for further consistency checks
            if (dependentCustomField == null || customDataItem.getValue(new CustomDataField(dependentCustomField)) instanceof List<?>) {
                continue;
            }

            // Fails with a ClassCastException if the stored value is neither a List nor a String.
            CustomFieldValue dependentCustomFieldValue = createCustomFieldValueFromDataItemValue(customDataItem, dependentCustomField);

            CustomFieldSelection dependentFieldSelectionValue = CustomFieldUtils.getCustomFieldSelectionOptionForValue(
                    dependentCustomFieldValue, customFieldValues);
            if (dependentFieldSelectionValue != null) {
                removeSelectionsInconsistentWithDependentFieldValue(customField, dependentFieldKey, dependentFieldSelectionValue);
            } else {
                // When the dependent field has no resolvable selected option, every option of this
                // field is cleared, leaving nothing selectable.
                customField.setCustomFieldSelectionOptions(new ArrayList<CustomFieldSelection>());
            }
        }
    }

    /**
     * Converts a CustomDataItem to a list of CustomFieldValue(s).
     * 
     * Iterates over the custom fields of the custom data item and builds a list of custom field values.
     * 
     * It will skip all the properties of the CustomDataItem which are not SELECTION, i.e. all the rest.
     * 
     * @param customDataItem
     *            a data item with custom fields and their values
     * @param customFields
     *            custom fields with their configuration of the DataItem
     * 
     * @return a list of custom field values illustrating the conversion from a custom data item
     */
    private static List<CustomFieldValue> convertSelectionCustomDataItemToCustomFieldValues(DataItem customDataItem,
            List<CustomField> customFields) {

        List<CustomFieldValue> customFieldValues = new ArrayList<CustomFieldValue>();

        for (CustomField customField : customFields) {

            // skip not selection custom fields
            if (customField.getDataType() != CustomFieldDataType.SELECTION) {
                continue;
            }

            // Grouped sets hold one value per group index, so all of them are added; ungrouped
            // sets contribute a single value.
            if (customField.getCustomFieldSet().isGrouped()) {
                customFieldValues.addAll(customDataItem.getCustomListValues(new CustomDataField(customField)));
            } else {
                customFieldValues.add(createCustomFieldValueFromDataItemValue(customDataItem, customField));
            }
        }
        return customFieldValues;
    }

    /**
     * Extracts the value from a custom field of a DataItem and returns a CustomFieldValue instance
     * 
     * @param customDataItem
     *            a data item with custom fields and their values
     * @param customField
     *            the custom field of the DataItem
     * @return custom field value from the custom field of the DataItem
     */
    private static CustomFieldValue createCustomFieldValueFromDataItemValue(DataItem customDataItem, CustomField customField) {
        CustomDataField customDataField = new CustomDataField(customField);

        CustomFieldValue newValue = CustomFieldUtils.createNewCustomFieldValue(customField);
        // The cast assumes a single-valued field; a multi-select List stored here would throw.
        String dependentFieldValue = (String) customDataItem.getValue(customDataField);
        newValue.setValue(dependentFieldValue);
        return newValue;
    }

    /**
     * Inspects the differences between an old custom field and a new custom field. Returns the list of CustomFieldSelection options which
     * are being deleted in the new custom field version.
     * 
     * @param newCustomField
     *            new version of a custom field, this Custom Field which has been updated and might have some of it's
     *            CustomFieldSelection options removed
     * @param oldCustomField
     *            old version of the {@link CustomField}, this is the instance
     *            loaded from DB
     * @return the list of deleted {@link CustomFieldSelection} options, including all the selections of all descendant fields of the
     *         selections found as deleted
     */
    public static List<CustomFieldSelection> getDependentCustomFieldSelectionsDelta(CustomField newCustomField, CustomField oldCustomField) {
        // No selection options were deleted if DB field has no options
        if (CollectionUtils.isEmpty(oldCustomField.getCustomFieldSelectionOptions())) {
            return new ArrayList<CustomFieldSelection>();
        }
        // Index the new custom field selection options
        Map<String, CustomFieldSelection> newCustomFieldSelectionMap = CollectionUtils.indexCollection(
                newCustomField.getCustomFieldSelectionOptions(), CustomFieldUtils.CUSTOM_FIELD_SELECTION_INDEX_COLLECTIBLE);
        // Will store the potential deleted selection options on each dependent custom field
        List<CustomFieldSelection> customFieldSelectionsToDelete = new ArrayList<CustomFieldSelection>();
        // Dependency tree of all the custom fields in the set of the old custom field
        CustomFieldDependencyTree dependencyTree = CustomFieldDependencyTree.createDependencyTree(oldCustomField.getCustomFieldSet()
                .getCustomFields());

        // Check if any of the old selections have been deleted.
        // If this is the case, also delete all selections from descendants of those selections
        for (CustomFieldSelection dbFieldSelection : oldCustomField.getCustomFieldSelectionOptions()) {

            // If the old v of the selection was deleted, delete also all selections from descendant fields
            // that reference this selection
            // NOTE: If the descendants are initialized, it will always walk there from the same root field,
            // as there can be only on path on a tree data structure
            if (!newCustomFieldSelectionMap.containsKey(dbFieldSelection.getEncodedKey())) {
                // Get the descendants that contain this dbFieldSelection as a constraint
                customFieldSelectionsToDelete.addAll(dependencyTree.getDescendantSelectionsChain(dbFieldSelection.getEncodedKey()));
            }
        }
        return customFieldSelectionsToDelete;
    }

    /**
     * Copies custom field links available in a primary custom field to the dependent custom fields
     * 
     * @param customField
     *            type of custom field which has custom field links
     * 
     * @return all the descendant custom fields (top-2-bottom)
     */
    public static List<CustomField> copyCustomFieldLinksToDependentCustomFields(CustomField customField) {
        // Only fields of the same custom field set are considered, so dependents in other sets get
        // no links.
        CustomFieldDependencyTree tree = CustomFieldDependencyTree.createDependencyTree(customField.getCustomFieldSet().getCustomFields());
        List<CustomField> descendants = tree.getAllDescendants(customField.getEncodedKey());

        if (!CollectionUtils.isEmpty(descendants)) {
            for (CustomField descendant : descendants) {
                // Each descendant receives its own copy so later edits to one field's links don't
                // leak into another.
                descendant.setCustomFieldLinks(CustomFieldUtils.copyCustomFieldLinks(customField.getCustomFieldLinks()));

                // for types that cannot have links, descendants inherit the default and required flags of the primary field
                if (!customField.getType().canHaveLinks()) {
                    descendant.setIsDefault(customField.isDefault());
                    descendant.setIsRequired(customField.isRequired());
                }
            }
        }
        return descendants;
    }

    /**
     * Collects all the selection values of a {@link CustomField} that are consistent with the currently selected option for a
     * parent{@link CustomField} identified by the parent's encoded key
     * 
     * @param customField
     *            the field of type SELECTION for which to validate the selections
     * @param parent
     *            the parent to which <code>customField</code> depends. The encoded key of this field is
     *            used to verify which selections are consistent in regards to his selected option
     * @param parentCurrentSelection
     *            the currently selected option for <code>parent</code>
     * @return the customFields selection vales which are consistent with the currently selected
     *         constraint/dependency with the <code>parent</code> Custom Field
     */
    public static List<String> collectSelectionsConsistentWithDependency(CustomField customField, CustomField parent,
            CustomFieldSelection parentCurrentSelection) {
        List<String> selectionValues = new ArrayList<String>();

        for (CustomFieldSelection selection : customField.getCustomFieldSelectionOptions()) {

            CustomFilterConstraintEvaluator constraintEvaluator = CustomFilterConstraintEvaluatorFactory.create(selection.getConstraint());
            // Options without a constraint are expected to pass, since the evaluator is created
            // even for a null constraint.
            if (constraintEvaluator.eval(parent.getEncodedKey(), parentCurrentSelection.getEncodedKey())) {
                // this selection option is consistent with the selected parent option, so can be used
                selectionValues.add(selection.getValue());
            }
        }
        return selectionValues;
    }
}
