package com.valbetra.api.server.handler.client.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.clients.shared.model.IdentificationDocument;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.Gender;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Serializable object for the client API.
 */
public class JSONClient implements IsJSONObject
{
	
	/**
	 * The client
	 */
	private Client client;

	/**
	 * Custom information for this holder. Used for fields that are not statically defined in the holders.
	 */
	private List<CustomFieldValue> customInformation;

	/**
	 * Collection of ID documents
	 */
	private List<IdentificationDocument> idDocuments;

    /**
     * Collection of addresses associated with this client.
     */
    private List<Address> addresses;

	
	public JSONClient(Client client)
	{
		this.client = client;
	}
	

	/**
	 * @param client the client to set
	 */
	public void setClient(Client client)
	{
		this.client = client;
	}

	/**
	 * @return the client
	 */
	public Client getClient()
	{
		return this.client;
	}
	

	/**
	 * @param customInformation the customInformation to set
	 */
	public void setCustomInformation(List<CustomFieldValue> customInformation)
	{
		this.customInformation = customInformation;
	}

	/**
	 * @return the customInformation
	 */
	public List<CustomFieldValue> getCustomInformation()
	{
		return this.customInformation;
	}

	/**
	 * @param idDocuments the idDocuments to set
	 */
	public void setIdDocuments(List<IdentificationDocument> idDocuments)
	{
		this.idDocuments = idDocuments;
	}

	/**
	 * @return the idDocuments
	 */
	public List<IdentificationDocument> getIdDocuments()
	{
		return this.idDocuments;
	}


    public List<Address> getAddresses()
    {
        return addresses;
    }


    public void setAddresses(List<Address> addresses)
    {
        this.addresses = addresses;
    }

	/**
	 * The encoded key for this client
	 */
	@Override
	public String getEncodedKey() {
		// Throws NullPointerException when no client has been set.
		return client.getEncodedKey();
	}

	/**
	 * Gson deserialization adapter for Client
	 */
	public static class ClientJsonDeserializer implements JsonDeserializer<Client>
	{
		/*
		 * (non-Javadoc)
		 * @see com.google.gson.JsonDeserializer#deserialize(com.google.gson.JsonElement, java.lang.reflect.Type, com.google.gson.JsonDeserializationContext)
		 */
		@Override
		public Client deserialize(JsonElement json, Type arg1, JsonDeserializationContext arg2) throws JsonParseException
		{
			// Throws IllegalStateException if the element is not a JSON object, for example a JSON
			// array or a primitive.
			JsonObject jsonObject = json.getAsJsonObject();

			// A separate Gson is built for each call, so these adapters apply only to fields
			// nested inside this Client.
			GsonBuilder gsonBuilder = new GsonBuilder();

			// Dates are read with either a full timestamp with zone offset or a plain date, as the
			// two patterns given here.
			gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer("yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd"));
			// Client state and gender are read through the enum adapter rather than the default
			// Gson enum handling.
			gsonBuilder.registerTypeAdapter(ClientState.class, new EnumJsonDeserializer<ClientState>(ClientState.class));
			gsonBuilder.registerTypeAdapter(Gender.class, new EnumJsonDeserializer<Gender>(Gender.class));

			Gson gson = gsonBuilder.create();

			// Decodes with the inner Gson and not arg2, because deserializing Client through the
			// context would call this adapter again.
			Client client = gson.fromJson(jsonObject, Client.class);

			return client;
		}
	}

	
}
