/*
 * Turns the edges of a data item graph into SQL JOIN fragments, acting as an EdgeVisitor whose
 * result for each edge is a string. A plain edge becomes a LEFT JOIN on the target's table. Its ON
 * clause equates a target field with a source field and may add a filter, which is parsed with the
 * organization time and time zone from the generator params given at construction. A composed edge
 * is handled by visiting its edges in turn and joining their fragments with spaces. Default
 * dependency edges produce fixed joins to related tables, and some of those joins are added only
 * when the edge asks for particular fields.
 */
package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.clients.shared.model.GroupMember;
import com.valbetra.core.server.helper.dataitem.FilterConstraintsParser;
import com.valbetra.core.server.helper.dataitem.JoinConstraint;
import com.valbetra.core.server.helper.dataitem.QueryGenerator;
import com.valbetra.core.server.helper.dataitem.QueryGeneratorFactory;
import com.valbetra.core.server.helper.dataitem.SqlAliasHelper;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.server.helper.graph.EdgeVisitor;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.helper.DelimiterStringBuilder;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.Role;
import com.valbetra.core.shared.model.UserManagedBranch;
import com.valbetra.organization.shared.data.BranchDataField;
import com.valbetra.organization.shared.model.Branch;

import java.util.Set;

/**
 * Holds no state between visits apart from the generator params, so one instance can visit many
 * edges.
 */
public class JoinQueryProvider implements EdgeVisitor<String> {
    /**
     * Read only while setting up filter parsing; edges without a filter never touch it.
     */
    private DataItemGeneratorParams generatorParams;

    /**
     * Constructor with generator parameters needed at visiting some edges.
     *
     * @param generatorParams generator parameters
     */
    public JoinQueryProvider(DataItemGeneratorParams generatorParams) {
        this.generatorParams = generatorParams;
    }

    /**
     * Basic SQL Join statement
     *
     * @param edge the edge which generate the join
     */
    private String getJoin(final DataItemEdge edge) {
        DataItemNode source = edge.getSource();
        DataItemNode target = edge.getTarget();
        // Each end gets its own generator so that each side of the condition is rendered in its
        // own table's select expression.
        QueryGenerator sourceGenerator =
                QueryGeneratorFactory.createQueryGenerator(source.getDataItemType(), null);
        QueryGenerator targetGenerator =
                QueryGeneratorFactory.createQueryGenerator(target.getDataItemType(), null);

        // The join is always a LEFT JOIN, so source rows with no matching target row are kept with
        // NULLs. The result has the form " LEFT JOIN <quoted table> <quoted alias> ON <target
        // field> = <source field>[ AND <filter>]".
        JoinConstraint constraint = edge.getJoinConstraint();

        // <join_type> <table_name> <alias_name> on <LJC> <join_operator> <RJC>
        String result =
                "" + " LEFT JOIN " + SqlAliasHelper.getQuotedTableName(target.getDataItemType()) + " "
                        + SqlAliasHelper.getQuotedTableAlias(target.getDataItemType()) + " ON "
                        + getConditionStatement(constraint, sourceGenerator, targetGenerator);
        return result;
    }

    /**
     * Basic SQL Join statement <LJC> <join_operator> <RJC>
     * 
     * @param joinConstraint the join constraint used for join
     * @param sourceGenerator the generator used by source to get constraint items
     * @param targetGenerator the generator used by target to get constraint items
     * @return join string statement
     * 
     */
    private String
            getConditionStatement(final JoinConstraint joinConstraint,
                    final QueryGenerator sourceGenerator, final QueryGenerator targetGenerator) {
        StringBuilder condition = new StringBuilder();
        // The right table field is rendered through the target generator and put first. The left
        // field is rendered through the source generator and put after the "=".
        condition.append(targetGenerator.getSelectItems(joinConstraint.getRightTableField()));
        condition.append(" = ");
        condition.append(sourceGenerator.getSelectItems(joinConstraint.getLeftTableField()));

        FilterConstraintParameter constraint = joinConstraint.getFilter();
        // A null filter means the condition is only the field equality.
        if (constraint != null) {
            condition.append(" AND ");
            // get data field for filter selection
            DataField dataField = sourceGenerator.getDataField(constraint.getFilterSelection());
            FilterConstraintsParser filterConstraintsParser =
                    new FilterConstraintsParser(
                            sourceGenerator.getSelectDataFieldStatement(dataField), constraint,
                            dataField.getDataType());
            // Must run before parse so that date-based filters are evaluated against the
            // organization's current time and time zone.
            setupFilterConstraintParser(filterConstraintsParser);
            condition.append(filterConstraintsParser.parse());
        }
        return condition.toString();
    }

