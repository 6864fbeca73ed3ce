/*
 * Wraps a LoanAccount together with its custom field values as the body the API reads and writes
 * when creating or updating a loan. LoanAccountJsonDeserializer parses a LoanAccount object on a
 * private Gson instance set up with date, enum, BigDecimal and Integer adapters.
 * LoanAccountNullableJsonDeserializer runs that same parse and then sets five loan terms to null
 * when the JSON leaves them out. getEncodedKey reports the wrapped account's key.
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
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;
import com.valbetra.api.server.helper.json.JSONIntegerDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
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
 * Class that is used as an API input/output. Its used for create/update loan entity
 */
public class JSONLoanAccount implements IsJSONObject {

    /**
     * The custom information associated with the loan
     */
    private List<CustomFieldValue> customInformation;

    /**
     * The loan account
     */
    private LoanAccount            loanAccount;

    public JSONLoanAccount() {

    }

    /**
     * Leaves customInformation null; it is set separately through setCustomInformation.
     */
    public JSONLoanAccount(LoanAccount loanAccount) {
        this.loanAccount = loanAccount;
    }

    public void setCustomInformation(List<CustomFieldValue> customInformation) {
        this.customInformation = customInformation;
    }

    public List<CustomFieldValue> getCustomInformation() {
        return this.customInformation;
    }

    public void setLoanAccount(LoanAccount loanAccount) {
        this.loanAccount = loanAccount;
    }

    public LoanAccount getLoanAccount() {
        return this.loanAccount;
    }

    @Override
    public String getEncodedKey() {
        // Throws NullPointerException if no loan account has been set, as after the no-argument
        // constructor.
        return this.loanAccount.getEncodedKey();
    }

    public static class LoanAccountJsonDeserializer implements JsonDeserializer<LoanAccount> {

        @Override
        public LoanAccount deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {

            JsonObject jsonObject = json.getAsJsonObject();

            // Each call builds its own Gson. That instance has no adapter for LoanAccount, so
            // fromJson fills it by reflection rather than recursing into this deserializer, and
            // the context argument goes unused.
            GsonBuilder gsonBuilder = new GsonBuilder();

            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());

            // Each listed enum type, including the nested LoanAccount.RepaymentPeriodUnit and
            // Guaranty.GuarantyType, is read through EnumJsonDeserializer wherever a field of that
            // type occurs in the loan JSON.
            gsonBuilder.registerTypeAdapter(AccountHolderType.class, new EnumJsonDeserializer<AccountHolderType>(AccountHolderType.class));
            gsonBuilder.registerTypeAdapter(AccountState.class, new EnumJsonDeserializer<AccountState>(AccountState.class));
            gsonBuilder.registerTypeAdapter(LoanAccount.RepaymentPeriodUnit.class, new EnumJsonDeserializer<LoanAccount.RepaymentPeriodUnit>(LoanAccount.RepaymentPeriodUnit.class));
            gsonBuilder.registerTypeAdapter(GracePeriodType.class, new EnumJsonDeserializer<GracePeriodType>(GracePeriodType.class));
            gsonBuilder.registerTypeAdapter(InterestChargeFrequencyMethod.class, new EnumJsonDeserializer<InterestChargeFrequencyMethod>(InterestChargeFrequencyMethod.class));
            gsonBuilder.registerTypeAdapter(InterestCalculationMethod.class, new EnumJsonDeserializer<InterestCalculationMethod>(InterestCalculationMethod.class));
            gsonBuilder.registerTypeAdapter(InterestRateSource.class, new EnumJsonDeserializer<InterestRateSource>(InterestRateSource.class));
            gsonBuilder.registerTypeAdapter(InterestRateReviewUnit.class, new EnumJsonDeserializer<InterestRateReviewUnit>(InterestRateReviewUnit.class));
            gsonBuilder.registerTypeAdapter(InterestApplicationMethod.class, new EnumJsonDeserializer<InterestApplicationMethod>(InterestApplicationMethod.class));
            gsonBuilder.registerTypeAdapter(PaymentMethod.class, new EnumJsonDeserializer<PaymentMethod>(PaymentMethod.class));
            gsonBuilder.registerTypeAdapter(RepaymentScheduleMethod.class, new EnumJsonDeserializer<RepaymentScheduleMethod>(RepaymentScheduleMethod.class));
            gsonBuilder.registerTypeAdapter(LoanPenaltyCalculationMethod.class, new EnumJsonDeserializer<LoanPenaltyCalculationMethod>(LoanPenaltyCalculationMethod.class));
            gsonBuilder.registerTypeAdapter(Guaranty.GuarantyType.class, new EnumJsonDeserializer<Guaranty.GuarantyType>(Guaranty.GuarantyType.class));
            // Decimal amounts and boxed integers go through the project's own readers rather than
            // Gson's built-in number parsing.
            gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
            gsonBuilder.registerTypeAdapter(Integer.class, new JSONIntegerDeserializer());

            Gson gson = gsonBuilder.create();

            LoanAccount result = gson.fromJson(jsonObject, LoanAccount.class);

            return result;
        }
    }

    /**
     * Used where the absence of a key matters. It reuses the parent's full parse, then edits the
     * result based on which keys the raw JSON object contains.
     */
    public static class LoanAccountNullableJsonDeserializer extends LoanAccountJsonDeserializer {

        @Override
        public LoanAccount deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            // The parse runs before the checks, so the nulls set below override whatever value the
            // LoanAccount held after Gson built it.
            LoanAccount result = super.deserialize(json, type, context);

            JsonObject jsonObject = json.getAsJsonObject();

            // set the fields missing from the JSON to null instead of their defaults, so that absent values can be told apart
            if (!jsonObject.has("loanAmount")) {
                // For example, a body containing only "loanAmount" keeps that amount and nulls the
                // other four terms. A key that is present with a JSON null value still counts for
                // has(), so it is not touched here. The cast gives the null the static type
                // BigDecimal when the setter is chosen.
                result.setLoanAmount((java.math.BigDecimal) null);
            }

            if (!jsonObject.has("principalRepaymentInterval")) {
                result.setPrincipalRepaymentInterval(null);
            }

            if (!jsonObject.has("periodicPayment")) {
                // periodicPayment gets the same BigDecimal cast as loanAmount.
                result.setPeriodicPayment((java.math.BigDecimal) null);
            }

            if (!jsonObject.has("repaymentInstallments")) {
                result.setRepaymentInstallments(null);
            }

            if (!jsonObject.has("gracePeriod")) {
                result.setGracePeriod(null);
            }

            return result;
        }
    }

}
