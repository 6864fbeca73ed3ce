/*
 * A persistent, detachable JDO record for a client role. It holds a name, id, client type,
 * creation data, three permission flags, a display index and a description. The flags can be read
 * or changed in two ways: through their own setters, or through a ClientRolePermission value that
 * clientRoleCan, setPermission and removePermission map to the matching boolean field.
 * getPermissions builds a snapshot map over every ClientRolePermission constant by calling
 * clientRoleCan. Through FieldAuditableEntity the role shows itself by its name and its encoded
 * key, and name is annotated with CaptureChanges.
 */
package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
public class ClientRole implements Serializable, FieldAuditableEntity {

    private static final long serialVersionUID = 4824329906643645634L;

    /**
     * Filled by the JDO store with a 32-character hex UUID when the role is persisted. There is no
     * setter, so the value stays null until then.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * NullValue.EXCEPTION makes JDO throw when persisting a null here instead of storing null, so
     * name, id and clientType must be set before a save.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @CaptureChanges(field = FieldChangeName.NAME)
    private String name;

    @Persistent(nullValue = NullValue.EXCEPTION)
    private String id;

    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType clientType;

    /**
     * Mandatory like the fields above. Call touch before persisting so a null date never reaches
     * the store.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /**
     * References USER.ENCODEDKEY. When that user row is deleted, the database sets this column to
     * null, so readers must accept a null creator.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "USER", columns = {@Column(name = "ENCODEDKEY")})
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String createdByUserKey;

    @Persistent(nullValue= NullValue.EXCEPTION)
    private boolean canOpenAccounts = false;

    @Persistent(nullValue = NullValue.EXCEPTION)
    private boolean canGuarantee = false;

    @Persistent(nullValue= NullValue.EXCEPTION)
    private boolean requireID = false;

    /**
     * Starts at -1 until setIndex is called. Being an Integer, it can also be set to null.
     */
    @Persistent
    private Integer index = -1;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 255)
    private String description;

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AccountHolderType getClientType() {
        return this.clientType;
    }

    public void setClientType(AccountHolderType clientType) {
        this.clientType = clientType;
    }

    public Date getCreationDate() {
        return this.creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreatedByUserKey() {
        return createdByUserKey;
    }

    public void setCreatedByUserKey(String createdByUserKey) {
        this.createdByUserKey = createdByUserKey;
    }

    /**
     * These three flag getters are package-private. Code outside the package reads permissions
     * through clientRoleCan or getPermissions.
     */
    boolean canOpenAccounts() {
        return this.canOpenAccounts;
    }

    public void setCanOpenAccounts(boolean canOpenAccounts) {
        this.canOpenAccounts = canOpenAccounts;
    }

    boolean canGuarantee() {
        return this.canGuarantee;
    }

    public void setCanGuarantee(boolean canGuarantee) {
        this.canGuarantee = canGuarantee;
    }

    boolean requireID() {
        return this.requireID;
    }

    public void setRequireID(boolean requireID) {
        this.requireID = requireID;
    }

    /**
     * Any constant not listed returns false, so a permission with no backing flag always reads as
     * not granted.
     */
    public boolean clientRoleCan(ClientRolePermission p) {
        switch (p) {
            case OPENING_ACCOUNTS:
                return this.canOpenAccounts;

            case GUARANTEE:
                return this.canGuarantee;

            case REQUIRE_ID:
                return this.requireID;

            default:
                return false;
        }
    }

    /**
     * Only ever sets a flag to true. Unlisted constants do nothing. For example,
     * setPermission(GUARANTEE) on a new role makes clientRoleCan(GUARANTEE) true and leaves the
     * other two false.
     */
    public void setPermission(ClientRolePermission p) {
        switch (p) {
            case OPENING_ACCOUNTS:
                this.canOpenAccounts = true;
                break;

            case GUARANTEE:
                this.canGuarantee = true;
                break;

            case REQUIRE_ID:
                this.requireID = true;
                break;

            default:
                break;
        }
    }

    /**
     * The reverse of setPermission: clears the matching flag, and unlisted constants are a no-op.
     */
    public void removePermission(ClientRolePermission p) {
        switch (p) {
            case OPENING_ACCOUNTS:
                this.canOpenAccounts = false;
                break;

            case GUARANTEE:
                this.canGuarantee = false;
                break;

            case REQUIRE_ID:
                this.requireID = false;
                break;

            default:
                break;
        }
    }

    /**
     * A new map is built on each call, so changing the returned map does not change the role. For
     * a role with only canGuarantee set, the entries are GUARANTEE=true, OPENING_ACCOUNTS=false,
     * REQUIRE_ID=false.
     */
    public Map<ClientRolePermission, Boolean> getPermissions() {
        Map<ClientRolePermission, Boolean> permissionMap = new HashMap<ClientRolePermission, Boolean>();

        for (ClientRolePermission p : ClientRolePermission.values()) {
            permissionMap.put(p, clientRoleCan(p));
        }

        return permissionMap;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    /**
     * Sets the mandatory creation date if it has not been set yet.
     * 
     * @param time the date to use as creation date
     */
    public void touch(Date time) {

        // Only the first call has any effect. touch(t1) followed by touch(t2) keeps t1, so calling
        // it again before every save is harmless.
        if (this.creationDate == null) {
            this.creationDate = time;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getEntityName() {
        return name;
    }

    @Override
    public String getDynamicFieldNameKey() {
        // Returns null because this entity supplies no dynamic field name key.
        return null;
    }

    @Override
    public String getEntityKey() {
        return getEncodedKey();
    }
}
