/*
 * Throws on the first periodic payment entry whose ending installment position is lower than its
 * starting position, naming that entry by its index in the list; an empty list passes.
 */
package com.valbetra.loans.shared.helper;

import com.valbetra.loans.client.view.widget.model.PeriodicPaymentViewModel;
import com.valbetra.loans.shared.rpc.exception.PaymentPlanException;

import java.util.List;

public class PaymentPlanValidator {

    public void validate(List<PeriodicPaymentViewModel> paymentPlan) throws PaymentPlanException {
        for (PeriodicPaymentViewModel periodicPaymentModel : paymentPlan) {
            // Equal positions pass, so an entry covering a single installment is accepted.
            if (periodicPaymentModel.getEndingInstallmentPosition().compareTo(periodicPaymentModel.getStartingInstallmentPosition()) < 0) {
                throw PaymentPlanException.valueOf(PaymentPlanException.Reason.ENDING_POSITION_NOT_GR_OR_EQ_THAN_STARTING_POSITION,
                        periodicPaymentModel.getIndexInList());
            }
        }
    }
}
