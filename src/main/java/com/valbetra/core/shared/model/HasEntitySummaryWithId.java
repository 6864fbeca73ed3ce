package com.valbetra.core.shared.model;

/** This adds an id to an entity summary.
 */
public interface HasEntitySummaryWithId extends HasEntitySummary, HasId {

}
