package com.valbetra.loans.shared.model;

import java.io.Serializable;

/**
 * The redraw settings of a loan product: whether money paid ahead can be drawn again.
 */
public class ProductRedrawSettings implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean allowRedraw;

    /**
     * The no-argument constructor leaves allowRedraw false, so redraw is off until it is enabled.
     */
    public ProductRedrawSettings() {
    }

    public ProductRedrawSettings(boolean allowRedraw) {
        this.allowRedraw = allowRedraw;
    }

    public boolean isAllowRedraw() {
        return allowRedraw;
    }

    public void setAllowRedraw(boolean allowRedraw) {
        this.allowRedraw = allowRedraw;
    }
}
