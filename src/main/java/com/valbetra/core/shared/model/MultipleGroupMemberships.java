package com.valbetra.core.shared.model;

/**
 * Whether a client may belong to several groups.
 */
public enum MultipleGroupMemberships {
    /**
     * UNLIMITED is the only constant, so a non-null value is always this one.
     */
    UNLIMITED;
}
