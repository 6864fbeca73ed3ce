package com.valbetra.docs.shared.model;

/**
 * The action performed when a document attachment is clicked.
 */
public enum DocumentClickAction {
}
