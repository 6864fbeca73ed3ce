package com.valbetra.core.server.helper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Alternative way of identifying fields of a valbetra class
 * that can be used by saved queries in unmanaged 
 * reporting.
 * 
 * eg. 
 *   LoanAccount.paymentDetails.interestPaymentDates
 * can be aliased by
 * 	 INTEREST_PAYMENT_DATES 
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ValbetraClassField {

	/**
	 * Field names that can be used in unmanaged reporting
	 * instead of the full path. 
	 */
	public enum FieldName {

		/**
		 * The constant names are the aliases written in saved queries, so renaming one changes the
		 * name those queries must use.
		 */
		INTEREST_PAYMENT_DATES, INTEREST_PAYMENT_POINT, WITHHOLDING_TAX_SOURCE_KEY
	}

	/** A unique field name */
	public abstract FieldName fieldName();
}
