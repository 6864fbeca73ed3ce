package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilterConstraintPurpose;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.helper.DelimiterStringBuilder;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;

/**
 * This class allow to generate query parts for native and custom {@link DataField}s.
 */
public abstract class QueryGenerator
{

	private static final String COMMA_SEP = ", ";

	/**
	 * Stays null when the constructor receives a null input, and methods using it then throw
	 * NullPointerException.
	 */
	CustomFieldQueryGenerator customFieldQueryGenerator = null;

	protected FieldGroup fieldGroup = new FieldGroup();

	protected FilterConstraintGroup constraintGroup = new FilterConstraintGroup();

	/** The fetching info, holding the sorting column and order */
	protected ListFetchingInfo fetchingInfo;

	/** Parameters such as the organization time and time zone */
	protected DataItemGeneratorParams generatorParams;

	/** Parameters that must be added to the final query result */
	protected Map<String, Object> queryParameters = new HashMap<String, Object>();

	protected QueryType queryType = QueryType.SELECT_DATA;

	private BaseQueryStatementBuilder parentQuery;

	/** The data item type */
	private DataItemType dataItemType;

	private boolean isRoot = false;

	/**
	 * Initialize the generator
	 * 
	 * @param queryGeneratorInput used as input by the query data generators
	 * @param dataItemType data item type
	 */
	protected QueryGenerator(final QueryGeneratorInput queryGeneratorInput, final DataItemType dataItemType) {
		this.dataItemType = dataItemType;

		// With null input the generator keeps defaults: SELECT_DATA, empty groups, and null
		// fetchingInfo, generatorParams and parentQuery.
		if (null != queryGeneratorInput) {
			queryType = queryGeneratorInput.getQueryType();
			fetchingInfo = queryGeneratorInput.getFetchingInfo();
			generatorParams = queryGeneratorInput.getGeneratorParams();
			parentQuery = queryGeneratorInput.getParentQuery();
			// Must run after generatorParams and parentQuery are set, because the custom field
			// generator captures both.
			setupGenerator(queryGeneratorInput.getFieldGroup(), queryGeneratorInput.getConstraintGroup());
		}
	}

	private void setupGenerator(FieldGroup fieldGroup, FilterConstraintGroup constraintGroup) {
		if (null != fieldGroup) {
			this.fieldGroup.addFields(fieldGroup.getFields());
		}

		if (null != constraintGroup) {
			this.constraintGroup.addConstraints(constraintGroup.getConstraints());
		}
		// Receives only the custom fields and constraints; native ones are handled by this class.
		customFieldQueryGenerator = new CustomFieldQueryGenerator(this.fieldGroup.getCustomFields(), this.constraintGroup.getCustomConstraints(),
				generatorParams, parentQuery);
	}

	/**
	 * @return Is this generator the one, which the user just interacts with, or it's an internal one?
	 */
	public boolean isRootGenerator() {
		return isRoot;
	}

	/**
	 * Get the reference time (Organization time)
	 */
	protected DateTime getOrganizationTime() {
		DateTime organizationTime = generatorParams.getOrganizationTime();
		if (organizationTime == null)
			throw new RuntimeException("Organization time is not specified in the generator");

		return organizationTime;
	}

	/**
	 * The dataItemType
	 */
	protected final DataItemType getDataItemType() {
		return dataItemType;
	}

	/**
	 * Get the table alias surrounded by quotes
	 */
	protected final String getQuotedTableAlias() {
		return SqlAliasHelper.getQuotedTableAlias(getDataItemType());
	}

	/**
	 * Get native query from statement string of a table/dataview
	 */
	public String getFromStatement() {
		StringBuilder statement = new StringBuilder();

		String tableName = SqlAliasHelper.getTableName(getDataItemType());

		statement.append(String.format("`%s` %s", tableName, getQuotedTableAlias()));

		return statement.toString();
	}

	/**
	 * @return the SELECT statement and parameters
	 */
	public BaseQueryStatementBuilder getSelectStatement() {
		String selectStatement = null;

		switch (queryType) {
			case SELECT_DATA:
				selectStatement = getSelectDataStatement();
				break;

			case SUM_DATA:
				selectStatement = getSelectTotalStatement();
				break;

			case COUNT_DATA:
				// A count query has no select columns of its own, but the extra parameters are
				// still attached below.
				selectStatement = "";
				break;
			default:
				throw new RuntimeException("Uncknown query type: " + queryType);
		}

		BaseQueryStatementBuilder selectQuery = new SimpleQueryStatementBuilder();
		selectQuery.appendSelect(selectStatement);
		selectQuery.addParameters(getExtraQueryParameters());
		return selectQuery;
	}

