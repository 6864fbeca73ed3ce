/*
 * A persistent JDO record for one selectable option of a custom field. It holds the displayed
 * value, an optional numeric score and an optional dependent filter constraint. The shorter
 * constructors chain to the three-argument one, passing null for the parts they omit. encodedKey
 * is set only by the store on persist, because there is no setter.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
public class CustomFieldSelection implements Serializable {

    private static final long serialVersionUID = 1L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Mandatory and at most 255 characters: persisting with a null value throws.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(jdbcType = "VARCHAR", length = 255)
    private String value;

    /**
     * Optional, stored as NUMERIC with 50 digits of precision, 10 of them after the decimal point.
     */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal score;

    /**
     * Dependent, so deleting this option also deletes its constraint. It is loaded with the option
     * by default.
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true", column = "CONSTRAINTKEY")
    private CustomFilterConstraint constraint;

    public CustomFieldSelection() {}

    public CustomFieldSelection(String value, BigDecimal score, CustomFilterConstraint constraint) {
        this.value = value;
        this.score = score;
        this.constraint = constraint;
    }

    public CustomFieldSelection(String value, BigDecimal score) {
        this(value, score, null);
    }

    public CustomFieldSelection(String value) {
        this(value, null, null);
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public BigDecimal getScore() {
        return score;
    }

    public void setScore(BigDecimal score) {
        this.score = score;
    }

    public CustomFilterConstraint getConstraint() {
        return constraint;
    }

    public void setConstraint(CustomFilterConstraint constraint) {
        this.constraint = constraint;
    }
}
