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
import javax.jdo.annotations.Unique;

/**
 * Only one rate may exist per source and start date. A second rate with the same pair fails on
 * write. startDate itself must not be null when stored.
 */
@PersistenceCapable(detachable = "true", table = "INDEXRATE")
@Unique(name = "INDEXRATE_STARTDATE", members = { "startDate", "rateSource" })
public class IndexRate implements Serializable {

    /**
     * Once implemented Serializable methods, the serial version UID will help detect whether
     * potential changes performed on the objet between serialization and deserialization will be
     * accepted.
     */
    private static final long serialVersionUID = -6259250364344586697L;

    /**
     * The encoded key that is auto-generated for this object. All JDO persistence objects need an
     * id field.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /*
     * The id of the user that creates/updates the current entity. If user is deleted, then the
     * user key becomes null and record isn't deleted.
     */
    @ForeignKey(name = "INDEXRATE_FK1", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String userKey = null;

    /*
     * effective from date.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date startDate;

    /*
     * The actual rate value.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(length = 50, scale = 10)
    private BigDecimal rate;

    /*
     * notes/description on the rate.
     */
    @Persistent
    @Column(jdbcType = "LONGVARCHAR")
    private String notes;

    // IndexRateSource.indexRates is mapped by this field's name. Renaming it breaks that mapping,
    // and a rate is linked to its source only through this field.
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "INDEXINTERESTRATESOURCE_ENCODEDKEY_OID", jdbcType = "VARCHAR", length = 32)
    private IndexRateSource rateSource;

    /**
     * Default constructor.
     */
    public IndexRate() {
    }

    /**
     * Convenience constructor used for initializing this model quickly
     */
    public IndexRate(Date startDate, BigDecimal indexRate) {
        // Leaves rateSource and userKey null, so the rate must be given a source before it can be
        // told apart from other sources' rates.
        this.startDate = startDate;
        this.rate = indexRate;
    }

    /**
     * @return the user id, responsible for creating this object.
     */
    public String getUserKey() {
        return userKey;
    }

    /**
     * @param userKey
     *            - the key of the user, responsible for creating this entry.
     */
    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /**
     * @return the start date.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * @param startDate
     *            - the start date of this index rate.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * @return the actual rate value.
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * @param rate
     *            - the actual rate value.
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return the encoded key of this object.
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @return The IndexRateSource entity associated with this object.
     */
    public IndexRateSource getRateSource() {
        return rateSource;
    }

    /**
     * @param rateSource
     *            - the rate source entity to associate with this object.
     */
    public void setRateSource(IndexRateSource rateSource) {
        this.rateSource = rateSource;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The hash uses the encoded key once one is assigned, otherwise the source key plus start
        // date, otherwise the date alone. It therefore changes when an instance is first
        // persisted, so an unsaved instance held in a hash-based collection may not be found after
        // saving.
        if (encodedKey != null) {
            return encodedKey.hashCode();
        } else if (rateSource != null) {
            // Requires startDate and the source's encoded key to be non-null, or a
            // NullPointerException is thrown.
            return rateSource.getEncodedKey().hashCode() + startDate.hashCode();
        } else if (startDate != null) {
            return startDate.hashCode();
        } else {
            return super.hashCode();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof IndexRate) {
            IndexRate ir = (IndexRate) o;
            // When either rate has a key, the keys alone decide. An instance without a key
            // never equals one that has a key.
            if (ir.getEncodedKey() != null || encodedKey != null) {
                return encodedKey != null && encodedKey.equals(ir.getEncodedKey());
            } else if (rateSource != null) {
                // The other rate must have a non-null start date here, or a NullPointerException
                // is thrown.
                return ir.getRateSource() != null
                        && rateSource.getEncodedKey().equals(ir.getRateSource().getEncodedKey())
                        && ir.getStartDate().equals(startDate);
            } else {
                // Without a source on this instance, only the start dates are compared. The other
                // rate's start date must be non-null.
                return ir.getStartDate().equals(startDate);
            }
        }

        return false;
    }
}
