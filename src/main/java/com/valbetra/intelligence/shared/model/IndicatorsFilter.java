package com.valbetra.intelligence.shared.model;

import com.valbetra.core.shared.model.AssignmentsFilter;
import com.valbetra.core.shared.model.SelectionType;

/**
 * The indicators retrieval filter, which can be used to store the current
 * filter between calls
 * 
 */
@SuppressWarnings("serial")
public class IndicatorsFilter extends AssignmentsFilter {

	/**
	 * Fixed serialVersionUID, so changing the fields without updating it breaks reading back older
	 * serialized filters.
	 */
	private static final long serialVersionUID = 1412081370466929055L;

	/**
	 * Default constructor, filtering on the assigned branch key
	 */
	IndicatorsFilter() {
		// Package-private, so outside code goes through the public constructor that sets the
		// branch selection.
		super("assignedBranchKey");
	}

	public IndicatorsFilter(SelectionType branchSelectionType, String branchKey) {
		this();

		setBranchSelectionType(branchSelectionType);
		setBranchKey(branchKey);
	}

}
