package com.valbetra.core.server.helper;

import com.google.common.collect.FluentIterable;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.dto.CustomRepaymentDTO;
import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.CustomRepaymentSettingsType;
import com.valbetra.loans.shared.model.CustomRepaymentsSchedule;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanRepayments;
import com.valbetra.loans.shared.model.Repayment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Some utilities for handling custom repayments stored in the database and the DTOs A collection of
 * methods for updating {@link LoanRepayments} and {@link Repayment}. The use-case is to update one
 * repayment with the parameters from another repayment.
 * 
 */
public class CustomRepaymentsUtils {

    /**
     * Builds the merged repayment list from the edits and wraps it under the given parent account
     * key. If either list is null, the result wraps an empty list.
     */
    public static LoanRepayments getUpdatedLoanRepayments(List<CustomRepaymentDTO> editedRepayments,
            List<Repayment> originalRepayments,
            String parentAccountEncodedKey, LoanAccount account) {

        List<Repayment> updatedRepayments =
                getUpdatedRepaymentsFromDTOs(editedRepayments, originalRepayments, parentAccountEncodedKey, account);
        return new LoanRepayments(updatedRepayments, parentAccountEncodedKey);
    }

    /**
     * Take a list of original repayments, some of which have been updated, and create new ones with
     * newer data. Return a list with the newly created ones representing the updated schedule.
     * 
     * This should be used as a helper method when updating repayments, to rebuild the resulting
     * schedule.
     * 
     * Note this suggests O(n) replacement action
     * 
     * 
     */
    public static List<Repayment> getUpdatedRepaymentsFromDTOs(List<CustomRepaymentDTO> editedRepayments,
            List<Repayment> originalRepayments,
            String parentAccountEncodedKey, LoanAccount account) {

        // A null list on either side means nothing to merge, so the result is an empty immutable
        // list, not the original schedule.
        if (originalRepayments == null || editedRepayments == null) {
            return Collections.emptyList();
        }

        int origIdx = 0;
        int newIdx = 0;
        List<Repayment> newRepayments = new ArrayList<>();
        // Two-pointer merge that relies on the edited list keeping the original relative order.
        // For example, originals [A,B,C] with edits [A,new,C] give [A,new,C], and B is dropped
        // because its key is skipped over.
        while (origIdx < originalRepayments.size() && newIdx < editedRepayments.size()) {
            CustomRepaymentDTO updatingRepayment = editedRepayments.get(newIdx);
            // Works on a copy, so the caller's original repayment objects are never changed by the
            // update below.
            Repayment originalRepayment = new Repayment(originalRepayments.get(origIdx), account);

            // handle creates
            if (updatingRepayment.getEncodedKey() == null) {
                // A DTO with no encoded key is a new installment. It is emitted without advancing
                // the original pointer.
                newRepayments.add(newRepayment(updatingRepayment, parentAccountEncodedKey));
                newIdx++;
                continue;
            }

            // handle updates
            if (!Objects.equals(updatingRepayment.getEncodedKey(), originalRepayment.getEncodedKey())) {

                // handle deletes
                // skipping the repayment is ok because editedRepayments is guaranteed to
                // have its original order so if we encounter a repayment that is missing, it means that it was deleted,
                // otherwise it would have been at the same position relative to the other repayments that exist in the list
                origIdx++;
                // Only the original pointer moves here. If an edited key never matches any later
                // original, every remaining original is skipped and that DTO is dropped.
                continue;
            }

            updateRepayment(originalRepayment, updatingRepayment);
            newRepayments.add(originalRepayment);
            origIdx++;
            newIdx++;

        }

        // handle creates at the end
        while (newIdx < editedRepayments.size()) {
            newRepayments.add(newRepayment(editedRepayments.get(newIdx), parentAccountEncodedKey));
            newIdx++;
        }

        return newRepayments;
    }

