package com.valbetra.api.server.handler.customviews.model;

/**
 * Selects how many columns a custom view response returns, from headers only up to full detail.
 */
public enum ResultType {
	/**
	 * return only column headers
	 */
	COLUMNS, 
	/**
	 * return only basic info columns
	 */
	BASIC, 
	/**
	 * return all columns, basic and detailed
	 */
	FULL_DETAILS
}
