/*
 * Bundles a tenant ID, an HTTP session and an optional TimeLapse into one object that is passed
 * around when backup details are retrieved. Both constructors are private, so instances come only
 * from the two newInstance factories. The tenant and session are fixed at creation, while the time
 * lapse can still be set or replaced afterwards.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.core.server.helper.TimeLapse;

import javax.servlet.http.HttpSession;

/**
 * @description Wrapper class with all the necessary information to retrieve backup details
 */
public class BackupDetailsInput {

    private final String tenantID;
    private final HttpSession httpSession;
    /**
     * Stays null when the two-argument factory is used, because only the three-argument
     * constructor assigns it.
     */
    private TimeLapse timeLapse;

    private BackupDetailsInput(String tenantID,
            HttpSession httpSession) {
        this.tenantID = tenantID;
        this.httpSession = httpSession;
    }

    private BackupDetailsInput(String tenantID,
            HttpSession httpSession,
            TimeLapse timeLapse) {
        this.tenantID = tenantID;
        this.httpSession = httpSession;
        // Goes through the public setter, so a time lapse given at creation is stored the same way
        // as one set later.
        setTimeLapse(timeLapse);
    }

    /**
     * @return the tenantID
     */
    public String getTenantID() {
        return tenantID;
    }

    /**
     * @return the httpSession
     */
    public HttpSession getHttpSession() {
        return httpSession;
    }

    /**
     * @return the timeLapse
     */
    public TimeLapse getTimeLapse() {
        return timeLapse;
    }

    /**
     * @param timeLapse the timeLapse to set
     */
    public void setTimeLapse(TimeLapse timeLapse) {
        this.timeLapse = timeLapse;
    }

    public static BackupDetailsInput newInstance(String tenantID, HttpSession httpSession){
        return new BackupDetailsInput(tenantID, httpSession);
    }

    /**
     * Same as the two-argument factory but also sets the time lapse.
     */
    public static BackupDetailsInput newInstance(String tenantID, HttpSession httpSession, TimeLapse timeLapse){
        return new BackupDetailsInput(tenantID, httpSession, timeLapse);
    }
}
