/*
 * Serializable carrier of a holiday: its name, its date as separate year, month and day numbers,
 * an optional encoded key and a yearly-recurrence flag. The name and date are fixed at
 * construction; the key and flag are set afterwards.
 */
package com.valbetra.organization.shared.model;

import java.io.Serializable;

/**
 * Data transfer object for a holiday: its name, date and whether it recurs every year.
 */
public class HolidayDTO implements Serializable {

    private static final long serialVersionUID = -2918364520718936651L;

    private String encodedKey;
    private String name;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private boolean annualyRecurring;

    /**
     * This package-private constructor leaves every field at its default: a null name and key,
     * zero for each date part, and not recurring.
     */
    HolidayDTO() {

    }

    public HolidayDTO(String name, int year, int monthOfYear, int dayOfMonth) {
        this.name = name;
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public String getName() {
        return name;
    }

    public int getYear() {
        return year;
    }

    public int getMonthOfYear() {
        return monthOfYear;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public boolean isAnnualyRecurring() {
        return annualyRecurring;
    }

    public void setAnnualyRecurring(boolean annualyRecurring) {
        this.annualyRecurring = annualyRecurring;
    }
}
