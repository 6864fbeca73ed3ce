/*
 * Merges an edited payment plan into the existing one: each edited payment is matched by encoded
 * key against the original list, and its ending installment position, pmt and index are copied
 * onto the match.
 */
package com.valbetra.loans.shared.helper;

import com.valbetra.accounts.shared.model.PeriodicPayment;
import com.valbetra.core.shared.helper.CollectionUtils;

import java.util.List;

/**
 * Helper class for Payment Plan related operations
 *
 */
public class LoanPaymentPlanUtils {

    public static List<PeriodicPayment> getUpdatedPaymentPlan(List<PeriodicPayment> originalPaymentPlan,
                                                              List<PeriodicPayment> newPaymentPlan){
        // Each edited payment updates the original payment with its key, in place.
        for (PeriodicPayment editedPayment : newPaymentPlan) {
            copyPeriodicPayment(originalPaymentPlan, editedPayment);
        }
        // The returned list is the same instance passed in, so callers holding the original plan
        // already see the edits.
        return originalPaymentPlan;
    }

    private static void copyPeriodicPayment(List<PeriodicPayment> originalPaymentPlan, PeriodicPayment editedPayment){
        copyPeriodicPaymentData(editedPayment, CollectionUtils.getEntityByKey(originalPaymentPlan, editedPayment.getEncodedKey()));
    }

    /**
     * Only these three fields are copied; every other field of the target keeps its original
     * value.
     */
    private static void copyPeriodicPaymentData(PeriodicPayment sourcePayment, PeriodicPayment targetPayment){
        targetPayment.setEndingInstallmentPosition(sourcePayment.getEndingInstallmentPosition());
        targetPayment.setPmt(sourcePayment.getPmt());
        targetPayment.setIndex(sourcePayment.getIndex());
    }

}
