package com.valbetra.core.shared.model;

/**
 * this interface has one single method which generates a new empty, read only 
 * cloned instance (usually used in order to create a cloned
 * instance from the current object that lacks all its member instances)
 */
public interface TransientEntityMaker {

    /**
     * Gives a new instance rather than this one.
     */
    public CloneableEntity makeTransient();
    
}
