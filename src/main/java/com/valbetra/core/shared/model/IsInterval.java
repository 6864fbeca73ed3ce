package com.valbetra.core.shared.model;

import java.util.List;

/**
 * Interface to implemented by Intervals with clearly defined start point and end point
 * 
 */
public interface IsInterval<T> extends Comparable<IsInterval<T>> {

    T getFrom();

    T getUntil();

    <I extends IsInterval<T>> List<I> split(T splitDate);

    /**
     * Whether a point lies in the interval; inclusion at from and until is left to
     * implementations.
     */
    boolean contains(T date);

}
