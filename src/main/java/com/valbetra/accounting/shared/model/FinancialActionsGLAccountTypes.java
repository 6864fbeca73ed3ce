/*
 * Gives, for a financial action and a product type, the general ledger account type to debit and
 * the one to credit. There are four private static maps: one debit map and one credit map for
 * loans, and the same pair for savings. They are filled once in the static initialiser and only
 * read afterwards. getDebitAccoutType and getCreditAccoutType pick the map by product type and
 * look the action up. One action can therefore resolve differently per product, and an action
 * missing from a product's maps gives null.
 */
package com.valbetra.accounting.shared.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Where there are a lot of real financial actions, accounts are identified by just LIABILITY, or
 * EXPENSE.
 * <p>
 * Maps each financial action to the GL account types that are debited and credited, per product
 * type.
 * 
 */
public class FinancialActionsGLAccountTypes {

	/**
	 * Debit and credit maps for one product are filled in pairs with the same keys, so an action
	 * found in one is also found in the other.
	 */
	private static Map<FinancialAction, GLAccountType> loanFinancialActionsDebitAccount;
	private static Map<FinancialAction, GLAccountType> loanFinancialActionsCreditAccount;

	private static Map<FinancialAction, GLAccountType> savingsFinancialActionsDebitAccount;
	private static Map<FinancialAction, GLAccountType> savingsFinancialActionsCreditAccount;

