/*
 * Each case passes one exception and checks both the HTTP status and the return code of the
 * response. A state-transition failure and exceptions carrying a reason are bad requests with
 * their own codes. A JSON parse failure caused by a number format error is a syntax error, and IO
 * failures or exceptions with no mapping are internal errors.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParseException;
import com.valbetra.accountsecurity.shared.exception.GuarantyCannotBeCollectedException;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.rpc.exception.InvalidCommentException;
import com.valbetra.savings.shared.rpc.exception.InvalidStateTransitionException;

import java.io.IOException;

import org.junit.jupiter.api.Test;

/**
 * Exceptions mapped to API error responses by {@link CommonApiErrorsHelper#getErrorResponse}.
 */
class ApiErrorMappingTest {

    /**
     * Both the HTTP status and the return code are checked, so a right status with a wrong code
     * still fails.
     */
    private static void assertResponse(HttpResponseCode http, ReturnCode code, Exception exception) {
        ApiHandlerResponseImpl response = CommonApiErrorsHelper.getErrorResponse(exception);
        assertEquals(http, response.getHttpResponseCode());
        assertEquals(code, response.getReturnCode());
    }

    @Test
    void stateTransitionFailureIsABadRequest() {
        assertResponse(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_STATE_TRANSITION,
                new InvalidStateTransitionException());
    }

    @Test
    void ioFailuresAndUnknownExceptionsAreInternalErrors() {
        // A checked IOException and an unmapped runtime exception both end as a 500 with
        // INTERNAL_ERROR.
        assertResponse(HttpResponseCode.INTERNAL_SERVER_ERROR, ReturnCode.INTERNAL_ERROR, new IOException("disk"));
        assertResponse(HttpResponseCode.INTERNAL_SERVER_ERROR, ReturnCode.INTERNAL_ERROR,
                new IllegalStateException("x"));
    }

    @Test
    void jsonParseFailureWithANumberCauseIsASyntaxError() {
        // The cause here is a NumberFormatException, and the case expects a bad request with
        // INVALID_JSON_SYNTAX.
        assertResponse(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_JSON_SYNTAX,
                new JsonParseException("bad", new NumberFormatException("1x")));
    }

    @Test
    void reasonsMapToTheirOwnCodes() {
        // The reason inside the exception picks the code: DATA_MIGRATION_IN_PROGRESS maps to
        // DATA_IMPORT_IN_PROGRESS, and two reasons of the same guaranty exception give two
        // different codes.
        assertResponse(HttpResponseCode.BAD_REQUEST, ReturnCode.DATA_IMPORT_IN_PROGRESS,
                new InvalidCommentException(InvalidCommentException.Reason.DATA_MIGRATION_IN_PROGRESS));
        assertResponse(HttpResponseCode.BAD_REQUEST, ReturnCode.TRANSFER_AMOUNT_IS_NOT_POSITIVE,
                new GuarantyCannotBeCollectedException(GuarantyCannotBeCollectedException.Reason.UNCOLECTABLE_GUARANTY));
        assertResponse(HttpResponseCode.BAD_REQUEST, ReturnCode.INSUFFICIENT_SAVINGS_ACCOUNT_BALANCE,
                new GuarantyCannotBeCollectedException(GuarantyCannotBeCollectedException.Reason.UNAVAILBLE_FUNDS));
    }
}
