package com.valbetra.notifications.shared.model;

import com.valbetra.clients.shared.model.GroupRoleName;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Tenant-wide notification switches.
 */
@PersistenceCapable(detachable = "true")
public class NotificationSettings implements Serializable
{
	/** generated serial version UID */
	private static final long serialVersionUID = -8193175059791950922L;

	/** Unique key. Mandatory for reference and no argument construction. */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	/** The date this object was last modified */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;

	/** Should the system send notifications for accounts in this tenant */
	@Persistent
	private boolean notificationsEnabled = true;

	/**
	 * The group role name that will receive reports regarding the sent and failed
	 * notification messages.
	 */
	@ForeignKey(table = "GROUPROLENAME", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent(defaultFetchGroup = "true")
	private GroupRoleName groupNotificationRole = null;

	/**
	 * Sets the last modified date of these settings
	 * 
	 * @param date
	 *            The last modified date
	 */
	public void touch(Date date) {
		// Sets the date every time, unlike NotificationTemplate.touch, which only fills an empty
		// date.
		lastModifiedDate = date;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public boolean isNotificationsEnabled() {
		return notificationsEnabled;
	}

	public void setNotificationsEnabled(boolean notificationsEnabled) {
		this.notificationsEnabled = notificationsEnabled;
	}

	public String getEncodedKey() {
		return encodedKey;
	}

	/**
	 * Sets the group role that will be notified. Set null if no notification should be sent.
	 * 
	 * @param groupNotificationRole
	 *            The group object that can be null
	 */
	public void setGroupNotificationRole(GroupRoleName groupNotificationRole) {
		this.groupNotificationRole = groupNotificationRole;
	}

	public GroupRoleName getGroupNotificationRole() {
		return groupNotificationRole;
	}

}
