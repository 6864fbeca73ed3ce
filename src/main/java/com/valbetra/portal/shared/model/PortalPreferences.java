/*
 * A JDO-persisted, detachable record of one client's portal settings: portal state, last login
 * date, password and preferred language. New instances start with the portal ENABLED and the
 * language set to ENGLISH, and loaded instances take the stored values instead. The key is
 * generated by the datastore and has no setter, so it stays null until the object is persisted.
 */
package com.valbetra.portal.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.Language;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
public class PortalPreferences implements Serializable {

    /**
     * Fixed serialVersionUID so detached copies serialize compatibly.
     */
    private static final long serialVersionUID = -2537716571029630583L;
    
    /**
     * Primary key generated by the datastore as a 32-character hex UUID and stored in a
     * VARCHAR(32) column.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Defaults to ENABLED only for objects built in code; a loaded record keeps its stored state.
     */
    @Persistent
    private ClientPortalState portalState = ClientPortalState.ENABLED;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastLoggedInDate;

    /**
     * Persisted exactly as setPassword receives it; this class applies no transformation of its
     * own.
     */
    @Persistent
    private String password;

    /**
     * The preferred language of the client.
     */
    @Persistent @CaptureChanges(field=FieldChangeName.LANGUAGE)
    private Language language = Language.ENGLISH;

    /**
     * The state of a client portal
     * default is ENABLED
     */
    public ClientPortalState getPortalState() {
        return portalState;
    }

    public void setPortalState(ClientPortalState portalState) {
        this.portalState = portalState;
    }

    public Date getLastLoggedInDate() {
        return lastLoggedInDate;
    }

    public void setLastLoggedInDate(Date lastLoggedInDate) {
        this.lastLoggedInDate = lastLoggedInDate;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }
    
    /**
     * Null for an object that has not yet been persisted, because only the datastore assigns the
     * key.
     */
    public String getEncodedKey() {
        return encodedKey;
    }
    
    
}
