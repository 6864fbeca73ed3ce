/*
 * Checks a patch to a savings account before it is stored, using the changed field names and the
 * account held in SavingsAccountStoreProperties together with the account's product. The validate
 * method walks the same changed-field list four times, in a fixed order: whether the product and
 * account allow each field at all, whether the account state allows the change, whether required
 * values are present, and finally range and sign rules. Each pass throws on the first failing
 * field, and any FieldEditException is tagged with that field before being rethrown. Overdraft
 * limit and overdraft interest checks also go through the injected ChangeOverdraftTermsService.
 */
package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.Money;
import com.valbetra.savings.server.model.SavingsAccountStoreProperties;
import com.valbetra.savings.server.service.ChangeOverdraftTermsService;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.savings.shared.model.SavingsType;
import com.valbetra.savings.shared.rpc.exception.FieldEditException;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException;
import com.valbetra.savings.shared.rpc.exception.SavingsException;

import java.util.List;

/**
 * Validates the business rules and the mandatory fields for patching the savings accounts attributes
 */
public class ValidatePatchSavingsAccountHelper {

    /**
     * Shared by the overdraft limit and overdraft interest checks to validate the account's
     * overdraft terms against the product.
     */
    private final ChangeOverdraftTermsService changeOverdraftTermsService;

    /**
     * Guice supplies the service; the helper keeps no other state, so one instance can validate
     * any number of patches.
     */
    @Inject
    public ValidatePatchSavingsAccountHelper(ChangeOverdraftTermsService changeOverdraftTermsService) {
        this.changeOverdraftTermsService = changeOverdraftTermsService;
    }

    /**
     * Do the validation for the savings account
     * 
     * @param properties The {@link SavingsAccountStoreProperties properties} that keeps the value that need to be change on the account instance as well theirs names
     * @param savingsProduct The savings product that the account was created with
     * @throws SavingsException
     */
    public void validate(SavingsAccountStoreProperties properties, SavingsProduct savingsProduct) throws SavingsException {
        // The order matters: permission and mandatory checks run before the value rules, so later
        // code such as Money.from(account.getInterestRate()) or the overdraft limit comparison
        // only runs once the field is known to be allowed and, for those fields, non-null.
        validateAllowedFieldsBasedOnBusinessRulles(properties, savingsProduct);
        validateAccountState(properties);
        validateMandatoryFields(properties, savingsProduct);
        validateFieldChangesBusinessRules(properties, savingsProduct);
    }

