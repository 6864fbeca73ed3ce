/*
 * Decides which penalty calculation methods a loan product may offer, from its type, interest
 * type, amortization method and principal payment method. The checks run in order and the first
 * match returns: a total-balance-percentage principal payment, payment plan amortization, or
 * capitalized interest on a non-offset product each allow only NONE; interest-free loans get a
 * fixed subset of three; any other product gets every enum value.
 */
package com.valbetra.loans.shared.helper;

import com.google.common.collect.Lists;
import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.InterestType;
import com.valbetra.loans.shared.model.LoanProductType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LoansPenaltyUtils {

    private LoansPenaltyUtils() {
    }

    public static List<LoanPenaltyCalculationMethod> getAvailableLoanPenaltyCalculationMethods(LoanProductType loanProductType,
                                                                                               InterestType interestType, AmortizationMethod amortizationMethod, PrincipalPaymentMethod principalPaymentMethod) {

        if (LoanProductUtils.isTotalBalance(principalPaymentMethod)){
            return Lists.newArrayList(LoanPenaltyCalculationMethod.NONE);
        }

        if (LoanProductUtils.isPaymentPlan(amortizationMethod)){
            return Lists.newArrayList(LoanPenaltyCalculationMethod.NONE);
        }
        if (LoanProductUtils.isNonOffsetWithCapitalizedInterest(loanProductType, interestType)) {
            return Lists.newArrayList(LoanPenaltyCalculationMethod.NONE);
        }

        if (loanProductType.isInterestFreeLoan()) {
            return getAvailableLoanPenaltyCalculationMethodsForInterestFreeLoan();
        }

        // Arrays.asList gives a fixed-size list backed by the values array, unlike the
        // Lists.newArrayList results above, so callers cannot add to or remove from it.
        return Arrays.asList(LoanPenaltyCalculationMethod.values());
    }

    /**
     * Built fresh on each call, so callers may modify the returned list without affecting later
     * calls.
     */
    private static List<LoanPenaltyCalculationMethod> getAvailableLoanPenaltyCalculationMethodsForInterestFreeLoan() {
        final List<LoanPenaltyCalculationMethod> penaltyCalculationMethods = new ArrayList<>();
        penaltyCalculationMethods.add(LoanPenaltyCalculationMethod.NONE);
        penaltyCalculationMethods.add(LoanPenaltyCalculationMethod.OVERDUE_BALANCE);
        penaltyCalculationMethods.add(LoanPenaltyCalculationMethod.OUTSTANDING_PRINCIPAL);
        return penaltyCalculationMethods;
    }
}
