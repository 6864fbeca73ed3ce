/*
 * Pairs a constraint that evaluated to false with the input value it was checked against, as text.
 * ConstraintOperator creates one for each failed comparison, and EvaluationContext collects them.
 */
package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.model.CustomFilterConstraint;

import java.io.Serializable;

public class CustomFilterConstraintValidationWrapper implements Serializable {

    private static final long serialVersionUID = 1762884797632794268L;

    private CustomFilterConstraint constraint;
    private String unsatisfiedValue;

    /**
     * Leaves both fields null; ConstraintOperator uses the two-argument constructor.
     */
    protected CustomFilterConstraintValidationWrapper()
    {}

    public CustomFilterConstraintValidationWrapper( CustomFilterConstraint constraint, String unsatisfiedValue )
    {
        this.constraint = constraint;
        this.unsatisfiedValue = unsatisfiedValue;
    }

    public String getUnsatisfiedValue()
    {
        return unsatisfiedValue;
    }

    public CustomFilterConstraint getConstraint()
    {
        return constraint;
    }
}
