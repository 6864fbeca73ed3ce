/*
 * Checks that each of MaintenanceUpdateStatus's three setters, for a state, for a state with a
 * release update result and for an exception, returns the same status object that
 * getStatusForTenant later gives for that tenant on its first update.
 */
package com.valbetra.api.server.releaseupdate.model;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.valbetra.api.server.model.ReleaseVersion;
import com.valbetra.api.server.releaseupdate.model.MaintenanceUpdateTenantStatus.State;

import org.junit.jupiter.api.Test;

/**
 * Setting the state, result or failure of a tenant in a maintenance update gives back that
 * tenant's status.
 */
class MaintenanceTenantStatusUpdatesTest {

    @Test
    void firstUpdateOfATenantReturnsItsNewStatus() {
        MaintenanceUpdateStatus status = new MaintenanceUpdateStatus();
        MaintenanceUpdateTenantStatus queued = status.setStateForTenant("t1", State.QUEUED);
        MaintenanceUpdateTenantStatus completed = status.setStatusForTenant("t2", State.COMPLETED,
                new ReleaseUpdateResult(ReleaseVersion.V9_0));
        MaintenanceUpdateTenantStatus failed = status.setExceptionForTenant("t3", new IllegalStateException());

        // assertSame checks identity, so a copy with equal contents would fail.
        assertSame(status.getStatusForTenant("t1"), queued);
        assertSame(status.getStatusForTenant("t2"), completed);
        assertSame(status.getStatusForTenant("t3"), failed);
    }
}
