package com.valbetra.core.server.helper;

import java.io.Serializable;

import org.apache.commons.lang3.SerializationUtils;

/**
 * Copies a serializable object together with everything it refers to, so the copy can be changed
 * without touching the original.
 */
public class DeepCopyMaker {

    private DeepCopyMaker() {
    }

    public static <T extends Serializable> T makeDeepCopy(T object) {
        // Every object reachable from the argument must itself be serializable, or copying fails.
        return SerializationUtils.clone(object);
    }
}
