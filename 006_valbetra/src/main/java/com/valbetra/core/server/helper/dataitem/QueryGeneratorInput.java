/*
 * Carries everything a query generator needs in one mutable holder: field and filter groups, an
 * optional join constraint, list fetching info, the query type, generator parameters and a parent
 * query. It is built either empty with the no-arg constructor and filled through setters, or all
 * at once with the full constructor. Getters return the stored objects themselves rather than
 * copies, so changes made through them are seen by everyone holding this input.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.ListFetchingInfo;

/**
 * Contains all of the necessary information to create query statements in {@link QueryGenerator} implementations
 *
 * @see FieldGroup
 * @see FilterConstraintGroup
 * @see JoinConstraint
 * @see ListFetchingInfo
 *
 */
public class QueryGeneratorInput {

    private FieldGroup fieldGroup;
    private FilterConstraintGroup constraintGroup;
    private JoinConstraint joinConstraint;
    private ListFetchingInfo fetchingInfo;
    private QueryType queryType;
    private DataItemGeneratorParams generatorParams;
    /**
     * Has a getter but no setter, so only the full constructor can set it. Inputs made with the
     * no-arg constructor always report null.
     */
    private QueryStatement parentQuery;

    /**
     * Starts the three groups as empty objects, while queryType, joinConstraint, generatorParams
     * and parentQuery stay null until set.
     */
    public QueryGeneratorInput() {
        this.fieldGroup = new FieldGroup();
        this.constraintGroup = new FilterConstraintGroup();
        this.fetchingInfo = new ListFetchingInfo();
    }

    /**
     * Stores each argument as given, with no defaults or copies, so a null argument stays null,
     * unlike the empty groups of the no-arg constructor.
     */
    public QueryGeneratorInput(final QueryType queryType, final QueryStatement parentQuery, final FieldGroup fieldGroup, final FilterConstraintGroup constraintGroup,
            final JoinConstraint joinConstraint, final ListFetchingInfo fetchingInfo, final DataItemGeneratorParams generatorParams) {

        this.queryType = queryType;
        this.parentQuery = parentQuery;
        this.fieldGroup = fieldGroup;
        this.constraintGroup = constraintGroup;
        this.joinConstraint = joinConstraint;
        this.fetchingInfo = fetchingInfo;
        this.generatorParams = generatorParams;
    }

    public QueryType getQueryType() {
        return queryType;
    }

    public void setQueryType(final QueryType queryType) {
        this.queryType = queryType;
    }

    public FieldGroup getFieldGroup() {
        return fieldGroup;
    }

    public void setFieldGroup(final FieldGroup fieldGroup) {
        this.fieldGroup = fieldGroup;
    }

    public FilterConstraintGroup getConstraintGroup() {
        return constraintGroup;
    }

    public void setConstraintGroup(final FilterConstraintGroup constraintGroup) {
        this.constraintGroup = constraintGroup;
    }

    public JoinConstraint getJoinConstraint() {
        return joinConstraint;
    }

    public void setJoinConstraint(final JoinConstraint joinConstraint) {
        this.joinConstraint = joinConstraint;
    }

    public ListFetchingInfo getFetchingInfo() {
        return fetchingInfo;
    }

    public void setFetchingInfo(final ListFetchingInfo fetchingInfo) {
        this.fetchingInfo = fetchingInfo;
    }

    public DataItemGeneratorParams getGeneratorParams() {
        return generatorParams;
    }

    public void setGeneratorParams(final DataItemGeneratorParams generatorParams) {
        this.generatorParams = generatorParams;
    }

    public QueryStatement getParentQuery() {
        return parentQuery;
    }
}
