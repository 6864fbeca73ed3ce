/*
 * Checks one custom field value, given as a string, against the field's data type and throws
 * InvalidCustomFieldValueException with a reason when it does not fit; returning normally means
 * the value passed. Data types without a case in the switch pass unchecked, since there is no
 * default branch.
 */
package com.valbetra.api.server.helper.json;

import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;

import java.text.SimpleDateFormat;

/**
 * Used to validate custom field values against their data type.
 */
public class CustomFieldDataTypeValidator {

    private CustomFieldDataTypeValidator() {
        //This is utility class
    };

    public static void validate(CustomField customField, String value) throws InvalidCustomFieldValueException {
        switch (customField.getDataType()) {
            case STRING:
                // The limit is inclusive: 2048 characters pass, 2049 fail with
                // MAX_LENGHT_EXCEEDED, the only reason here that omits the field id.
                if (value.length() > 2048) {
                    throw new InvalidCustomFieldValueException(
					    InvalidCustomFieldValueException.Reason.MAX_LENGHT_EXCEEDED);
                }
                break;
            case NUMBER:
                try {
                    // Any string Double.valueOf accepts passes, including forms such as "1e3" and
                    // "NaN"; the parsed number is discarded.
                    Double.valueOf(value);
                } catch (NumberFormatException e) {
                    throw new InvalidCustomFieldValueException(
							InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, customField.getId());
                }
                break;
            case CHECKBOX:

                // Comparison is case-sensitive, so "true" or "False" is rejected.
                if (!value.equals("TRUE") && !value.equals("FALSE")) {
                    throw new InvalidCustomFieldValueException(
							InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, customField.getId());
                }

                break;
            case SELECTION:

                boolean validSelection = false;
                // The value must exactly match one option's value; an empty option list rejects
                // every value.
                for (CustomFieldSelection selection : customField.getCustomFieldSelectionOptions()) {
                    if (selection.getValue().equals(value)) {
                        validSelection = true;
                        break;
                    }
                }

                if (!validSelection) {
                    throw new InvalidCustomFieldValueException(
							InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, customField.getId());
                }
                break;

            case DATE:
                try {
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                    // Non-lenient parsing rejects out-of-range parts such as month 13 instead of
                    // rolling them over.
                    dateFormatter.setLenient(false);
                    dateFormatter.parse(value);
                } catch (Exception e) {
                    throw new InvalidCustomFieldValueException(
							InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, customField.getId());
                }
                break;
        }

    }
}
