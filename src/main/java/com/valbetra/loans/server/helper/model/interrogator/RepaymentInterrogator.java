package com.valbetra.loans.server.helper.model.interrogator;

import com.valbetra.loans.shared.model.Repayment;

import java.util.Date;

/**
 * Strategy interface used to get the <code>lastRepaidDate</code> for all supported repayments.
 */
public interface RepaymentInterrogator {

    /**
     * Based on the repayment type, the last repaid date can correspond to the repaidDate or
     * lastPaidDate
     *
     * @param repayment the repayment holding the last paid and repaid dates
     * @return the <code>lastRepaidDate</code> of the repayment
     */
    Date getLastRepaidDate(Repayment repayment);

}
