package com.valbetra.loans.shared.helper;

import com.valbetra.accounts.shared.model.PeriodicPayment;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.client.view.widget.model.PeriodicPaymentViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Translates between {@link PeriodicPayment} list and {@link PeriodicPaymentViewModel} list.
 */
public final class PaymentPlanTranslator {

    /**
     * Private constructor so the class is used only through its static methods.
     */
    private PaymentPlanTranslator() {
    }

    /**
     * Translates view model to model.
     * @param paymentPlanModel payment plan view model.
     * @param existingPaymentPlan the current payment plan of periodic payments
     * @return model.
     */
    public static List<PeriodicPayment> toPaymentPlan(List<PeriodicPaymentViewModel> paymentPlanModel, List<PeriodicPayment> existingPaymentPlan) {
        List<PeriodicPayment> paymentPlan = new ArrayList<PeriodicPayment>();

        for (PeriodicPaymentViewModel model : paymentPlanModel) {
            PeriodicPayment updatedPeriodicPayment = null;

            // A row that has a key updates the matching existing payment in place; a row without a
            // key becomes a new payment.
            if (model.getEncodedKey() != null) {
                // If the key is missing from the existing plan, the lookup result is passed on to
                // copyData unchecked.
                updatedPeriodicPayment = CollectionUtils.getEntityByKey(existingPaymentPlan, model.getEncodedKey());
            } else {
                updatedPeriodicPayment = new PeriodicPayment();
            }

            // Only index, ending position and amount are copied; other fields of an existing
            // payment are kept as they were.
            copyData(model, updatedPeriodicPayment);

            // Output order follows the view model list, not the existing plan, and existing
            // payments left out of the view model are dropped.
            paymentPlan.add(updatedPeriodicPayment);
        }

        return paymentPlan;
    }

    /**
     * Translates model to view model.
     * @param paymentPlan payment plan model.
     * @return view model.
     */
    public static List<PeriodicPaymentViewModel> toPaymentPlanModel(List<PeriodicPayment> paymentPlan) {
        List<PeriodicPaymentViewModel> paymentPlanModel = new ArrayList<PeriodicPaymentViewModel>();
        for (PeriodicPayment periodicPayment : paymentPlan) {
            PeriodicPaymentViewModel model = new PeriodicPaymentViewModel();
            copyData(periodicPayment, model);
            paymentPlanModel.add(model);
        }
        return paymentPlanModel;
    }

    /**
     * Copies properties of {@link PeriodicPaymentViewModel} to {@link PeriodicPayment}
     * @param periodicPaymentModel view model object
     * @param periodicPayment model object
     */
    private static void copyData(PeriodicPaymentViewModel periodicPaymentModel,
                                 PeriodicPayment periodicPayment
    ) {
        periodicPayment.setIndex(periodicPaymentModel.getIndexInList());
        // Unboxing throws NullPointerException when the ending position is empty.
        periodicPayment.setEndingInstallmentPosition(periodicPaymentModel.getEndingInstallmentPosition().intValue());
        periodicPayment.setPmt(periodicPaymentModel.getPmtAmount());
    }

    /**
     * Copies properties of {@link PeriodicPayment} to {@link PeriodicPaymentViewModel}
     * @param periodicPayment model object
     * @param periodicPaymentModel view model object
     */
    private static void copyData(PeriodicPayment periodicPayment,
                                 PeriodicPaymentViewModel periodicPaymentModel
    ) {
        // The key is copied so that a later toPaymentPlan call can match this row back to its
        // stored payment.
        periodicPaymentModel.setEncodedKey(periodicPayment.getEncodedKey());
        periodicPaymentModel.setIndexInList(periodicPayment.getIndex());
        periodicPaymentModel.setPmtAmount(Money.from(periodicPayment.getPmt()));
        periodicPaymentModel.setEndingInstallmentPosition(periodicPayment.getEndingInstallmentPosition());
    }

}
