package com.valbetra.api.server.helper.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.shared.helper.MoneyUtils;
import com.valbetra.loans.shared.model.Repayment;

import java.lang.reflect.Type;

/**
 * 
 * Custom json serializer for the {@link Repayment} entity.<br>
 * 
 * It leaves out the repayment fee details field, and the peer-to-peer fields when they are zero.
 */
@Singleton
public class RepaymentJsonSerializer extends BaseJsonSerializer<Repayment> {

  /**
   * The property names must match the Repayment field names as the default Gson serialization
   * writes them, or the removals below do nothing.
   */
  public static final String REPAYMENT_FEE_DETAILS = "repaymentFeeDetails";
  public static final String ORGANIZATION_COMMISSION_DUE = "organizationCommissionDue";
  public static final String FUNDERS_INTEREST_DUE = "fundersInterestDue";

  @Inject
  public RepaymentJsonSerializer() {}

  @Override
  public JsonElement serialize(
      Repayment repayment, Type type, JsonSerializationContext context) {
    
    JsonObject defaultJsonObject = getDefaultJsonObject(repayment);
    // The fee details are always dropped, whatever their value.
    defaultJsonObject.remove(REPAYMENT_FEE_DETAILS);
    
    processP2PFields(repayment, defaultJsonObject);
    
    return defaultJsonObject;    
  }

  /**
   * Remove Peer-to-Peer specific fields if they are zero.
   * 
   * @param repayment the repayment to serialize
   * @param defaultJsonObject the repayment json object to update
   */
  private void processP2PFields(Repayment repayment, JsonObject defaultJsonObject) {
    // A zero or null amount removes the property entirely, so clients see the field only when it
    // carries a non-zero value.
    if (MoneyUtils.isZeroOrNull(repayment.getOrganizationCommissionDue())) {
      defaultJsonObject.remove(ORGANIZATION_COMMISSION_DUE);
    }
    if (MoneyUtils.isZeroOrNull(repayment.getFundersInterestDue())) {
      defaultJsonObject.remove(FUNDERS_INTEREST_DUE);
    }
  }

}
