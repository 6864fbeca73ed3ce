package com.valbetra.linesofcredit.server.validation.rule;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.linesofcredit.shared.exception.LineOfCreditException;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCreditOperation;
import com.valbetra.linesofcredit.shared.model.LineOfCreditState;
import com.valbetra.linesofcredit.shared.validator.model.LineOfCreditValidatorContext;
import com.valbetra.linesofcredit.shared.validator.rule.LineOfCreditValidationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * The line of credit state rule that LineOfCreditActionValidator runs first: an operation is
 * allowed only on a line of credit in the state that the operation acts on.
 */
@Singleton
public class LineOfCreditStateValidator implements LineOfCreditValidationRule {

    @Inject
    public LineOfCreditStateValidator() {
    }

    @Override
    public LineOfCreditValidationStatus isValid(LineOfCreditValidatorContext ctx) {
        // The status wraps the same list brokenRules returns for this context.
        return new LineOfCreditValidationStatus(brokenRules(ctx));
    }

    /**
     * At most one broken rule: the line of credit is not in the state the operation acts on.
     */
    @Override
    public List<LineOfCreditException> brokenRules(LineOfCreditValidatorContext ctx) {
        List<LineOfCreditException> brokenRules = new ArrayList<LineOfCreditException>();
        LineOfCredit lineOfCredit = ctx.getLineOfCredit();
        // Enum constants compare by identity. A line whose state is null never matches, so it
        // always breaks the rule. For example, APPROVE_LINE_OF_CREDIT on an ACTIVE line is
        // refused.
        if (lineOfCredit.getState() != stateActedOn(ctx.getOperation())) {
            brokenRules.add(new LineOfCreditException(LineOfCreditException.Reason.INVALID_LINE_OF_CREDIT_STATE));
        }
        return brokenRules;
    }

    /**
     * Approve, withdraw and reject act on a pending line, each undo on the state its operation
     * left, reopen on a closed line, and every other operation on an active line.
     */
    private static LineOfCreditState stateActedOn(LineOfCreditOperation operation) {
        // A null operation throws NullPointerException at the switch.
        switch (operation) {
            case APPROVE_LINE_OF_CREDIT:
            case WITHDRAW_LINE_OF_CREDIT:
            case REJECT_LINE_OF_CREDIT:
                return LineOfCreditState.PENDING_APPROVAL;
            case UNDO_APPROVE_LINE_OF_CREDIT:
                return LineOfCreditState.APPROVED;
            case UNDO_WITHDRAW_LINE_OF_CREDIT:
                return LineOfCreditState.WITHDRAWN;
            case UNDO_REJECT_LINE_OF_CREDIT:
                return LineOfCreditState.REJECTED;
            case REOPEN_LINE_OF_CREDIT:
                return LineOfCreditState.CLOSED;
            // Any operation without its own case is checked against ACTIVE, including any
            // operation added to the enum later.
            default:
                return LineOfCreditState.ACTIVE;
        }
    }
}
