/*
 * Produces the SQL fragments a data-item query uses to select, total, filter and sort custom field
 * values. Each custom field key maps to an alias made of "CFV" followed by the key, with
 * characters outside letters, digits and underscore replaced by underscores. getJoinStatement adds
 * one LEFT JOIN of the custom field value table under that alias per distinct key, and the select,
 * total, where and order-by fragments all refer to those same aliases, so they only work together
 * with that join. Every field is cast to CustomDataField, so any other DataField fails.
 * getSelectTotalStatementForDependency also builds standalone sub-queries that copy the parent
 * query's from, join, where, group-by and parameters.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.clients.server.helpers.ClientQueryUtils;
import com.valbetra.clients.server.helpers.GroupQueryUtils;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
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

/**
 * Generates query's parts for {@link com.valbetra.core.shared.data.CustomDataField}
 * 
 */
public class CustomFieldQueryGenerator {

    private static final String COMMA_SEP = ", ";

    private List<DataField> fields;

    private List<FilterConstraintParameter> constraintParameters;

    private DataItemGeneratorParams generatorParams;

    /**
     * Read only by getSelectTotalStatementForDependency.
     */
    private QueryStatement parentQuery;

    public CustomFieldQueryGenerator(List<DataField> fields, List<FilterConstraintParameter> constraintParameters,
            DataItemGeneratorParams generatorParams, QueryStatement parentQuery) {
        this.fields = fields;
        this.constraintParameters = constraintParameters;
        this.generatorParams = generatorParams;
        this.parentQuery = parentQuery;
    }

    private String getFrom() {
       // The upper-cased simple class name, CUSTOMFIELDVALUE, which is the same table the joins
       // use.
       return CustomFieldValue.class.getSimpleName().toUpperCase();
    }

    /**
     * Builds statement for fields we need to select
     * 
     * @return the select statement
     */
    public String getSelectStatement() {
        // For example, a number field with key k1 yields " CAST( CFVk1.value AS DECIMAL(50, 10))
        // AS CFVk1".
        DelimiterStringBuilder result = new DelimiterStringBuilder(COMMA_SEP);
        for (DataField field : fields) {
            CustomDataField customDataField = (CustomDataField) field;
            String alias = getAlias(customDataField);
            result.append(String.format(" %s AS %s", (getSelectFieldWithCast(field, alias)), alias));
            // Linked-entity fields get an extra column holding the value row's PARENTKEY, under an
            // alias derived by DataFieldUtils.
            if(customDataField.getCustomField().getDataType().isLinkedEntityTypeCustomField()) {
                String parentAlias = DataFieldUtils.getParentKeyCustomFieldAlias(alias);
                result.append(String.format(" %s.PARENTKEY AS %s", alias, parentAlias));
            }
        }

        return result.toString();
    }

    private String getSelectTotalStatement(DataField field) {
        String tableAlias = getAlias((CustomDataField) field);
        // Uses the same cast as the select and the field's alias as the result name, for example "
        // SUM(CAST( CFVk1.value AS DECIMAL(50, 10))) AS CFVk1".
        return String.format(" SUM(%s) AS %s", getSelectFieldWithCast(field, tableAlias), tableAlias);
    }

    /**
     * Builds statement for sum on numeric fields we need to select
     * 
     * @return the sum statement
     */
    protected String getSelectTotalStatement() {
        DelimiterStringBuilder columnsSumStatement = new DelimiterStringBuilder(COMMA_SEP);
        for (DataField field : fields) {
            if (field.getDataType().isNumber()) {
                columnsSumStatement.append(getSelectTotalStatement(field));
            }
        }
        return columnsSumStatement.toString();
    }

