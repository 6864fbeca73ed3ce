package com.valbetra.organization.shared.model;

import com.valbetra.core.shared.model.AssignmentsFilter;

/**
 * This filter contains parameters for searching centres.
 */
public class CentresFilter extends AssignmentsFilter {

    /**
     * Generated serial version UID.
     */
    private static final long serialVersionUID = 982812401355026434L;

    /**
     * Complex sorting criteria.
     */
    private String sortingCriteria;

    /**
     * Names the property that the inherited assignment filtering applies to. It must match the
     * CentreSummary field assignedBranchKey, or branch filtering will target a different property.
     */
    public CentresFilter() {
        super("assignedBranchKey");
    }

    /**
     * @return the sortingCriteria
     */
    public String getSortingCriteria() {
        // Kept separate from the inherited filter state. Null means no sorting criteria were
        // supplied.
        return sortingCriteria;
    }

    /**
     * @param sortingCriteria the sortingCriteria to set
     */
    public void setSortingCriteria(String sortingCriteria) {
        this.sortingCriteria = sortingCriteria;
    }

}
