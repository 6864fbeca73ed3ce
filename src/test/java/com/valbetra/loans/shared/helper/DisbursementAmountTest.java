/*
 * Checks the rule that repaid principal may be disbursed again only under a revolving-credit
 * product. Each case runs RevolvingCreditAccountValidator.validateDisbursementAmount against the
 * same partly repaid fixture and switches only the amounts or the product type.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.rpc.exception.DisbursementWithZeroLoanAmountException;
import com.valbetra.loans.shared.rpc.exception.LoanDisbursementException;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class DisbursementAmountTest {

    /** A loan of 1000 of which 600 is outstanding and 400 was repaid. */
    private static LoanAccount partlyRepaid() {
        // Loan amount, balance and paid principal are set to agree (600 + 400 = 1000), so only the
        // product type decides what may be redrawn.
        LoanAccount account = new LoanAccount();
        account.setLoanAmount(Money.from("1000"));
        account.setPrincipalBalance(Money.from("600"));
        account.setPrincipalPaid(Money.from("400"));
        return account;
    }

    private static LoanProduct product(LoanProductType type) {
        LoanProduct product = new LoanProduct();
        product.setLoanProductType(type);
        return product;
    }

    @Test
    void repaidPrincipalCanBeDrawnAgainOnlyOnRevolvingCredit() throws Exception {
        LoanProduct revolving = product(LoanProductType.REVOLVING_CREDIT);
        // Amounts of 300 and 100 are expected to pass against 400 of repaid principal.
        RevolvingCreditAccountValidator.validateDisbursementAmount(Money.from("300"), Money.from("100"),
                partlyRepaid(), revolving);
        // Raising the second amount by one unit, to 101, must fail.
        LoanDisbursementException over = assertThrows(LoanDisbursementException.class,
                () -> RevolvingCreditAccountValidator.validateDisbursementAmount(Money.from("300"),
                        Money.from("101"), partlyRepaid(), revolving));
        // The exception must report the full 400 repaid as available. compareTo is used because
        // BigDecimal.equals would also compare scale.
        assertEquals(0, new BigDecimal("400").compareTo(over.getAvailableAmount()));

        // The same account under a tranched product must be rejected with nothing available, even
        // with a null second amount.
        LoanDisbursementException tranched = assertThrows(LoanDisbursementException.class,
                () -> RevolvingCreditAccountValidator.validateDisbursementAmount(Money.from("1"), null,
                        partlyRepaid(), product(LoanProductType.TRANCHED_LOAN)));
        assertEquals(0, BigDecimal.ZERO.compareTo(tranched.getAvailableAmount()));

        // A zero first amount fails with its own exception type, even on a revolving product.
        assertThrows(DisbursementWithZeroLoanAmountException.class,
                () -> RevolvingCreditAccountValidator.validateDisbursementAmount(Money.zero(), null,
                        partlyRepaid(), revolving));
    }
}
