package com.valbetra.api.server.helper.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.helper.ApiParamUtils;
import com.valbetra.api.server.helper.ErrorSourceMessages;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.helper.DateUtils;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * This class implements a JsonDeserializer for Date objects
 * 
 */
public class DateTimeJsonDeserializer implements JsonDeserializer<Date> {

	/**
	 * The formats tried in turn, or null for the formats of ApiParamUtils.parseToDateTime.
	 */
	private final String[] formats;

	public DateTimeJsonDeserializer() {
		this.formats = null;
	}

	/**
	 * Reads a date in the first format (keeping the offset written in it), or else in the second
	 * (keeping its field values in UTC), as ApiParamUtils.parseToDateTime does with its formats.
	 */
	public DateTimeJsonDeserializer(String dateTimeFormat, String dateFormat) {
		this.formats = new String[] { dateTimeFormat, dateFormat };
	}

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		String dateJSON = json.getAsString();

		// Recognised null-date strings become null instead of being parsed.
		if (JsonUtils.isNullDate(dateJSON)) {
			return null;
		}

        DateTime dateTime = formats == null ? ApiParamUtils.parseToDateTime(dateJSON) : parse(dateJSON);
		if (dateTime == null) {
            InvalidRequestParameterException invalidDateException = new InvalidRequestParameterException(ReturnCode.INVALID_DATE, ErrorSourceMessages.isInvalid(dateJSON));
			// The cause is wrapped because a Gson deserializer may only throw JsonParseException.
			throw new JsonParseException(invalidDateException);
		}

		return dateTime.toDate();
	}

	private DateTime parse(String dateJSON) {
		for (int i = 0; i < formats.length; i++) {
			try {
				DateTime dateTime = DateTimeFormat.forPattern(formats[i]).withOffsetParsed().parseDateTime(dateJSON);
				return i == 0 ? dateTime : DateUtils.stripTimeZone(dateTime);
			} catch (IllegalArgumentException e) {
				// not in this format: try the next one
			}
		}
		return null;
	}

}
