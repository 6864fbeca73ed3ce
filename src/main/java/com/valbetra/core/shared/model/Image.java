package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * represents an image stored in the database
 * 
 * 
 */
@PersistenceCapable(detachable = "true")
public class Image implements Serializable {

    /**
     * Fixed so that serialized copies stay readable across builds.
     */
    private static final long serialVersionUID = -3081823939627680298L;

    /** First Unique ID of the entity */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * the name of this image , e.g. for attachments.
     */
    @Persistent
    private String title;

    /** The date this object was created */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /** The date this object was last modified */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    /**
     * the description of this image, e.g. for attachments
     */
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    private String description;

    /**
     * the content type of this image, e.g. image/jpeg
     */
    @Persistent
    private String type;

    /**
     * the large version of the image, may be null in case we don't want to keep more than one version
     */
    @Persistent
    private byte[] largeImage;

    /**
     * the medium version of the image, may be null in case we don't want to keep more than one version
     */
    @Persistent
    private byte[] mediumImage;

    /**
     * the small version of the image
     */
    @Persistent
    private byte[] smallThumbnail;

    /**
     * the tiny version of the photo
     */
    @Persistent
    private byte[] tinyThumbnail;

    /**
     * Touches the image, performing operations like setting the date fields, etc.
     * 
     * @param creationDate
     */
    public void touch(Date creationDate) {
        // The creation date is set only once; later touches leave it alone, even when they pass a
        // different date.
        if (this.creationDate == null) {
            this.creationDate = creationDate;
        }
        // Always moved forward to the passed date, so after the first touch both dates hold the
        // same value.
        this.lastModifiedDate = creationDate;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title
     *            the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the largeImage
     */
    public byte[] getLargeImage() {
        return largeImage;
    }

    /**
     * @param largeImage
     *            the largeImage to set
     */
    public void setLargeImage(byte[] largeImage) {
        this.largeImage = largeImage;
    }

    /**
     * @return the mediumImage
     */
    public byte[] getMediumImage() {
        return mediumImage;
    }

    /**
     * @return the image of the passed in size.
     * @see ImageSize
     */
    public byte[] getImage(ImageSize size) {
        // Stays null when the matching size field is empty, so callers must handle null for any
        // size.
        byte[] ret = null;
        // Switching on a null size throws NullPointerException before any case is checked.
        switch (size) {
            case LARGE:
                // Returns the stored array, not a copy, so writing into it changes this image's
                // data.
                ret = getLargeImage();
                break;
            case MEDIUM:
                ret = getMediumImage();
                break;
            case SMALL_THUMB:
                ret = getSmallThumbnail();
                break;
            case TINY_THUMB:
                ret = getTinyThumbnail();
                break;
        }

        return ret;
    }

    /**
     * @param mediumImage
     *            the mediumImage to set
     */
    public void setMediumImage(byte[] mediumImage) {
        this.mediumImage = mediumImage;
    }

    /**
     * @return the smallThumbnail
     */
    public byte[] getSmallThumbnail() {
        return smallThumbnail;
    }

    /**
     * @param smallThumbnail
     *            the smallThumbnail to set
     */
    public void setSmallThumbnail(byte[] smallThumbnail) {
        this.smallThumbnail = smallThumbnail;
    }

    /**
     * @return the tinyThumbnail
     */
    public byte[] getTinyThumbnail() {
        return tinyThumbnail;
    }

    /**
     * @param tinyThumbnail
     *            the tinyThumbnail to set
     */
    public void setTinyThumbnail(byte[] tinyThumbnail) {
        this.tinyThumbnail = tinyThumbnail;
    }

    /**
     * @return the encodedKey
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @return the creationDate
     */
    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * @return the lastModifiedDate
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

}
