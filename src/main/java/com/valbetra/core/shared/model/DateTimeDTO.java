package com.valbetra.core.shared.model;

/**
 * Data transfer object for a date with its time of day, down to the second.
 */
public class DateTimeDTO extends DateDTO {

    private static final long serialVersionUID = 1L;

    /**
     * The pattern returned by getDateFormat. toISOString builds its text from the int fields
     * without zero padding, so "14:05:00" comes out as "14:5:0".
     */
    public static final String ISO_8601_FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private int hourOfDay;
    private int minuteOfHour;
    private int secondOfMinute;

    /**
     * Leaves the hour, minute and second at 0.
     */
    DateTimeDTO() {
    }

    /**
     * The values are stored as given. No range check is made on the hour, the minute or the
     * second.
     */
    public DateTimeDTO(int year, int month, int day, int hourOfDay, int minuteOfHour, int secondOfMinute) {
        super(year, month, day);
        this.hourOfDay = hourOfDay;
        this.minuteOfHour = minuteOfHour;
        this.secondOfMinute = secondOfMinute;
    }

    public int getHourOfDay() {
        return hourOfDay;
    }

    public int getMinuteOfHour() {
        return minuteOfHour;
    }

    public int getSecondOfMinute() {
        return secondOfMinute;
    }

    /**
     * The date and the time, in the form of {@link #getDateFormat()}, e.g. "2013-1-20 14:5:0".
     */
    @Override
    public String toISOString() {
        return super.toISOString() + " " + hourOfDay + ":" + minuteOfHour + ":" + secondOfMinute;
    }

    @Override
    public String getDateFormat() {
        return ISO_8601_FORMAT_DATE_TIME;
    }
}
