package com.valbetra.linesofcredit.shared.validator.rule;

import com.valbetra.linesofcredit.shared.exception.LineOfCreditException;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.linesofcredit.shared.validator.model.LineOfCreditValidatorContext;

import java.util.ArrayList;
import java.util.List;

/**
 * An abstract line of credit validation rules that works against a collection of entities that are
 * part of a line of credit and validates against all of them those rules that are not specific for
 * a concrete entity class. <br/>
 *
 * It knows two things: <br/>
 * - how to create a specific validator for a single instance of
 * {@link com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit} <br/>
 * - the context of the collection of {@link IsPartOfLineOfCredit} in relation to the line of credit
 * account <br/>
 * <p>
 * It provides a brokenRules, isValid implementation that delegates to each account validator the
 * actual validation
 *
 */
public abstract class MultipleAccountsLineOfCreditValidationRule
        implements
            LineOfCreditValidationRule {

    /**
     * The specific validation rule this rule will delegate the validation to
     */
    protected abstract LineOfCreditValidationRule getValidationRule(LineOfCreditValidatorContext ctx);

    /**
     * Returns a list of accounts that this rule will validate
     */
    protected abstract List<? extends IsPartOfLineOfCredit> getAccountsToValidate(LineOfCreditValidatorContext ctx);

    @Override
    public LineOfCreditValidationStatus isValid(LineOfCreditValidatorContext ctx) {
        // The status wraps the list from brokenRules, never null, so isValid here reflects every
        // account's result.
        return new LineOfCreditValidationStatus(brokenRules(ctx));
    }

    @Override
    public List<LineOfCreditException> brokenRules(LineOfCreditValidatorContext ctx) {
        // Starts empty so that no accounts to validate yields an empty list and a valid status.
        List<LineOfCreditException> brokenRules = new ArrayList<LineOfCreditException>();

        // This list must not be null, since it is iterated directly.
        List<? extends IsPartOfLineOfCredit> accounts = getAccountsToValidate(ctx);

        for (IsPartOfLineOfCredit account : accounts) {
            // Each account gets its own context copied from the shared one, so one account's
            // validation never sees another account set on the context.
            LineOfCreditValidatorContext accountContext = new LineOfCreditValidatorContext.Builder().fromContext(ctx)
                    .account(account).build();

            // create a validation rule for each account
            LineOfCreditValidationRule accountValidator = getValidationRule(accountContext);

            // The per-account rule is built from and checked against the same account context, so
            // a rule may depend on the account when it is created.
            LineOfCreditValidationStatus validationStatus = accountValidator.isValid(accountContext);

            // we don't care for null, since we expect none. but..., worst case is that we won't
            // report a broken rule. We won't break though
            if (validationStatus.getBrokenRules() != null) {
                // Failures from all accounts are collected in account order and the loop
                // continues, so one failing account does not hide failures on later ones.
                brokenRules.addAll(validationStatus.getBrokenRules());
            }
        }
        // Returns a new list each call; changing it does not affect any account validator.
        return brokenRules;
    }
}
