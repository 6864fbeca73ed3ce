/*
 * Wraps a LoanAccount domain object and a separate list of custom field values for the JSON API,
 * and builds LoanAccount objects from request JSON. LoanAccountJsonDeserializer parses the whole
 * object with its own Gson instance, which carries adapters for dates, the loan and account enums,
 * BigDecimal and Integer. It then appends the disbursement's transaction channel values to the
 * disbursement's custom field values. LoanAccountNullableJsonDeserializer runs that same parse and
 * afterwards forces five amount and schedule fields to null when their keys are absent from the
 * JSON.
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
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;
import com.valbetra.api.server.helper.json.JSONIntegerDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.api.server.service.V4_1.helper.TransactionDetailsUtil;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.loans.shared.model.DisbursementDetails;
import com.valbetra.loans.shared.model.GracePeriodType;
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
 * JSON serialization representation for loan account objects
 * 
 */
public class JSONLoanAccount implements IsJSONObject {

    /**
     * The wrapped domain object; the no-arg constructor leaves it null, so setLoanAccount must run
     * before getEncodedKey is called.
     */
    private LoanAccount loanAccount;
    /**
     * Held apart from loanAccount; nothing in this class merges these values into the account.
     */
    private List<CustomFieldValue> customInformation;

    /**
     * Default constructor for deserialization
     */
    public JSONLoanAccount() {
        super();
    }

    /**
     * Ctor, creates a JsonLoanAccount from a LoanAccount domain object
     * 
     * @param loanAccount
     */
    public JSONLoanAccount(LoanAccount loanAccount) {
        this.loanAccount = loanAccount;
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
     * Set the loan account to this JSON object
     * 
     * @param loanAccount to set
     */
    public void setLoanAccount(LoanAccount loanAccount) {
        this.loanAccount = loanAccount;
    }

    /**
     * Get the loan account from this JSON object
     * 
     * @return loanAccount
     */
    public LoanAccount getLoanAccount() {
        return loanAccount;
    }

    @Override
    public String getEncodedKey() {
        // Delegates to the wrapped account and throws NullPointerException when no account has
        // been set.
        return loanAccount.getEncodedKey();
    }

    /**
     * Ignores the passed context and type and builds a fresh Gson on every call, so only the
     * adapters registered below apply to the account and its nested objects, whatever the outer
     * Gson was configured with.
     */
    public static class LoanAccountJsonDeserializer implements JsonDeserializer<LoanAccount> {
        @Override
        public LoanAccount deserialize(JsonElement json, Type arg1, JsonDeserializationContext arg2)
                throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
            // Each enum the loan account can hold gets its own EnumJsonDeserializer, so enum
            // values are read by that helper rather than by Gson's default name matching.
            gsonBuilder.registerTypeAdapter(AccountHolderType.class,
                    new EnumJsonDeserializer<AccountHolderType>(AccountHolderType.class));
            gsonBuilder.registerTypeAdapter(AccountState.class, new EnumJsonDeserializer<AccountState>(AccountState.class));
            gsonBuilder.registerTypeAdapter(LoanAccount.RepaymentPeriodUnit.class,
                    new EnumJsonDeserializer<LoanAccount.RepaymentPeriodUnit>(LoanAccount.RepaymentPeriodUnit.class));
            gsonBuilder.registerTypeAdapter(GracePeriodType.class,
                    new EnumJsonDeserializer<GracePeriodType>(GracePeriodType.class));
            gsonBuilder.registerTypeAdapter(InterestChargeFrequencyMethod.class,
                    new EnumJsonDeserializer<InterestChargeFrequencyMethod>(InterestChargeFrequencyMethod.class));
            gsonBuilder.registerTypeAdapter(InterestCalculationMethod.class,
                    new EnumJsonDeserializer<InterestCalculationMethod>(InterestCalculationMethod.class));
            gsonBuilder.registerTypeAdapter(InterestRateSource.class,
                    new EnumJsonDeserializer<InterestRateSource>(InterestRateSource.class));
            gsonBuilder.registerTypeAdapter(InterestRateReviewUnit.class,
                    new EnumJsonDeserializer<InterestRateReviewUnit>(InterestRateReviewUnit.class));
            gsonBuilder.registerTypeAdapter(InterestApplicationMethod.class,
                    new EnumJsonDeserializer<InterestApplicationMethod>(InterestApplicationMethod.class));
            gsonBuilder.registerTypeAdapter(PaymentMethod.class,
                    new EnumJsonDeserializer<PaymentMethod>(PaymentMethod.class));
            gsonBuilder.registerTypeAdapter(RepaymentScheduleMethod.class,
                    new EnumJsonDeserializer<RepaymentScheduleMethod>(RepaymentScheduleMethod.class));
            gsonBuilder.registerTypeAdapter(LoanPenaltyCalculationMethod.class,
                    new EnumJsonDeserializer<LoanPenaltyCalculationMethod>(LoanPenaltyCalculationMethod.class));
            gsonBuilder.registerTypeAdapter(Guaranty.GuarantyType.class,
                    new EnumJsonDeserializer<Guaranty.GuarantyType>(Guaranty.GuarantyType.class));
            // BigDecimal and Integer values go through the project's own deserializers instead of
            // Gson's built-in number parsing.
            gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
            gsonBuilder.registerTypeAdapter(Integer.class, new JSONIntegerDeserializer());

            Gson gson = gsonBuilder.create();

            // Gson maps JSON keys onto LoanAccount fields by reflection and skips keys that match
            // no field.
            LoanAccount loanAccount = gson.fromJson(jsonObject, LoanAccount.class);

            // Runs after parsing because it needs the already built DisbursementDetails and its
            // TransactionDetails.
            convertChannelFieldsToCustomFields(loanAccount.getDisbursementDetails());

            return loanAccount;
        }
    }

