package com.valbetra.api.server.helper;

import com.valbetra.api.mapping.util.DateMapper;
import com.valbetra.core.shared.model.CustomFilterConstraint;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import org.mapstruct.factory.Mappers;

/**
 * API date related utilities for API Layer. These can be used in Handlers to call services. Date mapping from API 2.0
 * to DB and vice versa should be done with {@link DateMapper}
 */
public class ApiDateUtils {

	/**
	 * Is input string a valid api 2.0 ISO date: OffsetDateTime or LocalDate
	 *
	 * @param value
	 *            the date string to check
	 */
	public static boolean isValidApi20Date(final String value) {
		// The offset form is tried first. A plain date such as "2020-01-01" fails that parse and
		// then passes as a LocalDate. The value must not be null.
		return isValidOffsetDateTime(value) || isValidLocalDate(value);
	}

	public static boolean isValidOffsetDateTime(final String value) {
		try {
			OffsetDateTime.parse(value);
			return true;
		} catch (DateTimeParseException e) {
			return false;
		}
	}

	public static boolean isValidLocalDate(final String value) {
		try {
			LocalDate.parse(value);
			return true;
		} catch (DateTimeParseException e) {
			return false;
		}
	}

	/**
	 * Convert from API V2.0 to custom filter date format in UTC.
	 *
	 * @param dateString
	 *            the API V2.0 date
	 * @return the date in UTC, in the custom filter date format
	 */
	public static String api20UTCDateStringToCustomFilterDateString(String dateString) {
		DateMapper dateMapper = Mappers.getMapper(DateMapper.class);
		// The instant is kept and the clock time is shifted, so 10:00+02:00 is formatted as 08:00
		// UTC.
		return dateMapper.api20DateStringToOffsetDateTime(dateString).withOffsetSameInstant(ZoneOffset.UTC)
				.format(DateTimeFormatter.ofPattern(CustomFilterConstraint.DATE_FORMAT));
	}

	/**
	 * Convert from API V2.0 to custom filter date format, without timezone.
	 *
	 * @param dateString
	 *            the API V2.0 date without timezone
	 * @return the date as given, in the custom filter date format
	 */
	public static String api20DateStringToCustomFilterDateString(String dateString) {
		DateMapper dateMapper = Mappers.getMapper(DateMapper.class);
		// No zone conversion happens here. The clock time is formatted as written, so 10:00+02:00
		// keeps 10:00.
		return dateMapper.api20DateStringToOffsetDateTime(dateString)
				.format(DateTimeFormatter.ofPattern(CustomFilterConstraint.DATE_FORMAT));
	}

}
