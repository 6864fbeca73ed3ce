/*
 * Lists the events a notification can be sent for. Each constant fixes, when it is constructed,
 * which template placeholders its messages may use, and getAvailablePlaceholders returns them in
 * the order they are declared.
 */
package com.valbetra.notifications.shared.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum NotificationEvent
{
	LOAN_REPAYMENT(TemplatePlaceholder.ACCOUNT_ID, TemplatePlaceholder.ACCOUNT_NAME, TemplatePlaceholder.AMOUNT, TemplatePlaceholder.BALANCE, TemplatePlaceholder.DATE, TemplatePlaceholder.TRANSACTION_ID),
	/**
	 * Unlike the repayment and disbursement events, approval offers no AMOUNT placeholder.
	 */
	LOAN_APPROVAL(TemplatePlaceholder.ACCOUNT_ID, TemplatePlaceholder.ACCOUNT_NAME, TemplatePlaceholder.BALANCE, TemplatePlaceholder.DATE, TemplatePlaceholder.TRANSACTION_ID),
	/**
	 * Reminders, and arrears on the next line, offer five placeholders and have no TRANSACTION_ID.
	 */
	REPAYMENT_REMINDER(TemplatePlaceholder.ACCOUNT_ID, TemplatePlaceholder.ACCOUNT_NAME, TemplatePlaceholder.AMOUNT, TemplatePlaceholder.BALANCE, TemplatePlaceholder.DATE),
	ACCOUNT_IN_ARREARS(TemplatePlaceholder.ACCOUNT_ID, TemplatePlaceholder.ACCOUNT_NAME, TemplatePlaceholder.AMOUNT, TemplatePlaceholder.BALANCE, TemplatePlaceholder.DATE),
	LOAN_DISBURSEMENT(TemplatePlaceholder.ACCOUNT_ID, TemplatePlaceholder.ACCOUNT_NAME, TemplatePlaceholder.AMOUNT, TemplatePlaceholder.BALANCE, TemplatePlaceholder.DATE, TemplatePlaceholder.TRANSACTION_ID),
	SAVINGS_DEPOSIT(TemplatePlaceholder.ACCOUNT_ID, TemplatePlaceholder.ACCOUNT_NAME, TemplatePlaceholder.AMOUNT, TemplatePlaceholder.BALANCE, TemplatePlaceholder.DATE, TemplatePlaceholder.TRANSACTION_ID),
	SAVINGS_WITHDRAWAL(TemplatePlaceholder.ACCOUNT_ID, TemplatePlaceholder.ACCOUNT_NAME, TemplatePlaceholder.AMOUNT, TemplatePlaceholder.BALANCE, TemplatePlaceholder.DATE, TemplatePlaceholder.TRANSACTION_ID);

	private List<TemplatePlaceholder> availablePlaceholders = new ArrayList<TemplatePlaceholder>();

	private NotificationEvent(TemplatePlaceholder... placeholders) {
		// Arrays.asList wraps the varargs array in a fixed-size list, so set works but add or
		// remove throw UnsupportedOperationException.
		availablePlaceholders = Arrays.asList(placeholders);
	}

	/**
	 * Returns the constant's own list rather than a copy, so every caller shares it.
	 */
	public List<TemplatePlaceholder> getAvailablePlaceholders() {
		return availablePlaceholders;
	}
}
