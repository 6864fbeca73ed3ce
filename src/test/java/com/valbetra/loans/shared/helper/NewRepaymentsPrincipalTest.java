/*
 * Checks that validateNewRepaymentsHavePrincipalDue only requires a principal due from repayments
 * that have no encoded key yet. A stored repayment with zero principal does not fail the list, but
 * a new one with zero principal does, even when the stored one carries 100.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.Repayment;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class NewRepaymentsPrincipalTest {

    /**
     * A null key makes the repayment count as new, and a non-null key makes it count as already
     * stored.
     */
    private static Repayment repayment(String key, String principal) {
        Repayment repayment = new Repayment(key);
        repayment.setPrincipalDue(Money.from(principal));
        return repayment;
    }

    @Test
    void onlyRepaymentsNotStoredYetMustHavePrincipalDue() {
        CustomRepaymentsScheduleValidator validator = new CustomRepaymentsScheduleValidator();
        assertTrue(validator.validateNewRepaymentsHavePrincipalDue(
                Arrays.asList(repayment("stored", "0"), repayment(null, "100"))));
        assertFalse(validator.validateNewRepaymentsHavePrincipalDue(
                Arrays.asList(repayment("stored", "100"), repayment(null, "0"))));
    }
}
