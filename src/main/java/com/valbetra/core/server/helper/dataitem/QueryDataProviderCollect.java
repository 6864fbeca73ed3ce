/*
 * Gathers what a generated query must touch. collectDataItemTypes collects the root DataItemType
 * and every type named by the field groups, the constraint groups and the sorted column.
 * collectDataFields collects the DataFields needed by one field group, one constraint group and
 * the order-by field. Both methods return sets, so anything named twice appears once.
 */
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

public class QueryDataProviderCollect {

    /**
     * Both lists must be non-null because the loops iterate them directly; empty lists and no
     * sorted column give a set holding only the root type.
     */
    public Set<DataItemType> collectDataItemTypes(final DataItemType rootDataItemType, final List<FieldGroup> fieldGroups, final List<FilterConstraintGroup> constraintGroups, final ListFetchingInfo fetchingInfo) {

        final Set<DataItemType> result = new HashSet<>();

        for (FieldGroup group : fieldGroups) {
            result.add(group.getDataItemType());
        }
        for (FilterConstraintGroup constraintGroup : constraintGroups) {
            result.add(constraintGroup.getDataItemType());
        }
        if (fetchingInfo.getSortedColumn() != null) {
            result.add(fetchingInfo.getSortedColumn().getDataItemType());
        }
        result.add(rootDataItemType);
        return result;
    }

    public Set<DataField> collectDataFields(final QueryGenerator generator, final FieldGroup fieldGroup, final FilterConstraintGroup constraintGroup, final DataField orderBy) {
        final Set<DataField> result = new HashSet<>();

        if (fieldGroup != null) {
            for (final DataField field : fieldGroup.getNativeFields()) {
                result.addAll(getDataFields(field));
            }
        }
        if (constraintGroup != null) {
            for (final FilterConstraintParameter filterParam : constraintGroup.getNativeItems()) {
                // Constraints name their field through the filter selection, which the generator
                // resolves to a DataField before expansion.
                final DataField dataField = generator.getDataField(filterParam.getFilterSelection());
                result.addAll(getDataFields(dataField));
            }
        }
        if (orderBy != null) {
            // The order-by field is added as given, without expanding a composed field.
            result.add(orderBy);
        }
        return result;
    }

    // Composed fields are expanded into their component fields
    private List<DataField> getDataFields(final DataField dataField) {
        List<DataField> dataFieldList = new ArrayList<>();

        // A composed type marks the field as a ComposedDataField, whose component list replaces
        // the field itself.
        if (dataField.getDataItemType().isComposed()) {
            final ComposedDataField composedDataField = (ComposedDataField) dataField;
            dataFieldList.addAll(composedDataField.getDataFieldList());
        } else {
            dataFieldList.add(dataField);
        }
        return dataFieldList;
    }

}
