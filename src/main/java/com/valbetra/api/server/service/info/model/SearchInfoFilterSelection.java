package com.valbetra.api.server.service.info.model;

/**
 * A filter selection offered by the search for one kind of entity.
 */
public class SearchInfoFilterSelection {
}
