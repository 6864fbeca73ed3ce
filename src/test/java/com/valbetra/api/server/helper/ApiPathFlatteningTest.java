/*
 * Checks how the path transformer rewrites a list of path segments in place and moves the ids it
 * removes into the request parameter map. The helper splits a slash path into a mutable list,
 * because the transformer removes and replaces entries. The test reads the remaining segments and
 * the parameters the transformer wrote. Unknown settings segments are kept as they are, and
 * funding is refused outside savings.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.api.server.exception.InvalidApiOperationException;
import com.valbetra.api.server.model.RestEntityName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Nested API paths flattened by {@link APIPathTransformer}, their ids moved into parameters.
 */
class ApiPathFlatteningTest {

    /**
     * JUnit makes a new instance for each test method, so this map starts empty in every test. The
     * empty-map check at the end relies on that.
     */
    private final Map<String, String[]> params = new HashMap<>();

    private List<String> transform(String path) throws InvalidApiOperationException {
        // Arrays.asList alone gives a fixed-size list, so it is copied into an ArrayList that the
        // transformer can shrink.
        List<String> segments = new ArrayList<>(Arrays.asList(path.split("/")));
        APIPathTransformer.transform(segments, params);
        return segments;
    }

    @Test
    void clientLoansPathLosesItsOwnerAndKeepsTheClientIdAsParameter() throws Exception {
        assertEquals(List.of("loans"), transform("clients/c1/loans"));
        // Each parameter is stored as a one-element array, as in a servlet parameter map.
        assertArrayEquals(new String[] { "c1" }, params.get("clientID"));
    }

    @Test
    void loanTemplatePathBecomesOneRenamedSegment() throws Exception {
        // Four segments collapse into one renamed segment. Both ids survive only as parameters.
        assertEquals(List.of("populateLoanTemplate"), transform("loans/L1/templates/T1"));
        assertArrayEquals(new String[] { "L1" }, params.get("loanAccountID"));
        assertArrayEquals(new String[] { "T1" }, params.get("templateId"));
    }

    @Test
    void searchCallsNameTheirEntityType() throws Exception {
        assertEquals(List.of("search"), transform("loans/transactions/search"));
        assertArrayEquals(new String[] { RestEntityName.LOAN_TRANSACTIONS.toString() }, params.get("entityType"));

        // The second call reuses the same map, so entityType is overwritten with the clients
        // value.
        assertEquals(List.of("search"), transform("clients/search"));
        assertArrayEquals(new String[] { RestEntityName.CLIENTS.toString() }, params.get("entityType"));
    }

    @Test
    void settingsPathsDropTheSettingsPrefixOnlyForKnownOperations() throws Exception {
        assertEquals(List.of("organization"), transform("settings/organization"));
        // An unrecognised settings operation keeps its settings prefix.
        assertEquals(List.of("settings", "other"), transform("settings/other"));
        assertEquals(List.of("branding"), transform("settings/branding/logo"));
        assertArrayEquals(new String[] { "logo" }, params.get("brandingType"));
    }

    @Test
    void fundingIsOnlyUnderSavingsAndNamesTheFundedLoan() throws Exception {
        // Unlike the loans case, the loan id stays in the path after funding and is also copied
        // into loanAccountID.
        assertEquals(List.of("funding", "L9"), transform("savings/s1/funding/L9"));
        assertArrayEquals(new String[] { "s1" }, params.get("savingsAccountID"));
        assertArrayEquals(new String[] { "L9" }, params.get("loanAccountID"));

        assertThrows(InvalidApiOperationException.class, () -> transform("loans/l1/funding"));
        // the savings resource is matched ignoring case, as every other segment is
        assertEquals(List.of("funding"), transform("SAVINGS/S1/funding"));
        assertArrayEquals(new String[] { "S1" }, params.get("savingsAccountID"));
    }

    @Test
    void shortPathsAreLeftAlone() throws Exception {
        assertEquals(List.of("loans"), transform("loans"));
        // A single segment has no id to move, so no parameter is written.
        assertEquals(0, params.size());
    }
}