    /**
     * Set parameters needed in Filter Constraint parsing
     *
     * @param filterConstraintsParser the filter constraint parser
     */
    private void setupFilterConstraintParser(final FilterConstraintsParser filterConstraintsParser) {
        filterConstraintsParser.setCurrentOrganizationTime(generatorParams.getOrganizationTime());
        filterConstraintsParser.setOrganizationTimeZone(generatorParams.getOrganizationTimeZone());
    }

    /**
     * Get sql statement for a given edge compose by more edges
     *
     * @param composedEdge the complex edge with more edges
     */
    private String getJoin(final ComposedDataItemEdge composedEdge) {
        // Each sub-edge goes back through accept, so a nested composed edge or a default
        // dependency gets its own handler. The fragments keep the order returned by getEdges and
        // are separated by a single space.
        DelimiterStringBuilder builder = new DelimiterStringBuilder(" ");
        for (final DataItemEdge edge : composedEdge.getEdges()) {
            builder.append(edge.accept(this));
        }
        return builder.toString();
    }

    @Override
    public String visitDataItemEdge(final DataItemEdge edge) {
        // Double dispatch entry point: the edge's accept calls this method, which routes to the
        // matching getJoin overload.
        return getJoin(edge);
    }

    @Override
    public String visitComposedDataItemEdge(final ComposedDataItemEdge composedEdge) {
        return getJoin(composedEdge);
    }

    @Override
    public String visitDefaultClientDependency(DefaultClientDependency clientEdge) {
        DataItemNode source = clientEdge.getSource();
        // The table name comes from the class's simple name upper-cased, for example GroupMember
        // becomes GROUPMEMBER, and it is back-quoted in the join. The alias groupMember is fixed,
        // so two joins of this kind in one query would clash.
        String groupMemberTableName = GroupMember.class.getSimpleName().toUpperCase();
        String groupMemberJoin =
                String.format("" + " LEFT JOIN `%s` groupMember ON groupMember.clientKey = %s.encodedKey",
                        groupMemberTableName, SqlAliasHelper.getQuotedTableAlias(source.getDataItemType()));
        return groupMemberJoin;
    }

    @Override
    public String visitDefaultLoanTransactionDependency(DefaultLoanTransactionDependency loanTransactionEdge) {
        DataItemNode source = loanTransactionEdge.getSource();
        StringBuilder joinStatement = new StringBuilder();
        // The template uses two placeholders. ":alias" is replaced with the source's quoted alias
        // and ":predefinedFeeAlias" with this literal alias. Fee amount rows are matched only when
        // the transaction TYPE is one of the listed fee types; other transactions get NULL fee
        // columns from the left joins.
        String predefinedFeeAlias = "loansPredefinedFee";
        joinStatement
                .append(" LEFT JOIN PREDEFINEDFEEAMOUNT lpfa ON :alias.encodedKey = lpfa.LOANPREDEFINEDFEEAMOUNTS_ENCODEDKEY_OWN  AND :alias.TYPE in ('FEE', 'FEE_ADJUSTMENT', 'FEE_CHARGED')")
                .append(" LEFT JOIN PREDEFINEDFEE :predefinedFeeAlias ON lpfa.FEE_ENCODEDKEY_OID = :predefinedFeeAlias.ENCODEDKEY ");
        // String.replace is literal and replaces every occurrence. The ":alias" placeholder never
        // matches inside ":predefinedFeeAlias", so the order of the two replacements does not
        // matter.
        return joinStatement
                .toString()
                .replace(":alias", SqlAliasHelper.getQuotedTableAlias(source.getDataItemType()))
                .replace(":predefinedFeeAlias", predefinedFeeAlias);
    }

