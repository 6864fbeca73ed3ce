package com.valbetra.core.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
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
 * Represents a custom field value object.
 */
@PersistenceCapable(detachable = "true")
public class CustomFieldValue extends SortedListEntry implements Serializable {

	private static final long serialVersionUID = 6494492551557627960L;

	/**
	 * The id, that is generated automatically and is used to identify the
	 * customFieldValue in the db
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	/**
	 * the key of the entity to whom this value belongs
	 */
	@Persistent(nullValue = NullValue.EXCEPTION)
	private String parentKey;

	/** The key of the custom field that this value refers to. */
	@Persistent(nullValue = NullValue.EXCEPTION)
	private String customFieldKey;

	/**
	 * The custom field that this value refers to. This is just a helper to not
	 * have to get it everytime from backend
	 */
	@NotPersistent
	private CustomField customField;

	/** The value. */
	@Persistent
	@CaptureChanges(field = FieldChangeName.CUSTOM_FIELD_VALUE)
	private String value;

	/** optional, amount used for money custom fields */
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal amount = null;

	/** The Index of the entry in the sorted list of this entity. */
	@Persistent
	private Integer indexInList = -1;
	
	/** Flag which determines if the item should be deleted. */
	@NotPersistent
	private Boolean toBeDeleted = false;

	/**
	 * Getter for encoded key.
	 * 
	 */
	@Override
	public String getEncodedKey() {
		return encodedKey;
	}

	/**
	 * Setter for encoded key
	 * 
	 * @param encodedKey
	 *            The encoded key as {@link String}
	 */
	protected void setEncodedKey(final String encodedKey) {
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
		this.indexInList = newIndex;
	}

	@Override
	public void setToBeDeleted(Boolean deleteItem) {
		this.toBeDeleted = deleteItem;
	}
	
	public void setCustomFieldKey(String customFieldKey) {
		this.customFieldKey = customFieldKey;
	}

	public String getCustomFieldKey() {
		return customFieldKey;
	}

	/**
	 * Setter for the amount
	 * 
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * @return the amount
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * Setter for the related custom field
	 * 
	 * @param customField
	 *            the related custom field
	 */
	public void setCustomField(CustomField customField) {
		this.customField = customField;
	}

	/**
	 * @return the related custom field
	 */
	public CustomField getCustomField() {
		return customField;
	}

}
