/*
 * Narrows the generic rule contract to the line-of-credit context and exception types, so that
 * line-of-credit rules and the action validator can share one status type.
 * LineOfCreditActionValidator runs such rules and returns this status, building a passing one from
 * a null list.
 */
package com.valbetra.linesofcredit.shared.validator.rule;

import com.valbetra.core.shared.validator.rule.ValidationRule;
import com.valbetra.linesofcredit.shared.exception.LineOfCreditException;
import com.valbetra.linesofcredit.shared.validator.model.LineOfCreditValidatorContext;

import java.util.List;

public interface LineOfCreditValidationRule extends ValidationRule<LineOfCreditValidatorContext, LineOfCreditException> {


    public LineOfCreditValidationStatus isValid(LineOfCreditValidatorContext context);

    public List<LineOfCreditException> brokenRules(LineOfCreditValidatorContext context);
    
    /**
     * Adds no behaviour of its own. It only fixes the exception type, so line-of-credit code can
     * return a concrete status class instead of the generic abstract one.
     */
    class LineOfCreditValidationStatus extends ValidationStatus<LineOfCreditException> {
        
        public LineOfCreditValidationStatus(List<? extends LineOfCreditException> brokenRules) {
            super(brokenRules);
        }
    }    
}
