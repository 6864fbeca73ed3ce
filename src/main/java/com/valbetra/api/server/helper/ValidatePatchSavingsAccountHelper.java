package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.Money;
import com.valbetra.savings.server.model.SavingsAccountStoreProperties;
import com.valbetra.savings.server.service.ChangeOverdraftTermsValidator;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.savings.shared.model.SavingsType;
import com.valbetra.savings.shared.rpc.exception.FieldEditException;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException.Reason;
import com.valbetra.savings.shared.rpc.exception.SavingsException;

import java.math.BigDecimal;
import java.util.List;

/**
 * Helper which runs the validations needed for patching a savings account
 *
 */
public class ValidatePatchSavingsAccountHelper {

    private final ChangeOverdraftTermsValidator changeOverdraftTermsServiceValidator;

    @Inject
    public ValidatePatchSavingsAccountHelper(
    		ChangeOverdraftTermsValidator changeOverdraftTermsServiceValidator){
    	this.changeOverdraftTermsServiceValidator = changeOverdraftTermsServiceValidator;
    }

    /**
     * Runs all validations for patch
     *
     * @param properties the custom data contained in the request from the API
     * @param savingsProduct of the account
     * @throws SavingsException if some validations fail
     */
    public void validate(final SavingsAccountStoreProperties properties, SavingsProduct savingsProduct) throws SavingsException {
    	// Order matters: field-permission checks run first, then account state, then mandatory
    	// fields, and value and product-constraint checks run last. So a request that touches a
    	// disallowed field fails on that rule before any value in it is inspected. The first
    	// failing check throws and stops the rest.
    	validateAllowedFieldsBasedOnBusinessRules(properties, savingsProduct);
    	validateAccountState(properties);
        validateMandatoryFields(properties);
        validateFieldChangesBusinessRules(properties, savingsProduct);
    }

    /**
     * Check if the updated data is according to the product's business rules
     *
     * @param properties the custom data contained in the request from the API
     * @param product the product to which the savings account that is being updated belongs to
     * @throws InvalidSavingsParametersException if:
     *          <ul>
     *              <li>the request changes the interest rate and the product does not pay interest into the account or the account has tiered interest rate terms</li>
     *              <li>the request changes the overdraft interest rate or spread and the account does not allow that change</li>
     *              <li>the account is not a savings plan and the request tries to alter the target amount</li>
     *              <li>the account type does not allow a recommended deposit amount and the request tries to alter it</li>
     *              <li>the account is an investor account and the request tries to alter the maximum withdrawal amount</li>
     *              <li>the account does not allow overdraft and the request changes the overdraft limit value or the expiry date</li>
     *          </ul>
     */
    protected void validateAllowedFieldsBasedOnBusinessRules(final SavingsAccountStoreProperties properties, final SavingsProduct product) throws SavingsException {
        final List<FieldChangeName> changedFields = properties.getChangedFields();
        final SavingsAccount account = properties.getAccount();

        for(final FieldChangeName inputField : changedFields) {
        	try {
	        	switch(inputField) {
	                case INTEREST_RATE_SETTINGS:
	                	validateInterestSettings(account, product);
	                    break;
	                case OVERDRAFT_INTEREST_RATE_SETTINGS:
	                	validateOverdraftInterestSettings(account);
	                    break;
	                case OVERDRAFT_LIMIT:
	                    // An OVERDRAFT_LIMIT entry only triggers the overdraft-allowed check when
	                    // the limit differs from the stored value. Sending the same limit to an
	                    // account without overdraft is accepted here.
	                    if (hasAccountOverdraftLimitChanged(properties)) {
	                        validateAccountAllowsOverdraft(account);
	                    }
	                    break;
					// Unlike the limit, any expiry date change requires the account to allow
					// overdraft, even if the value is unchanged.
					case EXPIRY_DATE:
	                    validateAccountAllowsOverdraft(account);
	                    break;
	                case TARGET_AMOUNT:
	                    if (account.getAccountType() != SavingsType.SAVINGS_PLAN) {
	                        throw new InvalidSavingsParametersException(Reason.ACCOUNT_DOES_NOT_ALLOW_TARGET_AMOUNT);
	                    }
	                    break;
	                case RECOMMENDED_DEPOSIT_AMOUNT:
	                    final SavingsType accountType = account.getAccountType();
	                    // Only current accounts, savings plans and regular savings accept a
	                    // recommended deposit amount. Every other type is rejected.
	                    if (accountType != SavingsType.CURRENT_ACCOUNT && accountType != SavingsType.SAVINGS_PLAN && accountType != SavingsType.REGULAR_SAVINGS) {
	                        throw new InvalidSavingsParametersException(Reason.ACCOUNT_DOES_NOT_ALLOW_RECOMENDED_DEPOSIT_AMOUNT);
	                    }
	                    break;
	                case MAX_WITHDRAWAL_AMOUNT:
	                    // Investor accounts are the only type that rejects a maximum withdrawal
	                    // amount change.
	                    if (account.getAccountType() == SavingsType.INVESTOR_ACCOUNT) {
	                        throw new InvalidSavingsParametersException(Reason.ACCOUNT_DOES_NOT_ALLOW_MAX_WITHDRAWL_AMOUNT);
	                    }
	                    break;
	                default:
	                    break;
	        	}
           } catch (FieldEditException fee) {
                // The field being processed is attached to the exception before it is rethrown.
                // This lets the caller report which changed field failed. Only FieldEditException
                // is tagged; other SavingsExceptions pass through unchanged.
                fee.setAffectedField(inputField);
                throw fee;
            }
	    }

    }

