package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Persistent model to hold information about background process manager.
 * 
 */
@PersistenceCapable(detachable = "true",  cacheable = "true")
public class BackgroundProcess implements Serializable
{
    /**
     * Changing this breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = -2501783300409598735L;
    
    /**
     * the key of the entity
     */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;
    
    /**
     * The current state of the background process
     */
	@Persistent(nullValue = NullValue.EXCEPTION)
    private BackgroundProcessState state;

    /**
     * The current type of background process
     */
	@Persistent(nullValue = NullValue.EXCEPTION)
    private BackgroundProcessType type;

    /**
     * The encoded key of User that starts the background process
     */
	@ForeignKey(
			name="BACKGROUNDPROCESS_USERKEY",
			deleteAction=ForeignKeyAction.CASCADE,
			table="USER",
			columns = @Column( name="ENCODEDKEY" ) )
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
    private String userKey = null;
    
    /**
     * a date that signals when the corresponding background process started
     */
    @Persistent 
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date startDate;
    
    /**
     * a date that signals when the corresponding background process ended
     */
    @Persistent 
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date endDate;
    
    /**
     * Getter for {@link #encodedKey}
     */
    public String getEncodedKey() {
		return encodedKey;
	}

	/**
     * Getter for {@link #state}
     */
    public BackgroundProcessState getState() {
        return state;
    }
    
    /**
     * Getter for {@link #type}
     */
    public BackgroundProcessType getType() {
        return type;
    }
    
    /**
     * Setter for {@link #type}
     */
    public void setType(BackgroundProcessType type) {
        this.type = type;
    }


    /**
    * Getter for {@link #userKey}
    */
    public String getUserKey() {
        return userKey;
    }

    /**
     * Setter for {@link #userKey}
     */
    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /**
     * Getter for {@link #startDate}
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Setter for {@link #startDate}
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
    
    /**
     * Getter for {@link #endDate}
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Setter for {@link #endDate}
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
    
    /**
     * Set in progress status with given start date
     */
    public void setInProgress(Date startDate) {
    	// Moving to IN_PROGRESS records only the start date; endDate is left unchanged.
    	this.state = BackgroundProcessState.IN_PROGRESS;
    	this.startDate = startDate;
    }
    
    /**
     * Set in complete status with given end date
     */
    public void complete(Date endDate) {
    	// Completing records only the end date; the start date set by setInProgress is kept.
    	this.state = BackgroundProcessState.COMPLETE;
    	this.endDate = endDate;
    }
    
    /**
     * Set not found status
     */
    public void notFound() {
    	// Unlike complete, the terminal states below set no end date.
    	this.state = BackgroundProcessState.NOT_FOUND;
    }
    
   /**
    * Set cancel status
    */
    public void cancel() {
    	this.state = BackgroundProcessState.CANCEL;
    }
   
    /**
    * Set fail status
    */
    public void fail() {
    	// Failure is stored as the ERROR state.
    	this.state = BackgroundProcessState.ERROR;
    }

}
