/*
 * Checks which filter elements are offered for a data type and how many input values each element
 * takes. It also checks how CustomFieldDataItemWrapper picks a parent selection key by group
 * index. In the last case, a client data item holds two grouped values for one parent custom
 * field, and the wrapper is asked for group one.
 */
package com.valbetra.core.shared.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.clients.shared.data.ClientDataItem;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class FilterElementChoicesTest {

    @Test
    void aKeyColumnOffersEqualityListsAndEmptinessInDeclarationOrder() {
        // The comparison is on a List, so the elements must come back in exactly this order, not
        // just as this set.
        assertEquals(Arrays.asList(FilterElement.EQUALS, FilterElement.IN, FilterElement.EMPTY, FilterElement.NOT_EMPTY),
                FilterElement.getDisplayableFilterElements(DataType.KEY));
    }

    @Test
    void theValueCountOfAnElementDecidesWhichInputsItTakes() {
        // IN and BETWEEN take two values or a list, LAST_DAYS only a first value and TODAY none;
        // these counts decide which value inputs an element uses.
        assertTrue(FilterElement.IN.affectsFirstAndSecondValueOrValues());
        assertTrue(FilterElement.BETWEEN.affectsFirstAndSecondValueOrValues());
        assertTrue(FilterElement.LAST_DAYS.affectsOnlyFirstValue());
        assertEquals(FilterElementType.RELATIVE, FilterElement.LAST_DAYS.getType());
        assertTrue(FilterElement.TODAY.affectsNoValue());
        assertFalse(FilterElement.IN.affectsNoValue());
        assertTrue(FilterElement.IN.getAffectedValues().hasValues());
        // A STRING column is not offered DIFFERENT_THAN, even though other elements are shared
        // across types.
        assertFalse(FilterElement.getDisplayableFilterElements(DataType.STRING).contains(FilterElement.DIFFERENT_THAN));
    }

    @Test
    void aGroupedParentFieldGivesTheSelectionKeyOfTheAskedGroup() {
        CustomField parent = new CustomField();
        parent.setEncodedKey("parent");
        DataItem item = new ClientDataItem();
        // The values are stored as one list for the parent field, with group indexes 0 and 1;
        // asking for group 1 must return the second entry's key.
        item.put(new CustomDataField(parent), Arrays.asList(groupValue(0, "first"), groupValue(1, "second")));
        assertEquals("second", new CustomFieldDataItemWrapper(item).getParentSelectionKey(parent, 1));
    }

    private static CustomFieldValue groupValue(int groupIndex, String selectionKey) {
        // An anonymous subclass overrides getSelectionKey so the test can set the key directly.
        CustomFieldValue value = new CustomFieldValue() {
            @Override
            public String getSelectionKey() {
                return selectionKey;
            }
        };
        value.setCustomFieldSetGroupIndex(groupIndex);
        return value;
    }
}
