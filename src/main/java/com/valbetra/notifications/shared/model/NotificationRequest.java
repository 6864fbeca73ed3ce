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
 * Links a client, by key and holder type, to the template sent when that client triggers the
 * template's event.
 */
@PersistenceCapable(detachable="true")
/**
 *	An object that sets a notification condition to send a notification to the client when it creates a specific notification event.
 *
 */
public class NotificationRequest implements Serializable
{
    /** generated serial version UID */
    private static final long serialVersionUID = 4942940380905591632L;

    /** The key generated for this object. It is used for distinguishing between these objects in the database and for updating them throughout their lifetime */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column (jdbcType = "VARCHAR", length = 32)
    private String encodedKey;
    
    /** The encoded key of the client for whom this notification is meant to be sent */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String clientKey;
    
    /** The type of the client for whom this notification is meant to be sent */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType clientType;
    
    /**
     * The template that we want to send to the client when it creates a specific notification event.
     */
    @Persistent(nullValue = NullValue.EXCEPTION, defaultFetchGroup = "true")
	private NotificationTemplate template;
    
	/** no argument, mandatory constructor for JDO */
    NotificationRequest (){	}
	
	/** default constructor */
    public NotificationRequest(String clientKey, AccountHolderType clientType, NotificationTemplate template) {
		// All three fields must be non-null before persisting, or the store throws.
		super();
		this.clientKey    = clientKey;
		this.clientType   = clientType;
		this.template     = template;
	}

	/** Getter for the referenced template */
	public NotificationTemplate getTemplate() {
		return template;
	}

	/** Setter for the referenced template */
	public void setTemplate(NotificationTemplate template) {
		this.template = template;
	}

	/**
	 * @return the encodedKey
	 */
	public String getEncodedKey() {
		return encodedKey;
	}

	/**
	 * @return the clientKey
	 */
	public String getClientKey() {
		return clientKey;
	}

	/**
	 * @param clientKey the clientKey to set
	 */
	public void setClientKey(String clientKey) {
		this.clientKey = clientKey;
	}

	/**
	 * @return the clientType
	 */
	public AccountHolderType getClientType() {
		return clientType;
	}

	/**
	 * @param clientType the clientType to set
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
