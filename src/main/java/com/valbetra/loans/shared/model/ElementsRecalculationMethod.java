/*
 * Chooses how instalment elements are recomputed after a prepayment, from the prepayment
 * recalculation method and the interest calculation method; null means no such recalculation
 * applies.
 */
package com.valbetra.loans.shared.model;

public enum ElementsRecalculationMethod {
    FIXED_PRINCIPAL_EXPECTED,
    FIXED_TOTAL_EXPECTED;

    public static ElementsRecalculationMethod getElementsRecalculationMethod(PrepaymentRecalculationMethod prepaymentRecalculationMethod,
            InterestCalculationMethod interestCalculationMethod) {
        // FLAT is checked first, so it gives null even when a prepayment method is set.
        if (interestCalculationMethod == InterestCalculationMethod.FLAT) {
            return null;
        }
        if (prepaymentRecalculationMethod == null) {
            return null;
        }
        // For example, reducing the number of instalments with DECLINING_BALANCE gives
        // FIXED_PRINCIPAL_EXPECTED; any other prepayment method gives null.
        if (prepaymentRecalculationMethod.isReduceNumberOfInstallments()) {
            if (interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED) {
                return FIXED_TOTAL_EXPECTED;
            }
            return FIXED_PRINCIPAL_EXPECTED;
        }
        return null;
    }
}
