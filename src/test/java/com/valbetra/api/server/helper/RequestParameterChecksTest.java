/*
 * Checks the helpers that read and validate API request parameters. These cover case-insensitive
 * lookup and removal by name, parsing and rewriting of API dates, and money amount and decimal
 * checks. They also cover the rule that JSON may not change an entity's identifiers, required
 * parameter checks, and folding query parameters into one JSON body. APIVersionHolder keeps a
 * version set by one test, so it is reset after each test.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.versioning.APIVersionHolder;
import com.valbetra.core.shared.model.HasIdAndEncodedKey;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Request parameters read and checked by the API helpers.
 */
class RequestParameterChecksTest {

    @AfterEach
    void clearApiVersion() {
        // Without this reset, the API_V2 version set in the identifier test would stay set for the
        // tests that run after it.
        APIVersionHolder.setAPIVersion(null);
    }

    @Test
    void parametersAreFoundWhateverTheirCaseAndDatesAreReadInTheApiFormats() {
        Map<String, String[]> params = new HashMap<>();
        params.put("FirstRepaymentDate", new String[] { "2024-03-10T12:30:00+0200" });

        // The map holds FirstRepaymentDate but the lookup uses firstRepaymentDate, so the name
        // match ignores case.
        DateTime withOffset = ApiParamUtils.parseToDateTime(ApiParamUtils.get("firstRepaymentDate", params));
        assertEquals(DateTimeZone.UTC, withOffset.getZone());
        // 12:30 at offset +0200 is 10:30 in UTC, so the parsed time is moved to UTC and reads hour
        // 10.
        assertEquals(10, withOffset.getHourOfDay());

        DateTime local = ApiParamUtils.parseToDateTime("2024-03-10T12:30:00");
        // Without an offset, the written wall time is kept and the hour stays 12.
        assertEquals(12, local.getHourOfDay());
        DateTime day = ApiParamUtils.parseToDateTime("2024-03-10");
        assertEquals(10, day.getDayOfMonth());
        assertEquals(0, day.getHourOfDay());

        // A format the parser does not accept gives null instead of an exception.
        assertNull(ApiParamUtils.parseToDateTime("10/03/2024"));
        // A name that is absent from the map also gives null.
        assertNull(ApiParamUtils.get("amount", params));
    }

    @Test
    void api20DatesAreIsoDaysOrIsoTimesWithOffset() {
        assertTrue(ApiDateUtils.isValidApi20Date("2024-03-10"));
        assertTrue(ApiDateUtils.isValidApi20Date("2024-03-10T12:30:00+02:00"));
        // Only the ISO forms above pass; a slashed day-month-year date is refused.
        assertFalse(ApiDateUtils.isValidApi20Date("10/03/2024"));
    }

    @Test
    void aParameterIsRemovedWhateverTheCaseOfItsName() {
        Map<String, String[]> params = new HashMap<>();
        params.put("FirstRepaymentDate", new String[] { "2024-03-10" });
        params.put("amount", new String[] { "100" });

        // Removal matches the name in any case and leaves the other parameters in place.
        ApiParamUtils.remove("firstRepaymentDate", params);

        assertNull(ApiParamUtils.get("firstRepaymentDate", params));
        assertEquals("100", ApiParamUtils.get("amount", params));
    }

    @Test
    void api20DatesAreWrittenInTheCustomFilterFormatInUtcOrAsGiven() {
        // The UTC variant converts 12:30 at +02:00 to 10:30. The plain variant below keeps the
        // written 12:30 and drops the offset, and a bare day gets midnight.
        assertEquals("2024-03-10 10:30:00", ApiDateUtils.api20UTCDateStringToCustomFilterDateString("2024-03-10T12:30:00+02:00"));
        assertEquals("2024-03-10 12:30:00", ApiDateUtils.api20DateStringToCustomFilterDateString("2024-03-10T12:30:00+02:00"));
        assertEquals("2024-03-10 00:00:00", ApiDateUtils.api20DateStringToCustomFilterDateString("2024-03-10"));
    }

