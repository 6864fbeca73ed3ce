package com.valbetra.loans.shared.model;

/**
 * Interface for products in order to specify which kinds of clients they are available for.
 */
public interface HasProductAvailability {

    /**
     * @return <code>true</code> if the loan product is available for individuals,
     *         <code>false</code> if it's not.
     */
    public Boolean isForIndividuals();

    /**
     * @return <code>true</code> if the loan product is available for pure groups,
     *         <code>false</code> if it's not.
     */
    public Boolean isForPureGroups();

    /**
     * @return <code>true</code> if the loan product is available for hybrid groups,
     *         <code>false</code> if it's not.
     */
    public Boolean isForHybridGroups();

    /**
     * @param forIndividuals specifies if the user can associate loan products to individual clients
     */
    public void setForIndividuals(Boolean forIndividuals);

    /**
     * @param forPureGroups specifies if the user can associate loan products to pure groups
     */
    public void setForPureGroups(Boolean forPureGroups);

    /**
     * @param forHybridGroups specifies if the user can associate loan products to hybrid groups
     */
    public void setForHybridGroups(Boolean forHybridGroups);
}
