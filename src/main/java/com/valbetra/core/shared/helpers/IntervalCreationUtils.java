package com.valbetra.core.shared.helpers;

import com.google.common.collect.Lists;
import com.valbetra.core.server.model.DateMidnightInterval;
import com.valbetra.core.server.model.ValbetraDateMidnight;
import com.valbetra.core.shared.model.IsInterval;

import java.util.List;

/**
 * Helps in interval types creation
 */
public final class IntervalCreationUtils {

    private IntervalCreationUtils() {}

    /**
     * Split an non null interval by dates given and returns list of interval instances
     *
     * @param interval the interval to split
     * @param boundaries the split points, in order
     * @return the resulting intervals
     */
    static <T, I extends IsInterval<T>> List<I> splitIntervalForDates(I interval, List<T> boundaries) {
        // Recursion takes one boundary at a time, so N boundaries give N+1 intervals, provided
        // each split returns two parts.
        List<I> intervals = Lists.newArrayList();
        // if no boundary provided add instance and return
        if (boundaries.size() == 0) {
            intervals.add(interval);
        } else {
            // split by first boundary
            T firstBoundary = boundaries.get(0);
            // Boundaries must be in ascending order, because each later boundary is applied to the
            // second part of the previous split.
            List<I> firstSplit = interval.split(firstBoundary);
            // add to result first part of it
            intervals.add(firstSplit.get(0));
            // split second part by the rest of the boundaries and add to result
            List<T> otherBoundariesTail = boundaries.subList(1, boundaries.size());
            // subList is a view of the caller's list, so that list must not change structurally
            // during the recursion.
            intervals.addAll(splitIntervalForDates(firstSplit.get(1), otherBoundariesTail));
        }
        return intervals;
    }

    /**
     * Intersection of the given intervals: from the later start until the earlier end (open ended
     * when both are).
     *
     * @param interval1 the first interval
     * @param interval2 the second interval
     * @return the intersection, or <code>null</code> if the intervals do not overlap
     * @throws RuntimeException if either interval is <code>null</code>
     */
    static public DateMidnightInterval getIntersection(DateMidnightInterval interval1, DateMidnightInterval interval2) {
        if (interval1 == null || interval2 == null) {
            throw new RuntimeException(
                    "Bad intervals to be intersected. " + "Check for null or incompatible days in years method");
        }

        ValbetraDateMidnight from = interval1.getFrom().isAfter(interval2.getFrom()) ? interval1.getFrom() : interval2.getFrom();
        ValbetraDateMidnight until = interval2.getUntil() == null
                || (interval1.getUntil() != null && interval1.getUntil().isBefore(interval2.getUntil()))
                        ? interval1.getUntil() : interval2.getUntil();
        // intervals exclude their end, so intervals that only touch do not overlap
        if (until != null && !from.isBefore(until)) {
            return null;
        }
        return new DateMidnightInterval(from, until);
    }
}
