package com.valbetra.accounts.shared.helpers;

import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.ProductType;

import java.util.List;

/**
 * Helpers around predefined fees.
 */
public final class PredefinedFeeUtils {

    /**
     * Only static helpers, so the class is never instantiated.
     */
    private PredefinedFeeUtils() {}

    /**
     * @return the fee triggers a filter of the given product type offers: every trigger that applies
     *         to the product type, unused ones included (existing fees may still carry them)
     */
    public static List<PredefinedFee.Trigger> getPredefinedFeeTriggersForFilter(ProductType productType) {
        // Delegates entirely to the trigger enum, so which triggers a product type offers is
        // decided there.
        return PredefinedFee.Trigger.getTriggersForFilter(productType);
    }
}
