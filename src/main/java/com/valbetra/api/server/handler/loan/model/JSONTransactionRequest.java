/*
 * Holds the fields of a transaction request read from JSON and turns its fee entries into domain
 * fee info. The nested deserializer parses each request with its own Gson, which has custom date
 * and decimal handling. getPredefinedFeeInfo maps each fee's key and amount into a
 * PredefinedFeeInfo with the amount wrapped as Money.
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
 * Represents a disburse transaction request call
 */
public class JSONTransactionRequest extends JSONTransactionDetails {

	protected Date date;
	protected Date firstRepaymentDate;
	protected String notes;
	protected String currencyCode;
	protected List<JSONDisburseFeeRequest> fees;
	protected String originalTransactionId;
	protected BigDecimal amount;

	public Date getDate() {
		return date;
	}

	public Date getFirstRepaymentDate() {
		return firstRepaymentDate;
	}

	public String getNotes() {
		return notes;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getOriginalTransactionId() {
		return originalTransactionId;
	}

	/**
	 * Returns null when no fees were sent, but an empty list when fees is an empty array, so
	 * callers can tell the two apart; entries keep the request's order.
	 */
	public List<PredefinedFeeInfo> getPredefinedFeeInfo() {
		if (fees == null) {
			return null;
		}

		List<PredefinedFeeInfo> predifinedFeeInfos = new ArrayList<>();
		for (JSONDisburseFeeRequest fee : fees) {
			PredefinedFeeInfo feeInfo = new PredefinedFeeInfo(fee.getEncodedKey(), Money.from(fee.getAmount()));
			predifinedFeeInfos.add(feeInfo);
		}
		return predifinedFeeInfos;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public static class JSONDisbursementRequestDeserializer implements JsonDeserializer<JSONTransactionRequest> {

		@Override
		public JSONTransactionRequest deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

			JsonObject jsonObject = json.getAsJsonObject();

			GsonBuilder gsonBuilder = new GsonBuilder();
			// The two patterns given are a timestamp with zone offset and a plain date.
			gsonBuilder.registerTypeAdapter(Date.class,
					new DateTimeJsonDeserializer("yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd"));
			gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());

			// This Gson has no adapter for JSONTransactionRequest, so the fromJson call below does
			// not recurse back into this method.
			Gson gson = gsonBuilder.create();

			JSONTransactionRequest disbursementRequest = gson.fromJson(jsonObject, JSONTransactionRequest.class);

			return disbursementRequest;
		}
	}
}
