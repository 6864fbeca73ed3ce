package com.valbetra.activityfeed.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * When specific activity has list of field changes this class stores their details. Activities
 * which have changed fields should save it as list of items.
 */
@PersistenceCapable(detachable = "true")
public class FieldChangeItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    private Long id;

    /**
     * Persisting an item whose field name is null throws, rather than storing a null.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private FieldChangeName fieldChangeName;

    /** detail name of field. Used for complex fields (e.g. custom fields) */
    @Persistent
    private String fieldDetailName;

    /** key of the detail field (e.g. the custom field) when the field name is dynamic */
    @Persistent
    private String fieldDetailKey;

    /**
     * LONGVARCHAR holds values without the 256-character limit that applies to activity notes.
     */
    @Persistent
    @Column(jdbcType = "LONGVARCHAR")
    private String originalValue = null;

    @Persistent
    @Column(jdbcType = "LONGVARCHAR")
    private String newValue = null;

    /**
     * This no-argument constructor is there for the persistence layer. It leaves the field name
     * null, and that must be set before persisting.
     */
    FieldChangeItem() {
    }

    /**
     * Item which will represent creation or deletion event of some item
     * 
     * @param fieldChangeName
     *            field changed
     */
    public FieldChangeItem(FieldChangeName fieldChangeName) {
        this.fieldChangeName = fieldChangeName;
    }

    public FieldChangeItem(FieldChangeName fieldChangeName, String originalValue,
            String newValue) {
        this.fieldChangeName = fieldChangeName;
        this.originalValue = originalValue;
        this.newValue = newValue;
    }

    public FieldChangeName getField() {
        return fieldChangeName;
    }

    public void setField(FieldChangeName fieldChangeName) {
        this.fieldChangeName = fieldChangeName;
    }

    public String getFieldDetailName() {
        return fieldDetailName;
    }

    public void setFieldDetailName(String fieldDetailName) {
        this.fieldDetailName = fieldDetailName;
    }

    public String getFieldDetailKey() {
        return fieldDetailKey;
    }

    public void setFieldDetailKey(String fieldDetailKey) {
        this.fieldDetailKey = fieldDetailKey;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public Long getId() {
        return id;
    }

    /**
     * @return true only if it is real change of value
     */
    public boolean isChange() {
        // A null value and an empty value are treated the same. A change needs both sides
        // non-empty, so "" to "x" counts as an addition, not a change.
        return !(originalValue == null || newValue == null
                || originalValue.isEmpty() || newValue.isEmpty());
    }

    /**
     * @return true is addition event (original value was empty)
     */
    public boolean isAddition() {
        // When both values are null or empty, isAddition and isDeletion are both true and isChange
        // is false.
        return originalValue == null || originalValue.isEmpty();
    }

    /**
     * @return true if deletion event (new value is empty)
     */
    public boolean isDeletion() {
        return newValue == null || newValue.isEmpty();
    }
}
