package com.valbetra.core.shared.model;

import java.util.List;

/**
 * Filters made of filter constraints.
 */
public interface HasFilterConstraints {

    /**
     * ListFilter returns its live list here, so changes made through it reach the filter.
     */
    List<FilterConstraintParameter> getConstraints();
}
