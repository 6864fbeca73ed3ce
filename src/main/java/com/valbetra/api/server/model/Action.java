package com.valbetra.api.server.model;

/**
 * A list of operations that can be performed over an entity.
 *
 */
public enum Action {

    /**
     * Operations that can be requested on an entity.
     */
    BACKUP, IMPORT, DELETE
}
