/*
 * Checks, through the trigger and event enums, which transaction placeholders are offered for a
 * given template type and recipient. It covers the filtered lists for a group SMS and a group
 * webhook, the flags that group triggers by subject, and the separate placeholder list of the
 * end-of-day trigger. It also checks that filtering one caller's view leaves the trigger's own
 * list unchanged. Every test reads only enum constants, so any state those constants hold is
 * shared across the tests.
 */
package com.valbetra.notifications.shared.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounts.shared.model.TransactionReceiptPlaceholder;
import com.valbetra.notifications.shared.model.MessageTemplateEvent;
import com.valbetra.notifications.shared.model.MessageTemplateTargetType;
import com.valbetra.notifications.shared.model.RecipientType;
import com.valbetra.notifications.shared.model.TemplateTrigger;
import com.valbetra.notifications.shared.model.TemplateTriggerType;
import com.valbetra.notifications.shared.model.TemplateType;

import java.util.List;

import org.junit.jupiter.api.Test;

class NotificationTriggerPlaceholdersTest {

    @Test
    void aRepaymentSmsToAGroupOffersNoScheduleAndNoNameParts() {
        List<TransactionReceiptPlaceholder> placeholders = TemplateTrigger.LOAN_REPAYMENT
                .getAvailableTransactionPlaceholders(TemplateType.SMS, RecipientType.GROUP);
        // The full name and the total balance stay for a group. The schedule is removed because
        // the template is an SMS, and the name parts are removed because the recipient is a group.
        assertTrue(placeholders.contains(TransactionReceiptPlaceholder.TOTAL_BALANCE));
        assertTrue(placeholders.contains(TransactionReceiptPlaceholder.RECIPIENT_NAME));
        assertFalse(placeholders.contains(TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE));
        assertFalse(placeholders.contains(TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES));
        assertFalse(placeholders.contains(TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME));
    }

    @Test
    void filteringForOneCallerLeavesTheTriggerWhole() {
        int all = TemplateTrigger.LOAN_REPAYMENT.getAvailableTransactionPlaceholders().size();
        // The filtered result is discarded on purpose. The call runs only so the next assertions
        // can show whether filtering shrank the list that the unfiltered getter returns
        // afterwards.
        TemplateTrigger.LOAN_REPAYMENT.getAvailableTransactionPlaceholders(TemplateType.SMS, RecipientType.GROUP);
        assertEquals(all, TemplateTrigger.LOAN_REPAYMENT.getAvailableTransactionPlaceholders().size());
        // An email to a client is expected to keep every placeholder, so its count must also equal
        // the unfiltered size.
        assertEquals(all, TemplateTrigger.LOAN_REPAYMENT
                .getAvailableTransactionPlaceholders(TemplateType.EMAIL, RecipientType.CLIENT).size());
    }

    @Test
    void triggersAreGroupedByWhatTheyConcern() {
        assertTrue(TemplateTrigger.LOAN_REPAYMENT.isLoanTrigger());
        assertTrue(TemplateTrigger.LOAN_REPAYMENT.isLoanTransactionTrigger());
        assertTrue(TemplateTrigger.LOAN_APPROVAL.isLoanTrigger());
        // Approval is a loan trigger but not a loan transaction trigger, so the two flags are
        // separate groupings and neither implies the other.
        assertFalse(TemplateTrigger.LOAN_APPROVAL.isLoanTransactionTrigger());
        // A repayment reversal is expected to fall outside the loan trigger group.
        assertFalse(TemplateTrigger.LOAN_REPAYMENT_REVERSAL.isLoanTrigger());
        assertTrue(TemplateTrigger.SAVINGS_ACCOUNT_CLOSURE.isSavingsTransactionTrigger());
        assertFalse(TemplateTrigger.SAVINGS_CREATED.isSavingsTransactionTrigger());
        assertTrue(TemplateTrigger.CLIENT_CREATED.isClientTrigger());
        assertEquals(TemplateTriggerType.MANUAL, TemplateTrigger.MANUAL.getTemplateTriggerType());
    }

    @Test
    void endOfDayTriggerOffersOnlyEndOfDayPlaceholders() {
        // End of day has its own placeholder list, so its transaction list is expected to be empty
        // while its end-of-day list is not.
        assertTrue(TemplateTrigger.END_OF_DAY_PROCESSING_COMPLETED.getAvailableTransactionPlaceholders().isEmpty());
        assertFalse(TemplateTrigger.END_OF_DAY_PROCESSING_COMPLETED.getAvailableEndOfDayPlaceholders().isEmpty());
    }

    @Test
    void theNewerEventsFilterTheSameWayForAGroupTarget() {
        // MessageTemplateEvent filters the same way when given a MessageTemplateTargetType. A
        // webhook to a group keeps the total balance but still loses the middle names.
        List<TransactionReceiptPlaceholder> placeholders = MessageTemplateEvent.LOAN_REPAYMENT
                .getAvailableTransactionPlaceholders(TemplateType.WEB_HOOK, MessageTemplateTargetType.GROUP);
        assertTrue(placeholders.contains(TransactionReceiptPlaceholder.TOTAL_BALANCE));
        assertFalse(placeholders.contains(TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES));
    }
}
