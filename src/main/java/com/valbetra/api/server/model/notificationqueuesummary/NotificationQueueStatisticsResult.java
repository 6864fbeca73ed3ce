package com.valbetra.api.server.model.notificationqueuesummary;

/**
 * Holds the result of the notification queue statistics for a particular tenant.
 * <p>
 * Either a notification queue statistics object is returned or the exception.
 */
public class NotificationQueueStatisticsResult {

    /**
     * The tenant id is final; the payload fields are set once in the constructor and have no
     * setters.
     */
    private final String tenantId;
    private NotificationQueueStatistics notificationQueueStatistics;
    private Exception thrownException;

    public NotificationQueueStatisticsResult(String tenantId,
            NotificationQueueStatistics notificationQueueStatistics) {
        this.tenantId = tenantId;
        this.notificationQueueStatistics = notificationQueueStatistics;
    }

    public NotificationQueueStatisticsResult(String tenantId, Exception thrownException) {
        this.tenantId = tenantId;
        this.thrownException = thrownException;
    }

    public String getTenantId() {
        return tenantId;
    }

    public NotificationQueueStatistics getNotificationQueueStatistics() {
        return notificationQueueStatistics;
    }

    public Exception getThrownException() {
        return thrownException;
    }
}
