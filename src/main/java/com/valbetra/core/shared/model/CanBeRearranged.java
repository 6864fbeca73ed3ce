package com.valbetra.core.shared.model;

/**
 * Interface implemented by items that can be manually rearranged in a list.
 *
 */
public interface CanBeRearranged extends HasIndexInList, CanBeBuiltIn {

}
