/*
 * Checks the rules applied when a PATCH changes a savings account's overdraft limit or target
 * amount, using the helper with a real overdraft terms validator. Each case builds three things:
 * the patched account, a stored copy with the same type and state that allows overdraft and holds
 * the old limit, and a one-field change list. It then expects validate either to pass or to throw
 * a reason that names the broken rule.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.savings.server.model.SavingsAccountStoreProperties;
import com.valbetra.savings.server.service.ChangeOverdraftTermsValidator;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.savings.shared.model.SavingsType;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException.Reason;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * PATCH of a savings account checked by {@link ValidatePatchSavingsAccountHelper#validate}.
 */
class SavingsPatchValidationTest {

    private final ValidatePatchSavingsAccountHelper helper =
            new ValidatePatchSavingsAccountHelper(new ChangeOverdraftTermsValidator());

    /**
     * A null limit leaves the overdraft limit unset instead of being parsed.
     */
    private static SavingsAccount account(SavingsType type, AccountState state, boolean overdraft, String limit) {
        SavingsAccount account = new SavingsAccount();
        account.setAccountType(type);
        account.setAccountState(state);
        account.setAllowOverdraft(overdraft);
        account.setOverdraftLimit(limit == null ? null : new BigDecimal(limit));
        return account;
    }

    private static SavingsAccountStoreProperties patch(SavingsAccount account, String oldLimit, FieldChangeName field) {
        SavingsAccountStoreProperties properties = new SavingsAccountStoreProperties(account);
        // The old account always allows overdraft, so any refusal comes from the patched account's
        // own flag, limit, type or state.
        properties.setDbOldAccount(account(account.getAccountType(), account.getAccountState(), true, oldLimit));
        properties.setChangedFields(List.of(field));
        return properties;
    }

    private static SavingsProduct productWithMaxOverdraft(String max) {
        SavingsProduct product = new SavingsProduct();
        product.setMaxOverdraftLimit(new BigDecimal(max));
        return product;
    }

    /**
     * Returns the thrown exception so that a test can compare its reason and affected field.
     */
    private InvalidSavingsParametersException failure(SavingsAccountStoreProperties properties, SavingsProduct product) {
        return assertThrows(InvalidSavingsParametersException.class, () -> helper.validate(properties, product));
    }

    @Test
    void overdraftLimitUpToTheProductMaximumPassesAndAboveItFailsNamingTheField() {
        SavingsProduct product = productWithMaxOverdraft("1000");
        SavingsAccount atMax = account(SavingsType.CURRENT_ACCOUNT, AccountState.ACTIVE, true, "1000");
        // A limit equal to the product maximum of 1000 passes, so the bound is inclusive.
        assertDoesNotThrow(() -> helper.validate(patch(atMax, "500", FieldChangeName.OVERDRAFT_LIMIT), product));

        // 1000.01 is one cent above the maximum and is refused.
        SavingsAccount above = account(SavingsType.CURRENT_ACCOUNT, AccountState.ACTIVE, true, "1000.01");
        InvalidSavingsParametersException e = failure(patch(above, "500", FieldChangeName.OVERDRAFT_LIMIT), product);
        assertEquals(Reason.OVERDRAFT_OUTSIDE_CONSTRAINTS, e.getReason());
        assertEquals(FieldChangeName.OVERDRAFT_LIMIT, e.getAffectedField());

        SavingsAccount negative = account(SavingsType.CURRENT_ACCOUNT, AccountState.ACTIVE, true, "-1");
        // A negative limit is expected to report the negative-value reason, not the range reason.
        assertEquals(Reason.FIELD_CANNOT_BE_NEGATIVE,
                failure(patch(negative, "500", FieldChangeName.OVERDRAFT_LIMIT), product).getReason());
    }

    @Test
    void changedLimitNeedsAnAccountAllowingOverdraftButAnUnchangedOneDoesNot() {
        SavingsProduct product = productWithMaxOverdraft("1000");
        SavingsAccount noOverdraft = account(SavingsType.CURRENT_ACCOUNT, AccountState.ACTIVE, false, "200");
        // The patched account forbids overdraft and its limit moves from 100 to 200, so the change
        // is refused.
        assertEquals(Reason.ACCOUNT_DOES_NOT_ALLOW_OVERDRAFT,
                failure(patch(noOverdraft, "100", FieldChangeName.OVERDRAFT_LIMIT), product).getReason());
        // Here the stored limit is also 200. The field is still listed as changed, yet the test
        // expects the unchanged value to pass, so the values themselves decide and not only the
        // list of changed fields.
        assertDoesNotThrow(() -> helper.validate(patch(noOverdraft, "200", FieldChangeName.OVERDRAFT_LIMIT), product));
    }

    @Test
    void limitChangeIsRefusedOnAClosedAccount() {
        SavingsAccount closed = account(SavingsType.CURRENT_ACCOUNT, AccountState.CLOSED, true, "100");
        // Overdraft and the limit are both allowed here, so the closed state alone causes the
        // refusal.
        assertEquals(Reason.INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE,
                failure(patch(closed, "50", FieldChangeName.OVERDRAFT_LIMIT), productWithMaxOverdraft("1000")).getReason());
    }

    @Test
    void targetAmountBelongsToSavingsPlansPendingApproval() {
        SavingsProduct product = productWithMaxOverdraft("0");
        SavingsAccount current = account(SavingsType.CURRENT_ACCOUNT, AccountState.PENDING_APPROVAL, false, null);
        // A current account is refused by its type even while pending approval.
        assertEquals(Reason.ACCOUNT_DOES_NOT_ALLOW_TARGET_AMOUNT,
                failure(patch(current, null, FieldChangeName.TARGET_AMOUNT), product).getReason());

        SavingsAccount activePlan = account(SavingsType.SAVINGS_PLAN, AccountState.ACTIVE, false, null);
        // A savings plan passes the type check here but is refused in the active state.
        assertEquals(Reason.INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE,
                failure(patch(activePlan, null, FieldChangeName.TARGET_AMOUNT), product).getReason());
    }
}
