package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.Order;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Meta data object for custom field sets applicable to one of the different types: 
 * client,group,branch
 *
 */
@PersistenceCapable(detachable = "true", table = "CUSTOMFIELDSET")
@FetchGroups(value = {@FetchGroup(name = CustomFieldSet.COMPLETE_FETCH_GROUP, members = {@Persistent(name = "customFields")})})
public class CustomFieldSet implements Serializable,Comparable<CustomFieldSet>, HasIndexInList, HasTemporaryId {

    private static final long serialVersionUID = 2996883496082243671L;
    
    public static final String COMPLETE_FETCH_GROUP = "complete";

    /**
     * The built-in sets a custom field sets filter selects by; no caller names one yet.
     */
    public static enum BuiltInType {
    }

    public static enum Usage {
        /**
         * A custom field set can be either SINGLE. Any custom field set will end up being either in list or a grouped screen section
         * that you can add multiple times. 
         */
        SINGLE,
        /**
         * Or GROUPED
         */
        GROUPED
    }
    
	// Key is generated as a 32-character hex UUID on first persist, which is why the column is
	// VARCHAR(32).
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length=32) 
	private String encodedKey;

	// The name column holds at most 32 characters.
	@Persistent
	@Column(jdbcType = "VARCHAR", length=32) 
	private String name;
	
	@Persistent
	private String id;

	// The id given to a set that is not stored yet, kept in memory only.
	@NotPersistent
	private String temporaryId;

	@Persistent
	private String notes;
	
	
	@Persistent
	private Date createdDate;
	
	@Persistent
	private Date lastModifiedDate;
	
	/**
	 * The index in which will be displayed
	 */
	@Persistent
	private Integer indexInList=Integer.valueOf(0);	
	
	/**
	 * The type(s) of entity (are) the custom fields are meant for.
	 */
	@Persistent
	private CustomFieldType type;
	
	/**
	 * List of custom fields in this set.
	 */
	@Persistent(mappedBy="customFieldSet", defaultFetchGroup="false")
	@Order(extensions=@javax.jdo.annotations.Extension(vendorName="datanucleus", key="list-ordering", value="indexInList ASC")) 
	@Element(dependent="true")
	private List<CustomField> customFields;

    // Stored as non-null; persisting a set whose usage was set to null fails instead of writing an
    // empty column.
    @Persistent(nullValue = NullValue.EXCEPTION)
    private CustomFieldSet.Usage usage = CustomFieldSet.Usage.SINGLE;
	
	public CustomFieldSet(){}
	
	public CustomFieldSet(String name, CustomFieldType type, Date createdDate){
		this.name = name;
		this.type = type;
		this.createdDate = createdDate;
	}

    public String getEncodedKey() {
        return encodedKey;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getTemporaryId() {
        return temporaryId;
    }

    @Override
    public void setTemporaryId(String temporaryId) {
        this.temporaryId = temporaryId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    @Override
    public Integer getIndexInList() {
        return indexInList;
    }

    @Override
    public void setIndexInList(Integer indexInList) {
        this.indexInList = indexInList;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    public CustomFieldType getType() {
        return type;
    }

    public void setType(CustomFieldType type) {
        this.type = type;
    }
    
    public CustomFieldSet.Usage getUsage() {
        return this.usage;
     }

     public void setUsage(CustomFieldSet.Usage usage) {
        this.usage = usage;
     }
    
    @Override
    public boolean equals(Object obj) {
    	// Two sets are equal when they share type and name; if the other set lacks either, only
    	// the same instance is equal, so unsaved sets without a name never collide.
    	if(obj instanceof CustomFieldSet) {
    		CustomFieldSet other = ((CustomFieldSet)obj);
    		if(other.getType() == null || other.getName() == null) {
    			return this==other;
    		} else
    		return other.getType().equals(type) && other.getName().equals(this.getName()) ;
    	}
    	return false;
    }
    
    @Override
    public int hashCode() {
    	// Mirrors equals: with no type or name the identity hash is used, so a set whose name or
    	// type is set later changes its hash and must not sit in a hash collection while that
    	// happens.
    	if(type == null || name == null) {
    		return super.hashCode();
    	}
    	return type.hashCode() + name.hashCode();
    }

    @Override
    public int compareTo(CustomFieldSet o) {
        // Orders by display index only, so sets with the same index compare as 0 even when equals
        // is false; a sorted set would keep just one of them. A null index on either side throws
        // NullPointerException.
        if (indexInList.intValue() < o.getIndexInList().intValue()) {
            return -1;
        } else if (indexInList.intValue() > o.getIndexInList().intValue()) {
            return 1;
        } else {
        	return 0;
        }
    } 
    
    /**
    * @return true when this field set is a grouped one.
    */
    public boolean isGrouped() {
        // Treats a null usage as not grouped.
        return getUsage() == CustomFieldSet.Usage.GROUPED;
    }
}