    @Override
    public String visitDefaultSavingsTransactionDependency(final DefaultSavingsTransactionDependency savingsTransactionEdge) {
        DataItemNode source = savingsTransactionEdge.getSource();
        StringBuilder joinStatement = new StringBuilder();
        String predefinedFeeAlias = "savingsPredefinedFee";

        joinStatement
                .append(" LEFT JOIN PREDEFINEDFEEAMOUNT spfa ON :alias.encodedKey = spfa.SAVINGSPREDEFINEDFEEAMOUNTS_ENCODEDKEY_OWN  AND :alias.TYPE in ('FEE_APPLIED','FEE_ADJUSTED')")
                .append(" LEFT JOIN PREDEFINEDFEE :predefinedFeeAlias ON spfa.FEE_ENCODEDKEY_OID = :predefinedFeeAlias.ENCODEDKEY ");

        // Joins the transaction whose REVERSALTRANSACTIONKEY points at this row, then that
        // transaction's fee amount and fee. These use fixed aliases of their own, so a reversal
        // can show the fee it reverses.
        joinStatement
                .append(" LEFT JOIN SAVINGSTRANSACTION transactionReversed ON :alias.ENCODEDKEY = transactionReversed.REVERSALTRANSACTIONKEY")
                .append(" LEFT JOIN PREDEFINEDFEEAMOUNT pfaReversed ON transactionReversed.encodedKey = pfaReversed.SAVINGSPREDEFINEDFEEAMOUNTS_ENCODEDKEY_OWN AND transactionReversed.TYPE in ('FEE_APPLIED' , 'FEE_ADJUSTED')")
                .append(" LEFT JOIN PREDEFINEDFEE predefinedFeeReversed ON pfaReversed.FEE_ENCODEDKEY_OID = predefinedFeeReversed.ENCODEDKEY ");

        return joinStatement
                .toString()
                .replace(":alias", SqlAliasHelper.getQuotedTableAlias(source.getDataItemType()))
                .replace(":predefinedFeeAlias", predefinedFeeAlias);
    }

    @Override
    public String visitDefaultGroupDependency(final DefaultGroupDependency groupEdge) {
        DataItemNode source = groupEdge.getSource();
        StringBuilder joinStatement = new StringBuilder();
        // The client key is escaped and placed inside a quoted literal wrapped in LOWER. Because
        // this is an INNER join, group rows with no member row for that client are dropped from
        // the result.
        String clientKey = groupEdge.getClientKey();
        // The two conditions tie the member row both to the given client and to the source group's
        // encodedKey.
        joinStatement.append(" INNER join `").append(GroupMember.class.getSimpleName().toUpperCase())
                .append("` groupMember ON groupMember.clientKey = LOWER('").append(escapeStringLiteral(clientKey))
                .append("') AND ");

        joinStatement.append("groupMember.groupKey = ");
        joinStatement.append(SqlAliasHelper.getQuotedTableAlias(source.getDataItemType()));
        joinStatement.append(".encodedKey");

        return joinStatement.toString();
    }

