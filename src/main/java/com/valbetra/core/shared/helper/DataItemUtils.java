package com.valbetra.core.shared.helper;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.client.i18n.CoreMessage;
import com.valbetra.core.shared.collections.filter.CollectionsFilter;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.security.SessionInfo;
import com.valbetra.linesofcredit.client.i18n.LinesOfCreditMessage;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.util.ArrayList;
import java.util.List;

import net.lightoze.gwt.i18n.client.LocaleFactory;

/**
 * Class with some helper methods used for getting or manipulating DataItems.
 */

public class DataItemUtils
{
    private DataItemUtils()
    {}

    /**
     * Finds the data item with the given key.
     * 
     * @param <F> field type
     * @param items list of DataItem
     * @param encodedKey the tables encodedKey
     * @return the item whose encoded key matches, or null
     */
    public static <F extends DataField, I extends DataItem> I getDataItemByKey(
            List<I> items,
            final String encodedKey)
    {
        return CollectionsFilter.find(items, new CollectionsFilter.Predicate<I>()
        {
            @Override
            public boolean evaluate(I item)
            {
                return item.getEncodedKey().equalsIgnoreCase(encodedKey);
            }
        });
    }

    /**
     * @param dataItemType the dataItemType
     * @return the POJO class associated with the dataItemType passed in.
     */
    public static Class<?> getEntityClass(DataItemType dataItemType)
    {
        // No default branch: every unlisted type falls through to the null return, and a null
        // argument throws NullPointerException.
        switch (dataItemType)
        {
            case CLIENT:
                return Client.class;

            case GROUP:
                return Group.class;

            case LOANS:
                return LoanAccount.class;

            case SAVINGS:
                return SavingsAccount.class;

            case USER:
                return User.class;

            case CENTRE:
                return Centre.class;

            case BRANCH:
                return Branch.class;

            case LINE_OF_CREDIT:
                return LineOfCredit.class;
        }

        // Reached for every type without a model class, so callers must handle null.
        return null;
    }

    /**
     * Given an {@link AccountHolderType}, returns the associated DataItemType
     * 
     * @param accountHolderType The account holder type
     * @return a {@link DataItemType}
     */
    public static DataItemType getDataItemType(AccountHolderType accountHolderType)
    {
        switch (accountHolderType)
        {
            case CLIENT:
                return DataItemType.CLIENT;
            case GROUP:
                return DataItemType.GROUP;
        }

        // Any other holder type gives null.
        return null;
    }

    /**
     * Given a {@link DataItemType}, returns the customer-definable entity name.
     * 
     * @param dataItemType The {@link DataItemType}
     * @return the entity name as {@link String}
     */
    public static final String getEntityName(DataItemType dataItemType)
    {
        // Both message bundles are fetched before the switch, even for types that use only the
        // session label formatter.
        final CoreMessage coreMessage = LocaleFactory.get(CoreMessage.class);
        final LinesOfCreditMessage lineOfCreditMessage = LocaleFactory.get(
                LinesOfCreditMessage.class);
        switch (dataItemType)
        {
            case CLIENT:
                // Client, group, centre and branch names come from the session's label formatter,
                // so they reflect the current session rather than fixed messages.
                return SessionInfo.get().getObjectLabelFormatter().getClient();
            case GROUP:
                return SessionInfo.get().getObjectLabelFormatter().getGroup();
            case LOANS:
                return coreMessage.loanAccount();
            case SAVINGS:
                return coreMessage.depositAccount();
            case USER:
                return coreMessage.user();
            case CENTRE:
                return SessionInfo.get().getObjectLabelFormatter().getCentre();
            case BRANCH:
                return SessionInfo.get().getObjectLabelFormatter().getBranch();
            case LINE_OF_CREDIT:
                return lineOfCreditMessage.lineOfCredit();
        }

        // Unlisted types give null instead of a name.
        return null;
    }

    /**
     * Takes a DataItem and a DataField and returns the key in a string representation.
     * 
     * @param items the List of DataItems.
     * @param dataFieldKey The DataField representation as the key
     * @return List of key values.
     */
    public static List<String> getKeyListFromItems(
            List<? extends DataItem> items,
            DataField dataFieldKey)
    {
        List<String> keyList = new ArrayList<String>();
        // A null items list gives an empty key list.
        for (DataItem dataItem : CollectionUtils.emptyIfNull(items))
        {
            // The cast assumes the key field holds a String; any other value type throws
            // ClassCastException.
            keyList.add((String) dataItem.getValue(dataFieldKey));
        }

        return keyList;
    }
}
