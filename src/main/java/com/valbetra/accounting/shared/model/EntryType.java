package com.valbetra.accounting.shared.model;

/**
 * Enumeration of the entry types which can be used with a GLJournalEntry object, or given as a
 * parameter to an accounting process
 *
 */
public enum EntryType {

	DEBIT,
	CREDIT;

	/**
	 * Exactly one of isDebit and isCredit is true for any constant.
	 */
	public boolean isDebit() {
		return this == DEBIT;
	}

	public boolean isCredit() {
		return this == CREDIT;
	}

}
