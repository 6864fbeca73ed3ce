package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.helper.BaseDateFormatter;
import com.valbetra.loans.shared.dto.CustomRepaymentDTO;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.loans.shared.model.RepaymentScheduleEditOption;

import java.util.ArrayList;
import java.util.List;

public class CustomRepaymentsScheduleHelper {

    /**
     * Check if the due date of repayments or installments can be adjusted.
     *
     * @param loanProduct
     * @return {@code true} if the due date is editable, {@code false} otherwise
     */
    public static boolean isDueDateEditable(LoanProduct loanProduct) {
        // Both conditions are needed: the edit option has no effect unless the schedule method is
        // dynamic.
        return loanProduct.getRepaymentScheduleMethod().isDynamic()
                && loanProduct.getRepaymentScheduleEditOptions().contains(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES);
    }

    /**
     * Check if the principal amount of repayments or installments can be adjusted.
     *
     * @param loanProduct
     * @return {@code true} if the principal amount is editable, {@code false} otherwise
     */
    public static boolean isPrincipalEditable(LoanProduct loanProduct) {
        // Same rule as for due dates, but keyed on the principal edit option.
        boolean productAllowsAdjustingPrincipal = loanProduct.getRepaymentScheduleMethod().isDynamic()
                && loanProduct.getRepaymentScheduleEditOptions().contains(RepaymentScheduleEditOption.ADJUST_PRINCIPAL_PAYMENT_SCHEDULE);

        return productAllowsAdjustingPrincipal;
    }

    /**
     * Check if the repayment position in the custom repayment schedule corresponds to an installment inside the grace period.
     * At this point the installment must have 0 principal balance.
     * 
     * @param numberOfGracePeriodInstallments the number of installments inside the grace period, may be {@code null}
     * @param repayment
     * @param repaymentIndex the position index of the repayment in custom repayment schedule.
     * @return {@code true} if the repayment position corresponds to an installment inside the grace period, {@code false} otherwise
     */
    public static boolean isGraceInstallment(Integer numberOfGracePeriodInstallments, Repayment repayment, int repaymentIndex) {
        // Null and zero are treated alike: no grace installments means no repayment is a grace
        // installment.
        if (numberOfGracePeriodInstallments == null || numberOfGracePeriodInstallments == 0) {
            return false;
        } else if (repaymentIndex < numberOfGracePeriodInstallments) {
            return repayment.getPrincipalBalance().isZero();
        } else {
            return false;
        }
    }

    /**
     * Converts a list of {@link CustomRepaymentDTO} to list of {@link Repayment}s
     *
     * @param customRepaymentsDTOs the list of custom repayment DTOs
     * @param dateFormatter
     * @return the list of repayments
     */
    public static List<Repayment> convertDTOsToRepayments(List<CustomRepaymentDTO> customRepaymentsDTOs, BaseDateFormatter dateFormatter) {
        List<Repayment> repayments = new ArrayList<>();
        for (CustomRepaymentDTO repaymentDto : customRepaymentsDTOs) {
            Repayment repayment = new Repayment();
            // The Repayment created on the previous line is replaced here; each element comes from
            // getRepaymentFromDTO.
            repayment = getRepaymentFromDTO(repaymentDto, dateFormatter);
            repayments.add(repayment);
        }
        return repayments;
    }

    /**
     * Converts LoanRepayment entity to CustomRepaymentDTO
     *
     * @param repayment
     * @param dateFormatter
     * @return the customRepaymentDTO containing limited fields.
     */
    public static CustomRepaymentDTO getDTOFromRepayment(Repayment repayment, BaseDateFormatter dateFormatter) {
        CustomRepaymentDTO repaymentDTO = new CustomRepaymentDTO();
        // Only the due date and principal due are copied; every other repayment field stays at its
        // default in the DTO.
        repaymentDTO.setDueDate(dateFormatter.createDateDTOAsUTC(repayment.getDueDate()));

        //custom repayment will count only principal due parts. There won't be other parts.
        repaymentDTO.setPrincipalDue(repayment.getPrincipalDue());
        return repaymentDTO;
    }

    /**
     * Converts CustomRepaymentDTO to LoanRepayment Entity
     *
     * @param repaymentDTO
     * @param dateFormatter
     * @return LoanRepayment containing the information from the DTO.
     */
    public static Repayment getRepaymentFromDTO(CustomRepaymentDTO repaymentDTO, BaseDateFormatter dateFormatter) {
        Repayment repayment = new Repayment();
        repayment.setDueDate(dateFormatter.createDate(repaymentDTO.getDueDate()));

        //custom repayment takes into account only principal due parts. There won't be other parts.
        repayment.setPrincipalDue(repaymentDTO.getPrincipalDue());
        return repayment;
    }
}
