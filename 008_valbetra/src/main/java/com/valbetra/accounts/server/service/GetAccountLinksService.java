package com.valbetra.accounts.server.service;

import com.google.inject.Singleton;

/**
 * Reads the stored links between loan and savings accounts.
 * GetLoanAccountAPIHelper takes it in and calls none of its members.
 */
@Singleton
public class GetAccountLinksService {
}
