package com.valbetra.api.server.helper.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Singleton;
import com.valbetra.savings.shared.model.SavingsTransaction;

import java.lang.reflect.Type;

/**
 * Custom serializer for the {@link SavingsTransaction} entity to replace the entry date with the
 * value date.
 *
 */
@Singleton
public class SavingsTransactionJsonSerializer extends BaseEntityWithEntryDateJsonSerializer<SavingsTransaction>{
	
	/**
	 * Like LoanTransactionJsonSerializer, this leaves the external id out of the output (restoring it
	 * on the caller's object afterwards) and adds the entry date under "valueDate".
	 */
	@Override
	public JsonElement serialize(SavingsTransaction savingsTransaction, Type typeOfSrc,
			JsonSerializationContext context) {
	  // Remove the external id from the serialized output
    String externalId = savingsTransaction.getExternalId();
    savingsTransaction.setExternalId(null);

    JsonObject defaultJsonObject;
    try {
      defaultJsonObject = getDefaultJsonObject(savingsTransaction);
    } finally {
      savingsTransaction.setExternalId(externalId);
    }
    
    // The date string comes from the base class's entry date formatting, not from the factory's
    // Gson date format.
    String valueDate = getEntryDateSerialized(savingsTransaction.getEntryDate());
    defaultJsonObject.addProperty("valueDate", valueDate);
    
    return defaultJsonObject;
	}

}
