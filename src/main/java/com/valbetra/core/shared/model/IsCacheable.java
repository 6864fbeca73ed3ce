package com.valbetra.core.shared.model;

/**
 * Marker interface for domain objects that are cacheable
 * 
 */
public interface IsCacheable {

}
