package com.valbetra.core.shared.model;

/**
 * How the end of day processing is started.
 */
public enum EODProcessingMethod {
    /**
     * The only constant, and the default in GeneralSettings.
     */
    AUTOMATIC;
}
