package com.valbetra.linesofcredit.shared.model;

import com.valbetra.accounts.shared.model.AccountHolder;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.HasCloseable;
import com.valbetra.core.shared.model.HasIdGenerator;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * Class that represents a line of credit account in the system.
 * 
 */
@PersistenceCapable(detachable = "true")
public class LineOfCredit implements Serializable, HasIdGenerator, HasAccountHolderKeyAndType, HasCloseable{

    /** serialVersionUID */
    private static final long serialVersionUID = 4619228566187413521L;

    /** the default ID pattern for line of credit accounts */
    public static final String LINE_OF_CREDIT_ID_PATTERN = "@@@###";
    
    /** the unique encoded key */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /** the id */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.ID)    
    private String id = "";

    /*** the key of the client of the line of credit */
    @ForeignKey(deleteAction = ForeignKeyAction.RESTRICT, table = "CLIENT", columns = @Column(name = "ENCODEDKEY"))
    @Persistent
    private String clientKey;

    /*** the key of the group of the line of credit */
    @ForeignKey(deleteAction = ForeignKeyAction.RESTRICT, table = "GROUP", columns = @Column(name = "ENCODEDKEY"))
    @Persistent
    private String groupKey;
    
    /*** the start date */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @CaptureChanges(field = FieldChangeName.LOC_START_DATE)  
    private Date startDate;

    // Expire date.
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Extension(vendorName = "datanucleus", key = "is-second-class", value="false")
    @CaptureChanges(field = FieldChangeName.LOC_EXPIRE_DATE)      
    private Date expireDate;
 
    /*** the creation date */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private Date creationDate;

    /*** the last modified date */
    @Persistent
    private Date lastModifiedDate;
    
    /*** the closed date */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value="false")
    private Date closedDate = null;

    /*** the state */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private LineOfCreditState state = LineOfCreditState.ACTIVE;
    
    /*** The amount */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal amount = null;
    
    /** the notes. */
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field =  FieldChangeName.DESCRIPTION)
    private String notes;
    
    /** The ID pattern to be used */
    @NotPersistent
    private String idPattern;
    
    /**
     * @return the encodedKey
     */
    public String getEncodedKey() {
        return encodedKey;
    }
    
    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the clientKey
     */
    public String getClientKey() {
        return clientKey;
    }

    /**
     * @param clientKey the clientKey to set
     */
    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    /**
     * @return the groupKey
     */
    public String getGroupKey() {
        return groupKey;
    }

    /**
     * @param groupKey the groupKey to set
     */
    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    /**
     * @return the start date
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * @param startDate the start date to set
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * @param expireDate the expiry date to set
     */
    public void setExpiryDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * @return the expiry date
     */
    public Date getExpireDate() {
        return expireDate;
    }
    
    /**
     * Updates creation and last modification dates. If creation date is not set, it will take
     * the given {@code now} value. In any case, the {@code lastModifiedDate} will hold the 
     * given {@code now} value.
     */
    public void touch(Date now) {
        // Only the first touch sets the creation date; later calls leave it and move only the last
        // modified date.
        if (this.creationDate == null) {
            this.creationDate = now;
        }
        this.lastModifiedDate = now;
    }

    /**
     * Sets the creation date
     * 
     * @param creationDate, Date when a line of credit is created.
     */
    public void setCreationDate(Date creationDate){
        this.creationDate = creationDate;
    }
    
    /**
     * @return the creation date, Date when a line of credit is created.
     */
    public Date getCreationDate(){
        return creationDate;
    }
    
    /**
     * @return the last modified date
     */
    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }
    
    /**
     * @param closedDate Date when a line of credit is closed
     */
    public void setClosedDate(Date closedDate){
        this.closedDate = closedDate;
    }
    
    /**
     * @return the closedDate, Date when a line of credit is closed
     */
    public Date getClosedDate(){
        return closedDate;
    }
    
    /**
     * @param lineOfCreditState The state of the line of credit
     */
    public void setState(LineOfCreditState lineOfCreditState){
        state = lineOfCreditState;
    }
    
    /**
     * @return the state of line of credit
     */
    public LineOfCreditState getState(){
        return state;
    }
    
    /**
     * @param amount the amount to set
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
    
    /**
     * @param amount the amount to set
     */
    public void setAmount(Money amount) {
        // Keeps only the underlying BigDecimal, so the amount argument must not be null.
        this.amount = amount.getAmount();
    }

    /**
     * Get/set style for the <code>amount</code> field
     * 
     * @return the line of credit amount as {@link Money}
     */
    public Money getAmount() {
        // Wraps the stored BigDecimal on every call; the amount field starts as null and is
        // persisted with an exception on null, so set it before saving.
        return Money.from(amount);
    }

    /*** Sets the notes 
     * @param newlineOfCreditNote the new line of credit note
     */
    public void setNotes(String newlineOfCreditNote) {
        notes = newlineOfCreditNote;
    }

    /**
     * Gets the line of credit notes and description
     * 
     * @return the line of credit notes and description
     */
    public String getNotes() {
        return notes;
    }
    
    /*** 
     * Reactivates a line of credit account.
     */
    public void reActivateLineOfCredit(){
        setState(LineOfCreditState.ACTIVE);
        // Clearing the closed date keeps a reactivated line from carrying the date of an earlier
        // close.
        closedDate = null;
    }    
    
    /**
     * Closes the line of credit with the given date
     * 
     * @param closedDate the date on which the line of credit is closed
     */
    public void closeLineOfCredit(Date closedDate){
    	// State and closed date change together so isClosed and getClosedDate agree after closing.
    	setState(LineOfCreditState.CLOSED);
        this.closedDate = closedDate; 	                    	
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation always returns {@link IdGeneratorType#RANDOM_PATTERN}
     */
    @Override
    public IdGeneratorType getIdGeneratorType() {
        return IdGeneratorType.RANDOM_PATTERN;
    }

    /**
     * The generator type is fixed to random pattern, so any attempt to change it throws.
     */
    @Override
    public void setIdGeneratorType(IdGeneratorType generatorType) {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation returns the line of credit ID pattern
     */
    @Override
    public String getIdPattern() {
        // Not persisted; after loading, the pattern is null until setIdPattern is called again.
        return this.idPattern;
    }
    
    @Override
    public void setIdPattern(String idPattern) {
        this.idPattern = idPattern;
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation returns {@link EntityType#LINE_OF_CREDIT}
     */
    @Override
    public EntityType getIdEntityType() {
        return EntityType.LINE_OF_CREDIT;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getOwnerKey() {
        // A client key takes precedence; when it is null the group key is returned, which may also
        // be null.
        return getClientKey() != null ? getClientKey() : getGroupKey();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AccountHolderType getOwnerType() {
        // Reports GROUP whenever the client key is null, even if the group key is null too.
        return this.getClientKey() != null ? AccountHolderType.CLIENT : AccountHolderType.GROUP;
    }
    
    /**
     * Returns the account holder of this line of credit
     */
    public AccountHolder getAccountHolder() {
    	return new AccountHolder(getOwnerKey(), getOwnerType());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isClosed() {
        // Throws if state was set to null through setState, since the value is dereferenced here.
        return this.state.isClosed();
    }
}
