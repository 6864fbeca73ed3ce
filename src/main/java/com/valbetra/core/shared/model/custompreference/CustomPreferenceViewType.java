package com.valbetra.core.shared.model.custompreference;

/**
 * The views that user preferences are kept for.
 */
public enum CustomPreferenceViewType {
    /**
     * Trial balance is the only view that preferences are kept for.
     */
    TRIAL_BALANCE;
}
