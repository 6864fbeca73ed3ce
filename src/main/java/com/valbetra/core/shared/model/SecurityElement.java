package com.valbetra.core.shared.model;

/**
 * An element that security rights are given on: a permission, a component or a feature.
 */
public interface SecurityElement {

    /**
     * The kinds of security elements.
     */
    enum SecurityElementType {
        PERMISSION,
        VALBETRA_COMPONENT,
        VALBETRA_FEATURE
    }

    /**
     * Each implementation reports its own kind; Permission always returns PERMISSION.
     */
    SecurityElementType getType();
}
