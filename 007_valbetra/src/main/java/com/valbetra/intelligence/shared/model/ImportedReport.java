/*
 * Persistent, detachable record of an imported report: a name, a long-text description, a report
 * type that starts as JASPER, and the raw report bytes. The bytes sit outside the default fetch
 * group, so a plain load brings back only the metadata, and the "complete" fetch group is needed
 * to read the file. Creation and modification dates are kept through touch.
 */
package com.valbetra.intelligence.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * An imported report entity
 * 
 */
@SuppressWarnings("serial")
@PersistenceCapable(detachable = "true")
@FetchGroup(name = "complete", members = { @Persistent(name = "reportFile") })
public class ImportedReport implements Serializable, Report {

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

	// Set on every touch call, unlike creationDate.
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;
	
	// Fields
	@Persistent
	private ReportType type = ReportType.JASPER;

	@Persistent
	private String name;

	@Persistent(defaultFetchGroup = "true")
	@Column(jdbcType = "LONGVARCHAR")
	private String description;

	// Only loaded with the "complete" fetch group
	@Persistent(defaultFetchGroup = "false")
	private byte[] reportFile;

	// Filled in by the persistence layer with a 32-character hex UUID; the class has no setter for
	// it.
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

	// Fills creationDate only while it is still null, so touch(d1) then touch(d2) leaves creation
	// at d1 and last-modified at d2; setCreationDate can still overwrite it afterwards.
	public void touch(Date now) {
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

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setType(ReportType type) {
		this.type = type;
	}

	public ReportType getType() {
		return type;
	}

	public void setReportFile(byte[] reportFile) {
		this.reportFile = reportFile;
	}

	// On an instance loaded without the "complete" fetch group in the plan, this field was not
	// fetched along with the rest.
	public byte[] getReportFile() {
		return reportFile;
	}
}
