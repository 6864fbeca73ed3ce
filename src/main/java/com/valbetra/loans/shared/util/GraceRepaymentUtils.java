package com.valbetra.loans.shared.util;

import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.Repayment;

import java.util.List;

/**
 * Rules on instalments graced outside the product's own grace period.
 */
public final class GraceRepaymentUtils {

    /**
     * Static helpers only; no instances.
     */
    private GraceRepaymentUtils() {
    }

    /**
     * Whether the repayment was graced non-natively: its principal was edited to nothing on a
     * schedule, outside the grace period the account takes from its product. The schedule and the
     * account it belongs to are given for context; the mark on the repayment decides.
     *
     * @param repayment the repayment to check
     * @param repayments the schedule the repayment belongs to
     * @param account the account of the schedule
     * @return true when the repayment carries a custom principal set by non-native grace
     */
    public static boolean hasRepaymentGraceNonNativeState(Repayment repayment, List<Repayment> repayments,
            LoanAccount account) {
        // Only the repayment is read; the schedule and the account do not change the result.
        return repayment.hasCustomPrincipal(CustomRepaymentSettings.Source.INSTALLMENT_GRACED_NON_NATIVELY);
    }
}
