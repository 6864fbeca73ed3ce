/*
 * Wraps a LoanAccount and its custom field values for the loan account API, and supplies Gson
 * deserializers that turn a JSON object into a LoanAccount. The base deserializer builds a new
 * Gson on each call, registers date, enum and BigDecimal adapters, then maps the whole object onto
 * LoanAccount. The nullable subclass runs the same conversion and then sets five amount and
 * schedule fields to null when their keys are absent from the JSON. As a result, a missing field
 * reads as null instead of whatever value the freshly built LoanAccount carries. getEncodedKey
 * delegates to the wrapped account, so an account must be present before it is called.
 */
package com.valbetra.api.server.handler.loan.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.loans.shared.model.GracePeriodType;
import com.valbetra.loans.shared.model.Guaranty;
import com.valbetra.loans.shared.model.InterestApplicationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.PaymentMethod;
import com.valbetra.loans.shared.model.RepaymentScheduleMethod;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Serializable object for the loan account API.
 */
public class JSONLoanAccount implements IsJSONObject
{
	
	/**
	 * The loan account that holds the details of this request
	 */
	private LoanAccount loanAccount;
	
	/**
	 * Kept beside the account rather than inside it, and stays null until the setter is called.
	 */
	private List<CustomFieldValue> customInformation;
	
	public JSONLoanAccount(LoanAccount loanAccount)
	{
		
	
		this.loanAccount = loanAccount;
		
	}
	
	/**
	 * @param customInformation the customInformation to set
	 */
	public void setCustomInformation(List<CustomFieldValue> customInformation) {
		this.customInformation = customInformation;
	}

	/**
	 * @return the customInformation
	 */
	public List<CustomFieldValue> getCustomInformation() {
		return customInformation;
	}
	
	
	public void setLoanAccount(LoanAccount loanAccount)
	{
		this.loanAccount = loanAccount;
	}

	public LoanAccount getLoanAccount()
	{
		return loanAccount;
	}


	@Override
	public String getEncodedKey()
	{
		
		// Throws NullPointerException if no loan account was given.
		return loanAccount.getEncodedKey();
	}
	
	/**
	 * JsonDeserializer for {@link LoanAccount}
	 */
	public static class LoanAccountJsonDeserializer implements JsonDeserializer<LoanAccount>
	{
		/*
		 * (non-Javadoc)
		 * @see com.google.gson.JsonDeserializer#deserialize(com.google.gson.JsonElement, java.lang.reflect.Type, com.google.gson.JsonDeserializationContext)
		 */
		@Override
		public LoanAccount deserialize(JsonElement json, Type arg1, JsonDeserializationContext arg2) throws JsonParseException
		{
			// Gson throws IllegalStateException here if the element is not a JSON object, for
			// example an array.
			JsonObject jsonObject = json.getAsJsonObject();

			// The context argument is never used. Nested fields are read only with the adapters
			// registered on this builder, not with those of the calling Gson.
			GsonBuilder gsonBuilder = new GsonBuilder();
			
			// Accepts a full date-time with a numeric zone offset, or a date alone.
			gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer("yyyy-MM-dd'T'HH:mm:ssZ","yyyy-MM-dd"));

			// Each enum type is bound to its own EnumJsonDeserializer. Enum fields of any type not
			// listed below fall back to Gson's default enum handling.
			gsonBuilder.registerTypeAdapter(AccountHolderType.class, new EnumJsonDeserializer<AccountHolderType>(AccountHolderType.class));
			gsonBuilder.registerTypeAdapter(AccountState.class, new EnumJsonDeserializer<AccountState>(AccountState.class));
			gsonBuilder.registerTypeAdapter(LoanAccount.RepaymentPeriodUnit.class, new EnumJsonDeserializer<LoanAccount.RepaymentPeriodUnit>(
					LoanAccount.RepaymentPeriodUnit.class));
			gsonBuilder.registerTypeAdapter(GracePeriodType.class, new EnumJsonDeserializer<GracePeriodType>(GracePeriodType.class));
			gsonBuilder.registerTypeAdapter(LoanAccount.InterestChargeFrequency.class,
					new EnumJsonDeserializer<LoanAccount.InterestChargeFrequency>(LoanAccount.InterestChargeFrequency.class));
			gsonBuilder.registerTypeAdapter(InterestCalculationMethod.class,
					new EnumJsonDeserializer<InterestCalculationMethod>(InterestCalculationMethod.class));
			gsonBuilder.registerTypeAdapter(InterestRateSource.class, new EnumJsonDeserializer<InterestRateSource>(InterestRateSource.class));
			gsonBuilder.registerTypeAdapter(InterestRateReviewUnit.class, new EnumJsonDeserializer<InterestRateReviewUnit>(
					InterestRateReviewUnit.class));
			gsonBuilder.registerTypeAdapter(InterestApplicationMethod.class, new EnumJsonDeserializer<InterestApplicationMethod>(
					InterestApplicationMethod.class));
			gsonBuilder.registerTypeAdapter(PaymentMethod.class, new EnumJsonDeserializer<PaymentMethod>(PaymentMethod.class));
			
			gsonBuilder.registerTypeAdapter(RepaymentScheduleMethod.class,new EnumJsonDeserializer<RepaymentScheduleMethod>(RepaymentScheduleMethod.class));
			
			gsonBuilder.registerTypeAdapter(LoanPenaltyCalculationMethod.class,new EnumJsonDeserializer<LoanPenaltyCalculationMethod>(LoanPenaltyCalculationMethod.class));
			
			gsonBuilder.registerTypeAdapter(Guaranty.GuarantyType.class,new EnumJsonDeserializer<Guaranty.GuarantyType>(Guaranty.GuarantyType.class));
			
			// Numbers for BigDecimal fields go through the project's deserializer instead of
			// Gson's built-in one.
			gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());

			Gson gson = gsonBuilder.create();

			// This Gson has no adapter for LoanAccount, so it maps fields by reflection and does
			// not call back into this deserializer.
			LoanAccount loanAccount = gson.fromJson(jsonObject, LoanAccount.class);

			return loanAccount;
		}
	}

	public static class LoanAccountNullableJsonDeserializer extends LoanAccountJsonDeserializer
	{
		@Override
		public LoanAccount deserialize(JsonElement json, Type arg1, JsonDeserializationContext arg2) throws JsonParseException
		{
			// The parent builds the account first. The raw JSON is then checked for keys that were
			// left out.
			LoanAccount loanAccount = super.deserialize(json, arg1, arg2);
			JsonObject jsonObject = json.getAsJsonObject();
			// has() tests whether the key is present, not its value. A key sent as JSON null
			// counts as present and skips this reset.
			if(!jsonObject.has("loanAmount")) {
				// The cast fixes the argument type as BigDecimal so the setter call resolves.
				loanAccount.setLoanAmount(( BigDecimal) null);
			}
			if(!jsonObject.has("principalRepaymentInterval")) {
				loanAccount.setPrincipalRepaymentInterval(null);
			}
			if(!jsonObject.has("periodicPayment")) {
				loanAccount.setPeriodicPayment(( BigDecimal) null);
			}
			if(!jsonObject.has("repaymentInstallments")) {
				loanAccount.setRepaymentInstallments(null);
			}
			if(!jsonObject.has("gracePeriod")) {
				loanAccount.setGracePeriod(null);
			}
			// This is the same object the parent produced, changed in place.
			return loanAccount;
		}
	}
	
		
}
