package com.valbetra.organization.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.BaseAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helpers.ObjectUtils;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.MonthOfYear;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Bean object that corresponds to the Holiday table.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Holiday implements Serializable, ActivityAuditableEntity, BaseAuditableEntity {

    private static final long       serialVersionUID = -8339001375347527410L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String                  encodedKey;

    /**
     * keyId is a numeric value assigned by an increment strategy on persist, separate from the
     * encodedKey. It is null before then.
     */
    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    private Long                    keyId;

    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String                  name;

    @Persistent
    private Integer                 dayOfMonth;

    @Persistent
    private Integer                 monthOfYear;

    @Persistent
    private Integer                 year;

    /**
     * Starts as false, so the primitive getter does not fail on a new instance.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ANNUAL_RECURRING)
    private Boolean                 isAnnualyRecurring = false;

    /**
     * default constructor
     */
    public Holiday() {

    }

    /**
     * Constructor that initiate all the "mandatory" data for the object
     * 
     * @param name
     *            the name of the holiday
     * @param year
     *            the year to which this holiday belongs
     * @param monthOfYear
     *            the month of the year when this holiday takes place
     * @param dayOfMonth
     *            the day of the month when the holiday takes place
     */
    public Holiday(String name, int year, int monthOfYear, int dayOfMonth) {
        // The int arguments are boxed, so all three date parts are non-null after this
        // constructor.
        this.name = name;
        this.dayOfMonth = dayOfMonth;
        this.monthOfYear = monthOfYear;
        this.year = year;
    }

    // methods

    /**
     * Getter for the name of the holiday;
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Setter for the name of the holiday;
     * 
     * @param name
     *            the name of the holiday
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter for the day of the month
     * 
     * @return the dayOfMonth
     */
    public int getDayOfMonth() {
        // The int getters unbox their Integer fields. They throw NullPointerException on an
        // instance built with the no-argument constructor until the matching setter is called.
        return dayOfMonth;
    }

    /**
     * Setter for the dayOfMonth
     * 
     * @param dayOfMonth
     *            the dayOfMonth to set
     */
    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * Getter for the month of the year
     * 
     * @return the monthOfYear
     */
    public int getMonthOfYear() {
        return monthOfYear;
    }

    /**
     * Setter for the month of the year
     * 
     * @param monthOfYear
     *            the monthOfYear to set
     */
    public void setMonthOfYear(int monthOfYear) {
        this.monthOfYear = monthOfYear;
    }

    /**
     * Getter for the year to which this holiday applies to
     * 
     * @return the year
     */
    public int getYear() {
        return year;
    }

    /**
     * Setter fro the year to which this holiday applies to
     * 
     * @param year
     *            the year to set
     */
    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Getter for the isAnnually recurring
     * 
     * @return boolean value signifying if this is an annually recurring holiday (repeats every
     *         year)
     */
    public boolean isAnnualyRecurring() {
        return isAnnualyRecurring;
    }

    /**
     * Setter for the isAnnually recurring
     * 
     * @param isAnnualyRecurring value signifying if this is an annually recurring holiday (repeats every year)
     */
    public void setIsAnnualyRecurring(boolean isAnnualyRecurring) {
        this.isAnnualyRecurring = isAnnualyRecurring;
    }

    /**
     * Method required by the ActivityAuditableEntity
     */
    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * 
     * @return keyId unique identifier of entity
     */
    public Long getKeyId() {
        return keyId;
    }

    /**
     * Method which is responsible to recognize equality of object {@link #Holiday} for the purposes
     * of object caching in the sublevel cache of datanucleus.
     */
    @Override
    public boolean equals(Object obj) {
        // Equality covers the encodedKey, the recurring flag and the date parts, but not name or
        // keyId. Two unsaved holidays with null keys and the same date therefore compare equal.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Holiday other = (Holiday) obj;
        if (!ObjectUtils.equals(this.encodedKey, other.encodedKey)) {
            return false;
        }
        if (!ObjectUtils.equals(this.isAnnualyRecurring, other.isAnnualyRecurring)) {
            return false;
        }
        if (!ObjectUtils.equals(this.dayOfMonth, other.dayOfMonth)) {
            return false;
        }
        if (!ObjectUtils.equals(this.monthOfYear, other.monthOfYear)) {
            return false;
        }
        if (!ObjectUtils.equals(this.year, other.year)) {
            return false;
        }
        return true;
    }

    /**
     * Hash code built from the same fields as {@link #equals(Object)}.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (encodedKey == null ? 0 : encodedKey.hashCode());
        result = prime * result + (isAnnualyRecurring == null ? 0 : isAnnualyRecurring.hashCode());
        result = prime * result + (dayOfMonth == null ? 0 : dayOfMonth.hashCode());
        result = prime * result + (monthOfYear == null ? 0 : monthOfYear.hashCode());
        result = prime * result + (year == null ? 0 : year.hashCode());
        return result;
    }

    /**
     * Method used for creating HolidayDTO from Holiday
     * 
     * @return HolidayDTO
     */
    public HolidayDTO getHolidayDTO() {
        // This relies on the int getters, so all of year, month and day must be set first.
        HolidayDTO holidayDTO = new HolidayDTO(getName(), getYear(), getMonthOfYear(), getDayOfMonth());
        holidayDTO.setEncodedKey(getEncodedKey());
        holidayDTO.setAnnualyRecurring(isAnnualyRecurring());
        return holidayDTO;
    }

    /**
     * Method used for updating Holiday from HolidayDTO
     * 
     * @param holidayDTO - HolidayDTO
     */
    public void updateHolidayFromHolidayDTO(HolidayDTO holidayDTO) {
        // The encodedKey and keyId are left untouched, so the entity keeps its identity while its
        // values change.
        setName(holidayDTO.getName());
        setYear(holidayDTO.getYear());
        setMonthOfYear(holidayDTO.getMonthOfYear());
        setDayOfMonth(holidayDTO.getDayOfMonth());
        setIsAnnualyRecurring(holidayDTO.isAnnualyRecurring());
    }

    @CaptureChanges(field = FieldChangeName.HOLIDAY_DATE)
    public String getHolidayDate() {
        // Returns null if any date part is missing, rather than a partial string.
        if (year == null || monthOfYear == null || dayOfMonth == null) {
            return null;
        }

        String month = MonthOfYear.getMonthIndex(MonthOfYear.getMonth(monthOfYear));
        // Days 1 to 9 get a leading zero, so a dayOfMonth of 7 gives "07" and 12 gives "12". Month
        // formatting is left to MonthOfYear.
        int firstDayWithoutZeroPrefix = 10;
        String day = dayOfMonth < firstDayWithoutZeroPrefix ? "0" + dayOfMonth : String.valueOf(dayOfMonth);

        return year + "-" + month + "-" + day;
    }

    @Override
    public String getEntityKey() {
        return getEncodedKey();
    }

    @Override
    public String getEntityName() {
        return getName();
    }

    @Override
    public boolean equalsForAudit(BaseAuditableEntity baseEntity) {
        // Matching uses only the encoded key, so an unsaved holiday with a null key never matches.
        return encodedKey != null && encodedKey.equals(baseEntity.getEncodedKey());
    }

    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        return GenericTransactionTarget.TargetType.HOLIDAY;
    }
}
