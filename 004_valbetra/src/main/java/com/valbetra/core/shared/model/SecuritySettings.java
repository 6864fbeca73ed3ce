/*
 * Holds one set of login and session security options as a detachable JDO entity that can also
 * travel as a Serializable object. The scalar limits are in the default fetch group and start from
 * the values in their initializers. The two lists load only under the complete fetch group, so
 * reading them on a detached copy requires that group. touch stamps the audit dates: creationDate
 * on its first call only, and lastModifiedDate on every call.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.security.SecurityGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The complete group names both lists, so a fetch that includes it loads them along with the
 * default fields. Without it they stay unloaded, because each list is excluded from the default
 * group below.
 */
@PersistenceCapable(detachable = "true")
@FetchGroup(name = SecuritySettings.COMPLETE_FETCH_GROUP, members = {
        @Persistent(name = "ipAddressRestrictions"),
        @Persistent(name = "restrictedSecurityGroups")
})
public class SecuritySettings implements Serializable {

    private static final long serialVersionUID = -248088968379078468L;
    // These defaults also seed the field initializers below, so a new instance starts with a
    // reset-link life of 1, a failed-login wait of 45 and a failed-login limit of 3.
    public static final int PASSWORD_RESET_LINK_EXPIRE_TIME_HOURS_DEFAULT = 1;
    public static final int MAX_FAILED_LOGIN_WAIT_TIME_SECONDS_DEFAULT = 45;
    public static final int MAX_FAILED_LOGINS_COUNT_DEFAULT = 3;
    public static final String COMPLETE_FETCH_GROUP = "complete";
    
    // JDO generates this primary key as a hex UUID on the first persist; it is 32 characters,
    // which matches the column length, and it is null before then. There is no setter, so only the
    // persistence layer assigns it.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // The initial value is 120 for new instances. No range is enforced here, and the setter also
    // accepts null.
    @Persistent
    private Integer sessionTimeout = 120;

    @Persistent
    private Integer autoLockTimeout = 10;

    @Persistent
    private Integer minPasswordLength = 10;

    // This field, failedLoginWaitTime and passwordResetLinkExpireTimeHours start from the public
    // constants above, so changing a constant also changes what new instances get.
    @Persistent
    private Integer maxFailedLoginsCount = MAX_FAILED_LOGINS_COUNT_DEFAULT;

    @Persistent
    private Integer failedLoginWaitTime = MAX_FAILED_LOGIN_WAIT_TIME_SECONDS_DEFAULT;

    @Persistent
    private Integer passwordResetLinkExpireTimeHours = PASSWORD_RESET_LINK_EXPIRE_TIME_HOURS_DEFAULT;

    @Persistent
    private Boolean restrictUserLoginIP = false;

    @Persistent
    private Boolean reAuthenticateOnCriticalActions = true;

    // This list is outside the default fetch group and loads only when the complete group is
    // active. It starts empty, but the setter may replace it with any list or with null.
    @Persistent(defaultFetchGroup = "false")
    private List<String> ipAddressRestrictions = new ArrayList<String>();

    @Persistent(defaultFetchGroup = "false")
    private List<SecurityGroup> restrictedSecurityGroups = new ArrayList<SecurityGroup>();

    // The DataNucleus extension declares the Date field not second-class, which is the same
    // setting used on lastModifiedDate.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    // The first call fixes creationDate, and every call, including the first, overwrites
    // lastModifiedDate. Example: touch(t1) then touch(t2) leaves creationDate at t1 and
    // lastModifiedDate at t2. Passing null on a fresh object leaves both dates null.
    public void touch(Date currentDate) {
        // set creation date
        if (this.creationDate == null) {
            this.creationDate = currentDate;
        }

        // update lastModifiedDate
        this.lastModifiedDate = currentDate;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public void setSessionTimeout(Integer sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public Integer getSessionTimeout() {
        return sessionTimeout;
    }

    public void setAutoLockTimeout(Integer autoLockTimeout) {
        this.autoLockTimeout = autoLockTimeout;
    }

    public Integer getAutoLockTimeout() {
        return autoLockTimeout;
    }

    public void setMinPasswordLength(Integer minPasswordLength) {
        this.minPasswordLength = minPasswordLength;
    }

    public Integer getMinPasswordLength() {
        return minPasswordLength;
    }

    public Integer getMaxFailedLoginsCount() {
        return maxFailedLoginsCount;
    }

    public void setMaxFailedLoginsCount(Integer maxFailedLoginsCount) {
        this.maxFailedLoginsCount = maxFailedLoginsCount;
    }

    public Integer getFailedLoginWaitTime() {
        return failedLoginWaitTime;
    }

    public void setFailedLoginWaitTime(Integer failedLoginWaitTime) {
        this.failedLoginWaitTime = failedLoginWaitTime;
    }

    public Integer getPasswordResetLinkExpireTimeHours() {
        return passwordResetLinkExpireTimeHours;
    }

    public void setPasswordResetLinkExpireTimeHours(Integer passwordResetLinkExpireTimeHours) {
        this.passwordResetLinkExpireTimeHours = passwordResetLinkExpireTimeHours;
    }
  
    public void setRestrictUserLoginIP(Boolean restrictUserLoginIP) {
        this.restrictUserLoginIP = restrictUserLoginIP;
    }

    public Boolean getRestrictUserLoginIP() {
        return restrictUserLoginIP;
    }

    public void setReAuthenticateOnCriticalActions(Boolean reAuthenticateOnCriticalActions) {
        this.reAuthenticateOnCriticalActions = reAuthenticateOnCriticalActions;
    }

    public Boolean getReAuthenticateOnCriticalActions() {
        return reAuthenticateOnCriticalActions;
    }

    // The given reference is stored as is, so later changes the caller makes to that list show up
    // here.
    public void setIpAddressRestrictions(List<String> ipAddressRestrictions) {
        this.ipAddressRestrictions = ipAddressRestrictions;
    }

    // Returns the held list itself, not a copy, so a caller that changes it is changing this
    // entity.
    public List<String> getIpAddressRestrictions() {
        return ipAddressRestrictions;
    }

    public void setRestrictedSecurityGroups(List<SecurityGroup> restrictedSecurityGroups) {
        this.restrictedSecurityGroups = restrictedSecurityGroups;
    }

    public List<SecurityGroup> getRestrictedSecurityGroups() {
        return restrictedSecurityGroups;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }
}
