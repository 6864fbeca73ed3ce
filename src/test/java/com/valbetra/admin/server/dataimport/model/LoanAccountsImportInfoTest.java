/*
 * Tests that LoanAccountsImportInfo, built through its Builder from a spreadsheet and per-account
 * maps of transaction rows and repayment rows, answers lookups by account id. Transactions
 * filtered by type keep their list order. A missing account, type or map gives an empty list,
 * while a repayment lookup for an unknown account gives null. The last test checks that the
 * builder keeps handing out one instance and that later with-calls still change it.
 */
package com.valbetra.admin.server.dataimport.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.admin.server.dataimport.model.details.LoanTransactionImportDetails;
import com.valbetra.admin.server.dataimport.model.details.RepaymentImportDetails;
import com.valbetra.admin.server.dataimport.model.input.LoanAccountsImportInfo;
import com.valbetra.admin.server.dataimport.model.validationcontext.ImportAccountPreValidationContext;
import com.valbetra.admin.server.helper.Spreadsheet;
import com.valbetra.loans.shared.model.LoanTransactionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class LoanAccountsImportInfoTest {

    /**
     * Makes a transaction row that carries only a type; a null type is allowed and gives the
     * typeless row used in the lookup test.
     */
    private static LoanTransactionImportDetails transaction(LoanTransactionType type) {
        LoanTransactionImportDetails details = new LoanTransactionImportDetails();
        details.setType(type);
        return details;
    }

    @Test
    void validationContextFindsTheRowsOfItsAccount() {
        // The disbursement sits between the two repayments of L1, so the type filter must skip a
        // middle row and still keep the repayments in their list order.
        LoanTransactionImportDetails disbursement = transaction(LoanTransactionType.DISBURSMENT);
        LoanTransactionImportDetails firstRepayment = transaction(LoanTransactionType.REPAYMENT);
        LoanTransactionImportDetails secondRepayment = transaction(LoanTransactionType.REPAYMENT);
        Map<String, List<LoanTransactionImportDetails>> transactions = new LinkedHashMap<>();
        transactions.put("L1", Arrays.asList(firstRepayment, disbursement, secondRepayment));
        // A second account with its own repayment shows that rows of L2 never show up in L1's
        // lookup.
        transactions.put("L2", Arrays.asList(transaction(LoanTransactionType.REPAYMENT)));
        RepaymentImportDetails due = new RepaymentImportDetails();
        due.setAccountId("L1");
        Map<String, List<RepaymentImportDetails>> repayments = new HashMap<>();
        repayments.put("L1", Arrays.asList(due));

        // The context only carries the info and the account id, and the lookups below are made
        // with the id it holds.
        ImportAccountPreValidationContext context = new ImportAccountPreValidationContext();
        context.setLoanAccountsImportInfo(new LoanAccountsImportInfo.Builder(new Spreadsheet())
                .withTransactions(transactions).withRepayments(repayments).build());
        context.setAccountId("L1");

        LoanAccountsImportInfo info = context.getLoanAccountsImportInfo();
        // Expected is the two REPAYMENT rows of L1 in list order, without the disbursement and
        // without the repayment of L2.
        assertEquals(Arrays.asList(firstRepayment, secondRepayment),
                info.getTransactionsByType(context.getAccountId(), LoanTransactionType.REPAYMENT));
        assertEquals(Arrays.asList(disbursement),
                info.getTransactionsByType(context.getAccountId(), LoanTransactionType.DISBURSMENT));
        assertEquals(Arrays.asList(due), info.getRepaymentsForAccount(context.getAccountId()));
    }

    @Test
    void transactionLookupGivesAnEmptyListForMissingAccountsTypesOrMaps() {
        Map<String, List<LoanTransactionImportDetails>> transactions = new HashMap<>();
        // One row has no type at all and the other is a FEE.
        transactions.put("L1", Arrays.asList(transaction(null), transaction(LoanTransactionType.FEE)));
        LoanAccountsImportInfo info = new LoanAccountsImportInfo.Builder(new Spreadsheet())
                .withTransactions(transactions).build();

        // An account that is not in the map gives an empty list, not null.
        assertTrue(info.getTransactionsByType("unknown", LoanTransactionType.FEE).isEmpty());
        // L1 exists but holds no REPAYMENT rows, which also gives an empty list.
        assertTrue(info.getTransactionsByType("L1", LoanTransactionType.REPAYMENT).isEmpty());
        // a row without a type matches no type, not even a null one
        assertTrue(info.getTransactionsByType("L1", null).isEmpty());
        // The static overload takes a type and a row list; a null list gives an empty result
        // instead of throwing.
        assertTrue(LoanAccountsImportInfo.getTransactionsByType(LoanTransactionType.FEE, null).isEmpty());

        // With a null transaction map the instance lookup still returns an empty list.
        LoanAccountsImportInfo withoutTransactions = new LoanAccountsImportInfo.Builder(new Spreadsheet())
                .withTransactions(null).build();
        assertTrue(withoutTransactions.getTransactionsByType("L1", LoanTransactionType.FEE).isEmpty());
    }

    @Test
    void repaymentLookupGivesNullForAnAccountWithoutSchedule() {
        // L1 has an empty schedule and L2 has none at all, so the two lookups below tell null and
        // empty apart.
        LoanAccountsImportInfo info = new LoanAccountsImportInfo.Builder(new Spreadsheet())
                .withRepayments(Collections.singletonMap("L1", new ArrayList<>())).build();

        // No entry for the account gives null, unlike the transaction lookup.
        assertNull(info.getRepaymentsForAccount("L2"));
        assertTrue(info.getRepaymentsForAccount("L1").isEmpty());
    }

    @Test
    void builderFillsTheInstanceItReturns() {
        LoanAccountsImportInfo.Builder builder = new LoanAccountsImportInfo.Builder(new Spreadsheet());
        // build() runs before the transactions are set, yet the map set afterwards is seen by this
        // same instance.
        LoanAccountsImportInfo info = builder.build();
        builder.withTransactions(Collections.singletonMap("L1",
                Arrays.asList(transaction(LoanTransactionType.FEE))));

        // A second build() returns the very object the first one gave.
        assertSame(info, builder.build());
        assertEquals(1, info.getTransactionsByType("L1", LoanTransactionType.FEE).size());
    }
}
