/*
 * Checks how a tranche validator is chosen for a loan account and what its four checks accept. The
 * factory is built from one validator for accounts that are not active and one for active
 * accounts, and it hands back one of those two instances according to the account state. The
 * tranche helper turns a day count into an expected date and can mark a tranche as disbursed. The
 * total-amount check returns null when the tranches fit and a Reason when they do not, while the
 * order, date and amount checks each return a boolean.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.helper.BaseLoanTrancheValidator.Reason;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoanTrancheValidationTest {

    /**
     * Both validators are created once for each test instance and passed into the factory, so
     * assertSame can prove the factory returns these exact objects.
     */
    private final NotActiveLoanAccountTrancheValidator notActive = new NotActiveLoanAccountTrancheValidator();
    private final ActiveLoanAccountTrancheValidator active = new ActiveLoanAccountTrancheValidator();

    /**
     * The expected date is the given number of days after the epoch, since 86,400,000 ms is one
     * day; day 2 gives 172,800,000 ms. A disbursed tranche gets the key "tx" followed by the day,
     * e.g. "tx1".
     */
    private static LoanTranche tranche(String amount, long day, boolean disbursed) {
        LoanTranche tranche = new LoanTranche(Money.from(amount), new Date(day * 86_400_000L));
        if (disbursed) {
            tranche.setDisbursementTransactionKey("tx" + day);
        }
        return tranche;
    }

    @Test
    void validatesTranchesOfALoan() {
        LoanAccount account = new LoanAccount();
        account.setAccountState(AccountState.ACTIVE);
        LoanTrancheValidatorFactory factory = new LoanTrancheValidatorFactory(notActive, active);
        assertSame(active, factory.getLoanTrancheValidator(account));
        // PENDING_APPROVAL is expected to select the not-active validator.
        account.setAccountState(AccountState.PENDING_APPROVAL);
        BaseLoanTrancheValidator validator = factory.getLoanTrancheValidator(account);
        assertSame(notActive, validator);

        // The amounts add up to 1000. A loan amount of exactly 1000 passes with null and 999 gives
        // the reason, so a total equal to the loan amount is allowed.
        List<LoanTranche> tranches = Arrays.asList(tranche("600", 1, true), tranche("400", 2, false));
        assertNull(validator.validateTranchesTotalAmount(tranches, Money.from("1000")));
        assertEquals(Reason.TRANCHES_AMOUNT_MORE_THAN_LOAN_AMOUNT,
                validator.validateTranchesTotalAmount(tranches, Money.from("999")));
        assertTrue(validator.validateDisbursedTranchesFirst(tranches));
        assertTrue(validator.validateExpectedDisbursementDate(tranches));
        assertTrue(validator.validateTranchesAmounts(tranches));
    }

    @Test
    void rejectsOrderAndAmountFaults() {
        // A disbursed tranche on day 3 that follows an undisbursed one on day 2 breaks the rule
        // that disbursed tranches come first.
        assertFalse(notActive.validateDisbursedTranchesFirst(
                Arrays.asList(tranche("1", 1, true), tranche("1", 2, false), tranche("1", 3, true))));
        // Two tranches expected on the same day are rejected.
        assertFalse(notActive.validateExpectedDisbursementDate(
                Arrays.asList(tranche("1", 2, false), tranche("1", 2, false))));
        // A zero amount fails the per-tranche amount check, even though the other tranche is
        // positive.
        assertFalse(notActive.validateTranchesAmounts(Arrays.asList(tranche("5", 1, false), tranche("0", 2, false))));
        // The active validator gives the same reason when a total of 11 is checked against a loan
        // amount of 10.
        assertEquals(Reason.TRANCHES_AMOUNT_MORE_THAN_LOAN_AMOUNT,
                active.validateTranchesTotalAmount(Arrays.asList(tranche("11", 1, false)), Money.from("10")));
    }
}
