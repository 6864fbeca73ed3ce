package com.valbetra.linesofcredit.shared.model;

/**
 * What a line-of-credit operation acts on: the line itself, or one of the accounts drawing on it.
 */
public enum LineOfCreditOperationTarget {

    /**
     * Declaration order fixes ordinal(), so reordering changes any stored ordinals.
     */
    LINE_OF_CREDIT, ACCOUNT
}
