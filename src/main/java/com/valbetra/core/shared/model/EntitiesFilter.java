package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A simple object used to specify extra criteria for filtering entities.
 * 
 */
public class EntitiesFilter implements Serializable {

    /**
     * Fixed serial version so serialized filters stay compatible; changing it breaks
     * deserialization of instances written with the current value.
     */
    private static final long serialVersionUID = -6852621545430423611L;

    /**
     * Whether to filter out entities that are not active. Here entities mean
     * Clients, Groups and Users.
     */
    private boolean filterDeactivatedEntities = false;

    /**
     * Id for users that should be included on the report even if they are in a branch which is not in the
     * {@link AssignmentsFilter#getBranchIds()}. One could find users that were included by looking for users
     * that have branch_id not in the list for which was queried.
     */

    private List<String> includedEntities;

    /**
     * Any parameters that can be used to filter by - such as {@link EntityType} or any other special values which do not
     * need special handling but will be passed into the filter as is. For example an extra parameter for the component
     * used for filter {@link SecurityEntityPermissions}.
     */
    private Map<String, String> specialValues;

    /**
     * Any parameters that can be used to filter by but which need to be handled differently in the DAO. Such as a
     * transaction type which has to be converted to transaction channel by the DAO. The transaction channel will then
     * be added to the query.
     */
    private Map<String, Enum> entitiesExtraFilters;

    /**
     * @return the filterDeactivatedEntities
     */
    public boolean isFilterDeactivatedEntities() {
        // Defaults to false, so deactivated entities are kept unless a caller opts in.
        return filterDeactivatedEntities;
    }

    /**
     * @param filterDeactivatedEntities
     *            the filterDeactivatedEntities to set
     */
    public void setFilterDeactivatedEntities(final boolean filterDeactivatedEntities) {
        this.filterDeactivatedEntities = filterDeactivatedEntities;
    }

    /**
     * @return the includedEntities
     */
    public List<String> getIncludedEntities() {
        // May be null when never set; the list is returned as held, so callers share it with this
        // filter.
        return includedEntities;
    }

    /**
     * @param includedEntities
     *            the includedEntities to set
     */
    public void setIncludedEntities(final List<String> includedEntities) {
        this.includedEntities = includedEntities;
    }

    /**
     * @return the specialValues
     */
    public Map<String, String> getSpecialValues() {
        // Null until set; entries are passed to the filter unchanged, keyed by parameter name.
        return specialValues;
    }

    /**
     * @param specialValues
     *            the specialValues to set
     */
    public void setSpecialValues(final Map<String, String> specialValues) {
        this.specialValues = specialValues;
    }

    /**
     * @return the entitiesExtraFilters
     */
    public Map<String, Enum> getEntitiesExtraFilters() {
        // Null until set; unlike specialValues these enum values are converted by the DAO before
        // reaching the query.
        return entitiesExtraFilters;
    }

    /**
     * @param entitiesExtraFilters
     *            the entitiesExtraFilters to set
     */
    public void setEntitiesExtraFilters(final Map<String, Enum> entitiesExtraFilters) {
        this.entitiesExtraFilters = entitiesExtraFilters;
    }
}
