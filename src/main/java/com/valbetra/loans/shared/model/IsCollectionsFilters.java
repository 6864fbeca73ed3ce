package com.valbetra.loans.shared.model;

/**
 * Just a "label" to denote classes that provide filters for collections.
 */
public interface IsCollectionsFilters {}
