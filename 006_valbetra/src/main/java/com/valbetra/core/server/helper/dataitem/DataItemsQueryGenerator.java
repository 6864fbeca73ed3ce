package com.valbetra.core.server.helper.dataitem;

import com.google.gwt.thirdparty.guava.common.collect.Sets;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.core.server.helper.SqlConstraintSanitizerHelper;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.server.helper.graph.Edge;
import com.valbetra.core.server.helper.graph.GraphPathSolver;
import com.valbetra.core.server.helper.graph.Node;
import com.valbetra.core.server.helper.graph.dataitem.ComposedDataItemEdge;
import com.valbetra.core.server.helper.graph.dataitem.DataItemEdge;
import com.valbetra.core.server.helper.graph.dataitem.DataItemGraph;
import com.valbetra.core.server.helper.graph.dataitem.DataItemGraphUtil;
import com.valbetra.core.server.helper.graph.dataitem.DataItemNode;
import com.valbetra.core.server.helper.graph.dataitem.DefaultBranchDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultClientDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultGroupDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultLoanTransactionDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultSavingsTransactionDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultUserDependency;
import com.valbetra.core.server.helper.graph.dataitem.JoinQueryProvider;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.organization.shared.data.BranchDataField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Generates the data items queries by using various helper classes to generate the parts.
 */
public class DataItemsQueryGenerator {

    /**
     * data items info with the list of columns and their type
     */
    private DataItemsInfo dataItemsInfo;

    /**
     * the list fetching info, including the sorted column
     */
    private ListFetchingInfo fetchingInfo;

    /**
     * the filter for the query
     */
    private ListFilter filter;

    /**
     * the data item generator optional params
     */
    private DataItemGeneratorParams generatorParams;

    /**
     * all the fields grouped by the model type (client, group, etc)
     */
    private List<FieldGroup> fieldGroups;

    /**
     * all the filter contraints grouped by the model type (client, group, etc)
     */
    private List<FilterConstraintGroup> filterConstraintGroups;

    /**
     * root data item type
     */
    private DataItemType rootDataItemType;

    /**
     * statement container
     */
    private QueryStatement queryStatement;

    /**
     * query type
     */
    private QueryType queryType;

    /**
     * the data items graph use when populating the joins
     */
    private static DataItemGraph dataItemGraph = DataItemGraphUtil.createDataItemGraph();

    /**
     * For each data item node type, it stores the shortest path from the root
     */
    private GraphPathSolver pathSolver;

    /**
     * Only copies the input and the root type; all derived state (groups, path solver, statement)
     * is built by generateQueryStatement, so nothing else may be called before it.
     */
    public DataItemsQueryGenerator(DataItemsGeneratorInput input, QueryType queryType) {
        dataItemsInfo = input.getDataItemsInfo();
        fetchingInfo = input.getFetchingInfo();
        filter = input.getFilter();
        generatorParams = input.getGeneratorParams();
        this.queryType = queryType;
        this.rootDataItemType = dataItemsInfo.getDataItemType();
    }

