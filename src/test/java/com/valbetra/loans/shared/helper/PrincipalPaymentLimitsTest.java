/*
 * Checks isPrincipalPaymentValueSatisfyingProductConstraints, which compares an account's
 * principal payment setting with the product's limits. For FLAT the account amount is checked
 * against minAmount and maxAmount, and the account percentage is ignored. For the two percentage
 * methods the percentage is checked against minPercentage and maxPercentage, and the amount is
 * ignored. The limits include their endpoints, and a null limit puts no bound on that side. A null
 * method, or a FLAT setting with no amount, is expected to throw NullPointerException.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.admin.shared.model.PrincipalPaymentProductSettings;
import com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class PrincipalPaymentLimitsTest {

    /** The product limits are only read from the store; the test fills them as the store would. */
    private static PrincipalPaymentProductSettings product(String minAmount, String maxAmount, String minPercentage,
            String maxPercentage) throws ReflectiveOperationException {
        PrincipalPaymentProductSettings product = new PrincipalPaymentProductSettings();
        set(product, "minAmount", minAmount);
        set(product, "maxAmount", maxAmount);
        set(product, "minPercentage", minPercentage);
        set(product, "maxPercentage", maxPercentage);
        return product;
    }

    /**
     * The field is always looked up on PrincipalPaymentProductSettings, so target must be an
     * instance of that class. The string is parsed into a BigDecimal, and null stays null so a
     * test can leave a limit unset.
     */
    private static void set(Object target, String name, String value) throws ReflectiveOperationException {
        Field field = PrincipalPaymentProductSettings.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value == null ? null : new BigDecimal(value));
    }

    /**
     * Null strings become null amounts or percentages, so a test can leave out the value that its
     * method does not read.
     */
    private static PrincipalPaymentAccountSettings account(PrincipalPaymentMethod method, String amount, String percentage) {
        PrincipalPaymentAccountSettings account = new PrincipalPaymentAccountSettings();
        account.setPrincipalPaymentMethod(method);
        account.setAmount(amount == null ? null : new BigDecimal(amount));
        account.setPercentage(percentage == null ? null : new BigDecimal(percentage));
        return account;
    }

    @Test
    void aFlatPrincipalWithinTheProductLimitsIsAccepted() throws ReflectiveOperationException {
        assertTrue(PrincipalPaymentUtils.isPrincipalPaymentValueSatisfyingProductConstraints(
                account(PrincipalPaymentMethod.FLAT, "100", null), product("50", "200", null, null)));
    }

    @Test
    void flatAmountsAndPercentagesAreEachCheckedAgainstTheirOwnInclusiveLimits() throws ReflectiveOperationException {
        PrincipalPaymentProductSettings product = product("50", "200", "1", "5");
        // An amount of 200 equals the maximum and passes. A percentage of 99, far above 5, does
        // not matter for FLAT.
        assertTrue(PrincipalPaymentUtils.isPrincipalPaymentValueSatisfyingProductConstraints(
                account(PrincipalPaymentMethod.FLAT, "200", "99"), product));
        // 49.99 is just below the minimum of 50 and fails, even though its percentage of 3 lies
        // within 1 to 5.
        assertFalse(PrincipalPaymentUtils.isPrincipalPaymentValueSatisfyingProductConstraints(
                account(PrincipalPaymentMethod.FLAT, "49.99", "3"), product));
        // A percentage of 1 equals the minimum percentage and passes, while the amount of 1000,
        // above the maximum of 200, is not looked at.
        assertTrue(PrincipalPaymentUtils.isPrincipalPaymentValueSatisfyingProductConstraints(
                account(PrincipalPaymentMethod.OUTSTANDING_PRINCIPAL_PERCENTAGE, "1000", "1"), product));
        // 5.5 is above the maximum percentage of 5, so the TOTAL_BALANCE_PERCENTAGE method fails
        // as well.
        assertFalse(PrincipalPaymentUtils.isPrincipalPaymentValueSatisfyingProductConstraints(
                account(PrincipalPaymentMethod.TOTAL_BALANCE_PERCENTAGE, "100", "5.5"), product));
    }

    @Test
    void missingLimitsLeaveThatSideOpen() throws ReflectiveOperationException {
        // With no maximum amount, 1,000,000 passes as long as it reaches the minimum of 50.
        assertTrue(PrincipalPaymentUtils.isPrincipalPaymentValueSatisfyingProductConstraints(
                account(PrincipalPaymentMethod.FLAT, "1000000", null), product("50", null, null, null)));
    }

    @Test
    void anAccountWithoutAMethodOrFlatAmountCannotBeChecked() throws ReflectiveOperationException {
        PrincipalPaymentProductSettings product = product("50", "200", null, null);
        // The first case has no method at all and the second has FLAT with a null amount; both are
        // expected to throw rather than return false.
        assertThrows(NullPointerException.class, () -> PrincipalPaymentUtils
                .isPrincipalPaymentValueSatisfyingProductConstraints(account(null, "100", null), product));
        assertThrows(NullPointerException.class, () -> PrincipalPaymentUtils
                .isPrincipalPaymentValueSatisfyingProductConstraints(account(PrincipalPaymentMethod.FLAT, null, null), product));
    }
}
