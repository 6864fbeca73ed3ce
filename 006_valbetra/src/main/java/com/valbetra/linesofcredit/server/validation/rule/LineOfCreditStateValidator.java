package com.valbetra.linesofcredit.server.validation.rule;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.linesofcredit.shared.exception.LineOfCreditException;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCreditState;
import com.valbetra.linesofcredit.shared.validator.model.LineOfCreditValidatorContext;
import com.valbetra.linesofcredit.shared.validator.rule.LineOfCreditValidationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * The line of credit state rule that LineOfCreditActionValidator runs first: an operation is
 * allowed only on an active line of credit.
 */
@Singleton
public class LineOfCreditStateValidator implements LineOfCreditValidationRule {

    @Inject
    public LineOfCreditStateValidator() {
    }

    @Override
    public LineOfCreditValidationStatus isValid(LineOfCreditValidatorContext ctx) {
        return new LineOfCreditValidationStatus(brokenRules(ctx));
    }

    /**
     * At most one broken rule: the line of credit is not active.
     */
    @Override
    public List<LineOfCreditException> brokenRules(LineOfCreditValidatorContext ctx) {
        List<LineOfCreditException> brokenRules = new ArrayList<LineOfCreditException>();
        LineOfCredit lineOfCredit = ctx.getLineOfCredit();
        if (lineOfCredit.getState() != LineOfCreditState.ACTIVE) {
            brokenRules.add(new LineOfCreditException(LineOfCreditException.Reason.INVALID_LINE_OF_CREDIT_STATE));
        }
        return brokenRules;
    }
}
