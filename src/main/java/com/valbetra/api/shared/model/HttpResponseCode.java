package com.valbetra.api.shared.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Enum used to represent the return codes for REST APIs in terms of the
 * HTTP response codes
 * 
 */
public enum HttpResponseCode {

	/**
	 * Values are standard HTTP status codes, each used once, so the reverse lookup is one-to-one.
	 */
	OK(200),
	CREATED(201),
	BAD_REQUEST(400),
	UNAUTHORIZED(401),
	PAYMENT_FORBIDDEN(402),
	FORBIDDEN(403),
    NOT_FOUND(404),
    INTERNAL_SERVER_ERROR(500),
    GATEWAY_ERROR(502),
    SERVICE_UNAVAILABLE(503);

	private final int value;
	
	/**
	 * Enum constants are built before other static fields, so the constructor cannot use this map.
	 * It is filled in the static block that follows.
	 */
	private static final Map<Integer, HttpResponseCode> lookup = new HashMap<Integer, HttpResponseCode>();
	static {
		for( HttpResponseCode code : EnumSet.allOf(HttpResponseCode.class)){
			lookup.put(code.value(), code);
		}
	}
	
	private HttpResponseCode(int value){
		this.value = value;
	}
	
	public int value(){
		return value;
	}
	
	/**
	 * Returns the HttpResponseCode enum that is represented by the
	 * parameter value.
	 * 
	 * @param value The numeric code of the HttpResponseCode enum to be returned
	 * @return HttpResponseCode, which was found on behalf of the
	 * parameter, or null if no enum matches the value.
	 */
	public static HttpResponseCode valueOf(int value) {
		// Unlisted codes such as 405 return null.
		return lookup.get(value);
	}
}
