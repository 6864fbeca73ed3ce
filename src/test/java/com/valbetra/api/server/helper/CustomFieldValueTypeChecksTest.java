/*
 * Checks how a custom field value sent to the API is validated against its field. First it checks
 * that a plain value goes to a plain type and a linked key goes to a link type. Then it checks
 * that a value is present when the field is required for the entity. Last it checks the format of
 * the data type. Format failures throw InvalidCustomFieldValueException with a reason, while a
 * wrong or missing parameter throws InvalidRequestParameterException with a return code and an
 * error source.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldLink;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException.Reason;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * Custom field values sent to the API checked against their field: value or linked key by type,
 * required values, then the data type's format.
 */
class CustomFieldValueTypeChecksTest {

    /**
     * The id and the temporary id are set to different values, so the tests can tell which one an
     * error reports. Format errors carry the id, and parameter errors are sourced from the
     * temporary id.
     */
    private static CustomField field(CustomFieldDataType type) {
        CustomField field = new CustomField();
        field.setId("cf_1");
        field.setTemporaryId("tmp_1");
        field.setDataType(type);
        return field;
    }

    private static void check(CustomField field, String value, String linkedKey) throws Exception {
        // Every check runs against entity product-1 with the final flag set to true. Only the
        // required-value test passes false.
        CustomFieldValuesValidator.validateInputValue("product-1", field, new APICustomFieldValue(value, linkedKey), true);
    }

    private static Reason reasonOf(CustomField field, String value, String linkedKey) {
        return assertThrows(InvalidCustomFieldValueException.class, () -> check(field, value, linkedKey)).getReason();
    }

    @Test
    void numberFieldTakesANumberAndRejectsText() {
        CustomField number = field(CustomFieldDataType.NUMBER);
        assertDoesNotThrow(() -> check(number, "12.5", null));

        // The exception is kept, not just its reason, so the field id it reports can be checked as
        // well.
        InvalidCustomFieldValueException e =
                assertThrows(InvalidCustomFieldValueException.class, () -> check(number, "twelve", null));
        assertEquals(Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, e.getReason());
        assertEquals("cf_1", e.getCustomFieldId());
    }

    @Test
    void eachDataTypeChecksItsOwnFormat() {
        CustomField text = field(CustomFieldDataType.STRING);
        // 2048 characters are accepted and 2049 are not, which makes 2048 the longest text value.
        assertDoesNotThrow(() -> check(text, "x".repeat(2048), null));
        assertEquals(Reason.MAX_LENGTH_EXCEEDED, reasonOf(text, "x".repeat(2049), null));

        CustomField checkbox = field(CustomFieldDataType.CHECKBOX);
        // Checkbox values are read without regard to case, but only as true or false, so yes is
        // refused.
        assertDoesNotThrow(() -> check(checkbox, "FALSE", null));
        assertEquals(Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, reasonOf(checkbox, "yes", null));

        CustomField selection = field(CustomFieldDataType.SELECTION);
        selection.setCustomFieldSelectionOptions(Arrays.asList(new CustomFieldSelection("Red"), new CustomFieldSelection("Blue")));
        assertDoesNotThrow(() -> check(selection, "Blue", null));
        // Selection values must match an option exactly, so blue does not match Blue.
        assertEquals(Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, reasonOf(selection, "blue", null));

        CustomField date = field(CustomFieldDataType.DATE);
        // The date must exist on the calendar. 2024 is a leap year and 2023 is not, so only the
        // first February 29 passes.
        assertDoesNotThrow(() -> check(date, "2024-02-29", null));
        assertEquals(Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, reasonOf(date, "2023-02-29", null));
    }

    @Test
    void checkboxTakesTheLowerCaseThatTheApiMaySend() {
        assertDoesNotThrow(() -> check(field(CustomFieldDataType.CHECKBOX), "true", null));
    }

    @Test
    void linkFieldsTakeAKeyOfAtMost32Characters() {
        CustomField userLink = field(CustomFieldDataType.USER_LINK);
        // The key is 32 characters long and passes. One extra character makes 33 and fails on
        // length.
        assertDoesNotThrow(() -> check(userLink, null, "8a8e878e71c7a4d70171ca4b2ad50ce1"));
        assertEquals(Reason.MAX_LENGTH_EXCEEDED, reasonOf(userLink, null, "8a8e878e71c7a4d70171ca4b2ad50ce1x"));
    }

    @Test
    void valueAndLinkedKeyMustMatchTheFieldTypeAndOneMustBeGiven() {
        // A client link field takes only a linked key, so a plain value is refused as a parameter
        // that is not allowed.
        InvalidRequestParameterException valueOnLink = assertThrows(InvalidRequestParameterException.class,
                () -> check(field(CustomFieldDataType.CLIENT_LINK), "Ann", null));
        assertEquals(ReturnCode.PARAMETER_NOT_ALLOWED, valueOnLink.getReturnCode());
        // The error source is the temporary id followed by the name of the rejected property.
        assertEquals("tmp_1.value", valueOnLink.getErrorSource());

        InvalidRequestParameterException keyOnText = assertThrows(InvalidRequestParameterException.class,
                () -> check(field(CustomFieldDataType.STRING), null, "abc"));
        assertEquals("tmp_1.linkedEntityKey", keyOnText.getErrorSource());

        InvalidRequestParameterException none = assertThrows(InvalidRequestParameterException.class,
                () -> check(field(CustomFieldDataType.STRING), " ", null));
        assertEquals(ReturnCode.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, none.getReturnCode());
    }

    @Test
    void aFieldRequiredForTheEntityNeedsAValue() {
        CustomField required = field(CustomFieldDataType.STRING);
        // The field is linked to product-1 only, so it is required for that entity and not for
        // others.
        required.setCustomFieldLinks(Collections.singletonList(
                new CustomFieldLink("product-1", CustomFieldLink.LinkType.PRODUCT, false, true)));

        InvalidRequestParameterException e = assertThrows(InvalidRequestParameterException.class,
                () -> CustomFieldValuesValidator.validateInputValue("product-1", required, new APICustomFieldValue("", null), false));
        assertEquals(ReturnCode.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, e.getReturnCode());
        assertEquals("tmp_1", e.getErrorSource());

        // The same empty value passes for product-2, which the field is not linked to.
        assertDoesNotThrow(() -> CustomFieldValuesValidator.validateInputValue("product-2", required, new APICustomFieldValue("", null), false));
    }
}
