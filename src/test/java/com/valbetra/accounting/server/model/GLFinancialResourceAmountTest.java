/*
 * Checks how one general-ledger posting amount collects money, flips between debit and credit, and
 * decides whether two postings hit the same resource. Each test builds amounts straight from the
 * constructor with an entry type, a resource, an amount and sometimes a fee key. It then calls the
 * mutators or the matcher and compares results with Money.isEqual, assertSame or the boolean the
 * matcher returns.
 */
package com.valbetra.accounting.server.model;

import static com.valbetra.accounting.shared.model.GLFinancialResource.FEE_INCOME;
import static com.valbetra.accounting.shared.model.GLFinancialResource.PORTFOLIO_CONTROL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounting.shared.model.EntryType;
import com.valbetra.core.shared.model.Money;

import org.junit.jupiter.api.Test;

class GLFinancialResourceAmountTest {

    @Test
    void gathersAPostingAmountAndSwitchesItsSide() {
        GLFinancialResourceAmount posting = new GLFinancialResourceAmount(EntryType.DEBIT, PORTFOLIO_CONTROL,
                Money.from("100.50"));

        // Two additions onto the starting 100.50 give 100.50 + 20 + 0.25 = 120.75. The side switch
        // that follows leaves the amount as it is.
        posting.putOrAddAmount(Money.from("20"));
        posting.putOrAddAmount(Money.from("0.25"));
        posting.switchEntryType();

        assertTrue(posting.getAmount().isEqual(Money.from("120.75")));
        assertEquals(EntryType.CREDIT, posting.getEntryType());
        // A second switch brings back DEBIT, so switching toggles between the two entry types.
        posting.switchEntryType();
        assertEquals(EntryType.DEBIT, posting.getEntryType());
    }

    @Test
    void aMissingOrZeroAmountIsReplacedNotSummed() {
        GLFinancialResourceAmount none = new GLFinancialResourceAmount(EntryType.CREDIT, FEE_INCOME, null);
        Money fee = Money.from("15");
        // The starting amount is null, so there is nothing to add to.
        none.putOrAddAmount(fee);
        // assertSame, not equality: the Money object passed in is stored as it is, not a new sum.
        assertSame(fee, none.getAmount());

        GLFinancialResourceAmount zero = new GLFinancialResourceAmount(EntryType.CREDIT, FEE_INCOME, Money.zero());
        // A zero starting amount is also replaced, and a negative value such as -3 is taken as it
        // is.
        zero.putOrAddAmount(Money.from("-3"));
        assertTrue(zero.getAmount().isEqual(Money.from("-3")));
    }

    @Test
    void sameResourceNeedsSameResourceSideAndFeeKey() {
        GLFinancialResourceAmount fee = new GLFinancialResourceAmount(EntryType.CREDIT, FEE_INCOME, Money.zero(), "fee1");

        assertTrue(fee.isSameGLFinancialResource(
                new GLFinancialResourceAmount(EntryType.CREDIT, FEE_INCOME, Money.from("9"), new String("fee1"))));
        assertFalse(fee.isSameGLFinancialResource(
                new GLFinancialResourceAmount(EntryType.CREDIT, FEE_INCOME, Money.zero(), "fee2")));
        // A keyed and an unkeyed amount do not match, and the next line checks the other direction
        // too.
        assertFalse(fee.isSameGLFinancialResource(new GLFinancialResourceAmount(EntryType.CREDIT, FEE_INCOME, Money.zero())));
        assertFalse(new GLFinancialResourceAmount(EntryType.CREDIT, FEE_INCOME, Money.zero()).isSameGLFinancialResource(fee));
        assertFalse(fee.isSameGLFinancialResource(
                new GLFinancialResourceAmount(EntryType.DEBIT, FEE_INCOME, Money.zero(), "fee1")));
        assertFalse(fee.isSameGLFinancialResource(
                new GLFinancialResourceAmount(EntryType.CREDIT, PORTFOLIO_CONTROL, Money.zero(), "fee1")));
        assertFalse(fee.isSameGLFinancialResource(null));
        // With no fee key on either side, matching ignores the amounts, here null and 1.
        assertTrue(new GLFinancialResourceAmount(EntryType.DEBIT, PORTFOLIO_CONTROL, null).isSameGLFinancialResource(
                new GLFinancialResourceAmount(EntryType.DEBIT, PORTFOLIO_CONTROL, Money.from("1"))));
    }
}
