/*
 * Flat summary of one account for the portal: its id, name, key, type and total balance. The
 * balance is kept as a plain BigDecimal and converted between Money and BigDecimal at the
 * accessors.
 */
package com.valbetra.portal.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

public class PortalAccountSummary implements Serializable {

    /**
     * Fixed serialVersionUID keeps the serialized form stable across builds.
     */
    private static final long serialVersionUID = -5057999345451294527L;

    private String accountId;
    
    private String accountName;
    
    /**
     * Only the amount is stored, so anything else a Money value carries is dropped on the way in.
     */
    private BigDecimal accountTotalBalance;

    private String accountKey;
    
    private Account.Type accountType;
    
    public PortalAccountSummary(){
        
    }
    
    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountType(Account.Type accountType) {
        this.accountType = accountType;
    }

    public Account.Type getAccountType() {
        return accountType;
    }

    /**
     * Calls getAmount on the argument, so a null Money throws a NullPointerException.
     */
    public void setAccountTotalBalance(Money accountTotalBalance) {
        this.accountTotalBalance = accountTotalBalance.getAmount();
    }
    
    public void setAccountTotalBalance(BigDecimal accountTotalBalance) {
        this.accountTotalBalance = accountTotalBalance;
    }

    /**
     * Builds a fresh Money from the stored amount on every call rather than returning a kept
     * instance.
     */
    public Money getAccountTotalBalance() {
        return Money.from(accountTotalBalance);
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }
}
