package com.valbetra.accounting.server.service.model;

import com.valbetra.accounting.shared.model.EntryType;
import com.valbetra.core.server.helper.DateUtils;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * Simple DTO class for GL Journal Entry Summary queries used to transfer query information from the
 * storage layer to services.
 */
public class GLJournalEntriesSummaryQueryDTO {

  private DateTime summaryEntryDate = null;
  private String summaryBranchKey = null;
  private String summaryGlAccountKey = null;
  private EntryType summaryType;
  /**
   * Starts at zero so a row with no balance set yields a zero amount rather than null.
   */
  private BigDecimal summaryBalance = new BigDecimal(0);

  /**
   * Returns Summary Balance
   */
  public BigDecimal getSummaryBalance() {
    return summaryBalance;
  }

  /**
   * Returns Summary Balance as {@link Money} object
   */
  public Money getSummaryMoneyBalance() {
    return Money.from(summaryBalance);
  }

  /**
   * Sets Summary Balance Amount.
   */
  public void setSummaryBalance(final BigDecimal summaryBalance) {
    this.summaryBalance = summaryBalance;
  }

  /**
   * Sets Summary {@link Money} object amount
   */
  public void setSummaryBalance(final Money summaryBalance) {
    // A null Money here throws NullPointerException; the BigDecimal overload accepts null instead.
    this.summaryBalance = summaryBalance.getAmount();
  }

  /**
   * Returns Branch key
   */
  public String getSummaryBranchKey() {
    return summaryBranchKey;
  }

  /**
   * Sets Branch key
   */
  public void setSummaryBranchKey(final String summaryBranchKey) {
    this.summaryBranchKey = summaryBranchKey;
  }

  /**
   * Returns GL Account key
   */
  public String getSummaryGlAccountKey() {
    return summaryGlAccountKey;
  }

  /**
   * Sets GL Account key
   */
  public void setSummaryGlAccountKey(final String summaryGlAccountKey) {
    this.summaryGlAccountKey = summaryGlAccountKey;
  }

  /**
   * Returns Summary Type
   */
  public EntryType getSummaryType() {
    return summaryType;
  }

  /**
   * Sets Summary Type
   */
  public void setSummaryType(final String summaryType) {
    // Throws IllegalArgumentException for a name not in EntryType and NullPointerException for
    // null.
    this.summaryType = EntryType.valueOf(summaryType);
  }

  /**
   * Returns Summary Entry Date
   */
  public Date getSummaryEntryDate() {
    // Throws NullPointerException until setSummaryEntryDate has been called, since the field
    // starts as null.
    return summaryEntryDate.toDate();
  }

  /**
   * Sets Summary Entry Date
   */
  public void setSummaryEntryDate(final String summaryEntryDate) {
    // Expects a date such as "2020-03-15"; the time of day is dropped to midnight, so two entries
    // on one day share the same value.
    this.summaryEntryDate = DateUtils.toDateMidnight(summaryEntryDate, "yyyy-MM-dd");
  }

  /**
   * The balance is excluded from equality, so two results for the same branch, account, type and
   * day compare equal even when their amounts differ.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result =
        prime
            * Objects.hash(summaryBranchKey, summaryGlAccountKey, summaryType, summaryEntryDate);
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
    final GLJournalEntriesSummaryQueryDTO other = (GLJournalEntriesSummaryQueryDTO) obj;
    return Objects.equals(summaryBranchKey, other.summaryBranchKey)
        && Objects.equals(summaryGlAccountKey, other.summaryGlAccountKey)
        && Objects.equals(summaryType, other.summaryType)
        && Objects.equals(summaryEntryDate, other.summaryEntryDate);
  }
}