	private String getSelectDataStatement() {
		DelimiterStringBuilder selectStatement = new DelimiterStringBuilder(COMMA_SEP);

		for (final DataField field : fieldGroup.getNativeFields()) {
			String selectFieldStatement = this.getSelectDataFieldStatement(field);
			if (!StringUtils.isEmpty(selectFieldStatement)) {

				final DataFieldSqlAliasProvider dataFieldSqlAliasProvider = DataFieldSqlAliasProviderFactory.getDataFieldSqlAliasProvider(field);
				// Each native column is aliased with the same provider alias that
				// getOrderByStatement uses, so ORDER BY can refer to it.
				selectStatement.append(String.format("%s AS %s", selectFieldStatement, dataFieldSqlAliasProvider.getFieldAlias(field)));
			}
		}

		String customFieldsSelectStatement = customFieldQueryGenerator.getSelectStatement();

		selectStatement.append(customFieldsSelectStatement);

		return selectStatement.toString();
	}

	private String getSelectTotalStatement() {
		/* If this is not a root generator, then ignore sum calculation */
		if (isRootGenerator()) {
			DelimiterStringBuilder columnsSumStatement = new DelimiterStringBuilder(COMMA_SEP);
			/* Create statement for calculating sum for native fields */
			for (final DataField field : fieldGroup.getNativeFields()) {
				if (getFieldSupportSum(field)) {
					columnsSumStatement.append(getSelectTotalFieldWithAlias(field));
				}
			}
			/* Create statement for calculating sum for custom fields */
			String customFieldTotal = customFieldQueryGenerator.getSelectTotalStatement();
			columnsSumStatement.append(customFieldTotal);
			return columnsSumStatement.toString();
		} else
			return "";
	}

	/**
	 * @return the SELECT sum statements and parameters for the total query which depends on parent
	 *         query
	 */
	public List<BaseQueryStatementBuilder> getSelectTotalQueryForDependency(final JoinConstraint joinConstraint) {
		String externalFromTable = String.format("`%s`", SqlAliasHelper.getTableName(getDataItemType()));
		String externalTableAlias = String.format("`%s_ext`", SqlAliasHelper.getTableAlias(getDataItemType()));
		String externalFromTableWithAlias = String.format("%s %s", externalFromTable, externalTableAlias);

		List<BaseQueryStatementBuilder> totalQueriesForDependency = new ArrayList<BaseQueryStatementBuilder>();

		StringBuilder whereCondition = null;

		DelimiterStringBuilder columnsSumStatement = new DelimiterStringBuilder(COMMA_SEP);
		/* Create statement for calculating sum for native fields */
		for (final DataField field : fieldGroup.getNativeFields()) {
			if (getFieldSupportSum(field)) {
				String selectField = getSelectTotalFieldWithAlias(field);
				// Swap current table alias with the external table alias
				selectField = selectField.replace(getQuotedTableAlias(), externalTableAlias);
				columnsSumStatement.append(selectField);
			}
		}

		/* If the SUM statement is empty there is no native total query to add */
		if (!columnsSumStatement.toString().isEmpty()) {

			BaseQueryStatementBuilder totalQueryForDependency = new SimpleQueryStatementBuilder();
			totalQueryForDependency.appendSelect(columnsSumStatement.toString());
			totalQueryForDependency.appendFrom(externalFromTableWithAlias);

			/* Create the where clause string based on the where clause of the parent query */
			String internalWhereField = this.getSelectDataFieldStatement(joinConstraint.getRightTableField());
			String externalWhereField = internalWhereField.replace(getQuotedTableAlias(), externalTableAlias);

			// The parent's FROM and JOIN are placed verbatim, so the parent's table alias must
			// differ from the "_ext" alias.
			whereCondition = new StringBuilder(String.format(" EXISTS ( SELECT %s FROM %s %s WHERE ", internalWhereField, parentQuery.getFrom(),
					parentQuery.getJoin()));

			/* Add the parent query where conditions */
			if (!parentQuery.getWhere().isEmpty()) {
				whereCondition.append(parentQuery.getWhere());
				whereCondition.append(" AND ");
			}
			whereCondition.append(String.format(" %s = %s ", internalWhereField, externalWhereField));

			whereCondition.append(parentQuery.getGroupBy());
			whereCondition.append(")");

			totalQueryForDependency.appendWhere(whereCondition.toString());

			/* Parent query and extra parameters are added */
			totalQueryForDependency.addParameters(parentQuery.getParameters());
			totalQueryForDependency.addParameters(getExtraQueryParameters());
			totalQueriesForDependency.add(totalQueryForDependency);
		}
		/* Add queries for custom field dependency */
		totalQueriesForDependency.addAll(customFieldQueryGenerator.getSelectTotalStatementForDependency());
		return totalQueriesForDependency;
	}

