package com.valbetra.loans.server.helper.model.interrogator;

import com.valbetra.loans.shared.model.Repayment;

import java.util.Date;

/**
 * Strategy class used to get the <code>lastRepaidDate</code> for common repayments.
 */
class CommonRepaymentInterrogator implements RepaymentInterrogator {

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getLastRepaidDate(final Repayment repayment) {
        // For common repayments, the last repaid date is the repaid date itself, null if unset.
        return repayment.getRepaidDate();
    }
}
