package com.valbetra.core.shared.model;

import com.valbetra.loans.server.helper.date.days.provider.DaysBetween;

/**
 * A defined interval which has the from and until set and can count the days between them.
 * 
 */
public interface IsTemporalInterval<T> extends IsInterval<T> {

    /**
     * Returns the number of days between the start and end given the daysProvider
     * 
     * @param daysProvider
     *            the days provider by which to count the difference in days between the from and until of this interval
     * @return the number of days between from and until given the days provider
     */
    int getDaysBetween(DaysBetween.DaysProvider daysProvider);
}
