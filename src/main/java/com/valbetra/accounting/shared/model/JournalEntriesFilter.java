/*
 * Filter carrying branch selection, an optional account key and a date range for fetching journal
 * entries, building on AssignmentsFilter for the branch part.
 */
package com.valbetra.accounting.shared.model;

import com.valbetra.core.shared.model.AssignmentsFilter;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.SelectionType;

/**
 * Filter used to fetch {@link GLJournalEntry} lists
 */
public class JournalEntriesFilter extends AssignmentsFilter {

  private static final long serialVersionUID = -571071416858329536L;

  /*
   * Account key for which need to get journal entries
   */
  private String accountKey;

  private DateDTO fromDate;

  private DateDTO toDate;

  /**
   * Hands the string assignedBranchKey to AssignmentsFilter. Because it is package-private, code
   * outside this package must use the public constructor.
   */
  JournalEntriesFilter() {
    super("assignedBranchKey");
  }

  public JournalEntriesFilter(SelectionType branchSelectionType,
      String branchKey) {
    // Chaining to this() first sets up the parent before the branch selection and key are applied.
    this();
    setBranchSelectionType(branchSelectionType);
    setBranchKey(branchKey);
  }

  public void setFromDate(DateDTO fromDate) {
    this.fromDate = fromDate;
  }

  public DateDTO getFromDate() {
    return fromDate;
  }

  public void setToDate(DateDTO toDate) {
    this.toDate = toDate;
  }

  public DateDTO getToDate() {
    return toDate;
  }

  public void setAccountKey(String accountKey) {
    this.accountKey = accountKey;
  }

  public String getAccountKey() {
    return accountKey;
  }

}
