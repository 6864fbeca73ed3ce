package com.valbetra.api.server.releaseupdate.model;

import java.util.Objects;

/**
 * This groups the data for the status of a tenant participating in a maintenance update process.
 * <p>
 * Corresponding to a possible state (e.g. QUEUED), it may hold extra data, regarding that tenant's
 * processing status, such as the release update result or the exception raised.
 * <p>
 * The class is mutable; the {@code MaintenanceUpdateStatus} instance updates its state and
 * timestamps.
 */
public class MaintenanceUpdateTenantStatus {

    /**
     * A null state makes isInFinalState and the timestamp update throw NullPointerException.
     */
    private State state;
    private ReleaseUpdateResult releaseUpdateResult;
    private Exception exception;
    private Long startExecutionTimestamp;
    private Long stopExecutionTimestamp;

    /**
     * Constructors are package-private so that statuses are created through
     * MaintenanceUpdateStatus.
     */
    MaintenanceUpdateTenantStatus(State state) {
        this.state = state;
    }

    MaintenanceUpdateTenantStatus(State state, ReleaseUpdateResult releaseUpdateResult) {
        this(state);
        this.releaseUpdateResult = releaseUpdateResult;
    }

    MaintenanceUpdateTenantStatus(State state, Exception exception) {
        this(state);
        this.exception = exception;
    }

    /**
     * Returns the state of the tenant update.
     * <p>
     * Currently, the tenant can be in one of these {@code State}s.
     * <ul>
     * <li> {@code State.QUEUED}, Queued for execution</li>
     * <li> {@code State.RUNNING}, Running/Updating</li>
     * <li> {@code State.FAILED}, Update failed</li>
     * <li> {@code State.COMPLETED}, Update completed, no errors raised</li>
     * </ul>
     *
     * @return the state of the tenant update.
     */
    public State getState() {
        return state;
    }

    /**
     * Sets the state of the tenant update
     * @param state The state of the tenant update
     */
    public void setState(State state) {
        this.state = state;
    }

    public ReleaseUpdateResult getReleaseUpdateResult() {
        return releaseUpdateResult;
    }

    void setReleaseUpdateResult(ReleaseUpdateResult releaseUpdateResult) {
        this.releaseUpdateResult = releaseUpdateResult;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public enum State {
        QUEUED,
        RUNNING,
        FAILED,
        COMPLETED
    }

    /**
     * The timestamps are left out, so two statuses that differ only in timing are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MaintenanceUpdateTenantStatus that = (MaintenanceUpdateTenantStatus) o;

        if (state != that.state) {
            return false;
        }
        if (releaseUpdateResult != null ? !releaseUpdateResult
                .equals(that.releaseUpdateResult) : that.releaseUpdateResult != null) {
            return false;
        }
        return exception != null ? exception.equals(that.exception) : that.exception == null;

    }

    @Override
    public int hashCode() {
        return Objects.hash(state, releaseUpdateResult, exception);
    }

    public boolean isInFinalState() {
        // Only FAILED and COMPLETED are final; QUEUED and RUNNING are not.
        boolean isFailed = state.equals(MaintenanceUpdateTenantStatus.State.FAILED);
        boolean isCompleted = state.equals(MaintenanceUpdateTenantStatus.State.COMPLETED);
        return isFailed || isCompleted;
    }

    public void setStartExecutionTimestamp(Long startExecutionTimestamp) {
        this.startExecutionTimestamp = startExecutionTimestamp;
    }

    public void setStopExecutionTimestamp(Long stopExecutionTimestamp) {
        this.stopExecutionTimestamp = stopExecutionTimestamp;
    }

    /**
     * Returns null until both the start and the stop timestamps have been set.
     */
    public Long getTotalTenantExecutionDuration() {
        if (startExecutionTimestamp != null && stopExecutionTimestamp != null) {
            return stopExecutionTimestamp - startExecutionTimestamp;
        }
        return null;
    }
}
