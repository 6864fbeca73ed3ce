package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.BytesUtil;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemTotals;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilterConstraintPurpose;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jdo.Transaction;

import org.apache.commons.lang.StringEscapeUtils;
import org.joda.time.DateTime;

/**
 * Class responsible of performing the data retrieval for a given collection data items (DataItem). The final implementation of this class should generate the SQL
 * sentence in order to get the correct data from the underlying data sources.
 */
@Deprecated
public abstract class DataItemGenerator<I extends DataItem, F extends DataField> {

    /**
     * This set contains the final list of columns that will be fetched in the collection of items
     */
    protected Set<F> dataFields = new LinkedHashSet<>();

    /**
     * Hold the information on how to fetch the data, sorting order, page number and columns.
     */
    protected final ListFetchingInfo fetchingInfo;

    /**
     * This field contains the data item type that will be used in order to design the correct SQL statement depending on the type of the LIST. More info on each LIST
     * that can be generated can be found in {@link DataItemType enum}
     */
    protected final DataItemType dataItemType;

    /**
     * This contains some params that will be needed to correctly allow correct SQL statements to be built
     */
    protected DataItemGeneratorParams dataItemGeneratorParams;

    /**
     * The map containing query parameters
     */
    protected Map<String, Object> queryParameters = new HashMap<>();

    /**
     * These contain all filter constraints parameters who's {@link FilterConstraintPurpose} is FILTER
     */
    protected List<FilterConstraintParameter> nativeFilterConstraints = new ArrayList<>();

    /**
     * These contain all filter constraints parameters who's {@link FilterConstraintPurpose} is COMPUTE DATA
     */
    protected List<FilterConstraintParameter> nativeDataComptationFilterConstraints = new ArrayList<>();

    /**
     * This contain all the data fields send to this generators, if you intend using data field mapping this will contain the first values
     */
    private List<F> originalDataFields = new ArrayList<>();

    /**
     * Constructor
     */
    public DataItemGenerator(ListFetchingInfo fetchingInfo, DataItemType listType, ListFilter filter,
            DataItemGeneratorParams dataItemGeneratorParams) {
        this.fetchingInfo = fetchingInfo;
        this.dataItemType = listType;
        this.dataItemGeneratorParams = dataItemGeneratorParams;

        // Without a filter both constraint lists stay empty, so no WHERE clause is built and
        // getFilterConstraint finds nothing.
        if (filter != null) {
            // Prepare native filter constraints
            nativeFilterConstraints = new ArrayList<>();
            // Only native constraints with purpose FILTER or COMPUTE_DATA are kept. Any other
            // constraint is ignored here but is still escaped below.
            for (FilterConstraintParameter constraint : filter.getConstraints()) {
                if (constraint.isNative()) {
                    if (constraint.getConstraintPurpose() == FilterConstraintPurpose.FILTER) {
                        nativeFilterConstraints.add(constraint);
                    } else if (constraint.getConstraintPurpose() == FilterConstraintPurpose.COMPUTE_DATA) {
                        nativeDataComptationFilterConstraints.add(constraint);
                    }
                }
            }

            // Escaping runs after the split and changes the constraint objects in place, so the
            // kept lists see the escaped values too. Passing the same ListFilter to a second
            // generator escapes its values a second time.
            sanitazeFilterConstraintParams(filter.getConstraints());
        }
    }

    /**
     * Sets the form field columns that must be fetched
     */
    public void setDataFieldColumns(List<F> columnsList) {

        // Mandatory fields are also added to the original list, so any of them with a data store
        // field gets its value rebuilt after fetching.
        originalDataFields.clear();
        originalDataFields.addAll(columnsList);
        originalDataFields.addAll(getMandatoryDataFields());

        // Mandatory fields go in first so they lead the select list. The set keeps insertion order
        // and drops a column given twice.
        dataFields.clear();
        dataFields.addAll(getMandatoryDataFields());
        dataFields.addAll(getProcessedColumnsBeforeFetching(originalDataFields));

        // We need to check for linked data fields
        addLinkedDataFields();

        // Runs last so that linked fields and the sorted column are dropped as well when they are
        // deprecated.
        removeDeprecatedFields();
    }

