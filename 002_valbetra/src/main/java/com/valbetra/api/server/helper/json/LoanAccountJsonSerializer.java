/*
 * Serializes a loan account to JSON by first running Gson's default reflection-based
 * serialization, then copying the expected disbursement, disbursement and first repayment dates
 * from its disbursement details onto the top level of the resulting object. This serializer is one
 * of the adapters the builder factory registers, so it asks that factory for a builder without the
 * LoanAccount adapter before serializing. Dates that are null are left out rather than written as
 * JSON null.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valbetra.loans.shared.model.DisbursementDetails;
import com.valbetra.loans.shared.model.LoanAccount;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Custom JSON serializer for {@link LoanAccount} which can be used by GSON serializers.
 * Its purpose is to provide in the json result the disbursement details fields that are not 
 * considered OOTB
 * 
 *
 */
public class LoanAccountJsonSerializer implements JsonSerializer<LoanAccount> {
    
    public static final String EXPECTED_DISBURSEMENT_DATE = "expectedDisbursementDate";
    public static final String DISBURSEMENT_DATE = "disbursementDate";
    public static final String FIRST_REPAYMENTT_DATE = "firstRepaymentDate";
    

    @Override
    public JsonElement serialize(LoanAccount loanAccount, Type typeOfSrc,
            JsonSerializationContext context) {
        // We use the default builder to avoid infinite recursion when default serialization is needed
        GsonBuilder gsonBuilder = ValbetraGsonBuilderFactory.createGsonBuilder(loanAccount.getClass());

        Gson gson = gsonBuilder.create();
        JsonElement loanAccountJsonElement = gson.toJsonTree(loanAccount);
        JsonObject jsonResult = loanAccountJsonElement.getAsJsonObject();

        serializeDisbursementDetails(loanAccount, jsonResult);

        return jsonResult;
    }

    private void serializeDisbursementDetails(LoanAccount loanAccount, JsonObject jsonResult) {
        DisbursementDetails disbursementDetails = loanAccount.getDisbursementDetails();
        // Expects the account to carry disbursement details, because the date getters below are
        // called on it directly.
        Date expectedDisbursementDate = disbursementDetails.getExpectedDisbursementDate();
        Date disbursementDate = disbursementDetails.getDisbursementDate();
        Date firstRepaymentDate = disbursementDetails.getFirstRepaymentDate();
        
        addValueIfNotNullValue(jsonResult, EXPECTED_DISBURSEMENT_DATE, expectedDisbursementDate);
        addValueIfNotNullValue(jsonResult, DISBURSEMENT_DATE, disbursementDate);
        addValueIfNotNullValue(jsonResult, FIRST_REPAYMENTT_DATE, firstRepaymentDate);
    }

    private void addValueIfNotNullValue(JsonObject jsonResult, String propertyName, Object value) {
        // Only non-null dates are added. JsonObject.add replaces any member already present under
        // the same name, so a same-named key from the default tree is overwritten.
        if (value != null) {
            jsonResult.add(propertyName, JsonUtils.toJson(value));
        }
    }
}
