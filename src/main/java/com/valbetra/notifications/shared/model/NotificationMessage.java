package com.valbetra.notifications.shared.model;

import com.valbetra.clients.shared.model.Client;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * An notification message sent to someone
 * 
 */
@PersistenceCapable(detachable = "true")
@FetchGroups(value = { @FetchGroup(name = NotificationMessage.EXTENDED, members = @Persistent(name = "receipient")) })
public class NotificationMessage implements Serializable {

    // Keep this value unchanged unless serialized forms are meant to become incompatible.
    private static final long serialVersionUID = -5126578062829397976L;

    /**
     * Extended FetchGroup for fetching sent message associations
     */
    public static final String EXTENDED = "complete";

    /**
     * The encoded id as primary key
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The notification message ID undecoded.
     */
    @Persistent
    private String id;

    /**
     * Date when notification was prepared.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /**
     * The date when the message was sent to the external provider.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date sendDate;

    /**
     * Represent the type of template to be instantiated -> Email, Sms, Web Hook
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private TemplateType type = TemplateType.SMS;

    /**
     * The state of the sent message.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private MessageState state = MessageState.SENT;

    /**
     * The error message received in case the message could not be sent
     */
    @Persistent
    private String failureCause = null;

    /**
     * User who has initiated the message
     */
    @Persistent
    private User sender = null;

    /**
     * The receipient of the message.
     */
    @Persistent(defaultFetchGroup = "false")
    private Client receipient = null;

    /**
     * The destination of the message
     */
    @Persistent
    private String destination;

    /**
     * Represent the type of event for which the notification has been triggered.
     */
    @Persistent
    private TemplateTrigger event = null;

    /**
     * The message as sent.
     */
    @Persistent
    @Column(jdbcType = "LONGVARCHAR")
    private String body;

    /**
     * The subject, if it is an email
     */
    @Persistent
    private String subject = null;

    /**
     * The related loan account.
     */
    @Persistent
    private LoanAccount loanAccount = null;

    /**
     * The related repayment.
     */
    @Persistent
    private Repayment repayment = null;

    /**
     * The related savings account.
     */
    @Persistent
    private SavingsAccount savingsAccount = null;

    // The state defaults to SENT and the type to SMS until they are set otherwise.
    public NotificationMessage() {
    }

    /**
     * @param receipient the Client the the message is sent to
     * @param type the NotificationType of message sent
     * @param body the full text of the message sent
     */
    public NotificationMessage(Client receipient, TemplateType type, String body) {
        // receipient is outside the default fetch group; load it with the EXTENDED ("complete")
        // fetch group or it may be absent once detached.
        this.receipient = receipient;
        this.type = type;
        this.body = body;
    }

    // This constructor leaves receipient null, for messages that have no client.
    public NotificationMessage(TemplateType type, String body) {
        this.type = type;
        this.body = body;
    }

    /**
     * @return the notification message ID
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the notification message ID to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the creationDate
     */
    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * @param creationDate the creationDate to set
     */
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * @return the sendDate
     */
    public Date getSendDate() {
        return sendDate;
    }

    /**
     * @param sendDate the sendDate to set
     */
    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    /**
     * @return the NotificationType
     */
    public TemplateType getType() {
        return type;
    }

    /**
     * @param type the NotificationType to set
     */
    public void setType(TemplateType type) {
        // Storing a null type throws because of NullValue.EXCEPTION.
        this.type = type;
    }

    /**
     * @return the state
     */
    public MessageState getState() {
        return state;
    }

    /**
     * @param state the state to set
     */
    public void setState(MessageState state) {
        // Storing a null state throws because of NullValue.EXCEPTION.
        this.state = state;
    }

    /**
     * @return the client
     */
    public Client getReceipient() {
        return receipient;
    }

    /**
     * @param receipient the receipient to set
     */
    public void setReceipient(Client receipient) {
        // The fetch-group annotation names the member "receipient"; renaming this field requires
        // updating that annotation too.
        this.receipient = receipient;
    }

    /**
     * @return the destination
     */
    public String getDestination() {
        return destination;
    }

    /**
     * @param destination the destination to set
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * @return the body
     */
    public String getBody() {
        return body;
    }

    /**
     * @param body the body to set
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * @return the loanAccount
     */
    public LoanAccount getLoanAccount() {
        return loanAccount;
    }

    /**
     * @param loanAccount the loanAccount to set
     */
    public void setLoanAccount(LoanAccount loanAccount) {
        this.loanAccount = loanAccount;
    }

    /**
     * @return the repayment
     */
    public Repayment getRepayment() {
        return repayment;
    }

    /**
     * @param repayment the repayment to set
     */
    public void setRepayment(Repayment repayment) {
        this.repayment = repayment;
    }

    /**
     * @return the related savings account
     */
    public SavingsAccount getSavingsAccount() {
        return savingsAccount;
    }

    /**
     * @param savingsAccount the savingsAccount to set
     */
    public void setSavingsAccount(SavingsAccount savingsAccount) {
        this.savingsAccount = savingsAccount;
    }

    /**
     * 
     * @return the encoded key for this message
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param failureCause the failureCause to set
     */
    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    /**
     * @return the failureCause
     */
    public String getFailureCause() {
        return failureCause;
    }

    /**
     * @param sender the sender to set
     */
    public void setSender(User sender) {
        this.sender = sender;
    }

    /**
     * @return the sender
     */
    public User getSender() {
        return sender;
    }

    /**
     * @param event the event to set
     */
    public void setEvent(TemplateTrigger event) {
        this.event = event;
    }

    /**
     * @return the event
     */
    public TemplateTrigger getEvent() {
        return event;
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

}
