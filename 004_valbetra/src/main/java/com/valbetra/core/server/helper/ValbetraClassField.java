package com.valbetra.core.server.helper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks the fields that need to be available for all objects retrieved from DB for a dynamically loaded object
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ValbetraClassField {
	
	/**
	 * Tells the dynamic loader which of the FieldName values the annotated field provides.
	 */
	public FieldName fieldName();
	
	public static enum FieldName{
    	INTEREST_PAYMENT_DATES,
    	INTEREST_PAYMENT_POINT
    }

}
