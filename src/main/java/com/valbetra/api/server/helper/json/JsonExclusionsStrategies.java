package com.valbetra.api.server.helper.json;

import com.google.gson.ExclusionStrategy;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.Role;
import com.valbetra.portal.shared.model.PortalPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * This class provides the exclusion strategies to use in JSON serialization for encapsulated entities
 * <p />
 * 
 * Use JsonFieldInclusionStrategy to serialize only the fields that we want to include
 * and JsonFieldExclusionStrategy to include all the fields except some
 */
public class JsonExclusionsStrategies {

    /**
     * Private constructor as Utility class with static methods
     */
    private JsonExclusionsStrategies() {

    }

    /**
     * Exclude all the fields from ClientRole except for encoded key
     */
    public static ExclusionStrategy CLIENT_ROLE_EXCLUSION_STRATEGY = new JsonFieldInclusionStrategy(ClientRole.class,
            "encodedKey");

    /**
     * Exclude password field from {@link PortalPreferences}
     */
    public static ExclusionStrategy CLIENT_PORTAL_PREFERENCES_EXCLUSION_STRATEGY = new JsonFieldExclusionStrategy(
            PortalPreferences.class, Arrays.asList(new String[] { "password" }));

    /**
     * Exclude all the fields from Role except for encoded key
     */
    public static ExclusionStrategy USER_ROLE_EXCLUSION_STRATEGY = new JsonFieldInclusionStrategy(Role.class,
            "encodedKey");

    /**
     * This set of exclusion strategies can be used in all the cases when we serialize a Client
     */
    public static final List<ExclusionStrategy> CLIENT_SERIALIZATION_EXCLUSION_STRATEGIES = Arrays
            .asList(new ExclusionStrategy[] { CLIENT_ROLE_EXCLUSION_STRATEGY,
                    CLIENT_PORTAL_PREFERENCES_EXCLUSION_STRATEGY });

    /**
     * This set of exclusion strategies can be used in all the cases when we serialize a Group
     */
    public static final List<ExclusionStrategy> GROUP_SERIALIZATION_EXCLUSION_STRATEGIES = Arrays
            .asList(new ExclusionStrategy[] { CLIENT_ROLE_EXCLUSION_STRATEGY });

    /**
     * This set of exclusion strategies can be used in all the cases when we serialize a User
     */
    public static final List<ExclusionStrategy> USER_SERIALIZATION_EXCLUSION_STRATEGIES = Arrays
            .asList(new ExclusionStrategy[] { USER_ROLE_EXCLUSION_STRATEGY });

}
