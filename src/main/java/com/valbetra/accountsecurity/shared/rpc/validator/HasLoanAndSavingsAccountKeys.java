/*
 * Exposes both a loan account key and a savings account key together.
 */
package com.valbetra.accountsecurity.shared.rpc.validator;

public interface HasLoanAndSavingsAccountKeys
{

    String getLoanAccountKey();

    String getSavingsAccountKey();

}
