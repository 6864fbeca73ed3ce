/*
 * Persists, through JDO, the record of one data migration: its direction, its approval state, when
 * it was created and how many items of each kind it brought in. A new event starts as an IMPORT in
 * DRAFT with every counter at zero. Callers update the fields through setters. getTotalImportCount
 * adds most of the counters into one figure and treats any null counter as zero.
 */
package com.valbetra.admin.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A model class for representing a data migration event.
 * 
 */
@PersistenceCapable(detachable = "true")
public class DataMigrationEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Migration type
     */
    public static enum Type {
        /**
         * Stored in the type field, which defaults to IMPORT and must not be null when the event
         * is persisted.
         */
        IMPORT, EXPORT
    }

    /**
     * Migration state
     */
    public static enum State {
        /**
         * An event starts in DRAFT; setState accepts any of the three states in any order.
         */
        DRAFT, APPROVED, REVERTED
    }

    /**
     * Nothing in this class assigns the key. The persistence layer generates it as a 32-character
     * hex UUID, so getEncodedKey returns null on an object built here until it is persisted.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Because the field uses NullValue.EXCEPTION, persisting an event whose creation date is null
     * fails. The public constructor sets the date from its argument, but the no-argument
     * constructor does not.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent(nullValue = NullValue.EXCEPTION)
    private Type type = Type.IMPORT;

    @Persistent
    private State state = State.DRAFT;

    /**
     * The counters are Integer objects that start at 0 but can be set to null through their
     * setters.
     */
    @Persistent
    private Integer numClientsImported = 0;

    @Persistent
    private Integer numGroupsImported = 0;

    @Persistent
    private Integer numLoansImported = 0;

    @Persistent
    private Integer numLoanTransactionsImported = 0;

    @Persistent
    private Integer numLoanRepaymentsImported = 0;

    @Persistent
    private Integer numSavingsImported = 0;

    @Persistent
    private Integer numGLAccountsImported = 0;

    @Persistent
    private Integer numCentresImported = 0;

    /**
     * A package-private no-argument constructor, which JDO needs in order to create instances when
     * it loads them; it leaves creationDate null.
     */
    DataMigrationEvent() {}

    public DataMigrationEvent(Date timestamp) {
        // Goes through the setter, so the value is stored exactly as given, including null.
        setCreationDate(timestamp);
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public Integer getNumClientsImported() {
        return numClientsImported;
    }

    public void setNumClientsImported(Integer numClientsImported) {
        this.numClientsImported = numClientsImported;
    }

    public Integer getNumGroupsImported() {
        return numGroupsImported;
    }

    public void setNumGroupsImported(Integer numGroupsImported) {
        this.numGroupsImported = numGroupsImported;
    }

    public Integer getNumLoansImported() {
        return numLoansImported;
    }

    public void setNumLoansImported(Integer numLoansImported) {
        this.numLoansImported = numLoansImported;
    }

    public Integer getNumSavingsImported() {
        return numSavingsImported;
    }

    public void setNumSavingsImported(Integer numSavingsImported) {
        this.numSavingsImported = numSavingsImported;
    }

    public Integer getNumGLAccountsImported() {
        return numGLAccountsImported;
    }

    public void setNumGLAccountsImported(Integer numGLAccountsImported) {
        this.numGLAccountsImported = numGLAccountsImported;
    }

    /**
     * Sums the counters for clients, groups, loans, loan transactions, savings and GL accounts;
     * loan repayments and centres are not part of the total. For example, 3 clients, null groups,
     * 5 loans and 2 loan transactions, with the rest at 0, give a total of 10.
     */
    public int getTotalImportCount() {
        int total = 0;

        total += (numClientsImported == null) ? 0 : numClientsImported;
        total += (numGroupsImported == null) ? 0 : numGroupsImported;
        total += (numLoansImported == null) ? 0 : numLoansImported;
        total += (numLoanTransactionsImported == null) ? 0 : numLoanTransactionsImported;
        total += (numSavingsImported == null) ? 0 : numSavingsImported;
        total += (numGLAccountsImported == null) ? 0 : numGLAccountsImported;

        return total;
    }

    public void setNumCentresImported(Integer numCentresImported) {
        this.numCentresImported = numCentresImported;
    }

    public Integer getNumCentresImported() {
        return numCentresImported;
    }

    public Integer getNumLoanTransactionsImported() {
        return numLoanTransactionsImported;
    }

    public void setNumLoanTransactionsImported(Integer numLoanTransactionsImported) {
        this.numLoanTransactionsImported = numLoanTransactionsImported;
    }

    public Integer getNumLoanRepaymentsImported() {
        return numLoanRepaymentsImported;
    }

    public void setNumLoanRepaymentsImported(Integer numLoanRepaymentsImported) {
        this.numLoanRepaymentsImported = numLoanRepaymentsImported;
    }
}