    /**
     * Processes the columns before they are fetched
     */
    private List<F> getProcessedColumnsBeforeFetching(List<F> columnList) {
        // We need to replace data store field with their parents here,
        // so the same data is not fetched twice.
        return getProcessedColumnsForDataStoreColumns(columnList);
    }

    /**
     * This will replace any columns that have a data store field with that data store field.
     */
    private List<F> getProcessedColumnsForDataStoreColumns(final List<F> columnList) {
        // A set, so fields sharing one data store field fetch it only once, in order of first use.
        // Example: A and B both stored in S, plus C, give [S, C].
        Set<F> resultList = new LinkedHashSet<>();
        for (F field : columnList) {
            if (field.getDataStoreField() != null) {
                // In case of data store field, we do not add the field but
                // instead
                // we add the parent, in order to avoid add again same column
                resultList.add((F) field.getDataStoreField());
            } else {
                resultList.add(field);
            }
        }
        return new ArrayList<>(resultList);
    }

    /**
     * Process each data items after fetching it, can be overriden in order to provide custom processing after every DataItem is fetched
     */
    protected void processItemsAfterFetching(List<I> items) {
        processValuesFromDataStoreField(items);
    }

    /**
     * Deserializes java blob values and sets the values of fields that have a data store field, removing the data store fields afterwards
     */
    private void processValuesFromDataStoreField(List<I> items) {
        // Data store fields are collected over all items and removed only at the end, because
        // several fields may read the same stored value in one item.
        Set<F> fieldsToRemove = new LinkedHashSet<>();
        for (I item : items) {

            for (F field : dataFields) {
                // The raw value must be a byte array. The deserialized object replaces it under
                // the same field.
                if (field.getDataType() == DataType.JAVA_BLOB) {
                    item.put(field, BytesUtil.getObjectFromByteContent((byte[]) item.getValue(field)));
                }
            }

            for (F field : originalDataFields) {
                if (field.getDataStoreField() != null) {
                    // Reads from the data store column, which is the one actually selected. The
                    // field itself was never fetched.
                    Object value = getValueFromFieldDataStoreValue(field, item.getValue(field.getDataStoreField()));
                    item.put(field, value);
                    fieldsToRemove.add((F) field.getDataStoreField());
                }
            }
        }

        // A data store field that was also asked for directly as a column is removed here as well.
        if (!fieldsToRemove.isEmpty()) {
            for (F field : fieldsToRemove) {
                for (I item : items) {
                    item.remove(field);
                }
            }
        }
    }

    /**
     * Will prepare the value for the corresponding data field if it`s store field value is set and WILL be only called for there data fields not their data stores
     */
    protected Object getValueFromFieldDataStoreValue(F field, final Object dataStoreValue) {
        // Returns null by default, so every field with a data store field ends up null unless a
        // subclass overrides this.
        return null;
    }

    /**
     * Escapes any inputed filter constraint parameters that may try to insert unwanted sql statements in order to perform an attack
     */
    private void sanitazeFilterConstraintParams(List<FilterConstraintParameter> filterConstraints) {

        for (FilterConstraintParameter parameter : filterConstraints) {

            // IN constraints are skipped by both escaping steps.
            if (parameter.getFilterElement() == FilterElement.IN) {
                continue;
            }

            // Backslashes are doubled first, then escapeSql doubles single quotes. Example: O'Re\x
            // becomes O''Re\\x.
            if (parameter.getValue() != null) {

                // Sanitize back slashes
                parameter.setValue(parameter.getValue().replace("\\", "\\\\"));

                // And then escape characters
                parameter.setValue(StringEscapeUtils.escapeSql(parameter.getValue()));
            }

            // The second value, when present, is escaped the same way.
            if (parameter.getSecondValue() != null) {

                // Sanitize back slashes
                parameter.setSecondValue(parameter.getSecondValue().replace("\\", "\\\\"));

                // Escape characters
                parameter.setSecondValue(StringEscapeUtils.escapeSql(parameter.getSecondValue()));
            }
        }
    }

