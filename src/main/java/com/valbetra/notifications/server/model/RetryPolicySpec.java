package com.valbetra.notifications.server.model;

/**
 * Plain holder of retry settings; every field is a public final boxed Integer, so any may be null
 * when not given.
 */
public class RetryPolicySpec {

    /**
     * Specifies how many times the operation can be retried.
     */
    public final Integer maxRetries;

    /**
     * Specifies for how long the failure can be retried.
     */
    public final Integer maxDuration;

    /**
     * Delay between retrials of failed tasks.
     */
    public final Integer delay;

    /**
     * Exponential backoff initial delay.
     * 
     */
    public final Integer backOffDelay;

    /**
     * Exponential backoff max delay.
     * 
     */
    public final Integer backOffMaxDelay;

    /**
     * Exponential backoff delay factor.
     * 
     */
    public final Integer delayFactor;

    /**
     * Jitter factor used in Exponential backoff
     * 
     */
    public final Integer jitter;

    /**
     * Values are stored as given with no range or null checks; all seven share one type, so
     * argument order must match.
     */
    public RetryPolicySpec(final Integer maxRetries, final Integer maxDuration, final Integer delay,
            final Integer backOffDelay, final Integer backOffMaxDelay, final Integer delayFactor,
            final Integer jitter) {
        super();
        this.maxRetries = maxRetries;
        this.maxDuration = maxDuration;
        this.delay = delay;
        this.backOffDelay = backOffDelay;
        this.backOffMaxDelay = backOffMaxDelay;
        this.delayFactor = delayFactor;
        this.jitter = jitter;
    }
}
