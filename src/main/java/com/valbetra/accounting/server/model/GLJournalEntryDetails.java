/*
 * A mutable holder for one journal entry's date, user key, branch key, notes and money amount.
 * Both constructors leave notes and money null, so callers set those through setters.
 */
package com.valbetra.accounting.server.model;

import com.valbetra.core.shared.model.Money;

import java.util.Date;

/**
 * Holds the details of a journal entry (date, userKey, branchKey, notes, money).
 */
public class GLJournalEntryDetails {

    private Date date;
    /**
     * The explicit null initialisers apply only when the no-argument constructor is used. The
     * three-argument constructor overwrites userKey and branchKey.
     */
    private String userKey = null;
    private String branchKey = null;
    private String notes = null;
    private Money money;

    public GLJournalEntryDetails(final Date date, final String userKey, final String branchKey) {
        this.date = date;
        this.userKey = userKey;
        this.branchKey = branchKey;
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public GLJournalEntryDetails() {
        super();
    }

    public void setDate(final Date date) {
        this.date = date;
    }

    public Date getDate() {
        return this.date;
    }

    public String getUserKey() {
        return this.userKey;
    }

    public void setUserKey(final String userKey) {
        this.userKey = userKey;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setBranchKey(final String branchKey) {
        this.branchKey = branchKey;
    }

    public String getBranchKey() {
        return this.branchKey;
    }

    public Money getMoney() {
        return money;
    }

    public void setMoney(Money money) {
        this.money = money;
    }
}
