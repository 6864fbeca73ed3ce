/*
 * Carries the output of a risk report as the content of a background task result: organization
 * time, the accounts at risk, a total account count, balances keyed by risk level and a
 * MappedResult. It is a plain mutable bean whose setters store the given references with no checks
 * or copying.
 */
package com.valbetra.intelligence.shared.model;

import com.valbetra.background.shared.task.result.IsBackgroundTaskResultContent;
import com.valbetra.core.shared.model.RiskAccountDTO;
import com.valbetra.core.shared.rpc.MappedResult;
import com.valbetra.loans.shared.model.AccountBalances;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class RiskReport implements Serializable, IsBackgroundTaskResultContent {

	/**
	 * Java serialization accepts only streams written with this same value, so changing it makes
	 * previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1297989871486008995L;
	private Date organizationTime = null;
	/**
	 * Package-private and null until set, so callers of getAccountsAtRisk must handle null.
	 */
	List<RiskAccountDTO> accountsAtRisk = null;
	/**
	 * Stays 0 until set.
	 */
	private int totalNumberOfAccounts;
	/**
	 * A LinkedHashMap keeps risk levels in insertion order for iteration; the field is null until
	 * set.
	 */
	LinkedHashMap<String, AccountBalances> riskLevelBalance = null;
	/**
	 * Unlike the other references, it starts as an empty MappedResult, so getMappedResult is
	 * non-null unless a caller sets null.
	 */
	private MappedResult mappedResult = new MappedResult();

	public Date getOrganizationTime() {
		return organizationTime;
	}

	public void setOrganizationTime(final Date organizationTime) {
		this.organizationTime = organizationTime;
	}

	public List<RiskAccountDTO> getAccountsAtRisk() {
		return accountsAtRisk;
	}

	public void setAccountsAtRisk(final List<RiskAccountDTO> accountsAtRisk) {
		this.accountsAtRisk = accountsAtRisk;
	}

	public int getTotalNumberOfAccounts() {
		return totalNumberOfAccounts;
	}

	public void setTotalNumberOfAccounts(final int totalNumberOfAccounts) {
		this.totalNumberOfAccounts = totalNumberOfAccounts;
	}

	public LinkedHashMap<String, AccountBalances> getRiskLevelBalance() {
		return riskLevelBalance;
	}

	public void setRiskLevelBalance(final LinkedHashMap<String, AccountBalances> riskLevelBalance) {
		this.riskLevelBalance = riskLevelBalance;
	}

	public MappedResult getMappedResult() {
		return mappedResult;
	}

	public void setMappedResult(final MappedResult mappedResult) {
		this.mappedResult = mappedResult;
	}
}
