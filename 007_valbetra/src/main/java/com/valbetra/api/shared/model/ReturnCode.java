package com.valbetra.api.shared.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Enum used to represent the return codes in terms of the REST API.
 * 
 */
public enum ReturnCode {
    /**
     * Codes are grouped by range: 0–15 general API errors, 100s loans, 200s groups, 300s clients,
     * 400s savings, 600s GL accounts, 700s users, 800s branches. Within a group, x99 is the
     * catch-all.
     */
    SUCCESS(0),
    INVALID_BASIC_AUTHORIZATION(1),
    INVALID_CREDENTIALS(2),
    INVALID_API_OPERATION(3),
    INVALID_PARAMETERS(4),
    METHOD_NOT_IMPLEMENTED(5),
    INTERNAL_ERROR(6),
    API_NOT_AUTHORIZED(7),

    USER_TRANSACTION_LIMIT_EXCEEDED(8),

    API_CONFIGURATION_ERROR(9),
    INVALID_TENANT_ID(10),

    INVALID_PAGINATION_OFFSET_VALUE(11),
    OUT_OF_BOUNDS_PAGINATION_OFFSET_VALUE(12),
    INVALID_PAGINATION_LIMIT_VALUE(13),
    OUT_OF_BOUNDS_PAGINATION_LIMIT_VALUE(14),
    INVALID_PERMISSIONS(15),

    INVALID_LOAN_ACCOUNT_ID(100),
    INVALID_AMOUNT(101),
    INVALID_DATE(102),
    INVALID_NOTES(103),
    INVALID_TYPE(104),
    INVALID_ACCOUNT_STATE(105),
    INVALID_FEE(106),

    EXCESS_REPAYMENT_ERROR(110),
    REPAYMENT_DATE_BEFORE_DISBURSEMENT_DATE_ERROR(111),
    UNDEFINED_JOURNAL_ACTION_ERROR(112),
    INVALID_ACCOUNT_FOR_JOURNAL_ENTRY_ERROR(113),
    MISSING_LOAN_ID(114),
    MAXIMUM_EXPOSURE_EXCEEDED(115),
    INVALID_STATE_TRANSITION(116),
    NUMBER_OF_LOANS_EXCEEDED(117),
    INVALID_REPAYMENT_DUE_DATE(118),
    INVALID_REPAYMENT_DUE_DAY(119),
    INVALID_INTEREST_RATE(120),
    INVALID_INSTALLMENTS(121),
    REPAYMENT_DATE_BEFORE_LAST_PAYMENT_DATE_ERROR(122),
    PREPAYMENT_NOT_ALLOWED_ERROR(123),

    /**
     * Shares value 123 with PREPAYMENT_NOT_ALLOWED_ERROR. Both send 123 to clients, and
     * valueOf(123) yields this constant.
     */
    REPAYMENT_DATE_IN_THE_FUTURE_ERROR(123),

    REPAYMENT_DATE_BEFORE_LAST_INTEREST_APPLIED_ERROR(124),

    INVALID_DISBURSEMENT_DATE(125),

    LINE_OF_CREDIT_EXCEEDED(126),

    LINE_OF_CREDIT_EXPIRED(127),

    INVALID_ACCOUNT_STATE_FOR_REPAYMENTS(128),
    DISBURSEMENT_FEES_EXCEED_LOAN_AMOUNT(129),

    INTEREST_CANNOT_BE_APPLIED(130),

    UNKNOWN_LOAN_ACCOUNT_ERROR(199),

    MISSING_GROUP_ID(200),
    INVALID_GROUP_ID(201),
    INVALID_FULL_DETAILS(202),
    INVALID_INDICATORS(203),
    INVALID_PRODUCT_ID(204),
    INVALID_PARAMATERS_FOR_PRODUCT(205),

    UNKNOWN_GROUP_ERROR(299),

    MISSING_CLIENT_ID(300),
    INVALID_CLIENT_ID(301),

    UNKNOWN_CLIENT_ERROR(399),

    INVALID_SAVINGS_ACCOUNT_ID(400),
    BALANCE_BELOW_ZERO(401),
    MISSING_SAVINGS_ID(402),
    BACKDATE_BEFORE_ACTIVATION(403),
    BACKDATE_BEFORE_OTHER_OPERATION(404),

    UNKNOWN_SAVINGS_ACCOUNT_ERROR(499),

    INVALID_GL_ACCOUNT_ID(600),
    INVALID_GL_ACCOUNT_TYPE(601),
    JOURNAL_ENTRY_BEFORE_CLOSURE(602),
    DEBITS_DO_NOT_MATCH_CREDITS(603),
    INVALID_JOURNAL_ENTRY_DATE(604),
    GL_ACCOUNT_IS_HEADER(605),
    GL_ACCOUNT_DOES_NOT_SUPPORT_MANUALLY_ENTRIES(606),

    INVALID_USER_NAME(700),
    INVALID_USER_ID(701),

    INVALID_BRANCH_ID(800);
	
	private final int value;

	/**
	 * Must be declared before the static block that fills it, since static initializers run in
	 * textual order after the constants.
	 */
	private static final Map<Integer, ReturnCode> lookup = new HashMap<Integer, ReturnCode>();
	static {
		for (ReturnCode code : EnumSet.allOf(ReturnCode.class)) {
			// EnumSet.allOf iterates in declaration order and put replaces an earlier entry, so
			// when values repeat, the last declared constant is the one found.
			lookup.put(code.value(), code);
		}
	}

	private ReturnCode(int value) {
		this.value = value;
	}
	
	public int value() {
		return value;
	}

	/**
	 * Returns the ReturnCode enum that is represented by the
	 * parameter value.
	 * 
	 * @param value The numeric code of the ReturnCode enum to be returned
	 * @return ReturnCode, which was found on behalf of the
	 * parameter, or null if no enum matches the value.
	 */
	public static ReturnCode valueOf(int value) {
		// Returns null for unused numbers such as 16 or 500, so callers must check before use.
		return lookup.get(value);
	}
}
