/*
 * Supplies the label of a ValbetraFeature by delegating to
 * ValbetraFeatureFormatter.getFeatureString, fitting that formatter to the LabelProvider
 * interface.
 */
package com.valbetra.core.shared.helper.dataitem;

import com.valbetra.core.shared.formatter.ValbetraFeatureFormatter;
import com.valbetra.core.shared.model.ValbetraFeature;

public class ValbetraFeatureLabelProvider implements LabelProvider<ValbetraFeature> {

    @Override
    public String getLabel(ValbetraFeature item) {
        return ValbetraFeatureFormatter.getFeatureString(item);
    }
}
