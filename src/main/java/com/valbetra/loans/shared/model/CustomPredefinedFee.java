/*
 * Persists a link from a loan to a PredefinedFee together with the amount to repay for it. The
 * amount is stored as a BigDecimal, and getMoneyAmount and setMoneyAmount convert it to and from
 * Money, with null carried through both ways. For the activity feed, the entity is keyed by its
 * generated encodedKey and named after the linked fee.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.Extensions;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A {@link PredefinedFee} together with an amount to repay for the fee.
 * 
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class CustomPredefinedFee implements Serializable, ActivityAuditableEntity,
		HasPredefinedFeeEncodedKey {

	private static final long serialVersionUID = -7259962602546184415L;
	
	public final static String PREDEFINEDFEE = "fee";
	
	/**
	 * Joins the field name with ".encodedKey", giving "fee.encodedKey", a path to the linked fee's
	 * key.
	 */
	public final static String PREDEFINEDFEEKEY =  PREDEFINEDFEE + ".encodedKey";

	/**
	 * Filled by the persistence layer with a UUID hex string when the object is first stored; the
	 * 32-character column fits it.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;
	
	/**
	 * The fee is loaded along with this entity. Persist and update do not cascade, so saving this
	 * object never saves or changes the referenced PredefinedFee.
	 */
	@Persistent(defaultFetchGroup = "true")
	@Element(dependent = "false")
	@Column(name = "PREDEFINEDFEEKEY")
	@Extensions({
	    @Extension(vendorName = "datanucleus", key = "cascade-persist", value = "false"),
	    @Extension(vendorName = "datanucleus", key = "cascade-update", value = "false")
	})
	private PredefinedFee fee;
	
	/**
	 * Null means no amount has been given. The column allows 50 digits, 10 of them after the
	 * decimal point.
	 */
	@Persistent
	@Column(length = 50, scale = 10)
	@CaptureChanges(field = FieldChangeName.AMOUNT)
	private BigDecimal amount = null;
	
	public CustomPredefinedFee() {
	}

	public CustomPredefinedFee(PredefinedFee predefinedFee) {
		setFee(predefinedFee);
	}

	/**
	 * A null Money leaves the amount null, because setMoneyAmount handles null.
	 */
	public CustomPredefinedFee(PredefinedFee fee, Money amount) {
		this.fee = fee;
		setMoneyAmount(amount);
	}

	/**
	 * @return fee
	 */
	public PredefinedFee getFee() {
		return fee;
	}

	/**
	 * @param predefinedFee
	 *            fee to set
	 */
	public void setFee(PredefinedFee predefinedFee) {
		this.fee = predefinedFee;
	}

	/**
	 * @return fee amount
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	public Money getMoneyAmount() {
		// Null stays null instead of becoming zero money, so callers must check for it.
		return (amount != null) ? Money.from(amount) : null;
	}

	/**
	 * @param amount
	 *            fee amount to set
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * Keeps only amount.getAmount(). A null argument clears the stored amount, so getMoneyAmount
	 * returns null again.
	 */
	public void setMoneyAmount(Money amount) {
		if (amount != null) {
			this.amount = amount.getAmount();
		} else {
			this.amount = null;
		}
	}

	/**
	 * @return encoded key.
	 */
	public String getEncodedKey() {
		return encodedKey;
	}
	
	/**
	 * @param encodedKey
	 *            encoded key to set
	 */
	public void setEncodedKey(final String encodedKey) {
		this.encodedKey = encodedKey;
	}

	@Override
	public String getEntityKey() {
		return this.encodedKey;
	}

	@Override
	public String getEntityName() {
		// Dereferences fee, so a CustomPredefinedFee built with the no-arg constructor throws
		// NullPointerException here until setFee is called.
		return this.fee.getName();
	}

	@Override
	public GenericTransactionTarget.TargetType getEntityType() {
		return GenericTransactionTarget.TargetType.CUSTOM_PREDEFINED_FEE;
	}

    @Override
    public String getPredefinedFeeEncodedKey() {
        // Like getEntityName, this needs a non-null fee.
        return getFee().getEncodedKey();
    }
}
