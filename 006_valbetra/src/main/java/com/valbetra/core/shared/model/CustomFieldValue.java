/*
 * Holds one stored custom field entry for a parent record. User text goes in value, a selected
 * entity's key in linkedEntityKeyValue, and a number in amount. The data-type-aware getValue and
 * setValue route reads and writes to linkedEntityKeyValue for linked-entity data types and to
 * value otherwise. Fields such as customField, linkedEntityDetails, toBeDeleted and customFieldId
 * live only in memory. The copy constructor carries them over but leaves encodedKey empty. The
 * FieldAuditableEntity methods give audit code the value, the custom field's name and the encoded
 * key.
 */
package com.valbetra.core.shared.model;

import com.google.gson.annotations.SerializedName;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * An entry in a defined Custom Field Set. Depending on the CustomFieldType the entry will
 * be of a specific type like a list, numeric, boolean, string, etc
 */
@PersistenceCapable(detachable = "true")
public class CustomFieldValue extends SortedListEntry implements Serializable ,FieldAuditableEntity{

    private static final long serialVersionUID = 6494492551557627960L;

    /**
     * Each constant spells a field name of this class, with CUSTOM_FIELD_ID matching the
     * serialized name of customFieldId rather than its Java name, so renaming a field means
     * updating its constant too.
     */
    public static final String CUSTOM_FIELD_ID="customFieldID";
    public static final String CUSTOM_FIELD_SET_GROUP_INDEX = "customFieldSetGroupIndex";
    public static final String VALUE = "value";
    public static final String LINKED_ENTITY_KEY_VALUE = "linkedEntityKeyValue";


	/**
	 * Generated by the store as a 32-character hex UUID when an entry with a null key is
	 * persisted, so after resetEncodedKey clears it the next save gets a fresh key.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length=32) 
	private String encodedKey;
	
	/**
	 * Persisting with a null parent key throws instead of storing null, so the parent must be set
	 * first; the same rule holds for customFieldKey below.
	 */
	@Persistent(nullValue=NullValue.EXCEPTION)
	private String parentKey;
	
	@Persistent(nullValue=NullValue.EXCEPTION)
	private String customFieldKey;
	
	/**
	 * Held in memory only; getDynamicFieldNameKey reads its name, so it must be set before that
	 * method is called.
	 */
	@NotPersistent
	private CustomField customField;

	/**
	 * Text for non-linked data types, capped at 2048 characters in the column; changes to it are
	 * captured for the activity feed.
	 */
	@Persistent
    @CaptureChanges(field = FieldChangeName.CUSTOM_FIELD_VALUE)
    @SerializedName("value")
	@Column(jdbcType = "VARCHAR", length=2048)
	private String value;

	/**
	 * Key of the entity chosen for linked-entity data types, sized like encodedKey at 32
	 * characters and loaded with the default fetch group.
	 */
	@Persistent(defaultFetchGroup="true")
	@Column(name = "LINKEDENTITYKEYVALUE", jdbcType = "VARCHAR", length = 32)
	@SerializedName("linkedEntityKeyValue")
	private String linkedEntityKeyValue;

	/**
	 * In-memory summary of the linked entity; its changes are captured under a dynamic field name,
	 * which getDynamicFieldNameKey takes from the custom field.
	 */
	@NotPersistent
    @CaptureChanges(field = FieldChangeName.AUDITABLE_CUSTOM_FIELD_VALUE, dynamicFieldName = true)
	private CustomFieldLinkedEntitySummary linkedEntityDetails;

	/**
	 * The amount - used for amount type custom fields
	 */
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal amount = null;
	
	/**
	 * Starts at -1 until setIndexInList assigns a position.
	 */
	@Persistent
	private Integer indexInList = -1;
	
	/**
	 * Deletion mark that is never stored; the copy constructor carries it over.
	 */
	@NotPersistent
	private Boolean toBeDeleted = false;

	@NotPersistent
	@SerializedName("customFieldID")
	private String customFieldId;

	@Persistent
	private Integer customFieldSetGroupIndex;

	
	public CustomFieldValue(){}


