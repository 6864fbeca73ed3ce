/*
 * Checks that SortingCriteria gives its one sorting order to each column and joins them with
 * commas in the given order.
 */
package com.valbetra.core.server.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valbetra.core.shared.data.SortingOrder;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SortingCriteriaTest {

    @Test
    void theOrderingNamesEachSortingColumnWithTheSortingOrder() {
        SortingCriteria criteria = new SortingCriteria(SortingOrder.DESCENDING, Arrays.asList("lastName", "id"));

        assertEquals("lastName DESC, id DESC", criteria.computeOrdering());
    }
}
