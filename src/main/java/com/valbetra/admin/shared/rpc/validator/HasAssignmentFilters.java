package com.valbetra.admin.shared.rpc.validator;

/**
 * A filter that limits a listing to the entities assigned to a branch, centre or user.
 */
public interface HasAssignmentFilters {

    /**
     * @return the key of the user (credit officer) the listing is limited to, or null
     */
    String getUserFilterKey();
}
