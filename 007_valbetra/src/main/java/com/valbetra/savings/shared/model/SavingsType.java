package com.valbetra.savings.shared.model;

/**
 * The type of SavingsAccounts supported here
 */
public enum SavingsType
{
    CURRENT_ACCOUNT,
    REGULAR_SAVINGS,
    FIXED_DEPOSIT,
    SAVINGS_PLAN;

    /** @return true if an account of this type is maturing account, false otherwise */
    public boolean isMaturingAccount() {
        // Together with isTransactionalAccount, this splits the four types so that each falls in
        // exactly one group. A new constant belongs to neither group until it is added to one.
        return this == SavingsType.FIXED_DEPOSIT || this == SavingsType.SAVINGS_PLAN;
    }

    /** @return true if an account of this type is transactional account, false otherwise */
    public boolean isTransactionalAccount() {
        return this == SavingsType.CURRENT_ACCOUNT || this == SavingsType.REGULAR_SAVINGS;
    }

    /** @return true if an account of this type allows overdraft on withdrawals, false otherwise. */
    public boolean allowsOverdraft() {
        // Only CURRENT_ACCOUNT allows overdraft, a subset of the transactional types.
        return this == SavingsType.CURRENT_ACCOUNT;
    }

}
