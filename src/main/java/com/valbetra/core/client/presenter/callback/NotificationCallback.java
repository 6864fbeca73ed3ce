package com.valbetra.core.client.presenter.callback;

/**
 * Called with each item a helper produces, e.g. each custom field update that follows a change.
 * 
 * @param <T> the type of the items
 */
public interface NotificationCallback<T> {

    /**
     * Each produced item arrives in its own call, not as a batch.
     */
    void call(T item);
}
