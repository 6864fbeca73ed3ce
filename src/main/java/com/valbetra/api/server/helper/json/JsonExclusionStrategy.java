/*
 * Gson exclusion rule set up with either one class or one field name; the criterion left unset
 * stays null and never matches.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class JsonExclusionStrategy implements ExclusionStrategy {
	
	private Class<?> typeToSkip;
	
	private String fieldName;
	
	public JsonExclusionStrategy(Class<?> typesToSkip) {
		this.typeToSkip = typesToSkip;
	}
	public JsonExclusionStrategy(String fieldName){
		this.fieldName = fieldName;
	}

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		// Matches the exact class only, so subclasses are not skipped.
		return (typeToSkip != null) ? typeToSkip == clazz : false;
	}

	@Override
	public boolean shouldSkipField(FieldAttributes f) {
		return (fieldName != null) ? fieldName.equals(f.getName()) : false;
	}

}
