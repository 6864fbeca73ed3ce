package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.data.ComposedDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class collects the various components of a collection query, needed in QueryGenerator.
 */
public class QueryDataProviderCollect {

	/**
	 * A set is returned, so a type used by several groups, filters and the sort column is listed
	 * once, with no order.
	 */
	public Set<DataItemType> collectDataItemTypes(List<FieldGroup> fieldGroups,
			List<FilterConstraintGroup> constraintGroups, ListFetchingInfo fetchingInfo) {
		Set<DataItemType> resultSet = new HashSet<DataItemType>();

		for (FieldGroup fieldGroup : fieldGroups) {
			resultSet.add(fieldGroup.getDataItemType());
		}

		for (FilterConstraintGroup filterConstraintGroup : constraintGroups) {
			resultSet.add(filterConstraintGroup.getDataItemType());
		}

		// Sorting on a column can pull in a table that is otherwise absent from the fields and
		// filters.
		if (fetchingInfo.getSortedColumn() != null) {
			// Each field group must be non-empty, because getDataItemType reads its first field.
			resultSet.add(fetchingInfo.getSortedColumn().getDataItemType());
		}
		return resultSet;
	}

	/**
	 * Only NATIVE fields and native filter items are collected. Custom fields are left out, and
	 * the sort column is added as given.
	 */
	public Set<DataField> collectDataFields(QueryGenerator queryGenerator,
	        FieldGroup fieldGroup,
	        FilterConstraintGroup constraintGroup,
			DataField selectedColumnForOrdering) {
		Set<DataField> resultSet = new HashSet<DataField>();

		if (fieldGroup != null) {

			for (DataField dataField : fieldGroup.getNativeFields()) {
			    // Composed fields are expanded into their parts, so the parts are what get
			    // collected.
			    resultSet.addAll(getDataFields(dataField));
			}
		}
		
		if (constraintGroup != null) {
			for (FilterConstraintParameter constraintParameter : constraintGroup.getNativeItems()) {
			    // A filter selection is resolved to its DataField through the query generator
			    // before it is expanded.
			    DataField dataField = queryGenerator.getDataField(constraintParameter.getFilterSelection());
                resultSet.addAll(getDataFields(dataField));
			}
		}

		if (selectedColumnForOrdering != null) {
			// The ordering column is added without expansion, even when it is a composed field.
			resultSet.add(selectedColumnForOrdering);
		}

		return resultSet;
	}

    /**
     * Returns the list with {@link DataField} used for the passed {@code dataField}. If
     * the passed dataField is composed field, then the returned list contains all the DataField which will be used in
     * building the passed {@code dataField}. Otherwise returns a list with only this DataField.
     */
    private List<DataField> getDataFields(DataField dataField) {
        List<DataField> dataFieldList = new ArrayList<DataField>();

        // Composition is decided by the field's DataItemType, not the field's own class. A
        // composed type on a field that is not a ComposedDataField would throw ClassCastException.
        if (dataField.getDataItemType().isComposed()) {
        
            ComposedDataField composedDataField = (ComposedDataField) dataField;
            dataFieldList.addAll(composedDataField.getDataFieldList());

        } else {
            dataFieldList.add(dataField);
        }

        return dataFieldList;
    }
}
