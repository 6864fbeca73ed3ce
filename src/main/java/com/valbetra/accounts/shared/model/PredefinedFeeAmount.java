/*
 * Holds one charged amount of a predefined fee together with its tax, stored as plain decimals and
 * handed out as Money. Each non-empty constructor ends in the three-argument one, which passes
 * both amounts through the setters, so a null Money becomes a null column rather than the zero
 * default. The referenced fee is loaded with the object by default and is also the member of the
 * complete fetch group.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
@FetchGroups( { @FetchGroup(name = PredefinedFeeAmount.COMPLETE_FETCH_GROUP, members = { @Persistent(name = "fee") }) })
public class PredefinedFeeAmount implements Serializable {

    private static final long       serialVersionUID     = 5331758470725611116L;
    public static final String      COMPLETE_FETCH_GROUP = "complete";

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String                  encodedKey;

    // Stays zero only with the no-argument constructor; the other constructors overwrite it
    // through setAmount, possibly with null.
    @Persistent
    @Column(length = 50, scale = 10)
    private java.math.BigDecimal    amount               = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private java.math.BigDecimal    taxAmount            = BigDecimal.ZERO;

    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "false")
    private PredefinedFee           fee;

    public PredefinedFeeAmount() {
    }

    /**
     * Constructs a copy for the provided input predefinedFeeAmount
     * 
     * @param originalPredefinedFeeAmount the amount to copy
     */
    public PredefinedFeeAmount(PredefinedFeeAmount originalPredefinedFeeAmount) {
        // The copy refers to the same fee object and leaves encodedKey null, so when stored it
        // becomes a new row with its own generated key.
        this(originalPredefinedFeeAmount.getAmount(), originalPredefinedFeeAmount.getTaxAmount(), originalPredefinedFeeAmount.getFee());
    }

    public PredefinedFeeAmount(Money amount, PredefinedFee fee) {
        // Passing null for the tax makes taxAmount null, not zero, because setTaxAmount stores
        // null as given.
        this(amount, null, fee);
    }

    public PredefinedFeeAmount(Money amount, Money taxAmount, PredefinedFee fee) {
        setAmount(amount);
        setTaxAmount(taxAmount);
        this.fee = fee;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    // Package-private, so only code in this package can assign the key by hand.
    void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public Money getAmount() {
        return Money.from(amount);
    }

    public void setAmount(Money amount) {
        if (amount == null) {
            this.amount = null;
        } else {
            this.amount = amount.getAmount();
        }
    }

    public PredefinedFee getFee() {
        return fee;
    }

    public void setFee(PredefinedFee fee) {
        this.fee = fee;
    }

    public Money getTaxAmount() {
        return Money.from(taxAmount);
    }

    public void setTaxAmount(Money taxAmount) {
        if (taxAmount == null) {
            this.taxAmount = null;
        } else {
            this.taxAmount = taxAmount.getAmount();
        }
    }

}
