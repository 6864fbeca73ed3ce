/*
 * Merges the id and encoded key contracts, adding no methods.
 */
package com.valbetra.core.shared.model;

public interface HasIdAndEncodedKey extends HasId, HasEncodedKey {

}
