package com.valbetra.core.server.model;

import com.google.common.collect.Lists;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.StoreCustomValueParameter;
import com.valbetra.core.shared.model.User;

import java.util.List;

/**
 * Request to store custom field values for one target, split into grouped and standard fields;
 * both lists start empty and are filled through the add methods.
 */
public class StoreGroupedCustomFieldValuesRequest
{
	private String targetKey;
	private DataItemType targetType;
	private List<StoreCustomFieldValue> groupedCustomFields;
	private User user;
	private List<StoreCustomFieldValue> standardCustomFields;


	/**
	 * Both lists are created here, so the getters never return null even if nothing was added.
	 */
	public StoreGroupedCustomFieldValuesRequest (User user, String targetKey, DataItemType targetType)
	{
		this.groupedCustomFields = Lists.newArrayList();
		this.standardCustomFields = Lists.newArrayList();
		this.user = user;
		this.targetKey = targetKey;
		this.targetType = targetType;
	}


	/**
	 * Adds a grouped custom field
	 * 
	 * @param element the grouped custom field
	 */
	public void addGroupCustomField (StoreCustomFieldValue element)
	{
		this.groupedCustomFields.add(element);
	}


	/**
	 * Adds a standard, non-grouped custom field; nulls and duplicates are accepted as given.
	 */
	public void addStandardCustomField (StoreCustomFieldValue element)
	{
		this.standardCustomFields.add(element);
	}


	/**
	 * @return the targetKey
	 */
	public String getTargetKey ()
	{
		return targetKey;
	}


	/**
	 * @return the targetType
	 */
	public DataItemType getTargetType ()
	{
		return targetType;
	}


	/**
	 * @return the groupedCustomFields
	 */
	public List<StoreCustomFieldValue> getGroupedCustomFields ()
	{
		return groupedCustomFields;
	}


	/**
	 * @return the standardCustomFields
	 */
	public List<StoreCustomFieldValue> getStandardCustomFields ()
	{
		return standardCustomFields;
	}


	/**
	 * @return the user
	 */
	public User getUser ()
	{
		return user;
	}


	/**
	 * @param user the user to set
	 */
	public void setUser (User user)
	{
		this.user = user;
	}

	/**
	 * A custom field value to store, together with its data field
	 */
	public static class StoreCustomFieldValue
	{

		private StoreCustomValueParameter valueToStore;
		private CustomDataField dataField;


		/**
		 * @param valueToStore the value to store
		 * @param dataField the data field
		 */
		public StoreCustomFieldValue (StoreCustomValueParameter valueToStore, CustomDataField dataField)
		{
			this.valueToStore = valueToStore;
			this.dataField = dataField;
		}


		/**
		 * @return the valueToStore
		 */
		public StoreCustomValueParameter getValueToStore ()
		{
			return valueToStore;
		}


		/**
		 * @return the dataField
		 */
		public CustomDataField getDataField ()
		{
			return dataField;
		}
	}
}
