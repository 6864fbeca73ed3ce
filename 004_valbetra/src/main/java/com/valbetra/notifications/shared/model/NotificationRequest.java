package com.valbetra.notifications.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Holds the details to send a custom notification to a certain client according to a certain template identified by it's
 * encoded key
 * 
 */
@PersistenceCapable(detachable = "true")
public class NotificationRequest implements Serializable {

    /**
     * Keep this value unchanged unless serialized forms are meant to become incompatible.
     */
    private static final long serialVersionUID = 4942940380905591632L;

    /**
     * The encoded key uniquely identifying this bean
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Represents the Valbetra client encoded key pointing to the object
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String clientKey;

    /**
     * Represents the Valbetra client type corresponding to the encoded key
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType clientType;

    /**
     * The message template to be used for sending
     */
    @Persistent(nullValue = NullValue.EXCEPTION, defaultFetchGroup = "true")
    private MessageTemplate template;

    /**
     * Package-private no-argument constructor; clientKey, clientType and template are all null,
     * and storing them null throws.
     */
    NotificationRequest() {
    }

    /**
     * Creates a new custom notification to be sent to a certain client from Valbetra according to a certain template
     * 
     * @param clientKey (required) the encoded key of the client to which it should be sent
     * @param clientType (required) the type of client, either user or client
     * @param template the template to be used for sending
     * 
     */
    public NotificationRequest(String clientKey, AccountHolderType clientType, MessageTemplate template) {
        // All three fields are marked NullValue.EXCEPTION, so passing null here only fails later,
        // when the object is persisted.
        super();
        this.clientKey = clientKey;
        this.clientType = clientType;
        this.template = template;
    }

    /**
     * @return the template to be used for sending
     */
    public MessageTemplate getTemplate() {
        return template;
    }

    /**
     * @param template the template to be used for sending
     */
    public void setTemplate(MessageTemplate template) {
        this.template = template;
    }

    /**
     * @return the encoded key
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @return the clientKey the client's encoded key to which the notification is sent
     */
    public String getClientKey() {
        return clientKey;
    }

    /**
     * @param clientKey (required) the clientKey to set
     */
    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    /**
     * @return the type of the client in Valbetra
     */
    public AccountHolderType getClientType() {
        return clientType;
    }

    /**
     * @param clientType the client type to set
     */
    public void setClientType(AccountHolderType clientType) {
        this.clientType = clientType;
    }

    /**
     * @param encodedKey the encodedKey to set
     */
    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

}
