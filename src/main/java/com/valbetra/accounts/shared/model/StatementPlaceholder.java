package com.valbetra.accounts.shared.model;

import java.util.ArrayList;

/**
 * Enumeration of the placeholder of a text block of a statement, more precisely, when the
 * text block is located in the statement.
 */
public enum StatementPlaceholder {

    START_STATEMENT, END_STATEMENT;

    /**
     * Returns the list of the placeholder options
     * 
     * @return the list of the placeholder options
     */
    public static ArrayList<StatementPlaceholder> getPlaceHolders() {
        // A new list is built on each call, in declaration order, with START_STATEMENT first.
        ArrayList<StatementPlaceholder> placeHolders = new ArrayList<StatementPlaceholder>();
        for (StatementPlaceholder placeHolder : values()) {
            placeHolders.add(placeHolder);
        }
        return placeHolders;
    }

}
