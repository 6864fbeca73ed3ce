/*
 * Checks the diff of two objects of one class into field changes: a repayment's principal due, a
 * savings product's interest payment dates, and a full compare of savings accounts that yields an
 * activity with an interest rate change.
 */
package com.valbetra.activityfeed.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounts.shared.model.InterestAccountSettings;
import com.valbetra.activityfeed.server.model.ObjectCompareInput;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.FieldChangeItem;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;

import java.math.BigDecimal;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class FieldChangeItemUtilsRepaymentTest {

    @Test
    void aRepaymentWhosePrincipalDueChangedGivesOneDecimalChange() {
        // One fixed instant, so both repayments share the due date and only the second argument
        // differs.
        Date due = new Date(1_700_000_000_000L);
        Repayment before = new Repayment(due, 100, 10);
        Repayment after = new Repayment(due, 150, 10);

        List<FieldChangeItem> changes = FieldChangeItemUtils.getChanges(Repayment.class, before, after);

        assertEquals(1, changes.size());
        FieldChangeItem change = changes.get(0);
        assertEquals(FieldChangeName.PRINCIPAL_DUE, change.getField());
        // Values appear as plain text: 100 becomes "100", with no decimal places.
        assertEquals("100", change.getOriginalValue());
        assertEquals("150", change.getNewValue());
    }

    @Test
    void twoEqualRepaymentsGiveNoChanges() {
        Date due = new Date(1_700_000_000_000L);
        // Equal repayments give an empty list, not null.
        assertTrue(FieldChangeItemUtils.getChanges(Repayment.class, new Repayment(due, 100, 10),
                new Repayment(due, 100, 10)).isEmpty());
    }

    @Test
    void changedInterestPaymentDatesListTheRemovedAndAddedDays() {
        SavingsProduct before = new SavingsProduct();
        // Old dates are Mar 31 and Jun 30, new ones Jun 30 and Dec 31; DateDTO takes the month
        // first.
        before.setInterestPaymentDates(Arrays.asList(new DateDTO(3, 31), new DateDTO(6, 30)));
        SavingsProduct after = new SavingsProduct();
        after.setInterestPaymentDates(Arrays.asList(new DateDTO(6, 30), new DateDTO(12, 31)));

        // Takes the INTEREST_PAYMENT_DATES item out of the list; orElseThrow fails the test if it
        // is missing.
        FieldChangeItem change = FieldChangeItemUtils.getChanges(SavingsProduct.class, before, after).stream()
                .filter(c -> c.getField() == FieldChangeName.INTEREST_PAYMENT_DATES).findFirst().orElseThrow();
        // Jun 30 is in both lists and so is left out. The original value lists only the removed
        // day and the new value only the added one, each as a quoted "Month day" string in
        // brackets.
        assertEquals("[\"March 31\"]", change.getOriginalValue());
        assertEquals("[\"December 31\"]", change.getNewValue());
    }

    @Test
    void aSavingsInterestRateChangeReachesTheActivityFeed() {
        SavingsAccount before = new SavingsAccount();
        before.setInterestSettings(InterestAccountSettings.newInstance());
        before.getInterestSettings().setInterestRate(new BigDecimal("3"));
        SavingsAccount after = new SavingsAccount();
        after.setInterestSettings(InterestAccountSettings.newInstance());
        after.getInterestSettings().setInterestRate(new BigDecimal("4"));

        // compare takes the class, both objects, a user key and a date, and must give exactly one
        // activity.
        List<Activity> activities = FieldChangeItemUtils.compare(new ObjectCompareInput(SavingsAccount.class, before,
                after, "u1", new Date())).getActivityChanges();
        assertEquals(1, activities.size());
        FieldChangeItem change = activities.get(0).getFieldChanges().stream()
                .filter(c -> c.getField() == FieldChangeName.INTEREST_RATE).findFirst().orElseThrow();
        // The rate change from 3 to 4 appears as the plain strings "3" and "4".
        assertEquals("3", change.getOriginalValue());
        assertEquals("4", change.getNewValue());
    }
}
