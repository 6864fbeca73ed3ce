/*
 * Lists release versions, each paired with its version-number text; for example, V9_0 gives "9.0".
 */
package com.valbetra.api.server.model;

/**
 * A list of Valbetra Release versions
 *
 *
 */
public enum ReleaseVersion {

    V9_0("9.0");

    ReleaseVersion(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    private String versionNumber;

    public String getVersionNumber() {
        return versionNumber;
    }
}
