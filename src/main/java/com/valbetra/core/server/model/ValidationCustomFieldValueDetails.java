/*
 * Carries one custom field value through validation: the new value as text, optionally the old
 * value, the field definition and a linked entity key, plus settings such as maxLength, parentKey
 * and valueInDb that callers fill in later. Two constructors build the details from plain text,
 * and the third draws them from a CustomFieldValue. fromCustomFieldValue maps a whole list through
 * that third constructor.
 */
package com.valbetra.core.server.model;

import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.LinkedList;
import java.util.List;

public class ValidationCustomFieldValueDetails
{
	private String cfValue;
	private String oldValue;
	private CustomFieldValue customFieldValue;
	private CustomField customField;
	private String linkedEntityKeyValue;
	private String requiredLinkedEntityKey;
	/**
	 * Stays 0 unless setMaxLength sets it.
	 */
	private int maxLength = 0;
	/**
	 * False unless the CustomFieldValue constructor finds an encoded key or setValueInDb sets it.
	 */
	private boolean valueInDb;
	private String parentKey;


	/**
	 * @param cfValue
	 * @param customField
	 * @param linkedEntityKeyValue
	 */
	public ValidationCustomFieldValueDetails (String cfValue, CustomField customField, String linkedEntityKeyValue)
	{
		super();
		this.cfValue = cfValue;
		this.customField = customField;
		this.linkedEntityKeyValue = linkedEntityKeyValue;
	}


	public ValidationCustomFieldValueDetails (String cfValue, String oldValue, CustomField customField,
			String linkedEntityKeyValue)
	{
		super();
		this.cfValue = cfValue;
		this.oldValue = oldValue;
		this.customField = customField;
		this.linkedEntityKeyValue = linkedEntityKeyValue;
	}


	public ValidationCustomFieldValueDetails (CustomFieldValue customFieldValue)
	{
		// Reading the field first lets a missing field fail with a clear message before
		// getDataType is called on it. A null customFieldValue itself fails here with a
		// NullPointerException.
		CustomField customField = customFieldValue.getCustomField();

		if (customField == null) {
			throw new IllegalArgumentException("Custom field must be provided inside of CustomFieldValue");
		}

		// The stored text is read according to the field's data type.
		this.cfValue = customFieldValue.getValue(customFieldValue.getCustomField().getDataType());
		this.customField = customField;
		this.linkedEntityKeyValue = customFieldValue.getLinkedEntityKeyValue();
		// True exactly when the value already has an encoded key. This constructor leaves the
		// customFieldValue and oldValue fields null.
		this.valueInDb = customFieldValue.getEncodedKey() != null;
	}


	/**
	 * @return the value
	 */
	public String getCfValue ()
	{
		return cfValue;
	}


	/**
	 * @return the old value
	 */
	public String getOldValue ()
	{
		return oldValue;
	}


	/**
	 * @return the customField
	 */
	public CustomField getCustomField ()
	{
		return customField;
	}


	/**
	 * @return the linkedEntityKeyValue
	 */
	public String getLinkedEntityKeyValue ()
	{
		return linkedEntityKeyValue;
	}


	public static List<ValidationCustomFieldValueDetails> fromCustomFieldValue (List<CustomFieldValue> customFieldValues)
	{
		// A null list gives null rather than an empty list, while an empty list gives an empty
		// LinkedList.
		if (customFieldValues == null)
		{
			return null;
		}
		List<ValidationCustomFieldValueDetails> result = new LinkedList<>();
		for (CustomFieldValue customFieldValue: customFieldValues) {
			// Each element goes through the CustomFieldValue constructor, so one element without a
			// field stops the whole mapping with IllegalArgumentException. Input order is kept.
			result.add(new ValidationCustomFieldValueDetails(customFieldValue));
		}

		return result;
	}


	/**
	 * @return the valueInDb
	 */
	public boolean isValueInDb ()
	{
		return valueInDb;
	}


	/**
	 * @param valueInDb the valueInDb to set
	 */
	public void setValueInDb (boolean valueInDb)
	{
		this.valueInDb = valueInDb;
	}


	/**
	 * @return the requiredLinkedEntityKey
	 */
	public String getRequiredLinkedEntityKey ()
	{
		return requiredLinkedEntityKey;
	}


	/**
	 * @param requiredLinkedEntityKey the requiredLinkedEntityKey to set
	 */
	public void setRequiredLinkedEntityKey (String requiredLinkedEntityKey)
	{
		this.requiredLinkedEntityKey = requiredLinkedEntityKey;
	}


	/**
	 * @return the maxLength
	 */
	public int getMaxLength ()
	{
		return maxLength;
	}


	/**
	 * @param maxLength the maxLength to set
	 */
	public void setMaxLength (int maxLength)
	{
		this.maxLength = maxLength;
	}


	/**
	 * @return the customFieldValue
	 */
	public CustomFieldValue getCustomFieldValue ()
	{
		return customFieldValue;
	}


	/**
	 * @param customFieldValue the customFieldValue to set
	 */
	public void setCustomFieldValue (CustomFieldValue customFieldValue)
	{
		this.customFieldValue = customFieldValue;
	}


	/**
	 * @return the parentKey
	 */
	public String getParentKey ()
	{
		return parentKey;
	}


	/**
	 * @param parentKey the parentKey to set
	 */
	public void setParentKey (String parentKey)
	{
		this.parentKey = parentKey;
	}
}
