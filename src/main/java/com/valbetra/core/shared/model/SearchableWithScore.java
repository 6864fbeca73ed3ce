package com.valbetra.core.shared.model;

import java.math.BigDecimal;

/**
 * Searchables that also carry a matching score.
 */
public interface SearchableWithScore extends Searchable {

    /**
     * Returns the matching score
     */
    public BigDecimal getScore();

    /** Returns whether this is about a custom field or not */
    @Override
    public boolean isCustomField();

}