    /**
     * Generates the query statement
     * 
     * @return query statement container
     */
    public QueryStatement generateQueryStatement() {
        // A fresh statement per call, so calling this twice does not append joins or selects onto
        // the previous result.
        queryStatement = new QueryStatement();

        // compute the shortest path for each item
        pathSolver = new GraphPathSolver(dataItemGraph);
        // Paths are solved from the root, so every later computePath(type) returns a list whose
        // first node is the root and whose last node is the requested type.
        pathSolver.computeShortestPaths(createNode(rootDataItemType));

        // add any linked data fields before grouping the fields
        addLinkedDataFields();

        // for each data field find the models (client, group, etc) and group them by models
        List<DataField> allFields = new ArrayList<>(dataItemsInfo.getColumns());
        // Must come after addLinkedDataFields so the sorted column and linked fields get their own
        // groups and are joined and selected like any other column.
        fieldGroups = getFieldGroups(allFields);

        // for each filter constraint find the models (client, group, etc) and group them by models
        if (filter != null && filter.getConstraints() != null) {
            // Each constraint's position is set here from its index in the filter, which the WHERE
            // clause later sorts on to keep the user's order.
            filterConstraintGroups = getFilterConstraintGroups(filter.getConstraints());

            // sanitize the filter constraint parameters
            for (FilterConstraintGroup constraintGroup : filterConstraintGroups) {
                SqlConstraintSanitizerHelper.sanitazeFilterConstraintParams(constraintGroup);
            }
        } else {
            // An empty list rather than null, because searchFilterConstraintGroup and the populate
            // methods iterate it unconditionally.
            filterConstraintGroups = new ArrayList<>();
        }

        // find all the data item types that must be joined
        Set<DataItemType> dataItemTypesToJoin = asDataItemTypesToJoin();

        // add the mandatory fields and constraints to the generator input
        updateGeneratorInputWithMandatoryFieldsAndFilters(dataItemTypesToJoin);

        // determine if the query stamens must use DISTINCT clause (used when custom field joins
        // are present)
        setUseDistinctStatement();

        // populate the individual query statements
        populateFromStatement();
        // Joins must follow the mandatory-field update, since default joins depend on the fields
        // and constraints that update adds.
        populateJoinStatements(dataItemTypesToJoin);
        // Selects run after joins; the custom field join generator receives queryStatement and may
        // register state that later parts rely on.
        populateSelectStatement();
        populateWhereStatement();
        populateOrderByStatement();

        // Dependency totals need at least two nodes on a path; roots and composed types are
        // excluded inside that method.
        if (queryType == QueryType.SUM_DATA) {
            populateTotalQueriesForDependencies();
        }

        return queryStatement;
    }

    private Set<DataItemType> asDataItemTypesToJoin() {
        // Extract the data item types from filters, fields and pagination info
        QueryDataProviderCollect dataProviderCollect = new QueryDataProviderCollect();
        // The collected types include the sorted column's type, so sorting on a field from another
        // model forces its join.
        Set<DataItemType> dataItemTypes = dataProviderCollect.collectDataItemTypes(fieldGroups,
                filterConstraintGroups, fetchingInfo);
        return dataItemTypes;
    }

    /**
     * Adds to the generator input the mandatory fields and constraints of every data item type on
     * the paths from the root to the given data item types
     * 
     * @param allDataItemTypes data item types to be joined
     */
    private void updateGeneratorInputWithMandatoryFieldsAndFilters(Set<DataItemType> allDataItemTypes) {
        // Tracks types already handled so a node shared by several paths gets its mandatory fields
        // and constraints only once.
        Set<DataItemType> updatedDataItemTypes = new HashSet<>();

        // get a mandatory fields provider
        QueryDataProviderMandatoryFields dataProviderMandatoryFields = new QueryDataProviderMandatoryFields();

        // get a mandatory constraints provider
        QueryDataProviderMandatoryConstraints dataProviderMandatoryConstraints = new QueryDataProviderMandatoryConstraints();

        for (DataItemType dataItemType : allDataItemTypes) {
            // compute the shortest path from a data item to the root
            List<Node> path = computePath(dataItemType);
            // for each data item in the path to the root
            for (int i = 0; i < path.size(); i++) {
                // Walks every node from the root to the target, so intermediate types also receive
                // mandatory fields even when no column uses them.
                DataItemNode currentNode = (DataItemNode) path.get(i);
                DataItemType currentDataItemType = currentNode.getDataItemType();

                if (!updatedDataItemTypes.contains(currentDataItemType)) {
                    // add mandatory fields
                    FieldGroup fieldGroup = searchFieldGroup(currentDataItemType);
                    if (fieldGroup == null) {
                        // the field group must be created
                        fieldGroup = new FieldGroup();
                        // The group is added empty; it gets its type from the mandatory fields
                        // added next, and an empty mandatory list leaves a group that
                        // searchFieldGroup cannot match for this type.
                        fieldGroups.add(fieldGroup);
                    }
                    // mandatory fields have higher priority
                    fieldGroup.addFieldsFirst(dataProviderMandatoryFields
                            .getMandatoryFields(currentDataItemType));

                    // add mandatory constraints
                    FilterConstraintGroup filterConstraintGroup = searchFilterConstraintGroup(currentDataItemType);
                    // Unlike field groups, a new constraint group is registered only if it gets
                    // constraints, so types with none leave no empty group in the WHERE build.
                    boolean filterConstraintGroupIsNew = (filterConstraintGroup == null);
                    if (filterConstraintGroupIsNew) {
                        // the filter group must be created and added later
                        filterConstraintGroup = new FilterConstraintGroup();
                    }

                    // The provider receives the existing group, so it can base the mandatory
                    // constraints on what the filter already holds.
                    List<FilterConstraintParameter> mandatoryConstraints = dataProviderMandatoryConstraints
                            .getMandatoryConstraints(currentDataItemType, filterConstraintGroup,
                                    generatorParams);

                    if (!mandatoryConstraints.isEmpty()) {
                        filterConstraintGroup.addConstraints(mandatoryConstraints);
                        if (filterConstraintGroupIsNew) {
                            filterConstraintGroups.add(filterConstraintGroup);
                        }
                    }

                    updatedDataItemTypes.add(currentDataItemType);
                }
            }
        }
    }

