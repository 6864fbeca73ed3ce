/*
 * Tests LineOfCreditActionValidator with a real LineOfCreditStateValidator and one registered
 * MultipleAccountsLineOfCreditValidationRule that applies ACCOUNT_ACTIVE to each account in a
 * fixed list. The state of the line is checked against the context's operation first. When that
 * check fails, no account failures are reported. When it passes, one failure is collected per
 * inactive account. Each context holds only a line of credit with a state and an operation.
 */
package com.valbetra.linesofcredit.shared.validator.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.linesofcredit.server.validation.rule.LineOfCreditStateValidator;
import com.valbetra.linesofcredit.shared.exception.LineOfCreditException;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCreditOperation;
import com.valbetra.linesofcredit.shared.model.LineOfCreditState;
import com.valbetra.linesofcredit.shared.validator.model.LineOfCreditValidatorContext;
import com.valbetra.linesofcredit.shared.validator.rule.LineOfCreditValidationRule;
import com.valbetra.linesofcredit.shared.validator.rule.LineOfCreditValidationRule.LineOfCreditValidationStatus;
import com.valbetra.linesofcredit.shared.validator.rule.MultipleAccountsLineOfCreditValidationRule;
import com.valbetra.loans.shared.model.LoanAccount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class LineOfCreditActionValidationTest {

    /** fails each account of the line that is not active */
    private static final LineOfCreditValidationRule ACCOUNT_ACTIVE = new LineOfCreditValidationRule() {
        @Override
        public LineOfCreditValidationStatus isValid(LineOfCreditValidatorContext ctx) {
            // The status is built from brokenRules, so the two methods cannot disagree about the
            // same context.
            return new LineOfCreditValidationStatus(brokenRules(ctx));
        }

        @Override
        public List<LineOfCreditException> brokenRules(LineOfCreditValidatorContext ctx) {
            // One exception for an account that is not active, none otherwise. In the first test
            // ACTIVE and ACTIVE_IN_ARREARS both pass, so isActive accepts accounts in arrears.
            return ctx.getAccount().isActive() ? Collections.<LineOfCreditException> emptyList()
                    : Collections.singletonList(
                            new LineOfCreditException(LineOfCreditException.Reason.INVALID_LINE_OF_CREDIT_STATE));
        }
    };

    private static LineOfCreditActionValidator validatorOver(final List<LoanAccount> accounts) {
        // The state validator passed here counts as one of the validator's validators, next to the
        // rule registered below. The account list is captured, so every context is checked against
        // these same accounts, whatever line it holds.
        return new LineOfCreditActionValidator(new LineOfCreditStateValidator()) {
            @Override
            protected List<LineOfCreditValidationRule> registerValidators(LineOfCreditValidatorContext context) {
                List<LineOfCreditValidationRule> rules = new ArrayList<>();
                rules.add(new MultipleAccountsLineOfCreditValidationRule() {
                    @Override
                    protected LineOfCreditValidationRule getValidationRule(LineOfCreditValidatorContext ctx) {
                        // Every account in the list is checked with the same single rule.
                        return ACCOUNT_ACTIVE;
                    }

                    @Override
                    protected List<? extends IsPartOfLineOfCredit> getAccountsToValidate(
                            LineOfCreditValidatorContext ctx) {
                        return accounts;
                    }
                });
                return rules;
            }

            @Override
            public LineOfCreditOperation getOperation() {
                // The operation the state check uses comes from each context. In the last test the
                // same validator accepts or refuses depending on the context's operation.
                return LineOfCreditOperation.EDIT_LINE_OF_CREDIT;
            }
        };
    }

    private static LoanAccount account(AccountState state) {
        LoanAccount account = new LoanAccount();
        account.setAccountState(state);
        return account;
    }

    private static LineOfCreditValidatorContext context(LineOfCreditState state) {
        // Defaults to editing, which accepts an ACTIVE line and refuses an APPROVED one in the
        // tests below.
        return context(state, LineOfCreditOperation.EDIT_LINE_OF_CREDIT);
    }

    private static LineOfCreditValidatorContext context(LineOfCreditState state, LineOfCreditOperation operation) {
        LineOfCredit lineOfCredit = new LineOfCredit();
        lineOfCredit.setState(state);
        return new LineOfCreditValidatorContext.Builder().lineOfCredit(lineOfCredit).operation(operation).build();
    }

    @Test
    void validatesAnOperationOnALineOfCredit() {
        LineOfCreditActionValidator validator = validatorOver(
                Arrays.asList(account(AccountState.ACTIVE), account(AccountState.ACTIVE_IN_ARREARS)));
        assertTrue(validator.validate(context(LineOfCreditState.ACTIVE)).isValid());
        // Two: the state validator from the constructor plus the one registered account rule.
        assertEquals(2, validator.getValidators().size());
    }

    @Test
    void stateIsCheckedFirstAndAccountFailuresAreCollected() {
        LineOfCreditActionValidator validator = validatorOver(Arrays.asList(account(AccountState.CLOSED),
                account(AccountState.ACTIVE), account(AccountState.APPROVED)));

        // An APPROVED line under edit fails the state check. The account rule would fail CLOSED
        // and APPROVED, yet only one broken rule is reported, so those account failures are not
        // added.
        LineOfCreditValidationStatus inactiveLine = validator.validate(context(LineOfCreditState.APPROVED));
        assertFalse(inactiveLine.isValid());
        assertEquals(1, inactiveLine.getBrokenRules().size());

        // The line is ACTIVE, so the accounts are checked: CLOSED fails, ACTIVE passes, APPROVED
        // fails, giving 2. Failures are gathered across all accounts rather than stopping at the
        // first.
        LineOfCreditValidationStatus activeLine = validator.validate(context(LineOfCreditState.ACTIVE));
        assertFalse(activeLine.isValid());
        assertEquals(2, activeLine.getBrokenRules().size());
    }

    @Test
    void theLinesStateMustBeTheOneTheOperationActsOn() {
        // With no accounts the account rule has nothing to fail, so each result below depends on
        // the state check alone.
        LineOfCreditActionValidator validator = validatorOver(Collections.<LoanAccount> emptyList());
        assertTrue(validator.validate(context(LineOfCreditState.PENDING_APPROVAL,
                LineOfCreditOperation.APPROVE_LINE_OF_CREDIT)).isValid());
        assertTrue(validator.validate(context(LineOfCreditState.APPROVED,
                LineOfCreditOperation.UNDO_APPROVE_LINE_OF_CREDIT)).isValid());
        assertTrue(validator.validate(context(LineOfCreditState.CLOSED,
                LineOfCreditOperation.REOPEN_LINE_OF_CREDIT)).isValid());
        // Approving is accepted on a PENDING_APPROVAL line but refused on an ACTIVE one.
        assertFalse(validator.validate(context(LineOfCreditState.ACTIVE,
                LineOfCreditOperation.APPROVE_LINE_OF_CREDIT)).isValid());
    }
}
