package com.valbetra.api.server.helper.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.helper.DateUtils;
import com.valbetra.core.shared.model.DateDTO;

import java.lang.reflect.Type;

/**
 * Reads a day without time (yyyy-MM-dd) of an API JSON body into a {@link DateDTO}. A value in any
 * other form is an invalid date.
 */
public class DateDTOJsonDeserializer implements JsonDeserializer<DateDTO> {

    @Override
    public DateDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // The element must be a JSON string or other primitive. A JSON object here throws before
        // any date parsing.
        String dateJSON = json.getAsString();
        try {
            // Only IllegalArgumentException is mapped to INVALID_DATE. Any other failure from
            // getDateDTO passes through unchanged.
            return DateUtils.getDateDTO(dateJSON, DateDTO.ISO_8601_FORMAT_DATE);
        } catch (IllegalArgumentException e) {
            throw new JsonParseException(new InvalidRequestParameterException(ReturnCode.INVALID_DATE, dateJSON));
        }
    }
}
