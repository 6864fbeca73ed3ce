package com.valbetra.accounts.shared.model;

/**
 * The kind of a document template, the value of the document template data item's type field.
 */
public enum DocumentTemplateType {
}
