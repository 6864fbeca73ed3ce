package com.valbetra.api.server.helper.validator;

import com.google.common.collect.Sets;
import com.google.inject.Singleton;
import com.valbetra.api.server.exception.MultiTenantIdsException;
import com.valbetra.api.server.model.MultiTenantIdsParameter;
import com.valbetra.core.shared.helper.CollectionUtils;

import java.util.List;
import java.util.Set;

/**
 * Class used to perform logical validations for the list of tenants on the whitelist or blacklist, compared to the list
 * of tenants from the reference environment type.
 *
 */
@Singleton
public class MultiTenantProviderValidator {

    /**
     * Checks that all the whitelisted and blacklisted tenants are also present on the reference environment list.
     * Otherwise, an exception is thrown.
     *
     * @param multiTenantIdsParameter the provided whitelist and blacklist of tenant ids.
     * @throws MultiTenantIdsException when the consistency criteria is not met
     */
    public void validateWhitelistAndBlacklist(MultiTenantIdsParameter multiTenantIdsParameter) throws MultiTenantIdsException {

        // Hashed once so each membership check is constant time; duplicate reference ids collapse.
        Set<String> referenceIdsSet = Sets.newHashSet(multiTenantIdsParameter.getReferenceTenantIds());

        validateConsistencyForList(referenceIdsSet, multiTenantIdsParameter.getWhitelistTenantIds());
        // The whitelist is checked first, so when both lists hold unknown ids only the whitelist's
        // are reported.
        validateConsistencyForList(referenceIdsSet, multiTenantIdsParameter.getBlacklistTenantIds());

    }

    /**
     * Checks that the listToVerify tenant  ids are also present on the reference environment tenant ids (referenceIdsSet)
     *
     * @param referenceIdsSet for the reference environment
     * @param listToVerify list of tenant ids to verify, it can be the whitelist or the blacklist of tenant ids
     * @throws MultiTenantIdsException  if one of the listToVerify tenant ids is not present on the reference environment tenant ids list
     */
    private void validateConsistencyForList(Set<String> referenceIdsSet, List<String> listToVerify) throws MultiTenantIdsException {

        // A null list is treated as empty and passes. The copy keeps removeAll from changing the
        // caller's list.
        Set<String> set = Sets.newHashSet(CollectionUtils.emptyIfNull(listToVerify));

        // What remains are ids missing from the reference; e.g. whitelist [a, b, c] against
        // reference [a, b] leaves {c}, which goes into the exception.
        set.removeAll(referenceIdsSet);
        if (!set.isEmpty()) {
            throw new MultiTenantIdsException(MultiTenantIdsException.Reason.INCORRECT_TENANT_IDS, set);
        }
    }
}