    /**
     * Populates the query statements with joins
     * 
     * @param targetDataItemTypes data item types that must be joined
     */
    private void populateJoinStatements(Set<DataItemType> targetDataItemTypes) {
        // Each type is joined at most once across all target paths; shared prefixes such as the
        // root are emitted by the first path that reaches them.
        Set<DataItemType> joinedDataItemTypes = new HashSet<>();
        JoinQueryProvider visitor = new JoinQueryProvider(generatorParams);

        // for each target data item type, generate and append the join to the statement
        for (DataItemType dataItemType : targetDataItemTypes) {
            // compute the shortest path from a data item to the root
            List<Node> path = computePath(dataItemType);

            // generate the data item join to the statement
            StringBuilder joins = new StringBuilder();

            // Iteration is root-first, so a join is always appended after the join of the node it
            // hangs from.
            for (int i = 0; i < path.size(); i++) {
                DataItemNode currentNode = (DataItemNode) path.get(i);

                if (!joinedDataItemTypes.contains(currentNode.getDataItemType())) {

                    Edge edge = null;
                    // reset the joins string builder
                    joins.setLength(0);

                    // The root is the FROM table, so it gets no edge join, only its custom field
                    // join; edge stays null for it.
                    if (i == 0) {
                        String customFieldsJoin = generateCustomFieldsJoin(currentNode);
                        joins.append(customFieldsJoin);
                    }
                    else {
                        DataItemNode sourceNode = (DataItemNode) path.get(i - 1);
                        DataItemNode targetNode = (DataItemNode) path.get(i);

                        // The edge from the previous node to this one yields the join; both nodes
                        // come from a solved path, so the edge is assumed to exist.
                        edge = dataItemGraph.getEdge(sourceNode, targetNode);
                        // visit the node and generate the join query
                        String joinStatement = edge.accept(visitor);

                        String customJoin = "";

                        customJoin = generateCustomFieldsJoin(targetNode);

                        // For example, a CLIENT reached from a loan yields the client join, a
                        // space, then the client's custom fields subquery, or an empty string if
                        // there are none.
                        joins.append(joinStatement).append(" ").append(customJoin);
                    }
                    // if we have some custom or default fields we should join them with the table
                    // where they belong
                    String defaultJoin = populateDefaultJoins(visitor, currentNode, edge);
                    joins.append(defaultJoin);

                    // Nodes with nothing to join, such as a root with no custom or default fields,
                    // add no entry to the statement.
                    if (joins.length() > 0) {
                        queryStatement.appendJoin(currentNode.getDataItemType(), joins.toString());
                    }

                    joinedDataItemTypes.add(currentNode.getDataItemType());
                }
            }
        }
    }

