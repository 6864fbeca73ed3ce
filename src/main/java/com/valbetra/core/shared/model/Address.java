/*
 * Holds one address as a detachable JDO entity: type, two free-text lines, city, region, postcode
 * and country, plus optional latitude and longitude. The key, parent key, list index and deletion
 * flag are the members overridden from SortedListEntry, so code that handles entries through that
 * base type reads and sets them here. Being detachable, a loaded address can be read and changed
 * outside the persistence context that loaded it.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * An address of a client, group, branch or centre, kept in its owner's ordered address list.
 */
@PersistenceCapable(detachable = "true")
public class Address extends SortedListEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The persistence layer fills this with a 32-character hexadecimal UUID when the address is
     * first stored, so it is null on a new instance; there is no setter.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Refers to the owner by its encoded key as plain text, in a column sized like the generated
     * keys, rather than by an object reference.
     */
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String parentKey;

    @Persistent
    private String addressType;

    @Persistent
    private String line1;

    @Persistent
    private String line2;

    @Persistent
    private String city;

    @Persistent
    private String region;

    @Persistent
    private String postcode;

    @Persistent
    private String country;

    /**
     * Stored as NUMERIC with 10 digits after the point; there is no default, so it stays null
     * until set.
     */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal latitude;

    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal longitude;

    /**
     * Starts at -1 instead of null, so the getter returns a number before any position is given.
     */
    @Persistent
    private Integer indexInList = -1;

    /**
     * Not stored, so the flag lasts only for this object in memory; it starts false rather than
     * null.
     */
    @NotPersistent
    private Boolean toBeDeleted = false;

    public Address() {
    }

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    @Override
    public String getParentKey() {
        return parentKey;
    }

    @Override
    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    @Override
    public Integer getIndexInList() {
        return indexInList;
    }

    @Override
    public void setIndexInList(Integer indexInList) {
        this.indexInList = indexInList;
    }

    @Override
    public Boolean isToBeDeleted() {
        return toBeDeleted;
    }

    @Override
    public void setToBeDeleted(Boolean toBeDeleted) {
        this.toBeDeleted = toBeDeleted;
    }
}
