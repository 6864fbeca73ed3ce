package com.valbetra.api.server.handler.customviews.model;

/**
 * JSONCustomView view types
 *
 */
public enum ApiViewType {

    /** clients view type */
    CLIENTS,
    /** groups view type */
    GROUPS,
    /** lines of credit view type */
    LINES_OF_CREDIT,
    /** loan accounts view type */
    LOANS,
    /** deposit accounts view type */
    DEPOSITS,
    /** loan account transactions view type */
    LOAN_TRANSACTIONS,
    /** deposit account transactions view type */
    DEPOSIT_TRANSACTIONS,
    /** system activities */
    SYSTEM_ACTIVITIES;

}
