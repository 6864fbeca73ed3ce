/*
 * Enumerates the two placeholders that mark a statement's start and end.
 */
package com.valbetra.accounts.shared.model;

public enum StatementPlaceholder {

  START_STATEMENT, END_STATEMENT

}
