package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * Interface to be implemented by any entity which can hold branch / centre / assigned user information.
 * 
 */
public interface HasAssignedOwners extends HasAssignments, HasEncodedKey, Serializable {

    /**
     * Only setters are declared; reading the assignments comes from HasAssignments.
     */
    void setAssignedBranchKey( String branchKey );

    void setAssignedCentreKey( String centreKey );

    void setAssignedUserKey( String userKey );

}
