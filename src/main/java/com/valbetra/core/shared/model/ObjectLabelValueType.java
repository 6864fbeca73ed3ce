package com.valbetra.core.shared.model;

/**
 * The singular or plural form of an object label.
 */
public enum ObjectLabelValueType {
    /**
     * Picks which of an ObjectLabel's two values, singular or plural, is meant.
     */
    SINGULAR,
    PLURAL;
}
