package com.valbetra.core.shared.model;

/**
 * The limit on a client's total exposure.
 */
public enum ExposureType {
    /**
     * The only constant, and the default exposure type in GeneralSettings.
     */
    UNLIMITED;
}
