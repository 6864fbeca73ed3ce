/*
 * Builds SQL join fragments for the edges of a data item dependency graph, acting as an
 * EdgeVisitor that returns each edge's join clause as a String. A plain edge becomes a LEFT JOIN
 * whose ON condition comes from its join constraint, rendered through query generators for the
 * source and target types. A composed edge sends each member edge back through this visitor and
 * joins the results with spaces. The default dependency edges emit fixed joins, each tied to the
 * quoted alias of the source node. The generator params held from construction only supply the
 * organization time and time zone used by join filters.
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

/**
 * The single point of provider of statements for joining two dependent tables based on their edges.
 * 
 */
public class JoinQueryProvider implements EdgeVisitor<String> {

	/**
	 * Read only by setupFilterConstraintParser, so it matters only for edges whose join constraint
	 * carries a filter.
	 */
	private DataItemGeneratorParams generatorParams;

	public JoinQueryProvider(DataItemGeneratorParams generatorParams) {
		this.generatorParams = generatorParams;
	}

	/**
	 * Both generators are created only to render column expressions for their data item types, and
	 * the second factory argument is null for both. Because this is a LEFT JOIN, source rows with
	 * no matching target row are kept, and the target columns come back null.
	 */
	private String getJoin(DataItemEdge edge) {
		DataItemNode source = edge.getSource();
		DataItemNode target = edge.getTarget();

		QueryGenerator sourceGenerator = QueryGeneratorFactory.createQueryGenerator(source.getDataItemType(),
		        null);
		QueryGenerator targetGenerator = QueryGeneratorFactory.createQueryGenerator(target.getDataItemType(),
		        null);

		JoinConstraint constraint = edge.getJoinConstraint();
		String result = " LEFT JOIN " + SqlAliasHelper.getQuotedTableName(target.getDataItemType()) + " "
		        + SqlAliasHelper.getQuotedTableAlias(target.getDataItemType()) + " ON "
		        + getConditionStatement(constraint, sourceGenerator, targetGenerator);
		return result;
	}

	/**
	 * Build the join condition.
	 *
	 * @param joinConstraint the join constraint passed
	 * @param sourceGenerator the query generator
	 * @param targetGenerator the query generator
	 * @return the join condition
	 */
	private String getConditionStatement(JoinConstraint joinConstraint, QueryGenerator sourceGenerator,
	        QueryGenerator targetGenerator) {

		// The equality puts the target's right field first and the source's left field second. For
		// example, a left field X on the source and a right field Y on the target give "<target Y
		// expression> = <source X expression>".
		StringBuilder condition = new StringBuilder();
		condition.append(targetGenerator.getSelectItems(joinConstraint.getRightTableField()));
		condition.append(" = ");
		condition.append(sourceGenerator.getSelectItems(joinConstraint.getLeftTableField()));

		// An optional filter is ANDed onto the equality. Its field is resolved against the source
		// generator, so it restricts by a source column, and FilterConstraintsParser renders it
		// using that field's data type.
		FilterConstraintParameter constraint = joinConstraint.getFilter();
		if (constraint != null) {
			condition.append(" AND ");
			DataField dataField = sourceGenerator.getDataField(constraint.getFilterSelection());
			FilterConstraintsParser filterConstraintsParser = new FilterConstraintsParser(
			        sourceGenerator.getSelectDataFieldStatement(dataField), constraint, dataField.getDataType());
			setupFilterConstraintParser(filterConstraintsParser);
			condition.append(filterConstraintsParser.parse());
		}

		return condition.toString();
	}

	/**
	 * Setup the {@link FilterConstraintsParser} instance passed to be ready to parse
	 *
	 * @param filterConstraintsParser the instance to setup
	 */
	private void setupFilterConstraintParser(FilterConstraintsParser filterConstraintsParser) {

		// for joins, the filter constraint is relative to the current organization time
		filterConstraintsParser.setCurrentOrganizationTime(generatorParams.getOrganizationTime());
		filterConstraintsParser.setOrganizationTimeZone(generatorParams.getOrganizationTimeZone());
	}

	/**
	 * Calling accept routes each member back through this visitor, so nested composed edges
	 * recurse. The getEdges order is kept, which matters because in SQL an ON clause can only
	 * refer to tables joined before it.
	 */
	private String getJoin(ComposedDataItemEdge composedEdge) {
		DelimiterStringBuilder builder = new DelimiterStringBuilder(" ");

		for (DataItemEdge edge : composedEdge.getEdges()) {
			builder.append(edge.accept(this));
		}
		return builder.toString();
	}

	/**
	 * The visit methods delegate to the private getJoin overloads, which are chosen at compile
	 * time by the declared parameter type.
	 */
	@Override
	public String visitDataItemEdge(DataItemEdge edge) {
		return getJoin(edge);
	}

