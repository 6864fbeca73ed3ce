package com.valbetra.accounting.shared.model;

/**
 * Where a journal entry comes from, the values of the journal entry data item's source field.
 */
public enum GLJournalEntrySource {
}
