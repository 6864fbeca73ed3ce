package com.valbetra.core.server.helper;

import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.AssignmentsFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.jdo.Query;

import org.joda.time.DateTime;

public class QueryCreator {

    public static final String SQL_CLASS_CANONICAL_NAME = "javax.jdo.query.SQL";

    /**
     * CENTRE has no filter field and returns an empty string.
     */
    public static enum FilterType {
        BRANCH, USER, CENTRE;

        public String getFilter() {
            switch (this) {
                case BRANCH:
                    return "assignedBranchKey";
                case USER:
                    return "assignedUserKey";
                default:
                    return "";
            }
        }
    }

    /**
     * The query builder usage as below:
     * <ul>
     * 
     * <li>use <code>joinFilters</code> to <i>and</i> two filters</li>
     * 
     * <li>use <code>mergeFilters</code> to <i>or</i> two filters</li>
     * 
     * <li>use <code>concatenateFilters</code> to concatenate a list of filters using an
     * operator({@link Operator})</li>
     * 
     * <li>single filters should be surrounded by parentheses like this: <code>(filter)</code></li>
     * </ul>
     * 
     * you can mix filters created with {@link QueryCreator}, but make sure to include the outer
     * level of parentheses.
     */
    public static enum Operator {
        /**
         * toString returns the operator with spaces around it, and encapsulateFilter searches for
         * exactly these spaced forms.
         */
        AND, OR;

        @Override
        public String toString() {
            switch (this) {
                case AND:
                    return " && ";
                case OR:
                    return " || ";
                default:
                    return null;
            }
        }
    }

    /**
     * @param currentQueryFilter the query filter string used to build the query
     * @param filter the assignments filter, if null will be ignored
     * @param declareParameters the parameters declaration, this data structure will be updated with
     *            the new parameters declaration.
     * @param parameters the parameters values, this data structure will be updated with values.
     * 
     *            <code>declareParameters</code> and <code>parameters</code> will be populated with
     *            the same values so that you can compose more easily the queries.
     * 
     * @returns the new query filter
     * 
     */
    public static String getAssignmentsFilters(final String currentQueryFilter,
                                               final AssignmentsFilter filter,
                                               final StringBuffer declareParameters,
                                               final List<Object> parameters) {
        // A null filter returns the current filter unchanged and adds no parameters.
        if (filter == null) {
            return currentQueryFilter;
        }
        String newQueryFilter = currentQueryFilter;

        final String branchFieldName = filter.getBranchFieldName();
        if (branchFieldName != null && !branchFieldName.isEmpty()) {

            // BY_KEY adds a declared parameter and its value in the same order, so the declaration
            // list and the value list stay aligned by position.
            switch (filter.getBranchSelectionType()) {
                case BY_KEY:
                    newQueryFilter =
                            joinFilters(newQueryFilter, branchFieldName + " == branchKeyParam");
                    appendParameter(declareParameters, "String branchKeyParam");
                    parameters.add(filter.getBranchKey());
                    break;
                case UNASSIGNED:
                    // Unassigned means the field is an empty string or null. The null element
                    // renders as "field==null", which gives "(field=='' || field==null)".
                    newQueryFilter =
                            joinFilters(newQueryFilter, createMergeJoinFilter(branchFieldName,
                                    Arrays.asList("''", null)));
                    break;
                default:
                    break;
            }

        }

        final String centreFieldName = filter.getCentreFieldName();
        if (centreFieldName != null && !centreFieldName.isEmpty()) {

            switch (filter.getCentreSelectionType()) {
                case BY_KEY:
                    newQueryFilter =
                            joinFilters(newQueryFilter, centreFieldName
                                    + " == assignedCentreKeyParam");
                    appendParameter(declareParameters, "String assignedCentreKeyParam");
                    parameters.add(filter.getCentreKey());
                    break;
                case UNASSIGNED:
                    newQueryFilter =
                            joinFilters(newQueryFilter, createMergeJoinFilter(centreFieldName,
                                    Arrays.asList("''", null)));
                    break;
                default:
                    break;
            }

        }

        final String userFieldName = filter.getUserFieldName();
        if (userFieldName != null && !userFieldName.isEmpty()) {

            switch (filter.getUserSelectionType()) {
                case BY_KEY:
                    newQueryFilter =
                            joinFilters(newQueryFilter, userFieldName
                                    + " == assignedUserKeyParam");
                    appendParameter(declareParameters, "String assignedUserKeyParam");
                    parameters.add(filter.getUserKey());
                    break;
                case UNASSIGNED:
                    newQueryFilter =
                            joinFilters(newQueryFilter, createMergeJoinFilter(userFieldName,
                                    Arrays.asList("''", null)));
                    break;
                default:
                    break;
            }
        }
        return newQueryFilter;
    }

    /**
     * Helper function for appending a parameter to the StringBuffer With proper separators
     */
    public static StringBuffer appendParameter(final StringBuffer currentParams,
                                               final String paramToAppend) {
        if (currentParams.length() != 0) {
            currentParams.append(", ");
        }
        currentParams.append(paramToAppend);
        return currentParams;
    }

