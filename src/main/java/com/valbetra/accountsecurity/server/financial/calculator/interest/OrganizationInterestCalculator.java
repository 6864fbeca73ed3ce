package com.valbetra.accountsecurity.server.financial.calculator.interest;

/**
 * Works out the interest that the organization keeps from the interest paid to the investors of a
 * loan; the investor amounts calculator inputs carry the one to use.
 */
public interface OrganizationInterestCalculator {

}