    /**
     * Get custom field total statement with sub-queries as a list of query statements
     * 
     * @return list of custom fields total statement
     */
    protected List<QueryStatement> getSelectTotalStatementForDependency() {
        // Produces one sub-query per numeric field, and only for numeric fields.
        List<QueryStatement> totalQueriesForDependency = new ArrayList<>();
        for (DataField field : fields) {
            if (field.getDataType().isNumber()) {
                String customFieldAlias = getAlias((CustomDataField) field);
                String fromTable = getFrom();
                // The sub-query reads its own copy of the value table under "<alias>_ext", for
                // example CFVk1_ext, so it does not clash with CFVk1 from the parent's join inside
                // EXISTS; the equality on encodedKey correlates the two.
                String externalTableAlias = String.format("%s_ext", customFieldAlias);
                String externalTableWithAlias = String.format("%s %s", fromTable, externalTableAlias);
                String selectFieldWithAlias = String.format(" SUM(%s) AS %s", getSelectFieldWithCast(field, externalTableAlias),
                        customFieldAlias);

                QueryStatement totalQueryForDependency = new QueryStatement();
                totalQueryForDependency.appendSelect(selectFieldWithAlias);
                totalQueryForDependency.appendFrom(externalTableWithAlias);
                String externalWhereField = String.format("%s.encodedKey", externalTableAlias);
                String internalWhereField = String.format("%s.encodedKey", customFieldAlias);
                // The parent query's where statement is appended to the sub query one,
                // so only the items that "EXISTS" inside the parent query are selected
                StringBuilder whereCondition = new StringBuilder(String.format(" EXISTS ( SELECT %s.encodedKey FROM %s %s WHERE ",
                        customFieldAlias, parentQuery.getFrom(), parentQuery.getJoin()));
                // In some parent query we can, or will, have an empty where clause. That will result in an invalid sub query (e.g. select ... where exists
                // (select...where where cf_value1.decimal_1_0 = CFV78a683f555165d9001556cb11e9007b.encodedKey))
                if (!parentQuery.getWhere().isEmpty()) {
                    whereCondition.append(parentQuery.getWhere());
                    whereCondition.append(" AND ");
                } 
                whereCondition.append(String.format(" %s = %s ", internalWhereField, externalWhereField));
                // The parent's GROUP BY is placed inside the EXISTS sub-query, after the
                // correlation condition.
                whereCondition.append(parentQuery.getGroupBy());
                whereCondition.append(")");
                totalQueryForDependency.appendWhere(whereCondition.toString());
                // The parent's WHERE text is copied into this sub-query, so its placeholders need
                // the same parameter values.
                totalQueryForDependency.addParameters(parentQuery.getParameters());
                totalQueriesForDependency.add(totalQueryForDependency);
            }
        }

        return totalQueriesForDependency;
    }

    private String getSelectFieldWithCast(DataField field, String tableAlias) {
        final CustomField customField = ((CustomDataField) field).getCustomField();
        // The link alias is simply the data type's name, for example CLIENT_LINK.
        String linkTableAlias = getLinkTableAlias(customField.getDataType());

        switch (customField.getDataType()) {
            case NUMBER:
                return String.format("CAST( %s.value AS DECIMAL(50, 10))", tableAlias);
            case CLIENT_LINK: {
                // For link types, the selected value is a bracketed correlated sub-query that
                // reads the linked client's name with id. For example: "(SELECT ... FROM `CLIENT`
                // CLIENT_LINK WHERE CFVk1.LINKEDENTITYKEYVALUE=CLIENT_LINK.encodedKey)".
                SqlQuery clientLinkQuery = SqlQuery.newBuilder().selectFields(ClientQueryUtils.getFullnameWithId(linkTableAlias))
                        .fromTableAlias(Client.class.getSimpleName().toUpperCase(), linkTableAlias)
                        .whereEqualsNoQuoting(tableAlias + ".LINKEDENTITYKEYVALUE", linkTableAlias + ".encodedKey").insideBrackets()
                        .build();

                return clientLinkQuery.toString();
            }
            case GROUP_LINK: {
                SqlQuery groupLinkQquery = SqlQuery.newBuilder().selectFields(GroupQueryUtils.getNameWithId(linkTableAlias))
                        .fromTableAlias(Group.class.getSimpleName().toUpperCase(), linkTableAlias)
                        .whereEqualsNoQuoting(tableAlias + ".LINKEDENTITYKEYVALUE", linkTableAlias + ".encodedKey").insideBrackets()
                        .build();
                return groupLinkQquery.toString();
            }
            default:
                // All other types select the raw value column without conversion.
                return String.format("%s.value", tableAlias);
        }
    }

    /**
     * Returns the link table alias used for custom fields that reference the linked entity
     * 
     * @param dataType
     *            the custom field type
     * 
     * @return the table alias
     */
    public String getLinkTableAlias(CustomFieldDataType dataType) {
        return dataType.toString();
    }

