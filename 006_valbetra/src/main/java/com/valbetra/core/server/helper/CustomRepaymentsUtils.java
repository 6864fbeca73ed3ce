/*
 * Turns edited custom repayment DTOs into Repayment entities for one loan account. It does this by
 * walking the edited list against the persisted list in a single ordered pass.
 * getUpdatedRepaymentsFromDTOs produces the new schedule, and getUpdatedLoanRepayments wraps it
 * with the account key. getDeletedRepayments then compares that schedule with the old one to find
 * repayments to remove. All methods are static and keep no state.
 */
package com.valbetra.core.server.helper;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.dto.CustomRepaymentDTO;
import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.CustomRepaymentSettingsType;
import com.valbetra.loans.shared.model.LoanRepayments;
import com.valbetra.loans.shared.model.Repayment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Helper for converting from DTO objects to persistent entities.
 *
 */
public class CustomRepaymentsUtils {

    /**
     * Merge the repayments from originalRepayments with the repayments from the editedRepayments.
     */
    public static LoanRepayments getUpdatedLoanRepayments(List<CustomRepaymentDTO> editedRepayments, List<Repayment> originalRepayments, String parentAccountEncodedKey) {
        List<Repayment> updatedRepayments = getUpdatedRepaymentsFromDTOs(editedRepayments, originalRepayments, parentAccountEncodedKey);
        return new LoanRepayments(updatedRepayments, parentAccountEncodedKey);
    }

    /**
     * Two-pointer merge that expects keyed DTOs in the same relative order as the originals.
     * Example: originals [A,B,C] and edited [A,null,C] give [A', new, C']. B is skipped and later
     * reported by getDeletedRepayments. A keyed DTO still unmatched when the originals run out is
     * added as a new, keyless repayment.
     */
    public static List<Repayment> getUpdatedRepaymentsFromDTOs(List<CustomRepaymentDTO> editedRepayments, List<Repayment> originalRepayments, String parentAccountEncodedKey) {
        // A null on either side yields an empty immutable list, not a partial merge.
        if (originalRepayments == null || editedRepayments == null) {
             return Collections.emptyList();
        }
        int origIdx = 0;
        int newIdx = 0;
        List<Repayment> newRepayments = new ArrayList<>();
        while (origIdx < originalRepayments.size() && newIdx < editedRepayments.size()) {
            CustomRepaymentDTO updatingRepayment = editedRepayments.get(newIdx);
            // Works on a Repayment built from the original through its constructor, not on the
            // list element itself.
            Repayment originalRepayment = new Repayment(originalRepayments.get(origIdx));
            // A DTO without a key is a new instance. The original pointer is not advanced, so the
            // same original is compared again on the next pass.
            if (updatingRepayment.getEncodedKey() == null) {
                newRepayments.add(newRepayment(updatingRepayment, parentAccountEncodedKey));
                newIdx++;
            } else if (Objects.equals(updatingRepayment.getEncodedKey(), originalRepayment.getEncodedKey())) {
                updateRepayment(originalRepayment, updatingRepayment);
                newRepayments.add(originalRepayment);
                origIdx++;
                newIdx++;
            } else {
                origIdx++;
            }
        }
        // Every DTO left over becomes a new repayment, whether it has a key or not.
        while (newIdx < editedRepayments.size()) {
            newRepayments.add(newRepayment(editedRepayments.get(newIdx), parentAccountEncodedKey));
            newIdx++;
        }
        return newRepayments;
    }

    private static void updateRepayment(Repayment originalRepayment, CustomRepaymentDTO updatingRepayment) {
        originalRepayment.setDueDate(DateUtils.toDateMidnight(updatingRepayment.getDueDate()).toDate());
        // Only non-null amounts overwrite, so a null field in the DTO keeps the existing due
        // amount for that element.
        updateIfSet(originalRepayment, RepaymentAllocationElement.PRINCIPAL, updatingRepayment.getPrincipalDue());
        updateIfSet(originalRepayment, RepaymentAllocationElement.INTEREST, updatingRepayment.getInterestDue());
        updateIfSet(originalRepayment, RepaymentAllocationElement.FEE, updatingRepayment.getFeesDue());
        updateIfSet(originalRepayment, RepaymentAllocationElement.PENALTY, updatingRepayment.getPenaltyDue());
        updateCustomSettings(originalRepayment, updatingRepayment.getCustomRepaymentSettings());
    }

    private static void updateIfSet(Repayment repaymentToUpdate, RepaymentAllocationElement element, Money amountDue) {
        if (amountDue != null) {
            repaymentToUpdate.setDueAmount(element, amountDue);
        }
    }

    /**
     * Creates a new repayment from the given DTO.
     */
    private static Repayment newRepayment(CustomRepaymentDTO updatingRepayment, String parentAccountEncodedKey) {
        // Its key stays null, which getDeletedRepayments relies on to leave it out of the key set.
        Repayment repayment = new Repayment();
        repayment.setParentAccountKey(parentAccountEncodedKey);
        updateRepayment(repayment, updatingRepayment);
        return repayment;
    }

    /**
     * Settings are only added, never removed, and each type is added at most once. A null set
     * would throw NullPointerException in the loop.
     */
    private static void updateCustomSettings(final Repayment repayment, final Set<CustomRepaymentSettingsType> customRepaymentSettings) {
        for (CustomRepaymentSettingsType settingsType : customRepaymentSettings) {
            if (!repayment.hasCustomSettings(settingsType)) {
                repayment.addCustomSettings(settingsType);
            }
        }
    }

    /**
     * Compute the set of repayments that should be deleted. They are the currently persistent repayments which aren't present in new schedule.
     */
    public static List<Repayment> getDeletedRepayments(List<Repayment> newRepayments, List<Repayment> oldRepayments) {
        // New repayments have no key yet, so they are filtered out before keys are collected.
        Set<String> encodedKeysFromNewSchedule = FluentIterable.from(newRepayments)
                .filter(withNonNullEncodedKey())
                .transform(CollectionUtils.extractEncodedKey()).toSet();
        List<Repayment> deletedRepayments = new ArrayList<>(oldRepayments.size());
        // Any old repayment whose key is not in the new schedule is returned for deletion; order
        // follows oldRepayments.
        for (Repayment rep : oldRepayments) {
            if (!encodedKeysFromNewSchedule.contains(rep.getEncodedKey()) ) {
                deletedRepayments.add(rep);
            }
        }
        return deletedRepayments;
    }

    public static Predicate<HasEncodedKey> withNonNullEncodedKey() {
        return new Predicate<HasEncodedKey>() {
            @Override
            public boolean apply(HasEncodedKey entity) {
                return entity.getEncodedKey() != null;
            }
        };
    }

    /**
     * Checks if a repayment has any custom repayment settings attached.
     */
    public static boolean repaymentHasAnyCustomSettings(Repayment repayment) {
        Set<CustomRepaymentSettings> customSettings = repayment.getCustomSettings();
        return !CollectionUtils.isEmpty(customSettings);
    }
}