    /**
     * Add '' to the passed value or return the word "null" if value == null. This is useful when a
     * value is passed that could be "real" or null when building query strings
     * 
     * @return either the string passed in with ' around it or the value null without quotes where
     *         "null" is (used an argument to equal with not nulls)
     */
    public static String enquoteOrNull(final Enum<?> value) {
        // The enum's name() is used rather than toString(), and a null enum throws instead of
        // producing "null".
        return enquoteOrNull(value.name());
    }

    /**
     * Add '' to the passed value or return the word "null" if value == null. This is useful when a
     * value is passed that could be "real" or null when building query strings
     * 
     * @return either the string passed in with ' around it or the value null without quotes where
     *         "null" is (used an argument to equal with not nulls)
     */
    public static String enquoteOrNull(final String value) {
        if (value == null) {
            return "null";
        }
        // The value is escaped before quoting. For example, O'Brien becomes 'O\'Brien'.
        return "'" + escapeStringLiteral(value) + "'";
    }

    /**
     * Escapes backslashes and single quotes so the value stays inside its quoted literal
     */
    private static String escapeStringLiteral(final String value) {
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    public static void setFilter(final Query query, final String filter) {
        // An empty or null filter leaves any filter already set on the query unchanged.
        if (filter != null && !filter.isEmpty()) {
            query.setFilter(filter);
        }
    }

    /**
     * Pass through to concatenateFilters(OR, f)
     */
    public static String createMergeJoinFilter(final String param, final List<String> possibleValues) {
        // Values are inserted without quoting, so callers must pass ready-made literals such as
        // "''" or null.
        final List<String> filters = new ArrayList<String>();

        for (final String possibleValue : possibleValues) {
            filters.add(param + "==" + possibleValue);
        }

        return concatenateFilters(Operator.OR, filters);
    }

    /**
     * Concatenates correctly two filters. Correctly meaning it adds parenthesis to surround them.
     * If one is empty or null, the valid filter is returned.
     */
    public static String concatenateFilters(final Operator operator,
                                            final String filter1,
                                            final String filter2) {
        // A null or empty side is ignored. When both are missing the result is null, not an empty
        // string.
        if (filter1 != null && filter2 != null && !filter1.isEmpty() && !filter2.isEmpty()) {
            return "(" + encapsulateFilter(filter1) + operator + encapsulateFilter(filter2) + ")";
        } else if (filter1 != null && !filter1.isEmpty()) {
            return encapsulateFilter(filter1);
        } else if (filter2 != null && !filter2.isEmpty()) {
            return encapsulateFilter(filter2);
        }
        return null;
    }

    /**
     * Expects a filter not encapsulated in parentheses See if it contains OR or AND operators. If
     * it does, then encapsulate it in parentheses.
     */
    public static String encapsulateFilter(final String filter) {
        // This only detects the spaced operator forms, so "a==1&&b==2", written without spaces, is
        // not wrapped.
        if (filter.contains(Operator.OR.toString()) || filter.contains(Operator.AND.toString())) {
            return "(" + filter + ")";
        }
        return filter;
    }

    /**
     * Joins a list of filters using the specified operator.
     */
    public static String concatenateFilters(final Operator operator, final List<String> filters) {
        if (filters == null) {
            return "";
        }
        // Starting from an empty string lets the first element pass through unwrapped. An empty
        // list returns "", but a list holding only empty or null elements returns null.
        String mergedFilters = "";
        for (final String filter : filters) {
            mergedFilters = concatenateFilters(operator, mergedFilters, filter);
        }
        return mergedFilters;
    }

    /**
     * Creates a String parameters declaration having all of them of Type String. Used for build
     * query parameters
     */
    public static String getStringParametersDeclaration(final String... parameters) {
        final List<String> parameterDeclarations = new ArrayList<String>();
        for (final String parameter : parameters) {
            parameterDeclarations.add("String " + parameter);
        }
        return concatenateParameterDeclarations(parameterDeclarations);
    }

    /**
     * Concatenates a list of parameters declarations to a string ready to be used in {@link Query}
     */
    public static String concatenateParameterDeclarations(final List<String> parameterDeclarations) {
        StringBuffer result = new StringBuffer("");
        for (final String parameterDeclaration : parameterDeclarations) {
            result = appendParameter(result, parameterDeclaration);
        }
        return result.toString();
    }

    /**
     * Set Range for specific query to handle method's parameter values
     * 
     * @param query query used to retrieve the entities.
     * @param entitiesLimit how many entities to fetch (for pagination purposes).
     * @param entitiesOffset the offset for querying data
     */
    public static void setQueryPaginationSettings(final Query query,
                                                  final int entitiesLimit,
                                                  final int entitiesOffset) {

        if (entitiesLimit > 0) {
            // setRange takes an end index, not a count. For example, offset 20 and limit 10 fetch
            // rows 20 to 29. A limit of zero or less leaves the query unbounded.
            query.setRange(entitiesOffset, entitiesOffset + entitiesLimit);
        }
    }

    /**
     * @returns the two filters joined with the <code>&&</code> operator
     */
    public static String joinFilters(final String filter1, final String filter2) {
        return concatenateFilters(Operator.AND, filter1, filter2);
    }

    /**
     * @returns the two filters joined with the <code>||</code> operator
     */
    public static String mergeFilters(final String filter1, final String filter2) {
        return concatenateFilters(Operator.OR, filter1, filter2);
    }

    /**
     * Like {@link QueryCreator#joinFilters(String, String)} but for more than 2 filters in a
     * varargs array
     */
    public static String joinFilters(final String... filters) {
        return concatenateFilters(Operator.AND, Arrays.asList(filters));
    }

    /**
     * Logic to create IN , NOT IN statements
     * 
     * @returns the string representation of a SQL array, eg ('a', 'b');
     */
    public static String getSQLArray(final Object... array) {
        return getSQLArrayFromList(Arrays.asList(array));
    }

    /**
     * Logic to create IN , NOT IN statements
     * 
     * @returns the string representation of a SQL array, eg ('a', 'b');
     */
    public static String getSQLArrayFromList(final List<? extends Object> array) {
        final StringBuffer sqlArray = new StringBuffer();
        sqlArray.append("(");
        // Every element is quoted as a string, and an empty list gives "()". A null element throws
        // on toString.
        for (int i = 0; i < array.size(); i++) {
            sqlArray.append("'");
            sqlArray.append(escapeStringLiteral(array.get(i).toString()));
            sqlArray.append("'");
            if (i != (array.size() - 1)) { // if last index, no comma
                sqlArray.append(", ");
            }
        }
        sqlArray.append(")");
        return sqlArray.toString();
    }

    /**
     * Build the filter to exclude some types
     * 
     * @param field The field , <code>field != type1 && field != type2</code>
     * @param excludeTypes types to exclude
     * 
     * @returns <code>"(field != type1 && field != type2)"</code>
     */
    public static String getExcludeTypesFilter(final String field,
                                               final List<? extends Enum> excludeTypes) {
        if (excludeTypes == null) {
            return "";
        }
        final List<String> typeFilters = new ArrayList<String>();
        for (final Enum<?> type : excludeTypes) {
            // Enum values are quoted through toString without escaping. A null list returns "" and
            // an empty list returns null.
            typeFilters.add(field + " != '" + type.toString() + "'");
        }
        return QueryCreator.concatenateFilters(Operator.AND, typeFilters);
    }

    /**
     * Generate a query fragment representing 'or' on a collection parameter
     * 
     * @param collectionParameter the name of the collection type query parameter.
     * @param fields the field names
     * 
     * @return the resulted query fragment. For example
     *         getWithORFilter("myCollectionName",["myField1","myField2"]) would generate:
     *         myCollectionName.contains(myField1) || myCollectionName.contains(myField2)
     */
    public static String getWithORFieldFilter(final String collectionParameter,
                                              final List<String> fields) {
        final StringBuilder builder = new StringBuilder();
        if (!CollectionUtils.isEmpty(fields)) {

            for (final String field : fields) {
                builder.append(collectionParameter + ".contains(" + field + ") || ");
            }
            // remove " || " from the last element
            builder.replace(builder.length() - 4, builder.length(), "");
        }
        return builder.toString();
    }

    // convert system date to organization time zone
    public static String convertSystemDateToOrganizationTimezone(final String fieldName,
                                                                 final String organizationTimezone) {

        final String organizationOffset = getTimezoneOffsetInHours(organizationTimezone);
        // The server's offset is taken at call time from the JVM default zone.
        final String systemOffset = getTimezoneOffsetInHours(new DateTime().getZone().getID());

        return "(CONVERT_TZ(" + fieldName + ", " + "'" + systemOffset + "'," + "'"
                + organizationOffset + "'))";
    }

    // convert organization date to system time zone
    public static String convertOrganizationDateToSystemTimezone(final String organizationDate,
                                                                 final String organizationTimezone) {

        final String organizationOffset = getTimezoneOffsetInHours(organizationTimezone);
        final String systemOffset = getTimezoneOffsetInHours(new DateTime().getZone().getID());

        return "(CONVERT_TZ(" + organizationDate + ", " + "'" + organizationOffset + "'," + "'"
                + systemOffset + "'))";
    }

    // get timezone offset in hours format for MySQL
    public static String getTimezoneOffsetInHours(final String timezone) {
        // Only whole hours are kept, so an offset of +5 hours gives "+5:00". A negative offset
        // already has its minus sign, giving "-3:00".
        final int offsetInHours = DateUtils.getTimezoneOffsetAsInt(timezone);

        final StringBuilder offset = new StringBuilder();
        if (offsetInHours >= 0) {
            offset.append("+");
        }
        offset.append(offsetInHours);
        offset.append(":00");

        return offset.toString();
    }
}
