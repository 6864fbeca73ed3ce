package com.valbetra.tasks.shared.model;

/**
 *
 * enum describing all possible task statuses
 *
 */
public enum TaskStatus {

    /**
     * Renaming a constant changes its name() and the spelling valueOf accepts.
     */
    OPEN, COMPLETED, OVERDUE

}
