/*
 * Stores a persisted text comment that is linked to a parent entity and an author by key strings,
 * and keeps its creation and last-modified dates. setText stores the text and then calls touch
 * with the current time. As a result, the first text sets creationDate, if it is still empty, and
 * every later edit moves only lastModifiedDate. The explicit date setters bypass touch and can
 * overwrite either date directly.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
public class Comment implements Serializable {

	private static final long serialVersionUID = 1L;

	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	@Persistent
	private String parentKey;

	@Persistent
	private String userKey;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;

	@Persistent(defaultFetchGroup = "true")
	@Column(jdbcType = "LONGVARCHAR")
	private String text;

	/**
	 * If the creationDate field is not set yet, it is set to the given date.
	 * The lastModifiedDate field is always set to the given date.
	 */
	public void touch(final Date date) {
		// The creation date is filled only while it is null. For example, touch(d1) followed by
		// touch(d2) leaves creation at d1 and modified at d2.
		if (this.creationDate == null) {
			this.creationDate = date;
		}
		this.lastModifiedDate = date;
	}

	public String getEncodedKey() {
		return encodedKey;
	}

	protected void setEncodedKey(final String encodedKey) {
		this.encodedKey = encodedKey;
	}

	public void setCreationDate(final Date creationDate) {
		this.creationDate = creationDate;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(final Date lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	public void setParentKey(final String parentKey) {
		this.parentKey = parentKey;
	}

	public String getParentKey() {
		return parentKey;
	}

	public String getUserKey() {
		return userKey;
	}

	public void setUserKey(final String userKey) {
		this.userKey = userKey;
	}

	public String getText() {
		return text;
	}

	public void setText(final String text) {
		this.text = text;
		// This runs after the assignment, so every setText call moves lastModifiedDate to now,
		// even when the text has not changed.
		touch(new Date());
	}
	@Override
	public String toString() {
		// A null text or user key is printed as the word null inside the result.
		return this.text + "(" + userKey + " " + getLastModifiedDate() + ")";
	}
}
