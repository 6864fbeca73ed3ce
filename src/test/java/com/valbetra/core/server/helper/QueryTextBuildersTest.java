/*
 * Pins the exact text that the SqlQuery builder and the QueryCreator helpers produce for SQL and
 * JDOQL filters. The assertions cover quoting and backslash escaping of literals, and the brackets
 * added when filters are joined or wrapped. They also cover how missing filters are skipped and
 * how an assignments filter adds its parameter declaration and value in step with its condition.
 * The last test checks that time zone offsets are given in whole hours.
 */
package com.valbetra.core.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.core.server.helper.QueryCreator.Operator;
import com.valbetra.core.shared.model.AssignmentsFilter;
import com.valbetra.core.shared.model.SelectionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class QueryTextBuildersTest {

    enum State { ACTIVE, CLOSED }

    @Test
    void buildsSqlAndJdoqlText() {
        String sql = SqlQuery.newBuilder()
                .selectFields("ENCODEDKEY", "ID")
                .fromTable("LOANACCOUNT")
                .whereEquals("ACCOUNTHOLDERKEY", "O'Brien")
                .andWhereIn("ACCOUNTSTATE", "ACTIVE", "IN_ARREARS")
                .build().toString();
        // Table names are backquoted, string values are single-quoted with any quote escaped by a
        // backslash, and the IN list quotes each value; two spaces come before WHERE.
        assertEquals("SELECT ENCODEDKEY, ID FROM `LOANACCOUNT`  WHERE ACCOUNTHOLDERKEY='O\\'Brien'"
                + " AND ACCOUNTSTATE IN ('ACTIVE', 'IN_ARREARS')", sql);

        // mergeFilters joins its parts with || inside brackets; joinFilters joins with && and
        // brackets the whole.
        assertEquals("(accountState == 'ACTIVE' && ((branchKey == 'b1' || branchKey == 'b2')))",
                QueryCreator.joinFilters("accountState == 'ACTIVE'",
                        QueryCreator.mergeFilters("branchKey == 'b1'", "branchKey == 'b2'")));
    }

    @Test
    void existsSubqueryAndPrependWrapWhatWasBuilt() {
        // whereEqualsNoQuoting compares two columns, so neither side is quoted, and
        // selectExistsCurrent wraps everything built so far in SELECT EXISTS (...).
        String sql = SqlQuery.newBuilder().select1().fromTableAlias("CLIENT", "c")
                .whereEqualsNoQuoting("c.ENCODEDKEY", "l.ACCOUNTHOLDERKEY")
                .selectExistsCurrent().build().toString();
        assertEquals("SELECT EXISTS (SELECT 1 FROM `CLIENT` c WHERE c.ENCODEDKEY=l.ACCOUNTHOLDERKEY)", sql);

        // insideBrackets and prependStatement also act on what has been built so far, so calling
        // them in this order gives NOT (a=1).
        String wrapped = SqlQuery.newBuilder().equals("a", "1").insideBrackets().prependStatement("NOT ")
                .build().toString();
        assertEquals("NOT (a=1)", wrapped);
    }

    @Test
    void sqlBuilderRefusesMissingFieldsAndInValues() {
        assertThrows(RuntimeException.class, () -> SqlQuery.newBuilder().selectFields());
        assertThrows(RuntimeException.class, () -> SqlQuery.newBuilder().andWhereIn("ID", (String[]) null));
        // A null values array throws, but an empty one gives an empty IN list; a clause built on
        // its own keeps its leading space.
        assertEquals(" AND ID IN ()", SqlQuery.newBuilder().andWhereIn("ID").build().toString());
    }

    @Test
    void concatenationSkipsMissingFiltersAndWrapsCompoundOnes() {
        // Null and empty filters are dropped; when none is left, the two-string form returns null
        // while the list form returns an empty string.
        assertEquals("a == 1", QueryCreator.concatenateFilters(Operator.AND, null, "a == 1"));
        assertEquals("a == 1", QueryCreator.concatenateFilters(Operator.OR, "a == 1", ""));
        assertNull(QueryCreator.concatenateFilters(Operator.AND, "", null));
        assertEquals("", QueryCreator.concatenateFilters(Operator.AND, Collections.<String>emptyList()));
        assertEquals("", QueryCreator.concatenateFilters(Operator.AND, (List<String>) null));
        // A filter containing || is bracketed before joining; with three filters the first two are
        // joined first, and that result is bracketed again.
        assertEquals("((a == 1 || b == 2) && c == 3)",
                QueryCreator.joinFilters("a == 1 || b == 2", "c == 3"));
        assertEquals("(((a == 1 && b == 2)) && c == 3)", QueryCreator.joinFilters("a == 1", "b == 2", "c == 3"));
        // Each value is put after == as written, and a null value becomes the text null.
        assertEquals("(type=='' || type==null)",
                QueryCreator.createMergeJoinFilter("type", Arrays.asList("''", null)));
    }

    @Test
    void assignmentsFilterAddsParametersInStepWithTheFilter() {
        AssignmentsFilter filter = new AssignmentsFilter();
        filter.setBranchSelectionType(SelectionType.BY_KEY);
        filter.setBranchKey("8a1");
        filter.setUserSelectionType(SelectionType.UNASSIGNED);
        StringBuffer declarations = new StringBuffer("String stateParam");
        List<Object> parameters = new ArrayList<>(Arrays.asList("ACTIVE"));

        // BY_KEY adds a branch condition on a parameter and appends its declaration and its value,
        // 8a1; UNASSIGNED adds an empty-or-null check that needs no parameter.
        String result = QueryCreator.getAssignmentsFilters("state == stateParam", filter, declarations, parameters);

        assertEquals("(((state == stateParam && assignedBranchKey == branchKeyParam))"
                + " && ((assignedUserKey=='' || assignedUserKey==null)))", result);
        assertEquals("String stateParam, String branchKeyParam", declarations.toString());
        assertEquals(Arrays.asList("ACTIVE", "8a1"), parameters);

        // Without a filter the very same string object comes back.
        assertSame("x == 1", QueryCreator.getAssignmentsFilters("x == 1", null, declarations, parameters));
    }

    @Test
    void literalsAreEscapedAndQuoted() {
        // Every element, numbers included, is single-quoted, and embedded quotes are escaped.
        assertEquals("('it\\'s', '1')", QueryCreator.getSQLArray("it's", 1));
        // Backslashes are doubled, null gives the unquoted word null, and an enum gives its quoted
        // name.
        assertEquals("'a\\\\b'", QueryCreator.enquoteOrNull("a\\b"));
        assertEquals("null", QueryCreator.enquoteOrNull((String) null));
        assertEquals("'CLOSED'", QueryCreator.enquoteOrNull(State.CLOSED));
        assertEquals("String a, String b", QueryCreator.getStringParametersDeclaration("a", "b"));
    }

    @Test
    void typeExclusionAndCollectionFilters() {
        // Each excluded value becomes a != condition, joined with && inside brackets; a null list
        // gives an empty filter.
        assertEquals("(state != 'ACTIVE' && state != 'CLOSED')",
                QueryCreator.getExcludeTypesFilter("state", Arrays.asList(State.ACTIVE, State.CLOSED)));
        assertEquals("", QueryCreator.getExcludeTypesFilter("state", null));
        // There is one contains check per field, joined with || and without outer brackets; a null
        // list gives an empty filter.
        assertEquals("keys.contains(branchKey) || keys.contains(centreKey)",
                QueryCreator.getWithORFieldFilter("keys", Arrays.asList("branchKey", "centreKey")));
        assertEquals("", QueryCreator.getWithORFieldFilter("keys", null));
    }

    @Test
    void timezoneOffsetsAreWholeHoursForMySql() {
        // The format is a sign, the hours, then :00; Etc/GMT+3 is three hours behind UTC, and the
        // half hour of Kolkata's +5:30 is dropped, giving +5:00.
        assertEquals("+0:00", QueryCreator.getTimezoneOffsetInHours("UTC"));
        assertEquals("-3:00", QueryCreator.getTimezoneOffsetInHours("Etc/GMT+3"));
        assertEquals("+5:00", QueryCreator.getTimezoneOffsetInHours("Asia/Kolkata"));
    }
}