    /**
     * This should remove all deprecated fields from the display.
     */
    private void removeDeprecatedFields() {

        // Iterates over a copy, because removing from the set while iterating it would throw
        // ConcurrentModificationException.
        Set<F> availableDataFields = new LinkedHashSet<>(dataFields);
        for (F dataField : availableDataFields) {
            if (dataField.getDisplayingCapabilities() == DisplayingCapabilities.DEPRECATED) {
                dataFields.remove(dataField);
            }
        }
    }

    /**
     * This will add any extra data fields that might me linked to the ones that have been already added to the displayed columns
     */
    private void addLinkedDataFields() {

        // The sorted column is selected too, so the ORDER BY item built from its string form
        // matches an alias in the select list.
        if (fetchingInfo.getSortedColumn() != null && !dataFields.contains(fetchingInfo.getSortedColumn())) {
            dataFields.add((F) fetchingInfo.getSortedColumn());
        }

        // Linked fields are gathered in a separate set, because adding to dataFields while
        // iterating it would throw ConcurrentModificationException.
        Set<F> fieldsToAdd = new LinkedHashSet<F>();
        for (F field : dataFields) {
            addLinkedDataField(field, fieldsToAdd);
        }

        dataFields.addAll(fieldsToAdd);
    }

    /**
     * Gets any children data fields that are linked to the dataField
     */
    private void addLinkedDataField(F forColumn, Set<F> currentLinkedDataFields) {

        DataField linkedColumn = forColumn.getLinkedDataField();
        if (linkedColumn == null) {
            return;
        }
        // Follows the chain until a field has no linked field, adding every field along it. The
        // chain has to end, since nothing here stops a loop.
        currentLinkedDataFields.add((F) linkedColumn);

        // Add nested linked data fields
        addLinkedDataField((F) linkedColumn, currentLinkedDataFields);
    }

    /**
     * Constructs and builds the SQL query statement that needs to be executed
     */
    public List<I> getDataItems(Transaction tx) {

        DataItemQuery<I> query = new DataItemQuery<I>(dataItemType);
        // Cleared first because the WHERE builder below adds its parameters to this shared map on
        // every call.
        queryParameters.clear();

        // Clauses are appended as text in call order, so this sequence must follow SQL clause
        // order.
        query.appendSelect(getSelectStatement(QueryType.SELECT_DATA));
        query.appendFrom(getDefaultFromStatement());
        query.appendUseIndex(getUseIndexStatement());
        query.appendJoin(getDefaultJoinStatement(QueryType.SELECT_DATA));
        query.appendWhere(getDefaultWhereStatement());
        query.appendGroupBy(getDefaultGroupByStatement());
        query.appendOrderBy(getOrderByItem(), fetchingInfo.getSortingOrder());
        query.setResultsLimit(fetchingInfo.getDataPagination());
        // Must come after getDefaultWhereStatement, which fills queryParameters.
        query.addParameters(queryParameters);

        List<I> items = query.execute(tx);
        processItemsAfterFetching(items);
        return items;
    }

    /**
     * Adds a query parameter
     */
    protected void addQueryParameter(String paramName, Object param) {
        queryParameters.put(paramName, param);
    }

    /**
     * Adds a multiple query parameters to the map
     */
    protected void addQueryParameters(Map<String, Object> params) {
        queryParameters.putAll(params);
    }

    /**
     * Constructs and builds the SQL query that needs to be executed in order to get the totals of the columns which are numeric
     */
    public DataItemTotals getDataItemTotals(Transaction tx) {

        // Without a numeric column the select list would be empty and no SELECT keyword would be
        // written, so empty totals are returned instead.
        if (!canCalculateTotals()) {
            return new DataItemTotals();
        }

        // No USE INDEX, GROUP BY, ORDER BY or LIMIT is added, so the sums cover every matching
        // row.
        DataItemQuery<DataItemTotals> query = new DataItemQuery<>(dataItemType);
        queryParameters.clear();

        query.appendSelect(getSelectStatement(QueryType.SUM_DATA));
        query.appendFrom(getDefaultFromStatement());
        query.appendJoin(getDefaultJoinStatement(QueryType.SUM_DATA));
        query.appendWhere(getDefaultWhereStatement());
        query.addParameters(queryParameters);

        return query.executeTotals(tx);
    }

