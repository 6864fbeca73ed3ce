package com.valbetra.api.server.helper.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class JsonCleanupStrategy implements ExclusionStrategy {

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}

	/**
	 * Leaves out persistence bookkeeping fields (the detached state under the jdo and the dn
	 * enhancers' names) and CGLIB proxy fields. All names are matched
	 * without case except the CGLIB prefix.
	 */
	@Override
	public boolean shouldSkipField(FieldAttributes f) {
		return (f.getName().equalsIgnoreCase("jdoDetachedState") ||
                f.getName().equalsIgnoreCase("dnDetachedState") ||
                f.getName().equalsIgnoreCase("toBeDeleted") ||
                f.getName().startsWith("CGLIB") ||
                f.getName().equalsIgnoreCase("canBeDeleted") ||
                f.getName().equalsIgnoreCase("migrationEvent"));
	}
}