    /**
     * Checks whether the overdraft limit in the request differs from the one stored before the change.
     *
     * @param properties overdraftLimit, dbOldAccount state
     * @return if true, the overdraft limit has been changed in the request
     */
    private boolean hasAccountOverdraftLimitChanged(final SavingsAccountStoreProperties properties) {
    	final SavingsAccount account = properties.getAccount();
        final SavingsAccount oldAccount = properties.getDbOldAccount();

        // The comparison is against the stored account (getDbOldAccount), so the old account must
        // be present whenever OVERDRAFT_LIMIT is among the changed fields.
        return !BigDecimalUtils.isEqual(account.getOverdraftLimit(), oldAccount.getOverdraftLimit());
    }

    /**
     * Validate that interest rate can be changed
     *
     * @param account the account being updated
     * @param product the account's product
     * @throws InvalidSavingsParametersException if the interest rate is changed and one of the following are met:
     *          <ul>
     *              <li>the product does not pay interest into the account</li>
     *              <li>the account has tiered interest rate terms</li>
     *          </ul>
     */
    private void validateInterestSettings(final SavingsAccount account, final SavingsProduct product) throws InvalidSavingsParametersException {
        // The rate counts as changed only when interest settings exist and a rate was sent. A null
        // rate skips the permission checks; validateMandatoryFields later rejects it.
        final boolean interestRateWasChanged = account.hasInterestSettings() && account.getInterestRate() != null;

        if (interestRateWasChanged) {
        	validateIfInterestRateCanBeEdited(account, product);
        }
    }

