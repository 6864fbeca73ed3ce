package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataViewType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides additional information for using a filter on a list of entities and accompanies the EntityFilter
 * object of the ScoringService REST API. It contains a list of FilterConstraintParameters (where each parameter specifies a
 * FilterConstraint to be applied when filtering a list of entities). 
 * 
 * It also specifies to which DataViewType it applies (to check whether the user has the correct authorisation to use the 
 * filter).
 */
public class ListFilter implements Serializable, HasFilterConstraints {
	
	/**
	 * Keep this value when the fields change compatibly. A different value makes instances
	 * serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 591334257130406470L;
	
	/** The constraints to apply when filtering, represented as objects that the front-end can handle. */
	private List<FilterConstraintParameter> constraints;
	
	/** The DataViewType that this ListFilter corresponds with. */
	private DataViewType viewType;
	
	/**
	 * Default constructor, used for serialisation.
	 */
	ListFilter() {
		
	}
	
	/**
	 * Constructor accepting a view type.
	 * 
	 * @param	viewType	The view type that this filter represents
	 */
	public ListFilter(DataViewType viewType) {
		this.viewType = viewType;
		// Only this constructor creates the list. After the no-argument constructor, constraints
		// stays null until setConstraints is called, and until then addConstraint and
		// clearConstraints throw.
		this.constraints = new ArrayList<FilterConstraintParameter>();
	}
	
	/**
	 * Sets the list of FilterConstraintParameters to be applied when filtering a list of entities.
	 * 
	 * @param	constraints	The list of FilterConstraintParameters
	 */
	public void setConstraints(List<FilterConstraintParameter> constraints) {
		// Stores the given list itself, so later addConstraint and clearConstraints calls change
		// the caller's list. With an unmodifiable list, both calls throw.
		this.constraints = constraints;
	}
	
	/**
	 * Adds a FilterConstraintParameter to be applied when filtering a list of entities.
	 * 
	 * @param 	constraint	The FilterConstraintParameter
	 */
	public void addConstraint(FilterConstraintParameter constraint) {
		this.constraints.add(constraint);
	}

	/**
	 * Adds FilterConstraintParameters to be applied when filtering a list of entities.
	 * 
	 * @param 	constraints	The FilterConstraintParameters
	 */
	public void addAllConstraints(List<FilterConstraintParameter> constraints) {
		this.constraints.addAll(constraints);
	}
	
	/**
	 * Returns the list of FilterConstraintParameters that this filter applies.
	 * 
	 * @return	The list of FilterConstraintParameters
	 */
	@Override
	public List<FilterConstraintParameter> getConstraints() {
		// Returns the live list, not a copy, so changes made through it affect this filter.
		return this.constraints;
	}
	
	/**
	 * Sets the view type that this filter represents.
	 * 
	 * @param	viewType	The view type that this filter represents
	 */
	public void setViewType(DataViewType viewType) {
		this.viewType = viewType;
	}
	
	/**
	 * Returns the view type that this filter represents.
	 * 
	 * @return	The view type that this filter represents
	 */
	public DataViewType getViewType() {
		return this.viewType;
	}
	
	/**
	 * Removes all constraint parameters from the filter.
	 */
	public void clearConstraints() {
		this.constraints.clear();
	}
}