    /**
     * populates the join statements related to the default/custom fields
     * 
     * @param visitor the visitor that knows how to visit any type of data edge
     * @param currentNode the current node, which is the head in the dependency path
     * @param edge edge between current node and the next one in the path. Can be null
     * @return the string of all the join statements
     */
    private String populateDefaultJoins(JoinQueryProvider visitor, DataItemNode currentNode,
            Edge edge) {
        StringBuilder defaultJoins = new StringBuilder();
        List<DataItemNode> reachedDataNodes = new ArrayList<>();
        reachedDataNodes.add(currentNode);

        // Composed types also need default joins for every node the composed edge reaches; this
        // relies on the edge being a ComposedDataItemEdge whenever the type is composed.
        if (currentNode.getDataItemType().isComposed()) {
            // if the joinedDataItemType is composed than the default joins must be added for each
            // target node
            ComposedDataItemEdge composedDataItemEdge = (ComposedDataItemEdge) edge;
            reachedDataNodes.addAll(composedDataItemEdge.getTargetNodes());
        }

        // we need to populate only default joins that have the related fields used
        // so first we need to extract the fields from everywhere
        Set<DataField> allDataFields = collectAllDataFields(currentNode.getDataItemType());

        for (DataItemNode node : reachedDataNodes) {
            // find the default join edge for the node, if any
            Edge defaultJoinEdge = computeDefaultJoinEdge(node, allDataFields);

            if (defaultJoinEdge != null) {
                // now generate the join statement
                String defaultJoin = defaultJoinEdge.accept(visitor);
                defaultJoins.append(defaultJoin);
            }
        }

        return defaultJoins.toString();
    }

    /**
     * checks if there is an intersection between default fields and the whole collection of fields
     * 
     * @param defaultFields the default data fields that are used for different default joins
     * @param allFields the whole collection of fields
     * @return true if there is an intersection false otherwise
     */
    private static boolean hasIntersection(Set<DataField> defaultFields, Set<DataField> allFields) {
        // True when at least one default field is used; for example, {FEE_KEY, FEE_NAME, FEE_TYPE}
        // against {FEE_NAME, AMOUNT} gives true.
        return !Sets.intersection(defaultFields, allFields).isEmpty();
    }

    /**
     * Computes the default fee fields of the LOAN_TRANSACTION and SAVINGS_TRANSACTION data item
     * types.
     * 
     * @param dataItemType one of the two above type
     * @return the set of default fields
     */
    private Set<DataField> getTransactionsFeeFieldsForDefaultEdge(DataItemType dataItemType) {
        // The fee fields are resolved per type, so loan and savings transactions each get the
        // variant matching their own data item type.
        Set<DataField> transactionFeeFields = new HashSet<>(Arrays.asList(
        TransactionsDataField.FEE_KEY.forType(dataItemType), TransactionsDataField.FEE_NAME.forType(dataItemType),
                TransactionsDataField.FEE_TYPE.forType(dataItemType)));
        return transactionFeeFields;
    }

    /**
     * Gets the edge to be used for adding default joins to the query
     * 
     * @return the edge to be used for adding default joins to the query. It can be null if no
     *         default {@link DataField} is used for the node
     */
    private Edge computeDefaultJoinEdge(DataItemNode node, Set<DataField> extractedDataFields) {
        DataItemType dataItemType = node.getDataItemType();
        switch (dataItemType) {
        case CLIENT:
            // default CLIENT fields are:
            // GROUP_KEY
            if (hasIntersection(Collections.<DataField> singleton(ClientsDataField.GROUP_KEY),
                    extractedDataFields)) {
                return new DefaultClientDependency(node);
            }
            break;
        case LOAN_TRANSACTION: {
            // both data item types have the same transaction fee fields
            // they are DEFAULT fields
            final Set<DataField> defaultFields = getTransactionsFeeFieldsForDefaultEdge(dataItemType);
            if (hasIntersection(defaultFields, extractedDataFields)) {
                return new DefaultLoanTransactionDependency(node);
            }
            break;
        }
        case SAVINGS_TRANSACTION: {
            // both data item types have the same transaction fee fields
            // they are DEFAULT fields
            final Set<DataField> defaultFields = getTransactionsFeeFieldsForDefaultEdge(dataItemType);
            if (hasIntersection(defaultFields, extractedDataFields)) {
                return new DefaultSavingsTransactionDependency(node);
            }
            break;
        }

        // GROUP's default join depends on a CLIENT_KEY filter constraint rather than a selected
        // field, and passes the constraint's value into the dependency.
        case GROUP:
            // default GROUP fields are found among the constraints, and are:
            // CLIENT_KEY
            // find if we have a node to client encodedKey as default
            FilterConstraintGroup constrainGroupForGroupDefaultJoin = searchFilterConstraintGroup(dataItemType);
            if (constrainGroupForGroupDefaultJoin != null) {
                FilterConstraintParameter clientKeyConstraint = constrainGroupForGroupDefaultJoin
                        .getConstraint(GroupsDataField.CLIENT_KEY);
                if (clientKeyConstraint != null) {
                    return new DefaultGroupDependency(node, clientKeyConstraint.getValue());
                }
            }
            break;

        case BRANCH:
            // default BRANCH fields are:
            // ADDRESS, USER_KEY
            Set<DataField> defaultFields = new HashSet<>(Arrays.asList(BranchDataField.ADDRESS,
                    BranchDataField.USER_KEY));
            if (hasIntersection(defaultFields, extractedDataFields)) {
                return new DefaultBranchDependency(node, extractedDataFields);
            }
            break;

        case USER:
            // default USER fields are:
            // CAN_MANAGE_ALL_BRANCHES, ROLE, ROLE_KEY, BRANCH_NAME
            Set<DataField> userJoinWithFields = new HashSet<>(
                    Arrays.asList(UserDataField.CAN_MANAGE_ALL_BRANCHES, UserDataField.ROLE,
                            UserDataField.ROLE_KEY, UserDataField.BRANCH_NAME));
            if (hasIntersection(userJoinWithFields, extractedDataFields)) {
                return new DefaultUserDependency(node, extractedDataFields);
            }
            break;

        default:
            break;
        }
        return null;
    }

