/*
 * Holds one loan tranche as a persistent, auditable record: an amount stored as a BigDecimal and
 * an expected disbursement date. Through the principal-change interface, the amount is reported as
 * the principal change and the expected date as both the entry date and the creation date. A
 * tranche counts as disbursed, and so activated, once a disbursement transaction key is set. For
 * auditing, tranches are matched by encoded key and named from their zero-based index.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.BaseAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Holds (domain) info regarding a loan tranche meant to be disbursed at a certain date and amount. 
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class LoanTranche implements Serializable, HasPrincipalChanged, ActivityAuditableEntity {

	private static final long	serialVersionUID	= 6626958820485338573L;
	
	// 32 length persisted UUID-s
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType="VARCHAR", length = 32)
	private String	encodedKey;

	// decimal format 50 long with 10 digits after
	@Persistent
	@Column(length=50, scale = 10)
	@CaptureChanges(field=FieldChangeName.AMOUNT)
	private BigDecimal				amount				= new BigDecimal(0);
	
	/**
	 * Returned as both the entry date and the creation date, so changing it moves the tranche in
	 * both views.
	 */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	@CaptureChanges(field=FieldChangeName.EXPECTED_DISBURSEMENT_DATE)
	private Date	expectedDisbursementDate;
	
	// 32 length persisted UUID-s
	@Column(jdbcType="VARCHAR", length = 32)
	@Persistent
	private String disbursementTransactionKey = null;

	/**
	 * Zero-based index of the tranche; the entity name is this index plus one
	 */
	@Column(name = "INDEX")
	@Persistent
	private Integer index = 0;
	
	public LoanTranche() {
		
	}
	
	/**
	 * The expected disbursement date is left null until it is set later.
	 */
	public LoanTranche(Money amount) {
		this(amount, null);
	}
	
	public LoanTranche(Money amount, Date expectedDisbursementDate) {
		// This goes through setAmount(Money), so passing a null Money stores a null amount and
		// replaces the default zero.
		this.setAmount(amount);
		this.setExpectedDisbursementDate(expectedDisbursementDate);
	}
	
	@Override
	public String getEncodedKey() {
		return encodedKey;
	}

	public void setEncodedKey(String encodedKey) {
		this.encodedKey = encodedKey;
	}

	public BigDecimal getAmount() {
		return amount;
	}
	
	public Money getMoneyAmount() {
		return Money.from(amount);
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	
	public void setAmount(Money amount) {
		// Null is passed through as null rather than turned into zero.
		this.amount = (amount == null) ? null : amount.getAmount();
	}

	public Date getExpectedDisbursementDate() {
		return expectedDisbursementDate;
	}

	public void setExpectedDisbursementDate(Date expectedDisbursementDate) {
		this.expectedDisbursementDate = expectedDisbursementDate;
	}

	public String getDisbursementTransactionKey() {
		return disbursementTransactionKey;
	}

	public void setDisbursementTransactionKey(String disbursementTransaction) {
		this.disbursementTransactionKey = disbursementTransaction;
	}

	public boolean isDisbursed() {
		// Any non-null key marks the tranche as disbursed, and clearing the key to null reverts
		// it.
		return disbursementTransactionKey != null;
	}

	@Override
	public Money getPrincipalChanged() {
		return getMoneyAmount();
	}

	@Override
	public Date getEntryDate() {
		return getExpectedDisbursementDate();
	}

	@Override
	public IndexRate getIndexInterestRate() {
		// Tranches carry no index rate, so callers of this interface get null here.
		return null;
	}

	@Override
	public Date getCreationDate() {
		return getExpectedDisbursementDate();
	}

	@Override
	public boolean wasActivated() {
		// Activation and disbursement are the same event for a tranche.
		return isDisbursed();
	}
	

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	@Override
	public String getEntityName() {
		// The index is unboxed here, so it must not be null. For example, an index of 0 gives the
		// name "1".
		Integer entityName = index +1;
		return entityName.toString();
	}

	@Override
	public boolean equalsForAudit(BaseAuditableEntity auditableEntity) {
		// Returns false whenever this tranche has no key yet, so unsaved tranches never match any
		// entity, not even each other.
		return encodedKey != null && encodedKey.equals(auditableEntity.getEncodedKey());
	}

	@Override
	public GenericTransactionTarget.TargetType getEntityType() {
		return GenericTransactionTarget.TargetType.LOAN_TRANCHE;
	}
	
}
