/*
 * Serializes a GLJournalEntry by taking the base class's default JSON object and adding the entry
 * date, formatted by the base class, as a "bookingDate" property.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Singleton;
import com.valbetra.accounting.shared.model.GLJournalEntry;

import java.lang.reflect.Type;

/**
 * Custom serializer for the {@link GLJournalEntry} entity to replace the entry date with booking
 * date.
 */
@Singleton
public class GLJournalEntryJsonSerializer extends BaseEntityWithEntryDateJsonSerializer<GLJournalEntry>{
    
    @Override
    public JsonElement serialize(GLJournalEntry glJournalEntry, Type typeOfSrc,
            JsonSerializationContext context) {
        JsonObject defaultJsonObject = getDefaultJsonObject(glJournalEntry);

        // The bookingDate value comes from the entry date alone; no separate booking date is read
        // from the entry.
        String valueDate = getEntryDateSerialized(glJournalEntry.getEntryDate());
        defaultJsonObject.addProperty("bookingDate", valueDate);

        return defaultJsonObject;
    }

}
