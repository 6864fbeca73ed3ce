package com.valbetra.accounts.shared.model;

/**
 * The kinds of transaction a user's transaction limits are set for (the keys of
 * User.getTransactionLimits).
 */
public enum TransactionLimitType {
}
