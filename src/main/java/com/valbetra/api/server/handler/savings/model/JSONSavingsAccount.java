/*
 * Wraps a SavingsAccount together with its custom field values as a JSON API object, and supplies
 * a Gson deserializer for savings accounts. The deserializer parses each JSON object with a
 * freshly built Gson that has adapters for dates, decimals, integers and the account enums. Custom
 * field values are held beside the account rather than inside it.
 */
package com.valbetra.api.server.handler.savings.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.api.server.helper.json.DateDTOJsonDeserializer;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;
import com.valbetra.api.server.helper.json.JSONIntegerDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.savings.shared.model.InterestPaymentPoint;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsType;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * JSON class for savings deposit accounts.
 */
public class JSONSavingsAccount implements IsJSONObject {

  /**
   * Null means no entity is present, which isEntityPresent reports.
   */
  private SavingsAccount savingsAccount;
  /**
   * Stays null until setCustomInformation is called.
   */
  private List<CustomFieldValue> customInformation;

  /**
   * Constructor for JSON serialization. Gson deserialization uses reflection not constructor
   */
  public JSONSavingsAccount(final SavingsAccount savingsAccount) {
    this.savingsAccount = savingsAccount;
  }

  public void setCustomInformation(final List<CustomFieldValue> customInformation) {
    this.customInformation = customInformation;
  }

  public List<CustomFieldValue> getCustomInformation() {
    return customInformation;
  }

  public void setSavingsAccount(final SavingsAccount savingsAccount) {
    this.savingsAccount = savingsAccount;
  }

  public SavingsAccount getSavingsAccount() {
    return savingsAccount;
  }

  @Override
  public String getEncodedKey() {
    // Dereferences savingsAccount, so it needs a present account; check isEntityPresent first.
    return savingsAccount.getEncodedKey();
  }

  /**
   * Each call builds a new Gson instead of delegating to the context, so only the adapters
   * registered here apply to the nested fields of the account.
   */
  public static class SavingsAccountJsonDeserializer implements JsonDeserializer<SavingsAccount> {

    @Override
    public SavingsAccount deserialize(final JsonElement json, final Type typeOfT,
        final JsonDeserializationContext context) throws JsonParseException {
      // Gson throws an IllegalStateException here when the element is not a JSON object.
      JsonObject jsonObject = json.getAsJsonObject();

      GsonBuilder gsonBuilder = new GsonBuilder();
      // Date fields use the date-time deserializer, while DateDTO fields get their own adapter a
      // few lines below.
      gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
      // Amount and integer fields go through the API's own number deserializers instead of Gson's
      // defaults.
      gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
      gsonBuilder.registerTypeAdapter(Integer.class, new JSONIntegerDeserializer());
      // Each enum type needs its own adapter instance, built with the class it parses.
      gsonBuilder.registerTypeAdapter(AccountHolderType.class,
          new EnumJsonDeserializer<AccountHolderType>(AccountHolderType.class));
      gsonBuilder.registerTypeAdapter(DateDTO.class, new DateDTOJsonDeserializer());
      gsonBuilder.registerTypeAdapter(SavingsType.class,
          new EnumJsonDeserializer<SavingsType>(SavingsType.class));
      gsonBuilder.registerTypeAdapter(InterestRateSource.class,
          new EnumJsonDeserializer<InterestRateSource>(InterestRateSource.class));
      gsonBuilder.registerTypeAdapter(InterestPaymentPoint.class,
          new EnumJsonDeserializer<InterestPaymentPoint>(InterestPaymentPoint.class));
      gsonBuilder.registerTypeAdapter(InterestRateReviewUnit.class,
          new EnumJsonDeserializer<InterestRateReviewUnit>(InterestRateReviewUnit.class));
      gsonBuilder.registerTypeAdapter(AccountState.class,
          new EnumJsonDeserializer<AccountState>(AccountState.class));
      gsonBuilder.registerTypeAdapter(InterestChargeFrequencyMethod.class,
          new EnumJsonDeserializer<InterestChargeFrequencyMethod>(
              InterestChargeFrequencyMethod.class));

      Gson gson = gsonBuilder.create();
      // The new Gson does not have this deserializer registered, so parsing SavingsAccount here
      // does not call back into this method.
      SavingsAccount savingsAccount = gson.fromJson(jsonObject, SavingsAccount.class);

      return savingsAccount;
    }

  }

  @Override
  public boolean isEntityPresent() {
    // Presence depends only on the account; customInformation may be null either way.
    return this.savingsAccount != null;
  }

}
