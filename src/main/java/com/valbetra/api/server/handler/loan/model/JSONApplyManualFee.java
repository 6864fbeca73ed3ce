package com.valbetra.api.server.handler.loan.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Contains all the information needed for applying a manual fee to a loan account.
 */
public class JSONApplyManualFee extends JSONTransactionRequest {

    /**
     * The number in the sequence of repayments which will maybe have this fee
     */
    private int repayment;

    /**
     * @return the repayment
     */
    public int getRepayment() {
        // Returns 0 when the key is absent from the JSON, because the field is a primitive int.
        return repayment;
    }

    /**
     * @param repayment the repayment to set
     */
    public void setRepayment(int repayment) {
        this.repayment = repayment;
    }

    /**
     * Builds its own Gson with only the date and BigDecimal adapters, so the context passed in is
     * not used. Unlike the transaction request deserializer, channel fields are not copied into
     * custom information here.
     */
    public static class JSONApplyManualFeeDeserializer implements JsonDeserializer<JSONApplyManualFee> {
        @Override
        public JSONApplyManualFee deserialize(JsonElement json, Type arg1, JsonDeserializationContext arg2) {
            JsonObject jsonObject = json.getAsJsonObject();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
            gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
            return gsonBuilder.create().fromJson(jsonObject, JSONApplyManualFee.class);
        }
    }
}
