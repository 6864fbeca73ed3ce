package com.valbetra.core.shared.model;

import java.util.List;

/**
 * Interface used to mark all entities for which a corresponding valbetra feature should be enabled
 * 
 */
public interface FeatureDependent {

    /**
     * @return the dependent features
     */
    List<ValbetraFeature> getDependentFeatures();
}
