package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.ListFetchingInfo;

/**
 * Object that will contain all the information needed to generate a query
 */
public class QueryGeneratorInput {

    /** the type of the query */
    private QueryType queryType;
    
    /** which fields to select */
    private FieldGroup fieldGroup = new FieldGroup();

    /** what constraints to apply on */
    private FilterConstraintGroup constraintGroup = new FilterConstraintGroup();

    /** the join constraints */
    private JoinConstraint joinConstraint;

    /** the list fetching info */
    private ListFetchingInfo fetchingInfo = new ListFetchingInfo();

    /** optional data item generator params */
    private DataItemGeneratorParams generatorParams;
    
    /** optional parent query  */
    private BaseQueryStatementBuilder parentQuery;
    
    /**
     * Empty constructor.
     */
    public QueryGeneratorInput() {

    }
    
    /**
     * Full constructor.
     * 
     * @param queryType the type of the query
     * @param parentQuery optional parent query
     * @param fieldGroup the projection fields
     * @param constraintGroup the filter constraints
     * @param joinConstraint optional join constraint used in different data items query joins
     * @param fetchingInfo the attributes needed to fetch the data
     * @param generatorParams the data item generator params
     */
    public QueryGeneratorInput(QueryType queryType, BaseQueryStatementBuilder parentQuery, FieldGroup fieldGroup, FilterConstraintGroup constraintGroup, 
            JoinConstraint joinConstraint, ListFetchingInfo fetchingInfo, DataItemGeneratorParams generatorParams) {
        // Every field is assigned as passed, so null arguments replace the default empty groups
        // and fetching info that the empty constructor keeps.
        this.queryType = queryType;
        this.parentQuery = parentQuery;
        // A null fieldGroup or constraintGroup here means getFieldGroup or getConstraintGroup
        // return null, unlike objects built with the empty constructor.
        this.fieldGroup = fieldGroup;
        this.constraintGroup = constraintGroup;
        this.joinConstraint = joinConstraint;
        // A null fetchingInfo is stored as is rather than replaced with a new ListFetchingInfo.
        this.fetchingInfo = fetchingInfo;
        this.generatorParams = generatorParams;
    }
    
    /**
     * @return the queryType
     */
    public QueryType getQueryType() {
        // Null unless it was set, because the empty constructor gives queryType no default.
        return queryType;
    }

    /**
     * @param queryType the queryType to set
     */
    public void setQueryType(QueryType queryType) {
        this.queryType = queryType;
    }

    /**
     * @return the fieldGroup
     */
    public FieldGroup getFieldGroup() {
        // Returns the stored group itself, so fields that the caller adds change this input
        // directly.
        return fieldGroup;
    }

    /**
     * @param fieldGroup the fieldGroup to set
     */
    public void setFieldGroup(FieldGroup fieldGroup) {
        this.fieldGroup = fieldGroup;
    }

    /**
     * @return the constraintGroup
     */
    public FilterConstraintGroup getConstraintGroup() {
        // Returns the stored group itself, so constraints added through it become part of this
        // input.
        return constraintGroup;
    }

    /**
     * @param constraintGroup the constraintGroup to set
     */
    public void setConstraintGroup(FilterConstraintGroup constraintGroup) {
        this.constraintGroup = constraintGroup;
    }

    /**
     * @return the joinConstraint
     */
    public JoinConstraint getJoinConstraint() {
        // Null unless it was set, because neither the empty constructor nor the field declaration
        // gives a default join constraint.
        return joinConstraint;
    }

    /**
     * @param joinConstraint the joinConstraint to set
     */
    public void setJoinConstraint(JoinConstraint joinConstraint) {
        this.joinConstraint = joinConstraint;
    }

    /**
     * @return the fetchingInfo
     */
    public ListFetchingInfo getFetchingInfo() {
        // Returns the stored object itself; changes to it apply to every generator that holds this
        // input.
        return fetchingInfo;
    }

    /**
     * @param fetchingInfo the fetchingInfo to set
     */
    public void setFetchingInfo(ListFetchingInfo fetchingInfo) {
        this.fetchingInfo = fetchingInfo;
    }

    /**
     * @return the generatorParams
     */
    public DataItemGeneratorParams getGeneratorParams() {
        // Null unless it was set, because generatorParams is optional and has no default.
        return generatorParams;
    }

    /**
     * @param generatorParams the generatorParams to set
     */
    public void setGeneratorParams(DataItemGeneratorParams generatorParams) {
        this.generatorParams = generatorParams;
    }

    /**
     * @return the parentQuery
     */
    public BaseQueryStatementBuilder getParentQuery() {
        // parentQuery has no setter, so it can be set only through the full constructor and stays
        // null when the empty constructor is used.
        return parentQuery;
    }
    
}
