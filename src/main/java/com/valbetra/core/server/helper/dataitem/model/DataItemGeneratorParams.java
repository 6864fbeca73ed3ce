/*
 * Carries the organization's current time, as a Joda DateTime, and its time zone, as a plain
 * String, through data item generation. The constructor sets both fields and setters can replace
 * either one; nothing checks one against the other.
 */
package com.valbetra.core.server.helper.dataitem.model;

import org.joda.time.DateTime;

/**
 * Contains the organization time and time zone parameters used when generating data items.
 *
 */
public class DataItemGeneratorParams {
    private DateTime organizationTime;
    private String organizationTimeZone;
    
    public DataItemGeneratorParams(DateTime organizationTime, String organizationTimeZone){
        this.organizationTime = organizationTime;
        this.organizationTimeZone = organizationTimeZone;
    }
    public DateTime getOrganizationTime() {
        return organizationTime;
    }
    public void setOrganizationTime(DateTime organizationTime) {
        this.organizationTime = organizationTime;
    }
    public String getOrganizationTimeZone() {
        return organizationTimeZone;
    }
    public void setOrganizationTimeZone(String organizationTimeZone) {
        this.organizationTimeZone = organizationTimeZone;
    }
}
