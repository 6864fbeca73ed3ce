/*
 * Produces the SQL pieces that add custom field values to a parent query: select columns, LEFT
 * JOINs on the CUSTOMFIELDVALUE table, filter clauses, order by terms and sum totals. Each key
 * becomes the table alias "CFV" followed by the key, with any character outside letters, digits
 * and underscore turned into "_". Select, where and order by refer to that alias, so the parent
 * query must also include the join statement. Number fields are cast to decimal. Client, group and
 * user link fields become a bracketed subquery that returns the linked entity's name. Dependency
 * totals read the parent query's from, join, where and group by at call time, so the parent should
 * be filled first.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.admin.server.helper.UserQueryUtils;
import com.valbetra.clients.server.helpers.ClientQueryUtils;
import com.valbetra.clients.server.helpers.GroupQueryUtils;
import com.valbetra.core.server.helper.SqlQuery;
import com.valbetra.core.server.helper.dataitem.factory.FilterConstraintParserFactory;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.helper.DataFieldUtils;
import com.valbetra.core.shared.helper.DelimiterStringBuilder;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CustomFieldQueryGenerator {

    private final static String COMMA_SEP = ", ";
    private final static String DOT_SEP = ".";
    /**
     * This column holds the key of the linked entity and is matched against that entity's
     * encodedKey column.
     */
    private final static String LINKED_ENTITY_KEY_COLUMN = "LINKEDENTITYKEYVALUE";
    private final static String ENCODED_KEY_COLUMN = "encodedKey";

    /**
     * Every method casts these fields to CustomDataField, so any other DataField kind fails with a
     * ClassCastException.
     */
    private List<DataField> fields;
    private List<FilterConstraintParameter> constraintParameters;
    private DataItemGeneratorParams generatorParams;
    /**
     * Only getSelectTotalStatementForDependency reads the parent query.
     */
    private BaseQueryStatementBuilder parentQuery;

    public CustomFieldQueryGenerator(List<DataField> fields, List<FilterConstraintParameter> constraintParameters,
            DataItemGeneratorParams generatorParams, BaseQueryStatementBuilder parentQuery) {

        this.fields = fields;
        this.constraintParameters = constraintParameters;
        this.generatorParams = generatorParams;
        this.parentQuery = parentQuery;
    }

    private String getFrom() {
        // The simple class name in upper case, "CUSTOMFIELDVALUE", serves as the table name.
        return CustomFieldValue.class.getSimpleName()
                                     .toUpperCase();
    }

    /*
     * Generated result is like " CFV1.value AS CFV1,  CFV2.value AS CFV2"
     */
    public String getSelectStatement() {
        DelimiterStringBuilder result = new DelimiterStringBuilder(COMMA_SEP);
        for (DataField field : fields) {
            CustomDataField customDataField = (CustomDataField) field;

            String alias = getAlias(customDataField);

            result.append(String.format(" %s AS %s", getSelectFieldWithCast(field, alias), alias));

            // Linked entity fields add a second column holding the value row's PARENTKEY, under an
            // alias derived by DataFieldUtils from the field alias.
            if (customDataField.getCustomField()
                               .getDataType()
                               .isLinkedEntityTypeCustomField()) {
                String parentAlias = DataFieldUtils.getParentKeyCustomFieldAlias(alias);
                result.append(String.format(" %s.PARENTKEY AS %s", alias, parentAlias));
            }

        }

        return result.toString();
    }

    private String getSelectTotalStatement(DataField field) {
        String tableAlias = getAlias((CustomDataField) field);
        // A number field with key 12 gives " SUM(CAST( CFV12.value AS DECIMAL(50, 10))) AS CFV12",
        // so the total keeps the field's column alias.
        return String.format(" SUM(%s) AS %s", getSelectFieldWithCast(field, tableAlias), tableAlias);
    }

    protected String getSelectTotalStatement() {
        DelimiterStringBuilder columnsSumStatement = new DelimiterStringBuilder(COMMA_SEP);
        for (DataField field : fields) {
            // Only number-typed fields are summed, and every other field is skipped.
            if (field.getDataType()
                     .isNumber()) {
                columnsSumStatement.append(getSelectTotalStatement(field));
            }
        }
        return columnsSumStatement.toString();
    }

    // this methode will be getting a list of parent reducing query for each numeric CFV in the select field
    protected List<BaseQueryStatementBuilder> getSelectTotalStatementForDependency() {

        // For each numeric field this builds a standalone query. The query sums the value over a
        // second copy of the value table, aliased for example CFV12_ext. It keeps only rows whose
        // encodedKey is found by an EXISTS subquery that reuses the parent's from, joins, where
        // and group by.
        List<BaseQueryStatementBuilder> totalQueriesForDependency = new ArrayList<BaseQueryStatementBuilder>();

        for (DataField field : fields) {
            if (field.getDataType()
                     .isNumber()) {
                String customFieldAlias = getAlias((CustomDataField) field);

                String fromTable = this.getFrom();
                // The "_ext" suffix keeps the outer table alias apart from the plain CFV alias
                // used inside the EXISTS subquery, where the two are correlated on encodedKey.
                String externalTableAlias = String.format("%s_ext", customFieldAlias);
                String externalTableWithAlias = String.format("%s %s", fromTable, externalTableAlias);
                String selectFieldWithAlias = String.format(" SUM(%s) AS %s",
                        getSelectFieldWithCast(field, externalTableAlias), customFieldAlias);

                BaseQueryStatementBuilder totalQueryForDependency = new SimpleQueryStatementBuilder();

                totalQueryForDependency.appendSelect(selectFieldWithAlias);
                totalQueryForDependency.appendFrom(externalTableWithAlias);

                String externalWhereField = String.format("%s.%s", externalTableAlias, ENCODED_KEY_COLUMN);
                String internalWhereField = String.format("%s.%s", customFieldAlias, ENCODED_KEY_COLUMN);

                StringBuilder whereCondition = new StringBuilder(String.format(
                        " EXISTS ( SELECT %s.%s FROM %s %s WHERE ", customFieldAlias, ENCODED_KEY_COLUMN,
                        parentQuery.getFrom(), parentQuery.getJoin()));

                // " AND " is appended only after a non-empty parent where, so the correlation
                // condition is valid SQL in both cases.
                if (!parentQuery.getWhere()
                                .isEmpty()) {
                    whereCondition.append(parentQuery.getWhere());
                    whereCondition.append(" AND ");
                }

                whereCondition.append(String.format(" %s = %s ", internalWhereField, externalWhereField));
                // The parent's group by follows the where condition inside the subquery, so the
                // subquery is grouped the same way as the parent.
                whereCondition.append(parentQuery.getGroupBy());
                whereCondition.append(")");

                totalQueryForDependency.appendWhere(whereCondition.toString());
                // The parent's where text is embedded in the subquery, so its named parameters are
                // copied along with it.
                totalQueryForDependency.addParameters(parentQuery.getParameters());

                totalQueriesForDependency.add(totalQueryForDependency);
            }
        }
        return totalQueriesForDependency;
    }

    private String getSelectFieldWithCast(DataField field, String tableAlias) {

        CustomField customField = ((CustomDataField) field).getCustomField();
        CustomFieldDataType dataType = customField.getDataType();
        String linkTableAlias = getLinkTableAlias(dataType);

        switch (dataType) {
            case NUMBER:
                // Number values are cast to DECIMAL(50, 10), which keeps ten fractional digits for
                // sums and comparisons.
                return String.format("CAST( %s.value AS DECIMAL(50, 10))", tableAlias);

            case CLIENT_LINK:
            case GROUP_LINK:
            case USER_LINK:
                // The linked name comes from a bracketed subquery on the target entity's table,
                // named by its simple class name in upper case. That table is aliased by the type
                // name, for example CLIENT_LINK, and joined where its encodedKey equals the value
                // row's LINKEDENTITYKEYVALUE.
                SqlQuery linkedEntityQuery = SqlQuery.newBuilder()
                                                     .selectFields(getLinkedCustomFieldEntityNameQuery(dataType, linkTableAlias))
                                                     .fromTableAlias(dataType.getTarget()
                                                                             .getTargetClazz()
                                                                             .getSimpleName()
                                                                             .toUpperCase(), linkTableAlias)
                                                     .whereEqualsNoQuoting(tableAlias + DOT_SEP
                                                             + LINKED_ENTITY_KEY_COLUMN, linkTableAlias + DOT_SEP
                                                             + ENCODED_KEY_COLUMN)
                                                     .insideBrackets()
                                                     .build();

                return linkedEntityQuery.toString();

            default:
                // Every other type is read as the plain stored value.
                return String.format("%s.value", tableAlias);
        }
    }

    /*
     * Alias of the table of the entity linked by a custom field of the given type.
     */
    public String getLinkTableAlias(CustomFieldDataType dataType) {
        // The alias is the data type's string form, so each link type gets its own alias.
        return dataType.toString();
    }

    /*
     * Generated statement is " LEFT JOIN CUSTOMFIELDVALUE AS CFV12 ON CFV12.customFieldKey = '12' AND CFV12.parentKey =
     * parent.encodedKey". It will join the main query.
     */
    public String getJoinStatement(String parentAlias) {

        // The keys of the selected fields and of the non-grouped constraints are merged in one
        // set, so a field that is both selected and filtered is joined once. Because it is a
        // HashSet, the join order is not defined.
        Set<String> customFieldSet = getCustomFieldKeys(fields, constraintParameters);
        StringBuilder joinStatement = new StringBuilder();

        for (String customFieldKey : customFieldSet) {
            String customFieldValueAlias = geAlias(customFieldKey);
            joinStatement.append(String.format(" LEFT JOIN %s AS %s ",
                    CustomFieldValue.class.getSimpleName()
                                          .toUpperCase(),
                    customFieldValueAlias));

            // Single quotes in the key are doubled so it stays one SQL literal: a'b becomes
            // 'a''b'.
            joinStatement.append(String.format(" ON %s.customFieldKey = '%s' ", customFieldValueAlias,
                    customFieldKey.replace("'", "''")));

            // A LEFT JOIN keeps parent rows that have no value for the field, and their value
            // columns are null.
            joinStatement.append(String.format(" AND  %s.parentKey = %s.encodedKey ", customFieldValueAlias,
                    parentAlias));
        }

        return joinStatement.toString();
    }

    // This function needs to handle the case when the selected field also has a constrain on the filter
    private Set<String> getCustomFieldKeys(List<DataField> fields,
            List<FilterConstraintParameter> filterConstraintParameters) {

        Set<String> customFieldKeys = new HashSet<String>();
        for (DataField customDataField : fields) {
            CustomField customField = ((CustomDataField) customDataField).getCustomField();
            customFieldKeys.add(customField.getEncodedKey());
        }

        for (FilterConstraintParameter constraint : filterConstraintParameters) {
            // Grouped constraints are left out of the joins because getWhereStatement gives each
            // of them its own EXISTS subquery.
            if (!constraint.isGroupedField()) {
                customFieldKeys.add(constraint.getFilterSelection());
            }
        }

        return customFieldKeys;
    }

    protected List<WhereClause> getWhereStatement(String parentAlias) {
        List<WhereClause> whereClauses = new ArrayList<WhereClause>();
        for (FilterConstraintParameter constraint : constraintParameters) {

            // The alias is derived from the filter selection, the same key getJoinStatement used
            // to join this value.
            String customFieldValueAlias = geAlias(constraint.getFilterSelection());

            // The parser turns the constraint into a condition on the alias, using the
            // organization's time, and the parameters it collects are stored on the clause.
            FilterConstraintsParser filterConstraintsParser = new FilterConstraintParserFactory().createCustomFieldFilterConstraintParser(
                    constraint, customFieldValueAlias, this.generatorParams.getOrganizationTime());

            WhereClause clause = new WhereClause(constraint, filterConstraintsParser.parse());
            clause.setParameters(filterConstraintsParser.getQueryFilterParams());

            // A grouped constraint's condition is wrapped as exists(select 1 from CUSTOMFIELDVALUE
            // alias where parentKey matches the parent's encodedKey, customFieldKey matches the
            // selection and the condition holds). A parent then passes if any of its value rows
            // matches.
            if (constraint.isGroupedField()) {
                SqlQuery sqlGroupedFilterConstraint = new SqlQuery.QueryBuilder().select1()
                                                                                 .fromTableAlias(getFrom(),
                                                                                         customFieldValueAlias)
                                                                                 .where()
                                                                                 .equals(customFieldValueAlias +
                                                                                         DOT_SEP + "parentKey",
                                                                                         parentAlias + DOT_SEP +
                                                                                                 "encodedKey")
                                                                                 .andWhereEquals(customFieldValueAlias +
                                                                                         DOT_SEP + "customFieldKey",
                                                                                         constraint.getFilterSelection())
                                                                                 .andStatement(clause.getStatement())
                                                                                 .insideBrackets()
                                                                                 .prependStatement("exists")
                                                                                 .build();

                clause.setStatement(sqlGroupedFilterConstraint.toString());
            }

            whereClauses.add(clause);
        }

        return whereClauses;
    }

    /*
     * Generated result is " CFV12 DESC ".
     */
    protected String getOrderByStatement(DataField field, SortingOrder sortingOrder) {
        return String.format(" %s %s ", getAlias((CustomDataField) field), sortingOrder.toQueryString());
    }

    private String geAlias(String key) {
        // Key "a-b.c" gives "CFVa_b_c". Keys that differ only in replaced characters, such as
        // "a-b" and "a.b", give the same alias.
        return "CFV" + key.replaceAll("[^A-Za-z0-9_]", "_");
    }

    private String getAlias(CustomDataField field) {
        return geAlias(field.getKey());
    }

    private String getLinkedCustomFieldEntityNameQuery(CustomFieldDataType dataType, String alias) {
        switch (dataType) {
            case CLIENT_LINK:
                return ClientQueryUtils.getFullnameWithId(alias);
            case GROUP_LINK:
                return GroupQueryUtils.getNameWithId(alias);
            case USER_LINK:
                return UserQueryUtils.getFullnameWithUsername(alias);

            default:
                // Only client, group and user link types are handled, and any other type throws.
                throw new RuntimeException("Undefined linked custom field entity type");
        }

    }

}
