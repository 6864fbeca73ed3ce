package com.valbetra.notifications.shared.model;

public enum TemplatePlaceholder
{
	ACCOUNT_ID,
	ACCOUNT_NAME,
	DATE,
	AMOUNT,
	TRANSACTION_ID,
	BALANCE;
	
	public String toTemplateString()
	{
		// Gives the literal form written in templates, e.g. DATE becomes {DATE}.
		return "{" + this.toString() + "}";
	}
	
	/** The placeholder with its braces escaped, for use as a regular expression */
	public String toTemplateReplaceString()
	{
		// Braces are escaped because a bare brace is special in a regular expression.
		return "\\{" + this.toString() + "\\}";
	}
	
}
