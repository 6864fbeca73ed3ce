package com.valbetra.linesofcredit.shared.validator.action;

import com.valbetra.core.shared.validator.action.ActionValidator;
import com.valbetra.linesofcredit.server.validation.rule.LineOfCreditStateValidator;
import com.valbetra.linesofcredit.shared.exception.LineOfCreditException;
import com.valbetra.linesofcredit.shared.model.LineOfCreditOperation;
import com.valbetra.linesofcredit.shared.validator.model.LineOfCreditValidatorContext;
import com.valbetra.linesofcredit.shared.validator.rule.LineOfCreditValidationRule;
import com.valbetra.linesofcredit.shared.validator.rule.LineOfCreditValidationRule.LineOfCreditValidationStatus;

import java.util.ArrayList;

/**
 * Base validator for line of credit actions.
 * It will run the line of credit state rule and also all the validators that are needed for each action
 * 
 */
public abstract class LineOfCreditActionValidator extends ActionValidator<LineOfCreditValidatorContext, LineOfCreditValidationRule, LineOfCreditException> {

    /**
     * Always checked first, ahead of the rules each action registers, so a line of credit in the
     * wrong state is rejected before any action-specific rule runs.
     */
    private final LineOfCreditStateValidator locStateValidator;

    public LineOfCreditActionValidator(LineOfCreditStateValidator locStateValidator) {
        this.locStateValidator = locStateValidator;
    }
    
    public abstract LineOfCreditOperation getOperation();
    
    /**
     * Repeats the base loop with the state rule placed first, and returns the narrower status type
     * that callers of this class expect.
     */
    @Override
    public LineOfCreditValidationStatus validate(LineOfCreditValidatorContext context) {

        //reset each time the list of validators
        this.validators = new ArrayList<LineOfCreditValidationRule>();
        
        //Add the State to be validated
        validators.add(locStateValidator);
        //Register the rest of the validators
        validators.addAll(registerValidators(context));

        //validate
        for (LineOfCreditValidationRule validator : validators) {
            // Returns on the first invalid status, so only one rule's broken rules are reported
            // and the remaining rules are not run.
            LineOfCreditValidationStatus status = validator.isValid(context);
            if (!status.isValid()) {
                return status;
            }
        }
        
        return getEmptyStatus();
    }
    
    @Override
    protected LineOfCreditValidationStatus getEmptyStatus() {
        // A null broken-rule list counts as valid, so this status means every rule passed.
        return new LineOfCreditValidationStatus(null);
    }

}
