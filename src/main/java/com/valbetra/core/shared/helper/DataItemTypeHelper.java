package com.valbetra.core.shared.helper;

import com.google.common.collect.Lists;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Helper class for getting the classes directly or in-directly linked to the DataItemType class
 */
public class DataItemTypeHelper
{
    /**
     * private constructor
     */
    private DataItemTypeHelper() {}

    /**
     * This method returns a list of all linked data item types to the passed in one
     * 
     * @param dataItemType The data item type to get the linked data item types for
     * @param dataViewType The data view type is used to recognize the searched entity at runtime.
     * 
     * @return list of linked data item types
     */
    public static List<DataItemType> getLinkedDataItemTypes(
            DataItemType dataItemType,
            DataViewType dataViewType)
    {
        // The list is always new and mutable, so callers may add to it; an unlisted type yields an
        // empty list, never null.
        List<DataItemType> linkedDataItemTypes = new ArrayList<DataItemType>();
        // Switching on an enum throws NullPointerException when dataItemType is null.
        switch (dataItemType)
        {
            case TRANSACTION:
                // Only the view type decides the result here; any view type other than the two
                // transaction lookups gives nothing.
                linkedDataItemTypes.addAll(getDataItemTypesByDataViewType(dataViewType));
                break;

            case LOAN_TRANSACTION:
            case SAVINGS_TRANSACTION:
                // the types derived from the view type come first, the transaction type last
                linkedDataItemTypes.addAll(getDataItemTypesByDataViewType(dataViewType));
                // Appended after the view-derived types, so it is always the last element for
                // these two types.
                linkedDataItemTypes.add(DataItemType.TRANSACTION);
                break;
            case LOANS:
                // Loans link to the same savings and transaction-details pair that a loan
                // transaction lookup adds after its own types.
                addLoanDataItemLinkedTypes(linkedDataItemTypes);
                break;
            case LINE_OF_CREDIT:
                addLineOfCreditLinkedTypes(linkedDataItemTypes);
                break;
            default:
                break;
        }

        return linkedDataItemTypes;
    }

    /**
     * Adds the linked data item types for the {@link DataItemType#LOANS loan} to the given list.
     * 
     * @param linkedDataItemTypes the list that the data item types will be added to.
     */
    private static void addLoanDataItemLinkedTypes(List<DataItemType> linkedDataItemTypes)
    {
        // Order is kept: SAVINGS then TRANSACTION_DETAILS, appended after whatever the list
        // already holds.
        linkedDataItemTypes.add(DataItemType.SAVINGS);
        linkedDataItemTypes.add(DataItemType.TRANSACTION_DETAILS);
    }

    /**
     * @param dataItemType the {@link DataItemType}
     * @return the list of {@link DataItemType data item types} that this type wraps.
     */
    public static List<DataItemType> getWrappedDataItemTypes(DataItemType dataItemType)
    {
        List<DataItemType> wrappedDataItemTypes;
        switch (dataItemType)
        {
            case UNION_TRANSACTIONS:
            case COMPOSED_TRANSACTIONS:
                // Arrays.asList is fixed-size, so callers cannot add to or remove from the result.
                wrappedDataItemTypes = Arrays.asList(
                        DataItemType.LOAN_TRANSACTION,
                        DataItemType.SAVINGS_TRANSACTION);
                break;
            default:
                // The shared immutable empty list; any attempt to add to it throws
                // UnsupportedOperationException.
                wrappedDataItemTypes = Collections.emptyList();
                break;
        }

        return wrappedDataItemTypes;
    }

    /**
     * Returns the list of DataItemTypes that are linked to the transaction data item type and are
     * directly derivable from the data view type
     * 
     * @param dataViewType the dataviewType
     * @return list of linked data item types to be added to a transaction (including the CLIENT and
     *         GROUP choices)
     */
    private static List<DataItemType> getDataItemTypesByDataViewType(DataViewType dataViewType)
    {
        List<DataItemType> dataItemTypes;

        switch (dataViewType)
        {
            case LOAN_TRANSACTIONS_LOOKUP:
                // A growable list is needed because addLoanDataItemLinkedTypes appends to it; a
                // fixed-size Arrays.asList would throw. Result: LOANS, CLIENT, GROUP, SAVINGS,
                // TRANSACTION_DETAILS.
                List<DataItemType> loanTransactionLinkedTypes = Lists.newArrayList(
                        DataItemType.LOANS,
                        DataItemType.CLIENT,
                        DataItemType.GROUP);
                addLoanDataItemLinkedTypes(loanTransactionLinkedTypes);
                dataItemTypes = loanTransactionLinkedTypes;
                break;

            case SAVINGS_TRANSACTIONS_LOOKUP:
                // Fixed-size list; getLinkedDataItemTypes only copies it with addAll, so this
                // never needs to grow.
                dataItemTypes = Arrays.asList(
                        DataItemType.SAVINGS,
                        DataItemType.CLIENT,
                        DataItemType.GROUP);
                break;
            default:
                // An empty list rather than null, so addAll in the caller works for any view type.
                dataItemTypes = new ArrayList<DataItemType>();
                break;
        }

        return dataItemTypes;
    }

    /**
     * Check if the passed in data item type is a transaction type.
     * 
     * @param dataItemType the data item type to check
     * @return true if transaction type, false otherwise
     */
    public static boolean isDataItemTypeOfTransactionType(DataItemType dataItemType)
    {
        boolean isTransaction = false;
        // The generic TRANSACTION type and the wrapped union or composed types are not counted.
        if (dataItemType == DataItemType.LOAN_TRANSACTION
                || dataItemType == DataItemType.SAVINGS_TRANSACTION)
        {
            isTransaction = true;
        }

        return isTransaction;
    }

    /**
     * Checks if the given {@link DataItemType} can contain collections.
     * 
     * @param dataItemType the {@link DataItemType} to check
     * @return true if the {@link DataItemType} can contain collections, otherwise false
     */
    public static boolean dataItemTypeAcceptsCollections(DataItemType dataItemType)
    {
        // The same two types that isDataItemTypeOfTransactionType accepts.
        return dataItemType == DataItemType.LOAN_TRANSACTION
                || dataItemType == DataItemType.SAVINGS_TRANSACTION;
    }

    /**
     * Adds the linked data item types for the {@link DataItemType#LINE_OF_CREDIT}
     * 
     * @param linkedDataItemTypes the list that the data item types will be added.
     */
    private static void addLineOfCreditLinkedTypes(List<DataItemType> linkedDataItemTypes)
    {
        linkedDataItemTypes.add(DataItemType.CLIENT);
        linkedDataItemTypes.add(DataItemType.GROUP);
    }
}
