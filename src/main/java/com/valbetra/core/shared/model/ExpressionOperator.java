package com.valbetra.core.shared.model;

/**
 * The operators that link filter constraints.
 */
public enum ExpressionOperator {
    /**
     * Declaration order fixes each constant's ordinal, so AND is 0.
     */
    AND,
    OR;
}
