package com.valbetra.core.shared.model;

/**
 * Object used to specify the main search criteria for groups.
 * 
 */
public class GroupsFilter extends AssignmentsFilter {

    /**
     * Fixed serial version; changing it breaks deserialization of instances written with the
     * current value.
     */
    private static final long serialVersionUID = -5348662896070346858L;

    /**
     * Name or other word in name or ID.
     */
    private String identifier;

    /**
     * Which ID is passed in {@link #identifier}. Default is group ID ("id").
     */
    private String identifierColumn;

    /**
     * Defines if the results are to be sorted in alphabetical order and has the following formats:
     * "ASC" for ascending order, "DESC" for descending order, null for no sort
     */
    private String sortingCriteria;

    /**
     * Searches by group ID unless a column is chosen.
     */
    public GroupsFilter() {
        /*
         * Identify groups by ID by default.
         */
        this.identifierColumn = "id";
    }

    /**
     * The column is stored as given with no check, and null is accepted, unlike the no-argument
     * constructor which sets "id".
     */
    public GroupsFilter(final String identifierColumn) {
        this.identifierColumn = identifierColumn;
    }

    /**
     * @return the group name or a word inside the name or the id.
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * @param search
     *            the group name.
     */
    public void setIdentifier(String search) {
        this.identifier = search;
    }

    /**
     * The field which is used for the search by name or id.
     */
    public String getIdentifierColumn() {
        return identifierColumn;
    }

    /**
     * The field which is used for the search by name or id.
     */
    public void setIdentifierColumn(String identifierColumn) {
        this.identifierColumn = identifierColumn;
    }

    /**
     * "ASC", "DESC" or null for no sort; other strings are not rejected here.
     */
    public String getSortingCriteria() {
        return sortingCriteria;
    }

    public void setSortingCriteria(String sortingCriteria) {
        this.sortingCriteria = sortingCriteria;
    }

}
