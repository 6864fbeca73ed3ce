/*
 * Checks which tenant ids a multi-tenant call runs on. The static utility filters in memory,
 * taking all tenant ids, a whitelist and a blacklist from a MultiTenantIdsParameter. The provider
 * reads the tenants stored in the master database, so that test first stores them through the same
 * injector the provider comes from.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.api.server.exception.MultiTenantIdsException;
import com.valbetra.api.server.model.MultiTenantIdsParameter;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.server.persistence.model.DatabaseType;
import com.valbetra.core.server.persistence.model.Tenant;

import java.util.Arrays;
import java.util.List;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

/**
 * Which tenants a multi-tenant maintenance call runs on.
 */
class MultiTenantIdsSelectionTest {

    private static final List<String> ALL = Arrays.asList("a", "b", "c");

    @Test
    void whitelistWinsOverBlacklistAndUnknownTenantsAreDropped() {
        // The whitelist b, x is used and the blacklist is ignored; x is not among all tenants and
        // is dropped, which leaves only b.
        assertEquals(Arrays.asList("b"),
                MultiTenantIdsProviderUtils.getTenantIds(new MultiTenantIdsParameter(ALL, Arrays.asList("b", "x"), Arrays.asList("b"))));
    }

    @Test
    void blacklistExcludesAndNoListMeansEveryTenant() {
        assertEquals(Arrays.asList("a", "c"),
                MultiTenantIdsProviderUtils.getTenantIds(new MultiTenantIdsParameter(ALL, null, Arrays.asList("b"))));
        // With neither list, every tenant is kept, in the order of the full list.
        assertEquals(ALL, MultiTenantIdsProviderUtils.getTenantIds(new MultiTenantIdsParameter(ALL, null, null)));
    }

    @Test
    void storedTenantsAreChosenByWhitelistOrBlacklistAndAnUnknownTenantIsRefused() throws Exception {
        Injector injector = Guice.createInjector(new PersistenceModule());
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(DatabaseType.MASTER);
        try {
            for (String id : ALL) {
                Tenant tenant = new Tenant();
                tenant.setId(id);
                pm.makePersistent(tenant);
            }
        } finally {
            pm.close();
        }
        MultiTenantIdsProvider provider = injector.getInstance(MultiTenantIdsProvider.class);

        // Blacklisting the whitelisted c does not remove it, because the whitelist wins here too.
        assertEquals(Arrays.asList("c"), provider.determineTenantIds(Arrays.asList("c"), Arrays.asList("c")));
        assertEquals(Arrays.asList("a", "c"), provider.determineTenantIds(null, Arrays.asList("b")));
        // The utility drops an unknown id, but the provider refuses a whitelist that names x and
        // reports INCORRECT_TENANT_IDS.
        assertEquals(MultiTenantIdsException.Reason.INCORRECT_TENANT_IDS, assertThrows(MultiTenantIdsException.class,
                () -> provider.determineTenantIds(Arrays.asList("a", "x"), null)).getReason());
    }
}
