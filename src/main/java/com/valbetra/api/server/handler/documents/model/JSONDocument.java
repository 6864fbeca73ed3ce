/*
 * Pairs a Document with its content, held as a String, for the API JSON layer, and exposes the
 * document's encoded key and whether a document is held. Both fields start null and are filled
 * only through their setters. The nested Gson deserializer rebuilds a Document from a JSON object.
 * It registers a date adapter with the pattern yyyy-MM-dd and an enum adapter for OwnerType.
 */
package com.valbetra.api.server.handler.documents.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.docs.shared.model.Document;
import com.valbetra.docs.shared.model.OwnerType;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Represents a JSONDocument
 * 
 */
public class JSONDocument implements IsJSONObject {

    // document instance
    private Document document;
    // the document content
    private String documentContent;

    public void setDocument(Document document) {
        this.document = document;
    }

    public Document getDocument() {
        return this.document;
    }

    /**
     * The content is kept apart from the Document, and neither getEncodedKey nor isEntityPresent
     * looks at it.
     */
    public void setDocumentContent(String documentContent) {
        this.documentContent = documentContent;
    }

    public String getDocumentContent() {
        return this.documentContent;
    }

    @Override
    public String getEncodedKey() {
        // Dereferences document directly, so callers should check isEntityPresent first because
        // document is null until setDocument runs.
        return this.document.getEncodedKey();
    }

    /**
     * Custom deserializer for the Document class
     * 
     */
    public static class DocumentJsonDeserializer implements JsonDeserializer<Document> {
        @Override
        public Document deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // convert to JsonObject
            JsonObject jsonObject = json.getAsJsonObject();
            // A separate Gson is built on each call so that calling context.deserialize for
            // Document cannot re-enter this deserializer when it is registered for Document. Only
            // the two adapters below apply.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateJsonDeserializer("yyyy-MM-dd"));
            // OwnerType values are read through EnumJsonDeserializer rather than Gson's default
            // enum handling.
            gsonBuilder.registerTypeAdapter(OwnerType.class, new EnumJsonDeserializer<OwnerType>(OwnerType.class));
            // convert and return
            return gsonBuilder.create().fromJson(jsonObject, Document.class);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEntityPresent() {
        // Presence depends only on the document, so a wrapper holding content but no document
        // reports false.
        return document != null;
    }
}
