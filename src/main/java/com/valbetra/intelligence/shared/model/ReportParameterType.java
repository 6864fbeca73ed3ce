/*
 * Maps each report parameter type to the fully qualified name of the Java class its values use.
 */
package com.valbetra.intelligence.shared.model;

/**
 * The available parameter types in a report
 */
public enum ReportParameterType {
	BOOLEAN("java.lang.Boolean"), 
	DATE("java.util.Date"), 
	INTEGER("java.lang.Integer"),
	DECIMAL("java.math.BigDecimal"), 
	DOUBLE("java.lang.Double"), 
	STRING("java.lang.String");

	private String className;

	ReportParameterType(String className) {
		this.className = className;
	}

	/**
	 * For example, INTEGER gives "java.lang.Integer".
	 */
	public String getClassName() {
		return className;
	}
}
