/*
 * Names the entities accepted in REST requests and maps each one to a DataViewType through a
 * static table. getDataItemType goes one step further and converts that view type into a
 * DataItemType.
 */
package com.valbetra.api.server.model;

import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.helper.DataViewTypeToDataItemTypeConverter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a type-safe enumeration of the entity names passed in REST requests.
 *
 */
public enum RestEntityName {

    CLIENTS, GROUPS, LOANS, SAVINGS, LOAN_TRANSACTIONS, SAVINGS_TRANSACTIONS, SYSTEM_ACTIVITY, NOTIFICATION_MESSAGES,
    JOURNAL_ENTRY, LINE_OF_CREDIT;

    /**
     * Every constant gets an entry below, so lookups through the getters find a view type for
     * each.
     */
    private static Map<RestEntityName, DataViewType> entityToViewTypesMap = new HashMap<RestEntityName, DataViewType>();

    static {

        entityToViewTypesMap.put(CLIENTS, DataViewType.CLIENT);
        entityToViewTypesMap.put(GROUPS, DataViewType.GROUP);
        entityToViewTypesMap.put(LINE_OF_CREDIT, DataViewType.LINE_OF_CREDIT);
        entityToViewTypesMap.put(LOANS, DataViewType.LOANS);
        entityToViewTypesMap.put(SAVINGS, DataViewType.SAVINGS);
        // Transaction and activity entities map to LOOKUP view types rather than to same-named
        // ones.
        entityToViewTypesMap.put(SAVINGS_TRANSACTIONS,
                DataViewType.SAVINGS_TRANSACTIONS_LOOKUP);
        entityToViewTypesMap.put(LOAN_TRANSACTIONS, DataViewType.LOAN_TRANSACTIONS_LOOKUP);
        entityToViewTypesMap.put(SYSTEM_ACTIVITY, DataViewType.ACTIVITIES_LOOKUP);
        entityToViewTypesMap.put(NOTIFICATION_MESSAGES, DataViewType.NOTIFICATION_MESSAGE);
        entityToViewTypesMap.put(JOURNAL_ENTRY, DataViewType.JOURNAL_ENTRY);


        // Replaced with an unmodifiable view, so any later put throws
        // UnsupportedOperationException; the field is not final, which allows this reassignment.
        entityToViewTypesMap = Collections.unmodifiableMap(entityToViewTypesMap);
    }

    // Returns the data view type mapped to this entity.
    public DataViewType getDataViewType() {
        return entityToViewTypesMap.get(this);
    }


    /**
     * Trace: SYSTEM_ACTIVITY gives ACTIVITIES_LOOKUP, which the converter then turns into a
     * DataItemType.
     */
    public DataItemType getDataItemType() {
        return DataViewTypeToDataItemTypeConverter.convertDataViewToDataItemType(entityToViewTypesMap.get(this));
    }
}