    /**
     * We can calculate totals if there is at least one field of a number type and which is not deprecated.
     */
    protected boolean canCalculateTotals() {
        for (DataField column : dataFields) {
            if (column.getDataType().isNumber() && column.getDisplayingCapabilities() != DisplayingCapabilities.DEPRECATED) {
                return true;
            }
        }

        return false;
    }

    /**
     * Generates a query that would return the total count of data items that match the query params
     */
    public int getTotalItemsCount(final Transaction tx) {
        // Counts every matching row. Like the totals query, it adds no USE INDEX, grouping,
        // ordering or pagination.
        DataItemQuery<DataItemTotals> query = new DataItemQuery<>(dataItemType);
        queryParameters.clear();

        query.appendSelect(getSelectCountStatement());
        query.appendFrom(getDefaultFromStatement());
        query.appendJoin(getDefaultJoinStatement(QueryType.COUNT_DATA));
        query.appendWhere(getDefaultWhereStatement());
        query.addParameters(queryParameters);

        return query.executeCount(tx);
    }

    /**
     * Gets the select SQL query statement for all columns chosen to be fetched as a String
     */
    protected String getSelectStatement(QueryType queryType) {

        StringBuilder itemsToSelect = new StringBuilder();
        int index = 0;
        int columnsSize = dataFields.size();

        String comma = ", ";
        for (F column : dataFields) {
            String selectStatement = "";
            // COUNT_DATA and any other type fall to default and select nothing.
            switch (queryType) {
                case SELECT_DATA:
                    selectStatement = getSelectStatement(column, false);
                    break;
                case SUM_DATA:
                    // Non-numeric columns are left out of sums, which can leave a trailing comma
                    // that is cut below.
                    if (!column.getDataType().isNumber()) {
                        selectStatement = "";
                    } else {
                        selectStatement = getSelectStatement(column, true);
                    }
                    break;
                default:
                    break;
            }

            if (!selectStatement.isEmpty()) {

                itemsToSelect.append(selectStatement);
                itemsToSelect.append(" AS ");

                if (column.getDataFieldType().isNative()) {
                    // When totals are selected, the alias is given by the alias provider of the data field
                    if (queryType == QueryType.SUM_DATA) {
                        DataFieldSqlAliasProvider dataFieldSqlAliasProvider = DataFieldSqlAliasProviderFactory
                                .getDataFieldSqlAliasProvider(column);
                        itemsToSelect.append(dataFieldSqlAliasProvider.getFieldAlias(column));
                    } else {
                        // Outside sums the column's string form is the alias, the same text
                        // getOrderByItem uses.
                        itemsToSelect.append(column);
                    }
                } else {
                    throw new RuntimeException("Only Native fields are supported by this genertor");
                }
                // The comma depends on position in the full set, not among selected columns, so a
                // skipped last column leaves a dangling comma.
                if (index < columnsSize - 1) {
                    itemsToSelect.append(comma);
                }
            }
            index++;
        }

        // Example: a sum over [amount, name] builds "SUM(x) AS amount, " and the final ", " is
        // removed here.
        if (itemsToSelect.length() > comma.length()
                && itemsToSelect.substring(itemsToSelect.length() - comma.length()).equals(comma)) {
            itemsToSelect.delete(itemsToSelect.length() - comma.length(), itemsToSelect.length());
        }

        return itemsToSelect.toString();
    }

    /**
     * Gets the select SQL query statements for the form field
     */
    protected abstract String getSelectDataFieldStatement(F dataField);

    /**
     * Gets the from SQL query statement for the given list type as a String
     */
    protected abstract String getDefaultFromStatement();

    /**
     * Gets the default alias to be used in query
     */
    protected abstract String getDefaultAlias();

