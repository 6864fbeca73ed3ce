package com.valbetra.core.shared.model;

/**
 * What identifies the entity a custom field value links to: its id or, for users, its username.
 */
public enum CustomFieldTargetDetails {
    /**
     * Renaming or reordering constants changes name() and ordinal() seen by callers.
     */
    ID,
    USERNAME;
}
