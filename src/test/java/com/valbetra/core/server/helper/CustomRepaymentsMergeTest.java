/*
 * Checks how CustomRepaymentsUtils merges an edited repayment schedule, given as DTOs, into the
 * stored installments of a loan. It also covers how CustomRepaymentsScheduleHelper converts and
 * copies schedules. Stored installments fall due on the first of a month in 2026 with interest 10,
 * and edits fall due on the 15th. Together the tests show what a merge takes from the edit, what
 * it keeps from the stored installment, and which custom settings survive depending on the
 * account's repayment schedule method. The merge leaves the caller's list and its installments
 * unchanged.
 */
package com.valbetra.core.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.dto.CustomRepaymentDTO;
import com.valbetra.loans.shared.helper.CustomRepaymentsScheduleHelper;
import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.CustomRepaymentSettingsType;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanRepayments;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.loans.shared.model.RepaymentScheduleMethod;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class CustomRepaymentsMergeTest {

    /**
     * Interest is always 10 so that a merge which keeps stored values can be checked against it.
     */
    private static Repayment stored(String key, int month, String principal) {
        Repayment repayment = new Repayment(key);
        repayment.setDueDate(DateUtils.toDateMidnight(new DateDTO(2026, month, 1)).toDate());
        repayment.setPrincipalDue(Money.from(principal));
        repayment.setInterestDue(Money.from("10"));
        return repayment;
    }

    /**
     * A null principal models an edit that leaves the principal untouched.
     */
    private static CustomRepaymentDTO edit(String key, int month, String principal) {
        CustomRepaymentDTO dto = new CustomRepaymentDTO();
        dto.setEncodedKey(key);
        dto.setDueDate(new DateDTO(2026, month, 15));
        dto.setPrincipalDue(principal == null ? null : Money.from(principal));
        return dto;
    }

    private static LoanAccount account(RepaymentScheduleMethod method) {
        LoanAccount account = new LoanAccount();
        account.setRepaymentScheduleMethod(method);
        return account;
    }

    @Test
    void anEditedScheduleUpdatesKeptInstallmentsAddsNewOnesAndDropsTheMissing() {
        // A, B and C are stored at principal 100. The edit raises A to 150, adds an unkeyed
        // installment in month 2, moves C to April 15 without giving a principal, and leaves B
        // out.
        List<Repayment> original = Arrays.asList(stored("A", 1, "100"), stored("B", 2, "100"), stored("C", 3, "100"));
        List<CustomRepaymentDTO> edited = Arrays.asList(edit("A", 1, "150"), edit(null, 2, "50"), edit("C", 4, null));

        LoanRepayments merged = CustomRepaymentsUtils.getUpdatedLoanRepayments(edited, original, "loan",
                account(RepaymentScheduleMethod.DYNAMIC));

        List<Repayment> repayments = merged.getRepayments();
        assertEquals(3, repayments.size());
        // A takes the edited principal 150 and keeps its stored interest 10, because the DTO gives
        // no interest.
        assertEquals(Money.from("150"), repayments.get(0).getPrincipalDue());
        assertEquals(Money.from("10"), repayments.get(0).getInterestDue());
        // The unkeyed edit becomes a new installment with no key, attached to the loan key passed
        // in.
        assertNull(repayments.get(1).getEncodedKey());
        assertEquals("loan", repayments.get(1).getParentAccountKey());
        // C keeps its stored principal 100, since the edit gave none, but takes the edited due
        // date, April 15.
        assertEquals(Money.from("100"), repayments.get(2).getPrincipalDue());
        assertEquals(DateUtils.toDateMidnight(new DateDTO(2026, 4, 15)).toDate(), repayments.get(2).getDueDate());
        // the caller's installments stay as they were
        assertNotSame(original.get(0), repayments.get(0));
        assertEquals(Money.from("100"), original.get(0).getPrincipalDue());
        // B, left out of the edit, is reported as deleted, and the stored instance is what is
        // returned.
        assertEquals(Collections.singletonList(original.get(1)),
                CustomRepaymentsUtils.getDeletedRepayments(repayments, original));
    }

    @Test
    void storedCustomSettingsAreKeptOnlyWhereTheAccountAllowsThem() {
        Repayment withCustomDate = stored("A", 1, "100");
        // The stored installment carries a custom due date; the edit brings no settings of its
        // own.
        withCustomDate.addCustomSettings(CustomRepaymentSettingsType.CUSTOM_DUE_DATE,
                CustomRepaymentSettings.Source.INSTALLMENT_EDITED);
        List<Repayment> original = Collections.singletonList(withCustomDate);
        List<CustomRepaymentDTO> edited = Collections.singletonList(edit("A", 1, null));

        Repayment dynamic = CustomRepaymentsUtils.getUpdatedRepaymentsFromDTOs(edited, original, "loan",
                account(RepaymentScheduleMethod.DYNAMIC)).get(0);
        // On a DYNAMIC account the stored custom due date survives the merge.
        assertTrue(dynamic.hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_DUE_DATE));
        assertTrue(CustomRepaymentsUtils.repaymentHasAnyCustomSettings(dynamic));

        Repayment fixed = CustomRepaymentsUtils.getUpdatedRepaymentsFromDTOs(edited, original, "loan",
                account(RepaymentScheduleMethod.FIXED)).get(0);
        // On a FIXED account the same stored setting is dropped.
        assertFalse(fixed.hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_DUE_DATE));
    }

    @Test
    void settingsFromTheEditAreAddedButDoNotReplaceStoredOnes() {
        Repayment stored = stored("A", 1, "100");
        stored.addCustomSettings(CustomRepaymentSettingsType.CUSTOM_PRINCIPAL, CustomRepaymentSettings.Source.INSTALLMENT_PAID);
        CustomRepaymentDTO dto = edit("A", 1, null);
        // A new DTO already has a settings list to add to. The edit claims the custom principal
        // again, from another source, and adds a custom due date.
        dto.getCustomRepaymentSettings().add(new CustomRepaymentSettings(CustomRepaymentSettingsType.CUSTOM_PRINCIPAL,
                CustomRepaymentSettings.Source.INSTALLMENT_EDITED));
        dto.getCustomRepaymentSettings().add(new CustomRepaymentSettings(CustomRepaymentSettingsType.CUSTOM_DUE_DATE,
                CustomRepaymentSettings.Source.INSTALLMENT_EDITED));

        Repayment merged = CustomRepaymentsUtils.getUpdatedRepaymentsFromDTOs(Collections.singletonList(dto),
                Collections.singletonList(stored), "loan", account(RepaymentScheduleMethod.DYNAMIC)).get(0);
        // The stored source, INSTALLMENT_PAID, remains on the custom principal, while the due date
        // setting from the edit is added.
        assertTrue(merged.hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_PRINCIPAL,
                CustomRepaymentSettings.Source.INSTALLMENT_PAID));
        assertTrue(merged.hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_DUE_DATE));
    }

    @Test
    void withoutEitherListThereIsNothingToMerge() {
        // A null edit list gives an empty list, and a null stored list gives a LoanRepayments with
        // no installments; neither case throws.
        assertTrue(CustomRepaymentsUtils.getUpdatedRepaymentsFromDTOs(null, Collections.emptyList(), "loan",
                account(RepaymentScheduleMethod.DYNAMIC)).isEmpty());
        assertTrue(CustomRepaymentsUtils.getUpdatedLoanRepayments(Collections.emptyList(), null, "loan",
                account(RepaymentScheduleMethod.DYNAMIC)).getRepayments().isEmpty());
    }

    @Test
    void anUneditedScheduleTurnedIntoDtosMergesBackUnchanged() {
        List<Repayment> original = Arrays.asList(stored("A", 1, "100"), stored("B", 2, "120"));

        // Converting unedited installments to DTOs and merging them back keeps principal 120 and
        // the first-of-month due date of B.
        List<CustomRepaymentDTO> dtos = CustomRepaymentsScheduleHelper.fromRepayments(original, new DateUtils());
        List<Repayment> merged = CustomRepaymentsUtils.getUpdatedLoanRepayments(dtos, original, "loan",
                account(RepaymentScheduleMethod.DYNAMIC)).getRepayments();

        assertEquals(2, dtos.size());
        assertEquals(Money.from("120"), merged.get(1).getPrincipalDue());
        assertEquals(original.get(1).getDueDate(), merged.get(1).getDueDate());
    }

    @Test
    void aComputedScheduleLongerThanTheStoredOneIsTakenWhole() {
        List<Repayment> computed = Arrays.asList(stored("X", 1, "60"), stored("Y", 2, "40"));

        // With nothing stored, the computed installments are taken as they are.
        LoanRepayments fromEmpty = CustomRepaymentsScheduleHelper.copyComputedRepaymentsValuesWithVaryingScheduleSize(
                new LoanRepayments(), computed, account(RepaymentScheduleMethod.DYNAMIC));
        assertEquals(computed, fromEmpty.getRepayments());

        // With one stored installment and two computed, the result has two. The first takes the
        // computed principal 60, not the stored 100.
        LoanRepayments fromOne = CustomRepaymentsScheduleHelper.copyComputedRepaymentsValuesWithVaryingScheduleSize(
                new LoanRepayments(Arrays.asList(stored("A", 1, "100"))), computed, account(RepaymentScheduleMethod.DYNAMIC));
        assertEquals(2, fromOne.numRepayments());
        assertEquals(Money.from("60"), fromOne.get(0).getPrincipalDue());
    }

    @Test
    void copiedRepaymentsAreNewInstallmentsWithTheSameKeysAndAmounts() {
        List<Repayment> original = Arrays.asList(stored("A", 1, "100"), stored("B", 2, "120"));

        // The copies are new objects that keep the stored key, B, and principal, 120.
        List<Repayment> copies = CustomRepaymentsScheduleHelper.copyRepayments(original,
                account(RepaymentScheduleMethod.DYNAMIC));

        assertEquals(2, copies.size());
        assertNotSame(original.get(1), copies.get(1));
        assertEquals("B", copies.get(1).getEncodedKey());
        assertEquals(Money.from("120"), copies.get(1).getPrincipalDue());
    }
}
