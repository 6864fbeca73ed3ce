package com.valbetra.loans.shared.helper;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.valbetra.core.shared.helper.BaseDateFormatter;
import com.valbetra.loans.shared.dto.CustomRepaymentDTO;
import com.valbetra.loans.shared.model.CustomRepaymentSettingsType;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanRepayments;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.loans.shared.model.RepaymentScheduleEditOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class used in custom repayments schedule usecase
 */
public class CustomRepaymentsScheduleHelper {

    /**
     * Since the repayment schedule can be edited ONLY for product schedules of type <code>
     * dynamic</code>, this should be used when deciding which options should be enabled
     */
    public static boolean isDueDateEditable(LoanProduct loanProduct) {
        // Both conditions must hold: a non-dynamic product never allows editing due dates, even
        // when the edit option is listed.
        return loanProduct.getRepaymentScheduleMethod().isDynamic()
                && loanProduct.getRepaymentScheduleEditOptions()
                        .contains(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES);
    }

    /**
     * Since the repayment schedule can be edited ONLY for product schedules of type <code>
     * dynamic</code>, this
     * should be used when deciding which options should be enabled
     */
    public static boolean isPrincipalEditable(LoanProduct loanProduct) {
        boolean productAllowsAdjustingPrincipal =
                loanProduct.getRepaymentScheduleMethod().isDynamic()
                        && loanProduct.getRepaymentScheduleEditOptions().contains(
                                RepaymentScheduleEditOption.ADJUST_PRINCIPAL_PAYMENT_SCHEDULE);
        return productAllowsAdjustingPrincipal;
    }

    /**
     * Determines whether the supplied number of repayments are within product constraints, i.e.
     * between min and max number of installments limits
     */
    public static boolean isNumberOfInstallmentsWithinProductConstraints(LoanProduct loanProduct,
            int numOfInstallments) {
        // A null minimum or maximum means no limit on that side; both bounds are inclusive, so
        // with min 3 and max 12, values 3 and 12 pass while 2 and 13 fail.
        return (loanProduct.getMinNumInstallments() == null
                || loanProduct.getMinNumInstallments() <= numOfInstallments)
                && (loanProduct.getMaxNumInstallments() == null
                        || loanProduct.getMaxNumInstallments() >= numOfInstallments);
    }


    /**
     * An installment counts as grace only if its index falls inside the grace count and its
     * principal balance is zero. With 2 grace installments, indexes 0 and 1 can qualify and index
     * 2 never does.
     */
    public static boolean isGraceInstallment(Integer numberOfGracePeriodInstallments,
            Repayment repayment, int repaymentIndex) {
        // A null or zero grace count means no installment is grace, so the repayment is not
        // inspected at all.
        if (numberOfGracePeriodInstallments == null || numberOfGracePeriodInstallments == 0) {
            return false;
        }

        if (repaymentIndex < numberOfGracePeriodInstallments) {
            return repayment.getPrincipalBalance().isZero();
        }

        return false;
    }

    public static boolean hasCustomDueDate(Repayment repayment) {
        // A custom due date set on a repayment that is in state PAID and was fully paid is not
        // reported as custom.
        return (repayment.hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_DUE_DATE)
                && (repayment.getState() != Repayment.State.PAID || !repayment.wasFullyPaid()));
    }

    /**
     * Builds a new list in the same order as the DTOs; an empty input gives an empty list.
     */
    public static List<Repayment> convertDTOsToRepayments(
            List<CustomRepaymentDTO> customRepaymentsDTOs, BaseDateFormatter dateFormatter) {

        List<Repayment> repayments = new ArrayList<Repayment>();

        for (CustomRepaymentDTO repaymentDto : customRepaymentsDTOs) {
            Repayment repayment = getRepaymentFromDTO(repaymentDto, dateFormatter);
            repayments.add(repayment);
        }
        return repayments;
    }

    /**
     * Construct a repayment dto
     * 
     * @param repayment Repayment object
     * @param dateFormatter BaseDateFormatter object
     * @return Repayment dto object
     */
    public static CustomRepaymentDTO getDTOFromRepayment(Repayment repayment,
            BaseDateFormatter dateFormatter) {
        CustomRepaymentDTO repaymentDTO = new CustomRepaymentDTO(repayment, dateFormatter);
        return repaymentDTO;
    }

    /**
     * Create a Repayment object
     * 
     * @param repaymentDTO repayment dto
     * @param dateFormatter formatter used to parse the due date
     * @return Repayment object
     */
    public static Repayment getRepaymentFromDTO(
            CustomRepaymentDTO repaymentDTO, BaseDateFormatter dateFormatter) {
        // Only the key, due date, the four due amounts and the custom settings flags are carried
        // over; other repayment fields keep their constructor defaults.
        Repayment repayment = new Repayment(repaymentDTO.getEncodedKey());
        repayment.setDueDate(dateFormatter.createDate(repaymentDTO.getDueDate()));
        repayment.setPrincipalDue(repaymentDTO.getPrincipalDue());
        repayment.setInterestDue(repaymentDTO.getInterestDue());
        repayment.setPenaltyDue(repaymentDTO.getPenaltyDue());
        repayment.setFeesDue(repaymentDTO.getFeesDue());
        for (CustomRepaymentSettingsType type : repaymentDTO.getCustomRepaymentSettings()) {
            repayment.addCustomSettings(type);
        }
        return repayment;
    }

    public static List<CustomRepaymentDTO> fromRepayments(List<Repayment> repayments,
            final BaseDateFormatter dateFormatter) {
        // toList returns an immutable list, so callers cannot add to or remove from the result.
        return FluentIterable.from(repayments).transform(new Function<Repayment, CustomRepaymentDTO>() {
            @Override
            public CustomRepaymentDTO apply(Repayment repayment) {
                return new CustomRepaymentDTO(repayment, dateFormatter);
            }
        }).toList();
    }

    /**
     * Copies the state of each computed repayment into the repayment at the same index.
     * 
     * @param toUpdate List of repayments to update with new amounts
     * @param computedRepayments List of repayments with updated amounts
     */
    public static void copyComputedRepaymentsValues(LoanRepayments toUpdate,
            List<Repayment> computedRepayments) {
        // Pairs repayments by index and walks the length of toUpdate, so computedRepayments must
        // have at least as many entries or get throws IndexOutOfBoundsException.
        for (int idx = 0; idx < toUpdate.numRepayments(); idx++) {
            Repayment displayedRepayment = toUpdate.get(idx);
            Repayment computedRepayment = computedRepayments.get(idx);
            displayedRepayment.copyStateFrom(computedRepayment);
        }
    }

    /**
     * Method which gets supported edit options and returns if its possible to add/remove
     * installments.
     */
    public static boolean isModifingNumberOfInstallmentsAllowed(LoanProduct product) {
        // Unlike the date and principal checks, this does not require a dynamic schedule method.
        return product.getRepaymentScheduleEditOptions()
                .contains(RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS);
    }

}
