/*
 * Runs request bodies through the API's Gson deserializers and checks what they produce. Enums,
 * decimals and integers go through one shared Gson; dates, custom information, day-only dates,
 * line of credit and guaranty bodies go through Gson instances built inside each test. Rejected
 * input surfaces as a JsonParseException whose cause is an InvalidRequestParameterException
 * carrying a return code and error source, and causeOf unwraps it. One test goes the other way and
 * checks how BigDecimal values are written out.
 */
package com.valbetra.api.server.helper.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.APIMultipleCustomFieldValue;
import com.valbetra.api.server.model.Action;
import com.valbetra.api.server.model.ReturnCode;

import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.api.server.handler.guarantees.model.JSONGuarantees;
import com.valbetra.api.server.handler.linesofcredit.deserializer.LineOfCreditJsonDeserializer;
import com.valbetra.api.server.handler.linesofcredit.model.JSONLineOfCredit;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import org.junit.jupiter.api.Test;

/**
 * API JSON bodies read through the request deserializers, and decimals written back.
 */
class ApiJsonBodyParsersTest {

    /**
     * Minimal target model; the declared type of each field picks the adapter registered on the
     * shared Gson.
     */
    static class Body {
        Action action;
        BigDecimal amount;
        Integer installments;
    }

    /**
     * Shared by the first three tests; each adapter is keyed by the field type it reads.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Action.class, new EnumJsonDeserializer<>(Action.class))
            .registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator())
            .registerTypeAdapter(Integer.class, new JSONIntegerDeserializer())
            .create();

    @Test
    void bodyIsReadIntoTheModelWithEnumNamesInAnyCase() {
        // The action arrives in lower case and still maps to DELETE, and the amount arrives as a
        // JSON string; BigDecimal.equals also compares scale, so the check shows the two decimal
        // places of "1250.50" are kept.
        Body body = gson.fromJson("{\"action\":\"delete\",\"amount\":\"1250.50\",\"installments\":12}", Body.class);

        assertEquals(Action.DELETE, body.action);
        assertEquals(new BigDecimal("1250.50"), body.amount);
        assertEquals(Integer.valueOf(12), body.installments);
    }

    @Test
    void unknownEnumNameIsAnInvalidParameter() {
        // "restore" is not an Action constant, so the enum deserializer fails with
        // INVALID_PARAMETERS in the wrapped cause.
        InvalidRequestParameterException cause = causeOf(() -> gson.fromJson("{\"action\":\"restore\"}", Body.class));
        assertEquals(ReturnCode.INVALID_PARAMETERS, cause.getReturnCode());
    }

    @Test
    void nonNumericValuesAreInvalidParametersNamingTheValue() {
        InvalidRequestParameterException amount = causeOf(() -> gson.fromJson("{\"amount\":\"ten\"}", Body.class));
        assertEquals(ReturnCode.INVALID_PARAMETERS, amount.getReturnCode());
        // The error source is "invalid value:" followed by the JSON value as written, quotes
        // included, so ten becomes invalid value:"ten".
        assertEquals("invalid value:\"ten\"", amount.getErrorSource());

        // The integer deserializer reports a non-numeric string in the same way.
        InvalidRequestParameterException installments = causeOf(() -> gson.fromJson("{\"installments\":\"twelve\"}", Body.class));
        assertEquals("invalid value:\"twelve\"", installments.getErrorSource());
    }

    @Test
    void datesAreReadInTheGivenPatternOnly() {
        // The pattern is fixed when the deserializer is built; 2024-02-29 is read as local
        // midnight of that day, matching LocalDate.toDate in the default time zone.
        Gson dates = new GsonBuilder().registerTypeAdapter(Date.class, new DateJsonDeserializer("yyyy-MM-dd")).create();
        Date date = dates.fromJson("\"2024-02-29\"", Date.class);
        assertEquals(new LocalDate(2024, 2, 29).toDate(), date);

        // A date in another layout is refused with INVALID_DATE, and the raw text without quotes
        // becomes the error source.
        JsonParseException e = assertThrows(JsonParseException.class, () -> dates.fromJson("\"29/02/2024\"", Date.class));
        InvalidRequestParameterException cause = assertInstanceOf(InvalidRequestParameterException.class, e.getCause());
        assertEquals(ReturnCode.INVALID_DATE, cause.getReturnCode());
        assertEquals("29/02/2024", cause.getErrorSource());
    }

    @Test
    void customInformationIsReadAndAValueWithoutItsFieldIdIsRefused() {
        Gson custom = new GsonBuilder().registerTypeAdapter(APIMultipleCustomFieldValue.class,
                new APIMultipleCustomFieldValue.APIMultipleCustomFieldValueJsonDeserializer()).create();
        // The array's second element is a bare string rather than an object, yet the result holds
        // one value, so such elements are left out without an error.
        APIMultipleCustomFieldValue body = custom.fromJson(
                "{\"customInformation\":[{\"customFieldID\":\"colour\",\"value\":\"red\",\"customFieldSetGroupIndex\":1},\"skipped\"]}",
                APIMultipleCustomFieldValue.class);
        assertEquals(1, body.getCustomInformation().size());
        CustomFieldValue value = body.getCustomInformation().get(0);
        assertEquals("colour", value.getCustomFieldId());
        assertEquals("red", value.getValue());
        assertEquals(Integer.valueOf(1), value.getCustomFieldSetGroupIndex());

        JsonParseException e = assertThrows(JsonParseException.class,
                () -> custom.fromJson("{\"customInformation\":[{\"value\":\"red\"}]}", APIMultipleCustomFieldValue.class));
        // A value object without customFieldID fails with a JsonParseException whose message is
        // just the missing key's name.
        assertEquals("customFieldID", e.getMessage());
    }

    @Test
    void daysWithoutTimeAreReadIntoDateDtos() {
        Gson days = new GsonBuilder().registerTypeAdapter(DateDTO.class, new DateDTOJsonDeserializer()).create();
        // DateDTO compares by its year, month and day.
        assertEquals(new DateDTO(2024, 2, 29), days.fromJson("\"2024-02-29\"", DateDTO.class));

        // 30 February is not a real date and is refused with INVALID_DATE in the wrapped cause.
        JsonParseException e = assertThrows(JsonParseException.class, () -> days.fromJson("\"2024-02-30\"", DateDTO.class));
        assertEquals(ReturnCode.INVALID_DATE, assertInstanceOf(InvalidRequestParameterException.class, e.getCause()).getReturnCode());
    }

    @Test
    void optionalDatesReadTheApiFormatsAndLeaveAnythingElseEmpty() {
        Gson dates = new GsonBuilder().registerTypeAdapter(Date.class, new OptionalDateTimeJsonDeserializer()).create();
        // The offset is applied: 12:30 at +02:00 is 10:30 UTC, so both sides name the same
        // instant.
        assertEquals(new DateTime(2024, 3, 10, 10, 30, DateTimeZone.UTC).toDate(),
                dates.fromJson("\"2024-03-10T12:30:00+0200\"", Date.class));
        // Text in none of the accepted formats yields null rather than an exception.
        assertNull(dates.fromJson("\"next week\"", Date.class));
    }

    @Test
    void lineOfCreditBodyIsReadAndABrokenOneGivesAnEmptyWrapper() {
        LineOfCreditJsonDeserializer deserializer = new LineOfCreditJsonDeserializer();
        // JSONLineOfCredit.from reads the body out of the request parameter map under the key
        // "json", as the json helper builds it.
        JSONLineOfCredit parsed = JSONLineOfCredit.from(json(
                "{\"lineOfCredit\":{\"id\":\"LOC-7\",\"amount\":\"5000.00\",\"startDate\":\"2024-01-15\"}}"),
                deserializer);

        LineOfCredit lineOfCredit = parsed.getLineOfCredit();
        assertEquals("LOC-7", lineOfCredit.getId());
        // compareTo is used because the stored amount's scale may differ from that of the
        // "5000.00" sent.
        assertEquals(0, new BigDecimal("5000").compareTo(lineOfCredit.getAmount().getAmount()));
        assertEquals(new LocalDate(2024, 1, 15).toDate(), lineOfCredit.getStartDate());

        // A non-numeric amount does not throw out of from; it yields a wrapper with no entity.
        assertFalse(JSONLineOfCredit.from(json("{\"lineOfCredit\":{\"amount\":\"lots\"}}"), deserializer)
                .isEntityPresent());
    }

    @Test
    void guarantyTypeIsReadInAnyCase() {
        Gson guarantees = new GsonBuilder()
                .registerTypeAdapter(Guaranty.class, new JSONGuarantees.GuarantyJsonDeserializer()).create();
        // A lower-case type name maps to the enum constant, as with Action above.
        assertEquals(Guaranty.SecurityType.GUARANTOR, guarantees.fromJson("{\"type\":\"guarantor\"}", Guaranty.class).getType());
    }

    /**
     * Builds a parameter map shaped like a servlet's, with the whole body as the single value of
     * "json".
     */
    private static Map<String, String[]> json(String body) {
        Map<String, String[]> params = new HashMap<>();
        params.put("json", new String[] { body });
        return params;
    }

    @Test
    void decimalsAreWrittenAsPlainTextWithoutTrailingZeros() {
        Gson writer = new GsonBuilder().registerTypeAdapter(BigDecimal.class, new BigDecimalJsonSerializer()).create();
        // Values are written as JSON strings in plain notation: 1E+6 comes out as "1000000", 1.500
        // drops its trailing zeros to "1.5", and 0.00 becomes "0".
        assertEquals("\"1000000\"", writer.toJson(new BigDecimal("1E+6")));
        assertEquals("\"1.5\"", writer.toJson(new BigDecimal("1.500")));
        assertEquals("\"0\"", writer.toJson(new BigDecimal("0.00")));
    }

    /**
     * Fails the test unless parsing throws a JsonParseException wrapping an
     * InvalidRequestParameterException, and returns that cause for the caller's checks.
     */
    private static InvalidRequestParameterException causeOf(Runnable parse) {
        JsonParseException e = assertThrows(JsonParseException.class, parse::run);
        return assertInstanceOf(InvalidRequestParameterException.class, e.getCause());
    }
}
