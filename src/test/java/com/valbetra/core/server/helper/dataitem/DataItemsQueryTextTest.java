/*
 * Checks the SQL text and result mapping behind data item listings. Simple statements are joined
 * by UNION with a single ordering and limit, plus a count query over them. Filter clauses are
 * ordered by position, bracketed by group and linked by their operators. Custom field columns are
 * joined, cast, selected, filtered and sorted, and rows and totals are read back under the column
 * aliases. The last tests cover the key fields each data item type always selects and how composed
 * transaction fields combine a loan and a savings field, whose equality ignores field order.
 */
package com.valbetra.core.server.helper.dataitem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.clients.shared.data.ClientRoleDataItem;
import com.valbetra.core.server.data.ComposedDataField;
import com.valbetra.core.server.data.GenericDataItem;
import com.valbetra.core.server.data.GenericDataItemTotals;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldWrapper;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.helper.DataPaginationInfo;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.ExpressionOperator;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.loans.shared.data.LoansDataField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;

class DataItemsQueryTextTest {

    /**
     * Fills only the select, from and order by parts; callers add a where clause and parameters
     * where needed.
     */
    private static SimpleQueryStatementBuilder statement(String select, String from, String orderBy) {
        SimpleQueryStatementBuilder statement = new SimpleQueryStatementBuilder();
        statement.appendSelect(select);
        statement.appendFrom(from);
        statement.appendOrderBy(orderBy);
        return statement;
    }

    @Test
    void unionJoinsItsStatementsOrdersAndLimitsThemOnceAndCountsAllRows() {
        SimpleQueryStatementBuilder loans = statement("l.id AS LOAN_TRANSACTION__ID", "`LOANTRANSACTION` l", "LOAN_TRANSACTION__ID ASC");
        loans.appendWhere("l.amount > :amountParam1");
        loans.addParameters(Collections.<String, Object>singletonMap("amountParam1", 10));
        // Its order by, ignored DESC, does not appear in the union text, because only the first
        // statement's ordering is kept.
        SimpleQueryStatementBuilder savings = statement("s.id AS LOAN_TRANSACTION__ID", "`SAVINGSTRANSACTION` s", "ignored DESC");
        UnionQueryStatementBuilder union = new UnionQueryStatementBuilder();
        union.addSimpleStatement(loans);
        union.addSimpleStatement(savings);
        // DataPaginationInfo(0, 25) becomes LIMIT 0, 25, written once after the last statement.
        union.setDataPaginationInfo(new DataPaginationInfo(0, 25));

        DataItemQuery<GenericDataItem> rows = new DataItemQuery<>();
        union.build(rows);
        // The where clause stays with the loan statement, UNION joins the two statements, and the
        // ordering and limit come once at the end, with the doubled spaces pinned as well.
        assertEquals("SELECT l.id AS LOAN_TRANSACTION__ID FROM `LOANTRANSACTION` l WHERE l.amount > :amountParam1  UNION "
                + "SELECT s.id AS LOAN_TRANSACTION__ID FROM `SAVINGSTRANSACTION` s  ORDER BY LOAN_TRANSACTION__ID ASC LIMIT 0, 25",
                rows.getQueryStatement().toString());

        DataItemQuery<GenericDataItem> count = new DataItemQuery<>();
        // buildCount wraps the union text, its limit included, in a subquery aliased unionAlias
        // and sums that subquery's rowsCount.
        union.buildCount(count);
        String text = count.getQueryStatement().toString();
        assertTrue(text.startsWith("SELECT  SUM(rowsCount)  FROM (SELECT l.id"), text);
        assertTrue(text.endsWith("LIMIT 0, 25) as unionAlias"), text);
    }

    @Test
    void filterClausesKeepTheirOrderAndGroupsAndFollowTheMandatoryOnes() {
        // Position decides the order and group number decides the bracketing; each linking
        // operator joins its clause to the one before, so the first clause's own operator does not
        // appear.
        FilterConstraintParameter state = constraint(0, 1, ExpressionOperator.AND);
        FilterConstraintParameter branch = constraint(1, 1, ExpressionOperator.OR);
        FilterConstraintParameter amount = constraint(2, 2, ExpressionOperator.AND);
        WhereClause amountClause = new WhereClause(amount, "amount > :amountParam");
        amountClause.setParameters(Collections.<String, Object>singletonMap("amountParam", 5));
        // A clause with parameters but no text adds only its parameters.
        SimpleClause parametersOnly = new SimpleClause();
        parametersOnly.setParameters(Collections.<String, Object>singletonMap("org", "o1"));
        FilterConstraintParameter mandatory = constraint(0, 1, ExpressionOperator.OR);
        // Without a position this clause is treated like the plain SimpleClause: it is ANDed ahead
        // of the positioned filters.
        mandatory.setPosition(null);
        List<SimpleClause> clauses = new ArrayList<>(Arrays.asList(amountClause, new WhereClause(branch, "branch = 'b'"),
                new SimpleClause("deleted = 0"), parametersOnly, new WhereClause(state, "state = 'ACTIVE'"),
                new WhereClause(mandatory, "due < :until")));
        // After sorting, the expected text shows the two unpositioned clauses first, in their list
        // order, then state, branch and amount by position.
        Collections.sort(clauses, new SimpleClause.PositionComparator());

        ExpressionClauseBuilder expression = new ExpressionClauseBuilder();
        expression.addClauses(clauses);
        // Every clause is bracketed; the unpositioned ones are ANDed together, then the positioned
        // filters are ANDed on as one block, where group 1 is state OR branch and amount's group 2
        // follows by AND.
        assertEquals("(deleted = 0) AND (due < :until) AND (((state = 'ACTIVE') OR (branch = 'b')) AND (amount > :amountParam))",
                expression.toStringValue());
        // The parameters of all clauses are merged into one map, including those of the clause
        // that has no text.
        assertEquals(5, expression.getParameters().get("amountParam"));
        assertEquals("o1", expression.getParameters().get("org"));
    }