    /**
     * Does nothing when there are no disbursement details or they carry no transaction details.
     * Otherwise the helper turns the channel values into custom field values, which either become
     * the list or are appended to an existing one. Appending needs that list to be mutable, and
     * calling this twice on the same object adds the values twice.
     */
    private static void convertChannelFieldsToCustomFields(DisbursementDetails disbursementDetails) {
        if (disbursementDetails != null && disbursementDetails.getTransactionDetails() != null) {
            TransactionDetails transactionDetails = disbursementDetails.getTransactionDetails();
            List<CustomFieldValue> extractCutomFieldValues = TransactionDetailsUtil.extractCutomFieldValues(
                    transactionDetails, true);
            if (disbursementDetails.getCustomFieldValues() == null) {
                disbursementDetails.setCustomFieldValues(extractCutomFieldValues);
            } else {
                disbursementDetails.getCustomFieldValues().addAll(extractCutomFieldValues);
            }
        }
    }

    /**
     * Loan account deserializer which sets selected fields to null when they are missing from the JSON
     */
    public static class LoanAccountNullableJsonDeserializer extends LoanAccountJsonDeserializer {

        /**
         * {@inheritDoc}
         * 
         * Fields which may be nulled are set to null when they are not present in the JSON
         */
        @Override
        public LoanAccount deserialize(JsonElement json, Type arg1, JsonDeserializationContext arg2)
                throws JsonParseException {

            // The base parse comes first. Gson leaves any field whose key is missing at the value
            // LoanAccount's construction gave it, and the checks below replace that value with
            // null for the listed fields.
            LoanAccount loanAccount = super.deserialize(json, arg1, arg2);
            // has() tests only whether the key is present. A key given as an explicit JSON null
            // counts as present, so the parser's result is kept for it.
            JsonObject jsonObject = json.getAsJsonObject();

            // check all the fields which may be set to null
            if (!jsonObject.has("loanAmount")) {
                // The cast makes the call resolve to the setter form that takes a BigDecimal.
                loanAccount.setLoanAmount((BigDecimal) null);
            }
            if (!jsonObject.has("principalRepaymentInterval")) {
                loanAccount.setPrincipalRepaymentInterval(null);
            }
            if (!jsonObject.has("periodicPayment")) {
                loanAccount.setPeriodicPayment((BigDecimal) null);
            }
            if (!jsonObject.has("repaymentInstallments")) {
                loanAccount.setRepaymentInstallments(null);
            }
            if (!jsonObject.has("gracePeriod")) {
                loanAccount.setGracePeriod(null);
            }

            return loanAccount;

        }
    }

}
