package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Internal representation of a currency, identified by its ISO 4217 currency code.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Currency implements Serializable{

	private static final long serialVersionUID = 4824329906643645634L;
	/**
	 * Longest symbol the rest of the code is expected to allow; nothing in this class enforces it.
	 */
	public static final int MAX_CURRENCY_SYMBOL_LENGTH = 4;

	@Persistent
	@PrimaryKey
	@Column(jdbcType = "VARCHAR", length=3)
	private String code;
	
	@Persistent
	private String name;
		
	@Persistent
	private String symbol;
	
	@Persistent
	private int digitsAfterDecimal = 0;
	
	/**
	 * The position of the currency symbol relative to the amount.
	 */
	public enum CurrencySymbolPosition {
	    BEFORE_NUMBER,
	    AFTER_NUMBER
	}
	
	@Persistent
	private CurrencySymbolPosition currencySymbolPosition = CurrencySymbolPosition.BEFORE_NUMBER;
	
	/**
	 * Flag marking this currency as the base currency.
	 */
	@Persistent
	private boolean isBaseCurrency = false;
	
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;
    
    /**
     * Leaves every field at its default, code included, so only the persistence layer should use
     * this.
     */
    protected Currency(){
        // just here for jdo
    }
	
	public Currency(CurrencyPreset currencyPreset){
	    // Throws NullPointerException when the preset is null; position and base flag keep their
	    // defaults.
	    this(currencyPreset.getName(), currencyPreset.getCode(), currencyPreset.getSymbol(), currencyPreset.getDigitsAfterDecimal());
	}
    
    public Currency(String name, String iso4217Code, String symbol, int digitsAfterDecimal){
        this.name = name;
        this.code = iso4217Code;
        this.symbol = symbol;
        this.digitsAfterDecimal = digitsAfterDecimal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
	
	public String getCode() {
        return code;
    }

    public void setCode(String iso4217Code) {
        this.code = iso4217Code;
    }
    
    public String getSymbol(){
        return symbol;
    }
    
    /**
     * Get a long symbol made of the symbol and the currency code, so that currencies sharing
     * the same symbol can be told apart.
     */
    public String getLongSymbol(){
        // Example: symbol "$" and code "USD" give "$ USD"; a null symbol gives "null USD".
        return symbol + " " + code;
    }
    
    public void setSymbol(String symbol){
        this.symbol = symbol;
    }

    /**
     * Number of digits after the decimal point for this currency
     */
    public int getDigitsAfterDecimal() {
        return digitsAfterDecimal;
    }

    public void setDigitsAfterDecimal(int numDigitalsAfterDecimal) {
        this.digitsAfterDecimal = numDigitalsAfterDecimal;
    }
    
    public void setCurrencySymbolPosition(CurrencySymbolPosition currencySymbolPosition) {
        this.currencySymbolPosition = currencySymbolPosition;
    }
    
    public CurrencySymbolPosition getCurrencySymbolPosition() {
        return this.currencySymbolPosition;
    }
    
    public void setBaseCurrency(boolean isBaseCurrency) {
        this.isBaseCurrency = isBaseCurrency;
    }
    
    public boolean isBaseCurrency() {
        return this.isBaseCurrency;
    }
    
    /**
     * Set the last modified date to <code>date</code>, and the creation date too if it is not set yet
     */
    public void touch(Date date){
        // The creation date is set only once, by the first touch, while the last modified date
        // follows every touch.
        if(creationDate == null){
            creationDate = date;
        }
        lastModifiedDate = date;
    }
    
    public void setCreationDate(Date creationDate){
        this.creationDate = creationDate;
    }

    public Date getCreationDate(){
        return this.creationDate;
    }
    
    public Date getLastModifiedDate(){
        return lastModifiedDate;
    }
    
    public void setLastModifiedDate(Date lastModifiedDate){
        this.lastModifiedDate = lastModifiedDate;
    }
}
