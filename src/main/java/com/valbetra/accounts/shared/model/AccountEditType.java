package com.valbetra.accounts.shared.model;

/**
 * How much of an account its state lets a user edit.
 */
public enum AccountEditType {

    /** every field of the account may be edited at once */
    FULLL_EDIT,

    /** only some fields of the account may be edited */
    PARTIAL_EDIT
}