    /**
     * Collects all the fields from a data item type
     * 
     * @param dataItemType the data item type to collect the fields from
     * @return a set with all the unique fields used from the data item type
     */
    private Set<DataField> collectAllDataFields(DataItemType dataItemType) {
        FieldGroup fieldGroup = searchFieldGroup(dataItemType);
        FilterConstraintGroup constraintGroup = searchFilterConstraintGroup(dataItemType);

        // An empty fetching info is returned for other types, so the sorted column counts only for
        // its own type.
        ListFetchingInfo fetchingInfo = getFetchingInfoFor(dataItemType);

        DataField fetchingInfoDataField = fetchingInfo != null ? fetchingInfo.getSortedColumn()
                : null;

        QueryGenerator generator = createGenerator(dataItemType);

        QueryDataProviderCollect dataProviderCollect = new QueryDataProviderCollect();

        Set<DataField> extractedDataFields = dataProviderCollect.collectDataFields(generator,
                fieldGroup, constraintGroup, fetchingInfoDataField);

        return extractedDataFields;
    }

    /**
     * if there are custom fields or constraints we must generate a join similar to this:
     * 
     * <pre>
     *     INNER JOIN mbu_client c on e.parent_account_key = c.encodedkey_oid
                INNER JOIN (
                  SELECT client_key, MIN(CASE WHEN field_name = 'national_id' THEN  field_value END) as national_id,
                    group_concat(field_value SEPARATOR '<br>') as listing_additional_info
                  FROM mbu_custom_field_values
                    WHERE field_set_id = 'KYC' AND field_name in ('account_holder_key', 'national_id')
                  GROUP BY client_key
                ) cf_kyc cf_kyc.client_key = c.encodedkey
     * </pre>
     * 
     * @param targetNode the target data item node
     * @return the join statement that calculates the custom fields and custom filters
     */
    private String generateCustomFieldsJoin(DataItemNode targetNode) {

        String customJoin = "";
        FieldGroup fieldGroup = searchFieldGroup(targetNode.getDataItemType());
        FilterConstraintGroup constraintGroup = searchFilterConstraintGroup(targetNode
                .getDataItemType());

        // Absent groups are treated as empty lists, so a type with no fields or constraints yields
        // an empty join string.
        List<DataField> customFields = (fieldGroup != null) ? fieldGroup.getCustomFields() : Collections
                .<DataField> emptyList();

        List<FilterConstraintParameter> customConstraints = (constraintGroup != null) ? constraintGroup
                .getCustomConstraints() : Collections.<FilterConstraintParameter> emptyList();

        // The generator is created even without custom data because its quoted table alias is what
        // the subquery joins on.
        QueryGenerator targetGenerator = createGenerator(targetNode.getDataItemType());

        if (!customFields.isEmpty() || !customConstraints.isEmpty()) {
            CustomFieldQueryGenerator customFieldQueryGenerator = new CustomFieldQueryGenerator(
                    customFields, customConstraints, generatorParams, queryStatement);

            customJoin = customFieldQueryGenerator.getJoinStatement(targetGenerator
                    .getQuotedTableAlias());
        }

        return customJoin;
    }

