/*
 * Wraps a User with its custom field values as a JSON API object, and supplies a Gson deserializer
 * for users. fromUser moves the custom values out of the user into the wrapper. The deserializer
 * parses with its own Gson and then adjusts the permission flags, so a flag that is missing from
 * the input ends up null instead of false.
 */
package com.valbetra.api.server.handler.users.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.Language;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.model.UserState;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class JSONUser implements IsJSONObject {

  /**
   * Null means no entity is present.
   */
  private User user;
  private List<CustomFieldValue> customInformation;

  public User getUser() {
    return user;
  }

  public void setUser(final User user) {
    this.user = user;
  }

  @Override
  public String getEncodedKey() {
    // Dereferences user, so it needs isEntityPresent to be true.
    return this.user.getEncodedKey();
  }

  public List<CustomFieldValue> getCustomInformation() {
    return customInformation;
  }

  public void setCustomInformation(final List<CustomFieldValue> customInformation) {
    this.customInformation = customInformation;
  }

  /**
   * Changes the given user: its custom field values move to the wrapper, and the user's own list
   * is set to null.
   */
  public static JSONUser fromUser(final User user) {
    JSONUser jsonUser = new JSONUser();
    jsonUser.setCustomInformation(user.getCustomFieldValues());
    jsonUser.setUser(user);
    // Runs after the values are read at the start of the method; clearing them first would leave
    // the wrapper with null custom information.
    user.setCustomFieldValues(null);
    return jsonUser;
  }

  public static class UserJsonDeserializer implements JsonDeserializer<User> {
    /**
     * The top-level JSON member whose presence decides which branch of
     * setCanManageOtherEntitiesValue runs.
     */
    private static final String PERMISSIONS_PROPERTY_NAME = "permissions";

    @Override
    public User deserialize(final JsonElement json, final Type typeOfT,
        final JsonDeserializationContext context) throws JsonParseException {
      JsonObject jsonObject = json.getAsJsonObject();

      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
      gsonBuilder.registerTypeAdapter(UserState.class,
          new EnumJsonDeserializer<UserState>(UserState.class));
      gsonBuilder.registerTypeAdapter(Language.class,
          new EnumJsonDeserializer<Language>(Language.class));
      Gson gson = gsonBuilder.create();
      final User user = gson.fromJson(jsonObject, User.class);

      // Must run after gson.fromJson, because it overwrites the defaults that parsing leaves in
      // the permissions.
      setCanManageOtherEntitiesValue(jsonObject, user);
      return user;
    }

    /**
     * Sets canManageAllBranches and canManageEntitiesAssignedToOtherOfficers to null when the json
     * does not contain them, so that later processing can tell a value that was not provided apart
     * from the default false that gson deserialisation would put there.
     * 
     * @param jsonObject the input json
     * @param user the deserialized user
     */
    private void setCanManageOtherEntitiesValue(final JsonObject jsonObject, final User user) {
      if (jsonObject.has(PERMISSIONS_PROPERTY_NAME)) {
        JsonObject jsonPermissions = jsonObject.get(PERMISSIONS_PROPERTY_NAME).getAsJsonObject();
        // Here permissions come from the parsed permissions member, and only the flags absent from
        // it are cleared.
        Permissions permissions = user.getPermissions();

        if (!jsonPermissions.has("canManageAllBranches")) {
          permissions.setCanManageAllBranches(null);
        }

        if (!jsonPermissions.has("canManageEntitiesAssignedToOtherOfficers")) {
          permissions.setCanManageEntitiesAssignedToOtherOfficers(null);
        }
      } else {
        // Without a permissions member, the user gets a new Permissions object with both flags
        // null.
        Permissions permissions = new Permissions();
        permissions.setCanManageAllBranches(null);
        permissions.setCanManageEntitiesAssignedToOtherOfficers(null);
        user.setPermissions(permissions);
      }
    }
  }

  @Override
  public boolean isEntityPresent() {
    return this.user != null;
  }

}
