package com.valbetra.loans.shared.model;

/**
 * Types of custom repayment schedule settings that can be applied to a loan
 * schedule items
 * 
 * 
 */
public enum CustomRepaymentSettingsType {
        /**
         * Each constant names one kind of value that a schedule item can override.
         */
        CUSTOM_DUE_DATE, CUSTOM_PRINCIPAL
}
