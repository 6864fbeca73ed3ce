package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.BaseAuditableEntity;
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

/**
 * The roles assigned to clients. ex: secretary, president, etc.
 * 
 * 
 */
@PersistenceCapable(detachable = "true")
public class ClientRole implements Serializable, FieldAuditableEntity {

    /**
     * Changing this breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 4824329906643645634L;

    /** The unique key of client role. */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Name, id, client type and creation date reject null on persist, so they must be set first.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @CaptureChanges(field = FieldChangeName.NAME)
    private String name;

    /** The id of client role. */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String id;

    /**
     * The type of client who can have this role.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType clientType;

    /**
     * The date when the client role was created.
     */
    @Persistent( nullValue=NullValue.EXCEPTION )
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date  creationDate;

    /** The user that performed the creation. */
    @ForeignKey( deleteAction=ForeignKeyAction.NULL,
            table="USER",
            columns = @Column( name="ENCODEDKEY" ) )
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String        createdByUserKey;

    /**
     * True if this role has the permission to open accounts.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private boolean canOpenAccounts = false;

    /**
     * True if this role has the permission to guarantee.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private boolean canGuarantee = false;

    /**
     * True if this role requires clients to enter their id in the creation
     * process.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private boolean requireID = false;

    /** Integer used for ordering lists of roles into groups/centres */
    @Persistent
    private Integer index = -1;

    /** The description for this ClientRole */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 255)
    private String  description;

    /**
     * Getter for {@link #encodedKey}
     */
    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * Getter for {@link #name}
     */
    public String getName() {
        return name;
    }

    /**
     * Setter for {@link #name}
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter for {@link #id}
     */
    public String getId() {
        return id;
    }

    /**
     * Setter for {@link #id}
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Getter for {@link #clientType}
     */
    public AccountHolderType getClientType() {
        return clientType;
    }

    /**
     * Setter for {@link #clientType}
     */
    public void setClientType(AccountHolderType clientType) {
        this.clientType = clientType;
    }

    /**
     * Getter for {@link #creationDate}
     */
    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * Setter for {@link #creationDate}
     */
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Getter for the key of the user who performed the creation of this client
     * role.
     */
    public String getCreatedByUserKey() {
        return createdByUserKey;
    }

    /**
     * Sets the key of the user who performed the creation of this client role.
     */
    public void setCreatedByUserKey(final String createdByUserKey) {
        this.createdByUserKey = createdByUserKey;
    }

    /**
     * These getters are package-private; callers outside the package use clientRoleCan or
     * getPermissions.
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
     * Whether the client role has permission. Method to ease role permission
     * checking, does the actual job of the <code>canOpenAccounts()</code>,
     * <code>canGuarantee()</code> and <code>requireID()</code> methods.
     * 
     * @param permission
     *            - what permission is being checked
     * @return true if this role has the permission, false otherwise.
     * 
     * @see ClientRolePermission
     */
    public boolean clientRoleCan(final ClientRolePermission permission) {
        // Any permission not handled here returns false; a null permission throws.
        switch (permission) {
            case OPENING_ACCOUNTS:
                return canOpenAccounts;
            case GUARANTEE:
                return canGuarantee;
            case REQUIRE_ID:
                return requireID;
        }
        return false;
    }

    /**
     * Enabled the specified permission.
     * 
     * @param permission
     *            the specified permission.
     */
    public void setPermission(final ClientRolePermission permission) {
        // Only enables; a permission that is already set stays set, and unknown permissions are
        // ignored.
        switch (permission) {
            case OPENING_ACCOUNTS:
                this.canOpenAccounts = true;
                break;
            case GUARANTEE:
                this.canGuarantee = true;
                break;
            case REQUIRE_ID:
                this.requireID = true;
                break;
        }
    }

    /**
     * Removes the specified permission.
     * 
     * @param permission
     *            the permission to remove.
     */
    public void removePermission(final ClientRolePermission permission) {
        switch (permission) {
            case OPENING_ACCOUNTS:
                this.canOpenAccounts = false;
                break;
            case GUARANTEE:
                this.canGuarantee = false;
                break;
            case REQUIRE_ID:
                this.requireID = false;
                break;
        }
    }

    /**
     * Gets client role's permissions as a map, where the keys are the
     * permissions and the value represents whether the permission is enabled or not.
     * 
     * @return client role's permissions.
     * 
     * @see ClientRolePermission
     */
    public Map<ClientRolePermission, Boolean> getPermissions() {
        // Every permission constant appears in the map, with false where it is disabled.
        final Map<ClientRolePermission, Boolean> permissions = new HashMap<ClientRolePermission, Boolean>();
        for (final ClientRolePermission permission : ClientRolePermission.values()) {
            permissions.put(permission, clientRoleCan(permission));
        }
        return permissions;
    }

    /**
     * Getter for {@link #index}
     * 
     * @return the index to use for ordering roles
     */
    public Integer getIndex() {
        return index;
    }

    /**
     * Setter for {@link #index}
     * 
     * @param index
     *            the new role index
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    /**
     * Sets the creation date only once; later calls never overwrite an existing date.
     */
    public void touch(Date date) {

        if (creationDate == null) {
            creationDate = date;
        }
    }

    /**
     * Getter for {@link #description}
     * 
     */
    public String getDescription() {
        return description;
    }

    /**
     * Setter for {@link #description}
     * 
     */
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getEntityName() {
        return name;
    }

    @Override
    public boolean equalsForAudit(BaseAuditableEntity auditableEntity) {
        // A role without an encoded key, such as one not yet stored, never matches another for
        // auditing.
        return encodedKey != null && encodedKey.equals(auditableEntity.getEncodedKey());
    }

    @Override
    public String getDynamicFieldNameKey() {
        // This entity has no dynamic field name key.
        return null;
    }

}
