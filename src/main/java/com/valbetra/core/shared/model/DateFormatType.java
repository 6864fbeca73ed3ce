package com.valbetra.core.shared.model;

/**
 * The date formats of the organization: date only, or date and time.
 */
public enum DateFormatType {
    /**
     * Used as the key for the date-only pattern in the GeneralSettings dateFormats map.
     */
    DATE_FORMAT,
    DATE_TIME_FORMAT;
}
