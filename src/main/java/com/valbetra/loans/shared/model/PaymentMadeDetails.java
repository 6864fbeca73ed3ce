/*
 * Carries the input for a payment made operation. All fields and behaviour come from
 * BaseRepaymentDetails, and this type adds only Serializable and the HasAccountKey contract.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

import java.io.Serializable;

/**
 * Details used for a payment made operation
 * 
 */
public class PaymentMadeDetails extends BaseRepaymentDetails implements Serializable, HasAccountKey {

    private static final long serialVersionUID = 8717438851491471833L;


    public PaymentMadeDetails() {}

    /**
     * Passes every argument unchanged to the base constructor.
     */
    public PaymentMadeDetails(String loanAccountKey, Money repaymentAmount, TransactionDetails transactionDetails,
            DateDTO paymentDate, DateDTO bookingDate) {
        super(loanAccountKey, repaymentAmount, transactionDetails, paymentDate, bookingDate);
    }

}
