package com.valbetra.api.server.helper.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.helper.ApiParamUtils;
import com.valbetra.api.server.helper.ErrorSourceMessages;
import com.valbetra.api.server.model.ReturnCode;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * This class implements a JsonDeserializer for Date objects
 * 
 */
public class DateTimeJsonDeserializer implements JsonDeserializer<Date> {

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		String dateJSON = json.getAsString();

		// Recognised null-date strings become null instead of being parsed.
		if (JsonUtils.isNullDate(dateJSON)) {
			return null;
		}

        DateTime dateTime = ApiParamUtils.parseToDateTime(dateJSON);
		if (dateTime == null) {
            InvalidRequestParameterException invalidDateException = new InvalidRequestParameterException(ReturnCode.INVALID_DATE, ErrorSourceMessages.isInvalid(dateJSON));
			// The cause is wrapped because a Gson deserializer may only throw JsonParseException.
			throw new JsonParseException(invalidDateException);
		}

		return dateTime.toDate();
	}

}
