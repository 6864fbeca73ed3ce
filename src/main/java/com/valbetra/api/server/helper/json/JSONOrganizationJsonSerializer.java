/*
 * Serializes a JSONOrganization as the JSON object of its wrapped organization, and adds the
 * address under the "address" key when one is set. The organization goes through a Gson that the
 * inherited factory builds for the wrapper class, and the address goes through JsonUtils with that
 * same factory.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valbetra.api.server.handler.settings.organization.model.JSONOrganization;
import com.valbetra.core.shared.model.Address;

import java.lang.reflect.Type;

public class JSONOrganizationJsonSerializer extends BaseJsonSerializer<JSONOrganization> {

    private final static String ADDRESS = "address";

    public JsonElement serialize(JSONOrganization jsonOrganization, Type type, JsonSerializationContext context) {
        GsonBuilder gsonBuilder = getGsonBuildFactory().createGsonBuilder(jsonOrganization.getClass());
        Gson gson = gsonBuilder.create();
        JsonElement baseJsonOrganization = gson.toJsonTree(jsonOrganization.getOrganization());

        // If getOrganization returns null, toJsonTree yields JsonNull and this call throws
        // IllegalStateException.
        JsonObject jsonResult = baseJsonOrganization.getAsJsonObject();
        Address address = jsonOrganization.getAddress();

        if (address != null) {
            // JsonObject.add replaces any "address" member already produced from the organization
            // itself.
            jsonResult.add(ADDRESS, JsonUtils.toJson(address, getGsonBuildFactory()));
        }

        return jsonResult;

    }
}
