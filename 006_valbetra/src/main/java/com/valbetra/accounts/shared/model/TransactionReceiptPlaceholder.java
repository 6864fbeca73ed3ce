/*
 * Defines a fixed catalogue of placeholder tokens for text templates, each tagged with a DataType
 * and the PlaceholderType contexts in which it may be offered. The constructors store both tags on
 * each constant, and the two static lookups scan values() in declaration order, keeping the
 * constants whose contexts contain the requested one. The receipt-template lookup also drops four
 * loan-detail constants through a private switch. Each constant renders as its name wrapped in
 * braces, in a plain form or with backslash-escaped braces, and reports its data type through
 * IsPlaceholder.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.data.DataType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements IsPlaceholder, so code written against that interface can ask any constant for its
 * DataType. The contexts of each constant are fixed when the enum class is initialised.
 */
public enum TransactionReceiptPlaceholder implements IsPlaceholder {

	/**
	 * Each constant passes its DataType first and then every PlaceholderType context it belongs
	 * to, and the lookups below match against exactly these contexts. values() returns constants
	 * in this declaration order, so the order written here is the order of every list the lookups
	 * return.
	 */
	CURRENT_DATE_TIME(DataType.DATE, PlaceholderType.LOAN, PlaceholderType.SAVINGS), ACCOUNT_ID(DataType.STRING,
		PlaceholderType.LOAN, PlaceholderType.SAVINGS), ACCOUNT_NAME(DataType.STRING, PlaceholderType.LOAN,
			PlaceholderType.SAVINGS), ACCOUNT_BALANCE(DataType.MONEY, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
	/**
	 * Every constant from here through CURRENT_DATE includes both LOAN and SAVINGS. After that the
	 * contexts narrow: TAX_PERCENT is SAVINGS only and PRINCIPAL_AMOUNT is LOAN only. The seven
	 * RECIPIENT_ constants are the only ones tagged GROUP_MEMBER.
	 */
	ACCOUNT_OPENING_BALANCE(DataType.MONEY, PlaceholderType.LOAN, PlaceholderType.SAVINGS), USER_NAME(
		DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS), TRANSACTION_AMOUNT(DataType.MONEY,
			PlaceholderType.LOAN, PlaceholderType.SAVINGS), TRANSACTION_DATE(DataType.DATE, PlaceholderType.LOAN,
				PlaceholderType.SAVINGS), TRANSACTION_TYPE(DataType.ENUM, PlaceholderType.LOAN,
					PlaceholderType.SAVINGS), TRANSACTION_ID(DataType.STRING, PlaceholderType.LOAN,
						PlaceholderType.SAVINGS), TRANSACTION_METHOD(DataType.STRING, PlaceholderType.LOAN,
							PlaceholderType.SAVINGS), TRANSACTION_COMMENT(DataType.STRING, PlaceholderType.LOAN,
								PlaceholderType.SAVINGS), CUSTOM_TRANSACTION_IDENTIFIER(DataType.STRING,
									PlaceholderType.LOAN,
									PlaceholderType.SAVINGS), CUSTOM_TRANSACTION_ACCOUNT_NAME(DataType.STRING,
										PlaceholderType.LOAN,
										PlaceholderType.SAVINGS), TRANSACTION_BANK_NUMBER(DataType.STRING,
											PlaceholderType.LOAN,
											PlaceholderType.SAVINGS), TRANSACTION_RECEIPT_NUMBER(DataType.STRING,
												PlaceholderType.LOAN,
												PlaceholderType.SAVINGS), TRANSACTION_CHECK_NUMBER(DataType.STRING,
													PlaceholderType.LOAN,
													PlaceholderType.SAVINGS), TRANSACTION_ACCOUNT_NUMBER(
														DataType.STRING,
														PlaceholderType.LOAN,
														PlaceholderType.SAVINGS), TRANSACTION_ROUTING_NUMBER(
															DataType.STRING,
															PlaceholderType.LOAN,
															PlaceholderType.SAVINGS), BRANCH_NAME(DataType.STRING,
																PlaceholderType.LOAN,
																PlaceholderType.SAVINGS), BRANCH_ADDRESS(
																	DataType.STRING,
																	PlaceholderType.LOAN,
																	PlaceholderType.SAVINGS), CREDIT_AMOUNT(
																		DataType.MONEY,
																		PlaceholderType.LOAN,
																		PlaceholderType.SAVINGS), DEBIT_AMOUNT(
																			DataType.MONEY,
																			PlaceholderType.LOAN,
																			PlaceholderType.SAVINGS), ENTRY_DATE(
																				DataType.DATE,
																				PlaceholderType.LOAN,
																				PlaceholderType.SAVINGS), CLIENT_NAME(
																					DataType.STRING,
																					PlaceholderType.LOAN,
																					PlaceholderType.SAVINGS), CLIENT_ID(
																						DataType.STRING,
																						PlaceholderType.LOAN,
																						PlaceholderType.SAVINGS), CLIENT_FIRST_NAMES(
																							DataType.STRING,
																							PlaceholderType.LOAN,
																							PlaceholderType.SAVINGS), CLIENT_MIDDLE_NAMES(
																								DataType.STRING,
																								PlaceholderType.LOAN,
																								PlaceholderType.SAVINGS), CLIENT_LAST_NAME(
																									DataType.STRING,
																									PlaceholderType.LOAN,
																									PlaceholderType.SAVINGS), GROUP_NAME(
																										DataType.STRING,
																										PlaceholderType.LOAN,
																										PlaceholderType.SAVINGS), GROUP_ID(
																											DataType.STRING,
																											PlaceholderType.LOAN,
																											PlaceholderType.SAVINGS), INTERNAL_TRANSFER(
																												DataType.STRING,
																												PlaceholderType.LOAN,
																												PlaceholderType.SAVINGS,
																												PlaceholderType.NOTIFICATION), CURRENT_DATE(
																													DataType.DATE,
																													PlaceholderType.LOAN,
																													PlaceholderType.SAVINGS), TAX_AMOUNT(
																														DataType.MONEY,
																														PlaceholderType.LOAN,
																														PlaceholderType.SAVINGS), TAX_PERCENT(
																															DataType.PERCENT,
																															PlaceholderType.SAVINGS), PRINCIPAL_BALANCE(
																																DataType.MONEY,
																																PlaceholderType.LOAN,
																																PlaceholderType.NOTIFICATION), FEE_DUE(
																																	DataType.MONEY,
																																	PlaceholderType.LOAN,
																																	PlaceholderType.NOTIFICATION), PENALTY_DUE(
																																		DataType.MONEY,
																																		PlaceholderType.LOAN,
																																		PlaceholderType.NOTIFICATION), PRINCIPAL_AMOUNT(
																																			DataType.MONEY,
																																			PlaceholderType.LOAN), INTEREST_AMOUNT(
																																				DataType.MONEY,
																																				PlaceholderType.LOAN), FEE_AMOUNT(
																																					DataType.MONEY,
																																					PlaceholderType.LOAN), PENALTY_AMOUNT(
																																						DataType.MONEY,
																																						PlaceholderType.LOAN), PRINCIPAL_DUE(
																																						                DataType.MONEY,
																																						                PlaceholderType.LOAN), INTEREST_DUE(
																																							DataType.MONEY,
																																							PlaceholderType.LOAN), TOTAL_DUE(
																																								DataType.MONEY,
																																								PlaceholderType.LOAN), DISBURSEMENT_DATE(
																																									DataType.DATE,
																																									PlaceholderType.LOAN), INTEREST_ACCRUED(
																																										DataType.MONEY,
																																										PlaceholderType.SAVINGS,
																																										PlaceholderType.NOTIFICATION), RECIPIENT_NAME(
																																											DataType.STRING,
																																											PlaceholderType.GROUP_MEMBER,
																																											PlaceholderType.NOTIFICATION), RECIPIENT_FIRST_NAMES(
																																												DataType.STRING,
																																												PlaceholderType.GROUP_MEMBER,
																																												PlaceholderType.NOTIFICATION), RECIPIENT_MIDDLE_NAMES(
																																													DataType.STRING,
																																													PlaceholderType.GROUP_MEMBER,
																																													PlaceholderType.NOTIFICATION), RECIPIENT_LAST_NAME(
																																														DataType.STRING,
																																														PlaceholderType.GROUP_MEMBER,
																																														PlaceholderType.NOTIFICATION), RECIPIENT_ID(
																																															DataType.STRING,
																																															PlaceholderType.GROUP_MEMBER,
																																															PlaceholderType.NOTIFICATION), REPAYMENT_TOTAL_BALANCE(
																																																DataType.MONEY,
																																																PlaceholderType.NOTIFICATION), REPAYMENT_PRINCIPAL_BALANCE(
																																																	DataType.MONEY,
																																																	PlaceholderType.NOTIFICATION), REPAYMENT_INTEREST_BALANCE(
																																																		DataType.MONEY,
																																																		PlaceholderType.NOTIFICATION), PAYMENT_DUE_DATE(
																																																			DataType.DATE,
																																																			PlaceholderType.NOTIFICATION), PASSWORD_URL(
																																																				DataType.STRING,
																																																				PlaceholderType.NOTIFICATION), REPAYMENT_SCHEDULE(
																																																					DataType.STRING,
																																																					PlaceholderType.NOTIFICATION), RECIPIENT_MOBILE_PHONE(
																																																						DataType.STRING,
																																																						PlaceholderType.GROUP_MEMBER,
																																																						PlaceholderType.LOAN,
																																																						PlaceholderType.SAVINGS), RECIPIENT_EMAIL_ADDRESS(
																																																							DataType.STRING,
																																																							PlaceholderType.GROUP_MEMBER,
																																																							PlaceholderType.LOAN,
																																																							PlaceholderType.SAVINGS), PRODUCT_NAME(
																																																								DataType.STRING,
																																																								PlaceholderType.LOAN,
																																																								PlaceholderType.NOTIFICATION), LOAN_AMOUNT(
																																																									DataType.MONEY,
																																																									PlaceholderType.LOAN,
																																																									PlaceholderType.NOTIFICATION), NUMBER_OF_INSTALLMENTS(
																																																										DataType.NUMBER,
																																																										PlaceholderType.LOAN,
																																																										PlaceholderType.NOTIFICATION), INTEREST_RATE(
																																																											DataType.PERCENT,
																																																											PlaceholderType.LOAN,
																																																											PlaceholderType.NOTIFICATION), CURRENCY_SIGN(
																																																												DataType.STRING,
																																																												PlaceholderType.LOAN), CURRENCY_CODE(
																																																													DataType.STRING,
																																																													PlaceholderType.LOAN), ORIGINAL_AMOUNT(
																																																														DataType.MONEY,
																																																														PlaceholderType.LOAN),

	/**
	 * LINKED_TRANSACTION_ID and LINKED_TRANSACTION_DATE serve LOAN and SAVINGS. ACTIVITY_TYPE, an
	 * ENUM-typed value, is tagged only NOTIFICATION and is the last constant, so it always comes
	 * last in a NOTIFICATION list.
	 */
	LINKED_TRANSACTION_ID(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS), LINKED_TRANSACTION_DATE(
		DataType.DATE, PlaceholderType.LOAN, PlaceholderType.SAVINGS), ACTIVITY_TYPE(DataType.ENUM,
			PlaceholderType.NOTIFICATION);

	/**
	 * Reported through getPlaceholderDataType; set once by whichever constructor runs.
	 */
	private DataType dataType;
	/**
	 * Fixed-size list view over the constructor's argument array, from Arrays.asList, so
	 * contains() checks exactly the contexts named in the declaration. Nothing in this enum
	 * modifies it after construction.
	 */
	private List<PlaceholderType> placeholderTypes;
	/**
	 * Holds only REPAYMENT_SCHEDULE, a STRING placeholder tagged for NOTIFICATION alone; no method
	 * of this enum consults it.
	 */
	public static TransactionReceiptPlaceholder[] LONG_PLACEHOLDERS = {REPAYMENT_SCHEDULE};

	/**
	 * Every declared constant uses this constructor, since each passes at least one context. Under
	 * Java's overload rules, a constant given only a DataType would bind to the fixed-arity
	 * constructor below instead.
	 */
	TransactionReceiptPlaceholder(DataType dataType, PlaceholderType...placeholderTypes) {
		this.placeholderTypes = Arrays.asList(placeholderTypes);
		this.dataType = dataType;
	}

	/**
	 * Makes a constant available in every PlaceholderType context by taking the list from
	 * PlaceholderType.values(). Java prefers this constructor over the varargs one when only a
	 * data type is supplied.
	 */
	TransactionReceiptPlaceholder(DataType datatype) {
		this.placeholderTypes = Arrays.asList(PlaceholderType.values());
		this.dataType = datatype;
	}

	/**
	 * Get all the place holders for a given type
	 */
	public static ArrayList<TransactionReceiptPlaceholder> getPlaceHolders(PlaceholderType forTransaction) {
		// A fresh list is built on each call, so callers can change it without affecting the enum
		// or other callers.
		final ArrayList<TransactionReceiptPlaceholder> placeHolders = new ArrayList<TransactionReceiptPlaceholder>();
		// A null argument matches none of the context lists, which gives an empty result. For
		// example, GROUP_MEMBER yields the seven RECIPIENT_ constants, from RECIPIENT_NAME through
		// RECIPIENT_EMAIL_ADDRESS, in declaration order.
		for (final TransactionReceiptPlaceholder value : TransactionReceiptPlaceholder.values()) {
			if (value.placeholderTypes.contains(forTransaction)) {
				placeHolders.add(value);
			}
		}
		return placeHolders;
	}


	/**
	 * Returns all the placeholders from a given type which can be used on the receipt templates.
	 */
	public static ArrayList<TransactionReceiptPlaceholder> getPlaceHoldersForReceiptTemplate(PlaceholderType placeholderForAccount) {
		final ArrayList<TransactionReceiptPlaceholder> placeHolders = new ArrayList<TransactionReceiptPlaceholder>();
		for (final TransactionReceiptPlaceholder value : TransactionReceiptPlaceholder.values()) {
			// Runs the same scan as getPlaceHolders plus the receipt-template test, so the result
			// is always an in-order subset of getPlaceHolders for the same argument. The four
			// excluded constants are tagged only LOAN and NOTIFICATION, so for SAVINGS or
			// GROUP_MEMBER both lookups return identical lists. For LOAN or NOTIFICATION, this
			// lookup omits PRODUCT_NAME, NUMBER_OF_INSTALLMENTS, LOAN_AMOUNT and INTEREST_RATE.
			if (value.placeholderTypes.contains(placeholderForAccount) && placeholderAvailableForReceiptTemplates(value)) {
				placeHolders.add(value);
			}
		}

		return placeHolders;
	}

	/**
	 * Returns true if a placeholder can be used on the receipt template
	 */
	private static boolean placeholderAvailableForReceiptTemplates(TransactionReceiptPlaceholder placeholder) {
		// Works as a deny-list: only these four constants give false. Every other constant,
		// including any new one, falls through to the default and gives true.
		switch (placeholder) {
			case PRODUCT_NAME:
			case NUMBER_OF_INSTALLMENTS:
			case LOAN_AMOUNT:
			case INTEREST_RATE:
				return false;
			default:
				return true;
		}
	}


	/**
	 * toString is not overridden here, so it returns the constant name; ACCOUNT_ID becomes
	 * {ACCOUNT_ID}.
	 */
	public String toTemplateString() {
		return "{" + toString() + "}";
	}

	/**
	 * The string literal puts a backslash before each brace, so ACCOUNT_ID becomes \{ACCOUNT_ID\},
	 * the same token with both braces escaped.
	 */
	public String toPreviewTemplateString() {
		return "\\{" + toString() + "\\}";
	}

	/**
	 * Returns the DataType fixed at construction, for example MONEY for TRANSACTION_AMOUNT or
	 * PERCENT for TAX_PERCENT.
	 */
	@Override
	public DataType getPlaceholderDataType() {
		return dataType;
	}
}