    /**
     * Sets the statement to use DISTINCT clause if there are custom field joins
     */
    private void setUseDistinctStatement() {
        // One group with custom fields is enough; custom field joins can repeat rows, hence
        // DISTINCT.
        for (FieldGroup fieldGroup : fieldGroups) {
            if (fieldGroup.hasCustomFields()) {
                queryStatement.setUseDistinct(true);
                return;
            }
        }
    }

    /**
     * Populates the FROM statement for the root data item
     */
    private void populateFromStatement() {
        QueryGenerator generator = createGenerator(rootDataItemType);
        queryStatement.appendFrom(generator.getFromStatement());
    }

    /**
     * Populates the SELECT statement for all fields
     */
    private void populateSelectStatement() {
        // Each group selects along its whole path from the root; types shared between paths are
        // selected only once across all paths.
        Set<DataItemType> selectedDataItemTypes = new HashSet<>();
        for (FieldGroup fieldGroup : fieldGroups) {
            populateSelectStatement(fieldGroup.getDataItemType(), selectedDataItemTypes);
        }
    }

    /**
     * For each non-root, non-composed group, builds a totals query keyed on the join constraint of
     * the final edge into that type.
     */
    private void populateTotalQueriesForDependencies() {
        for (FieldGroup fieldGroup : fieldGroups) {

            // the root and the composed data item types get no dependency totals
            if (fieldGroup.getDataItemType() != rootDataItemType
                    && !fieldGroup.getDataItemType().isComposed()) {
                List<Node> path = computePath(fieldGroup.getDataItemType());
                // use the join constraint of the last edge in the path
                Node lastNode = path.get(path.size() - 1);
                // Takes the second-to-last node, so the path must have at least two nodes; the
                // root exclusion above ensures this.
                DataItemEdge lastEdge = (DataItemEdge) dataItemGraph.getEdge(path.get(path.size() - 2),
                        lastNode);
                QueryGenerator generator = createGenerator(fieldGroup.getDataItemType());
                queryStatement.appendDependencyTotals(generator.getSelectTotalQueryForDependency(lastEdge
                        .getJoinConstraint()));
            }
        }
    }

    /**
     * Populates the SELECT statement with data item type
     * 
     * @param targetDataItemType the data item type to be used for selection
     * @param selectedDataItemTypes the data item types already selected, shared by all the paths
     */
    private void populateSelectStatement(DataItemType targetDataItemType, Set<DataItemType> selectedDataItemTypes) {
        // compute the shortest path from a data item to the root
        List<Node> path = computePath(targetDataItemType);

        for (Node node : path) {
            DataItemNode dataItemNode = (DataItemNode) node;
            if (!selectedDataItemTypes.contains(dataItemNode.getDataItemType())) {
                // add select statement for the data item
                QueryGenerator generator = createGenerator(dataItemNode.getDataItemType());
                QueryStatement selectQuery = generator.getSelectStatement();
                queryStatement.appendSelect(selectQuery.getSelect());
                queryStatement.addParameters(selectQuery.getParameters());

                selectedDataItemTypes.add(dataItemNode.getDataItemType());
            }
        }
    }

    /**
     * Populates the WHERE statement. Joins all the filter clauses using ands.
     */
    private void populateWhereStatement() {
        List<SimpleClause> whereClauses = new ArrayList<>();

        for (FilterConstraintGroup filterConstraintGroup : filterConstraintGroups) {
            QueryGenerator generator = createGenerator(filterConstraintGroup.getDataItemType());
            whereClauses.addAll(generator.getWhereStatement());
        }

        // Clauses from different groups are merged back into the order the constraints had in the
        // original filter.
        Collections.sort(whereClauses, new SimpleClause.PositionComparator());

        ExpressionClauseBuilder expression = new ExpressionClauseBuilder();
        expression.addClauses(whereClauses);

        queryStatement.appendWhere(expression.toStringValue());
        queryStatement.addParameters(expression.getParameters());
    }

