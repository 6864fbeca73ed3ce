package com.valbetra.savings.shared.model;

/**
 * Deposit Constants
 *
 */
public interface DepositConstants 
{

	/**
	 * Default savings balance
	 */
	String DEFAULT_BALANCE_VALUE = "0";
	
	/**
	 * Default savings accrued interest value
	 */
	String DEFAULT_ACCRUED_INTEREST_VALUE = "0";
	
	/**
	 * Default savings overdraft interest accrued value
	 */
	String DEFAULT_OVERDRAFT_INTEREST_ACCRUED_VALUE = "0";
	
	/**
	 * Default savings technical overdraft interest accrued value
	 */
	String DEFAULT_TECHNICAL_OVERDRAFT_INTEREST_ACCRUED_VALUE = "0";
	
	/**
	 * Default savings overdraft amount
	 */
	String DEFAULT_OVERDRAFT_AMOUNT_VALUE = "0";
	
	/**
	 * Default savings technical overdraft amount
	 */
	String DEFAULT_TECHNICAL_OVERDRAFT_AMOUNT_VALUE = "0";
	
	/**
	 * Default savings interest due
	 */
	String DEFAULT_INTEREST_DUE_VALUE = "0";
	
	/**
	 * Default savings technical interest due
	 */
	String DEFAULT_TECHNICAL_INTEREST_DUE_VALUE = "0";
	
	/**
	 * Default savings fees due
	 */
	String DEFAULT_FEES_DUE_VALUE = "0";
	
	/**
	 * Default savings overdraft limit
	 */
	String DEFAULT_OVERDRAFT_LIMIT_VALUE = "0";
	
	/**
	 * Default for allow overdraft
	 */
	String DEFAULT_ALLOW_OVERDRAFT_VALUE_STRING = "false";
	
	/**
	 * Default value for locked balance
	 */
	String DEFAULT_LOCKED_BALANCE_VALUE = "0";
	
	/**
	 * Default value for hold balance
	 */
	String DEFAULT_HOLD_BALANCE_VALUE = "0";
  
	
	/**
	 * These are readable field labels with spaces, not property names.
	 * FROM_OVERDRAFT_INTEREST_SETTINGS starts with a space, so it can be appended directly after
	 * another label.
	 */
	public interface FieldNames
	{

		/**
		 * The account type
		 */
		String ACCOUNT_TYPE = "account type";

		/**
		 * The field name used for account state
		 */
		String ACCOUNT_STATE = "account state";

		/**
		 * The account holder type
		 */
		String ACCOUNT_HOLDER_TYPE = "account holder type";

		/**
		 * The account holder key
		 */
		String ACCOUNT_HOLDER_KEY = "account holder key";

		/**
		 * The field name to be used for the product type key of the savings account
		 */
		String PRODUCT_TYPE_KEY = "product type key";

		/**
		 * The field name for the credit arrangement key
		 */
		String CREDIT_ARRANGEMENT_KEY = "credit arrangement key";

		/**
		 * The field name used for the migration event key
		 */
		String MIGRATION_EVENT_KEY = "migration event key";

		/**
		 * The withholding tax source key field name
		 */
		String WITHHOLDING_TAX_SOURCE_KEY = "withholding tax source key";

		/**
		 * The assigned branch key
		 */
		String ASSIGNED_BRANCH_KEY = "assigned branch key";

		/**
		 * The assigned centre key
		 */
		String ASSIGNED_CENTRE_KEY = "assigned centre key";

		/**
		 * The assigned user key
		 */
		String ASSIGNED_USER_KEY = "assigned user key";

		/**
		 * The currency code field name
		 */
		String CURRENCY_CODE = "currency code";

		/**
		 * The field name to be used for the savings recommended amount
		 */
		String RECOMMENDED_DEPOSIT_AMOUNT = "recommended deposit amount";
		
		/**
		 * The field name to be used for savings withdrawal amount
		 */
		String MAX_WITHDRAWAL_AMOUNT = "maximum withdrawal amount";
		
		/**
		 * The target amount
		 */
		String TARGET_AMOUNT = "target amount";

		/**
		 * The interest payment point field name
		 */
		String INTEREST_PAYMENT_POINT = "interest payment point";

		/**
		 * The interest payment dates
		 */
		String INTEREST_PAYMENT_DATES= "interest payment dates";

		/**
		 * The interest charge frequency field name
		 */
		String INTEREST_CHARGE_FREQUENCY = "interest charge frequency";

		/**
		 * The interest charge frequency count field name
		 */
		String INTEREST_CHARGE_FREQUENCY_COUNT = "interest charge frequency count";

		/**
		 * The interest settings
		 */
		String INTEREST_SETTINGS = "interest settings";

		/**
		 * The interest spread field name
		 */
		String INTEREST_SPREAD = "interest spread";

		/**
		 * The interest rate field name
		 */
		String INTEREST_RATE = "interest rate";

		/**
		 * The interest rate review count field name
		 */
		String INTEREST_RATE_REVIEW_COUNT = "interest rate review count";

		/**
		 * The interest rate review unit field name
		 */
		String INTEREST_RATE_REVIEW_UNIT = "interest rate review unit";

		/**
		 * The interest rate source field name
		 */
		String INTEREST_RATE_SOURCE = "interest rate source";

		/**
		 * The interest rate tiers field name
		 */
		String INTEREST_RATE_TIERS = "interest rate tiers";

		/**
		 * The interest Terms field name
		 */
		String INTEREST_RATE_TERMS = "interest rate terms";

		/**
		 * The overdraft interest settings name from overdraft
		 */
		String FROM_OVERDRAFT_INTEREST_SETTINGS = " from overdraft interest settings";

		/**
		 * The overdraft interest settings field name
		 */
		String OVERDRAFT_INTEREST_SETTINGS = "overdraft interest settings";

		/**
		 * The allow overdraft field name
		 */
		String ALLOW_OVERDRAFT = "allow overdraft";

		/**
		 * The overdraft amount field name
		 */
		String OVERDRAFT_AMOUNT = "overdraft amount";

		/**
		 * The overdraft limit field name
		 */
		String OVERDRAFT_LIMIT = "overdraft limit";

		/**
		 * The overdraft expiry date field name
		 */
		String OVERDRAFT_EXPIRY_DATE = "overdraft expiry date";

		/**
		 * The last interest calculation date field name
		 */
		String LAST_INTEREST_CALCULATION_DATE = "last interest calculation date";
		
		/**
		 * The last interest stored date field name
		 */
		String LAST_INTEREST_STORED_DATE = "last interest stored date";

		/**
		 * The last Overdraft interest review field name
		 */
		String LAST_OVERDRAFT_INTEREST_REVIEW_DATE = "last overdraft interest review date";

		/**
		 * The last account appraisal field name
		 */
		String LAST_ACCOUNT_APPRAISAL_DATE = "last account appraisal date";

		/**
		 * The last set to arrears date field name
		 */
		String LAST_SET_TO_ARREARS_DATE = "last set to arrears date";

		/**
		 * The approved date field name
		 */
		String APPROVED_DATE = "approved date";

		/**
		 * The activation date field name
		 */
		String ACTIVATION_DATE = "activation date";

		/**
		 * The locked date field name
		 */
		String LOCKED_DATE = "locked date";

		/**
		 * The maturity date field name
		 */
		String MATURITY_DATE = "maturity date";
		
		/**
		 * The closed date field name
		 */
		String CLOSED_DATE = "closed date";
	  }

}
