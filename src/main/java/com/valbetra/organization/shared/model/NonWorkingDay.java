/*
 * Persistable, detachable record of one weekday on which the organization does not work; the day
 * is set only through the constructor, and the store generates the key.
 */
package com.valbetra.organization.shared.model;

import com.valbetra.core.shared.model.DayOfWeek;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A day of the week on which the organization does not work.
 */
@PersistenceCapable(detachable = "true")
public class NonWorkingDay implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The store fills this with a UUID hex string, which fits the 32-character column.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private DayOfWeek dayOfWeek;

    public NonWorkingDay() {
    }

    public NonWorkingDay(DayOfWeek dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public DayOfWeek getDayOfWeek() {
        return dayOfWeek;
    }
}
