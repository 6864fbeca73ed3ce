package com.valbetra.api.orchestration.customfields;

import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.orchestration.validation.ApiValidator;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.List;

/**
 * Creates the validators of custom field values sent to the API.
 */
public final class CustomFieldsValidationUtils {

    private CustomFieldsValidationUtils() {
    }

    /**
     * @param linkedEntityKey the key of the entity the values are linked to
     * @param customFieldValues the values, possibly null
     * @return a validator refusing a value whose custom field is not available for the entity
     */
    public static ApiValidator createLinkedEntityCustomFieldSetsValidator(final String linkedEntityKey,
            final List<CustomFieldValue> customFieldValues) {
        // The checks run when validate() is called, not now, so the list's contents at that time
        // are what count.
        return () -> {
            // A null list means there is nothing to check, and the request passes.
            if (customFieldValues == null) {
                return;
            }
            for (CustomFieldValue value : customFieldValues) {
                CustomField customField = value.getCustomField();
                // A value without a custom field is skipped, not refused.
                if (customField != null && !customField.isAvailableForEntity(linkedEntityKey)) {
                    // The first unavailable field stops the check, with that field's id as the
                    // error source.
                    throw new BusinessException(ReturnCode.INVALID_CUSTOM_FIELD_ID, customField.getId());
                }
            }
        };
    }
}
