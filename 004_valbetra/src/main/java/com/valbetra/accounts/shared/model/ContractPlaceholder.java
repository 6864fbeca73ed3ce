/*
 * Lists the placeholder names that contract text can use, each tagged with the product types it
 * applies to. A constant declared without arguments applies to every ProductType value, and one
 * declared with arguments applies only to the types it names. getPlaceHolders scans all constants
 * in declaration order and keeps those whose type list contains the requested type.
 */
package com.valbetra.accounts.shared.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum ContractPlaceholder {

	/**
	 * These constants take no arguments, so the no-argument constructor makes them valid for every
	 * product type.
	 */
	CURRENT_DATE, ACCOUNT_ID, ACCOUNT_NAME, CLIENT_NAME, CLIENT_ID, CLIENT_FIRST_NAMES, CLIENT_MIDDLE_NAMES,
	CLIENT_LAST_NAME, CLIENT_GENDER, EMAIL, BIRTH_DATE, GROUP_NAME, GROUP_ID, ACCOUNT_NOTES,
	ADDRESS_LINE_1, ADDRESS_LINE_2, ADDRESS_CITY, ADDRESS_REGION, ADDRESS_POSTCODE,
	ID_DOCUMENT_TYPE, ID_DOCUMENT_NUMBER, ID_DOCUMENT_EXPIRY_DATE, MOBILE_NUMBER, HOME_NUMBER,
	INTEREST_RATE, APPLICATION_DATE, BRANCH_NAME, BRANCH_ADDRESS, CENTRE_NAME, CENTRE_ID, USER_NAME, ASSIGNED_CREDIT_OFFICER,
	/**
	 * The two maturity dates split by product: MATURITY_DATE is offered only for savings and
	 * EXPECTED_MATURITY_DATE only for loans.
	 */
	MATURITY_DATE(ProductType.SAVINGS), EXPECTED_MATURITY_DATE(ProductType.LOAN),
	
	
	// loan only ..
	LOAN_AMOUNT(ProductType.LOAN), TOTAL_PAID(ProductType.LOAN), REPAYMENT_SCHEDULE(ProductType.LOAN),
    APPROVAL_DATE(ProductType.LOAN), DISBURSAL_DATE(ProductType.LOAN), 
    FIRST_REPAYMENT_DATE(ProductType.LOAN), ANTICIPATED_DISBURSAL_DATE(ProductType.LOAN),
    NUMBER_OF_INSTALLMENTS(ProductType.LOAN), PENALTY_RATE(ProductType.LOAN),
    PENALTY_TOLERANCE_PERIOD(ProductType.LOAN), GRACE_PERIOD(ProductType.LOAN),
    REPAYMENT_FREQUENCY(ProductType.LOAN), REPAYMENT_PERIOD(ProductType.LOAN),
    PRINCIPAL_INTERVAL(ProductType.LOAN),  DISBURSEMENT_FEES(ProductType.LOAN),
    
     // Loan's disbursement fees
     DISBURSEMENT_FEE_AMOUNT(ProductType.LOAN), DISBURSEMENT_FEE_NAME(ProductType.LOAN),
	 NET_LOAN_DISBURSED(ProductType.LOAN),
     // Security details (a single null type, so they match no product type)
     SECURITY_NAME((ProductType) null), SECURITY_AMOUNT((ProductType) null),
     // guarantor details
	 GUARANTOR_NAME(ProductType.LOAN), GUARANTOR_ACCOUNT(ProductType.LOAN), GUARANTEE_AMOUNT(ProductType.LOAN),
	 // collateral details
	 COLLATERAL_NAME(ProductType.LOAN), COLLATERAL_AMOUNT(ProductType.LOAN),
	 // TAX
	 TAX_PERCENT(ProductType.LOAN), TAX_TOTAL_AMOUNT(ProductType.LOAN),
	 
     /**
      * INTEREST_ACCRUED is savings-only, while the currency placeholders around it are loan-only.
      */
     CURRENCY_SIGN(ProductType.LOAN), CURRENCY_CODE(ProductType.LOAN), INTEREST_ACCRUED(ProductType.SAVINGS), 

     TRANCHE_NUMBER(ProductType.LOAN), 
     TRANCHE_AMOUNT(ProductType.LOAN);
     
    /**
     * Read directly by getPlaceHolders through contains.
     */
    List <ProductType> validTypes;
    

    private ContractPlaceholder() {
        validTypes = Arrays.asList(ProductType.values());
    }
    
    /**
     * Arrays.asList keeps a null element, so a null type list holds one null. As a result,
     * getPlaceHolders(null) returns only SECURITY_NAME and SECURITY_AMOUNT.
     */
    private ContractPlaceholder(ProductType ...validTypes) {        
        this.validTypes = Arrays.asList(validTypes);
    }
    
	/**
	 * 	
	 * @return the list of placeholders for an account type
	 * e.g. excludes Loan placeholders from savings placeholders
	 */
    public static ArrayList <ContractPlaceholder> getPlaceHolders(ProductType accountType) {
         
        // Builds a new list on each call, so callers may change it without affecting other
        // callers.
        ArrayList <ContractPlaceholder> placeholders = new ArrayList<ContractPlaceholder>();
        
        // values() follows declaration order, so for SAVINGS the result is every untyped constant,
        // then MATURITY_DATE, then INTEREST_ACCRUED.
        for (ContractPlaceholder placeholder: ContractPlaceholder.values()) {
            if (placeholder.validTypes.contains(accountType)) {
                placeholders.add(placeholder);
            }
        }
        
        return placeholders;        
    }
}
