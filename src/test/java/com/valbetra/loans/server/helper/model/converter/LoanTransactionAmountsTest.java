/*
 * Tests how loan transactions become balance-change entries. TransactionAmountConverter maps each
 * supported transaction to an entry, in input order, and drops types it does not handle. An
 * entry's signed amount depends on the factory passed to getAmountChanged. With the
 * principal-and-interest factory a disbursement adds, a repayment subtracts principal plus
 * interest, and applied interest adds. The principal-only factory leaves interest out.
 */
package com.valbetra.loans.server.helper.model.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.server.helper.model.BaseTransactionAmount;
import com.valbetra.loans.shared.model.BalanceChangedSourceType;
import com.valbetra.loans.shared.model.HasBalanceChanged;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.loans.shared.model.provider.factory.PrincipalAndInterestAmountProviderFactory;
import com.valbetra.loans.shared.model.provider.factory.PrincipalOnlyAmountCalculatorFactory;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoanTransactionAmountsTest {

    /**
     * Amounts are given as positive decimal strings; the sign of the balance change comes from the
     * transaction type, as the assertions below show.
     */
    private static LoanTransaction transaction(LoanTransactionType type, String principal, String interest) {
        LoanTransaction transaction = new LoanTransaction(type);
        transaction.setPrincipalAmount(Money.from(principal));
        transaction.setInterestAmount(Money.from(interest));
        return transaction;
    }

    @Test
    void transactionsMoveBalancesBySign() {
        TransactionAmountConverter converter = new TransactionAmountConverter.Builder().build();
        // The output keeps the input order, since get(0) to get(2) are matched to the input
        // positions.
        List<HasBalanceChanged> converted = converter.convert(Arrays.asList(
                transaction(LoanTransactionType.DISBURSMENT, "1000", "0"),
                transaction(LoanTransactionType.REPAYMENT, "100", "20"),
                transaction(LoanTransactionType.INTEREST_APPLIED, "0", "30")));

        PrincipalAndInterestAmountProviderFactory factory = new PrincipalAndInterestAmountProviderFactory();
        assertEquals(3, converted.size());
        assertEquals(Money.from("1000"), converted.get(0).getAmountChanged(factory));
        // Repayment: principal 100 plus interest 20 is 120, taken as a decrease of -120.
        assertEquals(Money.from("-120"), converted.get(1).getAmountChanged(factory));
        // Interest applied: principal 0 plus interest 30 gives +30.
        assertEquals(Money.from("30"), converted.get(2).getAmountChanged(factory));
    }

    @Test
    void principalOnlyFactoryIgnoresInterest() {
        // Converting a single transaction returns a BaseTransactionAmount directly instead of a
        // list.
        BaseTransactionAmount repayment = new TransactionAmountConverter.Builder().build()
                .convert(transaction(LoanTransactionType.REPAYMENT, "100", "20"));
        // The same 100/20 repayment, but only principal counts: -100 rather than -120.
        assertEquals(Money.from("-100"), repayment.getAmountChanged(new PrincipalOnlyAmountCalculatorFactory()));
    }

    @Test
    void unsupportedTypesAreDropped() {
        TransactionAmountConverter converter = new TransactionAmountConverter.Builder().build();
        // A fee is not converted, so the result is an empty list rather than an error.
        assertEquals(0, converter.convert(Arrays.asList(transaction(LoanTransactionType.FEE, "5", "0"))).size());
    }

    @Test
    void taxRateChangeIsConvertedAsListed() {
        List<HasBalanceChanged> converted = new TransactionAmountConverter.Builder().build()
                .convert(Arrays.asList(transaction(LoanTransactionType.TAX_RATE_CHANGED, "0", "0")));
        assertEquals(HasBalanceChanged.BalanceChangeType.CHANGE_TAX_RATE, converted.get(0).getBalanceChangeType());
        assertEquals(BalanceChangedSourceType.TAX_RATE_CHANGED, converted.get(0).getSourceType());
    }
}
