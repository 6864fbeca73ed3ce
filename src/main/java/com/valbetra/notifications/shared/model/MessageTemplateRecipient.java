/*
 * Stores one recipient rule of a message template through JDO: a recipient type plus an optional
 * group role and an optional custom field. The role and the field are each saved as a foreign-key
 * column. An instance is created with its type and then given a role or field through setters. The
 * UUIDHEX key is generated by JDO when the object is persisted, so getEncodedKey returns null
 * until then.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.clients.shared.model.GroupRoleName;
import com.valbetra.core.shared.model.CustomField;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Represents a recipient of a message template
 * 
 *
 */
@PersistenceCapable(detachable = "true")
public class MessageTemplateRecipient implements Serializable {

    /**
     * Holds the Java field name recipientType, unlike the *_DB_COLUMN_NAME constants, which hold
     * database column names.
     */
    public static final String RECIPIENT_TYPE_COLUMN_NAME = "recipientType";

    /**
     * Holds the Java field name customField; its database column is the value of
     * CUSTOM_FIELD_DB_COLUMN_NAME.
     */
    public static final String CUSTOM_FIELD_COLUMN_NAME = "customField";

    public static final String CUSTOM_FIELD_DB_COLUMN_NAME = "CUSTOMFIELDKEY";

    /**
     * Holds the Java field name groupRole; its database column is the value of
     * GROUP_ROLE_NAME_DB_COLUMN_NAME.
     */
    public static final String GROUP_ROLE_NAME_COLUMN_NAME = "groupRole";

    public static final String GROUP_ROLE_NAME_DB_COLUMN_NAME = "GROUPROLENAMEKEY";

    private static final long serialVersionUID = -8713036104839685662L;

    /**
     * unique generated ID
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR",
            length = 32)
    private String encodedKey;

    /**
     * The type of recipient to whom this template targets
     */
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "RECIPIENTTYPE",
            jdbcType = "VARCHAR",
            length = 256)
    private MessageTemplateRecipientType recipientType;

    /**
     * The group role name, if recipientType is a group or a custom field based group
     */
    @ForeignKey(name = "FK_MESSAGETEMPLATERECIPIENTT_GROUPROLENAME_GROUPROLENAMEKEY",
            table = "GROUPROLENAME",
            columns = { @Column(name = "ENCODEDKEY") },
            deleteAction = ForeignKeyAction.RESTRICT)
    @Column(name = "GROUPROLENAMEKEY",
            jdbcType = "VARCHAR",
            length = 32)
    @Persistent(defaultFetchGroup = "true")
    private GroupRoleName groupRole = null;

    /**
     * The custom field if recipientType is client or group custom field
     */
    @ForeignKey(name = "FK_MESSAGETEMPLATERECIPIENT_CUSTOMFIELD_CUSTOMFIELDKEY",
            table = "CUSTOMFIELD",
            columns = { @Column(name = "ENCODEDKEY") },
            deleteAction = ForeignKeyAction.RESTRICT)
    @Column(name = "CUSTOMFIELDKEY",
            jdbcType = "VARCHAR",
            length = 32)
    @Persistent(defaultFetchGroup = "true")
    private CustomField customField = null;

    /**
     * JDO requires a no-arg constructor
     */
    @SuppressWarnings("unused")
    protected MessageTemplateRecipient() {
        super();
    }

    /**
     * Leaves groupRole and customField null, so callers set them afterwards when the type uses
     * them.
     */
    public MessageTemplateRecipient(final MessageTemplateRecipientType recipientType) {
        super();
        this.recipientType = recipientType;
    }

    public String getEncodedKey() {
        return this.encodedKey;
    }

    public MessageTemplateRecipientType getRecipientType() {
        return this.recipientType;
    }

    /**
     * Changing the type does not clear groupRole or customField, so an earlier role or field stays
     * attached unless it is reset as well.
     */
    public void setRecipientType(final MessageTemplateRecipientType recipientType) {
        this.recipientType = recipientType;
    }

    public GroupRoleName getGroupRole() {
        return this.groupRole;
    }

    /**
     * The foreign key uses RESTRICT on delete, so the referenced group role row cannot be deleted
     * while this recipient points to it. Passing null leaves the column empty.
     */
    public void setGroupRole(final GroupRoleName groupRole) {
        this.groupRole = groupRole;
    }

    public CustomField getCustomField() {
        return this.customField;
    }

    /**
     * As with the group role, RESTRICT blocks deleting a custom field that this recipient still
     * references, and null clears the link.
     */
    public void setCustomField(final CustomField customField) {
        this.customField = customField;
    }
}
