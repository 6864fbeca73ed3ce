/*
 * Keeps only the organization's decimal separator, set by the constructor and replaceable
 * afterwards through the setter.
 */
package com.valbetra.core.shared.formatter;

import com.valbetra.core.shared.model.GeneralSettings;

/**
 * Formats numbers with the organization's decimal separator.
 */
public class NumberFormatter {

    private GeneralSettings.DecimalSeperator decimalSeperator;

    public NumberFormatter(GeneralSettings.DecimalSeperator decimalSeperator) {
        this.decimalSeperator = decimalSeperator;
    }

    /**
     * Replaces the separator on this instance in place.
     */
    public void setDecimalSeperator(GeneralSettings.DecimalSeperator decimalSeperator) {
        this.decimalSeperator = decimalSeperator;
    }
}