	static {
		loanFinancialActionsDebitAccount = new HashMap<FinancialAction, GLAccountType>();
		loanFinancialActionsCreditAccount = new HashMap<FinancialAction, GLAccountType>();

		loanFinancialActionsDebitAccount.put(FinancialAction.PRINCIPAL_DISBURSAL, GLAccountType.ASSET);
		loanFinancialActionsCreditAccount.put(FinancialAction.PRINCIPAL_DISBURSAL, GLAccountType.ASSET);

		// Money addition Principal type action
		loanFinancialActionsDebitAccount.put(FinancialAction.ADDITION_PRINCIPAL_DISBURSAL, GLAccountType.ASSET);
		loanFinancialActionsCreditAccount.put(FinancialAction.ADDITION_PRINCIPAL_DISBURSAL, GLAccountType.ASSET);

		// A repeated put replaces the earlier entry for that key, so the last value written for an
		// action is the one returned.
		loanFinancialActionsDebitAccount.put(FinancialAction.ADDITION_PRINCIPAL_DISBURSAL, GLAccountType.ASSET);
		loanFinancialActionsCreditAccount.put(FinancialAction.ADDITION_PRINCIPAL_DISBURSAL, GLAccountType.ASSET);

		// Loan write-off debits an expense-type account and credits an asset-type one.
		loanFinancialActionsDebitAccount.put(FinancialAction.WRITE_OFF, GLAccountType.EXPENSE);
		loanFinancialActionsCreditAccount.put(FinancialAction.WRITE_OFF, GLAccountType.ASSET);

		loanFinancialActionsDebitAccount.put(FinancialAction.PRINCIPAL_POSTING, GLAccountType.ASSET);
		loanFinancialActionsCreditAccount.put(FinancialAction.PRINCIPAL_POSTING, GLAccountType.ASSET);

		loanFinancialActionsDebitAccount.put(FinancialAction.INTEREST_POSTING, GLAccountType.ASSET);
		loanFinancialActionsCreditAccount.put(FinancialAction.INTEREST_POSTING, GLAccountType.INCOME);

		// PENALTY_POSTING appears only in the loan maps, so a savings lookup for it returns null.
		loanFinancialActionsDebitAccount.put(FinancialAction.PENALTY_POSTING, GLAccountType.ASSET);
		loanFinancialActionsCreditAccount.put(FinancialAction.PENALTY_POSTING, GLAccountType.INCOME);

		loanFinancialActionsDebitAccount.put(FinancialAction.FEE_POSTING, GLAccountType.ASSET);
		loanFinancialActionsCreditAccount.put(FinancialAction.FEE_POSTING, GLAccountType.INCOME);

		loanFinancialActionsDebitAccount.put(FinancialAction.INTEREST_POSTING, GLAccountType.ASSET);
		loanFinancialActionsCreditAccount.put(FinancialAction.INTEREST_POSTING, GLAccountType.INCOME);

		savingsFinancialActionsDebitAccount = new HashMap<FinancialAction, GLAccountType>();
		savingsFinancialActionsCreditAccount = new HashMap<FinancialAction, GLAccountType>();

		// Deposits debit an asset type and credit a liability type, and withdrawals below take the
		// reverse pair.
		savingsFinancialActionsDebitAccount.put(FinancialAction.DEPOSIT, GLAccountType.ASSET);
		savingsFinancialActionsCreditAccount.put(FinancialAction.DEPOSIT, GLAccountType.LIABILITY);

		savingsFinancialActionsDebitAccount.put(FinancialAction.WITHDRAWAL, GLAccountType.LIABILITY);
		savingsFinancialActionsCreditAccount.put(FinancialAction.WITHDRAWAL, GLAccountType.ASSET);

		savingsFinancialActionsDebitAccount.put(FinancialAction.FEE_POSTING, GLAccountType.LIABILITY);
		savingsFinancialActionsCreditAccount.put(FinancialAction.FEE_POSTING, GLAccountType.INCOME);

		savingsFinancialActionsDebitAccount.put(FinancialAction.OVERDRAFT_WRITE_OFF, GLAccountType.EXPENSE);
		savingsFinancialActionsCreditAccount.put(FinancialAction.OVERDRAFT_WRITE_OFF, GLAccountType.ASSET);

		savingsFinancialActionsDebitAccount.put(FinancialAction.OVERDRAFT_WITHDRAWAL, GLAccountType.ASSET);
		savingsFinancialActionsCreditAccount.put(FinancialAction.OVERDRAFT_WITHDRAWAL, GLAccountType.ASSET);

		savingsFinancialActionsDebitAccount.put(FinancialAction.OVERDRAFT_PRINCIPAL_POSTING, GLAccountType.ASSET);
		savingsFinancialActionsCreditAccount.put(FinancialAction.OVERDRAFT_PRINCIPAL_POSTING, GLAccountType.ASSET);

		savingsFinancialActionsDebitAccount.put(FinancialAction.OVERDRAFT_INTEREST_POSTING, GLAccountType.ASSET);
		savingsFinancialActionsCreditAccount.put(FinancialAction.OVERDRAFT_INTEREST_POSTING, GLAccountType.INCOME);

		savingsFinancialActionsDebitAccount.put(FinancialAction.OVERDRAFT_FEE_POSTING, GLAccountType.ASSET);
		savingsFinancialActionsCreditAccount.put(FinancialAction.OVERDRAFT_FEE_POSTING, GLAccountType.INCOME);

		// Savings interest goes to EXPENSE and LIABILITY, whereas the loan maps give ASSET and
		// INCOME for the same action, so the product type decides the answer.
		savingsFinancialActionsDebitAccount.put(FinancialAction.INTEREST_POSTING, GLAccountType.EXPENSE);
		savingsFinancialActionsCreditAccount.put(FinancialAction.INTEREST_POSTING, GLAccountType.LIABILITY);

	}

	/**
	 * Returns null when the chosen map has no entry, as for PENALTY_POSTING with SAVINGS, or for
	 * any product type other than LOAN and SAVINGS. A null productType throws NullPointerException
	 * at the switch.
	 */
	public static GLAccountType getDebitAccoutType(FinancialAction financialAction, ProductType productType) {
		GLAccountType currentType = null;
		switch (productType) {
		case LOAN:
			currentType = loanFinancialActionsDebitAccount.get(financialAction);
			break;
		case SAVINGS:
			currentType = savingsFinancialActionsDebitAccount.get(financialAction);
			break;
		default:
			break;
		}
		return currentType;
	}

	/**
	 * Works like getDebitAccoutType but reads the credit maps; for example DEPOSIT gives LIABILITY
	 * with SAVINGS but null with LOAN.
	 */
	public static GLAccountType getCreditAccoutType(FinancialAction financialAction, ProductType productType) {
		GLAccountType currentType = null;
		switch (productType) {
		case LOAN:
			currentType = loanFinancialActionsCreditAccount.get(financialAction);
			break;
		case SAVINGS:
			currentType = savingsFinancialActionsCreditAccount.get(financialAction);
			break;
		default:
			break;
		}
		return currentType;
	}

}
