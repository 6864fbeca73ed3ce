package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * A preference a user keeps for a view (see CustomPreferenceType).
 */
public class CustomPreference implements Serializable {

    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

}
