package com.valbetra.activityfeed.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.activityfeed.shared.model.FieldChangeItem;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.savings.shared.model.SavingsProduct;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class FieldChangeItemUtilsRepaymentTest {

    @Test
    void aRepaymentWhosePrincipalDueChangedGivesOneDecimalChange() {
        Date due = new Date(1_700_000_000_000L);
        Repayment before = new Repayment(due, 100, 10);
        Repayment after = new Repayment(due, 150, 10);

        List<FieldChangeItem> changes = FieldChangeItemUtils.getChanges(Repayment.class, before, after);

        assertEquals(1, changes.size());
        FieldChangeItem change = changes.get(0);
        assertEquals(FieldChangeName.PRINCIPAL_DUE, change.getField());
        assertEquals("100", change.getOriginalValue());
        assertEquals("150", change.getNewValue());
    }

    @Test
    void twoEqualRepaymentsGiveNoChanges() {
        Date due = new Date(1_700_000_000_000L);
        assertTrue(FieldChangeItemUtils.getChanges(Repayment.class, new Repayment(due, 100, 10),
                new Repayment(due, 100, 10)).isEmpty());
    }

    @Test
    void changedInterestPaymentDatesListTheRemovedAndAddedDays() {
        SavingsProduct before = new SavingsProduct();
        before.setInterestPaymentDates(Arrays.asList(new DateDTO(3, 31), new DateDTO(6, 30)));
        SavingsProduct after = new SavingsProduct();
        after.setInterestPaymentDates(Arrays.asList(new DateDTO(6, 30), new DateDTO(12, 31)));

        FieldChangeItem change = FieldChangeItemUtils.getChanges(SavingsProduct.class, before, after).stream()
                .filter(c -> c.getField() == FieldChangeName.INTEREST_PAYMENT_DATES).findFirst().orElseThrow();
        assertEquals("[\"March 31\"]", change.getOriginalValue());
        assertEquals("[\"December 31\"]", change.getNewValue());
    }
}
