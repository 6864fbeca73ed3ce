package com.valbetra.notifications.shared.model;

import com.valbetra.clients.shared.model.GroupRoleName;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A message template. It is flagged as cacheable and detachable.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class MessageTemplate implements Serializable {

    private static final long serialVersionUID = -8713036104872685662L;

    /**
     * The PK for the object.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * the date that the template was created
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /**
     * The human-friendly name of the template.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String name;

    /**
     * the template itself
     */
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    private String template;


    /**
     * the template type
     */
    @Persistent
    private TemplateType type = TemplateType.SMS;

    /**
     * Specifies which type of potential template recipients this template is for.
     * 
     * @see #groupRoleName
     */
    @Persistent(defaultFetchGroup = "true")
    private RecipientType recipientType = RecipientType.ALL;

    /**
     * If <code>recipientType == RecipientType.GROUP</code> then this field specifies the recipient's role. If null and <code>recipientType ==
     * RecipientType.GROUP</code>, then the template is for all group member roles
     * 
     * @see #recipientType
     */
    @ForeignKey(table = "GROUPROLENAME", columns = {@Column(name = "ENCODEDKEY")}, deleteAction = ForeignKeyAction.RESTRICT)
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent(defaultFetchGroup = "true")
    private GroupRoleName groupRoleName = null;

    /**
     * the subscription option for this message.
     */
    @Persistent
    private SubscriptionOption option = SubscriptionOption.OPT_IN;

    /**
     * the messaging event/trigger
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private TemplateTrigger event;

    /**
     * Nullable, unlike a primitive, so an unset day count can be told apart from zero.
     */
    @Persistent
    private Integer triggerDays;

    @Persistent
    private String subject;

    @Persistent
    private String url;

    @Persistent
    private boolean activated = true;

    /**
     * Not stored; it resets to false whenever the template is loaded or deserialized and must be
     * set again by the caller.
     */
    @NotPersistent
    private boolean isInUse;


    /**
     * Package-private no-argument constructor for the persistence layer; field defaults apply, so
     * event and name remain null until set.
     */
    MessageTemplate() {}

    public MessageTemplate(final TemplateTrigger event, final TemplateType type, final String template, final String name) {
        // Event and name are persisted with NullValue.EXCEPTION, so passing null for either fails
        // when the template is stored.
        this.event = event;
        this.template = template;
        this.type = type;
        this.name = name;
    }


    /**
     * Sets the creation date if it is not set yet.
     * 
     * @param date
     */
    public void touch(final Date date) {
        // Only the first call sets the date; later calls keep the original creation date.
        if (creationDate == null) {
            creationDate = date;
        }
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param creationDate the creationDate to set
     */
    public void setCreationDate(final Date creationDate) {
        // Unlike touch, this overwrites any existing creation date.
        this.creationDate = creationDate;
    }

    /**
     * @return the creationDate
     */
    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * @return the template
     */
    public String getTemplate() {
        return template;
    }

    /**
     * @param template the template to set
     */
    public void setTemplate(final String template) {
        this.template = template;
    }

    public TemplateType getType() {
        return type;
    }

    public void setType(TemplateType type) {
        this.type = type;
    }

    /**
     * @return the event
     */
    public TemplateTrigger getEvent() {
        return event;
    }

    /**
     * @param event the event to set
     */
    public void setEvent(TemplateTrigger event) {
        this.event = event;
    }

    /**
     * @return the triggerDays
     */
    public Integer getTriggerDays() {
        return triggerDays;
    }

    /**
     * @param triggerDays the triggerDays to set
     */
    public void setTriggerDays(Integer triggerDays) {
        this.triggerDays = triggerDays;
    }

    /**
     * @return the activated
     */
    public boolean isActivated() {
        return activated;
    }

    /**
     * This method is used to activate or deactivate templates.
     * 
     * @param activated the activated to set
     */
    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setInUse(boolean isInUse) {
        this.isInUse = isInUse;
    }

    /**
     * @return the isInUse
     */
    public boolean isInUse() {
        return isInUse;
    }

    /**
     * @param subject the subject to set
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * @return the subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    public void setOption(SubscriptionOption option) {
        this.option = option;
    }

    public SubscriptionOption getOption() {
        return option;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Specifies which type of potential template recipients this template is for.
     */
    public RecipientType getRecipientType() {
        return recipientType;
    }

    /**
     * Sets the type of recipient this notification is for
     */
    public void setRecipientType(RecipientType recipientType) {
        // Null is rejected here because the field is expected to always hold a recipient type; ALL
        // is the default.
        this.recipientType = Objects.requireNonNull(recipientType);
    }

    /**
     * Gets the role of group members for which this template applies. If not null then only applies to group members of that particular role. If
     * null, applies to all group members.
     * 
     * @return the group role name or <code>null</code>
     */
    public GroupRoleName getGroupRole() {
        return groupRoleName;
    }

    /**
     * Sets the null-able group role of group members for which this template applies.
     * 
     * @param groupRole the group role or <code>null</code>
     * @see #setRecipientType(RecipientType)
     * @see #getGroupRole()
     */
    public void setGroupRole(final GroupRoleName groupRole) {
        // Null means every group member role; the value is only meaningful when the recipient type
        // is GROUP.
        this.groupRoleName = groupRole;
    }

}
