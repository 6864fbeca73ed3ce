/*
 * Extends the loan account body with a reschedule action string and optional restructure details
 * holding a principal write-off amount. RescheduleEntityJsonDeserializer builds the whole object,
 * including the inherited loan account and custom information. It uses its own Gson instance that
 * has custom adapters only for the reschedule type enum and dates.
 */
package com.valbetra.api.server.handler.loan.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.loans.shared.model.RescheduleLoanParameters;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;

/**
 * JSON representation of reschedule operation.
 */
public class JSONRescheduleEntity extends JSONLoanAccount implements IsJSONObject {

    /**
     * to select reschedule type.
     */
    private String action;

    /**
     * Stays null when the JSON has no restructureDetails object.
     */
    private RestructureDetails restructureDetails;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
   

    public static class RescheduleEntityJsonDeserializer implements JsonDeserializer<JSONRescheduleEntity> {

        @Override
        public JSONRescheduleEntity deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {

            JsonObject jsonObject = json.getAsJsonObject();

            // A fresh Gson without an adapter for JSONRescheduleEntity, so fromJson reads the
            // class by reflection instead of recursing here. Only RescheduleType and Date get
            // custom adapters; every other type uses Gson's built-in handling.
            GsonBuilder gsonBuilder = new GsonBuilder();

            // registering custom deserializer for the reschedule type enum
            gsonBuilder.registerTypeAdapter(RescheduleLoanParameters.RescheduleType.class, new EnumJsonDeserializer<RescheduleLoanParameters.RescheduleType>(RescheduleLoanParameters.RescheduleType.class));
            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());

            Gson gson = gsonBuilder.create();

            return gson.fromJson(jsonObject, JSONRescheduleEntity.class);
        }
    }

    public RestructureDetails getRestructureDetails() {
        return restructureDetails;
    }

    public void setRestructureDetails(RestructureDetails restructureDetails) {
        this.restructureDetails = restructureDetails;
    }

    /**
     * Class to implement only to take some attributes from the JSON and not all of them. It does not persist the data.
     */
    public static class RestructureDetails {

        /*
         * Principal amount to be written off
         */
        private BigDecimal principalWriteOff;

        /**
         * Gson sets principalWriteOff directly by field name and does not go through this setter.
         */
        public void setPrincipalWriteOff(BigDecimal writeOffAmount) {
            this.principalWriteOff = writeOffAmount;
        }

        public BigDecimal getPrincipalWriteOff() {
            return this.principalWriteOff;
        }

    }

}
