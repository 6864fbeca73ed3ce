/*
 * Wraps a SavingsAccount together with an optional list of custom field values, so both can be
 * sent as one JSON object whose encoded key is the account's own. A nested Gson deserializer turns
 * a JSON object back into a SavingsAccount. It builds a separate Gson instance that knows how to
 * read dates, DateDTO values and the account's enum types, then hands the whole object to it.
 */
package com.valbetra.api.server.handler.savings.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.api.server.helper.json.DateDTOJsonDeserializer;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.savings.shared.model.InterestPaymentPoint;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsType;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * JSON-friendly object to have a json representation of a savings account
 */
public class JSONSavingsAccount implements IsJSONObject {
    
    /**
     * Savings account object being wrapped.
     */
    private SavingsAccount savingsAccount;
    
    /** 
     * Values of custom fields assigned to the object.
     */
    private List<CustomFieldValue> customInformation;
    
    
    /**
     * Only the account is set here, so customInformation stays null until setCustomInformation is
     * called.
     */
    public JSONSavingsAccount(SavingsAccount savingsAcc) {
        this.savingsAccount = savingsAcc;
    }
    
    public void setCustomInformation(List<CustomFieldValue> customInformation) {
        this.customInformation = customInformation;
    }
    
    public List<CustomFieldValue> getCustomInformation() {
        return customInformation;
    }
    
    public void setSavingsAccount(SavingsAccount savingsAcc) {
        this.savingsAccount = savingsAcc;
    }
    public SavingsAccount getSavingsAccount() {
        return savingsAccount;
    }

    @Override
    public String getEncodedKey() {
        // The wrapped account must be set before this is called, because the key is read straight
        // from it.
        return savingsAccount.getEncodedKey();
    }
    
    /**
     *  Custom json deserializer tailored for the returned Savings Account
     */
    public static class SavingsAccountJsonDeserializer implements JsonDeserializer<SavingsAccount> {

        @Override
        public SavingsAccount deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {

            // The input must be a JSON object; Gson's getAsJsonObject throws IllegalStateException
            // for arrays, primitives or JSON null.
            JsonObject jsonObject  = json.getAsJsonObject();
            
            // A fresh builder is made on every call, so these adapters apply only to this
            // deserialization, and the passed context is not used at all.
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Two patterns are passed to the date deserializer: a timestamp with a zone offset and
            // a date-only form.
            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer("yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd"));
            // Each enum type gets its own EnumJsonDeserializer bound to that enum class.
            gsonBuilder.registerTypeAdapter(AccountHolderType.class, new EnumJsonDeserializer<>(AccountHolderType.class));
            gsonBuilder.registerTypeAdapter(DateDTO.class, new DateDTOJsonDeserializer());
            gsonBuilder.registerTypeAdapter(SavingsType.class, new EnumJsonDeserializer<>(SavingsType.class));
            gsonBuilder.registerTypeAdapter(InterestRateSource.class, new EnumJsonDeserializer<>(InterestRateSource.class));
            gsonBuilder.registerTypeAdapter(InterestPaymentPoint.class, new EnumJsonDeserializer<>(InterestPaymentPoint.class));
            gsonBuilder.registerTypeAdapter(InterestRateReviewUnit.class, new EnumJsonDeserializer<>(InterestRateReviewUnit.class));
            gsonBuilder.registerTypeAdapter(AccountState.class, new EnumJsonDeserializer<>(AccountState.class));
            
            Gson gson = gsonBuilder.create();

            // Deserializing through this separate Gson rather than the context keeps this adapter
            // from being called again for SavingsAccount. That call would recurse if the adapter
            // is registered on the calling Gson.
            SavingsAccount savingsAccount = gson.fromJson(jsonObject, SavingsAccount.class);
            
            return savingsAccount;
        }
    }
}
