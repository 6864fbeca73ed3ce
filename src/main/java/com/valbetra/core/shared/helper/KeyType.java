package com.valbetra.core.shared.helper;

/**
 * Names the kinds of keys an entity can be looked up or displayed by; the first group does not map
 * one to one onto entity types.
 */
public enum KeyType {

    /**
     * Types that are not directly related with entity types.
     */
    CLIENT_ROLE, GROUP, ID_WITH_GROUP, GROUP_WITH_ID, BRANCH,

    /**
     * Types that correspond to entity types.
     */
    CLIENT, ID_WITH_CLIENT, CLIENT_WITH_ID_IN_BRACKETS, GROUP_WITH_ID_IN_BRACKETS, LOAN_ACCOUNT, USER, LOAN_PRODUCT, SAVINGS_PRODUCT, SAVINGS_ACCOUNT, CENTRE, TASK, GL_ACCOUNT, GL_ACCOUNT_NAME, GL_ACCOUNTS_CLOSURE, GL_JOURNAL_ENTRY, LOAN_GROUP, INDEX_SOURCE, CUSTOM_FIELD, TRANSACTION_CHANNEL, PREDEFINED_FEE, ROLE, LINE_OF_CREDIT, CLIENT_OR_GROUP, DOCUMENT_TEMPLATE, LOAN_OR_SAVINGS_ACCOUNT, LOAN_TRANSACTION, SAVINGS_TRANSACTION,
    RISK_LEVEL,
    CUSTOM_FIELD_SELECTION,
    FEDERATED_AUTHENTICATION_SETTINGS;
}
