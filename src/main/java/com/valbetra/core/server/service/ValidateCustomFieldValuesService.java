package com.valbetra.core.server.service;

import com.google.inject.Singleton;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.helpers.CustomFieldUtils;
import com.valbetra.core.shared.helpers.DependentCustomFieldUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.List;
import java.util.Objects;

import javax.jdo.Transaction;

/**
 * Checks custom field values against the fields they belong to.
 */
@Singleton
public class ValidateCustomFieldValuesService {

    /**
     * Checks that each selection value whose field depends on another field is one of the options
     * that the value given for that other field (in the same group) allows. A value whose parent
     * field has no value in the list is not checked.
     *
     * @param tx the caller's transaction
     * @param customFieldValues values with their custom fields set
     * @throws InvalidDependentCustomFieldValueException if a value is not allowed by its parent's value
     */
    public void validateDependentCustomFieldValues(Transaction tx, List<CustomFieldValue> customFieldValues)
            throws InvalidDependentCustomFieldValueException {
        for (CustomFieldValue value : customFieldValues) {
            CustomField field = value.getCustomField();
            String parentKey = DependentCustomFieldUtils.getDependencyFieldKey(field);
            // Only selection fields that have a parent are checked. Every other value passes
            // without a lookup.
            if (field.getDataType() != CustomFieldDataType.SELECTION || parentKey == null) {
                continue;
            }
            // The parent value must come from the same group index, so grouped sets are matched
            // group by group. A null index matches only a null index.
            CustomFieldValue parentValue = findValue(customFieldValues, parentKey, value.getCustomFieldSetGroupIndex());
            if (parentValue == null) {
                continue;
            }
            CustomFieldSelection parentSelection = CustomFieldUtils.getCustomFieldSelectionOptionForValue(parentValue,
                    customFieldValues);
            // A parent value whose selection cannot be resolved counts as invalid. So does a value
            // that is not among the options the parent's selection allows.
            if (parentSelection == null || !isAllowed(value, parentValue.getCustomField(), parentSelection)) {
                throw new InvalidDependentCustomFieldValueException();
            }
        }
    }

    /**
     * Returns the first value of the field within the group, or null when there is none.
     */
    private static CustomFieldValue findValue(List<CustomFieldValue> values, String customFieldKey, Integer groupIndex) {
        for (CustomFieldValue value : values) {
            if (customFieldKey.equals(value.getCustomField().getEncodedKey())
                    && Objects.equals(groupIndex, value.getCustomFieldSetGroupIndex())) {
                return value;
            }
        }
        return null;
    }

    private static boolean isAllowed(CustomFieldValue value, CustomField parent, CustomFieldSelection parentSelection) {
        for (CustomFieldSelection selection : DependentCustomFieldUtils.collectSelectionsConsistentWithDependency(
                value.getCustomField(), parent, parentSelection)) {
            if (selection.getValue().equals(value.getValue())) {
                return true;
            }
        }
        return false;
    }
}
