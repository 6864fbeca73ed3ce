package com.valbetra.core.shared.model;

/**
 * The states of a centre.
 */
public enum CentreState {
    ACTIVE,
    INACTIVE;
}
