package com.valbetra.api.server.helper.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valbetra.core.shared.helper.BigDecimalUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * Serializer for BigDecimal values.Empty string is returned in case of <b>null</b> value. The BigDecimal value is stripped of all trailing zeros.
 */
public class BigDecimalJsonSerializer implements JsonSerializer<BigDecimal> {

    /**
     * Null becomes an empty string, and any zero of any scale becomes "0", because
     * stripTrailingZeros on zero can keep a scale. Other values are written in plain notation, so
     * 1.500 gives "1.5" and 1E+3 gives "1000".
     */
    public JsonElement serialize(BigDecimal src, Type type,
            JsonSerializationContext context) {
        if (src == null) {
            return new JsonPrimitive("");
        } else if (BigDecimalUtils.isZero(src)) {
            return new JsonPrimitive("0");
        } else {
            return new JsonPrimitive(src.stripTrailingZeros().toPlainString());
        }
    }

}
