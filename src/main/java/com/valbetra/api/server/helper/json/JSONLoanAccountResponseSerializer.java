package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accountsecurity.server.utils.InvestorFundFieldsCleanerUtils;
import com.valbetra.api.server.handler.loan.model.JSONLoanAccountResponse;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.lang.reflect.Type;
import java.util.List;

/**
 * {@link JSONLoanAccountResponse} json adapter.<br>
 * <br>
 * This is a custom serializer to {@link JSONLoanAccountResponse} that will do the following:
 * <ul>
 * <li>Serialize the contained {@link LoanAccount} without the investor funds fields</li>
 * <li>Serialize the settlement accounts if they exist, as part of a {@link LoanAccount} object
 * serialization</li>
 * </ul>
 */
@Singleton
public class JSONLoanAccountResponseSerializer extends BaseJsonSerializer<JSONLoanAccountResponse> {
  
  /**
   * Name of the property the settlement accounts list is added under, next to the loan account
   * fields.
   */
  private static final String SETTLEMENT_ACCOUNTS = "settlementAccounts";
  
  @Inject
  public JSONLoanAccountResponseSerializer() {
  }
  
  /**
   * Builds its own Gson without this class's adapter, because the adapter for
   * JSONLoanAccountResponse would otherwise call itself again when the account is serialized.
   */
  @Override
  public JsonElement serialize(JSONLoanAccountResponse jsonLoanAccountResponse, Type typeOfSrc, JsonSerializationContext context) {
    // Excluding the response class only drops the adapter for that exact type; every other custom
    // serializer stays registered for the nested account.
    GsonBuilder gsonBuilder = getGsonBuildFactory().createGsonBuilder(jsonLoanAccountResponse.getClass());
    Gson gson = gsonBuilder.create();
    
    // Remove investor funds fields from serialization
    cleanInvestorFundsFields(jsonLoanAccountResponse.getAccount());
    
    // Serialize as a "regular" loan account
    JsonElement loanAccountJsonElement = gson.toJsonTree(jsonLoanAccountResponse.getAccount());
    // The output is the loan account object itself, so the response wrapper adds no nesting level
    // of its own.
    JsonObject jsonResult = loanAccountJsonElement.getAsJsonObject();

    // Runs after the account tree is built, so the settlement accounts property is added last and
    // replaces any account field with the same name.
    serializeSettlementAccounts(jsonLoanAccountResponse, jsonResult);
    
    return jsonResult;
  }
  
  /**
   * Removed not allowed investor funds fields
   * @param loanAccount the updated loan account
   */
  private void cleanInvestorFundsFields(final LoanAccount loanAccount) {
    // Changes the loan account in place, so the caller's LoanAccount instance also loses these
    // fields after serialization.
    InvestorFundFieldsCleanerUtils.removeIgnoredFields(loanAccount);
  }
  
  /**
   * Serialize settlement accounts received in the {@link JSONLoanAccountResponse} object.
   * 
   * @param jsonLoanAccountResponse the response with the settlement accounts.
   * @param jsonResult the json object result to add the settlement accounts
   */
  private void serializeSettlementAccounts(JSONLoanAccountResponse jsonLoanAccountResponse,
      JsonObject jsonResult) {
    // Serialize the settlement accounts if they exist.
    List<SavingsAccount> settlementAccounts = jsonLoanAccountResponse.getSettlementAccounts();
    // A null list adds no property at all, while an empty list is written as an empty JSON array.
    if (settlementAccounts != null) {
      // Each savings account in the list goes through the factory's Gson, so
      // SavingsAccountJsonSerializer also adds its currency here.
      jsonResult.add(SETTLEMENT_ACCOUNTS, JsonUtils.toJson(settlementAccounts, getGsonBuildFactory()));
    }
  }
}
