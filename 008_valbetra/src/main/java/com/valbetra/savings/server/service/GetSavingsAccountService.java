package com.valbetra.savings.server.service;

import com.google.inject.Singleton;

/**
 * Reads the stored savings accounts.
 * GetLoanAccountAPIHelper takes it in and calls none of its members.
 */
@Singleton
public class GetSavingsAccountService {
}
