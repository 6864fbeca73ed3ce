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
 * Keeps track of data imports and exports.
 * 
 */
@PersistenceCapable(detachable = "true")
public class DataMigrationEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key identifying the Import
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The migration type
     */
    public enum Type {
        IMPORT, EXPORT,
    }

    /**
     * The time of importing
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /**
     * Type indicating if it was an import or an export
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private Type type = Type.IMPORT;

    /**
     * States in which an import can be
     */
    public enum State {
        DRAFT, APPROVED, REVERTED,
    }

    /**
     * The state of the import
     */
    @Persistent
    private State state = State.DRAFT;

    /**
     * The number of clients that have been imported
     */
    @Persistent
    private Integer numClientsImported = 0;

    /**
     * The number of groups that have been imported
     */

    @Persistent
    private Integer numGroupsImported = 0;

    /**
     * The number of loans that have been imported
     */
    @Persistent
    private Integer numLoansImported = 0;

    /**
     * The number of savings accounts that have been imported
     */
    @Persistent
    private Integer numSavingsImported = 0;

    /**
     * The number of GL accounts that were imported
     */
    @Persistent
    private Integer numGLAccountsImported = 0;
    /**
     * The number of centres that were imported
     */
    @Persistent
    private Integer numCentresImported = 0;

    /**
     * Constructor never to be used.
     */
    DataMigrationEvent() {

    }

    /**
     * Creates an event with the given creation time.
     * 
     * @param date The time of importing
     */
    public DataMigrationEvent(Date date) {
        super();

        // The caller's Date object is kept as is, not copied.
        setCreationDate(date);
    }

    /**
     * @return the encodedKey
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @return the creationDate
     */
    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * @param creationDate the creationDate to set
     */
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * @return the type
     */
    public Type getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(Type type) {
        this.type = type;
    }

    /**
     * @return the state
     */
    public State getState() {
        return state;
    }

    /**
     * @param state the state to set
     */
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
     * Null counters count as zero. The sum covers clients, groups, loans, savings and GL accounts;
     * for example 3 clients, null groups, 2 loans, 0 savings, 1 GL account gives 6.
     */
    public int getTotalImportCount() {
        int count = 0;
        count += (numClientsImported == null ? 0 : numClientsImported);
        count += (numGroupsImported == null ? 0 : numGroupsImported);
        count += (numLoansImported == null ? 0 : numLoansImported);
        count += (numSavingsImported == null ? 0 : numSavingsImported);
        count += (numGLAccountsImported == null ? 0 : numGLAccountsImported);
        return count;
    }

    public void setNumCentresImported(Integer numCentresImported) {
        this.numCentresImported = numCentresImported;
    }

    public Integer getNumCentresImported() {
        return numCentresImported;
    }

}
