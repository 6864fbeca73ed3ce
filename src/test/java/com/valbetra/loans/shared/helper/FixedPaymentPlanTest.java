/*
 * Covers the fixed payment plan. FixedPaymentPlanAccountValidator checks a list of steps, each
 * paying pmt per instalment up to its ending position, against the instalment count and the loan
 * amount. PaymentPlanTranslator converts between stored steps and screen rows. A failure is a
 * PaymentPlanException carrying a reason, plus the step's index for faults in a single step. A
 * plan must be present and non-empty, positions must be positive and strictly increasing, the last
 * must equal the instalment count, and the total paid must exceed the loan.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.accounts.shared.model.PeriodicPayment;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.client.view.widget.model.PeriodicPaymentViewModel;
import com.valbetra.loans.shared.rpc.exception.PaymentPlanException;
import com.valbetra.loans.shared.rpc.exception.PaymentPlanException.Reason;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class FixedPaymentPlanTest {

    /**
     * Null arguments are passed through unchanged so that the validator's null checks can be
     * reached; pmt is parsed as a BigDecimal.
     */
    private static PeriodicPayment step(Integer endingPosition, String pmt) {
        PeriodicPayment step = new PeriodicPayment();
        step.setEndingInstallmentPosition(endingPosition);
        step.setPmt(pmt == null ? null : new BigDecimal(pmt));
        return step;
    }

    /**
     * Runs the validator, expects it to throw, and returns the exception so its reason and index
     * can be checked.
     */
    private static PaymentPlanException rejected(List<PeriodicPayment> plan, Integer instalments, String loanAmount) {
        return assertThrows(PaymentPlanException.class,
                () -> FixedPaymentPlanAccountValidator.validate(plan, instalments, new BigDecimal(loanAmount)));
    }

    @Test
    void aPlanPayingMoreThanTheLoanOverAllItsInstalmentsIsValid() throws PaymentPlanException {
        // 3 x 100 + 2 x 200 = 700 over 5 instalments, for a loan of 650
        FixedPaymentPlanAccountValidator.validate(Arrays.asList(step(3, "100"), step(5, "200")), 5, new BigDecimal("650"));
    }

    @Test
    void aPlanMustExistAndHoldSteps() {
        assertEquals(Reason.PERIODIC_PAYMENT_PLAN_NOT_AVALAIBLE, rejected(null, 5, "100").getReason());
        assertEquals(Reason.AT_LEAST_ONE_PERIODIC_PAYMENT_PLAN_MANDATORY,
                rejected(Collections.<PeriodicPayment>emptyList(), 5, "100").getReason());
    }

    @Test
    void eachStepIsCheckedInOrderAndTheFaultyOneIsNamed() {
        // The first step is valid, so index 1 is the zero-based position of the second, faulty
        // step.
        PaymentPlanException e = rejected(Arrays.asList(step(3, "100"), step(null, "100")), 5, "100");
        assertEquals(Reason.ENDING_INSTALLMENT_POSITION_IS_NULL, e.getReason());
        assertEquals(Integer.valueOf(1), e.getIndex());
        // A position of 0 is refused, so ending positions start at 1.
        assertEquals(Reason.ENDING_POSITION_SHOULD_BE_POSITIVE, rejected(Arrays.asList(step(0, "100")), 5, "100").getReason());
        assertEquals(Reason.PMT_IS_NULL, rejected(Arrays.asList(step(5, null)), 5, "100").getReason());
        // A negative pmt fails with its own reason, separate from a missing one.
        assertEquals(Reason.PMT_AMOUNT_SHOULD_BE_POSITIVE_OR_ZERO, rejected(Arrays.asList(step(5, "-1")), 5, "100").getReason());
        // Both steps end at 3. Equal positions count as unordered, so positions must strictly
        // increase, and the second step is the one named.
        e = rejected(Arrays.asList(step(3, "100"), step(3, "100")), 5, "100");
        assertEquals(Reason.PAYMENT_PLAN_ENTRIES_NOT_ORDERED, e.getReason());
        assertEquals(Integer.valueOf(1), e.getIndex());
    }

    @Test
    void thePlanMustEndOnTheLastInstalmentAndPayMoreThanTheLoan() {
        // The plan ends at instalment 4 of 5. This fault belongs to the whole plan, so no index is
        // set.
        PaymentPlanException e = rejected(Arrays.asList(step(4, "100")), 5, "100");
        assertEquals(Reason.LAST_ENDING_INSTALLMENT_POSITION_DIFFERENT_THAN_ACCOUNTS_TOTAL_NO_OF_INSTALLMENTS, e.getReason());
        assertNull(e.getIndex());
        // 5 x 100 = 500 pays exactly the loan: not enough
        assertEquals(Reason.SUM_OF_PERIODIC_PAYMENTS_LESS_OR_EQUAL_WITH_LOAN_AMOUNT,
                rejected(Arrays.asList(step(5, "100")), 5, "500").getReason());
    }

    @Test
    void withoutANumberOfInstalmentsOnlyTheSumIsChecked() throws PaymentPlanException {
        // With null instalments the last position is not compared: 4 x 100 = 400 exceeds 399, so
        // the plan passes.
        FixedPaymentPlanAccountValidator.validate(Arrays.asList(step(4, "100")), null, new BigDecimal("399"));
    }

    @Test
    void aScreenRowWithoutAKeyBecomesANewStep() {
        PeriodicPaymentViewModel newRow = new PeriodicPaymentViewModel();
        newRow.setIndexInList(0);
        newRow.setEndingInstallmentPosition(6);
        newRow.setPmtAmount(Money.from("150"));
        // With no existing steps to match, the row becomes a new step, and its list position 0
        // becomes the step's index.
        List<PeriodicPayment> plan = PaymentPlanTranslator.toPaymentPlan(Arrays.asList(newRow), new ArrayList<PeriodicPayment>());
        assertEquals(1, plan.size());
        assertEquals(Integer.valueOf(6), plan.get(0).getEndingInstallmentPosition());
        // compareTo instead of equals, so that BigDecimal scale differences after the Money
        // conversion do not fail the check.
        assertEquals(0, new BigDecimal("150").compareTo(plan.get(0).getPmt()));
        assertEquals(Integer.valueOf(0), plan.get(0).getIndex());
    }

    @Test
    void aRowWithoutAnEndingPositionCannotBeTranslated() {
        PeriodicPaymentViewModel row = new PeriodicPaymentViewModel();
        row.setIndexInList(0);
        // A row without an ending position cannot be translated, and the failure is a
        // NullPointerException rather than a PaymentPlanException.
        assertThrows(NullPointerException.class,
                () -> PaymentPlanTranslator.toPaymentPlan(Arrays.asList(row), new ArrayList<PeriodicPayment>()));
    }

    @Test
    void aStoredPlanTurnsIntoScreenRowsAndBackUnchanged() {
        PeriodicPayment stored = step(4, "120");
        stored.setIndex(0);
        // Steps hold pmt as a BigDecimal and rows hold it as Money. The round trip keeps index 0
        // and the value 120.
        List<PeriodicPaymentViewModel> rows = PaymentPlanTranslator.toPaymentPlanModel(Arrays.asList(stored));
        assertEquals(1, rows.size());
        assertEquals(Integer.valueOf(4), rows.get(0).getEndingInstallmentPosition());
        assertEquals(Money.from("120"), rows.get(0).getPmtAmount());

        PeriodicPayment back = PaymentPlanTranslator.toPaymentPlan(rows, new ArrayList<PeriodicPayment>()).get(0);
        assertEquals(Integer.valueOf(0), back.getIndex());
        assertEquals(0, new BigDecimal("120").compareTo(back.getPmt()));
    }
}
