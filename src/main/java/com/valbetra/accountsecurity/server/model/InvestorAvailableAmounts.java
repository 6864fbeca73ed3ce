package com.valbetra.accountsecurity.server.model;

/**
 * The amounts of one investor of a loan that are available (or already collected) when the
 * investor amounts are worked out at the end of the loan.
 */
public class InvestorAvailableAmounts {

}