    /**
     * Populates the ORDER BY statement
     */
    private void populateOrderByStatement() {
        // remark: this method is slightly different from the other query selectors because it uses
        // a single mandatory DataField. So, only 1 statement needs to be created instead of multiple
        // ones.
        if (fetchingInfo.getSortedColumn() == null) return;
        // get a new data item query generator for the sorted column data item type
        QueryGenerator generator = createGenerator(fetchingInfo.getSortedColumn().getDataItemType());

        queryStatement.appendOrderBy(generator.getOrderByStatement());
    }

    /**
     * Searches for field group by data item
     * 
     * @param dataItemType the data item
     * @return field group for the target data item. Null if not found.
     */
    private FieldGroup searchFieldGroup(DataItemType dataItemType) {
        // Linear search; the number of groups is bounded by the number of data item types.
        for (FieldGroup fieldGroup : fieldGroups) {
            if (fieldGroup.getDataItemType().equals(dataItemType)) {
                return fieldGroup;
            }
        }
        return null;
    }

    /**
     * Searches for filter and constraint group by data item
     * 
     * @param dataItemType the data item
     * @return filter constraint group for the target data item. Null if not found.
     */
    private FilterConstraintGroup searchFilterConstraintGroup(DataItemType dataItemType) {
        for (FilterConstraintGroup filterConstraintGroup : filterConstraintGroups) {
            if (filterConstraintGroup.getDataItemType().equals(dataItemType)) {
                return filterConstraintGroup;
            }
        }
        return null;
    }

    /**
     * Creates a generator for the data item without a join constraint
     * 
     * @param dataItemType the data item type
     * @return the query generator
     */
    private QueryGenerator createGenerator(DataItemType dataItemType) {
        return createGenerator(dataItemType, null);
    }

    /**
     * Creates a generator with a join between the primary key of the data item and the foreign key
     * of the next data item in path
     * 
     * @param dataItemType the data item type
     * @param joinConstraint the join constraint, can be null
     * @return the query generator
     */
    private QueryGenerator createGenerator(DataItemType dataItemType, JoinConstraint joinConstraint) {
        FieldGroup fieldGroup = searchFieldGroup(dataItemType);
        FilterConstraintGroup constraintGroup = searchFilterConstraintGroup(dataItemType);
        ListFetchingInfo listFetchingInfo = null;
        listFetchingInfo = getFetchingInfoFor(dataItemType);
        QueryGeneratorInput generatorInput = new QueryGeneratorInput(queryType, queryStatement,
                fieldGroup, constraintGroup, joinConstraint, listFetchingInfo, generatorParams);

        QueryGenerator queryGenerator = QueryGeneratorFactory.createQueryGenerator(dataItemType,
                generatorInput);

        // Marks the generator as root only for the query's root type, which other generators treat
        // differently.
        queryGenerator.setRoot(dataItemType == rootDataItemType);
        return queryGenerator;
    }

    /**
     * Gets the fetching info if the sorted column is of the same type, an empty fetching info
     * otherwise
     * 
     * @param dataItemType the data item
     * @return the fetching info or an empty one
     */
    private ListFetchingInfo getFetchingInfoFor(DataItemType dataItemType) {
        ListFetchingInfo listFetchingInfo;
        // A non-null fetching info is always returned, so callers need no null check.
        if (fetchingInfo != null && fetchingInfo.getSortedColumn() != null
                && fetchingInfo.getSortedColumn().getDataItemType().equals(dataItemType)) {
            listFetchingInfo = fetchingInfo;
        }
        else {
            listFetchingInfo = new ListFetchingInfo();
        }
        return listFetchingInfo;
    }

    /**
     * Creates {@link DataItemNode} for a {@link DataItemType}
     * 
     * @param dataItemType
     * @return {@link DataItemNode}
     */
    private static Node createNode(DataItemType dataItemType) {
        return new DataItemNode(dataItemType);
    }

