package com.valbetra.core.shared.exception;

/**
 * Thrown when an entity looked up by its key or id does not exist.
 */
public class ObjectNotFoundException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    /**
     * Records no key or id, and getMessage returns null.
     */
    public ObjectNotFoundException() {
        super();
    }
}