    private static FilterConstraintParameter constraint(int position, int group, ExpressionOperator linking) {
        FilterConstraintParameter constraint = new FilterConstraintParameter();
        constraint.setPosition(position);
        constraint.setGroupNumber(group);
        constraint.setLinkingOperator(linking);
        return constraint;
    }

    @Test
    void customFieldColumnsAreJoinedCastSelectedFilteredAndSorted() {
        CustomDataField amount = customField("8a1", CustomFieldDataType.NUMBER);
        CustomDataField guarantor = customField("8a2", CustomFieldDataType.CLIENT_LINK);
        // This field is only filtered on, with a string value compared for equality; 8a1 and 8a2
        // are the selected columns.
        FilterConstraintParameter colour = new FilterConstraintParameter("8a3", null, DataItemType.CLIENT);
        colour.setFilterElement(FilterElement.EQUALS);
        colour.setValue("Red");
        colour.setConstraintType(com.valbetra.core.shared.data.DataFieldType.CUSTOM);
        colour.setCustomFieldDataType(CustomFieldDataType.STRING);
        CustomFieldQueryGenerator generator = new CustomFieldQueryGenerator(Arrays.asList(amount, guarantor),
                Collections.singletonList(colour), new DataItemGeneratorParams(new DateTime(2026, 1, 5, 0, 0), "UTC"),
                new SimpleQueryStatementBuilder());

        // A NUMBER value is cast to DECIMAL(50, 10). A CLIENT_LINK value becomes a subquery for
        // the linked client's names and id, and its parent key is selected as a second column
        // ending in _PARENT.
        assertEquals(" CAST( CFV8a1.value AS DECIMAL(50, 10)) AS CFV8a1,  (SELECT CONCAT_WS(' ', NULLIF(CLIENT_LINK.firstName, ''), "
                + "NULLIF(CLIENT_LINK.middleName, ''), NULLIF(CLIENT_LINK.lastName, ''), NULLIF(CLIENT_LINK.id, '')) "
                + "FROM `CLIENT` CLIENT_LINK WHERE CFV8a2.LINKEDENTITYKEYVALUE=CLIENT_LINK.encodedKey) AS CFV8a2,  CFV8a2.PARENTKEY AS CFV8a2"
                + "_PARENT", generator.getSelectStatement());
        // The table expression passed in is used in the parentKey match of every join.
        String join = generator.getJoinStatement("`Client`");
        for (String key : Arrays.asList("8a1", "8a2", "8a3")) {
            // Each custom field, the filter-only 8a3 included, gets its own LEFT JOIN on
            // CUSTOMFIELDVALUE by field key and parent key, so rows without a value for it are
            // kept.
            assertTrue(join.contains(" LEFT JOIN CUSTOMFIELDVALUE AS CFV" + key + "  ON CFV" + key + ".customFieldKey = '" + key
                    + "'  AND  CFV" + key + ".parentKey = `Client`.encodedKey "), join);
        }
        // String equality compares LOWER of both sides, so case is ignored.
        assertEquals(" LOWER(CFV8a3.value)  =  LOWER('Red') ", generator.getWhereStatement("`Client`").get(0).getStatement());
        // Sorting refers to the alias given in the select, CFV8a1, not to the value column.
        assertEquals(" CFV8a1 DESC ", generator.getOrderByStatement(amount, SortingOrder.DESCENDING));
    }

