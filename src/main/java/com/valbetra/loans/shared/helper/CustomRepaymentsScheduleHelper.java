package com.valbetra.loans.shared.helper;

import com.google.common.collect.Lists;
import com.valbetra.core.shared.helper.BaseDateFormatter;
import com.valbetra.loans.shared.dto.CustomRepaymentDTO;
import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.CustomRepaymentSettingsType;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanRepayments;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.loans.shared.model.RepaymentScheduleEditOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Class used as helper when performing operations on repayments schedules created in custom manner.
 * It converts repayments to their DTO objects and vice versa.
 * Additionally it also updates repayments from a list of computed repayments.
 */
public class CustomRepaymentsScheduleHelper {

    /**
     * Determines whether due date editing is allowed for given {@link LoanProduct}
     *
     * @param loanProduct
     * @return
     */
    public static boolean isDueDateEditable(LoanProduct loanProduct) {
        return loanProduct.getRepaymentScheduleMethod().isDynamic() &&
                loanProduct.getRepaymentScheduleEditOptions().contains(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES);
    }

    /**
     * Determines whether principal editing is allowed for given {@link LoanProduct}
     *
     * @param loanProduct
     * @return
     */
    public static boolean isPrincipalEditable(LoanProduct loanProduct) {

        boolean productAllowsAdjustingPrincipal = loanProduct.getRepaymentScheduleMethod().isDynamic()
                && loanProduct.getRepaymentScheduleEditOptions().contains(RepaymentScheduleEditOption.ADJUST_PRINCIPAL_PAYMENT_SCHEDULE);

        return productAllowsAdjustingPrincipal;
    }

    /**
     * Checks if number of installments that is currently set via loan account matches product's constraints.
     *
     * @param loanProduct -
     *            product whose constraints should be checked
     * @param numOfInstallments -
     *            number of installment planned to be set in account
     * @return true if number of installments is within product's constrains.
     */
    public static boolean isNumberOfInstallmentsWithinProductConstraints(LoanProduct loanProduct, int numOfInstallments) {
        // A null minimum or maximum on the product means that side is unbounded, e.g. min 3, max
        // null accepts 3 or more.
        return (loanProduct.getMinNumInstallments() == null || loanProduct.getMinNumInstallments() <= numOfInstallments)
                && (loanProduct.getMaxNumInstallments() == null || loanProduct.getMaxNumInstallments() >= numOfInstallments);
    }

    /**
     * Checks if repayment passed as argument is a repayment belonging to a grace period - this is determined by {@link Repayment#getPrincipalBalance()}
     *
     * @param numberOfGracePeriodInstallments -
     *            number of installments for which grace period has been set
     * @param repayment -
     *            repayment that is being verified
     * @param repaymentIndex -
     *            index of repayment that is currently beind checked
     * @return true if this repayment belongs to a grace period, false otherwise
     */
    public static boolean isGraceInstallment(Integer numberOfGracePeriodInstallments, Repayment repayment, int repaymentIndex) {

        // Null or zero grace installments means no repayment is ever treated as grace.
        if (numberOfGracePeriodInstallments == null || numberOfGracePeriodInstallments == 0) {
            return false;
        }

        // Only the first numberOfGracePeriodInstallments positions (zero-based) can be grace, and
        // only when their principal balance is zero.
        if (repaymentIndex < numberOfGracePeriodInstallments) {
            return repayment.getPrincipalBalance().isZero();
        }

        return false;
    }

    /**
     * Converts list of DTO objects to repayments.
     *
     * @param customRepaymentsDTOs -
     *            list of dto objects that should be converted to repayments
     * @param dateFormatter -
     *            date fromatter used to parse date representation of repayment
     * @return -
     *         list of repayments
     */
    public static List<Repayment> convertDTOsToRepayments(List<CustomRepaymentDTO> customRepaymentsDTOs, BaseDateFormatter dateFormatter) {

        List<Repayment> repayments = new ArrayList<Repayment>();

        for (CustomRepaymentDTO repaymentDto : customRepaymentsDTOs) {
            Repayment repayment = getRepaymentFromDTO(repaymentDto, dateFormatter);
            repayments.add(repayment);
        }

        return repayments;

    }

    /**
     * Build Repayment dto object from given repayment object using passed date formatter.
     *
     * @param repayment - repayment that should be converted to dto object
     * @param dateFormatter - formatter utility used for mashalling dates
     * @return
     */
    public static CustomRepaymentDTO getDTOFromRepayment(Repayment repayment, BaseDateFormatter dateFormatter) {
        return new CustomRepaymentDTO(repayment, dateFormatter);
    }

    /**
     * Builds repayment object from given repayment dto object using given date formatter
     *
     * @param repaymentDTO - DTO object whose representation should be used as repayment
     * @param dateFormatter - formatter utility used for mashalling dates
     * @return
     */
    public static Repayment getRepaymentFromDTO(CustomRepaymentDTO repaymentDTO, BaseDateFormatter dateFormatter) {

        // The encoded key is carried over so the rebuilt repayment keeps the DTO's identity.
        Repayment repayment = new Repayment(repaymentDTO.getEncodedKey());

        // set dates
        repayment.setDueDate(dateFormatter.createDate(repaymentDTO.getDueDate()));

        // set fields
        repayment.setPrincipalDue(repaymentDTO.getPrincipalDue());
        repayment.setInterestDue(repaymentDTO.getInterestDue());
        repayment.setPenaltyDue(repaymentDTO.getPenaltyDue());
        repayment.setFeesDue(repaymentDTO.getFeesDue());

        // transfer custom settings
        for (CustomRepaymentSettings settings : repaymentDTO.getCustomRepaymentSettings()) {
            // Custom settings are added one by one onto the new repayment.
            repayment.addCustomSettings(settings);
        }

        return repayment;
    }

