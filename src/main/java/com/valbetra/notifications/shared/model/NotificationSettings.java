package com.valbetra.notifications.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Stores general preferences for notifications.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class NotificationSettings implements Serializable {

    private static final long serialVersionUID = -8193175059791950922L;

    /**
     * The PK for the object.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * the date the given settings were most recently modified
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    /**
     * whether notifications are globally enabled
     */
    @Persistent
    private boolean notificationsEnabled = true;

    /**
     * determines if the custom org email address is used for the emails, or if the system default is used 
     */
    @Persistent
    private boolean orgEmailUsedAsFromAddress = false;

    /**
     * This tells us which default SMS gateway to use with the given settings.
     */
    @Persistent
    private SMSGateway smsGateway = SMSGateway.NONE;

    /**
     * The username for the SMS gateway account.
     */
    @Persistent
    private String smsAccountUsername = null;

    /**
     * The password for the SMS gateway account.
     */
    @Persistent
    private String smsAccountPassword = null;

    /**
     * The number SMS messages are sent from.
     */
    @Persistent
    private String smsFromNumber = null;

    /**
     * Sets the last modified date.
     * 
     * @param date
     */
    public void touch(final Date date) {
        // Unconditionally overwrites the date, unlike a create-once stamp, so each change should
        // call this with the new modification time.
        this.lastModifiedDate = date;
    }

    /**
     * @return the lastModifiedDate
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * @return whether notifications are globally enabled
     */
    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    /**
     * Whether notifications are globally enabled
     * 
     * @param notificationsEnabled
     *            whether notifications are globally enabled
     */
    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    /**
     * determines if the custom org email address is used as the 'From' email address for emails, or if the system default is used 
     */
    public boolean isOrgEmailUsedAsFromAddress() {
		return orgEmailUsedAsFromAddress;
	}

    /**
     * determines if the custom org email address is used as the 'From' email address for emails, or if the system default is used 
     */
	public void setOrgEmailUsedAsFromAddress(boolean orgEmailUsedAsFromAddress) {
		this.orgEmailUsedAsFromAddress = orgEmailUsedAsFromAddress;
	}


    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @return the smsAccountUsername
     */
    public String getSmsAccountUsername() {
        return smsAccountUsername;
    }

    /**
     * @param smsAccountUsername the smsAccountUsername to set
     */
    public void setSmsAccountUsername(String smsAccountUsername) {
        this.smsAccountUsername = smsAccountUsername;
    }

    /**
     * @return the smsAccountPassword
     */
    public String getSmsAccountPassword() {
        // The password is persisted and returned as a plain string field.
        return smsAccountPassword;
    }

    /**
     * @param smsAccountPassword the smsAccountPassword to set
     */
    public void setSmsAccountPassword(String smsAccountPassword) {
        this.smsAccountPassword = smsAccountPassword;
    }

    /**
     * @return the smsFromNumber
     */
    public String getSmsFromNumber() {
        return smsFromNumber;
    }

    /**
     * @param smsFromNumber the smsFromNumber to set
     */
    public void setSmsFromNumber(String smsFromNumber) {
        this.smsFromNumber = smsFromNumber;
    }

    /**
     * @param smsGateway the smsGateway to set
     */
    public void setSmsGateway(SMSGateway smsGateway) {
        // No credential or sender number check is made when the gateway changes; those fields keep
        // their previous values.
        this.smsGateway = smsGateway;
    }

    /**
     * @return the smsGateway
     */
    public SMSGateway getSmsGateway() {
        return smsGateway;
    }

}
