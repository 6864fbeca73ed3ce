package com.valbetra.loans.shared.model;

import java.util.Arrays;
import java.util.List;

/**
 * List of possible future payments method.
 */
public enum FuturePaymentsMethod {
    /**
     * No future payments. Unscheduled payment tooling enabled.
     */
    NO_FUTURE_PAYMENTS,
    /**
     * Accepting future payments up to the principal. Unscheduled payment tooling not enabled.
     */
    ACCEPT_FUTURE_PAYMENTS,
    /**
     * Accepting future payment amounts surplusing anticipated amounts. Unscheduled payment tooling
     * enabled.
     */
    ACCEPT_OVERPAYMENTS;

    /**
     * Arrays.asList gives fixed-size lists: add or remove throws, but set would change the shared
     * constant.
     */
    public static final List<FuturePaymentsMethod> FIXED_INDIVIDUAL_OPTIONS =
            Arrays.asList(NO_FUTURE_PAYMENTS, ACCEPT_FUTURE_PAYMENTS, ACCEPT_OVERPAYMENTS);
    /**
     * Dynamic individual loans cannot choose ACCEPT_OVERPAYMENTS.
     */
    public static final List<FuturePaymentsMethod> DYNAMIC_INDIVIDUAL_OPTIONS =
            Arrays.asList(NO_FUTURE_PAYMENTS, ACCEPT_FUTURE_PAYMENTS);
    /**
     * Fixed hybrid loans cannot choose ACCEPT_FUTURE_PAYMENTS.
     */
    public static final List<FuturePaymentsMethod> FIXED_HYBRID_OPTIONS =
            Arrays.asList(NO_FUTURE_PAYMENTS, ACCEPT_OVERPAYMENTS);

    /**
     * Returns true if the set payment method is ACCEPT_FUTURE_PAYMENTS or ACCEPT_OVERPAYMENTS
     *
     * @return
     */
    public boolean acceptFuturePayments() {
        // Only NO_FUTURE_PAYMENTS returns false.
        return this == FuturePaymentsMethod.ACCEPT_FUTURE_PAYMENTS
                || this == FuturePaymentsMethod.ACCEPT_OVERPAYMENTS;
    }
}
