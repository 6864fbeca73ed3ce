package com.valbetra.core.server.helper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * One date format per thread (SimpleDateFormat is not thread safe) for the date values of custom
 * filter constraints, written as "yyyy-MM-dd HH:mm:ss" like CustomFilterConstraint.DATE_FORMAT.
 */
public class PerThreadDateFormat {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Created on a thread's first get and reused after that, so any change a caller makes to it
     * persists for that thread's later calls.
     */
    private static final ThreadLocal<DateFormat> DATE_FORMATTER =
            ThreadLocal.withInitial(() -> new SimpleDateFormat(DATE_FORMAT));

    private PerThreadDateFormat() {
    }

    public static DateFormat getDateFormatter() {
        return DATE_FORMATTER.get();
    }
}