    @Test
    void moneyAmountMustBeAPositiveNumber() {
        assertEquals(ReturnCode.SUCCESS, ApiParamUtils.validateMoneyAmount("10.5"));
        // A missing amount is a parameter error, while blank, zero, negative and non-numeric text
        // are amount errors.
        assertEquals(ReturnCode.INVALID_PARAMETERS, ApiParamUtils.validateMoneyAmount(null));
        assertEquals(ReturnCode.INVALID_AMOUNT, ApiParamUtils.validateMoneyAmount(" "));
        assertEquals(ReturnCode.INVALID_AMOUNT, ApiParamUtils.validateMoneyAmount("0"));
        assertEquals(ReturnCode.INVALID_AMOUNT, ApiParamUtils.validateMoneyAmount("-5"));
        assertEquals(ReturnCode.INVALID_AMOUNT, ApiParamUtils.validateMoneyAmount("ten"));
    }

    @Test
    void jsonMayNotChangeTheKeyNorWithoutApiVersionTheId() {
        HasIdAndEncodedKey stored = entity("L1", "8a01");
        // A JSON entity without an encoded key passes, so a client may leave the key out.
        assertDoesNotThrow(() -> ApiParamUtils.validateIdAndEncodedKeyMatch(entity("L1", null), stored));

        BusinessException keyChange = assertThrows(BusinessException.class,
                () -> ApiParamUtils.validateIdAndEncodedKeyMatch(entity("L1", "8a02"), stored));
        assertEquals(ReturnCode.INCONSISTENT_IDENTIFIER_WITH_JSON, keyChange.getExceptionDetails().getReturnCode());
        assertEquals("Encoded key cannot be changed", keyChange.getExceptionDetails().getErrorSource());

        // A different id is refused only while no API version is set; with API_V2, the same entity
        // passes.
        assertThrows(BusinessException.class, () -> ApiParamUtils.validateIdAndEncodedKeyMatch(entity("L2", null), stored));
        APIVersionHolder.setAPIVersion(APIVersionHolder.API_V2);
        assertDoesNotThrow(() -> ApiParamUtils.validateIdAndEncodedKeyMatch(entity("L2", null), stored));
    }

    @Test
    void requiredParametersAreCheckedInOrderAndQueryTokensBecomeOneJsonBody() {
        Map<String, String[]> params = new LinkedHashMap<>();
        params.put("amount", new String[] { "100" });
        params.put("notes", new String[] { "" });

        // notes is present but empty and counts as missing. It is reported before the absent date,
        // so only the first failing name in the given order becomes the error source.
        ApiHandlerResponseImpl missing = (ApiHandlerResponseImpl) ApiParamUtils.validateParams(params, "amount", "notes", "date");
        assertEquals("notes is required", missing.getErrorSource());
        assertTrue(ApiParamUtils.validateParams(params, "amount").isHttpOK200());

        ApiParamUtils.convertTokensToJsonObject(params);
        // The conversion replaces every parameter with a single json entry whose body carries the
        // sent tokens.
        assertEquals(1, params.size());
        assertTrue(ApiParamUtils.isJSONParamWithCorrectLength(params));
        JsonObject body = JsonParser.parseString(params.get("json")[0]).getAsJsonObject();
        assertEquals("100", body.get("amount").getAsString());
        // date was never sent, so the body has no date key.
        assertFalse(body.has("date"));
    }

    @Test
    void amountMayHaveAtMostTheCurrencyDecimals() {
        assertTrue(AmountDecimalPositionValidator.validate("12.34", 2));
        // 12.345 has three decimals, one more than the two allowed.
        assertFalse(AmountDecimalPositionValidator.validate("12.345", 2));
        assertTrue(AmountDecimalPositionValidator.validate("12.345", 3));
    }

    @Test
    void trailingZerosAndWholeNumbersDoNotCountAsDecimals() {
        assertTrue(AmountDecimalPositionValidator.validate("12.3400", 2));
        // Trailing zeros are ignored: 12.3400 counts two decimals and 100.00 counts none, while
        // 0.5 still has one and fails with zero allowed.
        assertTrue(AmountDecimalPositionValidator.validate("100.00", 0));
        assertTrue(AmountDecimalPositionValidator.validate("1500", 0));
        assertFalse(AmountDecimalPositionValidator.validate("0.5", 0));
    }

    /**
     * Builds an identifier pair without any stored entity, so either part can be null.
     */
    private static HasIdAndEncodedKey entity(String id, String encodedKey) {
        return new HasIdAndEncodedKey() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getEncodedKey() {
                return encodedKey;
            }
        };
    }
}
