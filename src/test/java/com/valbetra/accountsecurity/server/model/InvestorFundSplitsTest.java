/*
 * Checks investor fund arithmetic. Interest splits into organisation commission and funders'
 * interest, and splits are summed part by part. Rounded and precise totals of principal and
 * interest are worked out with rounding adjustments, and a builder creates the input for selling
 * loan fractions. The part helper builds one detailed amount from rounded, precise and adjustment
 * strings, in that order.
 */
package com.valbetra.accountsecurity.server.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.accountsecurity.shared.rpc.model.LoanFractionPurchase;
import com.valbetra.accountsecurity.shared.rpc.model.SellLoanFractionInput;
import com.valbetra.core.shared.model.Money;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class InvestorFundSplitsTest {

    private static FundDetailedAmount part(String rounded, String precise, String adjustment) {
        FundDetailedAmount amount = new FundDetailedAmount();
        amount.setRoundedAmount(Money.from(rounded));
        amount.setPreciseAmount(Money.from(precise));
        amount.setRoundedAdjustment(Money.from(adjustment));
        return amount;
    }

    @Test
    void interestSplitsBetweenOrganisationAndFundersAddUpPerInstalment() {
        P2PSplitInterestAmount first = new P2PSplitInterestAmount(Money.from("1.50"), Money.from("8.50"));
        P2PSplitInterestAmount second = new P2PSplitInterestAmount(Money.from("0.75"), Money.from("4.25"));
        // add sums each part on its own: commission 1.50 + 0.75 = 2.25 and funders 8.50 + 4.25 =
        // 12.75. Interest is their sum, 15.00.
        P2PSplitInterestAmount total = first.add(second);
        assertEquals(Money.from("2.25"), total.getOrganisationCommission());
        assertEquals(Money.from("12.75"), total.getFundersInterest());
        assertEquals(Money.from("15.00"), total.getInterest());
        assertEquals(Money.from("10.00"), first.getInterest());
    }

    @Test
    void roundingAdjustmentsMoveBothTheRoundedAndThePreciseTotals() {
        // The first part is the principal and the second is the interest. Rounded totals: 10.00 +
        // 0.01 = 10.01 and 0.50 - 0.01 = 0.49, so 10.50 in all.
        FundDetailedAmounts amounts = new FundDetailedAmounts(part("10.00", "10.004", "0.01"), part("0.50", "0.496", "-0.01"));
        assertEquals(Money.from("10.01"), amounts.getPrincipalTotalRoundedAmount());
        assertEquals(Money.from("0.49"), amounts.getInterestTotalRoundedAmount());
        assertEquals(Money.from("10.50"), amounts.getTotalRoundedAmount());
        // The precise interest total also takes the adjustment: 0.496 - 0.01 = 0.486.
        assertEquals(Money.from("0.486"), amounts.getInterestTotalPreciseAmount());
        // The precise principal amount stays at 10.004, without its 0.01 adjustment.
        assertEquals(Money.from("10.004"), amounts.getPrecisePrincipalAmount());
        // With no parts the total rounded amount is zero.
        assertEquals(Money.zero(), new FundDetailedAmounts().getTotalRoundedAmount());
    }

    @Test
    void aSaleCarriesTheFundTheLoanTheSellerAndThePurchases() {
        LoanFractionPurchase purchase = new LoanFractionPurchase();
        purchase.setFractionAmount(Money.from(250));
        List<LoanFractionPurchase> purchases = Arrays.asList(purchase);
        SellLoanFractionInput.Builder builder = new SellLoanFractionInput.Builder().withInvestorFundKey("fund")
                .withFundedAccountKey("loan").withSellerSavingAccountKey("savings").withPurchases(purchases);
        SellLoanFractionInput input = builder.build();
        assertEquals("fund", input.getInvestorFundKey());
        // The key set with withFundedAccountKey comes back from getFundedLoanAccountKey.
        assertEquals("loan", input.getFundedLoanAccountKey());
        assertEquals("savings", input.getSellerSavingAccountKey());
        // The purchases list is kept by reference.
        assertSame(purchases, input.getPurchases());
        // Calling build again on the same builder returns the same object.
        assertSame(input, builder.build());
    }

    @Test
    void splitsWithAMissingPartCannotBeAdded() {
        P2PSplitInterestAmount withoutCommission = new P2PSplitInterestAmount(null, Money.from(1));
        // A null commission makes getInterest throw, and below, a null adjustment makes
        // getTotalRoundedAmount throw.
        assertThrows(NullPointerException.class, withoutCommission::getInterest);
        FundDetailedAmount withoutAdjustment = part("1", "1", "0");
        withoutAdjustment.setRoundedAdjustment(null);
        assertThrows(NullPointerException.class, withoutAdjustment::getTotalRoundedAmount);
    }
}