    @Test
    void rowsAndTotalsAreReadUnderTheColumnAliasesTheSelectGivesThem() {
        DataField notes = TransactionsDataField.NOTES.forType(DataItemType.LOAN_TRANSACTION);
        // The alias is the data item type and the field name joined by two underscores.
        String alias = DataFieldSqlAliasProviderFactory.getDataFieldSqlAliasProvider(notes).getFieldAlias(notes);
        assertEquals("LOAN_TRANSACTION__NOTES", alias);

        GenericDataItem row = new GenericDataItem();
        // The row is filled under the alias, as a result column would be, and getValue with the
        // bare field finds it there.
        row.put((Object) alias, "repaid early");
        assertEquals("repaid early", row.getValue(TransactionsDataField.NOTES));

        GenericDataItemTotals totals = new GenericDataItemTotals();
        // Totals are read the same way: the bare TRANSACTION_ID field finds the value stored under
        // its loan transaction alias.
        totals.put((Object) "LOAN_TRANSACTION__TRANSACTION_ID", 7L);
        assertEquals(7L, totals.getValue(TransactionsDataField.TRANSACTION_ID));
    }

    @Test
    void eachJoinedTypeSelectsItsKeyAndComposedTransactionsPairTheLoanAndSavingsColumns() {
        QueryDataProviderMandatoryFields mandatory = new QueryDataProviderMandatoryFields();
        // Loans need their encoded key and account holder type, in that order.
        assertEquals(Arrays.asList(LoansDataField.ENCODED_KEY, LoansDataField.ACCOUNT_HOLDER_TYPE),
                mandatory.getMandatoryFields(DataItemType.LOANS));

        // Composed transactions need three fields; the first one, the key, pairs the loan field
        // with the savings field in that order and is aliased under COMPOSED_TRANSACTIONS.
        List<DataField> composed = mandatory.getMandatoryFields(DataItemType.COMPOSED_TRANSACTIONS);
        assertEquals(3, composed.size());
        List<DataFieldWrapper> key = ((ComposedDataField) composed.get(0)).getDataFieldList();
        assertEquals(Arrays.asList(DataItemType.LOAN_TRANSACTION, DataItemType.SAVINGS_TRANSACTION),
                Arrays.asList(key.get(0).getDataItemType(), key.get(1).getDataItemType()));
        assertEquals("COMPOSED_TRANSACTIONS__ENCODED_KEY",
                DataFieldSqlAliasProviderFactory.getDataFieldSqlAliasProvider(composed.get(0)).getFieldAlias(composed.get(0)));

        // CURRENCY has no mandatory fields set up, so asking for them throws.
        assertThrows(IllegalStateException.class, () -> mandatory.getMandatoryFields(DataItemType.CURRENCY));
    }

    @Test
    void aComposedFieldKeepsTheFeaturesItIsBuiltWith() {
        List<ValbetraFeature> features = Collections.singletonList(ValbetraFeature.INTEREST_FROM_ARREARS);
        // The built field keeps the feature list it was given, and adding the component fields
        // does not change it.
        ComposedDataField amount = new ComposedDataField.Builder().withDataItemType(DataItemType.COMPOSED_TRANSACTIONS)
                .withFeatures(features).withDataField(TransactionsDataField.AMOUNT, DataItemType.LOAN_TRANSACTION)
                .withDataField(TransactionsDataField.AMOUNT, DataItemType.SAVINGS_TRANSACTION).build();
        assertEquals(features, amount.getDependentFeatures());
    }

    @Test
    void composedFieldsEqualInAnyOrderHashAlike() {
        ComposedDataField loanFirst = new ComposedDataField.Builder().withDataItemType(DataItemType.COMPOSED_TRANSACTIONS)
                .withDataField(TransactionsDataField.AMOUNT, DataItemType.LOAN_TRANSACTION)
                .withDataField(TransactionsDataField.AMOUNT, DataItemType.SAVINGS_TRANSACTION).build();
        ComposedDataField savingsFirst = new ComposedDataField.Builder().withDataItemType(DataItemType.COMPOSED_TRANSACTIONS)
                .withDataField(TransactionsDataField.AMOUNT, DataItemType.SAVINGS_TRANSACTION)
                .withDataField(TransactionsDataField.AMOUNT, DataItemType.LOAN_TRANSACTION).build();
        // Equality ignores the order of the component fields, and hashCode agrees with it, so a
        // HashSet holding one finds the other.
        assertEquals(loanFirst, savingsFirst);
        assertTrue(new HashSet<>(Collections.singletonList(loanFirst)).contains(savingsFirst));
    }

    private static CustomDataField customField(String key, CustomFieldDataType type) {
        CustomField customField = new CustomField();
        customField.setEncodedKey(key);
        customField.setDataType(type);
        return new CustomDataField(customField);
    }

    @Test
    void aClientRoleRowKeepsItsColumnsUnderTheClientRoleFields() {
        // Client role rows use bare column keys, with no data item type prefix, and getEncodedKey
        // reads the one stored under ENCODED_KEY.
        ClientRoleDataItem role = new ClientRoleDataItem();
        role.put((Object) "ENCODED_KEY", "8a1");
        role.put((Object) "USE_DEFAULT_ADDRESS", true);
        assertEquals("8a1", role.getEncodedKey());
    }
}
