package com.valbetra.loans.server.helper.date.days.provider;

import org.joda.time.DateTime;

/**
 * Counts the days between two dates the way a {@link DaysProvider} (a day count convention) does.
 */
public final class DaysBetween {

    /**
     * A day count convention: how many days lie between two dates.
     */
    public interface DaysProvider {

        int getDays(DateTime from, DateTime until);
    }

    private DaysBetween() {}

    /**
     * @return the number of whole days from {@code from} until {@code until} under the provider's
     *         convention
     */
    public static int getFullDays(DateTime from, DateTime until, DaysProvider daysProvider) {
        // All counting is delegated; how dates in reverse order are counted depends only on the
        // provider.
        return daysProvider.getDays(from, until);
    }
}
