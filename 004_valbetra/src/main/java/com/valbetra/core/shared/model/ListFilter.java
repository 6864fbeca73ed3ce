package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataViewType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This object is being passed to the server with all the filter details of the database UI.
 * 
 * {@link DataViewType} can represent:
 * <ul>
 * <li><b>A filter</b>: stores a set of constraints (based on filter elements selected by the user)</li>
 * <li><b>A view</b>: outlines a set of columns that are to be displayed for a set of types of data.
 * A particular list of data (i.e. View) is a predefined set of columns.</li>
 * </ul>
 */
public class ListFilter implements Serializable, HasFilterConstraints {
 
    private static final long serialVersionUID = 591334257130406470L;

    /*
     * The type of view
     * e.g. View cards and it's associated data columns
     *      View list of products and other columns (specific for maintenance pages)
     *      View loan products and loan specific columns
     */
    private DataViewType viewType;

    /*
     * A list of filter constraints
     */
    private ArrayList<FilterConstraintParameter> constraints;

    /**
     * The default constructor.
     */
    ListFilter() {

    }

    /**
     * Constructor used to represent the users own definitions
     * 
     * @param viewType
     *            - the view type
     */
    public ListFilter(DataViewType viewType) {

        this.viewType = viewType;
        // Only this constructor creates the list. The no-argument constructor leaves constraints
        // null, so addConstraint and clearConstraints throw NullPointerException on such an
        // instance until setConstraints is called.
        constraints = new ArrayList<FilterConstraintParameter>();
    }

    /**
     * Sets the constraints.
     * 
     * @param constraints
     *            the filter constraints
     */
    public void setConstraints(ArrayList<FilterConstraintParameter> constraints) {

        // The list is stored by reference. Passing null makes addConstraint and clearConstraints
        // throw.
        this.constraints = constraints;
    }

    /**
     * Adds the constraint.
     * 
     * @param filterConstraintParameter
     *            the constraint to add
     */
    public void addConstraint(FilterConstraintParameter filterConstraintParameter) {

        constraints.add(filterConstraintParameter);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.shared.model.HasFilterConstraints#getConstraints()
     */
    @Override
    public ArrayList<FilterConstraintParameter> getConstraints() {

        // Returns the stored list itself, so changes made by the caller apply to this filter.
        return constraints;
    }

    /**
     * Sets the view type.
     * 
     * @param viewType
     *            the view type
     */
    public void setViewType(DataViewType viewType) {

        this.viewType = viewType;
    }

    /**
     * Gets the view type.
     * 
     * @return the view type
     */
    public DataViewType getViewType() {

        return viewType;
    }

    /**
     * Removes all the {@link FilterConstraintParameter}s associated with this {@link ListFilter} object.
     */
    public void clearConstraints() {
        // Empties the same list object that a caller may hold from getConstraints or may have
        // passed to setConstraints.
        constraints.clear();
    }

}
