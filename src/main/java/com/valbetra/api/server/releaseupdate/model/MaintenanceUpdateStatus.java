package com.valbetra.api.server.releaseupdate.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * This unites the statuses of the tenants participating in the maintenance update. It is similar to
 * {@code ReleaseUpdateResult} but is more focused on the status of the tenants rather than the
 * identifiers and other related infra information of the status.
 */
public class MaintenanceUpdateStatus {

    private Long startTimestamp;
    private Long stopTimestamp;

    /**
     * Keyed by tenant id; setting a status for the same tenant again updates its entry instead of
     * adding a duplicate.
     */
    private Map<String, MaintenanceUpdateTenantStatus> statusPerTenantId = new HashMap<>();

    /**
     * This allows setting the state of a particular tenant that participates in the statuses. After
     * the state is set the timestamps of the tenant status will also be updated based on the passed
     * state.
     */
    public MaintenanceUpdateTenantStatus setStateForTenant(String tenantId,
            MaintenanceUpdateTenantStatus.State state) {

        // An existing status is mutated in place, so earlier fields such as the exception or the
        // start timestamp survive a state change.
        MaintenanceUpdateTenantStatus maintenanceUpdateTenantStatus = statusPerTenantId.get(tenantId);

        if (maintenanceUpdateTenantStatus != null) {

            maintenanceUpdateTenantStatus.setState(state);
            updateTimestamps(maintenanceUpdateTenantStatus);
            // The entry is already in the map, so put returns the same object that was just
            // updated.
            return statusPerTenantId.put(tenantId, maintenanceUpdateTenantStatus);
        } else {

            MaintenanceUpdateTenantStatus newMaintenanceUpdateTenantStatus = new MaintenanceUpdateTenantStatus(state);
            updateTimestamps(newMaintenanceUpdateTenantStatus);
            statusPerTenantId.put(tenantId, newMaintenanceUpdateTenantStatus);
            return newMaintenanceUpdateTenantStatus;
        }
    }

    /**
     * This allows updating the status of a particular tenant. After the status is set the
     * timestamps of the tenant status will also be updated based on the status state.
     */
    public MaintenanceUpdateTenantStatus setStatusForTenant(String tenantId,
            MaintenanceUpdateTenantStatus.State state,
            ReleaseUpdateResult result) {

        MaintenanceUpdateTenantStatus maintenanceUpdateTenantStatus = statusPerTenantId.get(tenantId);

        if (maintenanceUpdateTenantStatus != null) {

            maintenanceUpdateTenantStatus.setState(state);
            // The result is replaced even when null is passed.
            maintenanceUpdateTenantStatus.setReleaseUpdateResult(result);
            updateTimestamps(maintenanceUpdateTenantStatus);
            return statusPerTenantId.put(tenantId, maintenanceUpdateTenantStatus);
        } else {

            MaintenanceUpdateTenantStatus newMaintenanceUpdateTenantStatus = new MaintenanceUpdateTenantStatus(state, result);
            updateTimestamps(newMaintenanceUpdateTenantStatus);
            statusPerTenantId.put(tenantId, newMaintenanceUpdateTenantStatus);
            return newMaintenanceUpdateTenantStatus;
        }
    }

    /**
     * This marks a particular tenant as failed with the given exception. After the status is set the
     * timestamps of the tenant status will also be updated based on the status state.
     */
    public MaintenanceUpdateTenantStatus setExceptionForTenant(String tenantId, Exception exception) {

        MaintenanceUpdateTenantStatus maintenanceUpdateTenantStatus = statusPerTenantId.get(tenantId);

        if (maintenanceUpdateTenantStatus != null) {

            maintenanceUpdateTenantStatus.setState(MaintenanceUpdateTenantStatus.State.FAILED);
            // The existing release update result is kept alongside the new exception.
            maintenanceUpdateTenantStatus.setException(exception);
            updateTimestamps(maintenanceUpdateTenantStatus);
            return statusPerTenantId.put(tenantId, maintenanceUpdateTenantStatus);
        } else {
            MaintenanceUpdateTenantStatus newMaintenanceUpdateTenantStatus = new MaintenanceUpdateTenantStatus(
                    MaintenanceUpdateTenantStatus.State.FAILED,
                    exception);
            updateTimestamps(newMaintenanceUpdateTenantStatus);
            statusPerTenantId.put(tenantId, newMaintenanceUpdateTenantStatus);
            return newMaintenanceUpdateTenantStatus;
        }
    }

    /**
     * Returns a {@code Set} of the tenants which participate in the update.
     */
    public Set<String> getTenants() {
        // A live view of the map keys; later status updates show up in it, and removing from it
        // removes the tenant.
        return statusPerTenantId.keySet();
    }

    /**
     * Return the status for a given tenant
     */
    public MaintenanceUpdateTenantStatus getStatusForTenant(String tenantId) {
        return statusPerTenantId.get(tenantId);
    }

    /**
     * Number of tenants participating in the update
     */
    public int size() {
        return statusPerTenantId.size();
    }


    /**
     * Returns the total duration required for the whole execution of the maintenance update. When
     * the update is still executing and the stop timestamp is not available, then {@code null} is
     * returned. When the start timestamp is not available then the execution does not make sense,
     * so {@code null} is returned
     */
    public Long getTotalDuration() {
        // Both marks are needed; before setStopExecutionTimestamp the duration is null. Starting
        // at 1000 and stopping at 4500 gives 3500 ms.
        if (startTimestamp != null && stopTimestamp != null ) {
            // If the start is marked again after the stop, the result can be negative.
            Long duration = stopTimestamp - startTimestamp;
            return duration;
        }

        return null;
    }

    /**
     * This marks the start of the whole batch execution for all tenants
     */
    public void setStartExecutionTimestamp() {
        this.startTimestamp = getCurrentTimestamp();
    }

    /**
     * This marks the end of the whole batch execution for all tenants
     */
    public void setStopExecutionTimestamp() {
        this.stopTimestamp = getCurrentTimestamp();
    }

    private Long getCurrentTimestamp() {
        // Wall-clock milliseconds, so durations can be skewed if the system clock changes.
        return DateTime.now().getMillis();
    }

    // Once the state of the status has been changed you should be able to
    // update the timestamps accordingly and return the updated status
    private MaintenanceUpdateTenantStatus updateTimestamps(MaintenanceUpdateTenantStatus tenantStatus) {
        // One reading is used for both checks so that start and stop never differ within a single
        // update.
        Long currentTimestamp = getCurrentTimestamp();
        // A final state records the stop time; a FAILED tenant that never ran has a stop time with
        // no start and so no duration.
        if (tenantStatus.isInFinalState()) {
            tenantStatus.setStopExecutionTimestamp(currentTimestamp);
        }

        // Each switch to RUNNING overwrites the start, so re-running restarts the measurement;
        // calling this with a null state throws NullPointerException.
        if (tenantStatus.getState().equals(MaintenanceUpdateTenantStatus.State.RUNNING)) {
            tenantStatus.setStartExecutionTimestamp(currentTimestamp);
        }

        return tenantStatus;
    }

}
