/*
 * Maps a view type to the data item type whose rows it shows, folding several views onto one item
 * type, and returns null for any view it does not know instead of throwing. Round trips with
 * DataItemTypeToDataViewTypeConverter are not symmetric: LOAN_TRANSACTION becomes
 * LOAN_TRANSACTIONS_LOOKUP there, which comes back here as the general TRANSACTION.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;

/**
 * Converter for {@link DataViewType} and {@link DataItemType}
 */
public final class DataViewTypeToDataItemTypeConverter
{
    private DataViewTypeToDataItemTypeConverter()
    {}

    /**
     * convert the passed in {@link DataViewType} to {@link DataItemType}
     * 
     * @param viewType the view type to convert
     * @return the converted type or null if the conversion was not possible
     */
    public static final DataItemType convertDataViewToDataItemType(DataViewType viewType)
    {

        // A null viewType throws NullPointerException, because switching on a null enum does.
        switch (viewType)
        {
            case CLIENT:
                return DataItemType.CLIENT;
            case GROUP:
                return DataItemType.GROUP;
            case LOANS:
                return DataItemType.LOANS;
            case SAVINGS:
                return DataItemType.SAVINGS;
            case LINE_OF_CREDIT:
                return DataItemType.LINE_OF_CREDIT;
            // Both lookup views become the general TRANSACTION type; DataItemTypeHelper later uses
            // the view type to choose the loan or savings linked types.
            case LOAN_TRANSACTIONS_LOOKUP:
            case SAVINGS_TRANSACTIONS_LOOKUP:
                return DataItemType.TRANSACTION;
            case ACTIVITIES_LOOKUP:
                return DataItemType.ACTIVITY;
            case NOTIFICATION_MESSAGE:
            // Client-, group- and user-scoped message views all collapse to one item type, as the
            // task views below do.
            case CLIENT_NOTIFICATION_MESSAGES:
            case GROUP_NOTIFICATION_MESSAGES:
            case USER_NOTIFICATION_MESSAGES:
                return DataItemType.NOTIFICATION_MESSAGE;
            case ALL_TASKS:
            case CLIENT_TASKS:
            case GROUP_TASKS:
            case USER_TASKS:
                return DataItemType.TASK;
            case BRANCH:
                return DataItemType.BRANCH;
            case CENTRE:
                return DataItemType.CENTRE;
            case USER:
                return DataItemType.USER;
            case REPAYMENT:
                return DataItemType.REPAYMENT;
            case JOURNAL_ENTRY:
                return DataItemType.JOURNAL_ENTRY;
            // Collection views map to the account type they collect against, so
            // DEPOSITS_COLLECTION yields SAVINGS.
            case DEPOSITS_COLLECTION:
                return DataItemType.SAVINGS;
            case LOANS_REPAYMENTS_COLLECTION:
                return DataItemType.LOANS;
            case REPAYMENT_REPAYMENTS_COLLECTION:
                return DataItemType.REPAYMENT_COLLECTION;

            // Null here means no item type exists for the view, so callers must check the result.
            default:
                return null;
        }
    }
}
