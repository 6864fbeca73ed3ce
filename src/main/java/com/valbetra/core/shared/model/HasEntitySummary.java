package com.valbetra.core.shared.model;

/**
 * Minimal identity of an entity in summaries: its encoded key and its display name.
 */
public interface HasEntitySummary {
	/**
	 * @return encoded key for the entity summary
	 */
	public String getEncodedKey();

	/**
	 * @return name of the entity summary
	 */
	public String getName();
}
