package com.valbetra.api.server.handler.loan.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.PredefinedFeeInfo;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *  Serializable object for transaction API.
 */
public class JSONTransactionRequest extends JSONTransactionDetails{

	/**
	 * The date of the transaction
	 */
	protected Date date;

	/**
	 * Field for substitute first repayment date when user sends transaction request 
	 */
	protected Date firstRepaymentDate;
	
	/**
	 * Notes of the transaction
	 */
	protected String notes;

    /**
     * The currency code of the transaction
     */
    protected String currencyCode;

    /**
     * The fees of the transaction
     */
    protected List<JSONDisburseFeeRequest> fees;
	
	/**
	 * Returns the date
	 */
	public Date getDate()
	{
		return date;
	}
	
	/**
	 * Returns the first repayment date
	 */
	public Date getFirstRepaymentDate() {
		
		return firstRepaymentDate;
	}
	
	/**
	 * Returns the notes
	 */
	public String getNotes()
	{
		return notes;
	}

    /**
     * Returns the currencyCode
     */
    public String getCurrencyCode()
    {
        return currencyCode;
    }

    public List<PredefinedFeeInfo> getPredefinedFeeInfo() {

        // Keeps no fees sent (null) apart from an empty fee list, which gives an empty result.
        if (fees == null){
            return null;
        }

        List<PredefinedFeeInfo> predifinedFeeInfos = new ArrayList<>();
        for (JSONDisburseFeeRequest fee : fees) {
            // Each fee becomes a PredefinedFeeInfo made of its encoded key and its amount wrapped
            // as Money.
            PredefinedFeeInfo feeInfo = new PredefinedFeeInfo(fee.getEncodedKey(), Money.from(fee.getAmount()));

            predifinedFeeInfos.add(feeInfo);
        }

        return predifinedFeeInfos;

    }
	
	/**
	 * Gson deserialization adapter for JSON Transaction Request
	 */
	public static class JSONDisbursementRequestDeserializer implements JsonDeserializer<JSONTransactionRequest> {

		@Override
		public JSONTransactionRequest deserialize(JsonElement json, Type arg1, JsonDeserializationContext arg2) {
			// Throws IllegalStateException if the body is not a JSON object.
			JsonObject jsonObject = json.getAsJsonObject();
			
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer("yyyy-MM-dd'T'HH:mm:ssZ","yyyy-MM-dd"));
			gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
			
			Gson gson = gsonBuilder.create();
			
			// Uses the inner Gson so this adapter does not run again on the same type, with only
			// date and decimal adapters in effect.
			JSONTransactionRequest disbursementRequest = gson.fromJson(jsonObject, JSONTransactionRequest.class);
			
			return disbursementRequest;
		}
	}
}
