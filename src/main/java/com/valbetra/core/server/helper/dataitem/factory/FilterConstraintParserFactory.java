package com.valbetra.core.server.helper.dataitem.factory;

import com.valbetra.core.server.helper.dataitem.FilterConstraintsParser;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import org.joda.time.DateTime;

/**
 * Factory for {@link FilterConstraintsParser}.
 */
public final class FilterConstraintParserFactory {

    /**
     * Column suffix appended to the custom field value table alias, e.g. alias "cfv" gives
     * "cfv.value".
     */
    private static final String VALUE_COLUMN                  = ".value";
    /**
     * Used instead of VALUE_COLUMN when the custom field links to another entity, giving e.g.
     * "cfv.linkedEntityKeyValue".
     */
    private static final String CUSTOM_FIELD_LINK_VALUE_COLUMN = ".linkedEntityKeyValue";

    /**
     * Construct a {@link FilterConstraintsParser} for custom field constraint to calculate SQL where
     * condition for given filter constraint.
     * 
     * @param filterConstraintParameter
     *            the filter-constraint to calculate SQL where condition
     * @param customFieldValueAlias
     *            if for custom-fields the alias for the table which stores custom fields' values
     * @param currentOrganizationTime
     *            if for DATE or DATETIME custom-fields and current organization time to be used
     * @return the parser for the given filter constraint
     */
    public FilterConstraintsParser createCustomFieldFilterConstraintParser(final FilterConstraintParameter filterConstraintParameter,
            final String customFieldValueAlias, final DateTime currentOrganizationTime) {

        // The data type may be overridden below; the parameter itself is left unchanged so callers
        // still see BOOLEAN.
        DataType dataType = filterConstraintParameter.getDataType();
        // boolean custom field values are compared as strings
        if (filterConstraintParameter.isCustom()
                && filterConstraintParameter.getDataType() == DataType.BOOLEAN) {
            dataType = DataType.STRING;
        }

        // The selected column depends on whether the custom field is a linked-entity type, not on
        // the data type computed above.
        String selectionDataField = getSelectField(filterConstraintParameter, customFieldValueAlias);

        FilterConstraintsParser filterConstraintsParser = new FilterConstraintsParser(
                selectionDataField, filterConstraintParameter, dataType);
        filterConstraintsParser.setCurrentOrganizationTime(currentOrganizationTime);

        return filterConstraintsParser;
    }

    private String getSelectField(FilterConstraintParameter constraint, String customFieldValueAlias) {
       
        // getCustomFieldDataType is only dereferenced when isCustom() is true, so native
        // constraints never touch it.
        return (constraint.isCustom() && constraint.getCustomFieldDataType().isLinkedEntityTypeCustomField()) 
                ? customFieldValueAlias + CUSTOM_FIELD_LINK_VALUE_COLUMN 
                : customFieldValueAlias + VALUE_COLUMN; 
    }
}
