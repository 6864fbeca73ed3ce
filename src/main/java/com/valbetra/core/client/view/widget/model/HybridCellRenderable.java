package com.valbetra.core.client.view.widget.model;

/**
 * Marks the rows that a hybrid cell can render.
 */
public interface HybridCellRenderable {

}
