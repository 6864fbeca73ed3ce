/*
 * Two kinds of name part: an identifier or a name.
 */
package com.valbetra.core.shared.helper;

public enum NamePartType {
    ID, NAME;
}
