package com.valbetra.core.shared.model;

/**
 * The kinds of id generators an entity can use with its id pattern.
 */
public enum IdGeneratorType {
    /**
     * The only constant, so a switch on this type sees only this case.
     */
    RANDOM_PATTERN;
}
