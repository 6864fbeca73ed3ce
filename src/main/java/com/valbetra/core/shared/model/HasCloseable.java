package com.valbetra.core.shared.model;

/**
 * Interface for entities and states that can be closed.
 */
public interface HasCloseable {

    /**
     * @return true if closed
     */
    public boolean isClosed();
}
