package com.valbetra.clients.shared.rpc.validator;

/**
 * An object that names a group by its encoded key.
 */
public interface HasGroupKey {

    /**
     * Encoded key of the named group.
     */
    String getGroupKey();
}
