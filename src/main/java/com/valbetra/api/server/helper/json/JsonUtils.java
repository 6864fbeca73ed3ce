package com.valbetra.api.server.helper.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Json utils helper class
 */
public class JsonUtils {
  /**
   * Sentinel text that marks a date with no value; isNullDate compares against it exactly.
   */
  private static String NULL_DATE = "";

  /**
   * Use the {@link Gson} object to convert to {@link JsonElement}, with the default date format.
   */
  public static JsonElement toJson(Object o, ValbetraGsonBuilderFactory gsonBuilderFactory) {
    // The factory's default builder uses the "yyyy-MM-dd'T'HH:mm:ssZ" date format and registers
    // every custom adapter.
    Gson gson = gsonBuilderFactory.createGsonBuilder().create();
    return gson.toJsonTree(o);
  }

  /**
   * Use the {@link Gson} object to convert to {@link JsonElement}. with custom Date format
   */
  public static JsonElement toJson(Object o, ValbetraGsonBuilderFactory gsonBuilderFactory,
          String dateFormat) {
    // setDateFormat replaces the factory's default date pattern for this Gson only; the custom
    // adapters stay registered.
    Gson gson = gsonBuilderFactory.createGsonBuilder().setDateFormat(dateFormat).create();
    return gson.toJsonTree(o);
  }

  /**
   * Use the {@link Gson} object to convert to {@link JsonElement}. 
   * This method registers the Serialization Exclusion Strategies
   */
  public static JsonElement toJson(Object o, ValbetraGsonBuilderFactory gsonBuilderFactory,
      List<ExclusionStrategy> excludeStrategies) {
    // A null list falls back to the default builder, so callers may pass null instead of an empty
    // list.
    if (excludeStrategies == null) { return toJson(o, gsonBuilderFactory); }

    Gson gson =
        gsonBuilderFactory.createGsonBuilderWithSerializationStrategies(excludeStrategies).create();
    return gson.toJsonTree(o);
  }

  /**
   * Replaces the field "fieldToReplace" in {@link JsonObject} json with the "replacementField" element in "replacementElement".
   */
  static void replaceField(JsonObject json, String fieldToReplace, JsonElement replacementElement,
          String replacementField) {
    // A null replacement leaves json unchanged; a non-null one that is not a JSON object throws
    // from getAsJsonObject.
    if (replacementElement != null) {
      JsonObject replacementObject = replacementElement.getAsJsonObject();

      // First remove the field
      if (json.get(fieldToReplace) != null) {
        // The old field is removed even when the replacement has no such field, so the key can
        // disappear from json entirely.
        json.remove(fieldToReplace);
      }
      // then replace it
      if (replacementObject.get(replacementField) != null) {
        json.add(fieldToReplace, replacementObject.get(replacementField));
      }
    }
  }

  /**
   * Check if date is null
   */
  static boolean isNullDate(String jsonDate) {
    // Throws on a null argument; only a string equal to NULL_DATE counts as a null date.
    return jsonDate.equals(NULL_DATE);
  }

}
