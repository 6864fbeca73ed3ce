package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.lang.reflect.Type;

/**
 * Serializer that adds a savings specific field to the savings accounts json.
 */
public class SavingsAccountJsonSerializer implements JsonSerializer<SavingsAccount> {

    /**
     * The previous name of the period between 2 consecutive interestCalculations for savings accounts.
     * For easy backwards compatibility.
     */
    public static final String PREVIOUS_INTEREST_CHARGE_FREQUENCY_FIELD = "interestCalculationFrequency";
    
    @Override
    public JsonElement serialize(SavingsAccount savingsAccount, Type typeOfSrc,
            JsonSerializationContext context) {
        // Use the default builder to avoid infinite recursion when default serialization is needed
        GsonBuilder gsonBuilder = ValbetraGsonBuilderFactory.createGsonBuilder(savingsAccount.getClass());

        // Only the SavingsAccount adapter is left out; nested types keep their registered
        // serializers.
        Gson gson = gsonBuilder.create();
        JsonElement defaultJsonElement = gson.toJsonTree(savingsAccount);
        JsonObject defaultJsonObject = defaultJsonElement.getAsJsonObject();

        // The count is added under the old name next to the fields the default serialization
        // already wrote, so clients reading either name get a value. An existing member with that
        // name is replaced.
        addField(defaultJsonObject, PREVIOUS_INTEREST_CHARGE_FREQUENCY_FIELD, 
                savingsAccount.getInterestChargeFrequencyCount());
        
        return defaultJsonObject;
    }
    
    private void addField(JsonObject jsonObject, String fieldName, Object value) {
        JsonElement jsonValue = JsonUtils.toJson(value);
        jsonObject.add(fieldName, jsonValue);
    }
}
