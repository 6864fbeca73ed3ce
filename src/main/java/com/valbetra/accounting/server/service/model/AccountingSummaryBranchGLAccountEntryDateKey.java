/*
 * Wraps a GLJournalEntriesSummary so it can serve as a hash key that identifies a summary by its
 * branch key, GL account key and entry date. A stored summary and a
 * GLJournalEntriesSummaryQueryDTO row that share those three values compare equal. The entry type
 * is copied from a DTO but takes no part in equality or hashing, so summaries that differ only in
 * type collide.
 */
package com.valbetra.accounting.server.service.model;

import com.valbetra.accounting.shared.model.GLJournalEntriesSummary;

import java.util.Objects;

/**
 * Wrapper class that contains the unique identifying information of an {@link GLJournalEntriesSummary} object,
 * for better integration between {@link GLJournalEntriesSummary} and {@link GLJournalEntriesSummaryQueryDTO}
 */
public class AccountingSummaryBranchGLAccountEntryDateKey {

  /** the actual Summary */
  private GLJournalEntriesSummary summary;

  public AccountingSummaryBranchGLAccountEntryDateKey(final GLJournalEntriesSummary summary) {
    this.summary = summary;
  }

  /**
   * Builds a bare summary from the DTO's identifying fields only; the balance is not copied, so
   * the wrapped summary carries just what the key compares.
   */
  public AccountingSummaryBranchGLAccountEntryDateKey(final GLJournalEntriesSummaryQueryDTO summaryDTO) {
    summary = new GLJournalEntriesSummary();
    summary.setType(summaryDTO.getSummaryType());
    summary.setGlAccountKey(summaryDTO.getSummaryGlAccountKey());
    summary.setBranchKey(summaryDTO.getSummaryBranchKey());
    summary.setEntryDate(summaryDTO.getSummaryEntryDate());
  }

  /**
   * @return the summary
   */
  public GLJournalEntriesSummary getSummary() {
    return summary;
  }

  /**
   * @param summary the summary to set
   */
  public void setSummary(final GLJournalEntriesSummary summary) {
    this.summary = summary;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // The hash is recomputed from the summary's current fields on each call; for example, with all
    // three values null, Objects.hash gives 29791 and the result is 923521.
    result =
        prime
            * Objects.hash(summary.getBranchKey(), summary.getGlAccountKey(),
                summary.getEntryDate());
    return result;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // The exact class check means a subclass instance never equals this one.
    if (getClass() != obj.getClass()) {
      return false;
    }
    final AccountingSummaryBranchGLAccountEntryDateKey other =
        (AccountingSummaryBranchGLAccountEntryDateKey) obj;
    return Objects.equals(summary.getBranchKey(), other.getSummary().getBranchKey())
        && Objects.equals(summary.getGlAccountKey(), other.getSummary().getGlAccountKey())
        && Objects.equals(summary.getEntryDate(), other.getSummary().getEntryDate());
  }
}