	/**
	 * Makes a clone
	 * @param customFieldValue
	 */
	public CustomFieldValue(CustomFieldValue customFieldValue) {
		// Copies every field except encodedKey, so the copy has no key of its own; customField and
		// linkedEntityDetails are shared references, not deep copies.
		this.parentKey = customFieldValue.getParentKey();
		this.customFieldKey = customFieldValue.getCustomFieldKey();
		this.customField = customFieldValue.getCustomField();
		this.value = customFieldValue.getValue();
		this.linkedEntityKeyValue = customFieldValue.getLinkedEntityKeyValue();
		this.linkedEntityDetails = customFieldValue.getLinkedEntitySummary();
		this.amount = customFieldValue.getAmount();
		this.indexInList = customFieldValue.getIndexInList();
		this.toBeDeleted = customFieldValue.isToBeDeleted();
		this.customFieldId = customFieldValue.getCustomFieldId();
		this.customFieldSetGroupIndex = customFieldValue.getCustomFieldSetGroupIndex();
	}
    
	@Override
	public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    @Override
    public String getParentKey() {
        return parentKey;
    }

    @Override
    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

    public String getLinkedEntityKeyValue() {
        return linkedEntityKeyValue;
    }

    public void setLinkedEntityKeyValue(String linkedEntityKeyValue) {
        this.linkedEntityKeyValue = linkedEntityKeyValue;
    }

	public CustomFieldLinkedEntitySummary getLinkedEntitySummary() {
		return linkedEntityDetails;
	}

	public void setLinkedEntitySummary(CustomFieldLinkedEntitySummary linkedEntityDetails) {
		this.linkedEntityDetails = linkedEntityDetails;
	}

	/**
	 * returns the value persisted in the DB, which is the value from the entity selected from dropdown for {@link CustomFieldDataType#isLinkedEntityTypeCustomField()}
	 * or the value from the field as set by the user otherwise
	 * @param dataType the data type od the custom field
	 * @return	the value
	 */
	public String getValue(CustomFieldDataType dataType) {
        // A null data type is rejected outright rather than falling back to value.
        if(dataType == null){
            throw new RuntimeException("Invalid custom field data type");
        }

        // A linked-entity type returns linkedEntityKeyValue even when value also holds text.
        if(dataType.isLinkedEntityTypeCustomField()){
            return linkedEntityKeyValue;
        }

        return value;
    }

    /**
     *  sets the value to persist in the DB - the entity key selected for {@link CustomFieldDataType#isLinkedEntityTypeCustomField()}
     *  or the value set by the user otherwise
     * @param dataType the data type of the custom field
     * @param value the value to be set or the linked entity key
     */
    public void setValue(CustomFieldDataType dataType, String value) {
	    if(dataType == null){
	        throw new RuntimeException("Invalid custom field data type");
        }

	    // Only one of the two fields is written; the other keeps its earlier content.
	    if(dataType.isLinkedEntityTypeCustomField()){
	        linkedEntityKeyValue = value;
        } else {
	        this.value = value;
        }
	}

    @Override
    public Integer getIndexInList() {
        return indexInList;
    }

    @Override
    public Boolean isToBeDeleted() {
        return toBeDeleted;
    }

    @Override
    public void setIndexInList(Integer newIndex) {
        indexInList = newIndex;
    }
    
    @Override
    public void setToBeDeleted(Boolean deleteItem) {
        toBeDeleted = deleteItem;
    }

	public void setCustomFieldKey(String customFieldKey) {
		this.customFieldKey = customFieldKey;
	}

	public String getCustomFieldKey() {
		return this.customFieldKey;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setCustomField(CustomField customField) {
		this.customField = customField;
	}

	public CustomField getCustomField() {
		return customField;
	}

	public void setCustomFieldId(String customFieldId) {
		this.customFieldId = customFieldId;
	}

	public String getCustomFieldId() {
		return customFieldId;
	}

	/**
	 * After this, persisting the object makes the store generate a new key, as for a fresh
	 * instance.
	 */
	public void resetEncodedKey() {
		this.encodedKey = null;
		
	}

	public Integer getCustomFieldSetGroupIndex() {
		return customFieldSetGroupIndex;
	}

	public void setCustomFieldSetGroupIndex(Integer customFieldSetGroupIndex) {
		this.customFieldSetGroupIndex = customFieldSetGroupIndex;
	}

    @Override
    public String getEntityName() {
        // Reports value even for linked-entity types, whose chosen key sits in
        // linkedEntityKeyValue instead.
        return value;
    }

    @Override
    public String getDynamicFieldNameKey() {
        return customField.getName();
    }

    @Override
    public String getEntityKey() {
        // Null until the entry is first persisted, and again after resetEncodedKey.
        return getEncodedKey();
    }
}
