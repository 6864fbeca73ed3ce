/*
 * Serializes a SavingsProduct with a Gson built on each call by ValbetraGsonBuilderFactory, then
 * passes its two overdraft interest fields to JsonUtils.replaceField.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valbetra.savings.shared.model.SavingsProduct;

import java.lang.reflect.Type;

class SavingsProductJsonSerializer implements JsonSerializer<SavingsProduct> {

    @Override
    public JsonElement serialize(SavingsProduct product, Type typeOfSrc, JsonSerializationContext context) {

        GsonBuilder createGsonBuilder = ValbetraGsonBuilderFactory.createGsonBuilder(product.getClass());

        JsonObject json = createGsonBuilder.create().toJsonTree(product).getAsJsonObject();

        // Unlike the loan serializer, the top-level names differ from the keys in
        // overdraftInterestRateSettings: minOverdraftInterestRate pairs with minInterestRate, and
        // maxOverdraftInterestRate pairs with maxInterestRate.
        JsonElement replacementElement = json.get("overdraftInterestRateSettings");
        JsonUtils.replaceField(json, "minOverdraftInterestRate", replacementElement, "minInterestRate");
        JsonUtils.replaceField(json, "maxOverdraftInterestRate", replacementElement, "maxInterestRate");
        return json;
    }

}
