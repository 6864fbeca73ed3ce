package com.valbetra.admin.shared.rpc.exception;

/**
 * Thrown when the organization already has as many users as it may.
 */
public class MaxUsersReachedException extends Exception {

    private static final long serialVersionUID = 1L;

    public MaxUsersReachedException() {
        // No message; the type alone tells the caller the cause.
        super();
    }
}