    private void validateIfInterestRateCanBeEdited(final SavingsAccount account, final SavingsProduct product) throws InvalidSavingsParametersException {
        if (!product.isInterestPaidIntoAccount()) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.PRODUCT_DOES_NOT_ALLOW_INTEREST_RATE);
        }

        if (account.hasTieredInterestRateTerms()) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.INTEREST_RATE_CANNOT_BE_EDITED_FOR_TIERED_INTEREST_RATES);
        }
    }

    /**
     * Validate that overdraft interest rate or interest spread can be changed.
     *
     * @param account the account being updated
     * @throws InvalidSavingsParametersException if the changed overdraft interest rate or spread cannot be edited
     */
    private void validateOverdraftInterestSettings(final SavingsAccount account) throws InvalidSavingsParametersException {
        // Rate and spread are checked independently. A request carrying both must pass both rule
        // sets, and each one first requires the account to allow overdraft.
        final boolean overdraftInterestRateWasChanged = account.hasOverdraftInterestSettings() && account.getOverdraftInterestRate() != null;
        final boolean overdraftInterestSpreadWasChanged = account.hasOverdraftInterestSettings() && account.getOverdraftInterestSpread() != null;

        if (overdraftInterestRateWasChanged) {
            validateIfOverdraftInterestRateCanBeEdited(account);
        }

        if (overdraftInterestSpreadWasChanged) {
            validateIfOverdraftInterestSpreadCanBeEdited(account);
        }
    }

    /**
     * Checks if the overdraft interest rate can be changed
     *
     * @param account the account being updated
     * @throws InvalidSavingsParametersException with the appropriate Reason:
     *          <ul>
     *              <li>If the account does not allow overdraft, has an indexed overdraft interest source or has tiered overdraft interest rate terms.</li>
     *          </ul>
     */
    private void validateIfOverdraftInterestRateCanBeEdited(final SavingsAccount account) throws InvalidSavingsParametersException {
    	// The overdraft check runs first, so an account without overdraft reports
    	// ACCOUNT_DOES_NOT_ALLOW_OVERDRAFT rather than an interest-source reason.
    	this.validateAccountAllowsOverdraft(account);
        if (account.hasIndexOverdraftInterestSource()) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES);
        }

        if(account.hasTieredOverdraftInterestRateTerms()) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.INTEREST_RATE_CANNOT_BE_EDITED_FOR_TIERED_INTEREST_RATES);
        }
    }

    /**
     * Checks if the overdraft interest spread can be changed
     *
     * @param account the account being updated
     * @throws InvalidSavingsParametersException with the appropriate Reason:
     *          <ul>
     *              <li>If the account does not allow overdraft, has a fixed overdraft interest source or has tiered overdraft interest rate terms.</li>
     *          </ul>
     */
    private void validateIfOverdraftInterestSpreadCanBeEdited(final SavingsAccount account) throws InvalidSavingsParametersException {
    	this.validateAccountAllowsOverdraft(account);
        if (account.hasFixedOverdraftInterestSource()) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES);
        }

        if(account.hasTieredOverdraftInterestRateTerms()) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.INTEREST_SPREAD_CANNOT_BE_EDITED_FOR_TIERED_INTEREST_RATES);
        }
    }

    /**
     * Checks if the account allows overdraft
     *
     * @param account
     * @throws InvalidSavingsParametersException
     */
    private void validateAccountAllowsOverdraft(final SavingsAccount account) throws InvalidSavingsParametersException {
    	if (!account.isAllowOverdraft()) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.ACCOUNT_DOES_NOT_ALLOW_OVERDRAFT);
        }
    }

    /**
     * Checks if most of the product rules are passing
     *
     * @param properties
     * @param product
     * @throws SavingsException if rules that involve those field changes fails.
     */
    private void validateFieldChangesBusinessRules(final SavingsAccountStoreProperties properties, final SavingsProduct product) throws SavingsException {
        final List<FieldChangeName> changedFields = properties.getChangedFields();
        final SavingsAccount account = properties.getAccount();

        for(final FieldChangeName inputField : changedFields) {
        	try {
                switch(inputField) {
                    case INTEREST_RATE_SETTINGS:
                        validateInterestRate(account, product);
                        break;
                    case OVERDRAFT_INTEREST_RATE_SETTINGS:
                        validateOverdraftInterestSettings(account, product);
                        break;
                    case OVERDRAFT_LIMIT:
                        // Overdraft limit bounds are delegated to the injected validator. The
                        // overdraft-allowed and non-null checks have already run by this point.
                        changeOverdraftTermsServiceValidator.validateOverdraftLimit(account, product);
                        break;
                    case TARGET_AMOUNT:
                        validateTargetAmount(account, product);
                        break;
                    case RECOMMENDED_DEPOSIT_AMOUNT:
                        validateRecommendedDepositAmount(account, product);
                        break;
                    case MAX_WITHDRAWAL_AMOUNT:
                        validateMaxWithdrawalAmount(account, product);
                        break;
                    default:
                        break;
                }
            } catch (FieldEditException fee) {
                fee.setAffectedField(inputField);
                throw fee;
            }
	    }
    }

    /**
     * Check the mandatory fields for modifying parameters
     *
     * @param properties the custom data contained in the request from the API
     * @throws InvalidSavingsParametersException if the mandatory fields are not provided
     */
    protected void validateMandatoryFields(final SavingsAccountStoreProperties properties) throws InvalidSavingsParametersException {
    	final SavingsAccount account = properties.getAccount();

    	for(final FieldChangeName inputField : properties.getChangedFields()) {
    		try {
    			switch(inputField) {
	                case INTEREST_RATE_SETTINGS:
	                	validateMandatoryInterestSettingsFields(account);
	                    break;
	                case OVERDRAFT_INTEREST_RATE_SETTINGS:
	                	validateMandatoryOverdraftInterestSettingsFields(account);
	                    break;
	                case OVERDRAFT_LIMIT:
	                	if(account.getOverdraftLimit() == null)
	                		 throw new InvalidSavingsParametersException(Reason.FIELD_CANNOT_BE_NULL, "overdraftLimit");
	                    break;
	                default:
	                    break;
	    		}
	       } catch (FieldEditException fee) {
	            fee.setAffectedField(inputField);
	            throw fee;
	       }
    	}
    }

    /**
     * Checks that the mandatory interest rate field is provided
     *
     * @param account
     * @throws InvalidSavingsParametersException
     */
    private void validateMandatoryInterestSettingsFields(final SavingsAccount account) throws InvalidSavingsParametersException {
        if (account.getInterestRate() == null) {
            throw new InvalidSavingsParametersException(Reason.FIELD_CANNOT_BE_NULL, "interestRate");
        }
    }

    /**
     * Checks that the overdraft interest rate or interest spread field required by the interest source is provided
     *
     * @param account
     * @throws InvalidSavingsParametersException
     */
    private void validateMandatoryOverdraftInterestSettingsFields(final SavingsAccount account) throws InvalidSavingsParametersException {
        // Which field is mandatory depends on the interest source: a fixed source needs a rate, an
        // index source needs a spread. With neither source, nothing is required.
        if (account.hasFixedOverdraftInterestSource() && account.getOverdraftInterestRate() == null) {
            throw new InvalidSavingsParametersException(Reason.FIELD_CANNOT_BE_NULL, "overdraftInterestRate");
        }

        if (account.hasIndexOverdraftInterestSource() && account.getOverdraftInterestSpread() == null) {
            throw new InvalidSavingsParametersException(Reason.FIELD_CANNOT_BE_NULL, "overdraftInterestSpread");
        }
    }

    /**
     * Checks that the recommended deposit amount is not negative
     *
     * @param account
     * @param product
     * @throws InvalidSavingsParametersException
     */
    private void validateRecommendedDepositAmount(final SavingsAccount account, final SavingsProduct product) throws InvalidSavingsParametersException {
        final Money recommendedDepositAmount = account.getRecommendedDepositAmount();

        //If we don't update the RDA there is no further validation to perform.
        if (recommendedDepositAmount == null) {
            return;
        }

        validateNegativeAmount(recommendedDepositAmount);
    }

    /**
     * Check if the amount is negative
     *
     * @param amount
     * @throws InvalidSavingsParametersException
     */
    private void validateNegativeAmount(Money amount) throws InvalidSavingsParametersException {
        if (amount != null && amount.isNegative()) {
            throw new InvalidSavingsParametersException(Reason.FIELD_CANNOT_BE_NEGATIVE);
        }
    }

    /**
     * Check if the rate is negative
     *
     * @param rate
     * @throws InvalidSavingsParametersException
     */
    private void validateNegativeRate(BigDecimal rate) throws InvalidSavingsParametersException {
        if (rate != null && BigDecimalUtils.isNegative(rate)) {
            throw new InvalidSavingsParametersException(Reason.FIELD_CANNOT_BE_NEGATIVE);
        }
    }

    /**
     * Checks if the maximum withdrawal amount is within the constraints of the product
     *
     * @param account
     * @param product
     * @throws InvalidSavingsParametersException
     */
    private void validateMaxWithdrawalAmount(final SavingsAccount account, final SavingsProduct product) throws InvalidSavingsParametersException {
        final Money maxWithdrawalAmount = account.getMaxWidthdrawlAmount();
        if (maxWithdrawalAmount == null) {
            return;
        }
        // The product maximum is checked before the sign, so an amount above the maximum reports
        // MAX_WITHDRAWAL_AMOUNT_OUTSIDE_CONSTRAINTS first. A null product maximum means there is
        // no upper bound.
        if (product.getMaxWidthdrawlAmount() != null && maxWithdrawalAmount.isMoreThan(product.getMaxWidthdrawlAmount())) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.MAX_WITHDRAWAL_AMOUNT_OUTSIDE_CONSTRAINTS);
        }
        validateNegativeAmount(maxWithdrawalAmount);
    }

    /**
     * Checks that the target amount is not negative
     *
     * @param account
     * @param product
     * @throws InvalidSavingsParametersException
     */
    private void validateTargetAmount(final SavingsAccount account, final SavingsProduct product) throws InvalidSavingsParametersException {
        final Money targetAmount = account.getTargetAmount();

        if (targetAmount == null) {
            return;
        }

        validateNegativeAmount(targetAmount);
    }

    /**
     * Checks if the interest rate is in the product constraints
     *
     * @param account
     * @param product
     * @throws InvalidSavingsParametersException
     */
    private void validateInterestRate(final SavingsAccount account, final SavingsProduct product) throws InvalidSavingsParametersException {
        // The rate is wrapped in Money so it can reuse the same comparisons used for amounts. The
        // bounds are inclusive: with a minimum of 1 and a maximum of 5, a rate of 5 passes and
        // 5.01 fails.
        Money interestRateMoney = Money.from(account.getInterestRate());
        validateInterestRateAmountConstraints(interestRateMoney, product);
        validateNegativeAmount(interestRateMoney);
    }

    private void validateInterestRateAmountConstraints(Money interestAmount, final SavingsProduct product) throws InvalidSavingsParametersException {
        // getInterestRateSettings() is dereferenced without a null check, so the product must
        // carry interest rate settings whenever INTEREST_RATE_SETTINGS is changed.
        Money productMaxInterestRate = Money.from(product.getInterestRateSettings().getMaxInterestRate());
        Money productMinInterestRate = Money.from(product.getInterestRateSettings().getMinInterestRate());

        // isLessThan on the maximum means the rate must not exceed it; isMoreThan on the minimum
        // means the rate must not fall below it.
        if (productMaxInterestRate != null && productMaxInterestRate.isLessThan(interestAmount)) {
            throw new InvalidSavingsParametersException(Reason.INTEREST_RATE_OUTSIDE_CONSTRAINTS);
        }

        if (productMinInterestRate != null && productMinInterestRate.isMoreThan(interestAmount)) {
            throw new InvalidSavingsParametersException(Reason.INTEREST_RATE_OUTSIDE_CONSTRAINTS);
        }
    }

    /**
     * Checks if the overdraft interest settings are within the product's constraints
     *
     * @param account
     * @param product
     * @throws SavingsException
     */
    private void validateOverdraftInterestSettings(final SavingsAccount account, final SavingsProduct product) throws SavingsException {
        // Product constraints are checked by the shared validator before the sign check. The value
        // checked for sign follows the interest source: the rate for a fixed source, otherwise the
        // spread.
        changeOverdraftTermsServiceValidator.validateAgainstSavingsProduct(account, product);

        BigDecimal rateToValidate = null;
        if (account.hasFixedOverdraftInterestSource()) {
            rateToValidate = account.getOverdraftInterestRate();
        } else {
            rateToValidate = account.getOverdraftInterestSpread();
        }

        validateNegativeRate(rateToValidate);
    }

    /**
     * Depending on the field change that has been performed, we need to check the state of the Savings Account instance.
     *
     * @param properties
     * @throws InvalidSavingsParametersException
     */
    protected void validateAccountState(final SavingsAccountStoreProperties properties) throws InvalidSavingsParametersException {
        final List<FieldChangeName> changedFields = properties.getChangedFields();
        final SavingsAccount updatedAccount = properties.getAccount();

        for (final FieldChangeName inputField : changedFields) {
        	try {
        		switch(inputField) {
	        	case INTEREST_RATE_SETTINGS:
	        	case TARGET_AMOUNT:
	                // The interest rate and target amount can only be changed while the account is
	                // pending approval.
	                if (!updatedAccount.isPendingApproval()) {
	                    throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE);
	                }
	                break;
	        	case OVERDRAFT_INTEREST_RATE_SETTINGS:
	        	case OVERDRAFT_LIMIT:
				case EXPIRY_DATE:
	                // Overdraft settings, limit and expiry date are accepted in the pending
	                // approval, approved, active and dormant states.
	                if (!updatedAccount.isPendingApproval() && !updatedAccount.isApproved() && !updatedAccount.isActive() && !updatedAccount.isDormant()) {
	                    throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE);
	                }
	                break;
				case RECOMMENDED_DEPOSIT_AMOUNT:
	        	case MAX_WITHDRAWAL_AMOUNT:
	                validateAmountChanges(updatedAccount);
	        		break;
				default:
					break;
        		}
        	} catch (FieldEditException fee) {
	            fee.setAffectedField(inputField);
	            throw fee;
        	}
        }
	}

    private void validateAmountChanges(final SavingsAccount updatedAccount) throws InvalidSavingsParametersException {
         // Amount fields additionally allow matured accounts, which is one state more than the
         // overdraft fields allow.
         if (!updatedAccount.isPendingApproval() && !updatedAccount.isApproved() && !updatedAccount.isActive() && !updatedAccount.isDormant() && !updatedAccount.isMatured()) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE);
        }
    }
}
