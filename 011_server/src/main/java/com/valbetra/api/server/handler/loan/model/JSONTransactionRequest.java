/*
 * Carries the body of a loan transaction request: dates, amount, notes, currency, fee entries and
 * custom field values, plus the channel fields inherited from JSONTransactionDetails.
 * JSONTransactionRequestDeserializer parses it with a fresh Gson that has date and BigDecimal
 * adapters. Gson's reflective mapping also fills the inherited channel fields from keys of the
 * same names. The deserializer then appends those channel values to customInformation. Fee entries
 * are kept as raw request objects and converted to PredefinedFeeInfo only when they are read.
 */
package com.valbetra.api.server.handler.loan.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;
import com.valbetra.api.server.service.V4_1.helper.TransactionDetailsUtil;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.PredefinedFeeInfo;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Contains all the information needed for loans transactions operations.
 */
public class JSONTransactionRequest extends JSONTransactionDetails {

    protected Date date;
    protected Date firstRepaymentDate;
    protected String notes;
    protected String currencyCode;
    /**
     * Filled from the JSON key "fees"; it is exposed only in converted form through
     * getPredefinedFeeInfo.
     */
    protected List<JSONDisburseFeeRequest> fees; 
    protected String originalTransactionId; 
    protected BigDecimal amount;
    protected List<CustomFieldValue> customInformation;

    /**
     * @return the date
     */
    public Date getDate() {
        return date;
    }

    /**
     * @param date the date to set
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

    /**
     * @return the currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode the currencyCode to set
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @return the originalTransactionId
     */
    public String getOriginalTransactionId() {
        return originalTransactionId;
    }

    /**
     * @param originalTransactionId the originalTransactionId to set
     */
    public void setOriginalTransactionId(String originalTransactionId) {
        this.originalTransactionId = originalTransactionId;
    }
    
    /**
     * @return the predefinedFeeInfo
     */
    public List<PredefinedFeeInfo> getPredefinedFeeInfo() {
        // An absent fee list stays null so callers can tell it apart from an empty one, which
        // yields an empty result list.
        if (fees == null) {
            return null;
        } else {
            // Builds a new list on every call and does not store it. For example, two fee entries
            // give two PredefinedFeeInfo objects, each with its entry's encoded key and its amount
            // wrapped by Money.from, in the same order.
            List<PredefinedFeeInfo> predifinedFeeInfos = new ArrayList<PredefinedFeeInfo>();
            for (JSONDisburseFeeRequest fee : fees) {
                PredefinedFeeInfo feeInfo = new PredefinedFeeInfo(fee.getEncodedKey(), Money.from(fee.getAmount()));
                predifinedFeeInfos.add(feeInfo);
            }
            return predifinedFeeInfos; 
        }
    } 
    
    /**
     * @param fees the fees to set
     */
    public void setPredefinedFeeInfo(List<JSONDisburseFeeRequest> fees) {
        // Stores the request entries unchanged; the getter converts them, so the getter and setter
        // use different element types.
        this.fees = fees;
    }

    /**
     * @return the amount
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * @param amount the amount to set
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
    
       /**
     * Set all custom information fields
     * 
     * @param customInformation value to set
     */
    public void setCustomInformation(List<CustomFieldValue> customInformation) {
        this.customInformation = customInformation;
    }

    /**
     * Get all custom information fields
     * 
     * @return custom information fields
     */
    public List<CustomFieldValue> getCustomInformation() {
        return customInformation;
    }
    
    
    /**
     * Like the loan account deserializer, it ignores the passed context and registers only date
     * and BigDecimal adapters on its own Gson.
     */
    public static class JSONTransactionRequestDeserializer implements JsonDeserializer<JSONTransactionRequest>{

        @Override
        public JSONTransactionRequest deserialize(JsonElement json, Type arg1, JsonDeserializationContext arg2) {
            JsonObject jsonObject = json.getAsJsonObject();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
            gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
            
            JSONTransactionRequest disbursementRequest = gsonBuilder.create().fromJson(jsonObject, JSONTransactionRequest.class);
            // Runs after parsing, once the inherited channel fields have been filled from the
            // JSON.
            convertChannelFieldsToCustomFields(disbursementRequest);

            return disbursementRequest;
        }
        
        @Deprecated
        private void convertChannelFieldsToCustomFields(JSONTransactionRequest request) {
            List<CustomFieldValue> extractCutomFieldValues = TransactionDetailsUtil.extractCutomFieldValues(request,
                    true);
            if (request.getCustomInformation() == null) {
                request.setCustomInformation(extractCutomFieldValues);
            } else {
                request.getCustomInformation().addAll(extractCutomFieldValues);
            }
        }
    }
}