    /**
     * Gets the where SQL query statement for the given list type as a String
     */
    protected String getDefaultWhereStatement() {

        StringBuilder statement = new StringBuilder();

        Map<DataField, Integer> constraintSelectionCount = new HashMap<>();
        for (FilterConstraintParameter constraint : nativeFilterConstraints) {
            assert constraint.isNative();

            // Every constraint except the first in the list is preceded by AND.
            if (nativeFilterConstraints.indexOf(constraint) != 0) {
                statement.append(" AND ");
            }

            F dataField = getDataField(constraint.getFilterSelection());

            // Calculate constraint selection count
            if (constraintSelectionCount.containsKey(dataField)) {
                // Counts constraints per field in list order. Constraints on A, B, A get 1, 1 and
                // 2, and the parser receives that count.
                constraintSelectionCount.put(dataField, constraintSelectionCount.get(dataField) + 1);
            } else {
                constraintSelectionCount.put(dataField, 1);
            }

            FilterConstraintsParser filterConstraintsParser = new FilterConstraintsParser(getSelectDataFieldStatement(dataField),
                    constraint, dataField.getDataType(), constraintSelectionCount.get(dataField));

            // Organization time and zone are passed on even when null. Only getOrganizationTime
            // rejects a missing time.
            filterConstraintsParser.setCurrentOrganizationTime(dataItemGeneratorParams.getOrganizationTime());
            filterConstraintsParser.setOrganizationTimeZone(dataItemGeneratorParams.getOrganizationTimeZone());
            statement.append(filterConstraintsParser.parse());
            // Parameters from every constraint collect in queryParameters, which is why each query
            // clears the map first.
            addQueryParameters(filterConstraintsParser.getQueryFilterParams());
        }

        return statement.toString();
    }

    /**
     * Gets the group by SQL query statement for the given list type as a String
     */
    protected String getDefaultGroupByStatement() {
        return "";
    }

    /**
     * Gets the use INDEX statement if needed
     */
    protected String getUseIndexStatement() {
        return "";
    }

    /**
     * Gets the from SQL query statement for the given main join form field as a String
     */
    protected abstract String getFromStatement(F dataField);

    /**
     * Gets the where SQL query statement for the given list type as a String
     */
    protected abstract String getWhereStatement(F dataField);

    /**
     * This should contain a list with all form fields that are mandatory to be fetched for this type of list
     */
    protected abstract List<F> getMandatoryDataFields();

    /**
     * Gets the form field associated to the constraint which is a String
     */
    protected abstract F getDataField(String filterSelection);

    /**
     * Gets the SELECT statement for the given column
     */
    protected String getSelectStatement(F column, boolean isForSum) {

        String alias = "";
        // Non-native fields always throw, so every selected column must be native.
        if (column.getDataFieldType().isNative()) {
            if (isForSum) {
                alias = "SUM(" + getSelectDataFieldStatement(column) + ") ";
            } else {
                alias = getSelectDataFieldStatement(column);
            }
        } else {
            // Select statements for custom fields are not supported
            throw new RuntimeException("Only Native fields are supported in this generator!");
        }

        return alias;
    }

    /**
     * Gets the select SQL query statement counting the encoded keys of the default alias
     */
    protected String getSelectCountStatement() {

        StringBuilder itemsToSelect = new StringBuilder();

        // Counts rows through the encodedKey column of the default alias, e.g. "
        // COUNT(a.encodedKey) ".
        itemsToSelect.append(" COUNT(");
        itemsToSelect.append(getDefaultAlias() + ".encodedKey) ");

        return itemsToSelect.toString();
    }

    /**
     * Gets the join SQL query statement for the given list type as a String
     */
    protected String getDefaultJoinStatement(QueryType queryType) {
        // The query type is ignored here. Subclasses can override this to join differently per
        // query.
        return getJoinStatement();
    }

    /**
     * Gets the join SQL query statement for the given list type as a String
     */
    protected String getJoinStatement() {
        return "";
    }

    /**
     * Gets the order by item based on the column selected to be sorted, null if no sortable column was chosen
     */
    protected String getOrderByItem() {

        String orderByStatement = null;
        DataField listColumn = fetchingInfo.getSortedColumn();
        // Returning null makes appendOrderBy skip ORDER BY, both when no column is sorted and when
        // it is not sortable.
        if (listColumn == null || !listColumn.getSortingCapabilities().isSortable()) {
            // No column was selected to be sorted
            return orderByStatement;
        }

        if (listColumn.getDataFieldType().isNative()) {
            orderByStatement = listColumn.toString();
        } else {
            // Custom fields are ordered by "CFV" plus their key; key 12 gives CFV12.
            orderByStatement = "CFV" + ((CustomDataField) listColumn).getKey();
        }

        return orderByStatement;
    }

