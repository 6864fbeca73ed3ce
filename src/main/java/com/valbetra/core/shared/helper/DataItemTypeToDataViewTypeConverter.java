package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;

/**
 * Converts a {@link DataItemType} to a {@link DataViewType}
 */
public final class DataItemTypeToDataViewTypeConverter
{
    private DataItemTypeToDataViewTypeConverter() {}

    /**
     * Translates the {@link DataItemType} to {@link DataViewType}.
     * 
     * @param dataItemType the data item type to translate
     * @return the matching data view type
     * @throws RuntimeException if there is no data view type for the given data item type
     */
    public static final DataViewType convertToViewType(DataItemType dataItemType)
    {
        // A null dataItemType throws NullPointerException from the switch, not the
        // RuntimeException below.
        switch (dataItemType)
        {
            case CLIENT:
                return DataViewType.CLIENT;
            case GROUP:
                return DataViewType.GROUP;
            case LINE_OF_CREDIT:
                return DataViewType.LINE_OF_CREDIT;
            case LOANS:
                return DataViewType.LOANS;
            case LOAN_TRANSACTION:
                // The transaction item types map to their lookup view types, which
                // DataViewTypeToDataItemTypeConverter maps back to TRANSACTION, not to the
                // original type.
                return DataViewType.LOAN_TRANSACTIONS_LOOKUP;
            case SAVINGS:
                return DataViewType.SAVINGS;
            case SAVINGS_TRANSACTION:
                return DataViewType.SAVINGS_TRANSACTIONS_LOOKUP;
            case ACTIVITY:
                return DataViewType.ACTIVITIES_LOOKUP;
            case NOTIFICATION_MESSAGE:
                return DataViewType.NOTIFICATION_MESSAGE;
            case BRANCH:
                return DataViewType.BRANCH;
            case CENTRE:
                return DataViewType.CENTRE;
            case USER:
                return DataViewType.USER;
            case REPAYMENT:
                return DataViewType.REPAYMENT;
            default:
                // Any type not listed, TRANSACTION and TASK included, fails here rather than
                // returning null.
                throw new RuntimeException(
                        "Undefined DataViewType for the DataItemType: " + dataItemType);

        }
    }
}
