/*
 * Gson deserializer for Integer. It parses the value with a default Gson instance and turns a
 * JsonSyntaxException into a JsonParseException that carries an InvalidRequestParameterException
 * with INVALID_PARAMETERS.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;

import java.lang.reflect.Type;

/**
 * Deserializes Integer from JSON
 * 
 */
public class JSONIntegerDeserializer implements JsonDeserializer<Integer> {

	/**
	 * Deserializes a single JSON element into a {@link Integer}
	 */
	@Override
	public Integer deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
	        throws JsonParseException {
		try{
			// A fresh Gson without this adapter is built on each call, so parsing does not recurse
			// back here. "7" yields 7, while "x" raises JsonSyntaxException.
			return new GsonBuilder().create().fromJson(jsonElement, Integer.class);
		}catch(JsonSyntaxException e){
			// The element's JSON text is appended to the message, for example invalid value:"x".
			throw new JsonParseException(new InvalidRequestParameterException(ReturnCode.INVALID_PARAMETERS, "invalid value:"
			        + jsonElement));
		}
		
	}
}
