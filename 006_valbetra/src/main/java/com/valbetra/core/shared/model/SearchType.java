package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * The type of search that is desired. Each search type is associated with a DataItemType.
 * 
 */
public enum SearchType {

    /* Look for a CLIENT */
    CLIENT(DataItemType.CLIENT),
    /* Look for a GROUP */
    GROUP(DataItemType.GROUP),
    /* Look for a LOAN_ACCOUNT */
    LOAN_ACCOUNT(DataItemType.LOANS),
    /* Look for a SAVINGS_ACCOUNT */
    SAVINGS_ACCOUNT(DataItemType.SAVINGS),
    /* Search for a USER */
    USER(DataItemType.USER),
    /* Search for a BRANCH */
    BRANCH(DataItemType.BRANCH),
    /* Search for a CENTRE */
    CENTRE(DataItemType.CENTRE),
    /* Search for a GL_ACCOUNT */
    GL_ACCOUNT(DataItemType.JOURNAL_ENTRY);

    /**
     * Set once per constant by the constructor and never reassigned in this enum, so each search
     * type always maps to the same DataItemType.
     */
    DataItemType dataItemType;

    /**
     * Maps the search type to its associated DataItemType.
     * 
     * @param dataManagedItemType the DataItemType which corresponds.
     */
    private SearchType(DataItemType dataManagedItemType) {
        dataItemType = dataManagedItemType;
    }

    public DataItemType getAssociatedDataItemType() {
        return dataItemType;
    }

    /** Extract all search types available for generic search from the full set */
    public static List<SearchType> genericSearchTypeValues() {
        List<SearchType> searchTypes = new ArrayList<SearchType>();
        // Every constant is copied in declaration order, so the list keeps the same order as
        // values() and is a new, mutable list the caller owns.
        for (SearchType entry : values()) {
            searchTypes.add(entry);
        }
        // GL_ACCOUNT is the only type left out of generic search; remove() drops its single
        // occurrence, and a new constant added above is included unless removed here too.
        searchTypes.remove(GL_ACCOUNT);
        return searchTypes;
    }
}
