/*
 * Compares a new and an old list of sorted list entries by encoded key and splits them into
 * entries to add, update and delete, flagging deleted ones. Keys are compared with Objects.equals,
 * so two null keys count as a match.
 */
package com.valbetra.api.server.helper;

import com.valbetra.core.shared.model.SortedListEntry;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class APISortedListEntryHelper {

    public static <T extends SortedListEntry> List<T> getToBeUpdatedEntries(List<T> newEntries,
                                                                            List<T> oldEntries) {
        // Returns the new entries whose key also appears in the old list, without changing either
        // list; new [A,C] and old [A,B] give [A].
        return newEntries.stream().filter(entry -> !noEntriesMatch(oldEntries, entry)).collect(Collectors.toList());
    }

    /**
     * Marks every entry of the list as to be deleted.
     */
    public static <T extends SortedListEntry> void setToBeDeleted(List<T> oldEntries) {
        for (T entry : oldEntries) {
            markForDeletion(entry);
        }
    }

    /**
     * Returns the entry so the flagging can be used inside a stream map.
     */
    private static <T extends SortedListEntry> T markForDeletion(T entry) {
        entry.setToBeDeleted(true);
        return entry;
    }

    public static <T extends SortedListEntry> List<T> getNewAddedEntriesAndRemoveFromList(List<T> newEntries,
                                                                                          List<T> oldEntries) {
        // The added entries are collected before removeIf, so newEntries keeps only matched ones;
        // new [A,C] and old [A,B] return [C] and leave [A].
        List<T> addedEntries = newEntries.stream().filter(entry -> noEntriesMatch(oldEntries, entry)).collect(Collectors.toList());
        newEntries.removeIf(entry -> noEntriesMatch(oldEntries, entry));
        return addedEntries;
    }

    public static <T extends SortedListEntry> List<T> getEntriesForDeletionAndRemoveFromList(List<T> newEntries,
                                                                                             List<T> oldEntries) {
        // Each unmatched old entry is flagged, returned and removed from oldEntries; the entries
        // removed by either method have no counterpart in the other list, so calling the two
        // methods in either order gives the same results.
        List<T> deletedEntries = oldEntries.stream().filter(entry -> noEntriesMatch(newEntries, entry))
                .map(APISortedListEntryHelper::markForDeletion).collect(Collectors.toList());
        oldEntries.removeIf(entry -> noEntriesMatch(newEntries, entry));
        return deletedEntries;
    }

    /**
     * Whether no entry of the list has the encoded key of the entry to match.
     */
    private static <T extends SortedListEntry> boolean noEntriesMatch(List<T> entries, SortedListEntry entryToMatch) {
        return entries.stream().noneMatch(entry -> Objects.equals(entry.getEncodedKey(), entryToMatch.getEncodedKey()));
    }

}
