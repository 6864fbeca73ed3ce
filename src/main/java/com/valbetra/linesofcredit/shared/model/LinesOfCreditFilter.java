package com.valbetra.linesofcredit.shared.model;

import com.valbetra.core.shared.model.BaseFilter;

import java.io.Serializable;

/**
 * A filter specific to filtering lines of credit
 */
public class LinesOfCreditFilter extends BaseFilter implements Serializable {

    /**
     * Part of the serialized form, so changing it breaks deserialization of previously serialized
     * filters.
     */
    private static final long serialVersionUID = -51270326375542044L;

    /**
     * Used to keep track of the initial sorting criteria filter
     */
    private String sortingCriteria;

    public String getSortingCriteria() {
        return sortingCriteria;
    }

    /**
     * Stored only so the filter remembers the sorting criteria it started with. Nothing in this
     * class applies it.
     */
    public void setSortingCriteria(String sortingCriteria) {
        this.sortingCriteria = sortingCriteria;
    }
}
