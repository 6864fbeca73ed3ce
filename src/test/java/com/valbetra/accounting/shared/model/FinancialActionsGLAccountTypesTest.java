/*
 * Checks the lookup that gives the GL account type to debit and to credit when a financial action
 * is posted for a product type. A pairing the product does not post returns null, and a null
 * product type throws.
 */
package com.valbetra.accounting.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class FinancialActionsGLAccountTypesTest {

    @Test
    void aLoanWriteOffDebitsAnExpenseAndCreditsAnAsset() {
        // A loan write-off debits an EXPENSE account and credits an ASSET account.
        assertEquals(GLAccountType.EXPENSE,
                FinancialActionsGLAccountTypes.getDebitAccoutType(FinancialAction.WRITE_OFF, ProductType.LOAN));
        assertEquals(GLAccountType.ASSET,
                FinancialActionsGLAccountTypes.getCreditAccoutType(FinancialAction.WRITE_OFF, ProductType.LOAN));
    }

    @Test
    void theSameActionPostsToOtherAccountsForSavings() {
        // Interest posting on a loan debits ASSET and credits INCOME. On savings it debits EXPENSE
        // and credits LIABILITY.
        assertEquals(GLAccountType.ASSET,
                FinancialActionsGLAccountTypes.getDebitAccoutType(FinancialAction.INTEREST_POSTING, ProductType.LOAN));
        assertEquals(GLAccountType.INCOME,
                FinancialActionsGLAccountTypes.getCreditAccoutType(FinancialAction.INTEREST_POSTING, ProductType.LOAN));
        assertEquals(GLAccountType.EXPENSE,
                FinancialActionsGLAccountTypes.getDebitAccoutType(FinancialAction.INTEREST_POSTING, ProductType.SAVINGS));
        assertEquals(GLAccountType.LIABILITY,
                FinancialActionsGLAccountTypes.getCreditAccoutType(FinancialAction.INTEREST_POSTING, ProductType.SAVINGS));
    }

    @Test
    void anActionTheProductDoesNotPostHasNoAccountType() {
        // A missing pairing gives null instead of an exception, while a null product type throws
        // NullPointerException.
        assertNull(FinancialActionsGLAccountTypes.getDebitAccoutType(FinancialAction.PENALTY_POSTING, ProductType.SAVINGS));
        assertNull(FinancialActionsGLAccountTypes.getCreditAccoutType(FinancialAction.DEPOSIT, ProductType.LOAN));
        assertThrows(NullPointerException.class,
                () -> FinancialActionsGLAccountTypes.getDebitAccoutType(FinancialAction.DEPOSIT, null));
    }
}
