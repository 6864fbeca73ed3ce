/*
 * Wraps a Comment for the API JSON layer, exposing the comment's encoded key and whether a comment
 * is held. The nested Gson deserializer rebuilds a Comment from a JSON object, registering a date
 * adapter built with the pattern yyyy-MM-dd. The wrapper and the deserializer share no state.
 */
package com.valbetra.api.server.handler.coments.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.Comment;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * JSON wrapper for a comment
 */
public class JSONComment implements IsJSONObject {

    // comment instance
    private Comment comment;

    /**
     * Constructor, using the given comment
     * 
     * @param comment the comment
     */
    public JSONComment(Comment comment) {
        this.comment = comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return this.comment;
    }

    @Override
    public String getEncodedKey() {
        // Dereferences comment directly, so callers should check isEntityPresent first when the
        // wrapper may hold null.
        return this.comment.getEncodedKey();
    }

    /**
     * Custom deserializer for the Comment class
     * 
     */
    public static class CommentJsonDeserializer implements JsonDeserializer<Comment> {
        @Override
        public Comment deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // convert to JsonObject
            JsonObject jsonObject = json.getAsJsonObject();
            // A separate Gson is built on each call because calling context.deserialize for
            // Comment would re-enter this deserializer if it is the one registered for Comment.
            // The outer context's other adapters are not applied here.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateJsonDeserializer("yyyy-MM-dd"));
            // convert and return
            return gsonBuilder.create().fromJson(jsonObject, Comment.class);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEntityPresent() {
        // False after construction or setComment with null.
        return comment != null;
    }
}
