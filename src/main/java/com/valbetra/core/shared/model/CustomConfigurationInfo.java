package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataViewType;

import java.io.Serializable;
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
 * Holds the custom configuration info
 */
@PersistenceCapable(detachable = "true")
public class CustomConfigurationInfo implements Serializable {
    private static final long serialVersionUID = 7336755510210958308L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;
    
    /**
     * Deleting the owning user row cascades to delete this configuration.
     */
    @ForeignKey(name = "CUSTOMCONFIGURATIONINFO_FK1", deleteAction = ForeignKeyAction.CASCADE, table = "USER", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String userKey;
    
    /**
     * Name, shared flag and view type must be non-null when the object is stored, or the
     * persistence layer throws.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String name;

    @Persistent(nullValue = NullValue.EXCEPTION)
    private boolean shared = false;
    
    @Persistent(nullValue = NullValue.EXCEPTION)
    private DataViewType dataViewType;

    /**
     * -1 stands for "no index set yet" until setIndexInList is called.
     */
    @Persistent
    private Integer indexInList = -1;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    public static final int MAX_VIEW_NAME_LENGTH = 256;

    /**
     * @return the encoded key of the configuration
     */
    public String getEncodedKey() {
        return encodedKey;
    }
    
    /**
     * Sets the key of the user owning the configuration
     */
    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
    
    /**
     * Returns the key of the user owning the configuration
     */
    public String getUserKey() {
        return userKey;
    }

    /**
     * The name of the custom list configuration
     * 
     * @param name name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return name of the custom list configuration
     */
    public String getName() {
        return name;
    }

    /**
     * Tells if the configuration is shared or not
     * 
     * @param shared true if shared, false if not
     */
    public void setShared(boolean shared) {
        this.shared = shared;
    }
    
    /**
     * @return true if configuration is shared, false otherwise
     */
    public Boolean isShared() {
        // The primitive value is autoboxed, so this never returns null.
        return shared;
    }
    
    /**
     * Sets the last modified date, and the creation date if it is not set yet
     * 
     * @param now timestamp to set on the creation or last modification dates
     */
    public void touch(Date now) {
        // Only the first touch fixes the creation date; later touches update only the last
        // modified date.
        if (creationDate == null) {
            creationDate = now;
        }
        lastModifiedDate = now;
    }

    /**
     * @return the creation date
     */
    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * @return the last modified date
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * The related dataViewType
     * 
     * @param viewType DataViewType that links the configuration with a data view
     */
    public void setDataViewType(DataViewType viewType) {
        this.dataViewType = viewType;
    }

    /**
     * The dataViewType related to this configuration
     * 
     * @return DataViewType object that links the configuration with a data view
     */
    public DataViewType getDataViewType() {
        return dataViewType;
    }


    /**
     * @return the indexInList
     */
    public Integer getIndexInList() {
        return indexInList;
    }

    /**
     * @param indexInList the indexInList to set
     */
    public void setIndexInList(Integer indexInList) {
        this.indexInList = indexInList;
    }
}