	@Override
	public String visitComposedDataItemEdge(ComposedDataItemEdge composedEdge) {
		return getJoin(composedEdge);
	}

	@Override
	public String visitDefaultClientDependency(DefaultClientDependency clientEdge) {
		// The table name is the GroupMember simple class name upper-cased, and its alias is fixed
		// as groupMember. As a LEFT JOIN, it keeps clients with no membership but yields one row
		// per membership for a client that belongs to several groups.
		DataItemNode source = clientEdge.getSource();
		String groupMemberTableName = GroupMember.class.getSimpleName().toUpperCase();
		String groupMemberJoin = String.format(
		        " LEFT JOIN `%s` groupMember ON groupMember.clientKey = %s.encodedKey", groupMemberTableName,
		        SqlAliasHelper.getQuotedTableAlias(source.getDataItemType()));
		return groupMemberJoin;
	}

	@Override
	public String visitDefaultLoanTransactionDependency(DefaultLoanTransactionDependency loanTransactionEdge) {
		DataItemNode source = loanTransactionEdge.getSource();
		StringBuilder joinStatement = new StringBuilder();
		// :alias and :predefinedFeeAlias are placeholders that the final replace calls substitute.
		// The literal ":alias" never occurs inside ":predefinedFeeAlias", so the order of the two
		// replacements does not matter. Fee amounts match only the listed fee transaction types,
		// so other transaction types get null fee columns.
		String predefinedFeeAlias = "loansPredefinedFee";
		// JOIN WITH THE PREDEFINED FEE AMOUNTS TABLE
		joinStatement.append(" LEFT JOIN PREDEFINEDFEEAMOUNT lpfa ")
		        .append("ON :alias.encodedKey = lpfa.LOANPREDEFINEDFEEAMOUNTS_ENCODEDKEY_OWN ")
		        .append(" AND :alias.TYPE in ('FEE', 'FEE_ADJUSTMENT', 'FEE_CHARGED')");
		// JOIN WITH THE PREDEFINED FEE TABLE
		joinStatement.append(" LEFT JOIN PREDEFINEDFEE :predefinedFeeAlias ")
		        .append("ON lpfa.FEE_ENCODEDKEY_OID = :predefinedFeeAlias.ENCODEDKEY ");
		return joinStatement.toString()
		        .replace(":alias", SqlAliasHelper.getQuotedTableAlias(source.getDataItemType()))
		        .replace(":predefinedFeeAlias", predefinedFeeAlias);
	}

	@Override
	public String visitDefaultSavingsTransactionDependency(
	        DefaultSavingsTransactionDependency savingsTransactionEdge) {
		DataItemNode source = savingsTransactionEdge.getSource();
		StringBuilder joinStatement = new StringBuilder();
		// This works like the loan join, with different fee types, plus three extra joins. They
		// find the transaction whose REVERSALTRANSACTIONKEY points at this one, then that
		// reversal's fee amounts and fee. The aliases spfa, transactionReversed, pfaReversed and
		// predefinedFeeReversed are fixed, so they must be unique within the final query.
		String predefinedFeeAlias = "savingsPredefinedFee";
		// JOIN WITH THE PREDEFINED FEE AMOUNTS TABLE
		joinStatement
		        .append(" LEFT JOIN PREDEFINEDFEEAMOUNT spfa ")
		        .append("ON :alias.encodedKey = spfa.SAVINGSPREDEFINEDFEEAMOUNTS_ENCODEDKEY_OWN ")
		        .append(" AND :alias.TYPE in ('FEE_APPLIED','FEE_ADJUSTED')");
		// JOIN WITH THE PREDEFINED FEE TABLE
		joinStatement.append(" LEFT JOIN PREDEFINEDFEE :predefinedFeeAlias ")
		        .append("ON spfa.FEE_ENCODEDKEY_OID = :predefinedFeeAlias.ENCODEDKEY ");

		// JOIN info on reversed transactions
		joinStatement
		        .append(" LEFT JOIN SAVINGSTRANSACTION transactionReversed ")
		        .append("ON :alias.ENCODEDKEY = transactionReversed.REVERSALTRANSACTIONKEY")
		        .append(" LEFT JOIN PREDEFINEDFEEAMOUNT pfaReversed ")
		        .append("ON transactionReversed.encodedKey = pfaReversed.SAVINGSPREDEFINEDFEEAMOUNTS_ENCODEDKEY_OWN ")
		        .append("AND transactionReversed.TYPE in ('FEE_APPLIED' , 'FEE_ADJUSTED')")
		        .append(" LEFT JOIN PREDEFINEDFEE predefinedFeeReversed ")
		        .append("ON pfaReversed.FEE_ENCODEDKEY_OID = predefinedFeeReversed.ENCODEDKEY ");

		return joinStatement.toString()
		        .replace(":alias", SqlAliasHelper.getQuotedTableAlias(source.getDataItemType()))
		        .replace(":predefinedFeeAlias", predefinedFeeAlias);
	}