    /**
     * Computes the path from start node to the last element in path
     * 
     * @param targetDataItemType the target data item type
     * @return the list of nodes in path
     */
    private List<Node> computePath(DataItemType targetDataItemType) {
        List<Node> path = null;
        path = pathSolver.getPath(createNode(targetDataItemType));
        return path;
    }

    /**
     * adds the sorted column and the linked data fields (1-n) of all columns to the columns list
     */
    private void addLinkedDataFields() {
        // first add the sorted column if any
        if (fetchingInfo.getSortedColumn() != null
                && !dataItemsInfo.getColumns().contains(fetchingInfo.getSortedColumn())) {
            ((List) dataItemsInfo.getColumns()).add(fetchingInfo.getSortedColumn());
        }

        // then add all the linked fields for the existing columns
        Set<DataField> fieldsToAdd = new LinkedHashSet<>();
        // Linked fields are only collected during iteration; changing the columns list here would
        // break the iterator.
        for (DataField field : dataItemsInfo.getColumns()) {
            addLinkedDataField(field, fieldsToAdd);
        }

        // we need to add all linked fields to the end of the columns list other
        // vise if the list has modificaitons the iterator will fail
        dataItemsInfo.getColumns().addAll(new ArrayList(fieldsToAdd));
    }

    /**
     * adds the linked data field to the list.
     * 
     * @param dataField the field for which we need to get the linked column
     * @param currentLinkedDataFields the current linked data fields. This method will add more
     *            linked elements if it will find in DataField objects.
     */
    private void addLinkedDataField(DataField dataField, Set<DataField> currentLinkedDataFields) {

        // Follows the chain of linked fields to the end; a chain that loops back on itself would
        // recurse until stack overflow, since membership is not checked first.
        DataField linkedColumn = dataField.getLinkedDataField();
        if (linkedColumn == null) {
            return;
        }

        // The LinkedHashSet removes duplicates while keeping first-seen order, so the columns get
        // each linked field once, in discovery order.
        currentLinkedDataFields.add(linkedColumn);
        addLinkedDataField(linkedColumn, currentLinkedDataFields);
    }

    /**
     * Divides all the fields in groups by model. Fields must be grouped by models to be able to
     * join only models that are used and to know what default fields every model has.
     * 
     * @param fields data fields
     * @return list of field groups
     */
    private List<FieldGroup> getFieldGroups(List<DataField> fields) {
        // Insertion order is kept, so groups and hence SELECT parts follow the order of the first
        // column of each type.
        Map<DataItemType, FieldGroup> fieldGroups = new LinkedHashMap<>();

        for (DataField dataField : fields) {
            DataItemType dataItemType = dataField.getDataItemType();
            FieldGroup fieldGroup = fieldGroups.get(dataItemType);
            if (fieldGroup == null) {
                fieldGroup = new FieldGroup();
                fieldGroups.put(dataItemType, fieldGroup);
            }

            fieldGroup.addField(dataField);
        }
        return new ArrayList<>(fieldGroups.values());
    }

    /**
     * Divides all the filter constraints in groups by model
     * 
     * @param filterConstraintParameters paramters
     * @return list of groups
     */
    private List<FilterConstraintGroup> getFilterConstraintGroups(
            List<FilterConstraintParameter> filterConstraintParameters) {
        Map<DataItemType, FilterConstraintGroup> filterConstraintGroups = new LinkedHashMap<>();

        // Mutates the caller's constraint objects by setting their position.
        for (int i = 0; i < filterConstraintParameters.size(); i++) {
            FilterConstraintParameter filterConstraintParameter = filterConstraintParameters.get(i);
            // set item position to maintain the order from filter
            filterConstraintParameter.setPosition(i);

            DataItemType dataItemType = filterConstraintParameter.getDataItemType();
            FilterConstraintGroup filterConstraintGroup = filterConstraintGroups.get(dataItemType);
            if (filterConstraintGroup == null) {
                filterConstraintGroup = new FilterConstraintGroup();
                filterConstraintGroups.put(dataItemType, filterConstraintGroup);
            }

            filterConstraintGroup.addItem(filterConstraintParameter);
        }

        return new ArrayList<>(filterConstraintGroups.values());
    }

}
