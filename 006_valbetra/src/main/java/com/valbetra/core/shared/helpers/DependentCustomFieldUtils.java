package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFilterConstraint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Helper class for managing coupled dependent custom fields
 */
public class DependentCustomFieldUtils {

  /**
   * Only static helpers, so there are no instances.
   */
  private DependentCustomFieldUtils() {

  }

  /**
   * Returns a valid dependent custom field encoded key or null if none
   *
   * If a custom field has selection options each of which having same dependency then return the
   * dependent field encoded key of the first occurrence.
   */
  public static String getDependencyFieldKey(CustomField customField) {
    List<CustomFieldSelection> customFieldSelections = customField.getCustomFieldSelectionOptions();
    return getDependencyFieldKey(customFieldSelections);
  }

  /**
   * Returns the first valid dependent custom field key definition of a given selection
   * collection or null if none. If no dependency found return null.
   */
  public static String getDependencyFieldKey(List<CustomFieldSelection> customFieldSelections) {

    // Only the first selection is inspected. This relies on every selection of a field sharing the
    // same dependency.
    if (!CollectionUtils.isEmpty(customFieldSelections)) {
      return getDependencyFieldKey(customFieldSelections.get(0));
    }

    return null;
  }

  /**
   * Returns the key of the dependent custom field as found at the selection definition.
   * If no dependency found return null.
   */
  public static String getDependencyFieldKey(CustomFieldSelection customFieldSelection) {
    // The dependency is the field named by the selection's constraint. A selection with no
    // constraint has none.
    CustomFilterConstraint constraint = customFieldSelection.getConstraint();

    if (constraint != null) {
      return constraint.getCustomFieldKey();
    }

    return null;
  }

  /**
   * Returns the key of the dependent custom field value as found at the selection definition.
   * If no dependency found return null.
   */
  public static String getDependencyFieldSelectionKeyValue(CustomFieldSelection customFieldSelection) {
    CustomFilterConstraint constraint = customFieldSelection.getConstraint();

    if (constraint != null) {
      return constraint.getValue();
    }

    return null;
  }

  /**
   * Returns if  custom field is dependent to another custom field
   */
  public static boolean hasDependency(CustomField customField) {
    return getDependencyFieldKey(customField) != null;
  }


  /**
   * Checks if custom field selections has dependencies.
   */
  public static boolean hasDependency(List<CustomFieldSelection> customFieldSelections) {
    return getDependencyFieldKey(customFieldSelections) != null;
  }

  /**
   * Checks if custom field selection has dependency.
   */
  public static boolean hasDependency(CustomFieldSelection customFieldSelection) {
    return getDependencyFieldKey(customFieldSelection) != null;
  }

  /**
   * Remove selections that are not consistent with a dependent field value.
   *
   * @param customField the coupled  custom field to remove the selections from.
   * @param dependMasterFieldKey the dependent master field key.
   * @param dependMasterFieldValue the dependent master selection value.
   */
  public static void removeSelectionsInconsistentWithDependentFieldValue(CustomField customField,
      String dependMasterFieldKey,
      CustomFieldSelection dependMasterFieldValue) {

    // Removes options in place from customField's own list, through the iterator, so the loop
    // stays valid while removing.
    Iterator<CustomFieldSelection> it = customField.getCustomFieldSelectionOptions().iterator();

    while (it.hasNext()) {
      CustomFieldSelection selection = it.next();

      CustomFilterConstraintEvaluator constraintEvaluator =
          CustomFilterConstraintEvaluatorFactory.create(selection.getConstraint());

      // An option survives only if its constraint accepts the master field key together with the
      // master selection's encoded key.
      if (!constraintEvaluator.eval(dependMasterFieldKey, dependMasterFieldValue.getEncodedKey())) {
        it.remove();
      }
    }
  }

  /**
   * Returns if the new  custom field value is consistent with the dependent one
   * value by matching the dependencies.
   */
  public static boolean isConsistentWithDependentCustomFieldValue(final CustomField customField,
      final String newValue,
      final String dependMasterFieldKey,
      final CustomFieldSelection dependMasterFieldValue) {

    // Returns true only when at least one option carries newValue and every such option accepts
    // the master selection. An unknown value gives false.
    boolean found = false;
    Iterator<CustomFieldSelection> it = customField.getCustomFieldSelectionOptions().iterator();
    while (it.hasNext()) {

      CustomFieldSelection selection = it.next();

      if (selection.getValue().equals(newValue)) {
        found = true;
        CustomFilterConstraintEvaluator constraintEvaluator =
            CustomFilterConstraintEvaluatorFactory.create(selection.getConstraint());

        if (!constraintEvaluator.eval(dependMasterFieldKey, dependMasterFieldValue.getEncodedKey())) {
          return false;
        }
      }
    }

    return found;
  }


