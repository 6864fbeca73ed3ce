package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.loans.shared.model.AccountBalances;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.io.Serializable;
import java.util.Date;

/**
 * Flattens a loan or savings account into the four balances that risk reporting reads.
 */
public class RiskAccountDTO implements Serializable
{
	/**
	 * Generated serial version
	 */
	private static final long serialVersionUID = 8530093277418286047L;

	private String encodedKey;
	private String id;
	private String name;
	
	private String holderKey;
	private AccountHolderType holderType;
	
	private Money principalBalance;
	private Money interestBalance;
	private Money feesBalance;
	private Money penaltyBalance;
	
	private Date lastSetToArrearsDate;
	
	/**
	 * No-argument constructor for serialization; every field stays null.
	 */
	public RiskAccountDTO() {
		
	}

	public RiskAccountDTO(LoanAccount account) {
		encodedKey = account.getEncodedKey();
		id = account.getId();
		name = account.getName();
		holderKey = account.getAccountHolderKey();
		holderType = account.getAccountHolderType();
		principalBalance = account.getPrincipalBalance();
		interestBalance = account.getInterestBalance();
		feesBalance = account.getFeesBalance();
		penaltyBalance = account.getPenaltyBalance();
		lastSetToArrearsDate = account.getLastSetToArrearsDate();
	}

	/**
	 * Savings maps the overdraft amount to principal and due amounts to interest and fees.
	 */
	public RiskAccountDTO(SavingsAccount account) {
		encodedKey = account.getEncodedKey();
		id = account.getId();
		name = account.getName();
		holderKey = account.getAccountHolderKey();
		holderType = account.getAccountHolderType();
		
		// account balances are specific to each type of account (principal for savings accounts
		// is the overdraft amount)
		principalBalance = account.getOverdraftAmountMoney();
		interestBalance = account.getInterestDueMoney();
		feesBalance = account.getFeesDueMoney();
		// there is no penalties concept for the savings accounts
		penaltyBalance = null;
		lastSetToArrearsDate = account.getLastSetToArrearsDate();
	}

	public String getEncodedKey() {
		return encodedKey;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getHolderKey() {
		return holderKey;
	}

	public AccountHolderType getHolderType() {
		return holderType;
	}

	public Money getPrincipalBalance() {
		return principalBalance;
	}

	public Money getInterestBalance() {
		return interestBalance;
	}

	public Money getFeesBalance() {
		return feesBalance;
	}

	public Money getPenaltyBalance() {
		return penaltyBalance;
	}
	
	public Date getLastSetToArrearsDate() {
		return lastSetToArrearsDate;
	}
	
	/**
	 * Builds a new AccountBalances on each call, with a null penalty for savings accounts.
	 */
	public AccountBalances getAccountBalances(){
		return new AccountBalances(principalBalance, interestBalance, feesBalance, penaltyBalance);
	}

	/**
	 * This method will return an implementation of this object for each type of account. if the
	 * account type doesn't have a specific implementation then null will be returned
	 * 
	 * @param account generic account object
	 * @return the specific riskAccountDTO implementation
	 */
	public static RiskAccountDTO instanceFrom(Account account) {
		// Any other account type gives null, and so does a null account, since instanceof is false
		// for null.
		if (account instanceof LoanAccount) {
			return new RiskAccountDTO((LoanAccount) account);
		} else if (account instanceof SavingsAccount) {
			return new RiskAccountDTO((SavingsAccount) account);
		} else {
			return null;
		}
	}
}
