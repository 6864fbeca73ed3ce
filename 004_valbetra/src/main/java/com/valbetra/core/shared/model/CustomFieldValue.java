package com.valbetra.core.shared.model;

import com.google.gson.annotations.SerializedName;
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
 * Custom field value which will hold the value of the custom field for different entities
 */
@PersistenceCapable(detachable = "true")
public class CustomFieldValue extends SortedListEntry implements Serializable {

    /** serial version id */
    private static final long serialVersionUID = 6494492551557627960L;

    /** encodedKey of the custom field value */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /** the parent key */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String parentKey;

    /** the key of the parent custom field */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String customFieldKey;

    /** the custom field this value belongs to **/
    @NotPersistent
    private CustomField customField;

    /** the value that this field holds */
    @Persistent
    @CaptureChanges(field = FieldChangeName.CUSTOM_FIELD_VALUE)
    @SerializedName("value")
    @Column(jdbcType = "VARCHAR", length = 2048)
    private String value;

    /** holds numeric values for faster reporting */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal amount = null;

    /** index of the custom field value */
    @Persistent
    private Integer indexInList = -1;

    /** indicates if CustomFieldValue must be deleted from the db */
    @NotPersistent
    private Boolean toBeDeleted = false;

    /** the unique custom field id **/
    @NotPersistent
    @SerializedName("customFieldID")
    private String customFieldId;

    /** the index within a group of custom fields belonging to a custom field set **/
    @Persistent
    private Integer customFieldSetGroupIndex;

    public CustomFieldValue() {
    }

    /**
     * Copies every field except encodedKey, so the copy has no key of its own. The customField
     * reference is shared, not cloned. A null argument throws NullPointerException.
     */
    public CustomFieldValue(CustomFieldValue customFieldValue) {
        this.parentKey = customFieldValue.getParentKey();
        this.customFieldKey = customFieldValue.getCustomFieldKey();
        this.customField = customFieldValue.getCustomField();
        this.value = customFieldValue.getValue();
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
        // parentKey is declared with NullValue.EXCEPTION, so persisting with a null parent key
        // throws.
        this.parentKey = parentKey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Starts at -1 until an index is assigned.
     */
    @Override
    public Integer getIndexInList() {
        return indexInList;
    }

    /**
     * toBeDeleted is not persisted, so the mark is lost when the value is reloaded or copied
     * through storage.
     */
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

    /**
     * @param customFieldKey the customFieldKey to set
     */
    public void setCustomFieldKey(String customFieldKey) {
        // Persisting with a null customFieldKey throws because of NullValue.EXCEPTION. This is the
        // only link to the custom field that gets stored.
        this.customFieldKey = customFieldKey;
    }

    /**
     * @return the customFieldKey
     */
    public String getCustomFieldKey() {
        return customFieldKey;
    }

    /**
     * @param amount the amount to set
     */
    public void setAmount(BigDecimal amount) {
        // Stored with up to 50 digits, 10 of them after the decimal point. Nothing here keeps it
        // in step with value; callers must set both.
        this.amount = amount;
    }

    /**
     * @return the amount
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * @param customField the customField to set
     */
    public void setCustomField(CustomField customField) {
        // customField is not persisted and setting it does not update customFieldKey, so the two
        // can disagree.
        this.customField = customField;
    }

    /**
     * @return the customField
     */
    public CustomField getCustomField() {
        return customField;
    }

    /**
     * @param customFieldId the customFieldId to set
     */
    public void setCustomFieldId(String customFieldId) {
        // Not persisted; set independently of customFieldKey and not checked against it.
        this.customFieldId = customFieldId;
    }

    /**
     * @return the customFieldId
     */
    public String getCustomFieldId() {
        return customFieldId;
    }

    /** Resets the encoded key from the value */
    public void resetEncodedKey() {
        // Leaves the value without a key, the same state the copy constructor produces.
        this.encodedKey = null;
    }

    public Integer getCustomFieldSetGroupIndex() {
        return customFieldSetGroupIndex;
    }

    public void setCustomFieldSetGroupIndex(Integer customFieldSetGroupIndex) {
        this.customFieldSetGroupIndex = customFieldSetGroupIndex;
    }

}
