package com.valbetra.accountsecurity.server.helper;

import com.google.inject.Singleton;

/**
 * Reads the stored investor funds of loan accounts.
 * GetLoanAccountAPIHelper takes it in and calls none of its members.
 */
@Singleton
public class InvestorFundsHelperService {
}
