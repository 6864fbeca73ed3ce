package com.valbetra.core.client.view.widget.cell;

/**
 * Provides the cell a hybrid column shows for a row: a button or plain text.
 */
public class HybridCellProvider {

    /**
     * The kinds of cells a hybrid column can show.
     */
    public enum CellType {
        /**
         * One value per row decides which of the two cells is drawn.
         */
        BUTTON,
        TEXT
    }
}