    /**
     * Creates the CustomRepaymentDTO mappings of a list of repayments, in the same order.
     *
     * @param repayments is list of repayment objects taken from account
     * @param dateFormatter is account specific formatter used to convert to and from string values
     * @return one DTO per repayment
     */
    public static List<CustomRepaymentDTO> fromRepayments(List<Repayment> repayments, BaseDateFormatter dateFormatter) {

        List<CustomRepaymentDTO> repaymentDTOs = new ArrayList<CustomRepaymentDTO>();
        for (Repayment repayment : repayments) {
            repaymentDTOs.add(new CustomRepaymentDTO(repayment, dateFormatter));
        }
        return repaymentDTOs;
    }

    /**
     *
     * @param toUpdate list of repayments which is to be updated. Its should be sorted.
     * @param computedRepayments list of repayments which are computed by external client.
     * @return nothing. toUpdate list of Repayments are updated.
     */
    public static void copyComputedRepaymentsValues( LoanRepayments toUpdate,
                                                     List<Repayment> computedRepayments,
                                                     LoanAccount account) {

        // Walks toUpdate's size, so computedRepayments must have at least as many entries or get
        // throws.
        for (int idx = 0; idx < toUpdate.numRepayments(); idx++) {
            copyRepaymentInfo(toUpdate, computedRepayments, idx, account);
        }
    }

    /**
     * Method to copy details from computed repayments to repayments which needs to updated. Contrary with the normal copy, this one
     * allows the new schedule to have more repayments if the updated one are less than computed ones.
     * 
     * @param toUpdate list of repayments which is to be updated. Its should be sorted.
     * @param computedRepayments list of repayments which are computed by external client.
     * @param account - the loan for which the repayments are being updated
     * @return a {@link LoanRepayments} containing the information from both lists
     */
    public static LoanRepayments copyComputedRepaymentsValuesWithVaryingScheduleSize( LoanRepayments toUpdate,
                                                                                     List<Repayment> computedRepayments,
                                                                                     LoanAccount account) {
        final List<Repayment> updatedRepayments = Lists.newArrayList();
        
        int indexOfLastRepayment = -1;
        List<Repayment> repayments = toUpdate.getRepayments();
        // Copies into existing repayments only up to the shorter list; surplus old repayments
        // beyond the computed size are dropped from the result.
        for (int i = 0; i < repayments.size() && i < computedRepayments.size(); i++) {
            indexOfLastRepayment = i;
            Repayment computedRepayment = computedRepayments.get(indexOfLastRepayment);
            Repayment toUpdateRepayment = repayments.get(i);
            toUpdateRepayment.copyInstallmentInformationFrom(computedRepayment, account);
            updatedRepayments.add(toUpdateRepayment);
        }
        
        // With no stored repayment, every computed one is appended, from index 0.
        int nextRepaymentIndex = indexOfLastRepayment + 1;
        int computedRepaymentsNumber = computedRepayments.size();
        if (computedRepaymentsNumber > nextRepaymentIndex) {
            for (int i = nextRepaymentIndex; i < computedRepaymentsNumber; i++) {
                // Extra computed repayments are added as the same instances, not copied.
                updatedRepayments.add(computedRepayments.get(i));
            }
        }

        // Replaces the schedule in place; the returned object is the same toUpdate passed in.
        toUpdate.setRepayments(updatedRepayments);
        return toUpdate;
    }
    
    private static void copyRepaymentInfo(LoanRepayments toUpdate, List<Repayment> computedRepayments, int repaymentIndex, LoanAccount account) {
        Repayment toUpdateRepayment = toUpdate.get(repaymentIndex);
        Repayment computedRepayment = computedRepayments.get(repaymentIndex);
        toUpdateRepayment.copyInstallmentInformationFrom(computedRepayment, account);
    }

    /**
     * Checks if User should be able to modify the number of installments for an account - This is based only on the loan product.
     * 
     * @param product - the product
     * 
     * @return - true if Client is allowed the modify number of installments.
     */
    public static boolean isModifingNumberOfInstallmentsAllowed(LoanProduct product) {

        return LoansUtils.isNumberOfInstallmentAdjustable(product);

    }

    /**
     * check whether repayment scheduled custom due date or not.
     * @param repayment
     * @return
     */
    public static boolean hasCustomDueDate(Repayment repayment) {
        // A custom due date only counts while the repayment is not a fully paid PAID installment.
        return repayment.hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_DUE_DATE)
                && (repayment.getState() != Repayment.State.PAID || !repayment.wasFullyPaid());
    }

    public static List<Repayment> copyRepayments(List<Repayment> repayments, LoanAccount account) {
        List<Repayment> copies = new ArrayList<Repayment>();
        for (Repayment repayment : repayments) {
            copies.add(new Repayment(repayment, account));
        }
        return copies;
    }

}
