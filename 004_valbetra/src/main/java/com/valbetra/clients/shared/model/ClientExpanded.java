package com.valbetra.clients.shared.model;

import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAddress;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.notifications.shared.model.MessageTemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Wrapper class for the a client and the related entities
 */
public class ClientExpanded implements Serializable, HasAddress, HasCustomFields {

	private static final long serialVersionUID = -8149731533051937924L;

	/**
	 * Main client instance
	 */
	private Client client;

	/**
	 * The addresses related to this client
	 */
	private List<Address> addresses = new ArrayList<Address>();

	/**
	 * The custom information related to this client
	 */
	private List<CustomFieldValue> customInformation = new ArrayList<CustomFieldValue>();

	/**
	 * The ID documents related to this client
	 */
	private List<IdentificationDocument> idDocuments = new ArrayList<IdentificationDocument>();

	/**
	 * Message Templates for this Client
	 */
	private List<MessageTemplate> notificationTemplates = new ArrayList<MessageTemplate>();
	
	/**
	 * The groups keys that this client is a member for.
	 */
	private Collection<String> groupKeys = new ArrayList<String>();
	
	/**
	 * This client's branch assigned centre id
	 */
	private String centreId;

	/**
	 * Default constructor. Created the expanded client without different entities
	 */
	public ClientExpanded() {
	}

	/**
	 * Created the expanded client wrapped around the proivded client instance
	 * 
	 * @param theClient
	 *            the client to be wrapped by the new export wrapper
	 */
	public ClientExpanded(Client theClient) {
		// Only the client is set here. The lists stay empty and centreId stays null.
		this.client = theClient;
	}

	/**
	 * Created the expanded client wrapped around the proivded client instance and 
	 * initialized the provided entities
	 */
	public ClientExpanded(Client theClient, List<Address> clientAddresses,
			List<CustomFieldValue> clientCustomInformation, List<IdentificationDocument> clientIdDocuments, Collection<String> groupKeys) {
		this.client = theClient;

		// The given lists are stored as the same references, not copied. Passing null replaces the
		// empty default list, and getOrCreateAddress then throws NullPointerException.
		this.addresses = clientAddresses;

		this.customInformation = clientCustomInformation;

		this.idDocuments = clientIdDocuments;
		
		// Notification templates are not taken by this constructor and stay as an empty list.
		this.groupKeys = groupKeys;
	}

	/**
	 * @return the client
	 */
	public Client getClient() {
		return client;
	}

	/**
	 * @param theClient
	 *            the client to set
	 */
	public void setClient(Client theClient) {
		this.client = theClient;
	}

	/**
	 * @return the addresses
	 */
	@Override
    public List<Address> getAddresses() {
		// Returns the stored list itself, so changes made through it change this wrapper.
		return addresses;
	}

	/**
	 * @param addresses
	 *            the addresses to set
	 */
	@Override
    public void setAddresses(List<Address> addresses) {
		this.addresses = addresses;
	}

	/**
	 * @return the customInformation
	 */
	@Override
    public List<CustomFieldValue> getCustomFieldValues() {
		return customInformation;
	}

	/**
	 * @param clientCustomInformation
	 *            the customInformation to set
	 */
	@Override
    public void setCustomFieldValues(List<CustomFieldValue> clientCustomInformation) {
		this.customInformation = clientCustomInformation;
	}

	/**
	 * @return the idDocuments
	 */
	public List<IdentificationDocument> getIdDocuments() {
		return idDocuments;
	}

	/**
	 * @param clientIdDocuments
	 *            the idDocuments to set
	 */
	public void setIdDocuments(List<IdentificationDocument> clientIdDocuments) {
		this.idDocuments = clientIdDocuments;
	}

	/* (non-Javadoc)
	 * @see com.valbetra.core.shared.model.HasEncodedKey#getEncodedKey()
	 */
	@Override
    public String getEncodedKey() {
		// Throws NullPointerException when no client has been set, for example after the default
		// constructor.
		return client.getEncodedKey();
	}
	
	/**
	 * Sets the group keys of this client.
	 */
	public void setGroupKeys(Collection<String> groupKeys){
		this.groupKeys = groupKeys;
	}
	
	/**
	 * Gets the group keys of this client, for the client details. 
	 */
	public Collection<String> getGroupKeys(){
		return groupKeys;
	}

	/**
	 * Sets the branch assigned centre id of this client.
	 */
	public void setCentreId(String centreId) {
		this.centreId = centreId;
	}

	/**
	 * Gets the branch assigned centre id of this client, for the client details. 
	 */
	public String getCentreId() {
		return centreId;
	}

	/**
	 * Get the {@link Address} entry of the specified index, create one if it doesn't exist.
	 * 
	 * @param addressIndex
	 *            the address entry index
	 * 
	 * @return the corresponding address entry
	 */
	public Address getOrCreateAddress(int addressIndex) {

		// Pads the list with blank Address entries until the index exists, so size 1 and index 2
		// adds two entries and returns the last one. A negative index adds nothing, and get then
		// throws IndexOutOfBoundsException.
		while (addresses.size() < (addressIndex + 1)) {

			addresses.add(new Address());
		}

		return addresses.get(addressIndex);
	}

	/**
	 * Sets the notification templates
	 * 
	 * @param notificationTemplates
	 */
	public void setNotificationTemplates(List<MessageTemplate> notificationTemplates) {
		this.notificationTemplates = notificationTemplates;
	}

	/**
	 * Get the notification templates
	 */
	public List<MessageTemplate> getNotificationTemplates() {
		return this.notificationTemplates;
	}

}
