package com.valbetra.core.shared.model;

/**
 * The entities whose labels the organization can rename.
 */
public enum ObjectLabelType {
    /**
     * Only these four entity kinds can carry an organization-specific label.
     */
    CLIENT,
    GROUP,
    CENTRE,
    BRANCH;
}
