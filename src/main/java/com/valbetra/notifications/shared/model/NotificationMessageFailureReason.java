package com.valbetra.notifications.shared.model;

import java.util.Arrays;
import java.util.List;

/**
 * Enumerated possible notification message failure reasons types.
 *
 */
public enum NotificationMessageFailureReason
{
    MESSAGING_EXCEPTION, UNSUPPORTED_ENCODING_EXCEPTION, SMS_TOO_LONG, SMS_SERVICE_NOT_ENABLED, SMS_NOT_SENT, SMS_SERVICE_ERROR,
    SMS_CONNECTION_EXCEPTION, WEBHOOK_NOTIFICATIONS_DISABLED, INVALID_HTTP_RESPONSE, HTTP_ERROR_WHILE_SENDING, UNDEFINED_DESTINATION, OTHER;

    /**
     * Failures from configuration or content, such as SMS_TOO_LONG, UNDEFINED_DESTINATION or a
     * disabled service, are left out because resending would fail the same way.
     */
    private static List<NotificationMessageFailureReason> RETRY_NOTIFICATION_SEND_OUT_REASONS = Arrays.asList(MESSAGING_EXCEPTION,
            SMS_NOT_SENT, SMS_SERVICE_ERROR, SMS_CONNECTION_EXCEPTION, HTTP_ERROR_WHILE_SENDING, INVALID_HTTP_RESPONSE, OTHER);

    /**
     * @return true if should retry sending out the notification for the current failure
     *         reason.
     */
    public boolean shouldRetryNotificationSendOut()
    {
        // Returns true only for the reasons listed in the retry list; every other reason is
        // treated as final.
        return RETRY_NOTIFICATION_SEND_OUT_REASONS.contains(this);
    }
}
