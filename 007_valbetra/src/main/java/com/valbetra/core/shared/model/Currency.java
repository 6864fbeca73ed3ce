package com.valbetra.core.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Describes a kind money used in the system. Holds the currency's code, name
 * and symbol.
 * 
 */
@PersistenceCapable(detachable = "true")
public class Currency implements Serializable {

	private static final long serialVersionUID = 4824329906643645634L;

	/** ISO-4217 3 chars currency code (or custom for non-currencies) */
	@Persistent
	@PrimaryKey
	@Column(jdbcType = "VARCHAR", length = 3)
	private String code;

	/** Public name of the Currency */
	@Persistent
	private String name;

	/** Symbol like $, RS etc */
	@Persistent
	private String symbol;

	/** Number of digits after decimal point (e.g. 2 for USD). */
	@Persistent
	private int digitsAfterDecimal = 0;

	public static enum CurrencySymbolPosition {
		BEFORE_NUMBER, AFTER_NUMBER
	};

	/** Position of the currency symbol relative to the number */
	@Persistent
	private CurrencySymbolPosition currencySymbolPosition = CurrencySymbolPosition.BEFORE_NUMBER;

	/**
	 * Default constructor.
	 */
	protected Currency() {
	}

	/**
	 * Object constructor.
	 * 
	 * @param name
	 *            Public name of the Currency
	 * @param iso4217Code
	 *            ISO-4217 compliant 3-characters code of the Currency
	 * @param symbol
	 *            Symbol of the Currency
	 * @param digitsAfterDecimal
	 *            the number of decimal digits to be displayed
	 */
	public Currency(String name, String iso4217Code, String symbol,
			int digitsAfterDecimal) {

		this.name = name;
		this.code = iso4217Code;
		this.symbol = symbol;
		this.digitsAfterDecimal = digitsAfterDecimal;
	}

	/**
	 * @return the name of the currency
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the currency name.
	 * 
	 * @param name
	 *            the currency name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * ISO-4217 3-letter code.
	 * 
	 * @return the 3-letter currency code.
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Set the 3-letter code of this currency.
	 * 
	 * @param iso4217Code
	 *            the 3-character code.
	 */
	public void setCode(String iso4217Code) {
		this.code = iso4217Code;
	}

	/**
	 * @return the visual symbol.
	 */
	public String getSymbol() {
		return symbol;
	}

	/**
	 * @return the visual symbol and the current code concatenated.
	 */
	public String getLongSymbol() {
		return (symbol + " " + code);
	}

	/**
	 * Set the visual symbol.
	 * 
	 * @param symbol
	 *            the visual symbol for this currency.
	 */
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	/**
	 * @return the number of digits after decimal point (e.g. 2 for USD).
	 */
	public int getDigitsAfterDecimal() {
		return digitsAfterDecimal;
	}

	/**
	 * @param numDigitalsAfterDecimal
	 *            the number of digits after decimal point (e.g. 2 for USD).
	 */
	public void setDigitsAfterDecimal(int numDigitalsAfterDecimal) {
		this.digitsAfterDecimal = numDigitalsAfterDecimal;
	}

	/**
	 * @param currencySymbolPosition
	 *            the currencySymbolPosition to set
	 */
	public void setCurrencySymbolPosition(
			CurrencySymbolPosition currencySymbolPosition) {
		this.currencySymbolPosition = currencySymbolPosition;
	}

	/**
	 * @return the currencySymbolPosition
	 */
	public CurrencySymbolPosition getCurrencySymbolPosition() {
		return currencySymbolPosition;
	}
}
