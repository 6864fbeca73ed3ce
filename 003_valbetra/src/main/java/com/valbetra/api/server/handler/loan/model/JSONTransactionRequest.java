/*
 * Extends the transaction details with the date, amount, notes, currency, fees and reversal
 * reference of a loan transaction request. JSONTransactionRequestDeserializer fills every field,
 * the inherited detail fields included, from a JSON object. It uses its own Gson instance with
 * date and BigDecimal adapters. getPredefinedFeeInfo then turns the JSON fee entries into
 * PredefinedFeeInfo objects.
 */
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
 * JSON representation of transaction request
 */
public class JSONTransactionRequest extends JSONTransactionDetails {

	protected Date date;
	protected Date firstRepaymentDate;
	protected String notes;
	protected String currencyCode;
	/**
	 * Raw fee entries as parsed; callers read them only after conversion through
	 * getPredefinedFeeInfo.
	 */
	protected List<JSONDisburseFeeRequest> fees;
	protected String originalTransactionId;
	protected BigDecimal amount;


	/**
	 * @return the transaction date
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * Sets the transaction date
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * @return the firstRepaymentDate
	 */
	public Date getFirstRepaymentDate() {
		return firstRepaymentDate;
	}

	/**
	 * @param firstRepaymentDate the firstRepaymentDate to set
	 */
	public void setFirstRepaymentDate(Date firstRepaymentDate) {
		this.firstRepaymentDate = firstRepaymentDate;
	}

	/**
	 * @return the notes
	 */
	public String getNotes() {
		return notes;
	}

	/**
	 * @param notes the notes to set
	 */
	public void setNotes(String notes) {
		this.notes = notes;
	}


	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	
	 /**
     * Gets the ID of the original transaction to be reversed
     *
     */
    public String getOriginalTransactionId() {
        return originalTransactionId;
    }

    /**
     * Sets the ID of the original transaction to be reversed
     *
     */
    public void setOriginalTransactionId(String originalTransactionId) {
        this.originalTransactionId = originalTransactionId;
    }
	
    /**
     * Returns null when no fees were given and an empty list for an empty array. Otherwise it
     * returns one PredefinedFeeInfo per entry, in order. For example, two entries give two infos,
     * each pairing the entry's encoded key with Money.from of its amount. A new list is built on
     * every call.
     */
    public List<PredefinedFeeInfo> getPredefinedFeeInfo() {
		if (fees == null) return null;
		List<PredefinedFeeInfo> predifinedFeeInfos = new ArrayList<PredefinedFeeInfo>();
		for (JSONDisburseFeeRequest fee : fees) {
			PredefinedFeeInfo feeInfo = new PredefinedFeeInfo(fee.getEncodedKey(),Money.from(fee.getAmount()));
			predifinedFeeInfos.add(feeInfo);
		}
		return predifinedFeeInfos;
	}
	
	/**
	 * Stores the raw entries, while the getter of the matching name returns converted
	 * PredefinedFeeInfo objects.
	 */
	public void setPredefinedFeeInfo(List<JSONDisburseFeeRequest> fees) {
		this.fees = fees;
	}
	
	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	
	public static class JSONTransactionRequestDeserializer implements JsonDeserializer<JSONTransactionRequest>{

		@Override
		public JSONTransactionRequest deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
			JsonObject jsonObject = json.getAsJsonObject();

			// The inner Gson has no adapter for JSONTransactionRequest, so fromJson reads the
			// class by reflection without calling this deserializer again. That also fills the
			// protected fields inherited from JSONTransactionDetails.
			GsonBuilder gsonBuilder = new GsonBuilder();

			// registering custom deserializers for dates and decimal amounts
			gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
			gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
			Gson gson = gsonBuilder.create();

			JSONTransactionRequest disbursementRequest = gson.fromJson(jsonObject, JSONTransactionRequest.class);
			return disbursementRequest;
		}
		
	}
}
