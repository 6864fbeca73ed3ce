package com.valbetra.core.server;

/**
 * The settings of the server read from {@value ValbetraProperties#FILE_NAME}. The key of a setting
 * is its name in lower case with dots, e.g. {@code api.pagination.default}; the default value
 * applies when the file does not set it.
 */
public enum ValbetraProperty {

    /**
     * A null default means no value unless the file sets one.
     */
    ENV_TYPE(null),

    API_PAGINATION_DEFAULT("50"),

    API_PAGINATION_MAX("1000"),

    BATCH_THREAD_POOL_SIZE("10"),

    CALENDAR_ACTIVE_DATES_RANGE("30"),

    DEFAULT_NUMBER_OF_LOADED_CUSTOM_FIELD_SELELCTIONS("10"),

    LIVE_MIGRATION_CRON_ENABLED("false"),

    LIVE_MIGRATION_CRON_EXPRESSION(null),

    LIVE_MIGRATION_CRON_BATCH_NUMBER_THREADS("1"),

    LIVE_MIGRATION_CRON_BATCH_SIZE("100"),

    TENANTS_CRON_THREAD_POOL_SIZE("10"),

    TENANTS_NOTIFICATION_MESSAGE_QUEUE_STATISTICS_THREAD_POOL_SIZE("10"),

    NOTIFICATIONS_DURATION_LOGGING_ENABLED("false"),

    NOTIFICATIONS_OUTSIDE_BUSINESS_HOURS_LOGGING_ENABLED("false"),

    /** milliseconds */
    TRANSACTION_EXECUTION_WARNING_LIMIT("10000"),

    /** milliseconds */
    RELEASE_UPDATE_TRANSACTION_EXECUTION_WARNING_LIMIT("60000");

    private final String defaultValue;

    ValbetraProperty(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Example: API_PAGINATION_DEFAULT gives api.pagination.default. The key follows the constant's
     * name exactly as spelled, so renaming a constant changes the key it reads from the file.
     */
    public String getKey() {
        return name().toLowerCase().replace('_', '.');
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
