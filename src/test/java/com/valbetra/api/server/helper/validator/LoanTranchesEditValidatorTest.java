/*
 * Checks TranchesAreEqualValidator, which compares the tranches sent in a request with an
 * account's stored tranches and throws a BusinessException with TRANCHES_CANNOT_BE_EDITED when
 * they differ. The two shared tranches, 600 due at 1000 ms and 400 due at 2000 ms, serve as the
 * account in the first two tests.
 */
package com.valbetra.api.server.helper.validator;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTranche;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoanTranchesEditValidatorTest {

    private final LoanTranche first = new LoanTranche(Money.from("600"), new Date(1_000L));
    private final LoanTranche second = new LoanTranche(Money.from("400"), new Date(2_000L));

    @Test
    void tranchesOfARequestMustBeTheAccountsOwn() throws Exception {
        List<LoanTranche> account = List.of(first, second);

        // The same tranches in the same order pass.
        new TranchesAreEqualValidator(List.of(first, second), account).validate();

        // Leaving out the second tranche counts as an edit.
        BusinessException changed = assertThrows(BusinessException.class,
                () -> new TranchesAreEqualValidator(List.of(first), account).validate());
        assertEquals(ReturnCode.TRANCHES_CANNOT_BE_EDITED, changed.getExceptionDetails().getReturnCode());
    }

    @Test
    void orderCountsAndNoTranchesMeansNoEdit() {
        List<LoanTranche> account = List.of(first, second);

        // The same tranches in swapped order also fail, so order is part of the comparison.
        assertThrows(BusinessException.class,
                () -> new TranchesAreEqualValidator(List.of(second, first), account).validate());
        // A null request list passes without being compared.
        assertDoesNotThrow(() -> new TranchesAreEqualValidator(null, account).validate());
    }

    @Test
    void requestTranchesWithTheStoredValuesPass() throws Exception {
        // The stored tranche has the amount at ten decimal places and an encoded key, neither of
        // which the request tranche has; it still passes, so the amount is compared by value and
        // the missing key is not a difference.
        LoanTranche stored = new LoanTranche(null, new Date(1_000L));
        stored.setAmount(new BigDecimal("600.0000000000"));
        stored.setEncodedKey("8a8a0001");

        new TranchesAreEqualValidator(List.of(new LoanTranche(Money.from("600"), new Date(1_000L))), List.of(stored))
                .validate();
    }
}
