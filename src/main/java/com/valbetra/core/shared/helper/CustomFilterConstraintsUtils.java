package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.model.CustomFilter;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.loans.shared.data.LoansDataField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class containing some static methods to help with custom filter constraints related operations
 */
public final class CustomFilterConstraintsUtils {

    //Used to define the number of the group clause used for user notification contextual constraints
    public static final int DEFAULT_GROUP_CLAUSE_NUMBER_FOR_USER_NOTIFICATION_CONTEXTUAL_CONSTRAINTS =
            11;
    //Used to mark constraints coming from match filters in a separate group clause
    public static final int DEFAULT_GROUP_CLAUSE_NUMBER_FOR_MATCH_FILTER_CONSTRAINTS = 10;

    /**
     * List of view types that support match filters.
     */
    private static final List<DataViewType> MATCH_FILTER_VISIBLE_DATA_VIEW_TYPES =
            Arrays.asList(DataViewType.CLIENT, DataViewType.GROUP, DataViewType.LOANS,
                    DataViewType.SAVINGS, DataViewType.LOAN_TRANSACTIONS_LOOKUP,
                    DataViewType.SAVINGS_TRANSACTIONS_LOOKUP, DataViewType.ACTIVITIES_LOOKUP,
                    DataViewType.ALL_TASKS, DataViewType.JOURNAL_ENTRY,
                    DataViewType.NOTIFICATION_MESSAGE, DataViewType.BRANCH, DataViewType.CENTRE,
                    DataViewType.USER, DataViewType.REPAYMENT, DataViewType.LINE_OF_CREDIT);

    /**
     * Static helpers only; the class is never instantiated.
     */
    private CustomFilterConstraintsUtils() {

    }

    /**
     * Transform the content of a {@link CustomFilter} into a {@link ListFilter} object
     *
     * @param filter       The {@link ListFilter} to be populated
     * @param customFilter The {@link CustomFilter} to populate the listFilter with
     */
    public static void populateFilterFromCustomFilter(ListFilter filter,
            CustomFilter customFilter) {
        // A null custom filter leaves the list filter unchanged; a null list filter with a
        // non-null custom filter throws a NullPointerException.
        if (customFilter == null) {
            return;
        }
        filter.addAllConstraints(
                getAsFilterConstraintParameterList(customFilter.getFilterConstraints()));
    }

    /**
     * Extracts the filter constraint parameter of every custom filter constraint
     *
     * @param customFilterConstraints The list of {@link CustomFilterConstraint}
     * @return The list of {@link FilterConstraintParameter} found in the constraints
     */
    public static List<FilterConstraintParameter> getAsFilterConstraintParameterList(
            List<CustomFilterConstraint> customFilterConstraints) {
        // Sized to the input so no resizing happens; the result keeps the input order, one entry
        // per constraint, including any null parameters. A null list throws, an empty list yields
        // an empty result.
        List<FilterConstraintParameter> filterConstraintParameters =
                new ArrayList<FilterConstraintParameter>(customFilterConstraints.size());
        for (CustomFilterConstraint constraint : customFilterConstraints) {
            filterConstraintParameters.add(constraint.getConstraintParameter());
        }
        return filterConstraintParameters;
    }

    /**
     * Based on a {@link DataViewType}, returns you whether that data view type has match filters or not
     *
     * @param dataViewType The {@link DataViewType} that you want to find out if it has match filters or not
     * @return True if that view type has match filters, false otherwise
     */

    public static boolean areMatchFiltersVisibleForViewType(final DataViewType dataViewType) {
        // Membership test against the fixed list above; a null view type is simply not found and
        // yields false.
        return MATCH_FILTER_VISIBLE_DATA_VIEW_TYPES.contains(dataViewType);
    }

    /**
     * Returns a {@link CustomFilterConstraint} build with the provided accountKeyList
     *
     * @param accountKeyList the encoded keys of the loan accounts to filter by
     * @return a constraint matching loans whose encoded key is in the given list
     */
    public static CustomFilterConstraint getListFilterForAccounts(List<String> accountKeyList) {
        CustomFilterConstraint constraint = new CustomFilterConstraint();
        constraint.setDataItemType(DataItemType.LOANS);
        constraint.setDataFieldType(DataFieldType.NATIVE);
        constraint.setDataType(DataType.STRING);
        constraint.setDataFieldValue(LoansDataField.ENCODED_KEY.toString());
        constraint.setFilterElement(FilterElement.IN);
        // Keys are joined as comma separated values without spaces, e.g. ["a","b"] becomes "a,b",
        // which the IN element matches against the loan encoded key.
        constraint.setValue(CSVUtils.toCSVNoSpaces(accountKeyList));
        // Group 0 keeps this constraint apart from groups 10 and 11, which are reserved for match
        // filter and user notification contextual constraints.
        constraint.setGroupNumber(0);
        return constraint;
    }
}
