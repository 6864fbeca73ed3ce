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
 * This class is used to describe request transaction details.
 */
public class JSONTransactionRequest extends JSONTransactionDetails {

    /**
     * The date of the transaction
     */
    protected Date                               date;

    /**
     * The expected first repayment date to be
     */
    protected Date                               firstRepaymentDate;

    protected String                             notes;
    protected String                             currencyCode;

    /**
     * The list of all predefined fees associated with this transaction
     */
    protected List<JSONFeeRequest>                     fees;

    /**
     * The id of the original transaction
     */
    protected String                             originalTransactionId;

    /**
     * The amount of the transaction
     */
    protected BigDecimal                         amount;

    /**
     * The exchange rate between foreign currency and account currency
     */
    protected BigDecimal                         rate;
    
    /**
     * List of custom field values that are associated with the request.
     */
    protected List<CustomFieldValue>             customInformation;

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getFirstRepaymentDate() {
        return firstRepaymentDate;
    }

    public void setFirstRepaymentDate(Date firstRepaymentDate) {
        this.firstRepaymentDate = firstRepaymentDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getOriginalTransactionId() {
        return originalTransactionId;
    }

    public void setOriginalTransactionId(String originalTransactionId) {
        this.originalTransactionId = originalTransactionId;
    }

    /**
     * This method returns the predefined fee info for the request
     * 
     * @return returns the predefined fee info for the request, or null if no fees were given
     */
    public List<PredefinedFeeInfo> getPredefinedFeeInfo() {

        // Null fees give null, not an empty list, so callers can tell that no fees were sent apart
        // from an empty fee array, which gives an empty list.
        if (fees == null) {

            return null;
        }

        List<PredefinedFeeInfo> predifinedFeeInfos = new ArrayList<PredefinedFeeInfo>();

        for (JSONFeeRequest fee : fees) {

            // Each fee becomes one entry in request order, pairing the fee's encoded key with its
            // amount wrapped as Money.
            PredefinedFeeInfo feeInfo = new PredefinedFeeInfo(fee.getEncodedKey(),
                    Money.from(fee.getAmount()));
            predifinedFeeInfos.add(feeInfo);
        }
        return predifinedFeeInfos;
    }

    /**
     * Despite its name this setter takes the raw JSON fee requests; the getter of the same name
     * hands back converted PredefinedFeeInfo objects.
     */
    public void setPredefinedFeeInfo(List<JSONFeeRequest> fees) {
        this.fees = fees;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCustomInformation(List<CustomFieldValue> customInformation) {
        this.customInformation = customInformation;
    }

    public List<CustomFieldValue> getCustomInformation() {
        return customInformation;
    }

    /**
     * {@link JsonDeserializer} for transaction request. Transforms channel fields into custom field values
     * and adds them in customInformation array
     */
    public static class JSONTransactionRequestDeserializer implements JsonDeserializer<JSONTransactionRequest> {

        @Override
        public JSONTransactionRequest deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject jsonObject = json.getAsJsonObject();
            // A fresh Gson is built here instead of calling the context, because deserializing the
            // same type through the context would come back to this deserializer and recurse. Only
            // the Date and BigDecimal adapters are registered on it, so other adapters on the
            // outer Gson do not apply inside this object.
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
            gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
            final JSONTransactionRequest disbursementRequest = gsonBuilder.create().fromJson(jsonObject, JSONTransactionRequest.class);
            // Channel fields are turned into custom values only after the whole object has been
            // parsed, because extraction reads the populated request.
            convertChannelFieldsToCustomFields(disbursementRequest);
            return disbursementRequest;
        }

        /**
         * Extracts channel fields and puts them in customInformation array
         * 
         * @param request the transaction request that can contain channel fields
         * @deprecated
         */
        @Deprecated
        private void convertChannelFieldsToCustomFields(JSONTransactionRequest request) {
            // An explicit customInformation array from the JSON is kept, and the extracted channel
            // values are appended after it; the list is created only when none was sent.
            List<CustomFieldValue> customFieldValues = TransactionDetailsUtil.extractCutomFieldValues(request, true);
            if (request.getCustomInformation() == null) {
                request.setCustomInformation(customFieldValues);
            } else {
                request.getCustomInformation().addAll(customFieldValues);
            }
        }
    }
}
