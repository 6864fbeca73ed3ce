package com.valbetra.api.server.service.info.model;

/**
 * A filter element offered by the search.
 */
public class SearchInfoFilterElement {
}
