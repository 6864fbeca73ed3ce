/*
 * Builds loan-view SQL from one QueryGenerator subclass and checks the resulting text. All three
 * tests share the statement builder field. What each built query contains therefore depends on
 * which from, join, select, where and order-by parts were appended to it before build or
 * buildCount. The first test builds a page query and its count, the second builds totals for a
 * root and a joined generator, and the third checks the named parameters of two date ranges on one
 * field.
 */
package com.valbetra.core.server.helper.dataitem;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.core.server.data.GenericDataItem;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.helper.DataPaginationInfo;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.ExpressionOperator;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.loans.shared.data.LoansDataField;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;

/**
 * The SQL of a loan view, put together from the parts that {@link QueryGenerator} gives for the
 * view's type, as the data-item generators do.
 */
class LoanViewQueryTest {

    /** The loan columns, as a view type's generator maps its fields. */
    private static class LoanColumns extends QueryGenerator {
        /**
         * Fixes the data item type to LOANS. The expected SQL's `LOANACCOUNT` table and LOANS__
         * column aliases come from that type.
         */
        LoanColumns(QueryGeneratorInput input) {
            super(input, DataItemType.LOANS);
        }

        @Override
        public String getSelectItems(DataField dataField) {
            // Prefixes the field's string form with the quoted alias, so LOAN_AMOUNT becomes
            // `LoanAccount`.LOAN_AMOUNT. Every expected SQL string below relies on this form.
            return "`LoanAccount`." + dataField;
        }

        @Override
        public DataField getDataField(String filterSelection) {
            // Looks the name up in LoansDataField. Enum valueOf throws IllegalArgumentException
            // for a name that is not a constant there.
            return LoansDataField.valueOf(filterSelection);
        }
    }

    /**
     * Fixed generator params (a date and a time zone) shared by the generators and the custom
     * field join of a test.
     */
    private final DataItemGeneratorParams params = new DataItemGeneratorParams(new DateTime(2026, 3, 1, 0, 0), "Europe/Berlin");
    /**
     * A NUMBER custom field with key 8a1. The expected SQL reads it as CFV8a1.value cast to
     * DECIMAL(50, 10) and aliases it CFV8a1.
     */
    private final CustomDataField purpose = customField("8a1");
    /**
     * JUnit Jupiter creates a new instance per test method by default, so each test starts with an
     * empty builder.
     */
    private final SimpleQueryStatementBuilder statement = new SimpleQueryStatementBuilder();

    /**
     * Adds the fields in the order name, amount, purpose. The select list in the expected SQL
     * keeps that order.
     */
    private QueryGenerator generator(QueryType type, FilterConstraintGroup filter, ListFetchingInfo sort) {
        FieldGroup fields = new FieldGroup();
        fields.addField(LoansDataField.LOAN_NAME);
        fields.addField(LoansDataField.LOAN_AMOUNT);
        fields.addField(purpose);
        return new LoanColumns(new QueryGeneratorInput(type, statement, fields, filter, null, sort, params));
    }

    /**
     * Wraps one native constraint and sets its position within the filter group.
     */
    private static FilterConstraintParameter constraint(DataField field, FilterElement element, String value, int position) {
        FilterConstraintParameter constraint = new FilterConstraintParameter(field, element, value, DataFieldType.NATIVE);
        constraint.setPosition(position);
        return constraint;
    }

    /**
     * Only the encoded key, the NUMBER data type and the loan account type are set.
     */
    private static CustomDataField customField(String key) {
        CustomField customField = new CustomField();
        customField.setEncodedKey(key);
        customField.setDataType(CustomFieldDataType.NUMBER);
        customField.setType(CustomFieldType.LOAN_ACCOUNT_INFO);
        return new CustomDataField(customField);
    }

