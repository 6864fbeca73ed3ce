/*
 * Lists the operations that can be run around a line of credit and tags each with a fixed target,
 * read through getType. The first thirteen act on the line of credit itself. The last five act on
 * an account that consumes from it.
 */
package com.valbetra.linesofcredit.shared.model;

public enum LineOfCreditOperation {

    APPROVE_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    UNDO_APPROVE_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    WITHDRAW_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    REJECT_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    UNDO_WITHDRAW_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    UNDO_REJECT_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    CLOSE_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    REOPEN_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    EDIT_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    /**
     * Adding or removing accounts changes the line's membership, so these operations target the
     * line rather than the account.
     */
    ADD_ACCOUNT_TO_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    ADD_CONSUMING_ACCOUNT_TO_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    REMOVE_ACCOUNT_FROM_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    DELETE_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    /**
     * From this operation to the end of the list, each targets an account already linked to a line
     * of credit rather than the line itself.
     */
    APPROVE_CONSUMING_ACCOUNT_ON_LINE_OF_CREDIT(LineOfCreditOperationTarget.ACCOUNT),

    CHANGE_CONSUMABLE_OVERDRAFT_TERMS(LineOfCreditOperationTarget.ACCOUNT),

    ACTIVATE_CONSUMING_ACCOUNT_ON_LINE_OF_CREDIT(LineOfCreditOperationTarget.ACCOUNT),

    RESCHEDULE_CONSUMING_ACCOUNT_ON_LINE_OF_CREDIT(LineOfCreditOperationTarget.ACCOUNT),

    CONSUMING_ACCOUNT_END_DATE_CHANGED(LineOfCreditOperationTarget.ACCOUNT);


    /**
     * Every constant passes its target here, so getType never returns null for a declared
     * operation.
     */
    LineOfCreditOperation(LineOfCreditOperationTarget type) {
        this.type = type;
    }

    /**
     * Set only by the constructor, once per constant.
     */
    LineOfCreditOperationTarget type;

    public LineOfCreditOperationTarget getType() {
        return type;
    }
}
