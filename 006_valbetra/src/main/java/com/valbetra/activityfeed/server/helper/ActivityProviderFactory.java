/*
 * Chooses the shared activity provider for a transaction target type: the guarantor provider for
 * GUARANTOR and the common provider for every other type.
 */
package com.valbetra.activityfeed.server.helper;

import com.valbetra.core.shared.model.GenericTransactionTarget;

public class ActivityProviderFactory {

    private static final CommonActivityProvider COMMON_ACTIVITY_PROVIDER      = new CommonActivityProvider();
    private static final GuarantorActivityProvider GUARANTY_ACTIVITY_PROVIDER = new GuarantorActivityProvider();

    private ActivityProviderFactory() {
    }

    /**
     * Returns the same static instances on every call; a null targetType throws
     * NullPointerException at the switch.
     */
    public static ActivityProvider createActivityProvider(GenericTransactionTarget.TargetType targetType) {
        switch (targetType) {
            case GUARANTOR:
                return GUARANTY_ACTIVITY_PROVIDER;
            default:
                return COMMON_ACTIVITY_PROVIDER;
        }
    }

}
