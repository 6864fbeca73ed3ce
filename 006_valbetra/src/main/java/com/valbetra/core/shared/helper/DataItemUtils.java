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
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.teklabs.gwt.i18n.client.LocaleFactory;

import java.util.List;

public class DataItemUtils {

    private DataItemUtils() {
        // Shouldn't be used as class instance
    }

    /**
     * Keys match case-insensitively; the first match is returned, and an item with a null encoded
     * key throws NullPointerException.
     */
    public static <F extends DataField, I extends DataItem> I getDataItemByKey(List<I> items, final String encodedKey) {
        return CollectionsFilter.find(items, new CollectionsFilter.Predicate<I>() {

            @Override
            public boolean evaluate(I item) {
                return item.getEncodedKey().equalsIgnoreCase(encodedKey);
            }
        });
    }

    /**
     * Only the main entity types map to a class; every other item type returns null.
     */
    public static Class<?> getEntityClass(DataItemType dataItemType) {
        switch (dataItemType) {
            // main entities are referred by their actual backend type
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

        }
        return null;
    }

    /**
     * Retrieves the data item type for a specific account holder type
     */
    public static DataItemType getDataItemType(AccountHolderType accountHolderType) {
        // Holder types other than client and group return null; a null argument throws
        // NullPointerException.
        switch (accountHolderType) {
            case CLIENT:
                return DataItemType.CLIENT;
            case GROUP:
                return DataItemType.GROUP;
        }
        return null;
    }

    /**
     * Returns the translated name for an entity having the corresponding Data Item Type.
     * 
     * @param dataItemType the data item type
     * 
     * @return the translated entity name if it's a key entity type or <code>null</code> in other case
     */
    public static final String getEntityName(DataItemType dataItemType) {
        // Client, group, centre and branch labels come from the session's label formatter, so they
        // follow the names the organisation has configured; a session must exist.
        CoreMessage coreMessages = LocaleFactory.get(CoreMessage.class);
        switch (dataItemType) {
            // main entities are referred by their actual backend type
            case CLIENT:
                return SessionInfo.get().getObjectLabelFormatter().getClient();
            case GROUP:
                return SessionInfo.get().getObjectLabelFormatter().getGroup();
            case LOANS:
                return coreMessages.loanAccount();
            case SAVINGS:
                return coreMessages.depositAccount();
            case USER:
                return coreMessages.user();
            case CENTRE:
                return SessionInfo.get().getObjectLabelFormatter().getCentre();
            case BRANCH:
                return SessionInfo.get().getObjectLabelFormatter().getBranch();

        }
        return null;
    }

}