    /**
     * Fields missing from this switch, such as MAX_WITHDRAWAL_AMOUNT, are accepted here without
     * any check.
     */
    private void validateAllowedFieldsBasedOnBusinessRulles(SavingsAccountStoreProperties properties, SavingsProduct product) throws SavingsException {

        final List<FieldChangeName> changedFields = properties.getChangedFields();
        final SavingsAccount account = properties.getAccount();

        // Stops at the first failing field, so a patch with several bad fields reports only the
        // first one in the list's order.
        for (final FieldChangeName inputField : changedFields) {
            try {
                switch (inputField) {
                    case INTEREST_RATE:
                        // Interest rate may only be changed when the product pays interest into
                        // the account.
                        if (!product.isInterestPaidIntoAccount()) {
                            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.PRODUCT_DOES_NOT_ALLOW_INTEREST_RATE);
                        }
                        break;

                    case OVERDRAFT_INTEREST_RATE:
                        validateAccountAllowsOverdraft(account);
                        // Only an indexed overdraft source is rejected here. With a fixed source
                        // the rate is allowed, and any other source value also passes.
                        if (account.getOverdraftInterestRateSource() == InterestRateSource.INDEX_INTEREST_RATE) {
                            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES);
                        }
                        break;
                    case OVERDRAFT_INTEREST_SPREAD:
                        validateAccountAllowsOverdraft(account);
                        // Mirror of the rate case: a spread is rejected only when the overdraft
                        // source is fixed.
                        if (account.getOverdraftInterestRateSource() == InterestRateSource.FIXED_INTEREST_RATE) {
                            throw new InvalidSavingsParametersException(
                                    InvalidSavingsParametersException.Reason.INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES);
                        }
                        break;

                    // Limit and expiry date need nothing beyond the account allowing overdraft.
                    case OVERDRAFT_LIMIT:
                    case EXPIRY_DATE:
                        validateAccountAllowsOverdraft(account);
                        break;
                    case TARGET_AMOUNT:
                        // A target amount makes sense only for a savings plan; every other account
                        // type is refused.
                        if (account.getAccountType() != SavingsType.SAVINGS_PLAN) {
                            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.ACCOUNT_DOES_NOT_ALLOW_TARGET_AMOUNT);
                        }
                        break;
                    case RECOMMENDED_DEPOSIT_AMOUNT:
                        SavingsType accountType = account.getAccountType();
                        // For example, an account of a type outside CURRENT_ACCOUNT, SAVINGS_PLAN
                        // and REGULAR_SAVINGS is refused with
                        // ACCOUNT_DOES_NOT_ALLOW_RECOMENDED_DEPOSIT_AMOUNT.
                        if (accountType != SavingsType.CURRENT_ACCOUNT &&
                                accountType != SavingsType.SAVINGS_PLAN &&
                                accountType != SavingsType.REGULAR_SAVINGS) {
                            throw new InvalidSavingsParametersException(
                                    InvalidSavingsParametersException.Reason.ACCOUNT_DOES_NOT_ALLOW_RECOMENDED_DEPOSIT_AMOUNT);
                        }
                        break;
                }
            } catch (FieldEditException e) {
                // Records which input caused the failure so the caller can report the offending
                // field; every pass follows this same catch, tag and rethrow pattern.
                e.setAffectedField(inputField);
                throw e;
            }
        }
    }

    /**
     * Shared by all four overdraft fields in the permission pass.
     */
    private void validateAccountAllowsOverdraft(SavingsAccount account) throws InvalidSavingsParametersException {
        if (!account.isAllowOverdraft()) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.ACCOUNT_DOES_NOT_ALLOW_OVERDRAFT);
        }
    }

    /**
     * Value rules per field. EXPIRY_DATE has no value rule here, and fields outside the switch
     * pass.
     */
    private void validateFieldChangesBusinessRules(SavingsAccountStoreProperties properties, SavingsProduct product) throws SavingsException {
        final List<FieldChangeName> changedFields = properties.getChangedFields();
        final SavingsAccount account = properties.getAccount();

        for (final FieldChangeName inputField : changedFields) {
            try {
                switch (inputField) {
                    case INTEREST_RATE:
                        validateInterestRate(account, product);
                        break;
                    case OVERDRAFT_INTEREST_RATE:
                        validateOverdraftInterestFixedSettings(account, product);
                        break;
                    case OVERDRAFT_INTEREST_SPREAD:
                        validateOverdraftInterestSpreadSettings(account, product);
                        break;
                    case OVERDRAFT_LIMIT:
                        validateOverdraftLimit(account, product);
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
                }
            } catch (FieldEditException e) {
                e.setAffectedField(inputField);
                throw e;
            }
        }
    }

    /**
     * Only four fields are mandatory. Target amount, recommended deposit and maximum withdrawal
     * may be null, which their value checks later accept.
     */
    private void validateMandatoryFields(SavingsAccountStoreProperties properties, SavingsProduct product) throws InvalidSavingsParametersException {
        final SavingsAccount account = properties.getAccount();

        for (final FieldChangeName inputField : properties.getChangedFields()) {
            try {
                switch (inputField) {
                    case INTEREST_RATE:
                        if (account.getInterestRate() == null) {
                            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.FIELD_CANNOT_BE_NULL, "interestRate");
                        }
                        break;
                    case OVERDRAFT_INTEREST_RATE:
                        // The overdraft rate is required only under a fixed source. For example,
                        // an indexed source with a null overdraft rate passes this pass.
                        if (account.getOverdraftInterestRateSource() == InterestRateSource.FIXED_INTEREST_RATE
                                && account.getOverdraftInterestRate() == null) {
                            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.FIELD_CANNOT_BE_NULL, "overdraftInterestRate");
                        }
                        break;
                    case OVERDRAFT_INTEREST_SPREAD:
                        // Likewise, the spread is required only under an indexed source.
                        if (account.getOverdraftInterestRateSource() == InterestRateSource.INDEX_INTEREST_RATE
                                && account.getOverdraftInterestSpread() == null) {
                            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.FIELD_CANNOT_BE_NULL, "overdraftInterestSpread");
                        }
                        break;
                    case OVERDRAFT_LIMIT:
                        if (account.getOverdraftLimit() == null) {
                            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.FIELD_CANNOT_BE_NULL, "overdraftLimit");
                        }
                        break;
                }
            } catch (FieldEditException e) {
                e.setAffectedField(inputField);
                throw e;
            }
        }
    }

    private void validateOverdraftLimit(
            final SavingsAccount account,
            final SavingsProduct product) throws InvalidSavingsParametersException {
        // The product maximum is an inclusive cap. For a maximum of 1000, an account limit of 1500
        // gives 1000.isLessThan(1500) true and is rejected, while 1000 passes.
        if (product.getMaxOverdraftLimitMoney().isLessThan(account.getOverdraftLimitMoney())) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.OVERDRAFT_OUTSIDE_CONSTRAINTS);
        }
        // The service check runs after the product cap and before the sign check, so an over-limit
        // value reports OVERDRAFT_OUTSIDE_CONSTRAINTS first.
        changeOverdraftTermsService.validateOverdraftLimit(account, product);
        validateNegativeAmount(account.getOverdraftLimitMoney());
    }

    private void validateRecommendedDepositAmount(SavingsAccount account, SavingsProduct product) throws InvalidSavingsParametersException {
        Money recommendedDepositAmount = account.getRecommendedDepositAmount();
        // A null recommended deposit is allowed and skips the sign check.
        if (recommendedDepositAmount == null) {
            return;
        }
        validateNegativeAmount(recommendedDepositAmount);
    }

    private void validateNegativeAmount(Money amount) throws InvalidSavingsParametersException {
        // A null amount passes. Zero also passes, since only a negative value is rejected.
        if (amount != null && amount.isNegative()) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.FIELD_CANNOT_BE_NEGATIVE);
        }
    }

    private void validateMaxWithdrawalAmount(SavingsAccount account, SavingsProduct product) throws InvalidSavingsParametersException {
        // The account's maximum withdrawal is optional; when it is null, nothing is checked.
        Money maxWithdrawalAmount = account.getMaxWidthdrawlAmount();
        if (maxWithdrawalAmount == null) {
            return;
        }
        // A product without a maximum places no cap. For a product maximum of 500, an account
        // value of 600 is rejected and exactly 500 passes.
        if (product.getMaxWidthdrawlAmount() != null && maxWithdrawalAmount.isMoreThan(product.getMaxWidthdrawlAmount())) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.MAX_WITHDRAWAL_AMOUNT_OUTSIDE_CONSTRAINTS);
        }
        // The cap is checked before the sign, so a negative value under the cap is rejected here
        // as negative.
        validateNegativeAmount(maxWithdrawalAmount);
    }

    private void validateTargetAmount(SavingsAccount account, SavingsProduct product) throws InvalidSavingsParametersException {
        Money targetAmount = account.getTargetAmount();
        // A null target amount is accepted.
        if (targetAmount == null) {
            return;
        }
        validateNegativeAmount(targetAmount);
    }

    private void validateInterestRate(
            final SavingsAccount account,
            final SavingsProduct product)
            throws InvalidSavingsParametersException {

        // The mandatory pass has already refused a null interest rate, so the value wrapped here
        // is non-null. It is wrapped as Money so the same comparison and sign helpers as the
        // amounts can be used.
        Money interestRateMoney = Money.from(account.getInterestRate());
        validateInterestRateAmountConstraints(interestRateMoney, product);
        validateNegativeAmount(interestRateMoney);
    }

    /**
     * Both bounds are inclusive, and a bound that comes out null is skipped. For example, with a
     * minimum of 1 and a maximum of 5, a rate of 6 fails on the maximum, 0.5 fails on the minimum,
     * and 1 or 5 pass.
     */
    private void validateInterestRateAmountConstraints(Money interestAmount, final SavingsProduct product) throws InvalidSavingsParametersException {
        Money productMaxInterestRate = Money.from(product.getInterestRateSettings().getMaxInterestRate());
        Money productMinInterestRate = Money.from(product.getInterestRateSettings().getMinInterestRate());
        if (productMaxInterestRate != null && productMaxInterestRate.isLessThan(interestAmount)) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.INTEREST_RATE_OUTSIDE_CONSTRAINTS);
        }
        if (productMinInterestRate != null && productMinInterestRate.isMoreThan(interestAmount)) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.INTEREST_RATE_OUTSIDE_CONSTRAINTS);
        }
    }

    private void validateOverdraftInterestSpreadSettings(
            final SavingsAccount account,
            final SavingsProduct product)
            throws SavingsException {
        // The product-level overdraft interest check is delegated to the service. After that, only
        // the spread's sign is checked here.
        changeOverdraftTermsService.validateAgainstSavingsProduct(account, product);
        validateNegativeAmount(Money.from(account.getOverdraftInterestSpread()));
    }

    private void validateOverdraftInterestFixedSettings(
            final SavingsAccount account,
            final SavingsProduct product)
            throws SavingsException {
        // Same delegated product check as for the spread, followed by a sign check on the fixed
        // overdraft rate.
        changeOverdraftTermsService.validateAgainstSavingsProduct(account, product);
        validateNegativeAmount(Money.from(account.getOverdraftInterestRate()));
    }

    /**
     * Uses the account taken from the properties, so its status flags decide which fields may
     * still be changed.
     */
    private void validateAccountState(SavingsAccountStoreProperties properties) throws InvalidSavingsParametersException {
        final List<FieldChangeName> changedFields = properties.getChangedFields();
        final SavingsAccount updatedAccount = properties.getAccount();

        for (final FieldChangeName inputField : changedFields) {
            try {
                switch (inputField) {
                    case INTEREST_RATE:
                    case TARGET_AMOUNT:
                        // Interest rate and target amount can change only while the account is
                        // pending approval. An approved or active account is refused.
                        if (!updatedAccount.isPendingApproval()) {
                            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE);
                        }
                        break;
                    case OVERDRAFT_INTEREST_RATE:
                    case OVERDRAFT_INTEREST_SPREAD:
                    case OVERDRAFT_LIMIT:
                    case EXPIRY_DATE:
                    case RECOMMENDED_DEPOSIT_AMOUNT:
                    case MAX_WITHDRAWAL_AMOUNT:
                        // These fields are also open once the account is approved or active. Any
                        // other state, where all three flags are false, is refused.
                        if (!updatedAccount.isPendingApproval() && !updatedAccount.isApproved() && !updatedAccount.isActive()) {
                            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE);
                        }
                        break;
                }
            } catch (FieldEditException e) {
                e.setAffectedField(inputField);
                throw e;
            }
        }
    }
}
