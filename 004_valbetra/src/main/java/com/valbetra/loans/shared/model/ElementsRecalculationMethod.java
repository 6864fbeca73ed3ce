package com.valbetra.loans.shared.model;

/**
 * Enumeration for methods of elements recalculation
 *
 */
public enum ElementsRecalculationMethod {

    /**
     * No recalculation is shown as null, not as a constant, so callers of
     * getElementsRecalculationMethod must handle null.
     */
    FIXED_PRINCIPAL_EXPECTED, FIXED_TOTAL_EXPECTED;

    /**
     * This method builds ElementsRecalculationMethod for partial application when reduce number of installments is selected
     *
     * @param decliningBalanceRecalculation DecliningBalancePrepaymentRecalculation
     * @param elementsRecalculationMethod ElementsRecalculationMethod
     * @param interestCalculationMethod InterestCalculationMethod
     *
     * @return ElementsRecalculationMethod
     */
    public static ElementsRecalculationMethod getElementsRecalculationMethod(DecliningBalancePrepaymentRecalculation decliningBalanceRecalculation, ElementsRecalculationMethod elementsRecalculationMethod, InterestCalculationMethod interestCalculationMethod) {

        //no elements recalculation for flat interest
        if (interestCalculationMethod == InterestCalculationMethod.FLAT) {
            // FLAT is checked first, so it gives null whatever the other arguments are.
            return null;
        }

        //the product does not reduce the number of installments
        if (decliningBalanceRecalculation == null) {
            return null;
        }

        //reduce the number of installments and it is Declining Balance method
        if (decliningBalanceRecalculation == DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS) {
            // A null interest method is not rejected: with REDUCE_NUMBER_OF_INSTALLMENTS it falls
            // through to FIXED_PRINCIPAL_EXPECTED.
            if (interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED) {

                // Only the discounted variant honours the caller's choice, and a missing choice
                // means fixed total; plain DECLINING_BALANCE always gets fixed principal.
                if (elementsRecalculationMethod == null) {
                    return ElementsRecalculationMethod.FIXED_TOTAL_EXPECTED;
                }

                //user chose either fixed principal, either fixed total
                return elementsRecalculationMethod;
            }

            //simple declining balance
            return ElementsRecalculationMethod.FIXED_PRINCIPAL_EXPECTED;

        }

        //recalculation not yet defined
        return null;
    }

}
