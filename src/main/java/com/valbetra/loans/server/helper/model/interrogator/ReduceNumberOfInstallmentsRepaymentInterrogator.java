package com.valbetra.loans.server.helper.model.interrogator;

import com.valbetra.loans.shared.model.Repayment;

import java.util.Date;

/**
 * Strategy class used to get the <code>lastRepaidDate</code> for reduce number of installments
 * repayments; the last paid date is used once the repayment has a repaid date.
 */
class ReduceNumberOfInstallmentsRepaymentInterrogator implements RepaymentInterrogator {

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getLastRepaidDate(final Repayment repayment) {
        // Yields null until a repaid date exists, then the last paid date. For example, if
        // repaidDate is set and lastPaidDate is 2nd, the result is the 2nd.
        return repayment.getRepaidDate() != null ? repayment.getLastPaidDate() : null;
    }
}
