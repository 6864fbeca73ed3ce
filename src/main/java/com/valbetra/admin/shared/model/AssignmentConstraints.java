/*
 * Lists four assignment constraint values, with no data or behaviour of their own.
 */
package com.valbetra.admin.shared.model;

public enum AssignmentConstraints {
    BRANCH,
    CENTRE,
    CREDIT_OFFICER,
    GROUP;
}
