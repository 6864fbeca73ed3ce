package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valbetra.api.server.handler.loan.model.JSONLoanAccountResponse;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Custom JSON serializer for {@link JSONLoanAccountResponse} which can be used by GSON serializers.
 * Its purpose is to provide in the json result the settlement accounts that should be 
 * considered with that loan account operation.
 * 
 *
 */
public class JSONLoanAccountResponseSerializer implements JsonSerializer<JSONLoanAccountResponse> {

    private static final String SETTLEMENT_ACCOUNTS = "settlementAccounts";

    @Override
    public JsonElement serialize(JSONLoanAccountResponse jsonLoanAccountResponse, Type typeOfSrc,
            JsonSerializationContext context) {
        // We use the default builder to avoid infinite recursion when default serialization is needed
        GsonBuilder gsonBuilder = ValbetraGsonBuilderFactory.createGsonBuilder(jsonLoanAccountResponse.getClass());

        Gson gson = gsonBuilder.create();
        // Only the wrapped account is serialized, so the output is the loan account object itself.
        // If its runtime class is LoanAccount, the LoanAccount adapter, still registered here,
        // handles it.
        JsonElement loanAccountJsonElement = gson.toJsonTree(jsonLoanAccountResponse.getAccount());
        // A null account serializes to JsonNull, and getAsJsonObject then throws
        // IllegalStateException.
        JsonObject jsonResult = loanAccountJsonElement.getAsJsonObject();

        serializeSettlementAccounts(jsonLoanAccountResponse, jsonResult);

        return jsonResult;
    }

    private void serializeSettlementAccounts(JSONLoanAccountResponse jsonLoanAccountResponse, JsonObject jsonResult) {
        List<SavingsAccount> settlementAccounts = jsonLoanAccountResponse.getSettlementAccounts();

        // A null list leaves the field out; an empty list is still added.
        if (settlementAccounts != null) {
            jsonResult.add(SETTLEMENT_ACCOUNTS, JsonUtils.toJson(settlementAccounts));
        }
    }
}
