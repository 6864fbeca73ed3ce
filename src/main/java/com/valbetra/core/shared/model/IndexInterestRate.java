package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;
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
 * Maps to the table INDEXINTERESTRATE. Both startDate and indexInterestRate use
 * NullValue.EXCEPTION, so persisting an instance with either one null fails.
 */
@PersistenceCapable(detachable = "true", table = "INDEXINTERESTRATE")
public class IndexInterestRate implements Serializable {

	/**
	 * Fixed so that serialized copies stay readable across builds.
	 */
	private static final long serialVersionUID = -6259250364344586697L;

	/** First Unique ID of the entity */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	/** The user that created the index rate change */
	@ForeignKey(name = "INDEXINTERESTRATE_FK1", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = {@Column(name = "ENCODEDKEY")})
	@Persistent
	@Column(jdbcType = "VARCHAR", length = 32)
	private String userKey = null;

	/** The start date of the rate */
	@Persistent(nullValue = NullValue.EXCEPTION)
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date startDate;

	/** The interest rate percentage */
	@Persistent(nullValue = NullValue.EXCEPTION)
	@Column(length = 50, scale = 10)
	private BigDecimal indexInterestRate;

	/** The optional notes relating to the interest rate */
	@Persistent
	@Column(jdbcType = "LONGVARCHAR")
	private String notes;

	/**
	 * For JDO default constructor
	 */
	public IndexInterestRate() {
		/* empty default constructor */
	}

	/**
	 * @param startDate
	 *            the Date that this interest rate takes affect
	 * @param newInterestRate
	 *            the interest rate percentage for that date
	 */
	public IndexInterestRate(final Date startDate, final BigDecimal newInterestRate) {
		// No check for null here; a null date is only rejected when the object is persisted.
		this.startDate = startDate;
		// Stored as given, with no scaling; the column keeps up to 10 decimal places.
		this.indexInterestRate = newInterestRate;
	}

	/**
	 * @return the userKey
	 */
	public String getUserKey() {
		return userKey;
	}

	/**
	 * @param userKey
	 *            the userKey to set
	 */
	public void setUserKey(final String userKey) {
		this.userKey = userKey;
	}

	/**
	 * @return the startDate
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate
	 *            the startDate to set
	 */
	public void setStartDate(final Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return the indexInterestRate
	 */
	public BigDecimal getIndexInterestRate() {
		return indexInterestRate;
	}

	/**
	 * @param interestRate
	 *            the indexInterestRate to set
	 */
	public void setIndexInterestRate(final BigDecimal interestRate) {

		// A null rate is accepted here but rejected when the object is persisted.
		this.indexInterestRate = interestRate;
	}

	/**
	 * @return the notes
	 */
	public String getNotes() {
		return notes;
	}

	/**
	 * @param notes
	 *            the notes to set
	 */
	public void setNotes(final String notes) {
		this.notes = notes;
	}

	/**
	 * @return the encoded key
	 */
	public String getEncodedKey() {
		return encodedKey;
	}

}
