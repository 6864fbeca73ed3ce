package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.Account;

/**
 * To be implemented by any transaction that belongs to a savings or a loan.
 * 
 */
public interface FinancialAccountTransaction<T extends Account> extends FinancialTransaction {

}
