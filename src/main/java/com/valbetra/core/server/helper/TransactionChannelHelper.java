/*
 * Gives a transaction channel default usage rights: accessible by all users, with no role
 * restriction.
 */
package com.valbetra.core.server.helper;

import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.core.shared.model.UsageRights;

/**
 * Transaction channel helper.
 */
public class TransactionChannelHelper {

    public static void addDefaultUsageRightsToChannel(final TransactionChannel channel) {
        channel.setUsageRights(createDefaultUsageRights());
    }

    private static UsageRights createDefaultUsageRights() {
        final UsageRights usageRights = new UsageRights();
        usageRights.setIsAccessibleByAllUsers(true);
        // Roles are cleared because access by all users makes a role list unnecessary.
        usageRights.setRoles(null);
        return usageRights;
    }

}
