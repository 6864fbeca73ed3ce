package com.valbetra.core.server.helper;

/**
 * Times a server task (such as a backup) from the moment it is created.
 */
public class TimeLapse {

    /**
     * The start is fixed at construction, so elapsed time counts from creation.
     */
    private final long startMillis = System.currentTimeMillis();

    public long getElapsedMillis() {
        return System.currentTimeMillis() - startMillis;
    }
}
