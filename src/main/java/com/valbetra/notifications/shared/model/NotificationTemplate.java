package com.valbetra.notifications.shared.model;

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
 * The message text sent for one notification event.
 */
@PersistenceCapable(detachable = "true")
public class NotificationTemplate implements Serializable
{
	/** generated serial version UID */
	private static final long serialVersionUID = -8713036104872685662L;

	/** database generated object key */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	/** the creation date of this object */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;

	/**
	 * A string containing a message to be send to the user
	 */
	@Persistent(defaultFetchGroup = "true")
	@Column(jdbcType = "LONGVARCHAR")
	private String template;

	/**
	 * The type of notification such as SMS
	 */
	@Persistent
	private NotificationType type = NotificationType.SMS;

	/** The event this notification if for such as loan repayment */
	@Persistent(nullValue = NullValue.EXCEPTION)
	private NotificationEvent event;

	/** To disable sending of messages for this template */
	@Persistent
	private boolean enabled = true;

	/** mandatory no argument constructor */
	NotificationTemplate() {}

	/**
	 * A simple helper constructor
	 * 
	 * @param event
	 *            The event this object is used for
	 * @param template
	 *            The template for the object
	 */
	public NotificationTemplate(NotificationEvent event, String template) {
		// The creation date is set here, so a later touch() on such an object does nothing.
		this.event=event;
		this.template=template;
		this.creationDate=new Date();
	}

    /**
     * Sets the creation date if it has not been set yet
     * 
     * @param date
     *            The creation date for this template
     */
    public void touch(Date date)
    {		
		// Only fills an empty date, so repeated calls keep the first value; setCreationDate
		// overwrites unconditionally.
		if(this.creationDate==null)
		{
			this.creationDate = date;
		}
	}

	public String getEncodedKey() {
		return encodedKey;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public NotificationType getType() {
		return type;
	}

	public void setType(NotificationType type) {
		this.type = type;
	}

	public NotificationEvent getEvent() {
		return event;
	}

	/**
	 * Persisting with a null event throws.
	 */
	public void setEvent(NotificationEvent event) {
		this.event = event;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
