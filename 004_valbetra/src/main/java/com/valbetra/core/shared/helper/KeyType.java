/*
 * Declares twenty-three constant kinds of key, with no fields or methods of their own.
 */
package com.valbetra.core.shared.helper;

/**
 * Declaration order sets each constant's ordinal and the order of values(), so inserting one
 * shifts the ordinals after it.
 */
public enum KeyType {
    CLIENT_ROLE,
    GROUP,
    ID_WITH_GROUP,
    GROUP_WITH_ID,
    BRANCH,
    CLIENT,
    ID_WITH_CLIENT,
    CLIENT_WITH_ID,
    LOAN_ACCOUNT,
    USER,
    LOAN_PRODUCT,
    SAVINGS_PRODUCT,
    SAVINGS_ACCOUNT,
    CENTRE,
    TASK,
    GL_ACCOUNT,
    GL_ACCOUNTS_CLOSURE,
    LOAN_GROUP,
    INDEX_SOURCE,
    CUSTOM_FIELD,
    TRANSACTION_CHANNEL,
    PREDEFINED_FEE,
    ROLE;
}
