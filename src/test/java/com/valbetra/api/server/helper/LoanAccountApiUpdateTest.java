/*
 * Checks how an API update of a loan account is merged with the stored account and its product,
 * and how product settings are copied onto a new account. Each update test builds a fresh stored
 * account through stored() and a product that carries only a penalty calculation method. It passes
 * them to createBasicLoanAccount together with the sent account and reads the merged result.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.loans.shared.helper.LoanAccountUtils;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.RepaymentScheduleMethod;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class LoanAccountApiUpdateTest {

    /**
     * Built anew on each call with a mutable list of fixed days, so no test sees a list that
     * another test's update may have changed.
     */
    private static LoanAccount stored() {
        LoanAccount stored = new LoanAccount("L1");
        stored.setAssignedBranchKey("branch-1");
        stored.setFixedDaysOfMonth(new ArrayList<>(Arrays.asList(5, 20)));
        stored.setPenaltyRate(new BigDecimal("2"));
        stored.setNotes("stored notes");
        return stored;
    }

    private static LoanProduct product(LoanPenaltyCalculationMethod penaltyMethod) {
        LoanProduct product = new LoanProduct();
        product.setLoanPenaltyCalculationMethod(penaltyMethod);
        return product;
    }

    @Test
    void anApiUpdateKeepsTheStoredValuesItLeavesOut() {
        LoanAccount api = new LoanAccount("L1");
        api.setLoanName("Tractor");
        // The sent branch differs from the stored one, yet the assertion below expects the stored
        // branch to remain.
        api.setAssignedBranchKey("branch-2");

        LoanAccount updated = LoanAccountAPIUpdateHelper.createBasicLoanAccount(api, stored(),
                product(LoanPenaltyCalculationMethod.OVERDUE_BALANCE));

        assertEquals("Tractor", updated.getLoanName());
        assertEquals("branch-1", updated.getAssignedBranchKey());
        // List equality compares elements in order, so the mutable stored list matches this
        // fixed-size one.
        assertEquals(Arrays.asList(5, 20), updated.getFixedDaysOfMonth());
        assertEquals(new BigDecimal("2"), updated.getPenaltyRate());
        assertEquals("stored notes", updated.getNotes());
    }

    @Test
    void aProductWithoutPenaltiesDropsTheStoredRateAndSentFixedDaysReplaceTheStoredOnes() {
        LoanAccount api = new LoanAccount("L1");
        api.setFixedDaysOfMonth(new ArrayList<>(Arrays.asList(1)));

        LoanAccount updated = LoanAccountAPIUpdateHelper.createBasicLoanAccount(api, stored(),
                product(LoanPenaltyCalculationMethod.NONE));

        // With a NONE penalty method, the stored rate of 2 is expected to be cleared rather than
        // kept.
        assertNull(updated.getPenaltyRate());
        assertEquals(Arrays.asList(1), updated.getFixedDaysOfMonth());
    }

    @Test
    void anAccountOfAProductWithoutScheduleMethodGetsAFixedSchedule() {
        LoanProduct product = product(LoanPenaltyCalculationMethod.NONE);
        product.setLoanProductType(LoanProductType.FIXED_TERM_LOAN);
        // The product gives no schedule method, so the account is expected to fall back to FIXED.
        product.setRepaymentScheduleMethod(RepaymentScheduleMethod.NONE);
        LoanAccount account = new LoanAccount();

        LoanAccountUtils.copyProductSettingsToAccount(product, account);

        assertEquals(RepaymentScheduleMethod.FIXED, account.getRepaymentScheduleMethod());
    }
}
