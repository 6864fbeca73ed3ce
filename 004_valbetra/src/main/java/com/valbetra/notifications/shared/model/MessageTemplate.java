package com.valbetra.notifications.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Declared cacheable, so persisted instances may be served from the persistence cache.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class MessageTemplate implements Serializable {

    /**
     * Keep this value unchanged unless serialized forms are meant to become incompatible.
     */
    private static final long serialVersionUID = -8713036104872685662L;

    /**
     * The encoded key uniquely identifying this template
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Represent the date of creation for the template
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /**
     * Represent the name by which the template can be easily identified
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String name;

    /**
     * The template as an expression from which the notification is formatted
     */
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    private String template;

    /**
     * Represent the type of template to be instantiated -> Email, Sms, Web Hook
     */
    @Persistent
    private TemplateType type = TemplateType.SMS;

    /**
     * Represent the notification subscription option available only when client event is provided
     */
    @Persistent
    private SubscriptionOption option = SubscriptionOption.OPT_IN;

    /**
     * The type of event which would trigger when the templated notification should be sent
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private TemplateTrigger event;

    /**
     * If trigger days is a negative value that will represent the days before a defined event is triggered. e.g. : a
     * value of -1 represents one day before the due date for a loan repays installments event. If this value is a
     * positive value that will represent the days after the triggering event. (e.g. 1 day after the loan has been
     * accepted) Triggers the related notification according to the value of triggerDays (i.e. whether a specific event
     * will happen 'triggerDays' ahead of time or afterwards). o If triggerDays is 0 then the triggering is
     * synchronised with the triggering event of the notification (i.e. no none before days). o If triggerDays is
     * negative then the triggering is performed before event has been triggered. This represents 'days before' o If
     * triggerDays is positive then the triggering is performed after Event has been triggered. This represents 'days
     * after'
     */
    @Persistent
    private Integer triggerDays;

    /**
     * Subject of the notification if it is of type {@link TemplateType#EMAIL}
     */
    @Persistent
    private String subject;

    /**
     * (optional) URL of the template
     */
    @Persistent
    private String url;

    /**
     * The isActive property which defines if the template should be used when on in templated notifications
     */
    @Persistent
    private boolean activated = true;

    /**
     * Represent the status of the template whether it is in use by some notification request or not.
     */
    @NotPersistent
    private boolean isInUse;

    /**
     * Package-private no-argument constructor; name and event are still null, and storing them
     * null throws because of NullValue.EXCEPTION.
     */
    MessageTemplate() {
    }

    /**
     * Creation constructor for a new template which differ from existing ones by it's template
     * 
     * @param event the type of event which will trigger the notification message
     * @param type the type of notification to be sent
     * @param template the template of the notification
     * @param name the name of the template
     * 
     */
    public MessageTemplate(TemplateTrigger event, TemplateType type, String template, String name) {
        // name and event must be non-null before persisting, because both fields are marked
        // NullValue.EXCEPTION.
        this.event = event;
        this.template = template;
        this.type = type;
        this.name = name;
    }

    public void touch(Date date) {
        // Sets creationDate only on first touch, so repeated calls keep the original date;
        // setCreationDate overwrites unconditionally.
        if (creationDate == null) {
            this.creationDate = date;
        }
    }

    /**
     * @return the encoded key for the template
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param creationDate (required) the creationDate to set
     */
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * @return the creationDate the template has been created
     */
    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * @return the formatting template
     */
    public String getTemplate() {
        return template;
    }

    /**
     * @param template (required) the formatting template to set
     */
    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * @return the type
     */
    public TemplateType getType() {
        return type;
    }

    /**
     * @param type (required) the type to set
     */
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
     * @param event (required) the event to set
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
        // Negative values mean days before the event, positive days after, and 0 means at the
        // event; null is allowed.
        this.triggerDays = triggerDays;
    }

    /**
     * @return the activated
     */
    public boolean isActivated() {
        return activated;
    }

    /**
     * @param activated (optional) the activated / deactivated to set
     */
    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    /**
     * @param isInUse (required) the status which is set when the template is in use by some notification request
     */
    public void setInUse(boolean isInUse) {
        // isInUse is not persisted, so a loaded template always starts as false until this is set.
        this.isInUse = isInUse;
    }

    /**
     * @return the status in use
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

    /**
     * @param option the notification subscription option to set
     */
    public void setOption(SubscriptionOption option) {
        this.option = option;
    }

    /**
     * @return the notification subscription status option
     */
    public SubscriptionOption getOption() {
        return option;
    }

    /**
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

}
