package com.valbetra.core.server.model;

/**
 * The kind of SQL filter a balance calculator's cached transaction query was made with; part of
 * the cache key. No caller names a kind yet.
 */
public enum SQLFilterType {
}