    /**
     * Creates a query with the given statement and the columns from dataField
     */
    protected String createNestedQuery(final F dataField, String selectStatement) {

        StringBuilder itemToSelect = new StringBuilder();

        // Example result: "(SELECT s FROM f WHERE w ) ". WHERE is left out when getWhereStatement
        // gives null or empty.
        itemToSelect.append("(");
        itemToSelect.append("SELECT ");
        itemToSelect.append(selectStatement);
        itemToSelect.append(" FROM ");
        itemToSelect.append(getFromStatement(dataField));

        String whereStatement = getWhereStatement(dataField);
        if (whereStatement != null && !whereStatement.isEmpty()) {
            itemToSelect.append(" WHERE ");
            itemToSelect.append(whereStatement);
        }

        itemToSelect.append(" ) ");

        return itemToSelect.toString();
    }

    /**
     * Transforms an array of Enums to a String array solely in SQL form
     */
    protected String getSQLArray(Enum<?>... enumValues) {

        // Each value is quoted as its string form. Values A and B give ('A', 'B'), and no values
        // give ().
        StringBuffer sqlArray = new StringBuffer();
        sqlArray.append("(");
        for (int i = 0; i < enumValues.length; i++) {
            sqlArray.append("'");
            sqlArray.append(enumValues[i]);
            sqlArray.append("'");

            if (i != enumValues.length - 1) {
                sqlArray.append(", ");
            }
        }
        sqlArray.append(")");
        return sqlArray.toString();
    }

    /**
     * Returns the filter constraint of the given {@link DataField field}
     *
     * @param forField
     *            {@link DataField field} for which to get the filter constrain
     * @return {@code null} if no filter constrain exists for the given {@link DataField field}
     */
    protected FilterConstraintParameter getFilterConstraint(final F forField) {

        if (nativeFilterConstraints == null && nativeDataComptationFilterConstraints == null) {
            return null;
        }

        // FILTER constraints are searched before COMPUTE_DATA ones. The first whose selection
        // equals the field's string form wins.
        List<FilterConstraintParameter> allConstraints = new ArrayList<>();
        allConstraints.addAll(nativeFilterConstraints);
        allConstraints.addAll(nativeDataComptationFilterConstraints);

        for (FilterConstraintParameter parameter : allConstraints) {
            if (parameter.getFilterSelection().equals(forField.toString())) {
                return parameter;
            }
        }
        return null;
    }

    /**
     * Returns the organization time
     */
    protected DateTime getOrganizationTime() {
        DateTime organizationTime = dataItemGeneratorParams.getOrganizationTime();
        // Callers of this need a time and fail at once when none is set.
        if (organizationTime == null) {
            throw new RuntimeException("Organization time is not specified in the generator");
        }

        return organizationTime;
    }

    /***
     * Returns true if at least one of the fields in the given list is contained in the list filter of this generator
     */
    protected boolean atLeastOneFieldContainedInFilter(final List<F> filterFields) {

        // An empty list gives false.
        for (F dataField : filterFields) {
            if (getFilterConstraint(dataField) != null) {
                return true;
            }
        }
        return false;
    }

    /***
     * Returns true if at least one of the fields in the given list is displayed in the list of columns of this generator
     */
    protected boolean atLeastOneFieldContainedInColumns(final List<F> columnFields) {

        for (F dataField : columnFields) {
            if (dataFields.contains(dataField)) {
                return true;
            }
        }
        return false;
    }

    /***
     * Returns true if at least one of the fields in the given list is displayed in the list of columns of this generator or contained in the list filter
     */
    public boolean atLeastOneFieldContainedInColumnsOrFilter(final List<F> columnFields) {

        return atLeastOneFieldContainedInColumns(columnFields) || atLeastOneFieldContainedInFilter(columnFields);
    }

}
