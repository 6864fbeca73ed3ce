package com.valbetra.notifications.shared.helper;

import com.valbetra.accounts.shared.model.TransactionReceiptPlaceholder;
import com.valbetra.notifications.shared.model.MessageTemplateTargetType;
import com.valbetra.notifications.shared.model.RecipientType;
import com.valbetra.notifications.shared.model.TemplateType;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

/**
 * Narrows the placeholders of a notification trigger or event to those usable in one template type
 * for one recipient type.
 */
public final class TemplateTriggerUtils {

    /**
     * Static helpers only; no instances.
     */
    private TemplateTriggerUtils() {
    }

    /**
     * Removes, in place, the placeholders that the template type or the recipient type cannot use.
     */
    public static void filterPlaceholders(List<TransactionReceiptPlaceholder> placeholders,
            TemplateType forTemplateType, RecipientType recipientType) {
        // Long placeholders are filtered for every recipient type; name parts are removed only for
        // groups.
        removeLongPlaceholders(placeholders, forTemplateType);
        // recipientType must not be null, since isGroup is called on it.
        if (recipientType.isGroup()) {
            removeRecipientNameParts(placeholders);
        }
    }

    /**
     * Removes, in place, the placeholders that the template type or the recipient type cannot use.
     */
    public static void filterPlaceholders(List<TransactionReceiptPlaceholder> placeholders,
            TemplateType forTemplateType, MessageTemplateTargetType recipientType) {
        // Same rules as the RecipientType overload, for a message template target.
        removeLongPlaceholders(placeholders, forTemplateType);
        if (recipientType.isGroup()) {
            removeRecipientNameParts(placeholders);
        }
    }

    /**
     * Long placeholders are kept only for emails (and when no template type is given).
     */
    private static void removeLongPlaceholders(List<TransactionReceiptPlaceholder> placeholders,
            TemplateType forTemplateType) {
        if (forTemplateType != null && forTemplateType != TemplateType.EMAIL) {
            // removeAll drops every occurrence, so duplicates in the list go too; the list must be
            // modifiable.
            placeholders.removeAll(Arrays.asList(TransactionReceiptPlaceholder.LONG_PLACEHOLDERS));
        }
    }

    /**
     * A group has no first, middle and last name: only its name and id stay.
     */
    private static void removeRecipientNameParts(List<TransactionReceiptPlaceholder> placeholders) {
        // Placeholders from this set that are not in the list are simply ignored.
        placeholders.removeAll(EnumSet.of(TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
                TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME));
    }
}
