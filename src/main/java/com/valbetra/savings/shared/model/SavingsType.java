package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.ProductCategory;

/**
 * Types of savings accounts.
 */
public enum SavingsType implements ProductCategory
{
    CURRENT_ACCOUNT, REGULAR_SAVINGS, FIXED_DEPOSIT, SAVINGS_PLAN, INVESTOR_ACCOUNT;


    /**
     * @return True for accounts that have a defined maturity date
     */
    public boolean isMaturingAccount()
    {
        // The maturing and transactional sets split all five values between them, so a new
        // constant must be placed in one of them.
        return (this == FIXED_DEPOSIT || this == SAVINGS_PLAN);
    }

    /**
     * @return True for transactional savings accounts
     */
    public boolean isTransactionalAccount()
    {
        return (this == CURRENT_ACCOUNT || this == REGULAR_SAVINGS || this == INVESTOR_ACCOUNT);
    }

    /**
     * @return True for accounts that should have overdraft
     */
    public boolean allowsOverdraft()
    {
        // Only CURRENT_ACCOUNT allows overdraft, though REGULAR_SAVINGS and INVESTOR_ACCOUNT are
        // transactional as well.
        return (this == CURRENT_ACCOUNT);
    }


}
