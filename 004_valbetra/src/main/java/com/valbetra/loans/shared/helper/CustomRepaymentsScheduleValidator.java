package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanRepayments;
import com.valbetra.loans.shared.model.Repayment;

import java.util.Date;
import java.util.List;

public class CustomRepaymentsScheduleValidator {

    /**
     * Checks that the first custom repayment is on the specified date
     *
     * @param customSchedule the custom schedule to validate
     * @param firstRepaymentDate
     * @return true if the first repayment is on the specified date, otherwise false
     */
    public boolean validateFirstDueDate(List<Repayment> customSchedule, Date firstRepaymentDate) {
        // A null date means no first date is required, so any schedule passes, including an empty
        // one.
        if (firstRepaymentDate == null) {
            return true;
        }
        // Throws on an empty schedule when a date is given. Equality is exact, so a different time
        // of day on the same day fails.
        return customSchedule.get(0).getDueDate().equals(firstRepaymentDate);
    }

    /**
     * Checks that the due dates of the custom repayments are ascending (at least equal)
     *
     * @param customSchedule the custom schedule to validate
     * @param firstRepaymentDate
     * @return true if the due dates of the custom repayments are ascending (at least equal), otherwise false
     */
    public boolean validateDueDatesAscending(List<Repayment> customSchedule, Date firstRepaymentDate) {
        // With no given first date the first repayment is compared with itself, so it always
        // passes; an empty schedule with a null date throws here.
        Date previousDueDate = firstRepaymentDate != null ? firstRepaymentDate : customSchedule.get(0).getDueDate();
        for (Repayment repayment : customSchedule) {
            // Only strictly earlier dates fail, so repayments sharing a due date are allowed.
            if (repayment.getDueDate().before(previousDueDate)) {
                return false;
            }
            previousDueDate = repayment.getDueDate();
        }

        return true;
    }

    /**
     * Checks that the total principal due in the custom repayment schedule equals the total amount from parameter (loan amount)
     *
     * @param customSchedule the custom schedule to validate
     * @param referenceAmount the amount to check custom repayment's total principal against
     * @return {@code true} if the total principal due in the custom repayment schedule equals the total amount from
     *         parameter (loan amount), {@code false} otherwise
     */
    public boolean validateTotalPrincipalAmount(List<Repayment> customSchedule, Money referenceAmount) {
        Money totalSchedulePrincipalAmount = new LoanRepayments(customSchedule).getTotalPrincipalDue();
        // Exact equality: a schedule totalling 999.99 against 1000 fails, with no rounding
        // tolerance.
        return totalSchedulePrincipalAmount.isEqual(referenceAmount);
    }

    /**
     * Checks that the principal amount for each custom repayment does not have decimals when rounding is enabled.
     *
     * @param customSchedule the custom schedule to validate
     * @param loanProduct the loanProduct that originates this loan.
     * @return {@code true} if the principal amount for each custom repayment does not have decimals when rounding is
     *         enabled, {@code false} otherwise
     */
    public boolean validatePrincipalAmountsForDecimals(List<Repayment> customSchedule, LoanProduct loanProduct) {
        for (Repayment repayment : customSchedule) {
            if (!LoanValidator.loanAmountDecimalsWithRoundingIsValid(loanProduct, Money.from(repayment.getPrincipalDue()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if the grace period is addressed and respected in the custom repayment schedule.
     * Installments inside the grace period must have 0 principal balance.
     *
     * @param numberOfGracePeriodInstallments number of installments in the grace period.
     * @param repayment
     * @param repaymentIndex the position index of the repayment in custom repayment schedule.
     * @return {@code true} if the grace period is validated, {@code false} otherwise
     */
    public boolean hasValidGracePeriod(Integer numberOfGracePeriodInstallments, Repayment repayment, int repaymentIndex) {
        // Unlike isGraceInstallment, every non-grace case returns true, so only grace-period
        // repayments with non-zero principal balance fail.
        if (numberOfGracePeriodInstallments == null || numberOfGracePeriodInstallments == 0) {
            return true;
        } else if (repaymentIndex < numberOfGracePeriodInstallments) {
            return repayment.getPrincipalBalance().isZero();
        } else {
            return true;
        }
    }


}
