package com.valbetra.core.shared.model;

/**
 * Some entities do have ID's but they are accepting values provided by their clients that sometimes conflict with us.
 * (external ids)
 * 
 * So, in order to make things not be confusing, we use temporaryID to mark those ones, so in case we need to use that id
 * internally, we can use a key different than the "official id".
 * 
 */
public interface HasTemporaryId {

    String getTemporaryId();

    /**
     * The parameter is named finalId, but the value is stored as the temporary id.
     */
    void setTemporaryId( String finalId );
}
