package com.valbetra.linesofcredit.shared.model;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.Money;
import com.valbetra.linesofcredit.shared.rpc.validator.HasLineOfCreditKey;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * An interface for all entities that can be assigned to lines of credit
 */
public interface IsPartOfLineOfCredit extends HasLineOfCreditKey, HasAccountHolderKeyAndType,
        Account {

    /**
     * Account states that are considered active and that can consume amount from line of credit
     */
    public static final Map<Type, List<AccountState>> CONSUMABLE_LINE_OF_CREDIT_AMOUNT_STATES =
            Maps.newHashMap(new ImmutableMap.Builder<Type, List<AccountState>>()
                    .put(Type.LOAN, Lists.newArrayList(AccountState.APPROVED, AccountState.ACTIVE,
                            AccountState.ACTIVE_IN_ARREARS))
                    .put(Type.SAVINGS, Lists.newArrayList(AccountState.APPROVED,
                            AccountState.ACTIVE, AccountState.ACTIVE_IN_ARREARS,
                            AccountState.DORMANT, AccountState.LOCKED, AccountState.MATURED))
                    .build());

    /**
     * Map product types (loan or savings) to their domain object class
     */
    public static final Map<Type, Class<?>> PRODUCT_TYPE_TO_ACCOUNT_CLASS =
            Maps.newHashMap(new ImmutableMap.Builder<Type, Class<?>>()
                    .put(Type.LOAN, LoanAccount.class).put(Type.SAVINGS, SavingsAccount.class)
                    .build());

    /*
     * (non-Javadoc)
     * @see com.valbetra.linesofcredit.shared.rpc.validator.HasLineOfCreditKey#getLineOfCreditKey()
     */
    @Override
    public String getLineOfCreditKey();

    /*
     * (non-Javadoc)
     * @see com.valbetra.linesofcredit.shared.rpc.validator.HasLineOfCreditKey#setLineOfCreditKey(java
     * .lang.String)
     */
    public void setLineOfCreditKey(String encodedKey);

    /**
     * Returns whether an account holder has a line of credit
     */
    public boolean hasLineOfCredit();

    /**
     * Returns the original line of credit amount allocated for this entity
     */
    public Money getOriginalLineOfCreditAmount();

    /**
     * Returns the outstanding line of credit amount of this entity
     */
    public Money getOutstandingLineOfCreditAmount();

    /**
     * Return basic info about this consuming account assigned to a line of credit
     */
    public LineOfCreditAccountInfo getLineOfCreditAccountInfo();

    /**
     * Returns the line of credit account start date
     */
    public Date getStartDate();
}
