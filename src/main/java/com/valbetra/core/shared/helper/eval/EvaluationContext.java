/*
 * Collects the constraints that fail during an evaluation of a filter tree. The list only grows,
 * and the getter returns the live list, so each evaluation needs a new instance.
 */
package com.valbetra.core.shared.helper.eval;

import java.util.ArrayList;
import java.util.List;

public class EvaluationContext
{
    private List<CustomFilterConstraintValidationWrapper> unsatisfiedConstraints = new ArrayList<>();

    public void addUnsatisfiedConstraint(
        CustomFilterConstraintValidationWrapper customFilterConstraint )
    {
        getUnsatisfiedConstraints().add( customFilterConstraint );
    }

    public List<CustomFilterConstraintValidationWrapper> getUnsatisfiedConstraints()
    {
        return unsatisfiedConstraints;
    }
}
