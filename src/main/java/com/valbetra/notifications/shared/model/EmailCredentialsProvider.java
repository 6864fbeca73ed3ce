/*
 * With only two constants, isEnabled and isCustom are both true exactly for CUSTOM.
 */
package com.valbetra.notifications.shared.model;

public enum EmailCredentialsProvider {
    NONE, CUSTOM;

    public boolean isCustom() {
        return this == CUSTOM;
    }

    public boolean isEnabled() {
        return this != NONE;
    }
}
