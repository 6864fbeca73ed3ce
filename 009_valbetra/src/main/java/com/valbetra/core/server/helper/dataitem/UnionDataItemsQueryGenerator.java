package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.DeepCopyMaker;
import com.valbetra.core.server.helper.dataitem.factory.DataItemsQueryGeneratorFactory;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldWrapper;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.DataItemTypeHelper;
import com.valbetra.core.shared.helper.DelimiterStringBuilder;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates a union of SQL queries for the required unionData item type<br/>
 * The union query consists in multiple simple queries (each for non-union data item type representing the union component) connected by a union
 * operator<br>
 */
public class UnionDataItemsQueryGenerator extends BaseDataItemsQueryGenerator<UnionQueryStatementBuilder> {

    /**
     * The input used to generate the union query
     */
    DataItemsGeneratorInput input;

    /**
     * The {@link DataItemType} that gathers several data item types
     */
    private DataItemType unionDataItemType;

    /**
     * The type of the union query to be generated
     */
    private QueryType queryType;

    /**
     * The generated statement builder
     */
    private UnionQueryStatementBuilder queryStatement;

    /**
     * Constructor
     * 
     * @param unionDataItemType the union data item type
     * @param input the data item generator input
     * @param queryType the query type
     */
    public UnionDataItemsQueryGenerator(DataItemType unionDataItemType, DataItemsGeneratorInput input, QueryType queryType) {
        // The input is kept as given and never changed here; generateQueryStatement works on a
        // deep copy of it for each component.
        this.input = input;
        this.queryType = queryType;
        this.unionDataItemType = unionDataItemType;
    }

    /**
     * Generates a union of simple queries<br/>
     * The union query consists in multiple simple queries (each for non-union data item type representing the union component) connected by a
     * union operator<br>
     */
    @Override
    public UnionQueryStatementBuilder generateQueryStatement() {

        // Starts a new builder on every call, so calling generateQueryStatement again does not add
        // statements to the earlier result.
        queryStatement = new UnionQueryStatementBuilder();

        // take all data item non-union type(s)
        List<DataItemType> unionDataItemTypes = DataItemTypeHelper.getWrappedDataItemTypes(unionDataItemType);

        // build and add simple queries to the union statement query
        for (DataItemType rootDataItemType : unionDataItemTypes) {
            // A deep copy is needed because getUpdatedInput changes the input in place, including
            // the constraint objects. With a shared instance, each component would overwrite the
            // changes made for the one before it.
            DataItemsGeneratorInput clonedInput = DeepCopyMaker.makeDeepCopy(input);
            DataItemsGeneratorInput updatedClonedInput = getUpdatedInput(rootDataItemType, clonedInput);
            BaseDataItemsQueryGenerator<? extends BaseQueryStatementBuilder> simpleQueryGenerator = DataItemsQueryGeneratorFactory
                    .getDataItemsQueryGenerator(updatedClonedInput, queryType);
            BaseQueryStatementBuilder simpleStatement = simpleQueryGenerator.generateQueryStatement();

            // in case we want to generate a union count query, we need to add the count column under its alias
            if (queryType == QueryType.COUNT_DATA) {
                // Each component selects its own count under the shared alias;
                // UnionQueryStatementBuilder.buildCount then sums that column over the union
                // subquery.
                simpleStatement.appendSelect(String.format("count(*) as %s", simpleStatement.getCountColumnAlias()));

                // since we use a union query to do a sub query count, we don't need to have any order by on one of the simple queries
                simpleStatement.orderBy = new DelimiterStringBuilder("");
            }

            // Statements are kept in the order of getWrappedDataItemTypes, and the first one
            // decides the ORDER BY of the whole union.
            queryStatement.addSimpleStatement(simpleStatement);
        }
        return queryStatement;
    }

