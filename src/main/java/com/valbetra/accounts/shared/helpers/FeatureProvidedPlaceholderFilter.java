package com.valbetra.accounts.shared.helpers;

import com.valbetra.core.shared.model.FeatureDependent;
import com.valbetra.core.shared.model.ValbetraFeature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the placeholders whose features are provided: a placeholder that depends on features is
 * offered only if at least one of them is enabled. Until the enabled features are provided, every
 * placeholder is kept.
 */
public final class FeatureProvidedPlaceholderFilter {

    /**
     * One shared instance, so features set by one caller apply to every later filter call until
     * they are set again.
     */
    private static final FeatureProvidedPlaceholderFilter INSTANCE = new FeatureProvidedPlaceholderFilter();

    private Set<ValbetraFeature> enabledFeatures;

    private FeatureProvidedPlaceholderFilter() {
    }

    public static FeatureProvidedPlaceholderFilter getInstance() {
        return INSTANCE;
    }

    /**
     * @param enabledFeatures the features enabled for the organization
     */
    public void setEnabledFeatures(Collection<ValbetraFeature> enabledFeatures) {
        // Copied into a set, so later changes to the caller's collection do not reach the filter.
        // Passing null turns filtering off and keeps every placeholder.
        this.enabledFeatures = enabledFeatures == null ? null : new HashSet<>(enabledFeatures);
    }

    /**
     * @return a new list with the placeholders that need no feature or need one that is enabled, in
     *         their order
     */
    public <T extends FeatureDependent> List<T> filter(List<T> placeholders) {
        List<T> result = new ArrayList<>();
        // A null list throws NullPointerException; an empty list gives an empty result.
        for (T placeholder : placeholders) {
            if (isProvided(placeholder)) {
                result.add(placeholder);
            }
        }
        return result;
    }

    private boolean isProvided(FeatureDependent placeholder) {
        List<ValbetraFeature> dependentFeatures = placeholder.getDependentFeatures();
        if (enabledFeatures == null || dependentFeatures == null || dependentFeatures.isEmpty()) {
            return true;
        }
        for (ValbetraFeature feature : dependentFeatures) {
            // One enabled feature is enough; the remaining dependent features are not checked.
            if (enabledFeatures.contains(feature)) {
                return true;
            }
        }
        return false;
    }
}
