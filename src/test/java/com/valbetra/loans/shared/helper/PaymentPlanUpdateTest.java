/*
 * Checks that getUpdatedPaymentPlan matches each edited step to the stored step with the same
 * encoded key, whatever order the two lists are in. It then copies the edited ending position and
 * payment amount into that stored step and returns the stored list itself, not a new one.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.valbetra.accounts.shared.model.PeriodicPayment;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class PaymentPlanUpdateTest {

    /** The store assigns a payment's key; the test sets it as the store would. */
    private static PeriodicPayment step(String key, int index, int endingPosition, String pmt) throws Exception {
        PeriodicPayment step = new PeriodicPayment();
        Field field = PeriodicPayment.class.getDeclaredField("encodedKey");
        field.setAccessible(true);
        field.set(step, key);
        step.setIndex(index);
        step.setEndingInstallmentPosition(endingPosition);
        step.setPmt(new BigDecimal(pmt));
        return step;
    }

    @Test
    void eachEditedStepIsCopiedIntoTheStoredStepWithItsKey() throws Exception {
        List<PeriodicPayment> stored = Arrays.asList(step("a", 0, 3, "100"), step("b", 1, 6, "200"));
        // The edited steps are listed in the opposite order to the stored ones, so the test only
        // passes if steps are matched by key rather than by position in the list.
        List<PeriodicPayment> edited = Arrays.asList(step("b", 1, 8, "150"), step("a", 0, 2, "100"));

        List<PeriodicPayment> updated = LoanPaymentPlanUtils.getUpdatedPaymentPlan(stored, edited);

        // assertSame shows that the stored list is changed in place and handed back.
        assertSame(stored, updated);
        assertEquals(Integer.valueOf(2), updated.get(0).getEndingInstallmentPosition());
        assertEquals(Integer.valueOf(8), updated.get(1).getEndingInstallmentPosition());
        // compareTo is used instead of equals so that a difference in BigDecimal scale, such as
        // 150 against 150.00, would not fail the check.
        assertEquals(0, new BigDecimal("150").compareTo(updated.get(1).getPmt()));
    }
}
