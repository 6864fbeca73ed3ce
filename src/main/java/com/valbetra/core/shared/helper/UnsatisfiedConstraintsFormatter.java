/*
 * Builds a one-line, comma-separated summary of unsatisfied custom filter constraints, pairing
 * each constraint's data field value with its failing value in angle brackets.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.helper.eval.CustomFilterConstraintValidationWrapper;
import com.valbetra.core.shared.model.CustomFilterConstraint;

import java.util.List;

/**
 * Formats the unsatisfied constraints appropriately.
 */
public final class UnsatisfiedConstraintsFormatter {

    private UnsatisfiedConstraintsFormatter() {}

    /**
     * Formats the list of not satisfied constraints to:
     * fieldName1 &lt;fieldValue1&gt;, fieldName2 &lt;fieldValue2&gt;
     * 
     */
    public static String getMessage(List<CustomFilterConstraintValidationWrapper> unsatisfiedConstraints) {
        // A null list yields an empty string, and so does an empty list, because the loop below
        // never runs.
        if (unsatisfiedConstraints == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < unsatisfiedConstraints.size(); i++) {
            CustomFilterConstraintValidationWrapper constraintWrapper = unsatisfiedConstraints.get(i);

            String unsatisfiedValue = constraintWrapper.getUnsatisfiedValue();
            CustomFilterConstraint constraint = constraintWrapper.getConstraint();

            sb.append(constraint.getDataFieldValue());
            sb.append(" ");
            sb.append(StringUtils.getStringInAngularBrackets(unsatisfiedValue));

            // The separator goes after every entry except the last, so two entries give "F1 <v1>,
            // F2 <v2>" with no trailing comma.
            if (i != unsatisfiedConstraints.size() - 1) {
                sb.append(", ");
            }
        }

        return sb.toString();
    }
}
