/*
 * Marks a HasEncodedKey type that reports whether its entity is present.
 */
package com.valbetra.api.server.model;

import com.valbetra.core.shared.model.HasEncodedKey;

public interface IsJSONObject extends HasEncodedKey {

    boolean isEntityPresent();
}
