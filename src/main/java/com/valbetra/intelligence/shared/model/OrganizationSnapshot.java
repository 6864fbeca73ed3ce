package com.valbetra.intelligence.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import com.valbetra.intelligence.shared.model.Intelligence.Indicator;

/**
 * A snapshot of the organization
 * 
 */
@SuppressWarnings("serial")
@PersistenceCapable(detachable = "true")
public class OrganizationSnapshot implements Serializable {

	private static final long serialVersionUID = -5838321347935822818L;

	// All models use an encodedKey as primary key
	// Autogenerate key -- we can just use this linked concept...
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	// Mark these as NOT second class so we will be able to see/observe what is
	// changing
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;
	/**
	 * Not second class, so assigning a new Date marks the field changed; changing the Date in
	 * place does not.
	 */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;

	// Fields
	@Persistent(defaultFetchGroup = "true")
	private HashMap<Indicator, BigDecimal> indicators = new HashMap<Indicator, BigDecimal>();

	// Package-private default constructor
	OrganizationSnapshot() {
	}

	/**
	 * Create a new organization snapshot
	 */
	public OrganizationSnapshot(final Date now) {
		// Sets creationDate first so touch leaves it alone and sets only lastModifiedDate. Both
		// end up equal to now.
		setCreationDate(now);
		touch(now);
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

	/**
	 * creationDate is filled only when null; lastModifiedDate always becomes now.
	 */
	public void touch(final Date now) {
		if (creationDate == null) {
			creationDate = now;
		}

		lastModifiedDate = now;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * Returns the live map, so callers can change the snapshot through it.
	 */
	public HashMap<Indicator, BigDecimal> getIndicators() {
		return indicators;
	}

	public void setIndicators(HashMap<Indicator, BigDecimal> indicators) {
		this.indicators = indicators;
	}

	/**
	 * Set the Value for the Indicator
	 */
	public void setIndicatorValue(final Indicator indicator, final BigDecimal value) {
		// One value per indicator; setting again overwrites the old value, and null is stored as a
		// value.
		this.indicators.put(indicator, value);
	}

	/**
	 * Return the specified Indicator value if set, null otherwise
	 */
	public BigDecimal getIndicatorValue(final Indicator indicator) {
		// Returns null both when the indicator is missing and when null was stored for it.
		return this.indicators.get(indicator);
	}
}
