/*
 * Wraps a list of LoanTranche values for JSON use and supplies a Gson deserializer for a single
 * LoanTranche. Each tranche object is parsed by its own Gson instance, which reads Date and
 * BigDecimal fields through the project's own adapters.
 */
package com.valbetra.api.server.handler.tranches.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;
import com.valbetra.loans.shared.model.LoanTranche;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * {@code JSONTranches} is used to represent a list of {@link LoanTranche}
 * entities in JSON format.
 */
public class JSONTranches {

  private List<LoanTranche> tranches;
  public List<LoanTranche> getTranches() {
    return tranches;
  }

  public void setTranches(List<LoanTranche> tranches) {
    this.tranches = tranches;
  }

  /**
   * LoanTranche Json deserializer class
   * <p>
   */
  public static class TranchesJsonDeserializer implements JsonDeserializer<LoanTranche> {

    /**
     * Method called on JSON deserialization
     */
    @Override
    public LoanTranche deserialize(JsonElement json, Type arg1, JsonDeserializationContext arg2) throws JsonParseException {
      // getAsJsonObject throws if the element is an array or a primitive, so each tranche must
      // arrive as a JSON object.
      JsonObject jsonObject = json.getAsJsonObject();// contains the loan tranche

      // A fresh Gson is built on each call instead of using the passed context, so adapters
      // registered on the outer Gson do not apply inside a tranche. Calling the context for
      // LoanTranche could also re-enter this deserializer if it is registered for that type.
      GsonBuilder gsonBuilder = new GsonBuilder();
      // Both a timestamp pattern with a zone offset and a plain year-month-day pattern are passed
      // for Date fields.
      gsonBuilder.registerTypeAdapter(java.util.Date.class, new DateTimeJsonDeserializer("yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd"));
      gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
      Gson gson = gsonBuilder.create();
      return gson.fromJson(jsonObject, LoanTranche.class);
    }
  }
}
