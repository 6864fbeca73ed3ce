package com.valbetra.organization.shared.model;

import com.valbetra.core.shared.model.BaseFilter;

import java.io.Serializable;

/**
 * This filter contains parameters for searching branches.
 */
public class BranchesFilter extends BaseFilter implements Serializable {

    /**
     * Generated serial version UID.
     */
    private static final long serialVersionUID = -52703263754542044L;

    /**
     * Complex sorting criteria.
     */
    private String sortingCriteria;

    /**
     * @return the sortingCriteria
     */
    public String getSortingCriteria() {
        // Held as a raw string and not parsed here. Null means no sorting criteria were supplied.
        return sortingCriteria;
    }

    /**
     * @param sortingCriteria the sortingCriteria to set
     */
    public void setSortingCriteria(String sortingCriteria) {
        this.sortingCriteria = sortingCriteria;
    }

}
