/*
 * Serializes a SavingsAccount by starting from the base class's default JSON object and, when the
 * account has a currency code, looking that currency up and embedding it as a nested "currency"
 * object.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.service.GetCurrencyService;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.lang.reflect.Type;

/**
 * Custom json serializer for the {@link SavingsAccount} entity.<br>
 * 
 */
@Singleton
public class SavingsAccountJsonSerializer extends BaseJsonSerializer<SavingsAccount> {

  private final GetCurrencyService getCurrencyService;

  private static final String CURRENCY_FIELD = "currency";
	
  @Inject
  public SavingsAccountJsonSerializer(final GetCurrencyService getCurrencyService) {
    this.getCurrencyService = getCurrencyService;
  }

  @Override
  public JsonElement serialize(
      SavingsAccount account, Type typeOfSrc, JsonSerializationContext context) {

    JsonObject defaultJsonObject = getDefaultJsonObject(account);

    // A null or empty currency code skips the lookup, so the output then has no added currency
    // object.
    if (!StringUtils.isEmpty(account.getCurrencyCode())) {
      final Currency currency = getCurrencyService.getCurrency(account.getCurrencyCode());
      addField(defaultJsonObject, CURRENCY_FIELD, JsonUtils.toJson(currency, getGsonBuildFactory()));
    }
    return defaultJsonObject;
  }

  /**
   * Add the field to the json object in json format
   */
  private void addField(final JsonObject jsonObject, final String fieldName, final Object value) {
    // This uses the factory that ValbetraGsonBuilderFactory hands to each serializer, so it must
    // run after that setup; the added property replaces any existing one of the same name.
    JsonElement jsonValue = JsonUtils.toJson(value, getGsonBuildFactory());
    jsonObject.add(fieldName, jsonValue);
  }
}
