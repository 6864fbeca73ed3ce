/*
 * Groups GL journal entry summaries in memory by branch key and GL account key alone, ignoring
 * entry date and type, so every summary for one branch and account shares a key. Two keys whose
 * values are both null still compare equal.
 */
package com.valbetra.accounting.server.service.model;

import com.valbetra.accounting.shared.model.GLJournalEntriesSummary;

import java.util.Objects;

/**
 * Simple key used to group GL Entry Summary logs in memory collections.
 * <p>
 * The key consists of the branch and GL account keys.
 */
public class GLJournalEntriesSummaryBranchAndGLAccountKey {
  private String branchKey;
  private String glAccountKey;

  public GLJournalEntriesSummaryBranchAndGLAccountKey(final GLJournalEntriesSummary summary) {
    this(summary.getBranchKey(), summary.getGlAccountKey());
  }

  public GLJournalEntriesSummaryBranchAndGLAccountKey(final String branchKey,
      final String glAccountKey) {
    this.branchKey = branchKey;
    this.glAccountKey = glAccountKey;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Equal keys hash alike; with both keys null, Objects.hash gives 961 and the result is 29791.
    result = prime * Objects.hash(branchKey, glAccountKey);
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
    if (getClass() != obj.getClass()) {
      return false;
    }
    final GLJournalEntriesSummaryBranchAndGLAccountKey other = (GLJournalEntriesSummaryBranchAndGLAccountKey) obj;
    return Objects.equals(branchKey, other.branchKey) && Objects.equals(glAccountKey, other.glAccountKey);
  }
}
