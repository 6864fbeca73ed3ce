package com.valbetra.core.shared.model;

/**
 * Items that the user can put in another order, shown by their name.
 */
public interface IsRearrangeable {

    String getName();
}
