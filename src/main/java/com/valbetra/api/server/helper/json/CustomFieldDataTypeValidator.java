/*
 * Checks that a custom field's string value fits the field's data type. A mismatch throws
 * InvalidCustomFieldValueException with a reason and, in most cases, the field's ids; a fitting
 * value returns quietly.
 */
package com.valbetra.api.server.helper.json;

import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;

import java.text.SimpleDateFormat;

public class CustomFieldDataTypeValidator {

    private CustomFieldDataTypeValidator() {}

    /**
     * Each checked type calls a method on value, so callers must pass a non-null value for them.
     * Data types not listed fall to the default case and pass unchecked.
     */
    public static void validate(CustomField customField, String value) throws InvalidCustomFieldValueException {
        switch (customField.getDataType()) {
            case STRING:
                if (value.length() > CustomField.MAX_STRING_VALUE_LENGTH) {
                    throw new InvalidCustomFieldValueException(InvalidCustomFieldValueException.Reason.MAX_LENGTH_EXCEEDED,
                            customField.getId(), customField.getTemporaryId());
                }
                break;
            case NUMBER:
                try {
                    // Only parseability is tested. Double.valueOf trims surrounding whitespace and
                    // accepts forms such as "1e3" or "NaN", so " 1e3 " passes as a number.
                    Double.valueOf(value);
                } catch (NumberFormatException e) {
                    throw new InvalidCustomFieldValueException(InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE,
                            customField.getId(), customField.getTemporaryId());
                }
                break;
            case CHECKBOX:
                // Any case passes: the API may send "true", and callers upper-case it after the check.
                if (!value.equalsIgnoreCase("TRUE") && !value.equalsIgnoreCase("FALSE")) {
                    throw new InvalidCustomFieldValueException(InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE,
                            customField.getId(), customField.getTemporaryId());
                }
                break;
            case SELECTION:
                boolean validSelection = false;
                for (CustomFieldSelection selection : customField.getCustomFieldSelectionOptions()) {
                    // Matching is exact and case-sensitive against each option's value. An empty
                    // option list rejects every value.
                    if (selection.getValue().equals(value)) {
                        validSelection = true;
                        break;
                    }
                }
                if (!validSelection) {
                    throw new InvalidCustomFieldValueException(InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE,
                            customField.getId(), customField.getTemporaryId());
                }
                break;
            case DATE:
                try {
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                    // Non-lenient parsing rejects out-of-range parts such as 2021-02-30 instead of
                    // rolling them into March. Text after a valid date is still ignored, so
                    // "2021-02-03xyz" passes.
                    dateFormatter.setLenient(false);
                    dateFormatter.parse(value);
                } catch (Exception e) {
                    throw new InvalidCustomFieldValueException(InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE,
                            customField.getId(), customField.getTemporaryId());
                }
                break;
            case CLIENT_LINK:
            case GROUP_LINK:
            case USER_LINK:
                // Link values are capped at 32 characters. Unlike the other cases, this exception
                // carries only the reason, not the field's ids.
                if (value.length() > 32) {
                    throw new InvalidCustomFieldValueException(InvalidCustomFieldValueException.Reason.MAX_LENGTH_EXCEEDED);
                }
                break;
            default: break;
        }
    }
}
