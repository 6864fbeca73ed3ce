package com.valbetra.core.shared.model;

/**
 * The editions of the application an organization can use.
 */
public enum ValbetraEditionName {
}
