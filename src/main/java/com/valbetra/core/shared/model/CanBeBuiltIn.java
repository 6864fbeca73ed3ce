package com.valbetra.core.shared.model;

/**
 * Marks items of a list that may be built into the system rather than made by a user.
 */
public interface CanBeBuiltIn {

}
