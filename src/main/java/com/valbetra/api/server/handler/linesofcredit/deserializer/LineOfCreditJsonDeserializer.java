package com.valbetra.api.server.handler.linesofcredit.deserializer;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.inject.Singleton;
import com.valbetra.api.server.helper.json.DateJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Reads the line of credit of an API JSON body, with its dates in yyyy-MM-dd and its amounts
 * checked as decimals.
 */
@Singleton
public class LineOfCreditJsonDeserializer implements JsonDeserializer<LineOfCredit> {

    /**
     * Holds no state between calls, so a single instance can serve every request.
     */
    @Override
    public LineOfCredit deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // A Gson of its own, so this deserializer is not called again for the same object.
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only Date fields use this pattern, and a date with a time or offset part does not match
        // it.
        gsonBuilder.registerTypeAdapter(Date.class, new DateJsonDeserializer("yyyy-MM-dd"));
        gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
        // Adapters registered on the outer Gson, the passed context included, play no part in
        // reading this object.
        return gsonBuilder.create().fromJson(json, LineOfCredit.class);
    }
}
