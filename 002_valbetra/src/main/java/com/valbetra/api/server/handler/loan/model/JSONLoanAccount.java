/*
 * Wraps a LoanAccount, together with an optional list of custom field values, for JSON handling.
 * The file also provides two Gson deserializers that turn a JSON object into a LoanAccount. The
 * base deserializer builds its own Gson on each call, registers adapters for dates, a set of
 * enums, BigDecimal and Integer, and then maps the whole object. The nullable variant runs that
 * mapping first and then sets five fields to null when their keys are absent from the JSON.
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
 * Json representation of a loan account
 * 
 */
public class JSONLoanAccount implements IsJSONObject {

    private LoanAccount loanAccount;
    /**
     * Not set by the constructor, so it stays null until setCustomInformation is called.
     */
    private List<CustomFieldValue> customInformation;

    public JSONLoanAccount(LoanAccount loanAccount) {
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

    /**
     * @param loanAccount the loanAccount to set
     */
    public void setLoanAccount(LoanAccount loanAccount) {
        this.loanAccount = loanAccount;
    }

    /**
     * @return the loanAccount
     */
    public LoanAccount getLoanAccount() {
        return loanAccount;
    }

    /**
     * @see com.valbetra.api.server.model.IsJSONObject#getEncodedKey()
     */
    @Override
    public String getEncodedKey() {
        // Delegates to the wrapped account, so it throws NullPointerException if loanAccount has
        // been set to null.
        return loanAccount.getEncodedKey();
    }

    /**
     * Loan account deserializer
     */
    public static class LoanAccountJsonDeserializer implements JsonDeserializer<LoanAccount> {

        @Override
        public LoanAccount deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {

            // Gson's getAsJsonObject throws IllegalStateException when the element is not a JSON
            // object, for example an array or a primitive.
            JsonObject jsonObject = json.getAsJsonObject();

            // Builds a separate Gson on each call instead of using the passed context, so only the
            // adapters registered here apply while the object is mapped. The typeOfT and context
            // arguments are never read.
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Two patterns are given, a timestamp with a zone offset and a date-only form.
            // DateTimeJsonDeserializer decides how it chooses between them.
            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer("yyyy-MM-dd'T'HH:mm:ssZ",
                    "yyyy-MM-dd"));
            // Each listed enum type gets its own EnumJsonDeserializer bound to that class. Any
            // enum not registered here falls back to Gson's default name-based enum mapping.
            gsonBuilder.registerTypeAdapter(AccountHolderType.class, new EnumJsonDeserializer<AccountHolderType>(
                    AccountHolderType.class));
            gsonBuilder.registerTypeAdapter(AccountState.class,
                    new EnumJsonDeserializer<AccountState>(AccountState.class));
            gsonBuilder.registerTypeAdapter(LoanAccount.RepaymentPeriodUnit.class,
                    new EnumJsonDeserializer<LoanAccount.RepaymentPeriodUnit>(LoanAccount.RepaymentPeriodUnit.class));
            gsonBuilder.registerTypeAdapter(GracePeriodType.class, new EnumJsonDeserializer<GracePeriodType>(
                    GracePeriodType.class));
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
            gsonBuilder.registerTypeAdapter(PaymentMethod.class, new EnumJsonDeserializer<PaymentMethod>(
                    PaymentMethod.class));
            gsonBuilder.registerTypeAdapter(RepaymentScheduleMethod.class,
                    new EnumJsonDeserializer<RepaymentScheduleMethod>(RepaymentScheduleMethod.class));
            gsonBuilder.registerTypeAdapter(LoanPenaltyCalculationMethod.class,
                    new EnumJsonDeserializer<LoanPenaltyCalculationMethod>(LoanPenaltyCalculationMethod.class));
            gsonBuilder.registerTypeAdapter(Guaranty.GuarantyType.class,
                    new EnumJsonDeserializer<Guaranty.GuarantyType>(Guaranty.GuarantyType.class));
            // Amount and count values are read by these custom deserializers instead of by Gson's
            // built-in number parsing.
            gsonBuilder.registerTypeAdapter(BigDecimal.class,
                    new JSONBigDecimalDeserializator());
            gsonBuilder.registerTypeAdapter(Integer.class,
                    new JSONIntegerDeserializer());

            Gson gson = gsonBuilder.create();
            // Fields whose keys are missing from the JSON keep whatever value the new instance had
            // when Gson created it.
            LoanAccount loanAccount = gson.fromJson(jsonObject, LoanAccount.class);
            return loanAccount;
        }
    }

    /**
     * Null-able Loan account deserializer. Nullable fields will be set to null when not present in the JSON object
     */
    public static class LoanAccountNullableJsonDeserializer extends LoanAccountJsonDeserializer {

        @Override
        public LoanAccount deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // The parent mapping runs first, and the same JSON object is then checked for absent
            // keys. The order matters because the parent result may hold non-null defaults that
            // this method then clears.
            LoanAccount loanAccount = super.deserialize(json, typeOfT, context);
            JsonObject jsonObject = json.getAsJsonObject();
            // A field is cleared only when its key is missing entirely, and a key present with a
            // JSON null is left to the parent mapping. For example, input containing only
            // loanAmount keeps the amount and nulls principalRepaymentInterval, periodicPayment,
            // repaymentInstallments and gracePeriod.
            if (!jsonObject.has("loanAmount")) {
                // The cast fixes which setLoanAmount signature receives the null.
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
