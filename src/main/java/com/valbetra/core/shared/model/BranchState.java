package com.valbetra.core.shared.model;

/**
 * The states of a branch.
 */
public enum BranchState {
    /**
     * Only these two states exist, so any branch that is not ACTIVE is INACTIVE.
     */
    ACTIVE,
    INACTIVE;
}
