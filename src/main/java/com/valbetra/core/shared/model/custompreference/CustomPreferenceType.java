package com.valbetra.core.shared.model.custompreference;

import com.valbetra.core.shared.collections.filter.CollectionsFilter;

import java.util.Arrays;
import java.util.List;

/**
 * Enumeration of all custom preferences available for specific views
 *
 */
public enum CustomPreferenceType {

    /**
     * Opening balance.
     */
    OPENING_BALANCE(CustomPreferenceViewType.TRIAL_BALANCE),
    /**
     * Net change.
     */
    NET_CHANGE(CustomPreferenceViewType.TRIAL_BALANCE),
    /**
     * Closing balance.
     */
    CLOSING_BALANCE(CustomPreferenceViewType.TRIAL_BALANCE);

    /** The view type. */
    CustomPreferenceViewType viewType;

    /**
     * Instantiates a new custom preference type.
     *
     * @param viewType the view type
     */
    CustomPreferenceType(CustomPreferenceViewType viewType) {
        // Every constant must name a view, otherwise getPreferencesByView can never return it.
        this.viewType = viewType;
    }

    /**
     * Get preference types for a specific view.
     *
     * @param viewType the view to get the preferences for
     * @return the preferences for a specific view
     */
    public static List<CustomPreferenceType> getPreferencesByView(final CustomPreferenceViewType viewType) {
        // The result keeps the declaration order of the constants, so for TRIAL_BALANCE it is
        // opening balance, net change, closing balance. A view with no constants gives an empty
        // list.
        return CollectionsFilter.filter(Arrays.asList(CustomPreferenceType.values()),
                                        new        CollectionsFilter.Predicate() {
                                            @Override
                                            public boolean evaluate(Object item) {
                                                // Enum constants are singletons, so identity
                                                // comparison is enough. A null view matches nothing
                                                // because every constant has a non-null view type.
                                                return ((CustomPreferenceType) item).viewType == viewType;
                                            }
                                        });
    }
}
