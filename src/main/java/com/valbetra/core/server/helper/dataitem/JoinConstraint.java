package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.FilterConstraintParameter;

/**
 * This class is to specify what are the two columns
 * that are used for join between two tables.
 */
public class JoinConstraint {

	/**
	 * This is set only through its setter. Neither constructor fills it, so it stays null unless
	 * it is set explicitly.
	 */
	private String leftTableColumnName;

	private DataField rightTableField;

	private DataField leftTableField;

	/**
	 * This optional extra condition attached to the join stays null when the two-argument
	 * constructor is used.
	 */
	private FilterConstraintParameter filter;

	/**
	 * The no-argument form leaves every field null for setters to fill in.
	 */
	public JoinConstraint() {
	}

	public JoinConstraint(DataField leftTableField, DataField rightTableField, FilterConstraintParameter filter) {
	    // This delegates so that both constructors assign the two fields the same way.
	    this(leftTableField, rightTableField);
		this.setFilter(filter);
	}

	public JoinConstraint(DataField leftTableField, DataField rightTableField) {
	    this.leftTableField = leftTableField;
        this.rightTableField = rightTableField;
	}

	/**
	 * @return The data field that is used in right table when doing table joins.
	 */
    public DataField getRightTableField() {
        return rightTableField;
    }
    
    /**
     * @return The data field that is used in left table when doing table joins.
     */
    public DataField getLeftTableField() {
        return leftTableField;
    }

    public void setLeftTableField(DataField leftTableField) {
        this.leftTableField = leftTableField;
    }

    public void setRightTableField(DataField rightTableField) {
        this.rightTableField = rightTableField;
    }

    /**
     * @return The column name of the data field in left table when doing table joins.
     */
	public String getLeftTableColumnName() {
		return leftTableColumnName;
	}

	
    public void setLeftTableColumnName(String leftTableColumnName) {
		this.leftTableColumnName = leftTableColumnName;
	}

    public FilterConstraintParameter getFilter() {
        return filter;
    }

    public void setFilter(FilterConstraintParameter filter) {
        this.filter = filter;
    }
	
}