	/**
	 * @return The where statement and parameters of the query
	 */
	protected List<SimpleClause> getWhereStatement() {
		List<SimpleClause> clauses = new ArrayList<SimpleClause>();

		// the mandatory where condition
		clauses.add(new SimpleClause(this.getDefaultWhereStatement()));

		/* Count number of select for the same field item one of the parameters for parsers */
		Map<DataField, Integer> constraintSelectionCount = new HashMap<DataField, Integer>();

		if (constraintGroup != null) {

			for (FilterConstraintParameter constraint : constraintGroup.getNativeConstraints(FilterConstraintPurpose.FILTER)) {
				DataField dataField = getDataField(constraint.getFilterSelection());

				// The running count per field is handed to the parser, so repeated constraints on
				// one field get distinct occurrence numbers, such as 1 then 2.
				if (constraintSelectionCount.containsKey(dataField)) {
					constraintSelectionCount.put(dataField, constraintSelectionCount.get(dataField) + 1);
				} else {
					constraintSelectionCount.put(dataField, 1);
				}

				FilterConstraintsParser filterConstraintsParser = new FilterConstraintsParser(
						this.getSelectDataFieldStatement(dataField), constraint, dataField.getDataType(), constraintSelectionCount.get(dataField));

				setupFilterConstraintParser(filterConstraintsParser);

				WhereClause clause = new WhereClause(constraint, filterConstraintsParser.parse());
				clause.setParameters(filterConstraintsParser.getQueryFilterParams());

				clauses.add(clause);
			}

			// This empty clause exists only to carry the extra query parameters.
			SimpleClause clause = new SimpleClause();
			clause.setParameters(getExtraQueryParameters());
			clauses.add(clause);
			clauses.addAll(customFieldQueryGenerator.getWhereStatement(SqlAliasHelper.getTableAlias(dataItemType)));

		}

		return clauses;
	}

	/**
	 * Add query parameter to the output query
	 * 
	 * @param paramName the name of the parameter
	 * @param param the parameter to be added
	 */
	protected void addQueryParameter(String paramName, Object param) {
		queryParameters.put(paramName, param);
	}

	/**
	 * @return the extra query parameters
	 */
	private Map<String, Object> getExtraQueryParameters() {
		return queryParameters;
	}

	/**
	 * @return the default where condition
	 */
	protected String getDefaultWhereStatement() {
		return "";
	}

	/*
	 * ******************************************** OrderBy Statement ********************************************
	 */

	/**
	 * @return The order by statement
	 */
	protected String getOrderByStatement() {
		// fetchingInfo must not be null here. The method returns null when there is no sortable
		// column.
		DataField sortingField = fetchingInfo.getSortedColumn();

		// only a sortable sorting field produces an order by statement
		if (sortingField != null && sortingField.getSortingCapabilities().isSortable()) {
			// A missing sorting order defaults to ascending.
			SortingOrder order = fetchingInfo.getSortingOrder() != null ? fetchingInfo.getSortingOrder() : SortingOrder.ASCENDING;

			if (sortingField.getDataFieldType().isNative()) {
				String orderByFieldName = null;

				final DataFieldSqlAliasProvider dataFieldSqlAliasProvider = DataFieldSqlAliasProviderFactory.getDataFieldSqlAliasProvider(sortingField);
				orderByFieldName = dataFieldSqlAliasProvider.getFieldAlias(sortingField);
				return String.format("%s %s", orderByFieldName, order.toQueryString());
			} else if (sortingField.getDataFieldType().isCustom()) {
				return customFieldQueryGenerator.getOrderByStatement(sortingField, order);
			}
		}

		return null;
	}

