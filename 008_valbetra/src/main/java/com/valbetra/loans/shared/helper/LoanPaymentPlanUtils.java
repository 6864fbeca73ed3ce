package com.valbetra.loans.shared.helper;

import com.valbetra.accounts.shared.model.PeriodicPayment;

import java.util.List;

/**
 * Helper class for Payment Plan related operations
 *
 */
public class LoanPaymentPlanUtils {

    public static List<PeriodicPayment> getUpdatedPaymentPlan(List<PeriodicPayment> originalPaymentPlan,
                                                              List<PeriodicPayment> newPaymentPlan){
        // Currently always returns null, whatever plans are passed in.
        return null;
    }

    private static void copyPeriodicPayment(List<PeriodicPayment> originalPaymentPlan, PeriodicPayment editedPayment){
    }

    /**
     * Copies only ending installment position, pmt and index; any other field of the target keeps
     * its value.
     */
    private static void copyPeriodicPaymentData(PeriodicPayment sourcePayment, PeriodicPayment targetPayment){
        targetPayment.setEndingInstallmentPosition(sourcePayment.getEndingInstallmentPosition());
        targetPayment.setPmt(sourcePayment.getPmt());
        targetPayment.setIndex(sourcePayment.getIndex());
    }

}
