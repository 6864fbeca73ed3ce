package com.valbetra.api.server.helper.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Reads a date of an API JSON body in one given pattern (for example yyyy-MM-dd). A value in any
 * other form is an invalid date.
 */
public class DateJsonDeserializer implements JsonDeserializer<Date> {

    /**
     * Joda formatters are immutable, so one instance can serve concurrent requests.
     */
    private final DateTimeFormatter formatter;

    public DateJsonDeserializer(String pattern) {
        // An invalid pattern fails here, when the deserializer is built, not while a request is
        // parsed.
        this.formatter = DateTimeFormat.forPattern(pattern);
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        String dateJSON = json.getAsString();
        try {
            // The whole text must match the pattern. With yyyy-MM-dd, "2020-01-31" becomes
            // midnight of that day in the JVM's default time zone.
            return formatter.parseDateTime(dateJSON).toDate();
        } catch (IllegalArgumentException e) {
            throw new JsonParseException(new InvalidRequestParameterException(ReturnCode.INVALID_DATE, dateJSON));
        }
    }
}
