package com.valbetra.core.shared.model;

/**
 * The months of the year, numbered from 1 (January) to 12 (December).
 */
public enum MonthOfYear {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    /**
     * @param monthOfYear the month's number, 1 for January to 12 for December
     * @return the month
     */
    public static MonthOfYear getMonth(int monthOfYear) {
        // Any number outside 1 to 12, such as 0 or 13, throws ArrayIndexOutOfBoundsException.
        return values()[monthOfYear - 1];
    }

    /**
     * @return the month's number in two digits, as in an ISO date: "01" for January to "12" for
     *         December
     */
    public static String getMonthIndex(MonthOfYear month) {
        // Relies on the declaration order, so the constants must stay in calendar order.
        int index = month.ordinal() + 1;
        return index < 10 ? "0" + index : String.valueOf(index);
    }
}