	@Override
	public String visitDefaultGroupDependency(DefaultGroupDependency groupEdge) {
		DataItemNode source = groupEdge.getSource();
		StringBuilder joinStatement = new StringBuilder();

		// Backslashes are doubled before quotes are doubled, so a'b becomes a''b. A null key is
		// appended by StringBuilder as the text null, which gives LOWER('null').
		String clientKey = groupEdge.getClientKey();
		// escape the key so it cannot break out of the SQL string literal
		String escapedClientKey = clientKey == null ? null : clientKey.replace("\\", "\\\\").replace("'", "''");

		// This is an INNER join, so group rows survive only when the given client is a member of
		// that group. The client key is lower-cased before it is compared.
		joinStatement.append(" INNER join `");
		joinStatement.append(GroupMember.class.getSimpleName().toUpperCase());
		joinStatement.append("` groupMember ON groupMember.clientKey = LOWER('").append(escapedClientKey)
		        .append("') AND ");

		joinStatement.append("groupMember.groupKey = ");
		joinStatement.append(SqlAliasHelper.getQuotedTableAlias(source.getDataItemType()));
		joinStatement.append(".encodedKey");
		return joinStatement.toString();
	}

	@Override
	public String visitDefaultBranchDependency(DefaultBranchDependency defaultBranchDependency) {
		DataItemNode source = defaultBranchDependency.getSource();
		StringBuilder joinStatement = new StringBuilder();

		// retrieve needed fields
		String quotedTableAlias = SqlAliasHelper.getQuotedTableAlias(source.getDataItemType());

		// append join for address if needed
		if (defaultBranchDependency.getJoinFields().contains(BranchDataField.ADDRESS)) {
			// Each join is added only when its field is among the requested join fields. If
			// neither field is requested, the method returns an empty string.
			joinStatement.append(String.format(" LEFT JOIN `%s` address on %s.encodedKey = address.PARENTKEY",
			        Address.class.getSimpleName().toUpperCase(), quotedTableAlias));
		}

		if (defaultBranchDependency.getJoinFields().contains(BranchDataField.USER_KEY)) {
			// A branch managed by several users yields one row per managing user.
			joinStatement.append(String.format(
			        "  LEFT JOIN `%s` userManagedBranch ON  %s.ENCODEDKEY = userManagedBranch.BRANCHKEY ",
			        UserManagedBranch.class.getSimpleName().toUpperCase(), quotedTableAlias));
		}
		return joinStatement.toString();
	}

	@Override
	public String visitDefaultUserDependency(DefaultUserDependency defaultUserDependency) {

		DataItemNode source = defaultUserDependency.getSource();
		StringBuilder joinStatement = new StringBuilder();

		// retrieve needed fields
		String quotedTableAlias = SqlAliasHelper.getQuotedTableAlias(source.getDataItemType());

		// append join for permissions if needed
		if (defaultUserDependency.getJoinFields().contains(UserDataField.CAN_MANAGE_ALL_BRANCHES)) {
			// Joins are appended in a fixed order: permissions, then role, then branch. Either
			// ROLE or ROLE_KEY triggers the single role join, so requesting both adds it only
			// once.
			joinStatement
			        .append(String
			                .format("  LEFT JOIN `%s` permissions ON %s.PERMISSIONS_ENCODEDKEY_OID = permissions.encodedKey ",
			                        Permissions.class.getSimpleName().toUpperCase(), quotedTableAlias));
		}

		if (defaultUserDependency.getJoinFields().contains(UserDataField.ROLE)
		        || defaultUserDependency.getJoinFields().contains(UserDataField.ROLE_KEY)) {
			joinStatement.append(String.format(
			        " LEFT JOIN `%s` role ON %s.ROLE_ENCODEDKEY_OID = role.encodedKey  ",
			        Role.class.getSimpleName().toUpperCase(), quotedTableAlias));
		}
		// append join for branch if needed
		if (defaultUserDependency.getJoinFields().contains(UserDataField.BRANCH_NAME)) {
			joinStatement.append(String.format(
			        "  LEFT JOIN `%s` branch ON %s.ASSIGNEDBRANCHKEY = branch.encodedKey ",
			        Branch.class.getSimpleName().toUpperCase(), quotedTableAlias));
		}

		return joinStatement.toString();
	}
}
