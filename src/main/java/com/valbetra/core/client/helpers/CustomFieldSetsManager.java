package com.valbetra.core.client.helpers;

import com.google.gwt.event.shared.SimpleEventBus;

import net.customware.gwt.dispatch.client.DispatchAsync;

/**
 * Loads the custom field sets of the session through the dispatcher and tells their changes on
 * the event bus.
 */
public class CustomFieldSetsManager {

    private final DispatchAsync dispatcher;

    private final SimpleEventBus eventBus;

    /**
     * Both are kept as given and never replaced.
     */
    public CustomFieldSetsManager(DispatchAsync dispatcher, SimpleEventBus eventBus) {
        this.dispatcher = dispatcher;
        this.eventBus = eventBus;
    }
}
