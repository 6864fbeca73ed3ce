/*
 * Persistent, detachable report built by the user from an ordered list of Intelligence indicators
 * plus a single filter dimension, which starts as BRANCH, alongside a name and a long-text
 * description. The indicator list and the description load with the default fetch group. Creation
 * and modification dates are kept through touch, the same way as for imported reports.
 */
package com.valbetra.intelligence.shared.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import com.valbetra.intelligence.shared.model.Intelligence.Filter;
import com.valbetra.intelligence.shared.model.Intelligence.Indicator;

@SuppressWarnings("serial")
@PersistenceCapable(detachable = "true")
public class CustomReport implements Serializable, Report {

	private static final long serialVersionUID = 1L;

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
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;

	// Fields
	@Persistent(defaultFetchGroup = "true")
	private List<Indicator> indicators = new ArrayList<Indicator>();

    /**
     * Holds one filter for the whole report rather than one per indicator; it starts as BRANCH,
     * which every Indicator with a non-empty filter list accepts.
     */
    @Persistent
    private Filter filter = Filter.BRANCH;

	@Persistent
	private String name;
	@Persistent(defaultFetchGroup = "true")
	@Column(jdbcType = "LONGVARCHAR")
	private String description;

	public String getEncodedKey() {
		return encodedKey;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	@Override
	public Date getCreationDate() {
		return creationDate;
	}

	/**
	 * The first call sets both dates to now; later calls only move lastModifiedDate.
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

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the live list, so changes made through it alter this report directly.
	 */
	public List<Indicator> getIndicators() {
		return indicators;
	}

	/**
	 * Replaces the list reference rather than copying its contents.
	 */
	public void setIndicators(List<Indicator> indicators) {
		this.indicators = indicators;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFilter(Filter filter) {
		this.filter = filter;
	}

	public Filter getFilter() {
		return this.filter;
	}
}
