/*
 * Turns a CustomFieldValue into a JSON object using a Gson built on each call by
 * ValbetraGsonBuilderFactory for the value's runtime class. Before serializing, it edits the given
 * value in place, so the caller's object keeps those changes afterwards.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valbetra.api.server.helper.APICustomFieldHelper;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.lang.reflect.Type;
import java.util.Arrays;

public class CustomFieldValuesJsonSerializer implements JsonSerializer<CustomFieldValue> {
	
	@Override
	public JsonElement serialize(CustomFieldValue customFieldValue,
	        Type typeOfSrc, JsonSerializationContext context) {
		
		GsonBuilder gsonBuilder = ValbetraGsonBuilderFactory.createGsonBuilder(customFieldValue.getClass());
		
		Gson gson = gsonBuilder.create();
		
	    // if there is a full custom field, remove the custom fields and attach the ID
	    if (customFieldValue.getCustomField() != null) {
	    	
	    	// Clearing the set's field list stops the output from carrying every field of the set;
	    	// it edits the set object reached from this value, not a copy.
	    	if (customFieldValue.getCustomField().getCustomFieldSet() != null) {
				customFieldValue.getCustomField().getCustomFieldSet().setCustomFields(null);
			}
	    	
	    	// The ID is copied from the attached field only when the value has none, so an ID that
	    	// is already set is kept.
	    	if (StringUtils.isEmpty(customFieldValue.getCustomFieldId())) {
				customFieldValue.setCustomFieldId(customFieldValue.getCustomField().getId());
			}
	    }
	    
		// The linked summary is dropped, and removeCustomFieldLinks is run on a one-element list,
		// before the tree is built.
		customFieldValue.setLinkedEntitySummary(null);
		
		APICustomFieldHelper.removeCustomFieldLinks(Arrays.asList(customFieldValue));
		
		JsonElement defaultJsonElement = gson.toJsonTree(customFieldValue);
		
		JsonObject defaultJsonObject = defaultJsonElement.getAsJsonObject();
		
		return defaultJsonObject;
		
	}
}
