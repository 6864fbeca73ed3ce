package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.inject.Guice;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.persistence.PersistenceModule;

import org.junit.jupiter.api.Test;

/**
 * The paging and assignment parameters of the API's list requests.
 */
class ApiListRetrievalTest {

    private final ApiListRetrievalHelper helper = Guice.createInjector(new PersistenceModule())
            .getInstance(ApiListRetrievalHelper.class);

    @Test
    void pagingFallsBackToTheDefaultsAndRefusesValuesOutOfRange() throws Exception {
        assertEquals(0, helper.getValidOffsetValue(null));
        assertEquals(50, helper.getValidLimitValue(0));
        assertEquals(1000, helper.getValidLimitValue(1000));
        assertEquals(ReturnCode.OUT_OF_BOUNDS_PAGINATION_LIMIT_VALUE,
                assertThrows(InvalidRequestParameterException.class, () -> helper.getValidLimitValue(1001)).getReturnCode());
        assertEquals(ReturnCode.OUT_OF_BOUNDS_PAGINATION_OFFSET_VALUE,
                assertThrows(InvalidRequestParameterException.class, () -> helper.getValidOffsetValue(-1)).getReturnCode());
    }
}
