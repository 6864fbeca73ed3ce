package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.FilterConstraintPurpose;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter constraints of a query that apply to one data item type, the counterpart of
 * {@link FieldGroup} for the WHERE clause. Constraints keep the order they were added in.
 */
public class FilterConstraintGroup {

    private final List<FilterConstraintParameter> constraints = new ArrayList<FilterConstraintParameter>();

    public void addItem(FilterConstraintParameter constraint) {
        // No duplicate check is made; a constraint added twice appears twice.
        constraints.add(constraint);
    }

    /**
     * A null list is ignored.
     */
    public void addConstraints(List<FilterConstraintParameter> constraintsToAdd) {
        if (constraintsToAdd != null) {
            constraints.addAll(constraintsToAdd);
        }
    }

    /**
     * @return a copy of all constraints of the group
     */
    public List<FilterConstraintParameter> getConstraints() {
        return new ArrayList<FilterConstraintParameter>(constraints);
    }

    /**
     * The type is taken from the first constraint, so all constraints are assumed to share one data
     * item type; an empty group throws IndexOutOfBoundsException.
     */
    public DataItemType getDataItemType() {
        return constraints.get(0).getDataItemType();
    }

    public List<FilterConstraintParameter> getNativeItems() {
        // Constraints are classified by getConstraintType, not by their data item type.
        return getConstraintsOfType(DataFieldType.NATIVE);
    }

    public List<FilterConstraintParameter> getCustomConstraints() {
        return getConstraintsOfType(DataFieldType.CUSTOM);
    }

    /**
     * @return the native constraints that serve the given purpose
     */
    public List<FilterConstraintParameter> getNativeConstraints(FilterConstraintPurpose purpose) {
        List<FilterConstraintParameter> result = new ArrayList<FilterConstraintParameter>();
        for (FilterConstraintParameter constraint : getNativeItems()) {
            // This is an identity comparison on the enum, so a null purpose matches the native
            // constraints that have no purpose.
            if (constraint.getConstraintPurpose() == purpose) {
                result.add(constraint);
            }
        }
        return result;
    }

    /**
     * @return the first constraint on the given field, or null
     */
    public FilterConstraintParameter getConstraint(DataField dataField) {
        for (FilterConstraintParameter constraint : constraints) {
            // When several constraints are on one field, the earliest added is returned.
            if (isOnField(constraint, dataField)) {
                return constraint;
            }
        }
        return null;
    }

    /**
     * @return true if a constraint of the group is on one of the given fields
     */
    public boolean atLeastOneFieldContained(List<? extends DataField> dataFields) {
        // An empty list gives false, and a null list throws NullPointerException.
        for (DataField dataField : dataFields) {
            if (getConstraint(dataField) != null) {
                return true;
            }
        }
        return false;
    }

    private List<FilterConstraintParameter> getConstraintsOfType(DataFieldType type) {
        List<FilterConstraintParameter> result = new ArrayList<FilterConstraintParameter>();
        for (FilterConstraintParameter constraint : constraints) {
            if (constraint.getConstraintType() == type) {
                result.add(constraint);
            }
        }
        return result;
    }

    private static boolean isOnField(FilterConstraintParameter constraint, DataField dataField) {
        // A match needs the same data item type and a filter selection equal to the field's
        // toString(). A null selection never matches.
        return constraint.getDataItemType() == dataField.getDataItemType()
                && dataField.toString().equals(constraint.getFilterSelection());
    }
}
