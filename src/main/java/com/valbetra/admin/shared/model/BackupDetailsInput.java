/*
 * Holds the parameters for one backup run: a required tenant ID plus an optional HTTP session and
 * time lapse. Callers build it only through the static `newInstance` overloads. Any part that the
 * chosen overload omits stays null, so readers of `getHttpSession` or `getTimeLapse` must handle
 * null.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.core.server.helper.TimeLapse;

import javax.servlet.http.HttpSession;

/**
 * Helper class encapsulating input parameters for backup processing
 *
 */
public class BackupDetailsInput {

    /**
     * This field is final and set by every constructor, so it is the one value each instance
     * always carries, even if the caller passes null.
     */
    private final String tenantID;
    /**
     * The session is set only by the overloads that take it; otherwise it is null.
     */
    private HttpSession  httpSession;
    private TimeLapse    timeLapse;

    /**
     * The constructors are private, so instances can only come from the `newInstance` factories
     * below.
     */
    private BackupDetailsInput(String tenantID) {
        this.tenantID = tenantID;
    }

    private BackupDetailsInput(String tenantID, HttpSession httpSession) {
        this.tenantID = tenantID;
        this.httpSession = httpSession;
    }

    private BackupDetailsInput(String tenantID, TimeLapse timeLapse) {
        this.tenantID = tenantID;
        this.timeLapse = timeLapse;
    }

    private BackupDetailsInput(String tenantID, HttpSession httpSession, TimeLapse timeLapse) {
        this.tenantID = tenantID;
        this.httpSession = httpSession;
        this.timeLapse = timeLapse;
    }

    /**
     * There are four overloads, one for each combination of the two optional parts. For example,
     * `newInstance(id, timeLapse)` leaves the session null.
     */
    public static BackupDetailsInput newInstance(String tenantID) {
        return new BackupDetailsInput(tenantID);
    }

    public static BackupDetailsInput newInstance(String tenantID, HttpSession httpSession) {
        return new BackupDetailsInput(tenantID, httpSession);
    }

    public static BackupDetailsInput newInstance(String tenantID, TimeLapse timeLapse) {
        return new BackupDetailsInput(tenantID, timeLapse);
    }

    public static BackupDetailsInput newInstance(String tenantID, HttpSession httpSession, TimeLapse timeLapse) {
        return new BackupDetailsInput(tenantID, httpSession, timeLapse);
    }

    public String getTenantID() {
        return tenantID;
    }

    public HttpSession getHttpSession() {
        return httpSession;
    }

    public TimeLapse getTimeLapse() {
        return timeLapse;
    }
}
