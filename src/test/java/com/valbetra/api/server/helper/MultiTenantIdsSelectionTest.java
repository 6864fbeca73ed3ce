package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valbetra.api.server.model.MultiTenantIdsParameter;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Which tenants a multi-tenant maintenance call runs on.
 */
class MultiTenantIdsSelectionTest {

    private static final List<String> ALL = Arrays.asList("a", "b", "c");

    @Test
    void whitelistWinsOverBlacklistAndUnknownTenantsAreDropped() {
        assertEquals(Arrays.asList("b"),
                MultiTenantIdsProviderUtils.getTenantIds(new MultiTenantIdsParameter(ALL, Arrays.asList("b", "x"), Arrays.asList("b"))));
    }

    @Test
    void blacklistExcludesAndNoListMeansEveryTenant() {
        assertEquals(Arrays.asList("a", "c"),
                MultiTenantIdsProviderUtils.getTenantIds(new MultiTenantIdsParameter(ALL, null, Arrays.asList("b"))));
        assertEquals(ALL, MultiTenantIdsProviderUtils.getTenantIds(new MultiTenantIdsParameter(ALL, null, null)));
    }
}
