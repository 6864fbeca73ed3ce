/*
 * Checks that LoanTranchesInputFieldsValidator, given a loan account, refuses a tranche without an
 * expected disbursement date, reporting INVALID_PARAMETERS and an error source that names the
 * missing field.
 */
package com.valbetra.api.server.helper.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoanTranchesInputFieldsValidatorTest {

    @Test
    void aTrancheOfTheAccountWithoutItsDisbursementDateIsRefused() {
        LoanAccount loanAccount = new LoanAccount("L1");
        // The account's tranches are a mutable list holding one 500 tranche whose date is null.
        loanAccount.setTranches(new ArrayList<>(List.of(new LoanTranche(Money.from("500"), null))));

        BusinessException e = assertThrows(BusinessException.class,
                () -> new LoanTranchesInputFieldsValidator(loanAccount).validate());

        assertEquals(ReturnCode.INVALID_PARAMETERS, e.getExceptionDetails().getReturnCode());
        assertEquals("missing expectedDisbursementDate", e.getExceptionDetails().getErrorSource());
    }
}
