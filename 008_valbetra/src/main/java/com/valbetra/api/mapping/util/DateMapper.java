package com.valbetra.api.mapping.util;

import org.mapstruct.Mapper;

/**
 * MapStruct mapper for the dates of the API.
 */
@Mapper
public interface DateMapper {
}
