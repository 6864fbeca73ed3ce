package com.valbetra.api.mapping.util;

import com.valbetra.api.server.helper.ApiDateUtils;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import org.mapstruct.Mapper;

/**
 * MapStruct mapper for the dates of the API.
 */
@Mapper
public interface DateMapper {

    /**
     * The API 2.0 date: a date time with its offset, or a date at the start of its day in UTC.
     */
    default OffsetDateTime api20DateStringToOffsetDateTime(String date) {
        // A plain yyyy-MM-dd string becomes midnight UTC of that day. Text that is in neither form
        // makes LocalDate.parse throw DateTimeParseException.
        return ApiDateUtils.isValidOffsetDateTime(date) ? OffsetDateTime.parse(date)
                : LocalDate.parse(date).atStartOfDay().atOffset(ZoneOffset.UTC);
    }
}
