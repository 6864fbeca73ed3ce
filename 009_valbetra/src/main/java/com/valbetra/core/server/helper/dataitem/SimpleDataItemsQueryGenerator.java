/*
 * Builds one SQL list query rooted at a single data item type. Shortest paths are computed from
 * the root over a shared graph of data item types, and the requested columns and filter
 * constraints are grouped by type. Mandatory fields and constraints are then added for every type
 * on those paths. Finally the FROM, JOIN, SELECT, WHERE and ORDER BY parts of a
 * SimpleQueryStatementBuilder are filled, plus dependency totals for SUM_DATA queries.
 * generateQueryStatement must run first, since it sets the builder, path solver and groups that
 * all private helpers read. Generators are created on demand from the groups as they stand at that
 * moment.
 */
package com.valbetra.core.server.helper.dataitem;

import com.google.gwt.thirdparty.guava.common.collect.Sets;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.admin.shared.data.DocumentTemplateDataField;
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
import com.valbetra.core.server.helper.graph.dataitem.DefaultDocumentTemplateDependency;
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
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each generateQueryStatement call overwrites the builder, solver and groups held in instance
 * fields, so one instance serves one generation at a time.
 */
public class SimpleDataItemsQueryGenerator
        extends
        BaseDataItemsQueryGenerator<SimpleQueryStatementBuilder> {

    /**
     * Its column list is changed in place by addLinkedDataFields: the sorted column and linked
     * fields are appended to the caller's list.
     */
    private DataItemsInfo dataItemsInfo;

    /**
     * Carries the sorted column; getFetchingInfoFor passes it only to the generator of the sorted
     * column's own type.
     */
    private ListFetchingInfo fetchingInfo;

    /**
     * May be null or hold null constraints, in which case only mandatory constraints reach the
     * WHERE clause.
     */
    private ListFilter filter;

    private DataItemGeneratorParams generatorParams;

    /**
     * One group per data item type, first in column order, then extended by groups created for
     * types that only appear on join paths.
     */
    private List<FieldGroup> fieldGroups;

    /**
     * One group per data item type; each user constraint keeps its index in the filter list as its
     * position.
     */
    private List<FilterConstraintGroup> filterConstraintGroups;

    private DataItemType rootDataItemType;

    private QueryType queryType;

    private SimpleQueryStatementBuilder queryStatement;

    /**
     * Built once when the class loads and shared by every instance; only the per-call path solver
     * depends on the root type.
     */
    private static DataItemGraph dataItemGraph;

    /**
     * Recreated on each generation from the current root; computePath reads it and fails if
     * generation has not started.
     */
    private GraphPathSolver pathSolver;

    static {
        dataItemGraph = DataItemGraphUtil.createDataItemGraph();
    }

    /**
     * Only copies the input parts; all query work is deferred to generateQueryStatement.
     */
    public SimpleDataItemsQueryGenerator(final DataItemType rootDataItemType, final DataItemsGeneratorInput input,
            final QueryType queryType) {

        this.dataItemsInfo = input.getDataItemsInfo();
        this.fetchingInfo = input.getFetchingInfo();
        this.filter = input.getFilter();
        this.generatorParams = input.getGeneratorParams();
        this.queryType = queryType;
        this.rootDataItemType = rootDataItemType;
    }

    @Override
    public SimpleQueryStatementBuilder generateQueryStatement() {

        // A fresh builder per call keeps clauses and parameters of an earlier call out of this
        // one.
        queryStatement = new SimpleQueryStatementBuilder();

        // Shortest paths from the root must exist before any computePath call below.
        pathSolver = new GraphPathSolver(dataItemGraph);
        pathSolver.computeShortestPaths(createNode(rootDataItemType));

        // Must run before grouping so that the sorted column and linked fields get field groups
        // and thus SELECT columns.
        addLinkedDataFields();

        final List<DataField> allFields = new ArrayList<DataField>(dataItemsInfo.getColumns());

        fieldGroups = getFieldGroups(allFields);

        if (filter != null && filter.getConstraints() != null) {

            // Grouping also stamps each constraint with its list index, which later restores the
            // user's WHERE order.
            filterConstraintGroups = getFilterConstraintGroups(filter.getConstraints());

            // sanitize SQL constraints
            for (final FilterConstraintGroup constraintGroup : filterConstraintGroups) {

                // Constraint values are sanitized before any generator turns them into SQL.
                SqlConstraintSanitizerHelper.sanitazeFilterConstraintParams(constraintGroup);

            }

        } else {

            // An empty list lets the later searches and loops run unchanged when there is no
            // filter.
            filterConstraintGroups = new ArrayList<FilterConstraintGroup>();

        }

        // Collects the types that must be joined from the root, the field groups, the constraint
        // groups and the fetching info.
        final Set<DataItemType> dataItemTypesToJoin = asDataItemTypesToJoin();
        // Must precede every populate step, because generators read the groups, and mandatory
        // fields and constraints must already be in them.
        updateGeneratorInputWithMandatoryFieldsAndFilters(dataItemTypesToJoin);

        // Order matters: DISTINCT depends on the final field groups, and the custom-field joins
        // are generated before SELECT and WHERE use the same builder.
        setUseDistinctStatement();
        populateFromStatement();
        populateJoinStatements(dataItemTypesToJoin);
        populateSelectStatement();
        populateWhereStatement();
        populateOrderByStatement();
        // Dependency totals are only built for sum queries.
        if (queryType == QueryType.SUM_DATA) {
            populateTotalQueriesForDependencies();
        }

        return queryStatement;
    }

    private Set<DataItemType> asDataItemTypesToJoin() {
        final QueryDataProviderCollect dataProviderCollect = new QueryDataProviderCollect();
        final Set<DataItemType> dataItemTypes = dataProviderCollect.collectDataItemTypes(rootDataItemType, fieldGroups,
                filterConstraintGroups, fetchingInfo);

        return dataItemTypes;
    }

    /**
     * Walks the path from the root to each type to join, and handles every type on any path once,
     * tracked by updatedDataItemTypes. Mandatory fields are placed in front of the type's existing
     * fields. A missing field group is created and added regardless. A missing constraint group is
     * added only if mandatory constraints were found, so no empty group produces WHERE clauses.
     * Example: targets GROUP and BRANCH with paths [CLIENT, GROUP] and [CLIENT, BRANCH] update
     * CLIENT, GROUP and BRANCH once each.
     */
    private void updateGeneratorInputWithMandatoryFieldsAndFilters(final Set<DataItemType> allDataItemTypes) {
        final Set<DataItemType> updatedDataItemTypes = new HashSet<DataItemType>();
        final QueryDataProviderMandatoryFields dataProviderMandatoryFields = new QueryDataProviderMandatoryFields();
        final QueryDataProviderMandatoryConstraints dataProviderMandatoryConstraints = new QueryDataProviderMandatoryConstraints();
        for (final DataItemType dataItemType : allDataItemTypes) {
            final List<Node> path = computePath(dataItemType);
            for (int i = 0; i < path.size(); i++) {
                final DataItemNode currentNode = (DataItemNode) path.get(i);
                final DataItemType currentDataItemType = currentNode.getDataItemType();
                if (!updatedDataItemTypes.contains(currentDataItemType)) {
                    FieldGroup fieldGroup = searchFieldGroup(currentDataItemType);

                    if (fieldGroup == null) {
                        fieldGroup = new FieldGroup();
                        fieldGroups.add(fieldGroup);
                    }
                    fieldGroup.addFieldsFirst(dataProviderMandatoryFields.getMandatoryFields(
                            currentDataItemType));

                    FilterConstraintGroup filterConstraintGroup = searchFilterConstraintGroup(currentDataItemType);
                    final boolean filterConstraintGroupIsNew = (filterConstraintGroup == null);
                    if (filterConstraintGroupIsNew) {
                        filterConstraintGroup = new FilterConstraintGroup();
                    }
                    // The provider receives the existing group, or a new empty one, along with the
                    // generator params.
                    final List<FilterConstraintParameter> mandatoryConstraints = dataProviderMandatoryConstraints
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
     * Joins the types along each path from the root, each type once across all targets, and stores
     * the SQL under that type in the builder. The root node has no incoming edge, so it only gets
     * its custom-field join. Every later node gets the join produced by its incoming edge's
     * visitor, then its custom-field join, then any default joins. Example: paths [CLIENT, GROUP]
     * and [CLIENT, BRANCH] yield CLIENT once with custom joins only, then GROUP and BRANCH edge
     * joins.
     */
    private void populateJoinStatements(final Set<DataItemType> targetDataItemTypes) {
        final Set<DataItemType> joinedDataItemTypes = new HashSet<DataItemType>();

        final JoinQueryProvider visitor = new JoinQueryProvider(generatorParams);
        for (final DataItemType dataItemType : targetDataItemTypes) {
            final List<Node> path = computePath(dataItemType);

            final StringBuilder joins = new StringBuilder();
            for (int i = 0; i < path.size(); i++) {
                final DataItemNode currentNode = (DataItemNode) path.get(i);
                if (!joinedDataItemTypes.contains(currentNode.getDataItemType())) {
                    Edge edge = null;
                    // The buffer is reused per node, so it is cleared before each node's joins are
                    // built.
                    joins.setLength(0);
                    if (i == 0) {
                        final String customFieldsJoin = generateCustomFieldsJoin(currentNode);
                        joins.append(customFieldsJoin);
                    } else {
                        final DataItemNode sourceNode = (DataItemNode) path.get(i - 1);
                        final DataItemNode targetNode = (DataItemNode) path.get(i);
                        edge = dataItemGraph.getEdge(sourceNode, targetNode);
                        final String joinStatement = edge.accept(visitor);
                        String customJoin = "";
                        customJoin = generateCustomFieldsJoin(targetNode);
                        joins.append(joinStatement).append(" ").append(customJoin);
                    }

                    final String defaultJoin = populateDefaultJoins(visitor, currentNode, edge);

                    joins.append(defaultJoin);

                    // Types without any join text are not registered in the builder.
                    if (joins.length() > 0) {
                        queryStatement.appendJoin(currentNode.getDataItemType(),
                                joins.toString());
                    }

                    joinedDataItemTypes.add(currentNode.getDataItemType());
                }
            }
        }
    }

    /**
     * Collects default joins for the node and, for a composed type, for every target node of its
     * incoming composed edge. The node is the only case where the edge can be null, and it is then
     * the root. The decision for all reached nodes uses the fields of the current node's type
     * only.
     */
    private String populateDefaultJoins(final JoinQueryProvider visitor, final DataItemNode currentNode, Edge edge) {
        final StringBuilder defaultJoins = new StringBuilder();
        List<DataItemNode> reachedDataNodes = new ArrayList<DataItemNode>();
        reachedDataNodes.add(currentNode);
        if (currentNode.getDataItemType().isComposed()) {
            ComposedDataItemEdge composedDataItemEdge = (ComposedDataItemEdge) edge;
            reachedDataNodes.addAll(composedDataItemEdge.getTargetNodes());
        }

        Set<DataField> allDataFields = collectAllDataFields(currentNode.getDataItemType());

        for (DataItemNode node : reachedDataNodes) {
            final Edge defaultJoinEdge = computeDefaultJoinEdge(node, allDataFields);
            if (defaultJoinEdge != null) {
                final String defaultJoin = defaultJoinEdge.accept(visitor);
                defaultJoins.append(defaultJoin);
            }
        }

        return defaultJoins.toString();
    }

    /**
     * Uses Guava's intersection view, so no copy is made; true when at least one field is shared.
     */
    private static boolean hasIntersection(final Set<? extends DataField> defaultFields, Set<? extends DataField> allFields) {
        return !Sets.intersection(defaultFields, allFields).isEmpty();
    }

    /**
     * The fee key, name and type fields resolved for the given transaction type.
     */
    private Set<DataField> getTransactionsFeeFieldsForDefaultEdge(final DataItemType dataItemType) {
        Set<DataField> transactionFeeFields = new HashSet<>(Arrays.asList(TransactionsDataField.FEE_KEY.forType(dataItemType),
                TransactionsDataField.FEE_NAME.forType(dataItemType), TransactionsDataField.FEE_TYPE.forType(dataItemType)));
        return transactionFeeFields;
    }

    /**
     * Decides from the used fields or filters whether a type needs an extra default join, and
     * returns null otherwise. CLIENT joins when GROUP_KEY is used, and the transaction types when
     * any fee field is used. GROUP joins only when its filter group constrains CLIENT_KEY, and
     * passes that value on. BRANCH and USER join when any listed field is used and receive all the
     * fields. Example: a USER query using ROLE gets a DefaultUserDependency.
     */
    private Edge computeDefaultJoinEdge(final DataItemNode node, Set<DataField> extractedDataFields) {
        final DataItemType dataItemType = node.getDataItemType();
        switch (dataItemType) {

            case CLIENT:
                if (hasIntersection(Collections.singleton(ClientsDataField.GROUP_KEY), extractedDataFields)) {
                    return new DefaultClientDependency(node);
                }
                break;

            case LOAN_TRANSACTION:
                Set<DataField> defaultFields = getTransactionsFeeFieldsForDefaultEdge(dataItemType);
                if (hasIntersection(defaultFields, extractedDataFields)) {
                    return new DefaultLoanTransactionDependency(node);
                }
                else {
                    return null;
                }

            case SAVINGS_TRANSACTION:
                defaultFields = getTransactionsFeeFieldsForDefaultEdge(dataItemType);
                if (hasIntersection(defaultFields, extractedDataFields)) {
                    return new DefaultSavingsTransactionDependency(node);
                }
                else {
                    return null;
                }

            case GROUP:
                final FilterConstraintGroup constrainGroupForGroupDefaultJoin =
                        searchFilterConstraintGroup(dataItemType);
                if (constrainGroupForGroupDefaultJoin != null) {

                    final FilterConstraintParameter clientKeyConstraint =
                            constrainGroupForGroupDefaultJoin.getConstraint(GroupsDataField.CLIENT_KEY);
                    if (clientKeyConstraint != null) {
                        return new DefaultGroupDependency(node, clientKeyConstraint.getValue());
                    }
                }
                break;

            case BRANCH:
                Set<DataField> defaultFields2 = new HashSet<DataField>(Arrays.asList(BranchDataField.ADDRESS,
                        BranchDataField.USER_KEY));
                if (hasIntersection(defaultFields2, extractedDataFields)) {
                    return new DefaultBranchDependency(node, extractedDataFields);
                }
                break;

            case USER:
                Set<DataField> userJoinWithFields =
                        new HashSet<DataField>(Arrays.asList(new DataField[] { UserDataField.CAN_MANAGE_ALL_BRANCHES, UserDataField.ROLE,
                                UserDataField.ROLE_KEY, UserDataField.BRANCH_NAME }));

                if (hasIntersection(userJoinWithFields, extractedDataFields)) {
                    return new DefaultUserDependency(node, extractedDataFields);
                }

                break;

            case DOCUMENT_TEMPLATE:
                final Set<? extends DataField> documentTemplateFieldsForWhichJoinIsRequired =
                        EnumSet.of(DocumentTemplateDataField.PARENT_KEY, DocumentTemplateDataField.INDEX);

                if (hasIntersection(documentTemplateFieldsForWhichJoinIsRequired, extractedDataFields)) {
                    // Either PARENT_KEY or INDEX triggers the join, but the join itself is always
                    // on PARENT_KEY.
                    final Set<DocumentTemplateDataField> joinField = EnumSet.of(DocumentTemplateDataField.PARENT_KEY);
                    return new DefaultDocumentTemplateDependency(node, joinField);
                }
                break;

            default:
                break;
        }

        return null;
    }

    /**
     * Merges the type's displayed fields, its filter fields and the sorted column, as gathered by
     * the collect provider from the type's generator. A sorted column of another type does not
     * count here, because getFetchingInfoFor then returns an empty ListFetchingInfo.
     */
    private Set<DataField> collectAllDataFields(final DataItemType dataItemType) {
        final FieldGroup fieldGroup = searchFieldGroup(dataItemType);
        final FilterConstraintGroup constraintGroup = searchFilterConstraintGroup(dataItemType);
        final ListFetchingInfo fetchingInfo = getFetchingInfoFor(dataItemType);
        DataField fetchingInfoDataField = fetchingInfo != null ? fetchingInfo.getSortedColumn() : null;

        final QueryGenerator generator = createGenerator(dataItemType);
        final QueryDataProviderCollect dataProviderCollect = new QueryDataProviderCollect();
        Set<DataField> extractedDataFields =
                dataProviderCollect.collectDataFields(generator, fieldGroup, constraintGroup,
                        fetchingInfoDataField);
        return extractedDataFields;
    }

    /**
     * Returns an empty string unless the type has custom fields or custom constraints. Otherwise
     * the custom-field generator builds a join against the target's quoted table alias. The target
     * generator is created even when it ends up unused.
     */
    private String generateCustomFieldsJoin(final DataItemNode targetNode) {
        String customJoin = "";
        final FieldGroup fieldGroup = searchFieldGroup(targetNode.getDataItemType());
        final FilterConstraintGroup constraintGroup = searchFilterConstraintGroup(targetNode.getDataItemType());
        final List<DataField> customFields = fieldGroup != null ? fieldGroup.getCustomFields() : Collections.<DataField>emptyList();
        final List<FilterConstraintParameter> customConstraints = constraintGroup != null ? constraintGroup.getCustomConstraints() : Collections.<FilterConstraintParameter>emptyList();
        final QueryGenerator targetGenerator = createGenerator(targetNode.getDataItemType());

        if (!customFields.isEmpty() || !customConstraints.isEmpty()) {

            final CustomFieldQueryGenerator customFieldQueryGenerator = new CustomFieldQueryGenerator(
                    customFields,
                    customConstraints, generatorParams,
                    queryStatement);

            customJoin = customFieldQueryGenerator.getJoinStatement(targetGenerator.getQuotedTableAlias());
        }

        return customJoin;
    }

    /**
     * Stops at the first group with custom fields; without one the builder's DISTINCT setting
     * stays as it was.
     */
    private void setUseDistinctStatement() {

        for (final FieldGroup fieldGroup : fieldGroups) {
            if (fieldGroup.hasCustomFields()) {
                queryStatement.setUseDistinct(true);
                return;
            }
        }
    }

    /**
     * Only the root type contributes the FROM clause; all others arrive as joins.
     */
    private void populateFromStatement() {

        final QueryGenerator generator = createGenerator(rootDataItemType);
        queryStatement.appendFrom(generator.getFromStatement());

    }

    /**
     * One shared set across all groups, so types common to several paths add their columns once.
     */
    private void populateSelectStatement() {

        final Set<DataItemType> selectedDataItemTypes = new HashSet<DataItemType>();
        for (final FieldGroup fieldGroup : fieldGroups) {
            populateSelectStatement(fieldGroup.getDataItemType(), selectedDataItemTypes);
        }
    }

    /**
     * For every non-root, non-composed field group, a totals query is built from the join
     * constraint of the last edge on its path. This requires such a path to hold at least two
     * nodes. Example: path [CLIENT, GROUP] uses the CLIENT to GROUP edge.
     */
    private void populateTotalQueriesForDependencies() {
        for (final FieldGroup fieldGroup : fieldGroups) {
            if (fieldGroup.getDataItemType() != rootDataItemType && !fieldGroup.getDataItemType().isComposed()) {
                final List<Node> path = computePath(fieldGroup.getDataItemType());
                final Node lastNode = path.get(path.size() - 1);
                final DataItemEdge lastEdge = (DataItemEdge) dataItemGraph.getEdge(path.get(path.size() - 2), lastNode);
                QueryGenerator generator = createGenerator(fieldGroup.getDataItemType());
                queryStatement.appendDependencyTotals(generator.getSelectTotalQueryForDependency(lastEdge.getJoinConstraint()));

            }

        }
    }

    /**
     * Adds SELECT columns for every type on the path to the target that is not selected yet. The
     * set of selected types is shared by all the paths, so a type on several paths is selected once.
     */
    private void populateSelectStatement(final DataItemType targetDataItemType,
            final Set<DataItemType> selectedDataItemTypes) {

        final List<Node> path = computePath(targetDataItemType);

        for (final Node node : path) {

            final DataItemNode dataItemNode = (DataItemNode) node;

            if (!selectedDataItemTypes.contains(dataItemNode.getDataItemType())) {

                // append select
                final QueryGenerator generator = createGenerator(dataItemNode.getDataItemType());

                // The select's bound parameters are copied together with its text, so placeholders
                // and values stay aligned.
                final BaseQueryStatementBuilder selectQuery = generator.getSelectStatement();
                queryStatement.appendSelect(selectQuery.getSelect());
                queryStatement.addParameters(selectQuery.getParameters());

                selectedDataItemTypes.add(dataItemNode.getDataItemType());
            }
        }
    }

    /**
     * Clauses from all constraint groups are sorted by the position set in
     * getFilterConstraintGroups before being combined. Example: constraints [CLIENT a, GROUP b,
     * CLIENT c] are grouped as CLIENT{0,2} and GROUP{1}, then restored to a, b, c.
     */
    private void populateWhereStatement() {
        final List<SimpleClause> whereClauses = new ArrayList<SimpleClause>();

        for (final FilterConstraintGroup filterConstraintGroup : filterConstraintGroups) {
            final QueryGenerator generator = createGenerator(filterConstraintGroup.getDataItemType());
            whereClauses.addAll(generator.getWhereStatement());
        }
        Collections.sort(whereClauses, new SimpleClause.PositionComparator());
        ExpressionClauseBuilder expression = new ExpressionClauseBuilder();
        expression.addClauses(whereClauses);
        queryStatement.appendWhere(expression.toStringValue());
        queryStatement.addParameters(expression.getParameters());
    }

    /**
     * No ORDER BY when nothing is sorted; otherwise the sorted column's type generator, which
     * alone gets the full fetching info, writes it.
     */
    private void populateOrderByStatement() {

        if (fetchingInfo.getSortedColumn() == null) {
            return;
        }

        final QueryGenerator generator = createGenerator(fetchingInfo.getSortedColumn()
                .getDataItemType());
        queryStatement.appendOrderBy(generator.getOrderByStatement());
    }

    /**
     * Linear search; returns null when the type has no group.
     */
    private FieldGroup searchFieldGroup(final DataItemType dataItemType) {

        for (final FieldGroup fieldGroup : fieldGroups) {
            if (fieldGroup.getDataItemType().equals(dataItemType)) {
                return fieldGroup;
            }
        }

        return null;
    }

    /**
     * Linear search; returns null when the type has no constraints.
     */
    private FilterConstraintGroup searchFilterConstraintGroup(
            final DataItemType dataItemType) {

        for (final FilterConstraintGroup filterConstraintGroup : filterConstraintGroups) {
            if (filterConstraintGroup.getDataItemType().equals(dataItemType)) {
                return filterConstraintGroup;
            }
        }

        return null;
    }

    private QueryGenerator createGenerator(final DataItemType dataItemType) {
        return createGenerator(dataItemType, null);
    }

    /**
     * A new generator is created on each call, bound to the type's current groups, its fetching
     * info and the shared builder. The root flag is set when the type equals the query root.
     */
    private QueryGenerator createGenerator(final DataItemType dataItemType,
            final JoinConstraint joinConstraint) {

        final FieldGroup fieldGroup = searchFieldGroup(dataItemType);
        final FilterConstraintGroup constraintGroup = searchFilterConstraintGroup(dataItemType);

        ListFetchingInfo listFetchingInfo = null;

        listFetchingInfo = getFetchingInfoFor(dataItemType);

        final QueryGeneratorInput generatorInput = new QueryGeneratorInput(queryType, queryStatement, fieldGroup,
                constraintGroup, joinConstraint,
                listFetchingInfo, generatorParams);
        final QueryGenerator queryGenerator = QueryGeneratorFactory
                .createQueryGenerator(dataItemType, generatorInput);
        queryGenerator.setRoot(dataItemType == rootDataItemType);

        return queryGenerator;
    }

    /**
     * Example: if the list is sorted by a CLIENT column, a GROUP generator gets a fresh empty
     * ListFetchingInfo, and only the CLIENT generator gets the real one.
     */
    private ListFetchingInfo getFetchingInfoFor(final DataItemType dataItemType) {
        ListFetchingInfo listFetchingInfo;

        // provide last fetching info for item that is sorted
        if (fetchingInfo == null || fetchingInfo.getSortedColumn() == null ||
                !fetchingInfo.getSortedColumn().getDataItemType().equals(dataItemType)) {
            listFetchingInfo = new ListFetchingInfo();
        } else {
            listFetchingInfo = fetchingInfo;
        }
        return listFetchingInfo;
    }

    private static Node createNode(final DataItemType dataItemType) {
        return new DataItemNode(dataItemType);
    }

    private List<Node> computePath(final DataItemType targetDataItemType) {
        List<Node> path = null;

        // Depends on computeShortestPaths having run for this call's root.
        path = pathSolver.getPath(createNode(targetDataItemType));

        return path;
    }

    /**
     * Linked fields are gathered into a separate ordered set and appended after the loop, because
     * adding to the column list while iterating over it would break the iteration. The sorted
     * column is added first, so its linked fields are followed too.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void addLinkedDataFields() {
        // add sorted column to fields in case it's not part of the columns to display
        if (fetchingInfo.getSortedColumn() != null
                && !dataItemsInfo.getColumns().contains(fetchingInfo.getSortedColumn())) {
            ((List) dataItemsInfo.getColumns()).add(fetchingInfo.getSortedColumn());
        }

        final Set<DataField> fieldsToAdd = new LinkedHashSet<>();
        for (final DataField field : dataItemsInfo.getColumns()) {
            addLinkedDataField(field, fieldsToAdd);
        }

        dataItemsInfo.getColumns().addAll(new ArrayList(fieldsToAdd));
    }

    /**
     * Follows the chain of linked fields recursively until a field has no link; the chain must
     * end, or the recursion does not stop.
     */
    private void addLinkedDataField(final DataField dataField,
            final Set<DataField> currentLinkedDataFields) {
        final DataField linkedColumn = dataField.getLinkedDataField();

        if (linkedColumn == null) {
            return;
        }
        currentLinkedDataFields.add(linkedColumn);

        addLinkedDataField(linkedColumn, currentLinkedDataFields);
    }

    /**
     * This method creates out of list of {@link DataField} instances list of {@link FieldGroup}
     * instances, by grouping data by {@link DataItemType}
     *
     * @param fields
     *            list of {@link DataField} instances
     * @return a list of {@link FieldGroup} instances
     */
    private List<FieldGroup> getFieldGroups(final List<DataField> fields) {

        // LinkedHashMap keeps the types in order of their first column, and that order drives
        // select generation.
        final Map<DataItemType, FieldGroup> fieldGroups = new LinkedHashMap<DataItemType, FieldGroup>();

        for (final DataField dataField : fields) {

            final DataItemType dataItemType = dataField.getDataItemType();

            FieldGroup fieldGroup = fieldGroups.get(dataItemType);
            if (fieldGroup == null) {
                fieldGroup = new FieldGroup();
                fieldGroups.put(dataItemType, fieldGroup);
            }

            fieldGroup.addField(dataField);
        }

        return new ArrayList<FieldGroup>(fieldGroups.values());
    }

    /**
     * This method creates out of list of {@link FilterConstraintParameter} instances,
     * groupings that will be used in query generation
     *
     * @param filterConstraintParameters
     *            list of {@link FilterConstraintParameter} items
     * @return a list of {@link FilterConstraintGroup} items
     */
    private List<FilterConstraintGroup> getFilterConstraintGroups(
            final List<FilterConstraintParameter> filterConstraintParameters) {

        // Ordered by the first appearance of each type in the filter.
        final Map<DataItemType, FilterConstraintGroup> filterConstraintGroups = new LinkedHashMap<DataItemType, FilterConstraintGroup>();

        for (int i = 0; i < filterConstraintParameters.size(); i++) {

            final FilterConstraintParameter filterConstraintParameter = filterConstraintParameters.get(i);

            // The index in the original list becomes the constraint's position, which
            // populateWhereStatement sorts on.
            filterConstraintParameter.setPosition(i);

            final DataItemType dataItemType = filterConstraintParameter.getDataItemType();

            FilterConstraintGroup filterConstraintGroup = filterConstraintGroups.get(dataItemType);
            if (filterConstraintGroup == null) {
                filterConstraintGroup = new FilterConstraintGroup();
                filterConstraintGroups.put(dataItemType, filterConstraintGroup);
            }

            filterConstraintGroup.addItem(filterConstraintParameter);
        }

        return new ArrayList<FilterConstraintGroup>(filterConstraintGroups.values());
    }
}
