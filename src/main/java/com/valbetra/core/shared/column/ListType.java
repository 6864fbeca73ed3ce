package com.valbetra.core.shared.column;

/**
 * The lists whose columns can be configured.
 */
public enum ListType {
    /**
     * The one list type that ListItem rows and ListColumn columns can name.
     */
    NOTIFICATION_MESSAGE;
}
