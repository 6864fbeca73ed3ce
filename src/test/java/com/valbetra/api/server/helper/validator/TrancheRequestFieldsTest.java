/*
 * Checks TranchesInputFieldsValidator on one request tranche at a time, with the extra field names
 * it may allow. validate expects a BusinessException and reduces it to a record of return code and
 * error source, which assertEquals compares in one step.
 */
package com.valbetra.api.server.helper.validator;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The fields a tranche of an API request may carry: amount and expected disbursement date always,
 * others only when allowed; an untouched index does not count as sent.
 */
class TrancheRequestFieldsTest {

    /**
     * Every tranche starts with amount 500 and the given date, so only the field under test
     * differs.
     */
    private static LoanTranche tranche(Date expectedDisbursementDate) {
        return new LoanTranche(Money.from("500"), expectedDisbursementDate);
    }

    private static ExceptionCheck validate(LoanTranche tranche, List<String> extraAllowed) {
        BusinessException e = assertThrows(BusinessException.class,
                () -> new TranchesInputFieldsValidator(List.of(tranche), extraAllowed).validate());
        return new ExceptionCheck(e.getExceptionDetails().getReturnCode(), e.getExceptionDetails().getErrorSource());
    }

    /**
     * Record equality compares both components, so a wrong code or a wrong source fails the
     * assertion.
     */
    private record ExceptionCheck(ReturnCode code, String source) {}

    @Test
    void amountAndDateAreRequiredAndEnough() {
        // Amount and date alone pass with no extra fields allowed.
        assertDoesNotThrow(() -> new TranchesInputFieldsValidator(List.of(tranche(new Date(1_000L))),
                Collections.emptyList()).validate());

        // A missing date gives INVALID_PARAMETERS naming expectedDisbursementDate.
        assertEquals(new ExceptionCheck(ReturnCode.INVALID_PARAMETERS, "missing expectedDisbursementDate"),
                validate(tranche(null), Collections.emptyList()));
    }

    @Test
    void otherFieldsNeedToBeAllowedAndAMovedIndexCountsAsSent() {
        LoanTranche withKey = tranche(new Date(1_000L));
        withKey.setEncodedKey("8a8e878e71c7a4d70171ca4b2ad50ce1");
        // A set encodedKey is refused with FIELD_NOT_ALLOWED naming the field, since the allowed
        // list is empty.
        assertEquals(new ExceptionCheck(ReturnCode.FIELD_NOT_ALLOWED, "encodedKey"),
                validate(withKey, Collections.emptyList()));

        LoanTranche moved = tranche(new Date(1_000L));
        // An index set to 2 counts as sent, so it is refused until "index" is in the allowed list.
        moved.setIndex(2);
        assertEquals(new ExceptionCheck(ReturnCode.FIELD_NOT_ALLOWED, "index"), validate(moved, Collections.emptyList()));
        assertDoesNotThrow(() -> new TranchesInputFieldsValidator(List.of(moved), List.of("index")).validate());
    }
}