    @Test
    void aLoanViewsQueryHasItsColumnsCustomFieldJoinFilterSortAndPage() {
        FilterConstraintGroup filter = new FilterConstraintGroup();
        filter.addItem(constraint(LoansDataField.LOAN_AMOUNT, FilterElement.MORE_THAN, "1000", 0));
        ListFetchingInfo sort = new ListFetchingInfo();
        sort.setSortedColumn(LoansDataField.LOAN_AMOUNT);
        sort.setSortingOrder(SortingOrder.DESCENDING);
        QueryGenerator loans = generator(QueryType.SELECT_DATA, filter, sort);
        // The second test shows that a generator not marked root gives an empty SUM select. This
        // test marks it root like that one.
        loans.setRoot(true);

        // The from clause goes in first. The custom field join is appended after it and is bound
        // to the generator's quoted table alias.
        statement.appendFrom(loans.getFromStatement());
        // The join covers the generator's custom fields and the filter's custom constraints. Here
        // that is only purpose, giving one LEFT JOIN on customFieldKey '8a1'.
        statement.appendJoin(DataItemType.LOANS, new CustomFieldQueryGenerator(loans.fieldGroup.getCustomFields(),
                filter.getCustomConstraints(), params, statement).getJoinStatement(loans.getQuotedTableAlias()));
        statement.appendSelect(loans.getSelectStatement().getSelect());
        // The where clause is built separately so its clauses are wrapped in parentheses, as in
        // (`LoanAccount`.LOAN_AMOUNT > 1000).
        ExpressionClauseBuilder where = new ExpressionClauseBuilder();
        where.addClauses(loans.getWhereStatement());
        statement.appendWhere(where.toStringValue());
        statement.appendOrderBy(loans.getOrderByStatement());
        // These values appear as LIMIT 50, 25 at the end of the page query.
        statement.setDataPaginationInfo(new DataPaginationInfo(50, 25));
        DataItemQuery<GenericDataItem> query = new DataItemQuery<>();
        statement.build(query);

        assertEquals("SELECT `LoanAccount`.LOAN_NAME AS LOANS__LOAN_NAME, `LoanAccount`.LOAN_AMOUNT AS LOANS__LOAN_AMOUNT, "
                + " CAST( CFV8a1.value AS DECIMAL(50, 10)) AS CFV8a1 FROM `LOANACCOUNT` `LoanAccount`"
                + " LEFT JOIN CUSTOMFIELDVALUE AS CFV8a1  ON CFV8a1.customFieldKey = '8a1'  AND  CFV8a1.parentKey = `LoanAccount`.encodedKey "
                + " WHERE (`LoanAccount`.LOAN_AMOUNT > 1000)  ORDER BY LOANS__LOAN_AMOUNT DESC LIMIT 50, 25",
                query.getQueryStatement().toString());

        DataItemQuery<GenericDataItem> count = new DataItemQuery<>();
        // Reuses the same builder. The expected count keeps from, join and where, but has COUNT(*)
        // as its select and no ORDER BY or LIMIT.
        statement.buildCount(count);
        assertEquals("SELECT  COUNT(*)  FROM `LOANACCOUNT` `LoanAccount` LEFT JOIN CUSTOMFIELDVALUE AS CFV8a1  ON CFV8a1.customFieldKey = '8a1'"
                + "  AND  CFV8a1.parentKey = `LoanAccount`.encodedKey  WHERE (`LoanAccount`.LOAN_AMOUNT > 1000) ",
                count.getQueryStatement().toString());
    }

