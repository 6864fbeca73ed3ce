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
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.Order;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Grouping for custom fields
 */
@PersistenceCapable(detachable = "true", table = "CUSTOMFIELDSET")
@FetchGroups({
    // Loads customFields, which are left out of the default fetch group; the name must match
    // COMPLETE_FETCH_GROUP and the member must match the field name.
    @FetchGroup(name = "complete", members = {@Persistent(name = "customFields")})
})
public class CustomFieldSet implements Serializable, Comparable<CustomFieldSet>, HasIndexInList {

    /** serial version id */
    private static final long serialVersionUID = 2996883496082243671L;

    // Generated as a UUID hex string when first persisted; null until then, and there is no
    // setter.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /** detached fetch group name */
    public static final String COMPLETE_FETCH_GROUP = "complete";

    /** displayed name of the set */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String name;

    /** notes about the set */
    @Persistent
    private String notes;

    /** when it was created */
    @Persistent
    private Date createdDate;

    /** when set was last modified */
    @Persistent
    private Date lastModifiedDate;

    /** index of the set within its parent */
    @Persistent
    private Integer indexInList = 0;

    /** type of custom field set */
    @Persistent
    private CustomField.Type type;

    /** the custom fields that belong to this set */
    @Persistent(mappedBy = "customFieldSet", defaultFetchGroup = "false")
    @Order(extensions = @Extension(vendorName = "datanucleus", key = "list-ordering", value = "indexInList ASC"))
    @Element(dependent = "true")
    private List<CustomField> customFields;

    /** type of Usage of custom field set. */
    public enum Usage {
        SINGLE, GROUPED
    }

    /** how custom field should be used */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private Usage usage = Usage.SINGLE;

    public CustomFieldSet() {
    }

    /**
     * Constructor with all of the parameters
     * 
     * @param name the name of the custom field set
     * @param type the type of the custom field set
     * @param createdDate the creation date of the custom field set
     */
    public CustomFieldSet(String name, CustomField.Type type, Date createdDate) {
        // indexInList stays 0, usage stays SINGLE and encodedKey stays null until the set is
        // persisted.
        super();
        this.name = name;
        this.type = type;
        this.createdDate = createdDate;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @return the name
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @param notes the notes to set
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return the createdDate
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * @param createdDate the createdDate to set
     */
    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * @return the lastModifiedDate
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * @param lastModifiedDate the lastModifiedDate to set
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getIndexInList() {
        return indexInList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setIndexInList(Integer indexInList) {
        this.indexInList = indexInList;
    }

    /**
     * @return the customFields
     */
    public List<CustomField> getCustomFields() {
        return customFields;
    }

    /**
     * @param customFields the customFields to set
     */
    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    public CustomField.Type getType() {
        return type;
    }

    public void setType(CustomField.Type type) {
        this.type = type;
    }

    public Usage getUsage() {
        return usage;
    }

    // usage is declared with NullValue.EXCEPTION, so storing a set after setUsage(null) throws.
    public void setUsage(Usage usage) {
        this.usage = usage;
    }

    // Equality is by type and name, not by encodedKey, so two stored sets with the same type and
    // name are equal. If the other set lacks a type or a name, only the same instance is equal.
    @Override
    public boolean equals(Object object) {

        if (object instanceof CustomFieldSet) {
            CustomFieldSet customFieldSet = (CustomFieldSet) object;

            if (customFieldSet.getType() == null || customFieldSet.getName() == null) {
                return this == customFieldSet;
            }
            return customFieldSet.getType().equals(this.type) && customFieldSet.getName().equals(this.getName());
        }

        return false;
    }

    // Kept in step with equals: identity hash when type or name is null, otherwise the sum of both
    // hashes. Changing name or type while the set is in a hash collection makes it unfindable.
    @Override
    public int hashCode() {
        if (type == null || name == null) {
            return super.hashCode();
        }

        return type.hashCode() + name.hashCode();
    }

    // Orders by indexInList only: sets with the same index compare as 0 whatever their name or
    // type. A null index on either side throws NullPointerException when unboxed.
    @Override
    public int compareTo(CustomFieldSet customFieldSet) {

        // For example, index 2 against index 5 gives -1, and 5 against 2 gives 1.
        if (indexInList < customFieldSet.getIndexInList()) {
            return -1;
        } else {
            if (indexInList > customFieldSet.getIndexInList()) {
                return 1;
            }
        }

        return 0;
    }

}