    /**
     * Updates input of the simple union query by changing the data item type, columns, filter constraints and sorted column accordingly
     * 
     * @param rootDataItemType the root data item type of the simple query
     * @param clonedInput a deep copy of the initial input of the union query
     */
    private DataItemsGeneratorInput getUpdatedInput(DataItemType rootDataItemType, DataItemsGeneratorInput clonedInput) {

        /**
         * change data item type of the simple query input by the union root data item type
         */
        clonedInput.getDataItemsInfo().setDataItemType(rootDataItemType);

        // change data fields of the simple query input by wrapping them
        List<? extends DataField> initialDataFields = clonedInput.getDataItemsInfo().getColumns();
        // Every column is wrapped, even one that is not a union field, so each component receives
        // a list of DataFieldWrapper only.
        List<DataFieldWrapper> updatedDataFields = getUpdatedDataFields(rootDataItemType, initialDataFields);
        clonedInput.getDataItemsInfo().setColumns(updatedDataFields);

        // change filter constraints of the simple query input by re-setting the corresponding data item type of each one
        List<FilterConstraintParameter> initialConstraints = clonedInput.getFilter().getConstraints();
        // Null constraints become an empty list, so the filter afterwards always holds a non-null
        // list.
        List<FilterConstraintParameter> updatedConstraints = getUpdatedConstraints(rootDataItemType, initialConstraints);
        clonedInput.getFilter().setConstraints(updatedConstraints);

        // change sorted column of the simple query input if it is set
        DataField sortingColumn = clonedInput.getFetchingInfo().getSortedColumn();
        // A null sorted column is left as null, so that component stays unsorted.
        if (sortingColumn != null) {
            DataField updatedField = getUpdatedDataField(rootDataItemType, sortingColumn);
            clonedInput.getFetchingInfo().setSortedColumn(updatedField);
        }

        return clonedInput;
    }

    /**
     * Gets the updated input data field of the simple query by wrapping them into {@link DataFieldWrapper}
     * 
     * @param rootDataItemType the root data item type of the simple query
     * @param dataFields the list of DataField that must be updated
     */
    private List<DataFieldWrapper> getUpdatedDataFields(DataItemType rootDataItemType, List<? extends DataField> dataFields) {
        List<DataFieldWrapper> updatedDataFields = new ArrayList<>();
        // Keeps the column order, which UNION needs so that columns line up by position across the
        // components.
        for (DataField dataField : dataFields) {
            updatedDataFields.add(getUpdatedDataField(rootDataItemType, dataField));
        }

        return updatedDataFields;
    }

    /**
     * Gets the updated data field (one at a time)
     * 
     * @param rootDataItemType the root data item type
     * @param dataField the {@link DataField} to wrap
     */
    private DataFieldWrapper getUpdatedDataField(DataItemType rootDataItemType, DataField dataField) {

        /**
         * in case the data item type is a union data item type, we wrap the data field with the rootDataItemType since the query is
         * simplified to a non-union query
         */
        DataItemType dataItemType = dataField.getDataItemType().isUnion() ? rootDataItemType : dataField.getDataItemType();
        // Unwrapping first avoids nesting one wrapper inside another when the field was already
        // wrapped, such as a sort column that is also a selected column.
        if (dataField instanceof DataFieldWrapper) {
            dataField = DataFieldWrapper.unwrap(dataField);
        }

        // The field's type is checked before unwrapping, so a wrapped field takes the type
        // reported by the wrapper.
        return new DataFieldWrapper(dataField, dataItemType);
    }

    /**
     * Gets the updated filter constraints of the simple query by changing the entity type of each one
     * 
     * @param rootDataItemType the rootDataItemType for the simple query
     * @param constraints the list of the initial filter constraints
     */
    private List<FilterConstraintParameter> getUpdatedConstraints(DataItemType rootDataItemType, List<FilterConstraintParameter> constraints) {

        List<FilterConstraintParameter> updatedConstraints = new ArrayList<>();

        // The constraint objects are changed in place; this relies on the caller passing a copy
        // that belongs to this component alone.
        for (FilterConstraintParameter constraint : CollectionUtils.emptyIfNull(constraints)) {

            /**
             * the data item type of each constraint is changed to the rootDataItemType since the query is simplified to a non-union query
             */
            constraint.setDataItemType(rootDataItemType);
            updatedConstraints.add(constraint);
        }
        return updatedConstraints;
    }

}
