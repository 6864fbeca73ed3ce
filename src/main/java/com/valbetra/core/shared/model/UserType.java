package com.valbetra.core.shared.model;

/**
 * The types of users a role can be given to.
 */
public enum UserType {
    ADMIN,
    TELLER,
    CREDIT_OFFICER,
    /**
     * OTHER covers role users who are none of admin, teller or credit officer.
     */
    OTHER;
}
