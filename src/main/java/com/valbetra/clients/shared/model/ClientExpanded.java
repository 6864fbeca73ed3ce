package com.valbetra.clients.shared.model;

import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.EntityWithCustomFields;
import com.valbetra.core.shared.model.HasAddress;
import com.valbetra.notifications.shared.model.MessageTemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * This class represents an Client plus all related information.
 *
 *
 */
public class ClientExpanded implements Serializable, HasAddress, EntityWithCustomFields {

    private static final long serialVersionUID = -8149731533051937924L;

    private Client client;

    /**
     * Starts empty so getOrCreateAddress works on a new instance. The full constructor can replace
     * it with null.
     */
    private List<Address> addresses = new ArrayList<Address>();

    private List<CustomFieldValue> customInformation = new ArrayList<CustomFieldValue>();

    private List<IdentificationDocument> idDocuments = new ArrayList<IdentificationDocument>();

    private List<MessageTemplate> notificationTemplates = new ArrayList<MessageTemplate>();

    /** The groups associated with this client*/
    protected List<String> groupKeys = new ArrayList<String>();

    private String centreId;

    /**
     * The client type id of which the client belongs to.
     */
    private String clientTypeId;

    /**
     * With no client set, getEncodedKey throws a NullPointerException, while getId returns null.
     */
    public ClientExpanded() {

    }

    public ClientExpanded(Client theClient) {
        this.client = theClient;
    }

    /**
     * Constructor
     */
    public ClientExpanded(final Client theClient,
            List<Address> clientAddresses,
            List<CustomFieldValue> clientCustomInformation,
            List<IdentificationDocument> clientIdDocuments,
            List<String> groupKeys) {

        this.client = theClient;
        // The given lists are stored as they are, not copied, so changes made by the caller show
        // up here, and null replaces the empty default.
        this.addresses = clientAddresses;
        this.customInformation = clientCustomInformation;
        this.idDocuments = clientIdDocuments;
        this.groupKeys = groupKeys;
    }

    /**
     * @return the client
     */
    public Client getClient() {
        return client;
    }

    /**
     * @param theClient the client to set
     */
    public void setClient(Client theClient) {
        this.client = theClient;
    }

    /**
     * @return the addresses
     */
    @Override
    public List<Address> getAddresses() {
        return addresses;
    }

    /**
     * @param addresses the addresses to set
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
     * @param clientCustomInformation the customInformation to set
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
     * @param clientIdDocuments the idDocuments to set
     */
    public void setIdDocuments(List<IdentificationDocument> clientIdDocuments) {
        this.idDocuments = clientIdDocuments;
    }

    /**
     * @return the encoded key of the client
     */
    @Override
    public String getEncodedKey() {
        // Unlike getId, this has no null guard on the client.
        return client.getEncodedKey();
    }

    /**
     * @param groupKeys the groupKeys to set
     */
    public void setGroupKeys(List<String> groupKeys) {
        this.groupKeys = groupKeys;
    }

    /**
     * @return the groupKeys
     */
    public List<String> getGroupKeys() {
        return groupKeys;
    }

    /**
     * Sets the centreId.
     *
     * @param centreId
     *            the centreId to set.
     */
    public void setCentreId(String centreId) {
        this.centreId = centreId;
    }

    /**
     * Returns the assigned Centre Id
     *
     * @return the centreId
     */
    public String getCentreId() {
        return centreId;
    }

    /**
     * Populates the empty address fields if needed and then returns the Address for the specified index.
     *
     * @param addressIndex
     *            The index of the required address.
     * @return Address corresponding to the specified index, this is never null
     */
    public Address getOrCreateAddress(int addressIndex) {
        // Pads with empty addresses up to the index. For example, size 1 and index 2 adds two
        // entries so that get(2) works. A negative index throws from get, and a null list throws.
        while (addresses.size() < addressIndex + 1) {
            addresses.add(new Address());
        }

        return addresses.get(addressIndex);
    }

    /**
     * @return the notificationTemplates
     */
    public List<MessageTemplate> getNotificationTemplates() {
        return notificationTemplates;
    }

    /**
     * @param notificationTemplates the notificationTemplates to set
     */
    public void setNotificationTemplates(List<MessageTemplate> notificationTemplates) {
        this.notificationTemplates = notificationTemplates;
    }

    /**
     * @return the id
     */
    @Override
    public String getId() {
        // Returns null when no client is set, instead of throwing.
        return client != null ? client.getId() : null;
    }

    /**
     * @return the clientTypeId
     */
    public String getClientTypeId() {
        return clientTypeId;
    }

    /**
     * @param clientTypeId the clientTypeId to set
     */
    public void setClientTypeId(String clientTypeId) {
        this.clientTypeId = clientTypeId;
    }
}