    /**
     * Escapes a value so that it can be placed inside a single quoted SQL string literal
     *
     * @param value the value to escape
     * @return the escaped value
     */
    private static String escapeStringLiteral(final String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled and single quotes are doubled. For example, O'Brien becomes
        // O''Brien and a\b becomes a\\b. A null value stays null, and StringBuilder.append then
        // writes the text "null" into the literal.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    @Override
    public String visitDefaultBranchDependency(final DefaultBranchDependency defaultBranchDependency) {
        DataItemNode source = defaultBranchDependency.getSource();
        StringBuilder joinStatement = new StringBuilder();

        String quotedTableAlias =
                SqlAliasHelper.getQuotedTableAlias(source.getDataItemType());

        // Each join is added only when its field is among the join fields. With neither ADDRESS
        // nor USER_KEY present, the method returns an empty string.
        if (defaultBranchDependency.getJoinFields().contains(BranchDataField.ADDRESS)) {

            // Address rows are linked through PARENTKEY to the source's encodedKey, under the
            // fixed alias address.
            joinStatement.append(String.format(" LEFT JOIN `%s` address on %s.encodedKey = address.PARENTKEY",
                    Address.class.getSimpleName().toUpperCase(), quotedTableAlias));
        }

        if (defaultBranchDependency.getJoinFields().contains(BranchDataField.USER_KEY)) {
            joinStatement.append(String.format(
                    "  LEFT JOIN `%s` userManagedBranch ON  %s.ENCODEDKEY = userManagedBranch.BRANCHKEY ",
                    UserManagedBranch.class.getSimpleName().toUpperCase(), quotedTableAlias));
        }


        return joinStatement.toString();
    }

    @Override
    public String visitDefaultUserDependency(final DefaultUserDependency defaultUserDependency) {
        DataItemNode source = defaultUserDependency.getSource();
        StringBuilder joinStatement = new StringBuilder();

        String quotedTableAlias =
                SqlAliasHelper
                        .getQuotedTableAlias(source.getDataItemType());
        // Each related table is joined only when a field that needs it is requested. The
        // permissions join is driven by CAN_MANAGE_ALL_BRANCHES.
        if (defaultUserDependency.getJoinFields().contains(UserDataField.CAN_MANAGE_ALL_BRANCHES)) {
            joinStatement.append(String.format("  LEFT JOIN `%s` permissions ON %s.PERMISSIONS_ENCODEDKEY_OID = permissions.encodedKey ",
                    Permissions.class.getSimpleName().toUpperCase(), quotedTableAlias));
        }

        // ROLE and ROLE_KEY share one role join, so asking for both still adds it only once.
        if (defaultUserDependency.getJoinFields().contains(UserDataField.ROLE)
                || defaultUserDependency.getJoinFields().contains(UserDataField.ROLE_KEY)) {
            joinStatement.append(String.format(" LEFT JOIN `%s` role ON %s.ROLE_ENCODEDKEY_OID = role.encodedKey  ",
                    Role.class.getSimpleName().toUpperCase(), quotedTableAlias));
        }

        // The branch is reached through the user's ASSIGNEDBRANCHKEY under the fixed alias branch.
        if (defaultUserDependency.getJoinFields().contains(UserDataField.BRANCH_NAME)) {
            joinStatement.append(String.format("  LEFT JOIN `%s` branch ON %s.ASSIGNEDBRANCHKEY = branch.encodedKey ",
                    Branch.class.getSimpleName().toUpperCase(), quotedTableAlias));
        }
        return joinStatement.toString();

    }

    @Override
    public String visitDefaultDocumentTemplateDependency(final DefaultDocumentTemplateDependency defaultDocumentTemplateDependency) {
        DataItemNode source = defaultDocumentTemplateDependency.getSource();
        String quotedTableAlias =
                SqlAliasHelper.getQuotedTableAlias(source.getDataItemType());

        Set<DataField> joinFields = defaultDocumentTemplateDependency.getJoinFields();
        // Exactly one join field is required. An empty set, or a set with two or more fields,
        // throws IllegalStateException, and the message includes the set.
        if (joinFields.size() != 1) {
            throw new IllegalStateException(joinFields + " set should only contain the parent key column");
        }

        DataField joinField = joinFields.iterator().next();
        // The table name and alias are looked up from the source type together with the single
        // join field, then quoted.
        String quotedJoinTableAlias =
                SqlAliasHelper.quote(SqlAliasHelper.getTableAlias(source.getDataItemType(), joinField));
        String quotedJoinTableName =
                SqlAliasHelper.quote(SqlAliasHelper.getTableName(source.getDataItemType(), joinField));

        // The joined table is the child side here: its TEMPLATEKEY column refers to the source's
        // encodedKey.
        return String.format(
                " LEFT JOIN %s %s ON %s.TEMPLATEKEY = %s.encodedKey ",
                quotedJoinTableName,
                quotedJoinTableAlias,
                quotedJoinTableAlias,
                quotedTableAlias);

    }
}