    @Test
    void totalsSumTheRootsNumberColumnsAndAJoinedTypeSumsOverTheParentsRows() {
        // With the root marked, only number columns are summed. LOAN_NAME is absent from the
        // select, while LOAN_AMOUNT and the cast custom field each get a SUM.
        QueryGenerator root = generator(QueryType.SUM_DATA, null, new ListFetchingInfo());
        root.setRoot(true);
        assertEquals(" SUM(`LoanAccount`.LOAN_AMOUNT)  AS LOANS__LOAN_AMOUNT,  SUM(CAST( CFV8a1.value AS DECIMAL(50, 10))) AS CFV8a1",
                root.getSelectStatement().getSelect());
        QueryGenerator joined = generator(QueryType.SUM_DATA, null, new ListFetchingInfo());
        // Not marked root, so it yields no sum columns of its own.
        assertEquals("", joined.getSelectStatement().getSelect());

        // The parent query's from and where. getSelectTotalQueryForDependency copies them into an
        // EXISTS subquery.
        statement.appendFrom("`CLIENT` `Client`");
        statement.appendWhere("`Client`.state = 'ACTIVE'");
        // Joins the client's encoded key to the loan's account holder key. The result is one
        // builder for native columns and one for the custom field, as the two checks show.
        List<BaseQueryStatementBuilder> totals = joined.getSelectTotalQueryForDependency(
                new JoinConstraint(ClientsDataField.ENCODED_KEY, LoansDataField.ACCOUNT_HOLDER_KEY));
        assertEquals(2, totals.size());
        assertEquals(" SUM(`LoanAccount_ext`.LOAN_AMOUNT)  AS LOANS__LOAN_AMOUNT", totals.get(0).getSelect());
        // The _ext alias keeps the outer totals table apart from the `LoanAccount` rows the EXISTS
        // subquery correlates on ACCOUNT_HOLDER_KEY.
        assertEquals("`LOANACCOUNT` `LoanAccount_ext`", totals.get(0).getFrom());
        assertEquals(" EXISTS ( SELECT `LoanAccount`.ACCOUNT_HOLDER_KEY FROM `CLIENT` `Client`  WHERE `Client`.state = 'ACTIVE'"
                + " AND  `LoanAccount`.ACCOUNT_HOLDER_KEY = `LoanAccount_ext`.ACCOUNT_HOLDER_KEY )", totals.get(0).getWhere());
        assertEquals(" SUM(CAST( CFV8a1_ext.value AS DECIMAL(50, 10))) AS CFV8a1", totals.get(1).getSelect());
    }

    @Test
    void eachDateRangeOnOneFieldGetsParametersOfItsOwn() {
        FilterConstraintGroup filter = new FilterConstraintGroup();
        // Positions 0 and 1, linked by OR on the second constraint.
        FilterConstraintParameter january = constraint(LoansDataField.APPROVAL_DATE, FilterElement.BETWEEN, "2026-01-01 00:00:00", 0);
        january.setSecondValue("2026-01-31 00:00:00");
        FilterConstraintParameter march = constraint(LoansDataField.APPROVAL_DATE, FilterElement.BETWEEN, "2026-03-01 00:00:00", 1);
        march.setSecondValue("2026-03-31 00:00:00");
        march.setLinkingOperator(ExpressionOperator.OR);
        filter.addItem(january);
        filter.addItem(march);
        ExpressionClauseBuilder where = new ExpressionClauseBuilder();
        where.addClauses(generator(QueryType.SELECT_DATA, filter, new ListFetchingInfo()).getWhereStatement());

        // Each BETWEEN becomes >= start and < end, not <=. Each range has its own parameter pair:
        // approvaldateParam1/approvaldateParam1End and approvaldateParam2/approvaldateParam2End.
        assertEquals("((`LoanAccount`.APPROVAL_DATE >= CAST( :approvaldateParam1 AS DATETIME) AND `LoanAccount`.APPROVAL_DATE <"
                + " CAST( :approvaldateParam1End AS DATETIME)) OR (`LoanAccount`.APPROVAL_DATE >= CAST( :approvaldateParam2 AS DATETIME)"
                + " AND `LoanAccount`.APPROVAL_DATE < CAST( :approvaldateParam2End AS DATETIME)))", where.toStringValue());
        // Two ranges with two values each make 4 parameters.
        assertEquals(4, where.getParameters().size());
    }
}
