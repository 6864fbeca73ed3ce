package com.valbetra.core.shared.rpc.validator;

import com.valbetra.docs.shared.model.OwnerType;

/**
 * Gives the entity an action is about, by its owner type and key.
 */
public interface HasEntityWithOwnerTypeAndKey {

    OwnerType getOwnerType();

    /**
     * Read together with getOwnerType, since the key alone does not say which entity type it
     * refers to.
     */
    String getEntityKey();
}
