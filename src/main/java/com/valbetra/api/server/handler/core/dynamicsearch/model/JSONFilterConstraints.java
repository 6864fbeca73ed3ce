/*
 * Holds a list of JSON filter constraints as one object; each element turns itself into a
 * service-layer constraint on its own.
 */
package com.valbetra.api.server.handler.core.dynamicsearch.model;

import java.util.List;

/**
 * Used to encapsulate filter constraints
 * 
 */
public class JSONFilterConstraints {

    /**
     * Stays null until set, and the setter stores the caller's list itself.
     */
    private List<JSONFilterConstraint> filterConstraints;

    public List<JSONFilterConstraint> getFilterConstraints() {
        return filterConstraints;
    }

    public void setFilterConstraints(List<JSONFilterConstraint> filterConstraints) {
        this.filterConstraints = filterConstraints;
    }

}
