package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The definition of a custom information field that can be added to an entity
 * (Client, Group etc).
 */
@PersistenceCapable(detachable = "true")
public class CustomField implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id, that is generated automatically. This just identifies the field.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	/** The name of the custom field. */
	@Persistent
	private String name;

	/**
	 * Determines which kind of entity the field belongs to. Defaults to CLIENT_INFO.
	 */
	public static enum Type {
		CLIENT_INFO, GROUP_INFO, LOAN_ACCOUNT_INFO, SAVINGS_ACCOUNT_INFO, BRANCH_INFO, USER_INFO
	};

	/** The type of the custom field. */
	@Persistent
	private Type type = Type.CLIENT_INFO;

	/**
	 * Defaults to STRING. The values list is described for SELECTION only, but nothing here
	 * enforces that.
	 */
	public static enum DataType {
		STRING, SELECTION, NUMBER, CHECKBOX
	}

	/**
	 * The data type of this custom field. One of: string, selection, number
	 * or checkbox
	 */
	@Persistent
	private DataType dataType = DataType.STRING;

	/** Is this a known field (firstname, surname) or a user defined one. */
	@Persistent
	private Boolean isDefault = false;

	/** Is this field required or optional. */
	@Persistent
	private Boolean isRequired = false;

	/**
	 * when dataType is "SELECTION" this can contain the selection options
	 */
	@Persistent(defaultFetchGroup = "true")
	private ArrayList<String> values;

	/**
	 * Amounts mapped by key
	 */
	@Persistent(defaultFetchGroup = "true")
	private HashMap<String, BigDecimal> amounts = null;

	/** Help text for this field. */
	@Persistent
	private String description;
	
	/** The updated index value */	
	@Persistent
	private Integer indexInList = -1;


	/**
	 * Getter for encoded key.
	 * 
	 */
	public String getEncodedKey() {
		return encodedKey;
	}

	/**
	 * Setter for encoded key
	 * 
	 * @param encodedKey
	 *            The encoded key as {@link String}
	 */
	protected void setEncodedKey(final String encodedKey) {
		this.encodedKey = encodedKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DataType getDataType() {
		return dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public Boolean isDefault() {
		return isDefault;
	}

	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}

	public void setIsRequired(Boolean isRequired) {
		this.isRequired = isRequired;
	}

	public Boolean isRequired() {
		return isRequired;
	}

	public void setValues(ArrayList<String> values) {
		this.values = values;
	}

	public ArrayList<String> getValues() {
		return values;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Setter for the amounts
	 * 
	 * @param amounts
	 *            the amounts to set
	 */
	public void setAmounts(HashMap<String, BigDecimal> amounts) {
		this.amounts = amounts;
	}

	/**
	 * Getter for the amounts
	 * 
	 * @return the amounts if any
	 */
	public HashMap<String, BigDecimal> getAmounts() {
		return amounts;
	}

	/**
	 * Getter for index value
	 * @return index value
	 */
	public Integer getIndexInList() {
		return indexInList;
	}

	/**
	 * Setter for index value
	 * @param indexInList
	 * 				Index value
	 */
	public void setIndexInList(Integer indexInList) {
		this.indexInList = indexInList;
	}
}
