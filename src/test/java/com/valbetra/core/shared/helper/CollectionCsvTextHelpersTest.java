/*
 * Checks the exact output of the text and collection helpers. CSVUtils builds, splits and prunes
 * comma-separated values. CollectionUtils batches, joins and compares collections as sets.
 * ValidationUtils checks lengths, nulls and booleans and throws MessageException. The cases
 * include empty, null and whitespace input and copy semantics for batches.
 */
package com.valbetra.core.shared.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.exception.MessageException;
import com.valbetra.core.shared.helpers.ValidationUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class CollectionCsvTextHelpersTest {

    @Test
    void csvValuesAreSplitFilteredAndJoinedBackWithoutSpaces() {
        // Enum tokens are written by their names with a bare comma and no space.
        String csv = CSVUtils.getCSVFromTokens(SortingOrder.ASCENDING, SortingOrder.DESCENDING);
        assertEquals("ASCENDING,DESCENDING", csv);

        // Every occurrence of b is removed, and no empty slot is left where it stood.
        assertEquals("a,c", CSVUtils.removeValueFromCSV("a,b,c,b", "b"));
        // Joining without spaces and splitting again gives back the original list.
        assertEquals(Arrays.asList("a", "b"), CSVUtils.getTokensFromCSV(CSVUtils.toCSVNoSpaces(Arrays.asList("a", "b"))));
    }

    @Test
    void csvEdgeCasesKeepTheirDocumentedShape() {
        // No tokens give an empty string, and null CSV gives an empty list, not null.
        assertEquals("", CSVUtils.getCSVFromTokens());
        assertTrue(CSVUtils.getTokensFromCSV(null).isEmpty());
        // Splitting neither trims nor drops a leading empty token: the leading comma yields an
        // empty token and the space before b stays, while the trailing comma adds nothing.
        assertEquals(Arrays.asList("", "a", " b"), CSVUtils.getTokensFromCSV(",a, b,"));
        // Removing an empty value changes nothing, and removing the only value present leaves an
        // empty string.
        assertEquals("a,b", CSVUtils.removeValueFromCSV("a,b", ""));
        assertEquals("", CSVUtils.removeValueFromCSV("x,x", "x"));
    }

    @Test
    void quotedCsvQuotesEachElementAndEachEnumByItsName() {
        // Each element is wrapped in single quotes, spaces kept, with no space after the comma.
        assertEquals("'a','b c'", CSVUtils.toCsvEnquote(Arrays.asList("a", "b c")));
        assertEquals("'ASCENDING','DESCENDING'",
                CSVUtils.toCsvEnquoteEnum(Arrays.asList(SortingOrder.ASCENDING, SortingOrder.DESCENDING)));
    }

    @Test
    void batchesAreCopiesOfAtMostTheBatchSize() {
        List<Integer> source = Arrays.asList(1, 2, 3, 4, 5);
        List<List<Integer>> batches = CollectionUtils.splitCollectionInBatches(source, 2);

        assertEquals(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(3, 4), Collections.singletonList(5)), batches);
        // Writing to a batch leaves the source untouched, so batches are copies, not views.
        batches.get(0).set(0, 9);
        assertEquals(Integer.valueOf(1), source.get(0));
        assertTrue(CollectionUtils.splitCollectionInBatches(null, 2).isEmpty());
        // toCSV with BY_STRING puts a space after each comma, unlike the CSVUtils output above.
        assertEquals("a, b", CollectionUtils.toCSV(Arrays.asList("a", "b"), CollectionUtils.Collectible.BY_STRING));
        // isEqualSet ignores order and duplicates, but null is not equal to an empty list.
        assertTrue(CollectionUtils.isEqualSet(Arrays.asList("a", "a", "b"), Arrays.asList("b", "a", "b")));
        assertFalse(CollectionUtils.isEqualSet(null, Collections.emptyList()));
    }

    @Test
    void validationChecksLengthsAndReportsTheFieldInItsMessage() {
        // Length bounds are inclusive: five characters pass a maximum of five, six fail.
        assertTrue(ValidationUtils.stringLenghtInConstraints("abcde", 2, 5));
        assertFalse(ValidationUtils.stringLenghtInConstraints("abcdef", 2, 5));
        // A string of spaces fails even with a minimum of zero.
        assertFalse(ValidationUtils.stringLenghtInConstraints("   ", 0, 5));
        // A single space counts as present, but an empty string does not.
        assertTrue(ValidationUtils.validateNonNullArgs("a", " "));
        assertFalse(ValidationUtils.validateNonNullArgs("a", ""));

        MessageException exception = assertThrows(MessageException.class,
                () -> ValidationUtils.validateIsNotNull("loanAmount", null));
        // The message names the field exactly as it was passed.
        assertEquals("The field loanAmount should not be null", exception.getMessage());
        assertThrows(MessageException.class, () -> ValidationUtils.validateIsFalse("closed", true));
        assertThrows(MessageException.class, () -> ValidationUtils.validateIsNull("id", "x"));
    }
}
