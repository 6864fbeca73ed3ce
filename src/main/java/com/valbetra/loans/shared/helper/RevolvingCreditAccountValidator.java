package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.rpc.exception.DisbursementWithZeroLoanAmountException;
import com.valbetra.loans.shared.rpc.exception.LoanDisbursementException;

/**
 * Static checks for a disbursement on a revolving credit account; each failure is reported only by
 * throwing, never by a return value.
 */
public class RevolvingCreditAccountValidator {

    /**
     * Validate the disbursement amount if it is greater than zero and it is less than or equal to
     * the available amount to disburse.
     * 
     * @param disbursementAmount the amount to be disbursed
     * @param capitalizedFees the capitalized fees if any
     * @throws DisbursementWithZeroLoanAmountException if disbursement amount is missing or not positive
     * @throws LoanDisbursementException if disbursement amount is more than the available amount
     */
    public static void validateDisbursementAmount(Money disbursementAmount, Money capitalizedFees, LoanAccount account, LoanProduct product)
            throws DisbursementWithZeroLoanAmountException, LoanDisbursementException {

        // A null amount is rejected here before any arithmetic, so the availability check below
        // can assume a non-null amount; zero and negative amounts fail with the same reason.
        if (disbursementAmount == null || disbursementAmount.isPositive() == false) {
            throw new DisbursementWithZeroLoanAmountException(
                    DisbursementWithZeroLoanAmountException.Reason.DISBURSE_WITH_ZERO_AMOUNT_NOT_ALLOWED);
        }
        // The positivity check must run first, because the availability check alone would let zero
        // or negative amounts through.
        validateDisbursementAmountAvailability(disbursementAmount, capitalizedFees, account, product);
    }

    /**
     * Validate the disbursement amount and the capitalized fees to be within the available amount
     * of the revolving credit account.
     * 
     * @param disbursementAmount the amount to be disbursed
     * @param capitalizedFees the capitalized fees if any
     * @throws LoanDisbursementException if disbursement amount is more than the available amount
     */
    public static void validateDisbursementAmountAvailability(Money disbursementAmount, Money capitalizedFees,
            LoanAccount account, LoanProduct product)
            throws LoanDisbursementException {

        // The limit is recomputed on each call from the account and product, so two checks made at
        // different times may see different limits.
        Money availableAmount = LoansAccountDisbursementUtils.getAmountToDisburse(account, product);

        // The total is built as a separate Money from the argument, so adding fees leaves the
        // caller's amount unchanged.
        Money totalDisbursedAmount = Money.from(disbursementAmount);
        // Fees are optional; when null, only the disbursement amount is compared against the
        // limit.
        if (capitalizedFees != null) {
            totalDisbursedAmount = totalDisbursedAmount.add(capitalizedFees);
        }
        // Verify amount not more than available limit of revolving credit account
        if (totalDisbursedAmount.isMoreThan(availableAmount)) {
            // Both the limit and the attempted total go on the exception, so the caller can report
            // the gap, for example 1,200 requested against 1,000 available.
            LoanDisbursementException loanDisbursementException = new LoanDisbursementException(
                    LoanDisbursementException.Reason.AMOUNT_MORE_THAN_AVAILABLE_AMOUNT);
            loanDisbursementException.setAvailableAmount(availableAmount.getAmount());
            loanDisbursementException.setTotalDisbursedAmount(totalDisbursedAmount.getAmount());
            throw loanDisbursementException;
        }
    }
}
