/*
 * Abstract carrier for the data of a loan disbursement: account key, disbursement and booking
 * dates, tranche details, fees selected at disbursement, an optional custom amount and custom
 * field values. Subclasses are built through the self-typed BaseBuilder. The builder passes itself
 * to the protected constructor, which copies each builder field into the object. Setters let any
 * field be changed after building.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.BaseTransactionDetails;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDisbursementDetails extends BaseTransactionDetails implements HasCustomFields, Serializable {

    private static final long serialVersionUID = -6586410102589854683L;

    private String accountKey;
    private DateDTO disbursementDate;
    private DateDTO bookingDate;
    private DisbursementTrancheDetails disbursementTrancheDetails;
    private List<PredefinedFeeInfo> selectedFeesInfo;
    private Money customDisbursementAmount;
    
    /**
     * Starts as an empty list, so an object made with the no-argument constructor returns a
     * non-null list. The builder constructor replaces it with the builder's list, which is null if
     * withCustomFieldValues(null) was called.
     */
    private List<CustomFieldValue> customFieldValues = new ArrayList<>();

    /**
     * Assigns every field by reference. The lists given to the builder are the same lists held
     * here, so changing them after build also changes this object.
     */
    protected BaseDisbursementDetails(final BaseBuilder<?, ?> builder) {
        this.accountKey = builder.accountKey;
        this.disbursementDate = builder.disbursementDate;
        this.bookingDate = builder.bookingDate;
        this.disbursementTrancheDetails = builder.disbursementTrancheDetails;
        this.selectedFeesInfo = builder.selectedFeesInfo;
        this.customDisbursementAmount = builder.customDisbursementAmount;
        this.customFieldValues = builder.customFieldValues;
    }

    /**
     * Leaves every field null except customFieldValues, which keeps its empty list.
     */
    protected BaseDisbursementDetails() {}

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public DateDTO getDisbursementDate() {
        return disbursementDate;
    }

    public void setDisbursementDate(final DateDTO disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    public DateDTO getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(final DateDTO aBookingDate) {
        this.bookingDate = aBookingDate;
    }

    /**
     * Exposes selectedFeesInfo under a different name. It returns the held list as is, which may
     * be null when no fees were set.
     */
    public List<PredefinedFeeInfo> getFeesSelectedOnDisbursement() {
        return selectedFeesInfo;
    }

    public void setFeesSelectedOnDisbursement(final List<PredefinedFeeInfo> aSelectedFeesInfo) {
        selectedFeesInfo = aSelectedFeesInfo;
    }

    public DisbursementTrancheDetails getDisbursementTrancheDetails() {
        return disbursementTrancheDetails;
    }

    public void setDisbursementTrancheDetails(final DisbursementTrancheDetails disbursementTrancheDetails) {
        this.disbursementTrancheDetails = disbursementTrancheDetails;
    }

    public Money getCustomDisbursementAmount() {
        return customDisbursementAmount;
    }

    public void setCustomDisbursementAmount(Money customDisbursementAmount) {
        this.customDisbursementAmount = customDisbursementAmount;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    @Override
    public void setCustomFieldValues(final List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    /**
     * T is the concrete details type and B is the concrete builder type. Because of B, each
     * with-method returns the subclass builder and calls can chain into subclass-only methods. For
     * example, a builder declared as extending BaseBuilder<X, XBuilder> gets XBuilder back from
     * withAccountKey.
     */
    public static abstract class BaseBuilder<T extends BaseDisbursementDetails, B extends BaseBuilder<T, ?>> {
        private String accountKey;
        private DateDTO disbursementDate;
        private DateDTO bookingDate;
        private DisbursementTrancheDetails disbursementTrancheDetails;
        private List<PredefinedFeeInfo> selectedFeesInfo;
        private Money customDisbursementAmount;
        private List<CustomFieldValue> customFieldValues = new ArrayList<>();

        public B withAccountKey(final String accountKey) {
            this.accountKey = accountKey;
            // This unchecked cast is only correct when the subclass passes its own class as B.
            return (B) this;
        }

        public B withDisbursementDate(final DateDTO disbursementDate) {
            this.disbursementDate = disbursementDate;
            return (B) this;
        }

        public B withBookingDate(final DateDTO bookingDate) {
            this.bookingDate = bookingDate;
            return (B) this;
        }
        
        public B withDisbursementTrancheDetails(final DisbursementTrancheDetails disbursementTrancheDetails) {
            this.disbursementTrancheDetails = disbursementTrancheDetails;
            return (B) this;
        }

        public B withPredefinedFeesInfo(final List<PredefinedFeeInfo> selectedFeesInfo) {
            this.selectedFeesInfo = selectedFeesInfo;
            return (B) this;
        }

        public B withCustomDisbursementAmount(final Money customDisbursementAmount) {
            this.customDisbursementAmount = customDisbursementAmount;
            return (B) this;
        }

        public B withCustomFieldValues(final List<CustomFieldValue> customFieldValues) {
            this.customFieldValues = customFieldValues;
            return (B) this;
        }

        /**
         * Each subclass returns its concrete T here and can pass itself to the protected
         * constructor to fill the shared fields.
         */
        public abstract T build();
    }
}
