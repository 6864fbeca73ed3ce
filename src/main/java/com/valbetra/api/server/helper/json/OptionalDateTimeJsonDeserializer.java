package com.valbetra.api.server.helper.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.ApiParamUtils;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Deserializes a {@link Date} using one generic date time parser that handles dates with or
 * without time. Returns {@code null} when the parser yields no value.
 */
public class OptionalDateTimeJsonDeserializer implements JsonDeserializer<Date> {

  /**
   * Assumes a JSON primitive; getAsString throws on arrays and objects.
   */
  @Override
  public Date deserialize(
      JsonElement json, 
      Type typeOfSrc, 
      JsonDeserializationContext context) throws JsonParseException {

    String dateJSON = json.getAsString();
    // The result is null whenever the parser returns no DateTime, and that null is returned as is
    // rather than raising JsonParseException.
    DateTime dateTime = ApiParamUtils.parseToDateTime(dateJSON);
    if (dateTime != null) {
      return dateTime.toDate();
    } else {
      return null;
    }
  }
}
