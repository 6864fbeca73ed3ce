package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The dependencies between dropdown custom fields: a field depends on (is a child of) the field
 * that the constraints of its selection options name, and each option on the parent's option that
 * its constraint names.
 */
public final class CustomFieldDependencyTree {

    /** the custom fields by encoded key, in the given order */
    private final Map<String, CustomField> customFields = new LinkedHashMap<String, CustomField>();

    /**
     * Instances come only from createDependencyTree.
     */
    private CustomFieldDependencyTree() {}

    /**
     * @param customFields the custom fields among which the dependencies are looked for
     * @return the tree of the dependencies between the given custom fields
     */
    public static CustomFieldDependencyTree createDependencyTree(List<CustomField> customFields) {
        CustomFieldDependencyTree tree = new CustomFieldDependencyTree();
        for (CustomField customField : customFields) {
            // Fields sharing an encoded key replace one another. The last one wins, but it keeps
            // the map position of the first.
            tree.customFields.put(customField.getEncodedKey(), customField);
        }
        return tree;
    }

    /**
     * @return true if the field with the ancestor key is the parent of the given field, or the
     *         parent of one of its ancestors
     */
    public boolean hasAncestor(String customFieldKey, String ancestorKey) {
        // The visited set ends the walk on a cycle. For example, with A depending on B and B on A,
        // asking for a third key stops after A and B instead of looping forever.
        Set<String> visited = new HashSet<String>();
        String parentKey = getParentKey(customFieldKey);
        while (parentKey != null && visited.add(parentKey)) {
            // The starting key itself is never compared, only its parents, so a field counts as
            // its own ancestor only through a cycle.
            if (parentKey.equals(ancestorKey)) {
                return true;
            }
            // A parent with no field in this tree gives null and ends the walk.
            parentKey = getParentKey(parentKey);
        }
        return false;
    }

    /**
     * @return the children of the given field, then their children and so on
     */
    public List<CustomField> getAllDescendants(String customFieldKey) {
        List<CustomField> descendants = new ArrayList<CustomField>();
        // The key list doubles as the work queue, so the result is breadth-first: all children,
        // then grandchildren, and so on. Within one level the order follows the tree's field
        // order.
        List<String> parentKeys = new ArrayList<String>();
        parentKeys.add(customFieldKey);
        // An index loop is used because keys are appended while the list is being walked; a
        // for-each over the same list would fail.
        for (int i = 0; i < parentKeys.size(); i++) {
            for (CustomField customField : customFields.values()) {
                String key = customField.getEncodedKey();
                // Keys already queued, including the starting key, are skipped. This makes a cycle
                // terminate and keeps the starting field out of its own descendants.
                if (parentKeys.get(i).equals(getParentKey(key)) && !parentKeys.contains(key)) {
                    descendants.add(customField);
                    parentKeys.add(key);
                }
            }
        }
        return descendants;
    }

    /**
     * @return the options of the descendant fields that depend on the given option, then the
     *         options that depend on those and so on
     */
    public List<CustomFieldSelection> getDescendantSelectionsChain(String selectionKey) {
        List<CustomFieldSelection> descendants = new ArrayList<CustomFieldSelection>();
        List<String> parentSelectionKeys = new ArrayList<String>();
        parentSelectionKeys.add(selectionKey);
        for (int i = 0; i < parentSelectionKeys.size(); i++) {
            for (CustomField customField : customFields.values()) {
                // Fields without selection options cannot depend on a selection and are skipped.
                if (customField.getCustomFieldSelectionOptions() == null) {
                    continue;
                }
                for (CustomFieldSelection selection : customField.getCustomFieldSelectionOptions()) {
                    String dependencySelectionKey = DependentCustomFieldUtils.getDependencyFieldSelectionKeyValue(selection);
                    // The duplicate check relies on CustomFieldSelection.equals. It is what ends
                    // the loop when selections depend on each other in a cycle.
                    if (parentSelectionKeys.get(i).equals(dependencySelectionKey) && !descendants.contains(selection)) {
                        descendants.add(selection);
                        // A selection without an encoded key is returned but not followed, because
                        // nothing can name it as a parent.
                        if (selection.getEncodedKey() != null) {
                            parentSelectionKeys.add(selection.getEncodedKey());
                        }
                    }
                }
            }
        }
        return descendants;
    }

    private String getParentKey(String customFieldKey) {
        CustomField customField = customFields.get(customFieldKey);
        // Keys of fields outside this tree have no parent here.
        return customField == null ? null : DependentCustomFieldUtils.getDependencyFieldKey(customField);
    }
}
