package com.valbetra.core.shared.model;

/**
 * What happens when a duplicate client check finds a match: WARNING lets the client be created or
 * edited and shows warnings, BLOCK denies it.
 */
public enum DuplicateFieldConstraintAction {
    /**
     * The default action for duplicate client checks in GeneralSettings.
     */
    WARNING,
    BLOCK;
}
