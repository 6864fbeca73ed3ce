/*
 * Turns one FilterConstraintParameter into a SQL condition on selectionDataField. parse dispatches
 * on the constraint's FilterElement. getValue and getSecondValue first turn relative date elements
 * into formatted dates taken from currentOrganizationTime. A statement builder then picks an
 * unquoted literal, a lower-cased quoted comparison or a named parameter, depending on the data
 * type. Date conditions store their values in queryFilterParams, which the caller reads through
 * getQueryFilterParams after parse. setCurrentOrganizationTime must be called before parse for
 * relative date elements, and setOrganizationTimeZone before a DATE_UTC date condition.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.DateUtils;
import com.valbetra.core.server.helper.PerThreadDateFormat;
import com.valbetra.core.server.helper.QueryCreator;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.helper.CSVUtils;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang.math.NumberUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FilterConstraintsParser {

    private static final Logger LOGGER = LoggerFactory.getLogger(FilterConstraintsParser.class);

    /**
     * Joda day-of-week numbers, where 1 is Monday and 7 is Sunday, so THIS_WEEK spans Monday
     * through Sunday of the current week.
     */
    private static Integer FIRST_DAY_OF_WEEK = 1;
    private static Integer LAST_DAY_OF_WEEK = 7;

    /**
     * LAST_DAYS counts above this value are rejected in getValue.
     */
    private static final Integer MAX_LAST_DAYS_VALUE = 3650;

    /**
     * Accepts plain decimals with an optional minus sign, fraction and exponent, such as "-12",
     * "0.5" and "3e-4". It rejects "007", "+1" and ".5". Values that match are written into the
     * SQL unquoted.
     */
    private final static Pattern NUMBER_PATTERN = Pattern
            .compile("^(-?0|-?[1-9]\\d*)(\\.\\d+)?([eE]-?\\d+)?$");

    private final String selectionDataField;
    private final FilterConstraintParameter constraint;
    private final DataType dataType;

    private DateTime currentOrganizationTime;
    private String organizationTimeZone;

    /**
     * Filled by the date statements while parse runs and read afterwards by the caller. The map is
     * never cleared, so a second parse adds to the same map.
     */
    private Map<String, Object> queryFilterParams;
    private String filterSelection;

    /**
     * Appended to parameter names so that several constraints on the same field get distinct
     * names. Null adds nothing.
     */
    private Integer filterConstraintSelectionCount = null;

    public FilterConstraintsParser(String selectionDataField, FilterConstraintParameter constraint,
            DataType dataType) {
        this(selectionDataField, constraint, dataType, null);
    }

    public FilterConstraintsParser(String selectionDataField, FilterConstraintParameter constraint,
            DataType dataType, Integer filterConstraintSelectionCount) {
        this.selectionDataField = selectionDataField;
        this.constraint = constraint;
        this.dataType = dataType;

        queryFilterParams = new HashMap<String, Object>();
        // filterSelection is read from the constraint once, here, and serves as the base of every
        // parameter name this instance registers.
        filterSelection = constraint.getFilterSelection();
        this.filterConstraintSelectionCount = filterConstraintSelectionCount;
    }

    public String parse() {
        FilterElement filterElement = constraint.getFilterElement();

        // Elements not listed fall through to null. The date builders also return null when the
        // data type is not a date, and the caller then gets no condition. ON and TODAY share a
        // path because getValue has already turned TODAY into today's date.
        switch (filterElement) {
            case EQUALS:
                return getEqualsStatement(getValue());
            case DIFFERENT_THAN:
                return getDifferentThanStatement(getValue());
            case STARTS_WITH:
                return getStartsWithStatement(getValue());
            case IN:
                return getInStatement(getValue());
            case MORE_THAN:
                return getMoreThanStatement(getValue());
            case LESS_THAN:
                return getLessThanStatement(getValue());
            case ON:
            case TODAY:
                return getOnStatement(getValue());
            case AFTER:
                return getAfterStatement(getValue());
            case BEFORE:
                return getBeforeStatement(getValue());
            case BETWEEN:
            case THIS_WEEK:
            case THIS_MONTH:
            case THIS_YEAR:
            case LAST_DAYS:
                return getBetweenStatement(getValue(), getSecondValue());
        }

        return null;
    }

    /**
     * @return the related value based on filter element
     * 
     */
    private String getValue() {
        FilterElement filterElement = constraint.getFilterElement();
        // Relative elements are computed from currentOrganizationTime, so that field must be set
        // first or these cases throw a NullPointerException. Other elements pass the constraint's
        // raw value through unchanged.
        switch (filterElement) {
            case TODAY:
                return PerThreadDateFormat.getDateFormatter().format(currentOrganizationTime.toDate());
            case THIS_WEEK:
                return PerThreadDateFormat.getDateFormatter().format(
                        currentOrganizationTime.withDayOfWeek(FIRST_DAY_OF_WEEK).toDate());
            case THIS_MONTH:
                return PerThreadDateFormat.getDateFormatter().format(
                        currentOrganizationTime.withDayOfMonth(1).toDate());
            case THIS_YEAR:
                return PerThreadDateFormat.getDateFormatter().format(
                        currentOrganizationTime.withDayOfYear(1).toDate());
            case LAST_DAYS:
                // The value must parse as an int, otherwise a NumberFormatException is thrown.
                // Example: 7 gives the date seven days back, and getSecondValue gives today, so
                // the resulting range covers eight calendar days inclusive.
                int lastDaysCount = Integer.parseInt(constraint.getValue());
                if (lastDaysCount > MAX_LAST_DAYS_VALUE) {
                    throw new RuntimeException(
                            "Invalid number of days in LAST_DAYS date constraint. Should be less than "
                                    + MAX_LAST_DAYS_VALUE);
                }

                return PerThreadDateFormat.getDateFormatter().format(
                        currentOrganizationTime.minusDays(lastDaysCount).toDate());
        }

        return constraint.getValue();
    }

    /**
     * @return the related second value based on filter element
     * 
     */
    private String getSecondValue() {
        FilterElement filterElement = constraint.getFilterElement();
        // Supplies the end date of each range. THIS_MONTH uses the month's real last day, such as
        // 28 or 29 in February. THIS_YEAR uses day 365 or 366.
        switch (filterElement) {
            case THIS_WEEK:
                return PerThreadDateFormat.getDateFormatter().format(
                        currentOrganizationTime.withDayOfWeek(LAST_DAY_OF_WEEK).toDate());
            case THIS_MONTH:
                int lastDayOfMonth = currentOrganizationTime.dayOfMonth().getMaximumValue();
                return PerThreadDateFormat.getDateFormatter().format(
                        currentOrganizationTime.withDayOfMonth(lastDayOfMonth).toDate());
            case THIS_YEAR:
                int lastDayOfYear = currentOrganizationTime.dayOfYear().getMaximumValue();
                return PerThreadDateFormat.getDateFormatter().format(
                        currentOrganizationTime.withDayOfYear(lastDayOfYear).toDate());
            case LAST_DAYS:
                return PerThreadDateFormat.getDateFormatter().format(currentOrganizationTime.toDate());
        }

        return constraint.getSecondValue();
    }

    /**
     * Null becomes IS NULL. Boolean and numeric types compare unquoted only when the value passes
     * the literal check. Every other case falls through to a lowered, quoted comparison, including
     * a number that fails the pattern.
     */
    private String getEqualsStatement(String value) {
        if (value == null) {
            return getLowerCaseValue(selectionDataField) + "  IS NULL ";
        } else if (dataType != null) {
            switch (dataType) {
                case BOOLEAN:
                    if (isBooleanLiteral(value)) {
                        return selectionDataField + " = " + value;
                    }
                    break;
                case BIG_DECIMAL:
                case LONG:
                case NUMBER:
                case MONEY:
                case PERCENT:
                    if (NUMBER_PATTERN.matcher(value).matches()) {
                        return selectionDataField + " = " + value;
                    }
                    break;
            }

        }

        return getLowerCaseValue(selectionDataField) + " = " + getLowerCaseValue(enquote(value));
    }

    private String getDifferentThanStatement(String value) {
        // This numeric check runs for any data type, so "12" is compared unquoted even on a text
        // field. NumberUtils.isNumber returns false for null, so a null value reaches the branches
        // below.
        if (NumberUtils.isNumber(value) || (dataType == DataType.BOOLEAN && isBooleanLiteral(value))) {
            return selectionDataField + " != " + value;
        }

        // without a selection field the value itself is tested for null
        if (selectionDataField == null) {
            return value + "IS NOT NULL";
        }

        // a null value means the field only has to be set
        if (value == null) {
            return selectionDataField + " IS NOT NULL";
        }

        return getLowerCaseValue(selectionDataField) + " != "
                + getLowerCaseValue(enquote(value));

    }

    /**
     * The % wildcard is added before quoting, so it stays a LIKE wildcard. enquote escapes only
     * backslashes and quotes, so % or _ inside the value also act as wildcards.
     */
    private String getStartsWithStatement(String value) {
        return getLowerCaseValue(selectionDataField) + " LIKE "
                + getLowerCaseValue(enquote(value + "%"));
    };

    /**
     * Each CSV token is quoted and followed by a comma, then the last comma is removed. For
     * example "a,b" gives field IN ('a','b'). The values are not lower-cased, so this match is
     * case-sensitive.
     */
    private String getInStatement(String value) {
        List<String> tokens = CSVUtils.getTokensFromCSV(value);
        StringBuilder mergedTokens = new StringBuilder("(");

        for (String token : tokens) {
            mergedTokens.append(enquote(token));
            mergedTokens.append(",");
        }

        // With no tokens, one empty literal is added so that the list is IN ('') rather than an
        // empty pair of brackets. This also leaves a trailing comma for the replace below to
        // remove.
        if (CollectionUtils.isEmpty(tokens)) {
            mergedTokens.append(enquote(""));
            mergedTokens.append(",");
        }

        mergedTokens.replace(mergedTokens.length() - 1, mergedTokens.length(), "");
        mergedTokens.append(")");

        return selectionDataField + " IN " + mergedTokens.toString();
    }

    private String getMoreThanStatement(String value) {
        // A value that matches the number pattern goes in unquoted. Anything else is quoted and so
        // compares as a string.
        return selectionDataField + " > " + toNumericLiteral(value);
    }

    private String getLessThanStatement(String value) {
        return selectionDataField + " < " + toNumericLiteral(value);
    }

    /**
     * Matches one whole day: from midnight of the value's date up to, but not including, midnight
     * of the next day. It registers two parameters, the base name and the base name plus "End".
     */
    private String getOnStatement(String value) {
        if (dataType != null && dataType.isDate()) {
            String valueParmName = getParamName(filterSelection);
            String secondValueParamName = getParamName(filterSelection) + "End";

            // The same string is read twice, by DateUtils with CustomFilterConstraint.DATE_FORMAT
            // and by parseDate with the per-thread formatter, so it must fit both.
            DateTime currentDay = DateUtils.toDateMidnight(
                    value, CustomFilterConstraint.DATE_FORMAT);
            DateTime nextDay = currentDay.plusDays(1);

            addQueryParameter(valueParmName, parseDate(value));
            addQueryParameter(secondValueParamName, nextDay.toDate());

            return selectionDataField
                    + " >= "
                    + castFromOrganizationToUTC(castToDateMidnight(":" + valueParmName, true))
                    + " AND "
                    + selectionDataField
                    + " < "
                    + castFromOrganizationToUTC(castToDateMidnight(":" + secondValueParamName,
                            true));
        }

        return null;
    }

    /**
     * AFTER uses an inclusive >= on the parsed date, without truncating to midnight. BEFORE,
     * below, mirrors it with <=.
     */
    private String getAfterStatement(String value) {
        if (dataType != null && dataType.isDate()) {
            String valueParamName = getParamName(filterSelection);

            addQueryParameter(valueParamName, parseDate(value));

            return selectionDataField + " >= " + castFromOrganizationToUTC(":" + valueParamName);
        }

        return null;
    }

    private String getBeforeStatement(String value) {
        if (dataType != null && dataType.isDate()) {
            String valuePramName = getParamName(filterSelection);

            addQueryParameter(valuePramName, parseDate(value));

            return selectionDataField + " <= " + castFromOrganizationToUTC(":" + valuePramName);
        }

        return null;
    }

    /**
     * For dates the end bound is moved one day forward and compared with <, so the whole end day
     * is included; equal start and end dates give a one-day window. Other types use inclusive
     * bounds on both sides.
     */
    private String getBetweenStatement(String value, String secondValue) {
        if (dataType != null && dataType.isDate()) {
            String valueParamName = getParamName(filterSelection);
            String secondValueParamName = getParamName(filterSelection) + "End";

            DateTime startDate = DateUtils.toDateMidnight(
                    value, CustomFilterConstraint.DATE_FORMAT);
            DateTime endDate = DateUtils.toDateMidnight(
                    secondValue, CustomFilterConstraint.DATE_FORMAT);
            endDate = endDate.plusDays(1);

            addQueryParameter(valueParamName, startDate.toDate());
            addQueryParameter(secondValueParamName, endDate.toDate());

            return selectionDataField + " >= " + castFromOrganizationToUTC(":" + valueParamName)
                    + " AND " + selectionDataField + " < "
                    + castFromOrganizationToUTC(":" + secondValueParamName);
        }

        return selectionDataField + " >= " + toNumericLiteral(value) + " AND " + selectionDataField + " <= "
                + toNumericLiteral(secondValue);
    }

    private boolean isBooleanLiteral(String value) {
        // Numbers count too, so "1" and "0" are accepted and written unquoted.
        return value != null && ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)
                || NUMBER_PATTERN.matcher(value).matches());
    }

    private String toNumericLiteral(String value) {
        if (value == null || NUMBER_PATTERN.matcher(value).matches()) {
            return value;
        }
        return enquote(value);
    }

    private void addQueryParameter(String paramName, Object paramValue) {
        queryFilterParams.put(paramName, paramValue);
    }

    /**
     * A parse failure is logged and rethrown as a RuntimeException carrying only the message,
     * which aborts the whole parse.
     */
    private Date parseDate(String formattedDate) {
        try {
            return PerThreadDateFormat.getDateFormatter().parse(formattedDate);
        } catch (ParseException e) {
            LOGGER.error("Date parse exception:", e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Wraps a value in CAST and then a MySQL-style DATE_FORMAT that replaces the time part with
     * 00:00:00.
     */
    public String castToDateMidnight(String value, boolean isParameter) {
        String dateValue = castToDate(value, isParameter);
        return " DATE_FORMAT(" + dateValue + ", '%Y-%m-%d 00:00:00')";
    }

    private String castToDate(String value, boolean isParameter) {
        // Parameter references such as ":name" are cast as they are. Other values are wrapped in
        // single quotes.
        if (isParameter) {
            return "CAST( " + value + " AS DATETIME)";
        }

        return "CAST( '" + value + "' AS DATETIME)";
    }

    private String castFromOrganizationToUTC(String value) {
        String castedDate = castToDate(value, true);

        // Only DATE_UTC fields are shifted from the organization time zone to the system time
        // zone. Other date types compare in organization time as given.
        if (dataType != null && dataType == DataType.DATE_UTC) {
            castedDate = QueryCreator.convertOrganizationDateToSystemTimezone(castedDate,
                    organizationTimeZone);
        }

        return castedDate;
    }

    private String getLowerCaseValue(String value) {
        // KEY fields compare exactly. All other types are wrapped in LOWER so that the comparison
        // ignores case.
        if (dataType != null && dataType == DataType.KEY) {
            return value;
        }
        return " LOWER(" + value + ") ";
    }

    private String enquote(String value) {
        // escape backslashes and quotes so the value cannot leave the SQL string literal
        String escaped = value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
        // A null value produces the quoted text 'null', not SQL NULL.
        return "'" + escaped + "'";
    }

    public Map<String, Object> getQueryFilterParams() {
        return queryFilterParams;
    }

    public void setCurrentOrganizationTime(DateTime currentOrganizationTime) {
        this.currentOrganizationTime = currentOrganizationTime;
    }

    public void setOrganizationTimeZone(String organizationTimeZone) {
        this.organizationTimeZone = organizationTimeZone;
    }

    public String getParamName(String dataField) {
        return getParamName(dataField, filterConstraintSelectionCount);
    }

    /**
     * Lower-cases the field name, removes underscores, then appends "Param" and the index. For
     * example, ("ORDER_DATE", 2) gives "orderdateParam2", and a null index gives "orderdateParam".
     * A null dataField throws a NullPointerException.
     */
    public static String getParamName(String dataField, Integer index) {
        String prefix = "Param" + ((index == null) ? "" : index.toString());
        dataField = dataField.toLowerCase();
        dataField = dataField.replaceAll("_", "");

        return dataField + prefix;
    }

    public DataType getDataType() {
        return dataType;
    }
}
