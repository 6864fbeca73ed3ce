package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.helper.CSVUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CustomFilterConstraint;

/**
 * Creates the evaluator of a custom field selection's constraint.
 */
public final class CustomFilterConstraintEvaluatorFactory {

    private CustomFilterConstraintEvaluatorFactory() {}

    /**
     * @param constraint the constraint of a custom field selection, null when the selection does
     *            not depend on another field
     * @return an evaluator accepting the selections of the constrained field that the constraint
     *         names (one of the listed keys for IN, the key itself otherwise); without a constraint
     *         every selection is accepted
     */
    public static CustomFilterConstraintEvaluator create(final CustomFilterConstraint constraint) {
        // The constraint is captured by the evaluator, so the null check runs on every eval call
        // rather than once here.
        return new CustomFilterConstraintEvaluator() {

            @Override
            public boolean eval(String customFieldKey, String selectionKey) {
                if (constraint == null) {
                    return true;
                }
                // A constraint naming a different field rejects every selection of the field being
                // asked about.
                if (!StringUtils.areEqual(constraint.getCustomFieldKey(), customFieldKey)) {
                    return false;
                }
                if (constraint.getFilterElement() == FilterElement.IN) {
                    // For IN the value holds a CSV list of selection keys, and the selection must
                    // equal one of its tokens.
                    return CSVUtils.getTokensFromCSV(constraint.getValue()).contains(selectionKey);
                }
                return StringUtils.areEqual(constraint.getValue(), selectionKey);
            }
        };
    }
}
