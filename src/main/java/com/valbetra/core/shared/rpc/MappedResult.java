package com.valbetra.core.shared.rpc;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.HashMap;
import java.util.Map;

/**
 * A result that carries, next to its entities, the display names found for the keys they refer
 * to.
 */
public class MappedResult implements IsSerializable {

    /**
     * Starts empty rather than null, so callers can add names without a null check.
     */
    private Map<String, String> keysToNamesMap = new HashMap<String, String>();

    public Map<String, String> getKeysToNamesMap() {
        return keysToNamesMap;
    }
}
