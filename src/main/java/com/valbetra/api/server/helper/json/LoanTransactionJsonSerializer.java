package com.valbetra.api.server.helper.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Singleton;
import com.valbetra.loans.shared.model.LoanTransaction;

import java.lang.reflect.Type;

/**
 * Custom serializer for the {@link LoanTransaction} entity to replace the entry date with the value
 * date.
 *
 */
@Singleton
public class LoanTransactionJsonSerializer extends
        BaseEntityWithEntryDateJsonSerializer<LoanTransaction> {

    /**
     * Clears the external id on the transaction while serializing and restores it afterwards, so
     * the caller's object keeps its value.
     */
    @Override
    public JsonElement serialize(LoanTransaction loanTransaction, Type typeOfSrc,
            JsonSerializationContext context) {
        // Remove the external id from the serialized output
        String externalId = loanTransaction.getExternalId();
        loanTransaction.setExternalId(null);

        JsonObject defaultJsonObject;
        try {
            defaultJsonObject = getDefaultJsonObject(loanTransaction);
        } finally {
            loanTransaction.setExternalId(externalId);
        }

        // Adds the entry date again under "valueDate"; the original entry date field stays in the
        // output.
        String valueDate = getEntryDateSerialized(loanTransaction.getEntryDate());
        defaultJsonObject.addProperty("valueDate", valueDate);

        return defaultJsonObject;
    }

}