    /**
     * Since the {@link Repayment} object encapsulates a few accounting values thus being partially
     * immutable, this method is a convenience method that takes a DTO and updates the given repayment.
     * 
     * Money values are only taken "as-is".
     * 
     */
    private static void updateRepayment(Repayment originalRepayment,
            CustomRepaymentDTO updatingRepayment) {

        // The due date is always overwritten and normalised to midnight. A null due date on the
        // DTO is not guarded here.
        originalRepayment.setDueDate(DateUtils.toDateMidnight(updatingRepayment.getDueDate()).toDate());

        // Null money fields keep the existing amount, so a DTO can change only some of the
        // allocation elements.
        updateIfSet(originalRepayment, RepaymentAllocationElement.PRINCIPAL, updatingRepayment.getPrincipalDue());
        updateIfSet(originalRepayment, RepaymentAllocationElement.INTEREST, updatingRepayment.getInterestDue());
        updateIfSet(originalRepayment, RepaymentAllocationElement.FEE, updatingRepayment.getFeesDue());
        updateIfSet(originalRepayment, RepaymentAllocationElement.PENALTY, updatingRepayment.getPenaltyDue());

        // The settings set must be non-null, because the loop over it has no null check.
        updateCustomSettings(originalRepayment, updatingRepayment.getCustomRepaymentSettings());
    }

    /**
     * If the money amount is null, we bail out, otherwise we update the element
     */
    private static void updateIfSet(Repayment repaymentToUpdate, RepaymentAllocationElement element, Money amountDue) {
        if (amountDue != null) {
            repaymentToUpdate.setDueAmount(element, amountDue);
        }

    }

    /**
     * Create a new repayment given an incoming DTO
     * 
     */
    private static Repayment newRepayment(CustomRepaymentDTO updatingRepayment, String parentAccountEncodedKey) {
        Repayment repayment = new Repayment();

        repayment.setParentAccountKey(parentAccountEncodedKey);
        updateRepayment(repayment, updatingRepayment);
        return repayment;
    }

    private static void updateCustomSettings(Repayment repayment,
            Set<CustomRepaymentSettings> customRepaymentSettings) {
        // Existing settings win. A DTO setting whose type is already present is ignored, not
        // replaced, so updates can add settings but never change or remove them.
        for (CustomRepaymentSettings settings : customRepaymentSettings) {
            if (repayment.hasCustomSettings(settings.getType())) {
                continue;
            }
            repayment.addCustomSettings(settings);
        }

    }

    /**
     * Calculates which items have been deleted, i.e. the old repayments whose encoded keys are not
     * present in the new schedule.
     * 
     * @return a list of deleted repayments.
     * 
     */
    public static List<Repayment> getDeletedRepayments(List<Repayment> newRepayments,
            List<Repayment> oldRepayments) {

        // New repayments without a key are excluded, so unsaved installments cannot match
        // anything. Old repayments with a null key therefore always count as deleted.
        Set<String> encodedKeysFromNewSchedule = FluentIterable.from(newRepayments)
                .filter(CollectionUtils.withNonNullEncodedKey()).transform(CollectionUtils.extractEncodedKey()).toSet();

        List<Repayment> deletedRepayments = new ArrayList<>(oldRepayments.size());
        for (Repayment rep : oldRepayments) {
            if (!encodedKeysFromNewSchedule.contains(rep.getEncodedKey())) {
                deletedRepayments.add(rep);
            }
        }
        return deletedRepayments;
    }

    /**
     * Checks whether the repayment has any custom settings.
     */
    public static boolean repaymentHasAnyCustomSettings(Repayment repayment) {
        Set<CustomRepaymentSettings> customSettings = repayment.getCustomSettings();
        return !CollectionUtils.isEmpty(customSettings);
    }

    /**
     * Return the same custom schedule, with additional custom repayment configurations saved for each
     * installment (if needed)
     * 
     * @param customSchedule initial custom schedule for each installment
     */
    public static CustomRepaymentsSchedule markCustomPrincipalOnSchedule(CustomRepaymentsSchedule customSchedule) {
        // Paid installments get the custom-principal marker unless they already have it. The
        // schedule is mutated in place and the same instance is returned.
        for (Repayment repayment : customSchedule.getCustomSchedule()) {
            if (!repayment.hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_PRINCIPAL)
                    && repayment.getState() == Repayment.State.PAID) {
                repayment.addCustomSettings(CustomRepaymentSettingsType.CUSTOM_PRINCIPAL,
                        CustomRepaymentSettings.Source.INSTALLMENT_PAID);
            }
        }
        return customSchedule;
    }

}
