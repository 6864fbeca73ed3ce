/*
 * Exercises BeanUtils' reflection helpers and CollectionUtils' batching on a small nested bean.
 * Loan holds a Fee, a list of Guarantors, an enum, a string and three list fields: one with a
 * wildcard, one of strings and one raw. Each bean class has its own encodedKey field. The tests
 * set that field across the whole tree, with and without a skipped class. They also read and write
 * fields by name, classify fields as complex or plain, and split lists into batches.
 */
package com.valbetra.core.shared.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class BeanTreeAndBatchesTest {

    /**
     * A plain enum field, used to show that enums are not treated as beans.
     */
    enum State { ACTIVE }

    static class Fee {
        String encodedKey = "fee";
    }

    static class Guarantor {
        String encodedKey = "guarantor";
    }

    static class Loan {
        String encodedKey = "loan";
        String name = "Car loan";
        State state = State.ACTIVE;
        Fee fee = new Fee();
        /**
         * A mutable list of two distinct instances, so the test can see that elements inside a
         * collection are reached too.
         */
        List<Guarantor> guarantors = new ArrayList<>(Arrays.asList(new Guarantor(), new Guarantor()));
        /**
         * The wildcard bound still counts as a collection of Fee beans.
         */
        List<? extends Fee> otherFees;
        List<String> notes;
        /**
         * A raw list has no element type to inspect and is not counted as a collection of complex
         * types.
         */
        @SuppressWarnings("rawtypes")
        List raw;
    }

    @Test
    void setsAFieldThroughTheBeanTreeAndSplitsBatches() {
        Loan loan = new Loan();
        // One call with null reaches the root, the single Fee and each element inside the
        // guarantors list.
        BeanUtils.setFieldByNameRecursive(loan, "encodedKey", null);
        assertNull(loan.encodedKey);
        assertNull(loan.fee.encodedKey);
        assertNull(loan.guarantors.get(1).encodedKey);

        // Five elements in batches of two give two full batches and a last one holding the single
        // remaining element.
        List<List<Integer>> batches = CollectionUtils.splitCollectionInBatches(Arrays.asList(1, 2, 3, 4, 5), 2);
        assertEquals(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(3, 4), Arrays.asList(5)), batches);
    }

    @Test
    void skippedClassesAreNeitherSetNorWalked() {
        Loan loan = new Loan();
        // Guarantor is skipped, so its key keeps its initial value while Fee is still set to x.
        BeanUtils.setFieldByNameRecursive(loan, "encodedKey", "x", Collections.<Class<?>>singletonList(Guarantor.class));
        assertEquals("x", loan.fee.encodedKey);
        assertEquals("guarantor", loan.guarantors.get(0).encodedKey);
    }

    @Test
    void fieldNamesMatchIgnoringCaseAndUnknownNamesAreIgnored() {
        Loan loan = new Loan();
        // Field lookup ignores case, so NAME writes the name field and Name reads it back.
        BeanUtils.setValueByFieldName(loan, "NAME", "Home loan");
        assertEquals("Home loan", BeanUtils.getValueByFieldName(loan, "Name"));
        // An unknown name is neither set nor found, and reading it returns null instead of
        // throwing.
        BeanUtils.setValueByFieldName(loan, "missing", "x");
        assertNull(BeanUtils.getValueByFieldName(loan, "missing"));
    }

    @Test
    void onlyDomainBeansAndTheirCollectionsAreComplex() throws Exception {
        // Only the nested bean type counts as complex; the enum and String fields do not.
        assertTrue(BeanUtils.isComplexType(Loan.class.getDeclaredField("fee")));
        assertFalse(BeanUtils.isComplexType(Loan.class.getDeclaredField("state")));
        assertFalse(BeanUtils.isComplexType(Loan.class.getDeclaredField("name")));
        assertTrue(BeanUtils.isCollectionOfComplexTypes(Loan.class.getDeclaredField("guarantors")));
        assertTrue(BeanUtils.isCollectionOfComplexTypes(Loan.class.getDeclaredField("otherFees")));
        assertFalse(BeanUtils.isCollectionOfComplexTypes(Loan.class.getDeclaredField("notes")));
        assertFalse(BeanUtils.isCollectionOfComplexTypes(Loan.class.getDeclaredField("raw")));
    }

    @Test
    void batchesOfAnEmptyListAreNoneAndBatchesAreCopies() {
        // An empty source gives no batches at all, not one empty batch.
        assertTrue(CollectionUtils.splitCollectionInBatches(Collections.<Integer>emptyList(), 3).isEmpty());
        List<Integer> source = new ArrayList<>(Arrays.asList(1, 2, 3));
        List<List<Integer>> batches = CollectionUtils.splitCollectionInBatches(source, 5);
        // Changing the source after splitting leaves the batch unchanged, so each batch holds its
        // own copy of the elements rather than a view of the source.
        source.set(0, 9);
        assertEquals(Arrays.asList(Arrays.asList(1, 2, 3)), batches);
    }
}