  /**
   * Remove inconsistent selection options from the given list of dependent fields.
   *
   * @param customFields the list of dependent custom fields.
   * @param customDataItem the custom data object to remove the selection options from.
   */
  public static void removeSelectionsInconsistentWithDependentFieldValue(List<CustomField> customFields, DataItem customDataItem) {
    for (CustomField customField : customFields) {

      if (!hasDependency(customField)) {
        continue;
      }

      String dependentFieldKey = getDependencyFieldKey(customField);
      CustomField dependentCustomField = CustomFieldUtils.findByCustomFieldKey(dependentFieldKey, customFields);

      // A dependency on a field outside the given list leaves this field's options untouched.
      if (dependentCustomField != null) {

        // dependent fields holding a list of values are skipped
        if (customDataItem.getValue(new CustomDataField(dependentCustomField)) instanceof List) {
          continue;
        }

        String dependentFieldValue =
            (String) customDataItem.getValue(new CustomDataField(dependentCustomField));

        // Lookup is by option value. A null or unknown value finds no selection.
        CustomFieldSelection dependentFieldSelectionValue = CustomFieldUtils.getSelectionValue(dependentFieldValue, dependentCustomField);

        if (dependentFieldSelectionValue != null) {
          // Inside the else branch, when the master has no matching selection, this field's
          // options are cleared completely.
          removeSelectionsInconsistentWithDependentFieldValue(customField, dependentFieldKey, dependentFieldSelectionValue);
        } else {
          // if dependent field without selection value
          customField.setCustomFieldSelectionOptions(new ArrayList<CustomFieldSelection>());
        }
      }
    }
  }

  /**
   * Get the selections to delete as a consequence of selections removed from the custom field:
   * for every selection of the old custom field that is missing from the new one, its chain of
   * descendant selections is collected.
   */
  public static List<CustomFieldSelection> getDependentCustomFieldSelectionsDelta(final CustomField newCustomField,
      final CustomField oldCustomField) {

    // If the old field had no options, nothing can have been removed, so the result is empty.
    if (CollectionUtils.isEmpty(oldCustomField.getCustomFieldSelectionOptions())) {
      return new ArrayList<CustomFieldSelection>();
    }

    Map<String, CustomFieldSelection> newCustomFieldSelectionMap =
        CollectionUtils.indexCollection(newCustomField.getCustomFieldSelectionOptions(),
            CustomFieldUtils.CUSTOM_FIELD_SELECTION_INDEX_COLLECTIBLE);

    List<CustomFieldSelection> customFieldSelectionsToDelete = new ArrayList<CustomFieldSelection>();
    // The tree is built from the old field's set, so the chains follow the dependencies as
    // currently stored.
    CustomFieldDependencyTree dependencyTree =
        CustomFieldDependencyTree.createDependencyTree(oldCustomField.getCustomFieldSet().getCustomFields());

    // selections no longer present in the new custom field drop their descendant chain
    for (CustomFieldSelection dbFieldSelection : oldCustomField.getCustomFieldSelectionOptions()) {
      // Presence is checked by encoded key, so an option whose value text changed but whose key
      // stayed is not treated as removed.
      if (!newCustomFieldSelectionMap.containsKey(dbFieldSelection.getEncodedKey())) {
        customFieldSelectionsToDelete.addAll(dependencyTree.getDescendantSelectionsChain(dbFieldSelection.getEncodedKey()));
      }
    }

    return customFieldSelectionsToDelete;
  }

  /**
   * Copies the properties ( cf links, default and required flags) to the descendant custom fields
   * of the given master custom field. If the given master custom field can have links than the
   * descendant custom fields default / required flags will not be updated as links will be used for
   * these properties.
   */
  public static List<CustomField> copyCustomFieldLinksToDependentCustomFields(final CustomField customField) {

    // now cascade the linked custom fields to all descendant custom fields
    CustomFieldDependencyTree tree =
        CustomFieldDependencyTree.createDependencyTree(customField.getCustomFieldSet().getCustomFields());
    List<CustomField> descendants = tree.getAllDescendants(customField.getEncodedKey());

    if (!CollectionUtils.isEmpty(descendants)) {

      for (CustomField descendant : descendants) {
        // Each descendant gets its own fresh copy of the links rather than a shared list.
        descendant.setCustomFieldLinks(CustomFieldUtils.copyCustomFieldLinks(customField.getCustomFieldLinks()));


        // Default and required flags are copied only when the master's type has no links.
        // Otherwise the links carry those properties.
        if (!customField.getType().canHaveLinks()) {
          descendant.setIsDefault(customField.isDefault());
          descendant.setIsRequired(customField.isRequired());
        }
      }
    }

    return descendants;
  }


  /**
   * Collect the selections (of a custom field) that are valid according to the dependency to
   * another custom field.
   */
  public static List<String> collectSelectionsConsistentWithDependency(final CustomField customField,
      final CustomField parent,
      final CustomFieldSelection parentCurrentSelection) {

    // Collects option values, not keys, in option order. The parent's selection is matched by its
    // encoded key.
    ArrayList<String> selectionValues = new ArrayList<String>();

    for (CustomFieldSelection selection : customField.getCustomFieldSelectionOptions()) {

      CustomFilterConstraintEvaluator constraintEvaluator =
          CustomFilterConstraintEvaluatorFactory.create(selection.getConstraint());

      if (constraintEvaluator.eval(parent.getEncodedKey(), parentCurrentSelection.getEncodedKey())) {
        selectionValues.add(selection.getValue());
      }
    }

    return selectionValues;
  }

}
