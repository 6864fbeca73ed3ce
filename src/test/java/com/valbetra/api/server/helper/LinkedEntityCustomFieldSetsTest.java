/*
 * Checks that a custom field value is accepted only when its field is linked to the entity being
 * validated. The helper returns a response with a return code instead of throwing. For a refused
 * value, it reports the field's id as the error source.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldLink;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Custom field values linked to an entity: a field of a linkable type must be linked to it.
 */
class LinkedEntityCustomFieldSetsTest {

    @Test
    void aValueOfAFieldNotLinkedToTheEntityIsRefused() {
        CustomField field = new CustomField();
        field.setId("role_only");
        field.setType(CustomFieldType.GROUP_INFO);
        // The field is linked only to the client role ROLE1.
        field.setCustomFieldLinks(Collections.singletonList(
                new CustomFieldLink("ROLE1", CustomFieldLink.LinkType.CLIENT_ROLE, false, false)));
        CustomFieldValue value = new CustomFieldValue();
        value.setCustomField(field);
        List<CustomFieldValue> values = Collections.singletonList(value);

        // The same values are checked for two entities. Only the linked one succeeds, and ROLE2
        // fails naming role_only.
        ApiHandlerResponseImpl linked = APICustomFieldHelper.validateLinkedEntityCustomFieldSets(values, "ROLE1");
        ApiHandlerResponseImpl other = APICustomFieldHelper.validateLinkedEntityCustomFieldSets(values, "ROLE2");

        assertEquals(ReturnCode.SUCCESS, linked.getReturnCode());
        assertEquals(ReturnCode.INVALID_CUSTOM_FIELD_ID, other.getReturnCode());
        assertEquals("role_only", other.getErrorSource());
    }
}
