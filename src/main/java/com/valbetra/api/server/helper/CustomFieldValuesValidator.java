package com.valbetra.api.server.helper;

import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.helper.json.CustomFieldDataTypeValidator;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;

/**
 * A helper class to validate custom field values.
 *
 */
public class CustomFieldValuesValidator {

    // hide the constructor for helper classes
    private CustomFieldValuesValidator() {
    }

    /**
     * Lightly validate the custom value input given a custom field: the required value and the data
     * type, without checking the input against the custom field data type first.
     *
     * @param entityUsageKey the entity usage of the custom field
     * @param customField
     * @param valueObject
     *
     * @throws InvalidRequestParameterException
     * @throws InvalidCustomFieldValueException
     */
    public static void validateInputValue(String entityUsageKey, CustomField customField, APICustomFieldValue valueObject)
            throws InvalidRequestParameterException, InvalidCustomFieldValueException {
        validateInputValue(entityUsageKey, customField, valueObject, false);
    }

    /**
     * Lightly validate the custom value input given a custom field.
     *
     * @param entityUsageKey
     * @param customField
     * @param valueObject can hold the direct value or the linked entity key
     * @param isCustomFieldBasedOnType should the custom field input value be correctly based on
     *            custom field data type (e.g: linked custom field can have entity key, numeric
     *            custom field can have value only)
     *
     * @throws InvalidRequestParameterException
     * @throws InvalidCustomFieldValueException
     *
     */
    public static void validateInputValue(String entityUsageKey, CustomField customField,
            APICustomFieldValue valueObject, boolean isCustomFieldBasedOnType)
            throws InvalidRequestParameterException, InvalidCustomFieldValueException {

        // Without type-based checking, the raw value is what gets validated.
        String valueToValidate = valueObject.getValue();

        // The type check must run first: it rejects a value and linked key that do not match the
        // field type before a value is picked by data type.
        if (isCustomFieldBasedOnType) {
            validateCustomValueBasedOnType(customField, valueObject);
            // Once the type is known, the value to validate is the one the data type selects from
            // the input, which may be the linked entity key rather than the plain value.
            valueToValidate = valueObject.getValue(customField.getDataType());
        }

        // The required check runs before the data type check, so a missing required value is
        // reported as such rather than as a format error.
        validateRequiredValue(entityUsageKey, customField, valueToValidate, customField.getTemporaryId());

        CustomFieldDataTypeValidator.validate(customField, valueToValidate);
    }

    /**
     * This method checks the custom field value given the data type of the custom field.
     * - linked fields must have only entity value
     * - other fields must have only plain value
     * - custom field without value or linked entity value is invalid
     *
     *
     * @param customField
     * @param valueObject
     *
     * @throws InvalidRequestParameterException
     */
    public static void validateCustomValueBasedOnType(CustomField customField, APICustomFieldValue valueObject)
            throws InvalidRequestParameterException {

        // A linked field accepts only linkedEntityKey, and any other field accepts only value.
        // Supplying the wrong one is rejected, and the error names the offending sub-parameter,
        // for example "<id>.value".
        boolean isLinkedCustomField = customField.getDataType().isLinkedEntityTypeCustomField();
        String value = valueObject.getValue();
        String linkedEntityKeyValue = valueObject.getLinkedEntityKeyValue();

        if (value != null && isLinkedCustomField) {
            throw new InvalidRequestParameterException(ReturnCode.PARAMETER_NOT_ALLOWED,
                    customField.getTemporaryId() + ".value");
        }

        if (linkedEntityKeyValue != null && !isLinkedCustomField) {
            throw new InvalidRequestParameterException(ReturnCode.PARAMETER_NOT_ALLOWED,
                    customField.getTemporaryId() + ".linkedEntityKey");
        }

        // At least one of the two must be non-blank. Whitespace alone in both counts as no value.
        if (StringUtils.isBlank(value) && StringUtils.isBlank(linkedEntityKeyValue)) {
            throw new InvalidRequestParameterException(ReturnCode.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE,
                    customField.getTemporaryId());
        }
    }

    /**
     *
     * Checks if the value is not empty - for required fields
     *
     * @param entityUsageKey
     * @param customField
     * @param valueToValidate
     * @param customFieldId
     * @throws InvalidRequestParameterException
     */
    private static void validateRequiredValue(String entityUsageKey, CustomField customField,
            String valueToValidate, String customFieldId) throws InvalidRequestParameterException {

        // Uses isEmpty rather than isBlank, so a whitespace-only value satisfies a required field
        // here. Whether the field is required depends on the entity usage key.
        if (customField.isRequired(entityUsageKey) && StringUtils.isEmpty(valueToValidate)) {
            throw new InvalidRequestParameterException(ReturnCode.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE,
                    customFieldId);
        }
    }
}