	/*
	 * ******************************************** SQL Helpers ********************************************
	 */

	/**
	 * Determine if the given field is numeric and not deprecated
	 */
	private boolean getFieldSupportSum(DataField field) {
		// Only numeric fields that are not DEPRECATED are summed.
		return field.getDataType().isNumber() && field.getDisplayingCapabilities() != DisplayingCapabilities.DEPRECATED;
	}

	/**
	 * Creates SUM aggregate function for SELECT statement
	 */
	private String getFieldSum(DataField field) {
		return String.format(" SUM(%s) ", getSelectDataFieldStatement(field));
	}

	/**
	 * Create statement for calculating sum for field with specified alias
	 */
	private String getSelectTotalFieldWithAlias(final DataField field) {
		final DataFieldSqlAliasProvider dataFieldSqlAliasProvider = DataFieldSqlAliasProviderFactory.getDataFieldSqlAliasProvider(field);
		return String.format("%s AS %s", getFieldSum(field), dataFieldSqlAliasProvider.getFieldAlias(field));
	}

	/**
	 * Setup common information for the filter constraint parser
	 * 
	 * @param filterConstraintsParser The parser used to create the SQL equivalent
	 */
	private void setupFilterConstraintParser(final FilterConstraintsParser filterConstraintsParser) {

		filterConstraintsParser.setCurrentOrganizationTime(generatorParams.getOrganizationTime());
		filterConstraintsParser.setOrganizationTimeZone(generatorParams.getOrganizationTimeZone());

	}

	/**
	 * Create nested select query for item
	 * 
	 * @param dataField the datafield
	 * @param selectStatement select statement
	 * @return The nested select query string
	 */
	protected String createNestedQuery(DataField dataField, String selectStatement) {
		StringBuilder itemToSelect = new StringBuilder();

		itemToSelect.append("(SELECT ");

		itemToSelect.append(selectStatement);

		itemToSelect.append(" FROM ");

		itemToSelect.append(getNestedFromStatement(dataField));

		String whereStatement = getNestedWhereStatement(dataField);

		if (whereStatement != null && !whereStatement.isEmpty()) {
			itemToSelect.append(" WHERE ");
			itemToSelect.append(whereStatement);
		}

		itemToSelect.append(" ) ");
		return itemToSelect.toString();
	}

	/**
	 * Get statement for item from dataField
	 * 
	 * @param dataField the datafield
	 */
	public String getSelectDataFieldStatement(final DataField dataField) {
		return this.getSelectItems(dataField);
	}

	/**
	 * Get the from statement of the nested query for dataField
	 * 
	 * @param dataField data field
	 * @return the from statement of the nested query
	 */
	protected String getNestedFromStatement(final DataField dataField) {
		return null;
	}

	/**
	 * Get the where statement of the nested query for dataField
	 * 
	 * @param dataField data field
	 * @return the where statement of the nested query
	 */
	protected String getNestedWhereStatement(final DataField dataField) {
		return null;
	}

	public abstract String getSelectItems(DataField dataField);

	public abstract DataField getDataField(String filterSelection);

	protected FilterConstraintParameter getFilterConstraint(DataField dataField) {
		return this.constraintGroup.getConstraint(dataField);
	}

	protected boolean atLeastOneFieldContainedForJoin(final List<? extends DataField> fields) {
		// A join is needed if any of the fields is selected, filtered or used for sorting. This
		// requires fetchingInfo to be non-null.
		return ((null != this.fieldGroup && this.fieldGroup.atLeastOneFieldContained(fields))
				|| (null != this.constraintGroup && this.constraintGroup.atLeastOneFieldContained((List) fields))
				|| (this.fetchingInfo.getSortedColumn() != null && fields.contains(this.fetchingInfo.getSortedColumn())));
	}

	/**
	 * Add a filter constraint
	 * 
	 * @param constraintParameter the constraint to add
	 */
	protected void addFilterConstraint(final FilterConstraintParameter constraintParameter) {
		this.constraintGroup.addItem(constraintParameter);
	}

	public void setRoot(final boolean isRoot) {
		this.isRoot = isRoot;
	}
}
