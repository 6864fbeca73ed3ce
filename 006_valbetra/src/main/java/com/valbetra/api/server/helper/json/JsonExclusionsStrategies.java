/*
 * Holds shared Gson exclusion strategies for client, group and user serialization, each built as a
 * JsonFieldInclusionStrategy from a role class and the field name encodedKey.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.ExclusionStrategy;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.Role;

import java.util.Arrays;
import java.util.List;

/**
 *  This class is used to provide strategies for excluding properties from certain entities.
 */
public class JsonExclusionsStrategies {
	
	private JsonExclusionsStrategies() {}

    /**
     * Client and group lists both reuse this one instance, so replacing or changing it affects
     * both.
     */
    public static ExclusionStrategy CLIENT_ROLE_EXCLUSION_STRATEGY = new JsonFieldInclusionStrategy(ClientRole.class, "encodedKey");                            
    public static ExclusionStrategy USER_ROLE_EXCLUSION_STRATEGY = new JsonFieldInclusionStrategy(Role.class, "encodedKey");

    /**
     * Each list is a fixed-size Arrays.asList holding a single strategy.
     */
    public static final List<ExclusionStrategy> CLIENT_SERIALIZATION_EXCLUSION_STRATEGIES  = Arrays.asList( CLIENT_ROLE_EXCLUSION_STRATEGY );
    public static final List<ExclusionStrategy> GROUP_SERIALIZATION_EXCLUSION_STRATEGIES  = Arrays.asList( CLIENT_ROLE_EXCLUSION_STRATEGY );
    public static final List<ExclusionStrategy> USER_SERIALIZATION_EXCLUSION_STRATEGIES = Arrays.asList( USER_ROLE_EXCLUSION_STRATEGY );      
}
