package com.valbetra.core.shared.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class FilterElementChoicesTest {

    @Test
    void aKeyColumnOffersEqualityListsAndEmptinessInDeclarationOrder() {
        assertEquals(Arrays.asList(FilterElement.EQUALS, FilterElement.IN, FilterElement.EMPTY, FilterElement.NOT_EMPTY),
                FilterElement.getDisplayableFilterElements(DataType.KEY));
    }

    @Test
    void theValueCountOfAnElementDecidesWhichInputsItTakes() {
        assertTrue(FilterElement.IN.affectsFirstAndSecondValueOrValues());
        assertTrue(FilterElement.BETWEEN.affectsFirstAndSecondValueOrValues());
        assertTrue(FilterElement.LAST_DAYS.affectsOnlyFirstValue());
        assertEquals(FilterElementType.RELATIVE, FilterElement.LAST_DAYS.getType());
        assertTrue(FilterElement.TODAY.affectsNoValue());
        assertFalse(FilterElement.IN.affectsNoValue());
        assertTrue(FilterElement.IN.getAffectedValues().hasValues());
        assertFalse(FilterElement.getDisplayableFilterElements(DataType.STRING).contains(FilterElement.DIFFERENT_THAN));
    }
}
