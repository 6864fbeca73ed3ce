/*
 * Checked exception carrying why a group assignment was refused; instances with a reason come from
 * valueOf, which uses the reason's name as the message.
 */
package com.valbetra.clients.shared.rpc.exception;

import java.io.Serializable;

/**
 * Thrown when groups cannot be assigned as selected.
 */
public class GroupAssignmentException extends Exception implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Why the assignment is refused.
     */
    public enum Reason {
        ALREADY_ASSIGNED_GROUP, UNDEFINED_GROUP_NAME
    }

    private Reason reason;

    /**
     * Leaves both the reason and the message null.
     */
    public GroupAssignmentException() {
        super();
    }

    private GroupAssignmentException(Reason reason) {
        // Dereferences reason, so a null reason fails here.
        super(reason.name());
        this.reason = reason;
    }

    public static GroupAssignmentException valueOf(Reason reason) {
        return new GroupAssignmentException(reason);
    }

    public Reason getReason() {
        return reason;
    }
}
