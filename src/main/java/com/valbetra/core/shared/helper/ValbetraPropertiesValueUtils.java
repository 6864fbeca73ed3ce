/*
 * Typed static getters over configuration properties, each passing one property key to the
 * property provider. Counts, sizes, thread pools and timeouts come back as int, switches as
 * boolean, and the cron expression as a string. No values are held here, so each call reads
 * through the provider and reflects whatever parsing or caching it applies.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.core.server.ValbetraProperty;
import com.valbetra.core.server.util.ValbetraPropertyProvider;

public class ValbetraPropertiesValueUtils {

    /**
     * Provides the default date range value for the Active Dates filter <br>
     * (Calendar Overview page).
     */
    public static int getCalendarActiveDateRangeOrDefault() {
        // Each getter reads its value from the configured properties through
        // ValbetraPropertyProvider, so the default applied depends on that provider.
        return ValbetraPropertyProvider.intValueOf(ValbetraProperty.CALENDAR_ACTIVE_DATES_RANGE);
    }

    /**
     * Reads the key DEFAULT_NUMBER_OF_LOADED_CUSTOM_FIELD_SELELCTIONS exactly as spelled; a
     * renamed constant would need the same key.
     */
    public static int getDefaultNumberOfCustomFieldSuggestions() {
        return ValbetraPropertyProvider
                .intValueOf(ValbetraProperty.DEFAULT_NUMBER_OF_LOADED_CUSTOM_FIELD_SELELCTIONS);
    }

    /**
     * The expression is returned as configured and is not checked for validity here.
     */
    public static String getLiveMigrationCronExpression() {
        return ValbetraPropertyProvider
                .stringValueOf(ValbetraProperty.LIVE_MIGRATION_CRON_EXPRESSION);
    }

    /**
     * Checks if migration cron job is enabled in valbetra.properties
     */
    public static boolean getLiveMigrationCronEnabled() {
        // Despite its get prefix, it returns a boolean switch rather than a value.
        return ValbetraPropertyProvider.booleanValueOf(ValbetraProperty.LIVE_MIGRATION_CRON_ENABLED);
    }

    /**
     * The thread count and the batch size are separate keys; nothing here ties one to the other.
     */
    public static int getLiveMigrationCronBatchNumberThreads() {
        return ValbetraPropertyProvider.intValueOf(ValbetraProperty.LIVE_MIGRATION_CRON_BATCH_NUMBER_THREADS);
    }

    public static int getLiveMigrationCronBatchSize() {
        return ValbetraPropertyProvider.intValueOf(ValbetraProperty.LIVE_MIGRATION_CRON_BATCH_SIZE);
    }

    public static int getTenantsCronThreadPoolSize() {
        return ValbetraPropertyProvider.intValueOf(ValbetraProperty.TENANTS_CRON_THREAD_POOL_SIZE);
    }

    public static boolean isNotificationDurationLoggingEnabled() {
        return ValbetraPropertyProvider
                .booleanValueOf(ValbetraProperty.NOTIFICATIONS_DURATION_LOGGING_ENABLED);
    }

    /**
     * A separate key below holds the limit for release-update transactions, so the two limits are
     * configured independently.
     */
    public static int getTransactionWarningTimeout() {
        return ValbetraPropertyProvider.intValueOf(ValbetraProperty.TRANSACTION_EXECUTION_WARNING_LIMIT);
    }

    public static int getReleaseUpdateTransactionWarningTimeout() {
        return ValbetraPropertyProvider
                .intValueOf(ValbetraProperty.RELEASE_UPDATE_TRANSACTION_EXECUTION_WARNING_LIMIT);
    }

    public static boolean getNotificationsOutsideBusinessHoursLoggingEnabled() {
        return ValbetraPropertyProvider
                .booleanValueOf(ValbetraProperty.NOTIFICATIONS_OUTSIDE_BUSINESS_HOURS_LOGGING_ENABLED);
    }

    /**
     * The batch pool size is read independently of the tenants' cron pool size above.
     */
    public static int getBatchThreadPoolSize() {
        return ValbetraPropertyProvider.intValueOf(ValbetraProperty.BATCH_THREAD_POOL_SIZE);
    }

    public static int getTenantsNotificationMessageQueueStatisticsThreadPoolSize() {
        return ValbetraPropertyProvider
                .intValueOf(ValbetraProperty.TENANTS_NOTIFICATION_MESSAGE_QUEUE_STATISTICS_THREAD_POOL_SIZE);
    }
}
