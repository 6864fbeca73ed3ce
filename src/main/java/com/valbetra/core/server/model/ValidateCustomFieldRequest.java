/*
 * Bundles what a custom field validation needs: a JDO transaction, a user key and the list of
 * value details to check, all set once in the constructor and only read afterwards.
 */
package com.valbetra.core.server.model;

import java.util.List;

import javax.jdo.Transaction;

public class ValidateCustomFieldRequest
{

	private Transaction tx;
	private String userKey;
	private List<ValidationCustomFieldValueDetails> customFieldValueDetails;


	public ValidateCustomFieldRequest (Transaction tx, String userKey,
			List<ValidationCustomFieldValueDetails> customFielValueDetails)
	{
		this.tx = tx;
		this.userKey = userKey;
		// The caller's list is stored as given, not copied.
		this.customFieldValueDetails = customFielValueDetails;
	}


	/**
	 * @return the tx
	 */
	public Transaction getTx ()
	{
		return tx;
	}


	/**
	 * @return the userKey
	 */
	public String getUserKey ()
	{
		return userKey;
	}


	/**
	 * @return the customFieldValueDetails
	 */
	public List<ValidationCustomFieldValueDetails> getCustomFieldValueDetails ()
	{
		return customFieldValueDetails;
	}
}
