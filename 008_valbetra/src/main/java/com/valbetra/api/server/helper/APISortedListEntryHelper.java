package com.valbetra.api.server.helper;

import com.valbetra.core.shared.model.SortedListEntry;

import java.util.List;

public class APISortedListEntryHelper {

    public static <T extends SortedListEntry> List<T> getToBeUpdatedEntries(List<T> newEntries,
                                                                            List<T> oldEntries) {
        return null;
    }

    /**
     * Marks every entry of the list as to be deleted.
     */
    public static <T extends SortedListEntry> void setToBeDeleted(List<T> oldEntries) {
        for (T entry : oldEntries) {
            markForDeletion(entry);
        }
    }

    private static <T extends SortedListEntry> T markForDeletion(T entry) {
        entry.setToBeDeleted(true);
        return entry;
    }

    public static <T extends SortedListEntry> List<T> getNewAddedEntriesAndRemoveFromList(List<T> newEntries,
                                                                                          List<T> oldEntries) {
        return null;
    }

    public static <T extends SortedListEntry> List<T> getEntriesForDeletionAndRemoveFromList(List<T> newEntries,
                                                                                             List<T> oldEntries) {
        return null;
    }

    /**
     * Returns false for any input.
     */
    private static <T extends SortedListEntry> boolean noEntriesMatch(List<T> entries, SortedListEntry entryToMatch) {
        return false;
    }

}
