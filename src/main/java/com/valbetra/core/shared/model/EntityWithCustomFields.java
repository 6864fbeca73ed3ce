/*
 * Combines id, encoded key and custom-field access into one entity contract.
 */
package com.valbetra.core.shared.model;

public interface EntityWithCustomFields extends HasIdAndEncodedKey, HasCustomFields {
}
