/*
 * Checks that a CustomFilter built from loan-amount constraints evaluates to the expected boolean
 * once ConstraintsParser turns it into an expression. The loan amount reaches the expression as a
 * placeholder value, and the EvaluationContext collects the constraints that failed. The amount
 * helper builds each constraint, and evaluate runs the parse, placeholder and evaluate path that
 * every test shares. The tests cover a single bound, groups linked by OR and AND, and a BETWEEN
 * with two bounds.
 */
package com.valbetra.core.shared.helper.eval;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.helper.UnsatisfiedConstraintsFormatter;
import com.valbetra.core.shared.model.CustomFilter;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.ExpressionOperator;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.data.LoansDataField;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CustomFilterExpressionTest {

    /**
     * Builds a MONEY constraint on LOAN_AMOUNT with the bound given as text; the group number and
     * the linking operator decide how it joins the constraints before it, and the first constraint
     * of a filter takes a null link.
     */
    private static CustomFilterConstraint amount(FilterElement element, String value, int group,
            ExpressionOperator link) {
        CustomFilterConstraint constraint = new CustomFilterConstraint();
        constraint.setDataFieldValue(LoansDataField.LOAN_AMOUNT.toString());
        constraint.setDataType(DataType.MONEY);
        constraint.setFilterElement(element);
        constraint.setValue(value);
        constraint.setGroupNumber(group);
        constraint.setLinkingOperator(link);
        return constraint;
    }

    private static boolean evaluate(CustomFilter filter, String loanAmount, EvaluationContext context) {
        ConstraintsParser parser = ConstraintsParser.newInstance(filter);
        // The placeholder has to be in place before consumeConstraints, so that the LOAN_AMOUNT
        // constraints compare against this amount.
        parser.putPlaceholderValue(LoansDataField.LOAN_AMOUNT, Money.from(loanAmount));
        // The consumed expression is evaluated against the caller's context, which gathers every
        // unsatisfied constraint, and the result is read as a Boolean.
        return parser.consumeConstraints().getValue(context).getTypedValue(Boolean.class);
    }

    @Test
    void amountAboveTheLimitSatisfiesTheFilterAndABelowOneIsReported() {
        CustomFilter filter = new CustomFilter();
        filter.setFilterConstraints(Arrays.asList(amount(FilterElement.MORE_THAN, "1000", 1, null)));

        EvaluationContext satisfied = new EvaluationContext();
        // 1500 is more than 1000, so the one constraint holds and nothing is recorded as
        // unsatisfied.
        assertTrue(evaluate(filter, "1500", satisfied));
        assertTrue(satisfied.getUnsatisfiedConstraints().isEmpty());

        EvaluationContext failed = new EvaluationContext();
        // 800 is not more than 1000, so the filter fails and its single constraint is recorded.
        assertFalse(evaluate(filter, "800", failed));
        assertEquals(1, failed.getUnsatisfiedConstraints().size());
        String message = UnsatisfiedConstraintsFormatter.getMessage(failed.getUnsatisfiedConstraints());
        // Only the start of the formatted message is checked: the field name followed by the
        // amount that failed.
        assertTrue(message.startsWith("LOAN_AMOUNT <8"), message);
    }

    @Test
    void groupsAreLinkedByTheOperatorOfTheirFirstConstraint() {
        // (amount > 1000) OR (amount < 100 AND amount > 10)
        CustomFilter filter = new CustomFilter();
        // Group 2's first constraint carries OR, which joins group 2 to group 1, while AND joins
        // the constraints inside group 2.
        filter.setFilterConstraints(Arrays.asList(
                amount(FilterElement.MORE_THAN, "1000", 1, null),
                amount(FilterElement.LESS_THAN, "100", 2, ExpressionOperator.OR),
                amount(FilterElement.MORE_THAN, "10", 2, ExpressionOperator.AND)));

        // 50 fails group 1 but is below 100 and above 10, so group 2 holds; 5000 holds through
        // group 1.
        assertTrue(evaluate(filter, "50", new EvaluationContext()));
        assertTrue(evaluate(filter, "5000", new EvaluationContext()));
        // 5 is below 100 but not above 10, and 500 is neither above 1000 nor below 100, so both
        // are false.
        assertFalse(evaluate(filter, "5", new EvaluationContext()));
        assertFalse(evaluate(filter, "500", new EvaluationContext()));

        // (amount > 1000) OR (amount > 10 AND amount < 100): group numbers are compared by value
        filter.setFilterConstraints(Arrays.asList(
                amount(FilterElement.MORE_THAN, "1000", 1, null),
                amount(FilterElement.MORE_THAN, "10", 1000, ExpressionOperator.OR),
                amount(FilterElement.LESS_THAN, "100", 1000, ExpressionOperator.AND)));
        // 5000 satisfies group 1, which the OR makes enough whatever group 1000 gives.
        assertTrue(evaluate(filter, "5000", new EvaluationContext()));
    }

    @Test
    void betweenTakesBothBoundsFromTheConstraint() {
        CustomFilterConstraint between = amount(FilterElement.BETWEEN, "100", 1, null);
        // BETWEEN reads its upper bound from the second value, so 150 lies within 100 to 200 and
        // 250 lies outside.
        between.setSecondValue("200");
        CustomFilter filter = new CustomFilter();
        filter.setFilterConstraints(Arrays.asList(between));

        assertTrue(evaluate(filter, "150", new EvaluationContext()));
        assertFalse(evaluate(filter, "250", new EvaluationContext()));
    }
}
