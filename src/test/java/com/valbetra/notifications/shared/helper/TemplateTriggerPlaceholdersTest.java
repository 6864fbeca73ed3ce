/*
 * Exercises TemplateTriggerUtils.filterPlaceholders directly on a mutable list, which it changes
 * in place. A group recipient or group target loses the first, middle and last name parts. SMS and
 * webhook templates lose the repayment schedule, while email and a null template type keep it.
 * Each test builds its own list from trigger(), so removals in one test cannot reach another.
 */
package com.valbetra.notifications.shared.helper;

import static com.valbetra.accounts.shared.model.TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES;
import static com.valbetra.accounts.shared.model.TransactionReceiptPlaceholder.RECIPIENT_ID;
import static com.valbetra.accounts.shared.model.TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME;
import static com.valbetra.accounts.shared.model.TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES;
import static com.valbetra.accounts.shared.model.TransactionReceiptPlaceholder.RECIPIENT_NAME;
import static com.valbetra.accounts.shared.model.TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.accounts.shared.model.TransactionReceiptPlaceholder;
import com.valbetra.notifications.shared.model.MessageTemplateTargetType;
import com.valbetra.notifications.shared.model.RecipientType;
import com.valbetra.notifications.shared.model.TemplateType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class TemplateTriggerPlaceholdersTest {

    /**
     * Returns a fresh ArrayList on each call because the filter shrinks the list it is given, and
     * a bare Arrays.asList list is fixed-size.
     */
    private static List<TransactionReceiptPlaceholder> trigger() {
        return new ArrayList<>(Arrays.asList(RECIPIENT_NAME, RECIPIENT_FIRST_NAMES, RECIPIENT_MIDDLE_NAMES,
                RECIPIENT_LAST_NAME, RECIPIENT_ID, REPAYMENT_SCHEDULE));
    }

    @Test
    void smsToAGroupLosesTheLongScheduleAndTheNameParts() {
        List<TransactionReceiptPlaceholder> placeholders = trigger();
        TemplateTriggerUtils.filterPlaceholders(placeholders, TemplateType.SMS, RecipientType.GROUP);
        // The survivors keep their order: of the six entries, only the full name and the id
        // remain.
        assertEquals(Arrays.asList(RECIPIENT_NAME, RECIPIENT_ID), placeholders);
    }

    @Test
    void emailToAClientKeepsEverything() {
        List<TransactionReceiptPlaceholder> placeholders = trigger();
        TemplateTriggerUtils.filterPlaceholders(placeholders, TemplateType.EMAIL, RecipientType.CLIENT);
        // The expected value is a second fresh trigger() list, because the list under test was
        // itself passed to the filter.
        assertEquals(trigger(), placeholders);
    }

    @Test
    void noTemplateTypeKeepsLongPlaceholders() {
        List<TransactionReceiptPlaceholder> placeholders = trigger();
        // A null template type is accepted and removes nothing, even together with
        // RecipientType.ALL.
        TemplateTriggerUtils.filterPlaceholders(placeholders, null, RecipientType.ALL);
        assertEquals(trigger(), placeholders);
    }

    @Test
    void webHookToAnAccountDropsOnlyTheLongPlaceholders() {
        List<TransactionReceiptPlaceholder> placeholders = trigger();
        TemplateTriggerUtils.filterPlaceholders(placeholders, TemplateType.WEB_HOOK, MessageTemplateTargetType.LOANS);
        // A loans target is not a group, so only the schedule goes and five of the six entries
        // stay.
        assertEquals(Arrays.asList(RECIPIENT_NAME, RECIPIENT_FIRST_NAMES, RECIPIENT_MIDDLE_NAMES, RECIPIENT_LAST_NAME,
                RECIPIENT_ID), placeholders);
    }

    @Test
    void groupTargetOfTheNewerEventsAlsoLosesNameParts() {
        List<TransactionReceiptPlaceholder> placeholders = trigger();
        TemplateTriggerUtils.filterPlaceholders(placeholders, TemplateType.EMAIL, MessageTemplateTargetType.GROUP);
        // Email keeps the schedule, while the group target still removes the three name parts.
        assertEquals(Arrays.asList(RECIPIENT_NAME, RECIPIENT_ID, REPAYMENT_SCHEDULE), placeholders);
    }

    @Test
    void aRecipientTypeIsRequired() {
        // The cast selects the RecipientType overload. A null recipient is expected to throw
        // NullPointerException, unlike a null template type.
        assertThrows(NullPointerException.class,
                () -> TemplateTriggerUtils.filterPlaceholders(trigger(), TemplateType.EMAIL, (RecipientType)null));
    }
}
