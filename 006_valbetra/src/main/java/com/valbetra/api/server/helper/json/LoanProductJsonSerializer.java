/*
 * Serializes a LoanProduct with a Gson created on each call by ValbetraGsonBuilderFactory for the
 * product's runtime class. It then passes the interest-rate fields of the resulting object to
 * JsonUtils.replaceField. The result is returned as a JsonObject, and the given serialization
 * context is not used.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valbetra.loans.shared.model.LoanProduct;

import java.lang.reflect.Type;

class LoanProductJsonSerializer implements JsonSerializer<LoanProduct> {

    @Override
    public JsonElement serialize(LoanProduct product, Type typeOfSrc, JsonSerializationContext context) {
        
        GsonBuilder createGsonBuilder = ValbetraGsonBuilderFactory.createGsonBuilder(product.getClass());
    
        JsonObject json = createGsonBuilder.create().toJsonTree(product).getAsJsonObject();
    
        // Every call gets this same interestRateSettings element as its source, which is null if
        // the tree has no such member. Each call names the top-level field and then the key inside
        // that element, and here the two names are always identical.
        JsonElement replacement = json.get("interestRateSettings");
        JsonUtils.replaceField(json, "minInterestRate", replacement, "minInterestRate");
        JsonUtils.replaceField(json, "maxInterestRate", replacement, "maxInterestRate");
        JsonUtils.replaceField(json, "defaultInterestRate", replacement, "defaultInterestRate");
        JsonUtils.replaceField(json, "interestRateSource", replacement, "interestRateSource");
        JsonUtils.replaceField(json, "interestRateReviewUnit", replacement, "interestRateReviewUnit");
        JsonUtils.replaceField(json, "interestRateReviewCount", replacement, "interestRateReviewCount");
        JsonUtils.replaceField(json, "interestRateFloorValue", replacement, "interestRateFloorValue");
        JsonUtils.replaceField(json, "interestRateCeilingValue", replacement, "interestRateCeilingValue");
        JsonUtils.replaceField(json, "indexSourceKey", replacement, "indexSourceKey");
    
        return json;
    }

}
