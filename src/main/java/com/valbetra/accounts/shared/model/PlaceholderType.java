package com.valbetra.accounts.shared.model;

/**
 * Placeholder Types e.g. Loan, Saving, Notification, etc
 *
 */
public enum PlaceholderType {

    /**
     * Plain constants with no data; ordinals follow declaration order.
     */
    LOAN,
    SAVINGS,
    NOTIFICATION,
    GROUP_MEMBER,
    USER,
    LINE_OF_CREDIT
}