    /**
     * Returns the JOIN clause for all the custom field associated to list of dataFields or list of constraintParameters
     * 
     * @param parentAlias
     *            the base table name that holds the custom field value
     * 
     * @return the custom field join select statement
     */
    public String getJoinStatement(String parentAlias) {
        // Keys are collected into a set, so a field that is both selected and filtered is joined
        // once. Join order follows HashSet iteration, not input order.
        Set<String> customFieldSet = getCustomFieldKeys(fields, constraintParameters);

        StringBuilder joinStatement = new StringBuilder();

        for (final String customFieldKey : customFieldSet) {
            String customFieldValueAlias = geAlias(customFieldKey);
            joinStatement.append(String.format(" LEFT JOIN %s AS %s ",
                    CustomFieldValue.class.getSimpleName().toUpperCase(),
                    customFieldValueAlias));
            // Single quotes in the key are doubled so the key stays inside the string literal.
            joinStatement.append(String.format(" ON %s.customFieldKey = '%s' ",
                    customFieldValueAlias,
                    customFieldKey.replace("'", "''")));
            // LEFT JOIN keeps parent rows that have no value for the field; the alias's columns
            // are null for them.
            joinStatement.append(String.format(" AND  %s.parentKey = %s.encodedKey ", customFieldValueAlias, parentAlias));
        }

        return joinStatement.toString();
    }

    private Set<String> getCustomFieldKeys(List<DataField> fields,
            List<FilterConstraintParameter> constraintParameters) {
        Set<String> customFieldKeys = new HashSet<String>();

        for (final DataField customDataField : fields) {
            final CustomField customField = ((CustomDataField) customDataField).getCustomField();
            customFieldKeys.add(customField.getEncodedKey());
        }

        for (final FilterConstraintParameter constraint : constraintParameters) {
            // Grouped constraints are skipped here because getWhereStatement filters them with
            // their own EXISTS sub-query instead of a join.
            if (constraint.isGroupedField()) {
                continue;
            }
            customFieldKeys.add(constraint.getFilterSelection());
        }
        return customFieldKeys;
    }

    /**
     * @return List of where clauses for constraints related to custom field
     */
    protected List<WhereClause> getWhereStatement(String parentAlias) {
        // Start building the WHERE clause of the SQL statement
        List<WhereClause> whereClauses = new ArrayList<>();

        for (final FilterConstraintParameter constraint : constraintParameters) {
            // Derives the alias from the same key as the join, so the parsed condition refers to
            // the joined value row.
            String customFieldValueAlias = geAlias(constraint.getFilterSelection());
            FilterConstraintsParser filterConstraintsParser = new FilterConstraintParserFactory()
                    .createCustomFieldFilterConstraintParser(constraint,
                            customFieldValueAlias,
                            generatorParams.getOrganizationTime());

            WhereClause clause = new WhereClause(constraint, filterConstraintsParser.parse());
            clause.setParameters(filterConstraintsParser.getQueryFilterParams());

            if (constraint.isGroupedField()) {
                // For grouped fields, the parsed condition is wrapped as "exists(SELECT 1 FROM
                // `CUSTOMFIELDVALUE` CFVk WHERE CFVk.parentKey=p.encodedKey AND
                // CFVk.customFieldKey='k' AND <condition>)". Any one matching value row of the
                // parent therefore satisfies it.
                SqlQuery sqlGroupedFilterConstraint = new SqlQuery.QueryBuilder().select1().fromTableAlias(getFrom(),
                        customFieldValueAlias)
                        .where()
                        .equals(customFieldValueAlias + ".parentKey", parentAlias + ".encodedKey")
                        .andWhereEquals(customFieldValueAlias + ".customFieldKey", constraint.getFilterSelection())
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

    protected String getOrderByStatement(DataField field, SortingOrder sortingOrder) {

        // Sorts by the select alias, so ordering uses the selected value, which is cast to decimal
        // for numbers.
        return String.format(" %s %s ", getAlias((CustomDataField) field), sortingOrder.toQueryString());
    }

    private String geAlias(String key) {
        return "CFV" + key.replaceAll("[^A-Za-z0-9_]", "_");
    }

    private String getAlias(CustomDataField field) {
        // Select, total and order-by take the alias from the data field's key, whereas joins name
        // it from the custom field's encoded key. Both keys must therefore yield the same alias
        // for the references to resolve.
        return geAlias(field.getKey());
    }
}
