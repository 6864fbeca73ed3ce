/*
 * Checks the payment plan validator's rule on the instalment positions of plan rows: each row's
 * ending position must be at least its starting position. validate returns normally when every row
 * passes. Otherwise it throws PaymentPlanException, which carries a Reason and the index of the
 * row it reports.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.client.view.widget.model.PeriodicPaymentViewModel;
import com.valbetra.loans.shared.rpc.exception.PaymentPlanException;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class PaymentPlanPositionsTest {

    /**
     * Start and end are boxed so a test can leave one of them null. The amount is fixed at 100 so
     * that only the positions differ between rows.
     */
    private static PeriodicPaymentViewModel row(int index, Integer start, Integer end) {
        PeriodicPaymentViewModel row = new PeriodicPaymentViewModel();
        row.setIndexInList(index);
        row.setStartingInstallmentPosition(start);
        row.setEndingInstallmentPosition(end);
        row.setPmtAmount(Money.from(100));
        return row;
    }

    @Test
    void rowsCoveringOneOrMoreInstalmentsAreAccepted() throws PaymentPlanException {
        // The row from 4 to 4 shows that a row covering a single instalment, where start equals
        // end, is accepted.
        List<PeriodicPaymentViewModel> plan = Arrays.asList(row(0, 1, 3), row(1, 4, 4), row(2, 5, 12));
        new PaymentPlanValidator().validate(plan);
    }

    @Test
    void theFirstRowEndingBeforeItStartsIsReportedWithItsIndex() {
        // Rows 1 and 2 both end before they start, and the expected index of 1 shows that the
        // first failing row is the one reported.
        List<PeriodicPaymentViewModel> plan = Arrays.asList(row(0, 1, 3), row(1, 5, 4), row(2, 9, 6));
        PaymentPlanException e = assertThrows(PaymentPlanException.class, () -> new PaymentPlanValidator().validate(plan));
        assertEquals(PaymentPlanException.Reason.ENDING_POSITION_NOT_GR_OR_EQ_THAN_STARTING_POSITION, e.getReason());
        assertEquals(Integer.valueOf(1), e.getIndex());
    }

    @Test
    void aRowWithoutAnEndingPositionCannotBeChecked() {
        // A null ending position is expected to surface as a NullPointerException rather than as a
        // PaymentPlanException with a reason.
        List<PeriodicPaymentViewModel> plan = Arrays.asList(row(0, 1, null));
        assertThrows(NullPointerException.class, () -> new PaymentPlanValidator().validate(plan));
    }
}
