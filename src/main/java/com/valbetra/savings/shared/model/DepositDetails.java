/*
 * Provides the concrete deposit details, created empty, from its Builder, or through the
 * deprecated positional constructor. Builder.build hands the builder to the constructor, which
 * passes it to the base class to copy every field.
 */
package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.HasTransactionDetails;
import com.valbetra.core.shared.model.Money;

/**
 * Deposit Details
 * 
 */
public class DepositDetails extends BaseDepositDetails implements HasTransactionDetails {

    /**
     * For Serializable class
     */
    private static final long serialVersionUID = -4558272708733626953L;

    /**
     * Default constructor
     */
    public DepositDetails() {
        super();
    }

    /**
     * Constructor using builder pattern.
     * 
     * @param builder
     */
    public DepositDetails(final Builder builder) {
        super(builder);
    }

    /**
     * Constructor.
     * 
     * @param accountKey
     * @param amount
     * @param date
     * @param details
     * @param notes
     */
    @Deprecated
    public DepositDetails(final String accountKey, final Money amount, final DateDTO date,
            final TransactionDetails details, final String notes) {
        // The date is stored as the value date. The booking date stays null, and custom fields
        // keep the empty list from the base field initializer.
        setAccountKey(accountKey);
        setAmount(amount);
        setTransactionDetails(details);
        setNotes(notes);
        setValueDate(date);
    }
    
    /**
     * Binding B to Builder makes each inherited with-method return Builder, so calls chain, for
     * example new Builder().withAmount(m).withNotes(n).build().
     */
    public static class Builder extends BaseBuilder<DepositDetails, Builder> {

        @Override
        public DepositDetails build() {
            return new DepositDetails(this);
        }

    }

}
