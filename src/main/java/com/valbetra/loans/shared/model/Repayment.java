/*
 * Holds one loan installment: its due date, state, owner keys and due and paid amounts for
 * principal, interest, fees and penalty, where the interest, fee and penalty amounts each hold
 * their own tax part, plus P2P interest splits, optional custom settings and fee detail rows.
 * Public getters wrap the stored BigDecimal fields in Money and derive balances (due minus paid)
 * and tax-free "actual" amounts, while element-keyed methods let callers address principal,
 * interest, fee or penalty generically. Each persistent field is read and written through a static
 * dn accessor. When the object is managed, the accessor routes through the DataNucleus
 * StateManager; when it is detached, it checks the loaded and dirty bitsets in dnDetachedState.
 * Field numbers 0 to 28 follow the alphabetical name table and must stay aligned across that
 * table, the type and flag tables, the replace, provide and copy switches and the accessors.
 */
package com.valbetra.loans.shared.model;

import com.google.common.collect.FluentIterable;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.FieldUsage;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.helper.LoanAccountUtils;
import com.valbetra.loans.shared.helper.RepaymentPredicates;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/**
 * Persistence-capable and detachable, so a copy can leave its persistence context and carry its
 * detached and dirty field sets with it in dnDetachedState.
 */
@PersistenceCapable(detachable = "true")
public class Repayment implements Serializable, HasAssignedOwners, ActivityAuditableEntity, HasEncodedKey, Detachable,
		Persistable
{
	/**
	 * Fixed serial version. Detached copies are serialized through writeObject below.
	 */
	private static final long serialVersionUID = 6243248202587186682L;

	/**
	 * Primary key, a 32-character value produced by the UUIDHEX strategy. It is also the
	 * single-field StringId identity and holds field number 5.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	/**
	 * Owning loan account key. NullValue.EXCEPTION makes persisting a repayment with a null key
	 * fail, and the foreign key ties the column to a LOANACCOUNT row.
	 */
	@ForeignKey(name = "REPAYMENT_FK2", table = "LOANACCOUNT", columns = {@Column(name = "ENCODEDKEY")})
	@Column(jdbcType = "VARCHAR", length = 32, allowsNull = "false")
	@Persistent(nullValue = NullValue.EXCEPTION)
	private String parentAccountKey;

	/**
	 * This attribute is not persistent! It is used only for reference and display purposes, so a
	 * repayment can be linked to its installment number.
	 */
	@NotPersistent
	private Integer index;

	/**
	 * Status of the repayment installment
	 */
	public static enum State {
		/**
		 * PENDING, LATE and PARTIALLY_PAID make up the editable set. PAID and GRACE are active but
		 * not editable.
		 */
		PENDING, LATE, PAID, PARTIALLY_PAID,
		/**
		 * RESCHEDULED is the only constant built with FieldUsage.INACTIVE, so getActiveStates
		 * leaves it out.
		 */
		@Deprecated
		RESCHEDULED(FieldUsage.INACTIVE),
		GRACE;

		/**
		 * Defaults to ACTIVE. Only the one-argument constructor overrides it.
		 */
		private FieldUsage fieldUsage = FieldUsage.ACTIVE;

		private State() {}

		private State(FieldUsage fu) {
			fieldUsage = fu;
		}

		/**
		 * Builds a fresh mutable set on every call, so a caller that changes the result does not
		 * affect other callers or isEditable.
		 */
		public static Set<Repayment.State> getEditableStates() {
			final Set<Repayment.State> result = new HashSet<Repayment.State>();
			result.add(PARTIALLY_PAID);
			result.add(LATE);
			result.add(PENDING);
			return result;
		}

		/**
		 * Iterates values() in declaration order, giving PENDING, LATE, PAID, PARTIALLY_PAID,
		 * GRACE.
		 */
		public static List<Repayment.State> getActiveStates() {
			final List<State> activeStates = new ArrayList<State>();
			for (final State state : State.values()) {
				if (state.isActive()) {
					activeStates.add(state);
				}
			}
			return activeStates;
		}

		public boolean isActive() {
			return fieldUsage == FieldUsage.ACTIVE;
		}

		/**
		 * Allocates a new set on each call. It holds only for PARTIALLY_PAID, LATE and PENDING.
		 */
		public boolean isEditable() {
			return getEditableStates().contains(this);
		}
	}

	/**
	 * Due date of the installment. It is marked for activity-feed change capture under DUE_DATE.
	 */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	@CaptureChanges(field = FieldChangeName.DUE_DATE)
	private Date dueDate = null;

	/**
	 * Copied with lastPaidDate by copyInstallmentInformationFrom. Nothing in this class derives it
	 * from the paid amounts.
	 */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date repaidDate = null;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastPaidDate = null;

	/**
	 * The last time a penalty was applied to this repayment.
	 */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastPenaltyAppliedDate = null;

	/**
	 * Amount fields are stored with scale 10 and start at zero, so the sums in getTotalDue and the
	 * balance getters work on a new, unpopulated instance.
	 */
	@Persistent
	@Column(length = 50, scale = 10)
	@CaptureChanges(field = FieldChangeName.PRINCIPAL_DUE)
	private BigDecimal principalDue = new BigDecimal(0);

	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal principalPaid = new BigDecimal(0);

	/**
	 * interestDue holds the interest tax inside it. getActualInterestDue subtracts taxInterestDue
	 * to get the tax-free part.
	 */
	@Persistent
	@Column(length = 50, scale = 10)
	@CaptureChanges(field = FieldChangeName.INTEREST_DUE)
	private BigDecimal interestDue = new BigDecimal(0);

	/**
	 * Organization commission due, used for P2P.
	 */
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal organizationCommissionDue = new BigDecimal(0);

	/**
	 * Funders interest due, used for P2P.
	 */
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal fundersInterestDue = new BigDecimal(0);

	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal interestPaid = new BigDecimal(0);

	/**
	 * feesDue likewise holds taxFeesDue, and feesPaid holds taxFeesPaid, as getActualFeesDue and
	 * getActualFeesPaid show.
	 */
	@Persistent
	@Column(length = 50, scale = 10)
	@CaptureChanges(field = FieldChangeName.FEES_DUE)
	private BigDecimal feesDue = new BigDecimal(0);

	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal feesPaid = new BigDecimal(0);

	/**
	 * penaltyDue holds taxPenaltyDue inside it, as getActualPenaltyDue shows.
	 */
	@Persistent
	@Column(length = 50, scale = 10)
	@CaptureChanges(field = FieldChangeName.PENALTY_DUE)
	private BigDecimal penaltyDue = new BigDecimal(0);

	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal penaltyPaid = new BigDecimal(0);

	/**
	 * New instances start PENDING. No amount setter in this class changes the state, so it is set
	 * separately from the amounts.
	 */
	@Persistent
	private State state = State.PENDING;

	@Persistent
	private String notes;

	/**
	 * Owner keys. Deleting the referenced user, branch or centre row sets the matching column to
	 * null instead of blocking the delete.
	 */
	@ForeignKey(name = "REPAYMENT_FK4", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = {@Column(name = "ENCODEDKEY")})
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String assignedUserKey = null;

	@ForeignKey(name = "REPAYMENT_FK3", deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = {@Column(name = "ENCODEDKEY")})
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String assignedBranchKey = null;

	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = {@Column(name = "ENCODEDKEY")})
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String assignedCentreKey = null;

	/** Interest tax due */
	@Persistent
	@Column(length = 50, scale = 10)
	@CaptureChanges(field = FieldChangeName.TAX_INTEREST_DUE)
	private BigDecimal taxInterestDue = new BigDecimal(0);

	/**
	 * Tax paid values are parts of the matching paid fields, not additions to them. This is why
	 * getTotalPaid does not add them again.
	 */
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal taxInterestPaid = new BigDecimal(0);

	/** Fees tax due */
	@Persistent
	@Column(length = 50, scale = 10)
	@CaptureChanges(field = FieldChangeName.TAX_FEES_DUE)
	private BigDecimal taxFeesDue = new BigDecimal(0);

	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal taxFeesPaid = new BigDecimal(0);

	/** Penalty tax Due */
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal taxPenaltyDue = new BigDecimal(0);

	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal taxPenaltyPaid = new BigDecimal(0);

	/**
	 * Custom repayment settings applied on this repayment.
	 */
	@Persistent(defaultFetchGroup = "false")
	@Element(dependent = "true")
	private Set<CustomRepaymentSettings> customSettings = null;

	/**
	 * Fee detail rows are dependent elements outside the default fetch group, so they are loaded
	 * on first access through the state manager. The list starts empty, while customSettings
	 * starts null.
	 */
	@Persistent(defaultFetchGroup = "false")
	@Element(dependent = "true")
	private List<RepaymentFeeDetails> repaymentFeeDetails = new ArrayList<RepaymentFeeDetails>();

	/**
	 * Transient, so a deserialized copy has no state manager and counts as detached or transient
	 * depending on dnDetachedState.
	 */
	protected transient StateManager dnStateManager;

	/**
	 * Returns the manager without checks. Null means the instance is transient or detached.
	 */
	public StateManager dnGetStateManager() {
		return dnStateManager;
	}

	/**
	 * Transient flag byte. It is set to 1 when a first state manager is attached and refreshed by
	 * dnReplaceFlags. Getters consult the manager only while it is positive, and setters only
	 * while it is nonzero.
	 */
	protected transient byte dnFlags;

	/**
	 * Not transient, so it travels with a serialized detached copy. Slot 0 holds the object id,
	 * slot 1 the version, slot 2 a BitSet of the fields that were detached, and slot 3 a BitSet of
	 * the fields changed since then.
	 */
	protected Object[] dnDetachedState;

	/**
	 * Used by dnNewInstance and for class registration. Every amount is zero, the state is
	 * PENDING, and the dates and key are null.
	 */
	public Repayment() {

	}

	/**
	 * Delegates the amounts to the Money constructor, then writes the due date straight into the
	 * field. This is fine because a freshly built object has no state manager.
	 */
	public Repayment(final Date date, final Money principal, final Money interest) {
		this(principal, interest);
		this.dueDate = date;
	}

	/**
	 * Wraps integer amounts with Money.from. Example: (date, 100, 12) gives principalDue 100 and
	 * interestDue 12, with every other amount zero.
	 */
	public Repayment(final Date date, final Integer principal, final Integer interest) {
		this(date, Money.from(principal), Money.from(interest));
	}

	/**
	 * Both arguments are dereferenced, so a null Money throws NullPointerException. Fees, penalty
	 * and taxes keep their zero defaults.
	 */
	public Repayment(final Money principal, final Money interest) {
		this.principalDue = principal.getAmount();
		this.interestDue = interest.getAmount();
	}

	/**
	 * The copy keeps the same encodedKey, so it carries the identity of the source row. Owner keys
	 * are assigned straight to the fields, and everything else flows through
	 * copyInstallmentInformationFrom.
	 */
	public Repayment(Repayment repayment, LoanAccount account) {
		this.encodedKey = repayment.getEncodedKey();

		this.parentAccountKey = repayment.getParentAccountKey();
		assignedBranchKey = repayment.getAssignedBranchKey();
		assignedCentreKey = repayment.getAssignedCentreKey();
		assignedUserKey = repayment.getAssignedUserKey();

		// Index, notes, lastPenaltyAppliedDate and repaymentFeeDetails are not part of this copy
		// and keep their defaults.
		copyInstallmentInformationFrom(repayment, account);
	}

	/**
	 * Copies schedule data through the public setters, so on a managed target each change goes
	 * through the state manager. Being final, this method cannot be overridden, so the copy
	 * constructor always runs this body.
	 */
	public final void copyInstallmentInformationFrom(Repayment repayment, LoanAccount account) {
		setDueDate(repayment.getDueDate());
		setState(repayment.getState());

		// Principal is copied on its own because the tax getters and setters throw for PRINCIPAL.
		// Passing it through copyDueAndPaidAmount would fail.
		setDueAmount(RepaymentAllocationElement.PRINCIPAL, repayment.getDueAmount(RepaymentAllocationElement.PRINCIPAL));
		setPaidAmount(RepaymentAllocationElement.PRINCIPAL, repayment.getPaidAmount(RepaymentAllocationElement.PRINCIPAL));

		copyDueAndPaidAmount(repayment, RepaymentAllocationElement.INTEREST);

		// The P2P splits have no paid counterpart, so only their due values are copied.
		copyP2PInterestDueAmounts(repayment);

		copyDueAndPaidAmount(repayment, RepaymentAllocationElement.FEE);
		copyDueAndPaidAmount(repayment, RepaymentAllocationElement.PENALTY);

		setRepaidDate(repayment.getRepaidDate());
		setLastPaidDate(repayment.getLastPaidDate());

		// Custom settings are copied only when the account's schedule method and post-maturity
		// interest flag allow them. addAllCustomSettings checks the same condition again and skips
		// types already present.
		if (LoanAccountUtils.canHaveRepaymentFeeDetailsAndCustomRepaymentSettings(
				account.getRepaymentScheduleMethod(), account.isAccrueInterestAfterMaturity())) {
			if (repayment.getCustomSettings() != null) {
				addAllCustomSettings(repayment.getCustomSettings(), account);
			}
		}
	}

	private void copyP2PInterestDueAmounts(Repayment repayment) {
		setOrganizationCommissionDue(repayment.getOrganizationCommissionDue());
		setFundersInterestDue(repayment.getFundersInterestDue());
	}

	/**
	 * Copies due and paid, then tax due and tax paid, for one element. It works only for INTEREST,
	 * FEE and PENALTY, because PRINCIPAL makes the tax calls throw RuntimeException.
	 */
	private void copyDueAndPaidAmount(Repayment repayment, RepaymentAllocationElement element) {
		setDueAmount(element, repayment.getDueAmount(element));
		setPaidAmount(element, repayment.getPaidAmount(element));

		setTaxesDueAmount(element, repayment.getTaxesDueAmount(element));
		setTaxesPaidAmount(element, repayment.getTaxesPaidAmount(element));
	}

	/**
	 * Sets only the key. All amounts stay zero and the state stays PENDING, as with the
	 * no-argument constructor.
	 */
	public Repayment(final String encodedKey) {
		this.encodedKey = encodedKey;
	}

	public Date getDueDate() {
		// Reads through dnGetdueDate, which may load the value from the state manager or throw
		// JDODetachedFieldAccessException when a detached copy lacks the field.
		return dnGetdueDate(this);
	}

	public void setDueDate(final Date dueDate) {
		// On a managed object the state manager receives the change. On a detached copy the
		// field's dirty bit is set.
		dnSetdueDate(this, dueDate);
	}

	/**
	 * Transient display index, null until setIndex is called. It is never restored from the store,
	 * and getEntityName depends on it.
	 */
	public Integer getIndex() {
		return index;
	}

	public void setIndex(final Integer index) {
		this.index = index;
	}

	/**
	 * @return Date of the last payment to this repayment installment
	 */
	public Date getLastPaidDate() {
		return dnGetlastPaidDate(this);
	}

	public void setLastPaidDate(final Date lastPaidDate) {
		dnSetlastPaidDate(this, lastPaidDate);
	}

	public Date getRepaidDate() {
		return dnGetrepaidDate(this);
	}

	public void setRepaidDate(final Date repaidDate) {
		dnSetrepaidDate(this, repaidDate);
	}

	/**
	 * @return the amount of due principal in decimal format, not a rounded integer
	 */
	public Money getPrincipalDue() {
		// Principal carries no tax, so this value is both the total and the tax-free principal
		// due.
		return Money.from(dnGetprincipalDue(this));
	}

	/**
	 * @param principal the amount of due principal in decimal format, not a rounded integer
	 */
	public void setPrincipalDue(final Money principal) {
		// Dereferences the argument, so a null Money throws here, unlike setFeesDue and
		// setPenaltyDue, which store null.
		dnSetprincipalDue(this, principal.getAmount());
	}

	/**
	 * @param principal the amount of due principal in decimal format, not a rounded integer
	 */
	public void setPrincipalDue(final BigDecimal principal) {
		dnSetprincipalDue(this, principal);
	}

	/**
	 * Pairs the tax-inclusive interest due with its tax part.
	 */
	public AmountWithTaxes getInterestDueWithTaxes() {
		return new AmountWithTaxes(this.getInterestDue(), this.getInterestTaxDue());
	}

	public AmountWithTaxes getActualInterestDueWithTaxes() {
		// Example: interestDue 12 and taxInterestDue 2 give an amount of 10 with taxes 2 here,
		// against 12 with 2 from getInterestDueWithTaxes.
		return new AmountWithTaxes(this.getActualInterestDue(), this.getInterestTaxDue());
	}

	/**
	 * @return the amount of due Interest in decimal format, not a rounded integer, including taxes
	 */
	public Money getInterestDue() {
		// Raw stored value. getActualInterestDue subtracts taxInterestDue from this same field.
		return Money.from(dnGetinterestDue(this));
	}

	/**
	 * @return the organization commission due, used for P2P
	 */
	public Money getOrganizationCommissionDue() {
		return Money.from(dnGetorganizationCommissionDue(this));
	}

	/**
	 * @return the funders interest due, used for P2P
	 */
	public Money getFundersInterestDue() {
		return Money.from(dnGetfundersInterestDue(this));
	}

	/**
	 * @return the amount of due Interest, disregarding tax
	 */
	public Money getActualInterestDue() {
		// Subtracts on the raw BigDecimals before wrapping. Example: interestDue 12.5 and
		// taxInterestDue 2.5 give 10.
		return Money.from(dnGetinterestDue(this).subtract(dnGettaxInterestDue(this)));
	}

	/**
	 * @return the balance (disregarding tax)
	 */
	public Money getActualInterestBalance() {
		// Tax-free due minus tax-free paid. Example: due 12 with tax 2 and paid 6 with tax 1 give
		// 10 - 5 = 5.
		return getActualInterestDue().subtract(getActualInterestPaid());
	}

	/**
	 * @param interestWithTaxes the amount of interest due, including taxes
	 */
	public void setInterestDue(final AmountWithTaxes interestWithTaxes) {
		// Stores the tax-inclusive amount first, then the tax part from the same AmountWithTaxes,
		// so interestDue keeps the tax inside it.
		setInterestDue(interestWithTaxes.getAmount());
		setInterestTaxDue(interestWithTaxes.getTaxesOnAmount());
	}

	/**
	 * @param interest the amount of interest due, in decimal format, no rounding
	 */
	public void setInterestDue(final Money interest) {
		// getAmount is called on the argument, so null throws NullPointerException.
		dnSetinterestDue(this, interest.getAmount());
	}

	/**
	 * @param interest the amount of interest due, in decimal format, no rounding
	 */
	public void setInterestDue(final BigDecimal interest) {
		dnSetinterestDue(this, interest);
	}

	/**
	 * Sets the organization commission due.
	 */
	public void setOrganizationCommissionDue(BigDecimal organizationCommissionDue) {
		// Organization commission and funders interest are stored apart. Neither enters
		// getTotalDue, getPMT or any balance in this class.
		dnSetorganizationCommissionDue(this, organizationCommissionDue);
	}

	/**
	 * Sets the organization commission due.
	 */
	public void setOrganizationCommissionDue(Money organizationCommissionDue) {
		dnSetorganizationCommissionDue(this, organizationCommissionDue.getAmount());
	}

	/**
	 * Sets the funders interest due.
	 */
	public void setFundersInterestDue(BigDecimal fundersInterestDue) {
		dnSetfundersInterestDue(this, fundersInterestDue);
	}

	/**
	 * Sets the funders interest due.
	 */
	public void setFundersInterestDue(Money fundersInterestDue) {
		dnSetfundersInterestDue(this, fundersInterestDue.getAmount());
	}

	/**
	 * @return the total amount of due Fees in decimal format, not a rounded integer
	 */
	public Money getFeesDue() {
		// Total fees due, tax included. getActualFeesDue removes taxFeesDue.
		return Money.from(dnGetfeesDue(this));
	}

	/**
	 * @return the total amount of due fees, alongside taxes.
	 */
	public AmountWithTaxes getFeeDueWithTaxes() {
		// Pairs the tax-inclusive fees due with the fees tax due.
		return new AmountWithTaxes(this.getFeesDue(), this.getFeesTaxDue());
	}

	/**
	 * @return the amount of Fees due, not including taxes.
	 */
	public Money getActualFeesDue() {
		// Example: feesDue 11 and taxFeesDue 1 give 10.
		return Money.from(dnGetfeesDue(this).subtract(dnGettaxFeesDue(this)));
	}

	/**
	 * @return the balance (disregarding tax)
	 */
	public Money getActualFeesBalance() {
		// Example: due 11 with tax 1 and paid 5.5 with tax 0.5 give 10 - 5 = 5.
		return getActualFeesDue().subtract(getActualFeesPaid());
	}

	/**
	 * @return the penalty balance, disregarding tax
	 */
	public Money getActualPenaltyBalance() {
		// Tax-free penalty due minus tax-free penalty paid, each computed by subtracting the
		// matching tax field.
		return getActualPenaltyDue().subtract(getActualPenaltyPaid());
	}

	/**
	 * @return the amount of due Penalty, disregarding tax
	 */
	public Money getActualPenaltyDue() {
		// Example: penaltyDue 3 and taxPenaltyDue 0.5 give 2.5.
		return Money.from(dnGetpenaltyDue(this).subtract(dnGettaxPenaltyDue(this)));
	}

	public Money getActualPenaltyPaid() {
		// Tax-free penalty paid. Example: penaltyPaid 1.2 with taxPenaltyPaid 0.2 gives 1.
		return Money.from(dnGetpenaltyPaid(this).subtract(dnGettaxPenaltyPaid(this)));
	}

	public void setFeesDue(Money feesDue) {
		// Unlike the principal and interest Money setters, null is accepted and stored as null.
		// Later sums that read feesDue, such as getTotalDue, then throw, because BigDecimal.add
		// rejects null.
		dnSetfeesDue(this, feesDue != null ? feesDue.getAmount() : null);
	}

	/**
	 * Adds the given amount to the fees due.
	 */
	public void addFeesDue(Money feesDueToAdd) {
		// Reads, adds and writes back. Example: fees 5 plus 3 stores 8. taxFeesDue is not touched,
		// so the added amount counts as tax-free unless the tax part is also updated.
		this.setFeesDue(this.getFeesDue().add(feesDueToAdd));
	}

	public void setFeesDue(BigDecimal feesDue) {
		dnSetfeesDue(this, feesDue);
	}

	public Money getFeesPaid() {
		return Money.from(dnGetfeesPaid(this));
	}

	/**
	 * @return the total amount of paid Fees , alongside taxes.
	 */
	public AmountWithTaxes getFeePaidWithTaxes() {
		// Pairs the tax-inclusive fees paid with the fees tax paid.
		return new AmountWithTaxes(this.getFeesPaid(), this.getFeesTaxPaid());
	}

	public Money getActualFeesPaid() {
		// Example: feesPaid 5.5 with taxFeesPaid 0.5 gives 5.
		return Money.from(dnGetfeesPaid(this).subtract(dnGettaxFeesPaid(this)));
	}

	/** Including taxes */
	public void setFeePaid(AmountWithTaxes paidFeeWithTaxes) {
		// Stores the tax-inclusive paid amount, then the tax part alone, so feesPaid keeps the tax
		// inside it.
		setFeesPaid(paidFeeWithTaxes.getAmount());
		setFeesTaxPaid(paidFeeWithTaxes.getTaxesOnAmount());
	}

	public void setFeesPaid(Money feesPaid) {
		// A null Money is stored as null rather than rejected.
		dnSetfeesPaid(this, feesPaid != null ? feesPaid.getAmount() : null);
	}

	public void setFeesPaid(BigDecimal feesPaid) {
		dnSetfeesPaid(this, feesPaid);
	}

	/**
	 * @return the fees balance, including taxes
	 */
	public Money getFeesBalance() {
		// Tax-inclusive difference of the raw fields. Example: due 11 and paid 5.5 give 5.5.
		// Compare getActualFeesBalance, which removes tax from both sides.
		return Money.from(dnGetfeesDue(this).subtract(dnGetfeesPaid(this)));
	}

	public Money getPenaltyDue() {
		return Money.from(dnGetpenaltyDue(this));
	}

	/**
	 * @param penaltyDue the amount of due Penalty, alongside taxes
	 */
	public void setPenaltyDue(Money penaltyDue) {
		// A null Money is stored as null, which later breaks sums over penaltyDue.
		dnSetpenaltyDue(this, penaltyDue != null ? penaltyDue.getAmount() : null);
	}

	/**
	 * @param penaltyDue the amount of due penalty, alongside taxes
	 */
	public void setPenaltyDue(BigDecimal penaltyDue) {
		dnSetpenaltyDue(this, penaltyDue);
	}

	public Money getPenaltyPaid() {
		// Raw tax-inclusive penalty paid.
		return Money.from(dnGetpenaltyPaid(this));
	}

	public void setPenaltyPaid(Money penaltyPaid) {
		// A null Money is stored as null rather than rejected.
		dnSetpenaltyPaid(this, penaltyPaid != null ? penaltyPaid.getAmount() : null);
	}

	public void setPenaltyPaid(BigDecimal penaltyPaid) {
		dnSetpenaltyPaid(this, penaltyPaid);
	}

	public Money getPenaltyBalance() {
		// Tax-inclusive penalty balance. Example: due 3 and paid 1.2 give 1.8.
		return Money.from(dnGetpenaltyDue(this).subtract(dnGetpenaltyPaid(this)));
	}

	public Money getTaxesOnInterestBalance() {
		// Outstanding interest tax only. Example: tax due 2 and tax paid 1 give 1.
		return Money.from(dnGettaxInterestDue(this).subtract(dnGettaxInterestPaid(this)));
	}

	public String getNotes() {
		return dnGetnotes(this);
	}

	public void setNotes(final String paymentNotes) {
		dnSetnotes(this, paymentNotes);
	}

	public Money getTotalBalance() {
		// Both totals are tax-inclusive. Example: due 117 and paid 50 give a balance of 67.
		final Money totalDue = getTotalDue();
		final Money totalPaid = getTotalPaid();
		return Money.from(totalDue.subtract(totalPaid));
	}

	public Boolean wasPaid() {
		// True once any positive amount has been paid across the four elements. The return type is
		// boxed Boolean.
		return getTotalPaid().isPositive();
	}

	public Boolean wasFullyPaid() {
		// hasZeroTotalDue is true for a zero or negative balance, so an overpaid installment also
		// counts. The state field is not consulted.
		return hasZeroTotalDue();
	}

	public Boolean wasPrincipalFullyPaid() {
		// Looks at principal only, so interest, fees and penalty may still be outstanding.
		return hasZeroPrincipalBalance();
	}

	/**
	 * This will return true if principal balance is zero regardless of fees and interest.
	 */
	public boolean hasZeroPrincipalBalance() {
		// Uses isZero, so the result is false when principal paid exceeds principal due.
		return getPrincipalBalance().isZero();
	}

	/**
	 * @return true if the repayment installment was fully paid and the last paid date is not null
	 */
	public boolean wasFullyPaidAndHasLastPaidDate() {
		// Both checks matter: a new repayment with every amount zero has a zero balance but a null
		// lastPaidDate, so it fails here while wasFullyPaid is true.
		return wasFullyPaid() && getLastPaidDate() != null;
	}

	public boolean hasZeroTotalDue() {
		// Balance at or below zero. Example: due 117 and paid 120 give -3, which counts as zero
		// due.
		return getTotalBalance().isNegativeOrZero();
	}

	/**
	 * This will return true only if total paid is order 0, that is nothing was <b>ever</b> paid
	 * towards this repayment, not even an equal value of fees/penalties or interest that would
	 * balance out to zero<br>
	 * <p>
	 * For balance equal or less to zero use {@link #hasZeroTotalDue()} as
	 * <pre>
	 * {@code !hasZeroTotalDue()}
	 * </pre>
	 *
	 * @return true if total paid is order 0
	 */
	public boolean hasZeroTotalPaid() {
		return getTotalPaid().isZero();
	}

	public Money getPrincipalBalance() {
		// Example: principalDue 100 and principalPaid 40 give 60.
		return Money.from(dnGetprincipalDue(this).subtract(dnGetprincipalPaid(this)));
	}

	public Money getInterestBalance() {
		// Tax-inclusive interest balance. Example: due 12 and paid 6 give 6.
		return Money.from(dnGetinterestDue(this).subtract(dnGetinterestPaid(this)));
	}

	public Money getTotalDue() {
		// Adds the four tax-inclusive due fields. The tax fields are not added because they
		// already sit inside interest, fees and penalty. Example: principal 100, interest 12 with
		// tax 2, fees 5 and penalty 0 give 117.
		return Money.from(dnGetprincipalDue(this).add(dnGetinterestDue(this)).add(dnGetfeesDue(this))
				.add(dnGetpenaltyDue(this)));
	}

	public Money getTotalPaid() {
		// Same sum over the paid fields. Any null among them makes the BigDecimal addition throw.
		return Money.from(dnGetprincipalPaid(this).add(dnGetinterestPaid(this)).add(dnGetfeesPaid(this))
				.add(dnGetpenaltyPaid(this)));
	}

	public void setPrincipalPaid(final Money paidPrincipal) {
		// Dereferences the argument, so a null Money throws.
		dnSetprincipalPaid(this, paidPrincipal.getAmount());
	}

	public void setPrincipalPaid(final BigDecimal paidPrincipal) {
		dnSetprincipalPaid(this, paidPrincipal);
	}

	public Money getPrincipalPaid() {
		return Money.from(dnGetprincipalPaid(this));
	}

	/**
	 * Interest paid - including taxes. Note: Decimal format, not a rounded integer
	 */
	public void setInterestPaid(final AmountWithTaxes paidInterestWithTaxes) {
		// Stores the tax-inclusive paid interest, then its tax part, from one AmountWithTaxes.
		setInterestPaid(paidInterestWithTaxes.getAmount());
		setInterestTaxPaid(paidInterestWithTaxes.getTaxesOnAmount());
	}

	public void setInterestPaid(final Money paidInterest) {
		// Dereferences the argument, so a null Money throws.
		dnSetinterestPaid(this, paidInterest.getAmount());
	}

	public void setInterestPaid(final BigDecimal paidInterest) {
		dnSetinterestPaid(this, paidInterest);
	}

	/**
	 * Note: excluding taxes. Decimal format, not a rounded integer
	 */
	public Money getActualInterestPaid() {
		// Example: interestPaid 6 with taxInterestPaid 1 gives 5.
		return Money.from(dnGetinterestPaid(this).subtract(dnGettaxInterestPaid(this)));
	}

	/**
	 * Note: including taxes. Decimal format, not a rounded integer
	 */
	public Money getInterestPaid() {
		return Money.from(dnGetinterestPaid(this));
	}

	public AmountWithTaxes getInterestPaidWithTaxes() {
		// Pairs the tax-inclusive interest paid with the interest tax paid.
		return new AmountWithTaxes(this.getInterestPaid(), this.getInterestTaxPaid());
	}

	public void setState(final State state) {
		// The state is stored as given. No method here derives it from the amounts, so changes to
		// paid values leave it as it was.
		dnSetstate(this, state);
	}

	public State getState() {
		return dnGetstate(this);
	}

	public void setParentAccountKey(final String parentAccountKey) {
		dnSetparentAccountKey(this, parentAccountKey);
	}

	public String getParentAccountKey() {
		return dnGetparentAccountKey(this);
	}

	@Override
	public String getAssignedUserKey() {
		// Owner key accessors for HasAssignedOwners. Each one goes through its dn accessor, so a
		// detached copy without the field throws.
		return dnGetassignedUserKey(this);
	}

	@Override
	public void setAssignedUserKey(final String assignedUserKey) {
		dnSetassignedUserKey(this, assignedUserKey);
	}

	@Override
	public void setAssignedBranchKey(final String assignedBranchKey) {
		dnSetassignedBranchKey(this, assignedBranchKey);
	}

	@Override
	public String getAssignedBranchKey() {
		return dnGetassignedBranchKey(this);
	}

	public boolean isLate() {
		// Compares the stored state through the accessor, so a detached copy that lacks the state
		// field throws rather than returning false.
		return dnGetstate(this) == State.LATE;
	}

	public boolean isGrace() {
		return dnGetstate(this) == State.GRACE;
	}

	public boolean isPending() {
		return dnGetstate(this) == State.PENDING;
	}

	public boolean isPaid() {
		return dnGetstate(this) == State.PAID;
	}

	public boolean isPartiallyPaid() {
		return dnGetstate(this) == State.PARTIALLY_PAID;
	}

	public boolean isLateOrPendingOrPartiallyPaidPayment() {
		// Tests the same three states as State.getEditableStates, but directly, without building a
		// set.
		return isLate() || isPartiallyPaid() || isPending();
	}

	public void setLastPenaltyAppliedDate(Date lastPenaltyAppliedDate) {
		// Stored only. Nothing in this class reads it to compute amounts.
		dnSetlastPenaltyAppliedDate(this, lastPenaltyAppliedDate);
	}

	public Date getLastPenaltyAppliedDate() {
		return dnGetlastPenaltyAppliedDate(this);
	}

	@Override
	public String toString() {
		// Builds one tab-separated row after a leading newline: due date, principal, interest,
		// fees and penalty, then the three tax pairs, two tabs and the state. "(C):" flags a
		// custom due date or custom principal, and each amount pair is formatted by
		// BigDecimalUtils.joinDueAndPaid.
		String tab = "\t";
		return "\n" +
				(hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_DUE_DATE) ? "(C):" : "") + dnGetdueDate(this) + tab +
				(hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_PRINCIPAL) ? "(C):" : "") + BigDecimalUtils.joinDueAndPaid(dnGetprincipalDue(this), dnGetprincipalPaid(this)) + tab +
				"" + BigDecimalUtils.joinDueAndPaid(dnGetinterestDue(this), dnGetinterestPaid(this)) + tab +
				"" + BigDecimalUtils.joinDueAndPaid(dnGetfeesDue(this), dnGetfeesPaid(this)) + tab +
				"" + BigDecimalUtils.joinDueAndPaid(dnGetpenaltyDue(this), dnGetpenaltyPaid(this)) + tab +
				"" + BigDecimalUtils.joinDueAndPaid(dnGettaxInterestDue(this), dnGettaxInterestPaid(this)) + tab +
				"" + BigDecimalUtils.joinDueAndPaid(dnGettaxFeesDue(this), dnGettaxFeesPaid(this)) + tab +
				"" + BigDecimalUtils.joinDueAndPaid(dnGettaxPenaltyDue(this), dnGettaxPenaltyPaid(this)) + tab + tab +
				"" + dnGetstate(this).toString();
	}

	@Override
	public void setAssignedCentreKey(String assignedCentreKey) {
		// Owner accessor, stored as field number 1.
		dnSetassignedCentreKey(this, assignedCentreKey);
	}

	@Override
	public String getAssignedCentreKey() {
		return dnGetassignedCentreKey(this);
	}

	/**
	 * Maps the element to its tax-inclusive paid getter. If no case matches or the getter yields
	 * null, Money.zero() is returned so callers can do arithmetic without null checks.
	 */
	public Money getPaidAmount(RepaymentAllocationElement element) {
		Money paidAmount = null;
		switch (element) {
			case PRINCIPAL:
				paidAmount = this.getPrincipalPaid();
				break;
			case INTEREST:
				paidAmount = this.getInterestPaid();
				break;
			case FEE:
				paidAmount = this.getFeesPaid();
				break;
			case PENALTY:
				paidAmount = this.getPenaltyPaid();
				break;
			default:
				break;
		}
		if(paidAmount == null) {
			return Money.zero();
		}
		return paidAmount;
	}

	/**
	 * Elements outside the four cases are ignored. A null payment throws for PRINCIPAL and
	 * INTEREST but is stored as null for FEE and PENALTY, following the underlying Money setters.
	 */
	public void setPaidAmount(RepaymentAllocationElement element, Money payment) {
		switch (element) {
			case PRINCIPAL:
				this.setPrincipalPaid(payment);
				break;
			case INTEREST:
				this.setInterestPaid(payment);
				break;
			case FEE:
				this.setFeesPaid(payment);
				break;
			case PENALTY:
				this.setPenaltyPaid(payment);
				break;
			default:
				break;
		}
	}

	/**
	 * Tax-inclusive due getter by element. No match or a null result gives Money.zero().
	 */
	public Money getDueAmount(RepaymentAllocationElement element) {
		Money dueAmount = null;
		switch (element) {
			case PRINCIPAL:
				dueAmount = this.getPrincipalDue();
				break;
			case INTEREST:
				dueAmount = this.getInterestDue();
				break;
			case FEE:
				dueAmount = this.getFeesDue();
				break;
			case PENALTY:
				dueAmount = this.getPenaltyDue();
				break;
			default:
				break;
		}
		if(dueAmount == null) {
			return Money.zero();
		}
		return dueAmount;
	}

	/**
	 * Same null handling as setPaidAmount: PRINCIPAL and INTEREST dereference the Money, while FEE
	 * and PENALTY store null.
	 */
	public void setDueAmount(RepaymentAllocationElement element, Money dueAmount) {
		switch (element) {
			case PRINCIPAL:
				this.setPrincipalDue(dueAmount);
				break;
			case INTEREST:
				this.setInterestDue(dueAmount);
				break;
			case FEE:
				this.setFeesDue(dueAmount);
				break;
			case PENALTY:
				this.setPenaltyDue(dueAmount);
				break;
			default:
				break;
		}
	}

	/**
	 * PRINCIPAL throws RuntimeException because it has no tax fields. Other unmatched elements
	 * fall through to Money.zero().
	 */
	public Money getTaxesDueAmount(RepaymentAllocationElement element) {
		Money dueAmount = null;
		switch (element) {
			case PRINCIPAL:
				throw new RuntimeException("Principal doesn't have taxes due!");
			case INTEREST:
				dueAmount = this.getInterestTaxDue();
				break;
			case FEE:
				dueAmount = this.getFeesTaxDue();
				break;
			case PENALTY:
				dueAmount = this.getPenaltyTaxDue();
				break;
			default:
				break;
		}
		if(dueAmount == null) {
			return Money.zero();
		}
		return dueAmount;
	}

	/**
	 * Mirrors getTaxesDueAmount for the paid tax fields, including the RuntimeException for
	 * PRINCIPAL.
	 */
	public Money getTaxesPaidAmount(RepaymentAllocationElement element) {
		Money paidAmount = null;
		switch (element) {
			case PRINCIPAL:
				throw new RuntimeException("Principal doesn't have taxes paid!");
			case INTEREST:
				paidAmount = this.getInterestTaxPaid();
				break;
			case FEE:
				paidAmount = this.getFeesTaxPaid();
				break;
			case PENALTY:
				paidAmount = this.getPenaltyTaxPaid();
				break;
			default:
				break;
		}
		if(paidAmount == null) {
			return Money.zero();
		}
		return paidAmount;
	}

	/**
	 * PRINCIPAL throws, and unmatched elements are ignored. Each Money tax setter dereferences its
	 * argument, so null throws for INTEREST, FEE and PENALTY.
	 */
	public void setTaxesDueAmount(RepaymentAllocationElement element, Money dueAmount) {
		switch (element) {
			case PRINCIPAL:
				throw new RuntimeException("Taxes can't be applied on principal!");
			case INTEREST:
				this.setInterestTaxDue(dueAmount);
				break;
			case FEE:
				this.setFeesTaxDue(dueAmount);
				break;
			case PENALTY:
				this.setPenaltyTaxDue(dueAmount);
				break;
			default:
				break;
		}
	}

	/**
	 * Same rules as setTaxesDueAmount, applied to the paid tax fields.
	 */
	public void setTaxesPaidAmount(RepaymentAllocationElement element, Money paidAmount) {
		switch (element) {
			case PRINCIPAL:
				throw new RuntimeException("Taxes can't be applied on principal!");
			case INTEREST:
				this.setInterestTaxPaid(paidAmount);
				break;
			case FEE:
				this.setFeesTaxPaid(paidAmount);
				break;
			case PENALTY:
				this.setPenaltyTaxPaid(paidAmount);
				break;
			default:
				break;
		}
	}

	/**
	 * Tax-inclusive balance for one element through the zero-defaulting getters. Example: FEE due
	 * 11 and paid 5.5 give 5.5.
	 */
	public Money getBalance(RepaymentAllocationElement element) {
		final Money totalDue = getDueAmount(element);
		final Money totalPaid = getPaidAmount(element);
		return Money.from(totalDue.subtract(totalPaid));
	}

	public Money getInterestTaxDue() {
		// Tax portion of interestDue, not an extra amount on top of it.
		return Money.from(dnGettaxInterestDue(this));
	}

	public void setInterestTaxDue(BigDecimal taxDue) {
		dnSettaxInterestDue(this, taxDue);
	}

	public void setInterestTaxDue(Money taxDue) {
		// Dereferences the argument, so a null Money throws.
		dnSettaxInterestDue(this, taxDue.getAmount());
	}

	public Money getInterestTaxPaid() {
		// Tax portion of interestPaid.
		return Money.from(dnGettaxInterestPaid(this));
	}

	public void setInterestTaxPaid(BigDecimal taxPaid) {
		dnSettaxInterestPaid(this, taxPaid);
	}

	public void setInterestTaxPaid(Money taxPaid) {
		dnSettaxInterestPaid(this, taxPaid.getAmount());
	}

	/**
	 * @return the total amount of due Taxes on Fees in decimal format, not a rounded integer
	 */
	public Money getFeesTaxDue() {
		// Tax portion of feesDue.
		return Money.from(dnGettaxFeesDue(this));
	}

	public Money getTaxesOnFeesBalance() {
		// Outstanding fees tax. Example: tax due 1 and tax paid 0.5 give 0.5.
		return Money.from(dnGettaxFeesDue(this).subtract(dnGettaxFeesPaid(this)));
	}

	public Money getTaxesOnPenaltyBalance() {
		// Outstanding penalty tax, computed on the raw fields.
		return Money.from(dnGettaxPenaltyDue(this).subtract(dnGettaxPenaltyPaid(this)));
	}

	public void setFeesTaxDue(BigDecimal taxDue) {
		dnSettaxFeesDue(this, taxDue);
	}

	public void setFeesTaxDue(Money taxDue) {
		// Dereferences the argument, so a null Money throws.
		dnSettaxFeesDue(this, taxDue.getAmount());
	}

	public Money getFeesTaxPaid() {
		// Tax portion of feesPaid.
		return Money.from(dnGettaxFeesPaid(this));
	}

	public void setFeesTaxPaid(BigDecimal taxPaid) {
		dnSettaxFeesPaid(this, taxPaid);
	}

	public void setFeesTaxPaid(Money taxPaid) {
		dnSettaxFeesPaid(this, taxPaid.getAmount());
	}

	/** @return the total tax due on this repayment installment */
	public Money getTotalTaxDue() {
		// Sum of the three tax due parts. These are already inside interest, fees and penalty due,
		// so adding this to getTotalDue would count tax twice.
		return Money.from(dnGettaxInterestDue(this).add(dnGettaxFeesDue(this)).add(dnGettaxPenaltyDue(this)));
	}

	/** @return the total tax paid on this repayment installment */
	public Money getTotalTaxPaid() {
		// Sum of the three tax paid parts, each already inside its paid field.
		return Money.from(dnGettaxInterestPaid(this).add(dnGettaxFeesPaid(this)).add(dnGettaxPenaltyPaid(this)));
	}

	/** @return the total tax balance on this repayment installment */
	public Money getTotalTaxBalance() {
		// Adds the three per-element tax balances, which equals getTotalTaxDue minus
		// getTotalTaxPaid.
		return getTaxesOnInterestBalance().add(getTaxesOnFeesBalance()).add(getTaxesOnPenaltyBalance());
	}

	public Money getPenaltyTaxDue() {
		// Tax portion of penaltyDue.
		return Money.from(dnGettaxPenaltyDue(this));
	}

	public void setPenaltyTaxDue(BigDecimal taxPenaltyDue) {
		dnSettaxPenaltyDue(this, taxPenaltyDue);
	}

	public void setPenaltyTaxDue(Money taxPenaltyDue) {
		dnSettaxPenaltyDue(this, taxPenaltyDue.getAmount());
	}

	public Money getPenaltyTaxPaid() {
		// Tax portion of penaltyPaid.
		return Money.from(dnGettaxPenaltyPaid(this));
	}

	public void setPenaltyTaxPaid(BigDecimal taxPenaltyPaid) {
		dnSettaxPenaltyPaid(this, taxPenaltyPaid);
	}

	public void setPenaltyTaxPaid(Money taxPenaltyPaid) {
		dnSettaxPenaltyPaid(this, taxPenaltyPaid.getAmount());
	}

	@Override
	public String getEncodedKey() {
		// dnGetencodedKey reads the field directly without loading or detached checks, so the key
		// is readable in any lifecycle state.
		return dnGetencodedKey(this);
	}

	public void setEncodedKey(final String encodedKey) {
		// Routes through the state manager whenever one is attached, unlike most setters, which
		// also need nonzero flags.
		dnSetencodedKey(this, encodedKey);
	}

	/**
	 * @return The custom settings applied on this repayment.
	 */
	public Set<CustomRepaymentSettings> getCustomSettings() {
		// Null until a setting is added or a set is assigned. A managed instance may load it on
		// first access, since the field is outside the default fetch group.
		return dnGetcustomSettings(this);
	}

	public void setCustomSettings(Set<CustomRepaymentSettings> customSettings) {
		// Replaces the whole set. On a detached copy the field is marked dirty even though it was
		// not detached with the object.
		dnSetcustomSettings(this, customSettings);
	}

	public void addCustomSettings(CustomRepaymentSettingsType customSettingsType,
			CustomRepaymentSettings.Source source) {
		// Builds a new settings object with no source transaction key. No duplicate check is made
		// here, unlike addAllCustomSettings.
		addCustomSettings(new CustomRepaymentSettings(customSettingsType, source));
	}

	public void addCustomSettings(CustomRepaymentSettingsType customSettingsType,
			CustomRepaymentSettings.Source source, String loanTransactionKey) {
		// Same as above, but the new settings object carries the given transaction key.
		addCustomSettings(new CustomRepaymentSettings(customSettingsType, source, loanTransactionKey));
	}

	/**
	 * Creates the set on first use. As a HashSet, adding an element equal to one already present
	 * leaves it unchanged under CustomRepaymentSettings equality.
	 */
	public void addCustomSettings(CustomRepaymentSettings customSettings) {
		if (getCustomSettings() == null) {
			setCustomSettings(new HashSet<CustomRepaymentSettings>());
		}
		getCustomSettings().add(customSettings);
	}

	/**
	 * Will add individual repayment settings as long as the parent loan account supports
	 * customizations. Types already set on this repayment are skipped.
	 *
	 * @param customSettingsSet - the list of custom settings the repayment must be configured with
	 * @param account - reference to the parent account on which the repayment settings will be
	 *        applied
	 */
	public void addAllCustomSettings(Set<CustomRepaymentSettings> customSettingsSet,
			LoanAccount account) {
		// Same condition as in copyInstallmentInformationFrom. When it fails nothing is added,
		// however many entries are passed.
		if (!LoanAccountUtils.canHaveRepaymentFeeDetailsAndCustomRepaymentSettings(
				account.getRepaymentScheduleMethod(), account.isAccrueInterestAfterMaturity())) {
			return;
		}
		// Each entry is copied as a new object with its type, source and transaction key. The
		// check runs against the current set, so the first entry of each type wins. Example:
		// existing CUSTOM_PRINCIPAL plus incoming CUSTOM_PRINCIPAL and CUSTOM_DUE_DATE adds only
		// the due date setting.
		for (CustomRepaymentSettings settings : customSettingsSet) {
			if (!hasCustomSettings(settings.getType())) {
				addCustomSettings(settings.getType(), settings.getSource(),
						settings.getLoanTransactionKey());
			}
		}
	}

	public boolean hasCustomPrincipal() {
		// Passes a null source on to the type-and-source check.
		return hasCustomPrincipal(null);
	}

	public boolean hasCustomPrincipal(CustomRepaymentSettings.Source source) {
		return hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_PRINCIPAL, source);
	}

	public boolean hasCustomSettings(CustomRepaymentSettingsType type) {
		// Passes a null source on to the predicate built by
		// RepaymentPredicates.filterCustomSettingsType.
		return hasCustomSettings(type, null);
	}

	public boolean hasCustomSettings(CustomRepaymentSettingsType type,
			CustomRepaymentSettings.Source source) {
		// A null or empty set returns false before any predicate is built. Otherwise the result is
		// true when any element matches the type and source predicate.
		Set<CustomRepaymentSettings> customSettings = getCustomSettings();
		if (CollectionUtils.isEmpty(customSettings)) {
			return false;
		}
		return FluentIterable.from(customSettings)
				.anyMatch(RepaymentPredicates.filterCustomSettingsType(type, source));
	}

	public void removeCustomSettings(final CustomRepaymentSettingsType settingsType) {
		// A null or empty set returns early, so the removal never touches a missing collection.
		if (CollectionUtils.isEmpty(dnGetcustomSettings(this))) {
			return;
		}

		// remove by an object that only has the type set, relying on the settings' equality
		dnGetcustomSettings(this).remove(new CustomRepaymentSettings(settingsType));
	}

	/**
	 * @return The sum between due principal and due interest.
	 */
	public Money getPMT() {
		// Principal plus tax-inclusive interest due, without fees or penalty. Example: 100 and 12
		// give 112.
		return getPrincipalDue().add(getInterestDue());
	}

	@Override
	public String getEntityKey() {
		// The activity-feed identity is the encoded key.
		return dnGetencodedKey(this);
	}

	@Override
	public String getEntityName() {
		// Uses the transient index, so it throws NullPointerException unless setIndex was called
		// on this instance; index is never loaded from the store.
		return this.getIndex().toString();
	}

	@Override
	public GenericTransactionTarget.TargetType getEntityType() {
		// Fixed activity-feed target type for every repayment.
		return GenericTransactionTarget.TargetType.REPAYMENT;
	}

	public List<RepaymentFeeDetails> getRepaymentFeeDetails() {
		// May be null after setRepaymentFeeDetails(null). On a managed instance the first access
		// may load the list.
		return dnGetrepaymentFeeDetails(this);
	}

	public void setRepaymentFeeDetails(List<RepaymentFeeDetails> repaymentFeeDetails) {
		dnSetrepaymentFeeDetails(this, repaymentFeeDetails);
	}

	public void addRepaymentFeeDetails(RepaymentFeeDetails feeDetailsToAdd) {
		// Wraps one detail in a one-element list and delegates. A null detail is ignored.
		if (feeDetailsToAdd != null) {
			List<RepaymentFeeDetails> repaymentFeeDetails = new ArrayList<RepaymentFeeDetails>();
			repaymentFeeDetails.add(feeDetailsToAdd);
			addRepaymentFeeDetails(repaymentFeeDetails);
		}
	}

	public void addRepaymentFeeDetails(List<RepaymentFeeDetails> feeDetailsToAdd) {
		if (feeDetailsToAdd != null) {
			// Creates the list when null, then appends everything. Duplicates are kept because the
			// field is a List.
			if (getRepaymentFeeDetails() == null) {
				setRepaymentFeeDetails(new ArrayList<RepaymentFeeDetails>());
			}
			getRepaymentFeeDetails().addAll(feeDetailsToAdd);
		}
	}

	/**
	 * Reads the key from a StringId and passes it to the consumer as field number 5, the position
	 * of encodedKey in dnFieldNames.
	 */
	@Override
	public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fm, Object oid)
	{
	    if (fm == null)
	    {
	        throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
	    }
	
	    // Only StringId identities are accepted. Anything else, null included, throws
	    // ClassCastException.
	    if (!(oid instanceof org.datanucleus.identity.StringId))
	    {
	        throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
	    }
	
	    StringId o = (StringId) oid;
	
	    fm.storeStringField(5, o.getKey());
	}
	
	
	/**
	 * Writes the StringId key straight into encodedKey. dnNewInstance(sm, obj) relies on this to
	 * give a new instance its identity.
	 */
	protected void dnCopyKeyFieldsFromObjectId(Object oid)
	{
        if (!(oid instanceof org.datanucleus.identity.StringId))
        {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
		StringId o = (StringId)oid;
		this.encodedKey = (java.lang.String)o.getKey();
	}
	
	
	/**
	 * Identities of this class are built by dnNewObjectIdInstance, not filled in from fields, so
	 * both of these methods always throw.
	 */
	@Override
	public void dnCopyKeyFieldsToObjectId(Object oid)
	{
       throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
	}
	
	
	@Override
	public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object oid)
	{
       throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
	}
	
	
	/**
	 * With a manager, the id comes from it. Without one, only a detached copy has an id, in slot
	 * 0. A transient instance returns null.
	 */
	public final Object dnGetObjectId()
	{
		if (dnStateManager != null)
		{
			return dnStateManager.getObjectId(this);
		}
		if (!dnIsDetached())
		{
			return null;
		}

		return dnDetachedState[0];
	}

	/**
	 * Same lookup for the version, which a detached copy keeps in slot 1.
	 */
	public final Object dnGetVersion()
	{
		if (dnStateManager != null)
		{
			return dnStateManager.getVersion(this);
		}
		if (!dnIsDetached())
		{
			return null;
		}

		return dnDetachedState[1];
	}

	/**
	 * Lets the state manager prepare the instance before default serialization. Without a manager
	 * it does nothing.
	 */
	protected final void dnPreSerialize()
	{
		if (dnStateManager != null)
		{
			dnStateManager.preSerialize(this);
		}
	}

	public final ExecutionContextReference dnGetExecutionContext()
	{
		// Null for transient and detached instances.
		return dnStateManager != null ? dnStateManager.getExecutionContext(this) : null;
	}

	public final Object dnGetTransactionalObjectId()
	{
		return dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null;
	}

	public final boolean dnIsDeleted()
	{
		// Status queries like this defer to the manager and answer false when none is attached, so
		// a detached copy is never reported deleted, new, persistent or transactional.
		return dnStateManager != null ? dnStateManager.isDeleted(this) : false;
	}

	/**
	 * With a manager, the manager decides. A detached copy is dirty when any bit is set in slot 3,
	 * and a transient one never is.
	 */
	public final boolean dnIsDirty()
	{
		if (dnStateManager != null)
		{
			return dnStateManager.isDirty(this);
		}
		if (!dnIsDetached())
		{
			return false;
		}

		BitSet dirtyFlags = (BitSet) dnDetachedState[3];

		// BitSet.length() is zero only when no bit is set.
		if (dirtyFlags.length() <= 0)
		{
			return false;
		}

		return true;
	}

	public final boolean dnIsNew()
	{
		return dnStateManager != null ? dnStateManager.isNew(this) : false;
	}

	public final boolean dnIsPersistent()
	{
		return dnStateManager != null ? dnStateManager.isPersistent(this) : false;
	}

	public final boolean dnIsTransactional()
	{
		return dnStateManager != null ? dnStateManager.isTransactional(this) : false;
	}

	/**
	 * For a managed object the manager marks the field. For a detached copy the name, stripped of
	 * everything up to the last dot, is looked up in dnFieldNames. Example: "x.Repayment.notes"
	 * becomes "notes", index 13, and bit 13 is set in slot 3.
	 */
	public void dnMakeDirty(final String fieldName)
	{
		if (dnStateManager != null)
		{
			dnStateManager.makeDirty(this, fieldName);
		}

		// For a detached object, mark the field dirty if it was detached
		if (dnIsDetached() && fieldName != null)
		{
			BitSet dirtyFlags = (BitSet) dnDetachedState[3];
			String fldName = null;
			if (fieldName.indexOf('.') >= 0)
			{
				fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
			}
			else
			{
				fldName = fieldName;
			}
			// Positions are offset by dnInheritedFieldCount, which is 0 here, so the array index
			// equals the field number. An unknown name matches nothing and the method returns
			// without effect.
			for (int i=0;i<dnFieldNames.length;i++)
			{
				if (dnFieldNames[i].equals(fldName))
				{
					if (((BitSet) dnDetachedState[2]).get(i + dnInheritedFieldCount))
					{
						dirtyFlags.set(i + dnInheritedFieldCount);
						return;
					}
					else
					{
						// The field was left out at detach time (its bit in slot 2 is clear), so
						// marking it dirty is refused.
						throw new JDODetachedFieldAccessException(
								"You have just attempted to access a field/property that hasn't"
										+ " been detached. Please detach it first before performing this operation");
					}
				}
			}
		}
	}

	public Object dnNewObjectIdInstance()
	{
		// Identity is the class plus the current encodedKey.
		return new StringId(getClass(), encodedKey);
	}
	
	
	public Object dnNewObjectIdInstance(Object key)
	{
	    // Null keys are rejected with IllegalArgumentException. The key is then placed in a
	    // StringId as a String.
	    if (key == null)
	    {
	        throw new IllegalArgumentException("key is null");
	    }
	    
	    if (!(key instanceof String)) 
	    {
	        return new StringId(getClass(), (String) key);
	    }
	    else
	    {
	        return new StringId(getClass(), (String) key);
	    }
	}


	/**
	 * Hands each requested field to the manager, last index first. Each number must be 0 to 28, or
	 * dnProvideField throws.
	 */
	public final void dnProvideFields(final int[] fieldNumbers)
	{
		if (fieldNumbers == null)
		{
			throw new IllegalArgumentException("argment is null");
		}
		for (int i = fieldNumbers.length-1; i >= 0; i--)
		{
			dnProvideField(fieldNumbers[i]);
		}
	}

	/**
	 * Pulls each requested field from the manager in array order.
	 */
	public final void dnReplaceFields(final int[] fieldNumbers)
	{
		if (fieldNumbers == null)
		{
			throw new IllegalArgumentException("argument is null");
		}

		int i = 0;
		for (int c = fieldNumbers.length;i < c;)
		{
			dnReplaceField(fieldNumbers[i]);
			i++;
		}
	}

	public final void dnReplaceFlags()
	{
		if (dnStateManager != null)
		{
			// Takes the flag byte the manager reports. Without a manager the flags are left
			// unchanged.
			dnFlags = dnStateManager.replacingFlags(this);
		}
	}

	/**
	 * Synchronized on the instance, so replacements do not interleave. An existing manager chooses
	 * its successor. Otherwise the new one passes EnhancementHelper.checkAuthorizedStateManager
	 * and dnFlags becomes 1, which makes the getters start consulting it.
	 */
	public final synchronized void dnReplaceStateManager(final StateManager sm)
	{
		if (dnStateManager != null)
		{
			dnStateManager = dnStateManager.replacingStateManager(this, sm);
		}
		else
		{
			EnhancementHelper.checkAuthorizedStateManager(sm);
			dnStateManager = sm;
			dnFlags = 1;
		}
	}
	
	
	public final synchronized void dnReplaceDetachedState()
	{
		// Needs a manager. The array it returns is what makes dnIsDetached true once the manager
		// is later removed.
		if (dnStateManager == null)
		{
			throw new IllegalStateException("state manager is null");
		}
		dnDetachedState = dnStateManager.replacingDetachedState(this,dnDetachedState);
	}
	
	/**
	 * Detached means no manager but a detached-state array. A plain new object has neither and
	 * counts as transient.
	 */
	public boolean dnIsDetached() 
    {
        if ((dnStateManager == null) && (dnDetachedState != null))
        {
            return true;
        }
        return false;
    }

	public Persistable dnNewInstance(final StateManager sm)
	{
		// Factory for the manager: a fresh instance with flags 1 and the given manager. Fields
		// keep their constructor defaults until replaced.
		Repayment result = new Repayment();
		result.dnFlags = 1;
		result.dnStateManager = sm;
		return result;
	}

	public Persistable dnNewInstance(final StateManager sm, final Object obj)
	{
		// Same as above, plus the key copied from the StringId, so the instance knows its identity
		// before any other field is loaded.
		Repayment result = new Repayment();
		result.dnFlags = 1;
		result.dnStateManager = sm;
		result.dnCopyKeyFieldsFromObjectId(obj);
		return result;
	}

	/**
	 * Case numbers must match dnFieldNames positions; for example, 5 is encodedKey and 22 is
	 * state. A number outside 0 to 28 throws IllegalArgumentException.
	 */
	public void dnReplaceField(final int index)
	{
		if (dnStateManager == null)
		{
			throw new IllegalStateException("state manager is null");
		}
		switch (index)
		{
			case 0:
				assignedBranchKey = dnStateManager.replacingStringField(this, index);
				break;
			case 1:
				assignedCentreKey = dnStateManager.replacingStringField(this, index);
				break;
			case 2:
				assignedUserKey = dnStateManager.replacingStringField(this, index);
				break;
			case 3:
				// Collection values from the manager are assigned through raw-type casts, so
				// element types are not checked here.
				customSettings = (Set) dnStateManager.replacingObjectField(this, index);
				break;
			case 4:
				dueDate = (Date) dnStateManager.replacingObjectField(this, index);
				break;
			case 5:
				encodedKey = dnStateManager.replacingStringField(this, index);
				break;
			case 6:
				feesDue = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 7:
				feesPaid = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 8:
				fundersInterestDue = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 9:
				interestDue = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 10:
				interestPaid = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 11:
				lastPaidDate = (Date) dnStateManager.replacingObjectField(this, index);
				break;
			case 12:
				lastPenaltyAppliedDate = (Date) dnStateManager.replacingObjectField(this, index);
				break;
			case 13:
				notes = dnStateManager.replacingStringField(this, index);
				break;
			case 14:
				organizationCommissionDue = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 15:
				parentAccountKey = dnStateManager.replacingStringField(this, index);
				break;
			case 16:
				penaltyDue = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 17:
				penaltyPaid = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 18:
				principalDue = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 19:
				principalPaid = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 20:
				repaidDate = (Date) dnStateManager.replacingObjectField(this, index);
				break;
			case 21:
				repaymentFeeDetails = (List) dnStateManager.replacingObjectField(this, index);
				break;
			case 22:
				state = (State) dnStateManager.replacingObjectField(this, index);
				break;
			case 23:
				taxFeesDue = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 24:
				taxFeesPaid = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 25:
				taxInterestDue = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 26:
				taxInterestPaid = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 27:
				taxPenaltyDue = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			case 28:
				taxPenaltyPaid = (BigDecimal) dnStateManager.replacingObjectField(this, index);
				break;
			default:
				throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
		}
	}

	/**
	 * Reverse direction: pushes the current value of one field to the manager, using the same
	 * numbering as dnReplaceField.
	 */
	public void dnProvideField(final int index)
	{
		if (dnStateManager == null)
		{
			throw new IllegalStateException("state manager is null");
		}
		switch (index)
		{
			case 0:
				dnStateManager.providedStringField(this, index, assignedBranchKey);
				break;
			case 1:
				dnStateManager.providedStringField(this, index, assignedCentreKey);
				break;
			case 2:
				dnStateManager.providedStringField(this, index, assignedUserKey);
				break;
			case 3:
				dnStateManager.providedObjectField(this, index, customSettings);
				break;
			case 4:
				dnStateManager.providedObjectField(this, index, dueDate);
				break;
			case 5:
				dnStateManager.providedStringField(this, index, encodedKey);
				break;
			case 6:
				dnStateManager.providedObjectField(this, index, feesDue);
				break;
			case 7:
				dnStateManager.providedObjectField(this, index, feesPaid);
				break;
			case 8:
				dnStateManager.providedObjectField(this, index, fundersInterestDue);
				break;
			case 9:
				dnStateManager.providedObjectField(this, index, interestDue);
				break;
			case 10:
				dnStateManager.providedObjectField(this, index, interestPaid);
				break;
			case 11:
				dnStateManager.providedObjectField(this, index, lastPaidDate);
				break;
			case 12:
				dnStateManager.providedObjectField(this, index, lastPenaltyAppliedDate);
				break;
			case 13:
				dnStateManager.providedStringField(this, index, notes);
				break;
			case 14:
				dnStateManager.providedObjectField(this, index, organizationCommissionDue);
				break;
			case 15:
				dnStateManager.providedStringField(this, index, parentAccountKey);
				break;
			case 16:
				dnStateManager.providedObjectField(this, index, penaltyDue);
				break;
			case 17:
				dnStateManager.providedObjectField(this, index, penaltyPaid);
				break;
			case 18:
				dnStateManager.providedObjectField(this, index, principalDue);
				break;
			case 19:
				dnStateManager.providedObjectField(this, index, principalPaid);
				break;
			case 20:
				dnStateManager.providedObjectField(this, index, repaidDate);
				break;
			case 21:
				dnStateManager.providedObjectField(this, index, repaymentFeeDetails);
				break;
			case 22:
				dnStateManager.providedObjectField(this, index, state);
				break;
			case 23:
				dnStateManager.providedObjectField(this, index, taxFeesDue);
				break;
			case 24:
				dnStateManager.providedObjectField(this, index, taxFeesPaid);
				break;
			case 25:
				dnStateManager.providedObjectField(this, index, taxInterestDue);
				break;
			case 26:
				dnStateManager.providedObjectField(this, index, taxInterestPaid);
				break;
			case 27:
				dnStateManager.providedObjectField(this, index, taxPenaltyDue);
				break;
			case 28:
				dnStateManager.providedObjectField(this, index, taxPenaltyPaid);
				break;
			default:
				throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
		}
	}

	/**
	 * Copies field references from another instance without any manager checks. Within this class
	 * only dnCopyFields calls it, after validating the arguments. Collections such as
	 * customSettings end up shared by both instances.
	 */
	protected final void dnCopyField(final Repayment obj, final int index)
	{
		switch (index)
		{
			case 0:
				assignedBranchKey = obj.assignedBranchKey;
				break;
			case 1:
				assignedCentreKey = obj.assignedCentreKey;
				break;
			case 2:
				assignedUserKey = obj.assignedUserKey;
				break;
			case 3:
				customSettings = obj.customSettings;
				break;
			case 4:
				dueDate = obj.dueDate;
				break;
			case 5:
				encodedKey = obj.encodedKey;
				break;
			case 6:
				feesDue = obj.feesDue;
				break;
			case 7:
				feesPaid = obj.feesPaid;
				break;
			case 8:
				fundersInterestDue = obj.fundersInterestDue;
				break;
			case 9:
				interestDue = obj.interestDue;
				break;
			case 10:
				interestPaid = obj.interestPaid;
				break;
			case 11:
				lastPaidDate = obj.lastPaidDate;
				break;
			case 12:
				lastPenaltyAppliedDate = obj.lastPenaltyAppliedDate;
				break;
			case 13:
				notes = obj.notes;
				break;
			case 14:
				organizationCommissionDue = obj.organizationCommissionDue;
				break;
			case 15:
				parentAccountKey = obj.parentAccountKey;
				break;
			case 16:
				penaltyDue = obj.penaltyDue;
				break;
			case 17:
				penaltyPaid = obj.penaltyPaid;
				break;
			case 18:
				principalDue = obj.principalDue;
				break;
			case 19:
				principalPaid = obj.principalPaid;
				break;
			case 20:
				repaidDate = obj.repaidDate;
				break;
			case 21:
				repaymentFeeDetails = obj.repaymentFeeDetails;
				break;
			case 22:
				state = obj.state;
				break;
			case 23:
				taxFeesDue = obj.taxFeesDue;
				break;
			case 24:
				taxFeesPaid = obj.taxFeesPaid;
				break;
			case 25:
				taxInterestDue = obj.taxInterestDue;
				break;
			case 26:
				taxInterestPaid = obj.taxInterestPaid;
				break;
			case 27:
				taxPenaltyDue = obj.taxPenaltyDue;
				break;
			case 28:
				taxPenaltyPaid = obj.taxPenaltyPaid;
				break;
			default:
				throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
		}
	}

	/**
	 * Requires a manager, a non-null index array, a Repayment argument and the same manager on
	 * both sides. Fields are copied last index first.
	 */
	public void dnCopyFields(final Object obj, final int[] indices)
	{
		if (dnStateManager == null)
		{
			throw new IllegalStateException("state manager is null");
		}
		if (indices == null)
		{
			throw new IllegalStateException("fieldNumbers is null");
		}
		if (!(obj instanceof Repayment))
		{
			throw new IllegalArgumentException("object is not an object of type com.valbetra.loans.shared.model.Repayment");
		}
		Repayment other = (Repayment) obj;
		if (dnStateManager != other.dnStateManager)
		{
			throw new IllegalArgumentException("state managers do not match");
		}
		for (int i = indices.length - 1; i >= 0; i--)
		{
			dnCopyField(other, indices[i]);
		}
	}
	
	
	//	*******************************************************
	//	Static field info
	//	*******************************************************

	private static final byte[] dnFieldFlags;
	/**
	 * Static metadata tables registered with EnhancementHelper. dnFieldNames is initialized at its
	 * declaration, which runs before the static block below, so the block can pass it in.
	 */
	private static final java.lang.Class dnPersistableSuperclass;
	private static final java.lang.Class[] dnFieldTypes;
	/**
	 * Field names in alphabetical order. A name's position is its field number throughout this
	 * class, so inserting a persistent field shifts every later number.
	 */
	private static final java.lang.String[] dnFieldNames = __dnFieldNamesInit();
	/**
	 * Set to 0 in the static block, so positions in the local tables are absolute field numbers.
	 */
	private static final int dnInheritedFieldCount;

	private static final java.lang.String[] __dnFieldNamesInit()
	{
		// Twenty-nine entries, matching dnGetManagedFieldCount and the type and flag tables.
		return new java.lang.String[]
		{
			"assignedBranchKey", 
			"assignedCentreKey", 
			"assignedUserKey", 
			"customSettings", 
			"dueDate", 
			"encodedKey", 
			"feesDue", 
			"feesPaid", 
			"fundersInterestDue", 
			"interestDue", 
			"interestPaid", 
			"lastPaidDate", 
			"lastPenaltyAppliedDate", 
			"notes", 
			"organizationCommissionDue", 
			"parentAccountKey", 
			"penaltyDue", 
			"penaltyPaid", 
			"principalDue", 
			"principalPaid", 
			"repaidDate", 
			"repaymentFeeDetails", 
			"state", 
			"taxFeesDue", 
			"taxFeesPaid", 
			"taxInterestDue", 
			"taxInterestPaid", 
			"taxPenaltyDue", 
			"taxPenaltyPaid"
		};
	}

	/**
	 * Parallel to the name table: position n gives the declared type of field n; for example,
	 * position 22 is the nested State enum.
	 */
	private static final java.lang.Class[] __dnFieldTypesInit()
	{
		return new java.lang.Class[]
		{
			___dn$loadClass("java.lang.String"), 
			___dn$loadClass("java.lang.String"), 
			___dn$loadClass("java.lang.String"), 
			___dn$loadClass("java.util.Set"), 
			___dn$loadClass("java.util.Date"), 
			___dn$loadClass("java.lang.String"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.util.Date"), 
			___dn$loadClass("java.util.Date"), 
			___dn$loadClass("java.lang.String"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.lang.String"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.util.Date"), 
			___dn$loadClass("java.util.List"), 
			___dn$loadClass("com.valbetra.loans.shared.model.Repayment$State"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.math.BigDecimal"), 
			___dn$loadClass("java.math.BigDecimal")
		};
	}

	/**
	 * One flag byte per field, aligned by position with the name table. The values go unchanged to
	 * EnhancementHelper.registerClass.
	 */
	private static final byte[] __dnFieldFlagsInit()
	{
		return new byte[]
		{
			21, 21, 21, 10, 21, 24, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21
			,21, 21, 21, 21, 21, 10, 21, 21, 21, 21, 21, 21, 21
		};
	}
	
	/**
	 * No persistable superclass contributes fields, so numbering starts at 0.
	 */
	protected static int __dnGetInheritedFieldCount()
	{
		return 0;
	}
	
	/**
	 * Must equal the length of each table: 29 names, 29 types, 29 flags.
	 */
	protected static int dnGetManagedFieldCount()
	{
		return 29;
	}
	
	/**
	 * Turns a missing class into NoClassDefFoundError, so a failure during static initialization
	 * surfaces as a class-loading error rather than a checked exception.
	 */
	public static java.lang.Class ___dn$loadClass(java.lang.String className)
	{
		try
		{
			return java.lang.Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException e)
		{
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

	
    /**
     * Runs once when the class loads. It fills the type, flag, inheritance and superclass values,
     * then registers the class with its field metadata, a null persistable superclass and a
     * prototype built by the no-argument constructor.
     */
    static
    {
        dnFieldTypes = __dnFieldTypesInit();
        dnFieldFlags = __dnFieldFlagsInit();
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.Repayment"),dnFieldNames,dnFieldTypes,dnFieldFlags,dnPersistableSuperclass,new com.valbetra.loans.shared.model.Repayment());
    }
    
    
    /**
     * Null because Repayment extends no persistable class.
     */
    private static Class __dnPersistableSuperclassInit()
    {
        return null;
    }

	//	*******************************************************
	//	Cloning field methods
	//	*******************************************************	
	
	private java.lang.Object dnSuperClone()
	throws java.lang.CloneNotSupportedException
	{
		// The copy drops flags and manager, so it is not bound to the original's manager.
		// super.clone is shallow, so dnDetachedState and the collections stay shared with the
		// original.
		com.valbetra.loans.shared.model.Repayment copy = (com.valbetra.loans.shared.model.Repayment)super.clone();
		copy.dnFlags = 0;
		copy.dnStateManager = null;
		return copy;
	}

	private void writeObject(ObjectOutputStream objoutstream) throws IOException
	{
		// Runs dnPreSerialize first. The transient manager and flags are then skipped, while
		// dnDetachedState and the field values are written.
		dnPreSerialize();
		objoutstream.defaultWriteObject();
	}
	//	*******************************************************
	//	Standard field accessor methods for 'assignedBranchKey'
	//	*******************************************************
	
	private static java.lang.String dnGetassignedBranchKey(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter pattern for field 0: with positive flags and an attached manager, an unloaded
		// value is fetched from the manager. A detached copy whose slot-2 bit 0 is clear throws.
		// Otherwise the raw field is returned.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,0))
		{
			return objPC.dnStateManager.getStringField(objPC,0,objPC.assignedBranchKey);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(0))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"assignedBranchKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.assignedBranchKey;
	}
	
	
	/**
	 * Setter pattern for field 0: with nonzero flags and a manager, the manager receives the old
	 * and new values and the method returns. Otherwise the field is written directly, and on a
	 * detached copy bit 0 of slot 3 marks it dirty.
	 */
	private static void dnSetassignedBranchKey(final com.valbetra.loans.shared.model.Repayment objPC, final java.lang.String objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setStringField(objPC,0,objPC.assignedBranchKey,objVar);
			return;
		}
		objPC.assignedBranchKey = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(0);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'assignedCentreKey'
	//	*******************************************************
	
	private static java.lang.String dnGetassignedCentreKey(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Same getter pattern for assignedCentreKey, field number 1, read by getAssignedCentreKey.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,1))
		{
			return objPC.dnStateManager.getStringField(objPC,1,objPC.assignedCentreKey);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(1))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"assignedCentreKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.assignedCentreKey;
	}
	
	
	/**
	 * Same setter pattern for field 1. A detached copy records the change in bit 1 of slot 3.
	 */
	private static void dnSetassignedCentreKey(final com.valbetra.loans.shared.model.Repayment objPC, final java.lang.String objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setStringField(objPC,1,objPC.assignedCentreKey,objVar);
			return;
		}
		objPC.assignedCentreKey = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(1);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'assignedUserKey'
	//	*******************************************************
	
	private static java.lang.String dnGetassignedUserKey(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Same getter pattern for assignedUserKey, field number 2.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,2))
		{
			return objPC.dnStateManager.getStringField(objPC,2,objPC.assignedUserKey);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(2))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"assignedUserKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.assignedUserKey;
	}
	
	
	/**
	 * Same setter pattern for field 2, used by setAssignedUserKey.
	 */
	private static void dnSetassignedUserKey(final com.valbetra.loans.shared.model.Repayment objPC, final java.lang.String objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setStringField(objPC,2,objPC.assignedUserKey,objVar);
			return;
		}
		objPC.assignedUserKey = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(2);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'customSettings'
	//	*******************************************************
	
	private static java.util.Set dnGetcustomSettings(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// The collection accessor for field 3 differs: with a manager, flags are not consulted and
		// an unloaded set is always fetched. A detached copy may read it if the set was detached
		// or has since been replaced (bit 3 of slot 3).
		if (objPC.dnStateManager != null)
		{
			if (!objPC.dnStateManager.isLoaded(objPC,3))
			{
				return (java.util.Set)objPC.dnStateManager.getObjectField(objPC,3,objPC.customSettings);
			}
			else
			{
				return objPC.customSettings;
			}
		}
		else
		{
			if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(3) && !((BitSet)objPC.dnDetachedState[3]).get(3))
			{
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"customSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			}
			return objPC.customSettings;
		}
	}
	
	
	/**
	 * Goes through the manager whenever one is attached, regardless of flags. The dirty bit is set
	 * only on detached copies, which have no manager.
	 */
	private static void dnSetcustomSettings(final com.valbetra.loans.shared.model.Repayment objPC, final java.util.Set objVar)
	{
		if (objPC.dnStateManager == null)
		{
			objPC.customSettings = objVar;
		}
		else
		{
			objPC.dnStateManager.setObjectField(objPC,3,objPC.customSettings,objVar);
		}
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(3);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'dueDate'
	//	*******************************************************
	
	private static java.util.Date dnGetdueDate(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for dueDate, field number 4, read by getDueDate and toString.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,4))
		{
			return (java.util.Date)objPC.dnStateManager.getObjectField(objPC,4,objPC.dueDate);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(4))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"dueDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.dueDate;
	}
	
	
	/**
	 * Setter for field 4. A detached copy marks bit 4 of slot 3.
	 */
	private static void dnSetdueDate(final com.valbetra.loans.shared.model.Repayment objPC, final java.util.Date objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,4,objPC.dueDate,objVar);
			return;
		}
		objPC.dueDate = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(4);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'encodedKey'
	//	*******************************************************
	
	private static java.lang.String dnGetencodedKey(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// The key is returned directly, so it stays readable even on a detached copy that lacks
		// other fields.
		return objPC.encodedKey;
	}
	
	
	/**
	 * Goes through the manager whenever one is attached, regardless of flags. A detached copy
	 * marks bit 5 dirty.
	 */
	private static void dnSetencodedKey(final com.valbetra.loans.shared.model.Repayment objPC, final java.lang.String objVar)
	{
		if (objPC.dnStateManager == null)
		{
			objPC.encodedKey = objVar;
		}
		else
		{
			objPC.dnStateManager.setStringField(objPC,5,objPC.encodedKey,objVar);
		}
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(5);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'feesDue'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGetfeesDue(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for feesDue, field number 6, read by getFeesDue, getActualFeesDue,
		// getFeesBalance, getTotalDue and toString.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,6))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,6,objPC.feesDue);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(6))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"feesDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.feesDue;
	}
	
	
	/**
	 * Setter for field 6, reached from setFeesDue, addFeesDue and setDueAmount(FEE).
	 */
	private static void dnSetfeesDue(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,6,objPC.feesDue,objVar);
			return;
		}
		objPC.feesDue = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(6);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'feesPaid'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGetfeesPaid(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for feesPaid, field number 7, used by the fees paid and balance getters and
		// getTotalPaid.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,7))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,7,objPC.feesPaid);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(7))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"feesPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.feesPaid;
	}
	
	
	/**
	 * Setter for field 7, reached from setFeesPaid, setFeePaid and setPaidAmount(FEE).
	 */
	private static void dnSetfeesPaid(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,7,objPC.feesPaid,objVar);
			return;
		}
		objPC.feesPaid = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(7);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'fundersInterestDue'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGetfundersInterestDue(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for fundersInterestDue, field number 8, read only by getFundersInterestDue.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,8))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,8,objPC.fundersInterestDue);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(8))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"fundersInterestDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.fundersInterestDue;
	}
	
	
	/**
	 * Setter for field 8, reached from both setFundersInterestDue overloads.
	 */
	private static void dnSetfundersInterestDue(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,8,objPC.fundersInterestDue,objVar);
			return;
		}
		objPC.fundersInterestDue = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(8);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'interestDue'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGetinterestDue(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for interestDue, field number 9, read by the interest due getters, getTotalDue
		// and getPMT.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,9))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,9,objPC.interestDue);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(9))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestDue;
	}
	
	
	/**
	 * Setter for field 9, reached from the setInterestDue overloads and setDueAmount(INTEREST).
	 */
	private static void dnSetinterestDue(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,9,objPC.interestDue,objVar);
			return;
		}
		objPC.interestDue = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(9);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'interestPaid'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGetinterestPaid(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for interestPaid, field number 10, used by getInterestPaid,
		// getActualInterestPaid, getInterestBalance and getTotalPaid.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,10))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,10,objPC.interestPaid);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(10))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestPaid;
	}
	
	
	/**
	 * Setter for field 10, reached from the setInterestPaid overloads and setPaidAmount(INTEREST).
	 */
	private static void dnSetinterestPaid(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,10,objPC.interestPaid,objVar);
			return;
		}
		objPC.interestPaid = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(10);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'lastPaidDate'
	//	*******************************************************
	
	private static java.util.Date dnGetlastPaidDate(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for lastPaidDate, field number 11, read by getLastPaidDate and
		// wasFullyPaidAndHasLastPaidDate.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,11))
		{
			return (java.util.Date)objPC.dnStateManager.getObjectField(objPC,11,objPC.lastPaidDate);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(11))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastPaidDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.lastPaidDate;
	}
	
	
	/**
	 * Setter for field 11, reached from setLastPaidDate.
	 */
	private static void dnSetlastPaidDate(final com.valbetra.loans.shared.model.Repayment objPC, final java.util.Date objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,11,objPC.lastPaidDate,objVar);
			return;
		}
		objPC.lastPaidDate = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(11);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'lastPenaltyAppliedDate'
	//	*******************************************************
	
	private static java.util.Date dnGetlastPenaltyAppliedDate(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for lastPenaltyAppliedDate, field number 12.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,12))
		{
			return (java.util.Date)objPC.dnStateManager.getObjectField(objPC,12,objPC.lastPenaltyAppliedDate);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(12))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastPenaltyAppliedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.lastPenaltyAppliedDate;
	}
	
	
	/**
	 * Setter for field 12, reached from setLastPenaltyAppliedDate.
	 */
	private static void dnSetlastPenaltyAppliedDate(final com.valbetra.loans.shared.model.Repayment objPC, final java.util.Date objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,12,objPC.lastPenaltyAppliedDate,objVar);
			return;
		}
		objPC.lastPenaltyAppliedDate = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(12);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'notes'
	//	*******************************************************
	
	private static java.lang.String dnGetnotes(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for notes, field number 13, a string field fetched with getStringField.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,13))
		{
			return objPC.dnStateManager.getStringField(objPC,13,objPC.notes);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(13))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"notes\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.notes;
	}
	
	
	/**
	 * Setter for field 13, using setStringField when managed.
	 */
	private static void dnSetnotes(final com.valbetra.loans.shared.model.Repayment objPC, final java.lang.String objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setStringField(objPC,13,objPC.notes,objVar);
			return;
		}
		objPC.notes = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(13);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'organizationCommissionDue'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGetorganizationCommissionDue(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for organizationCommissionDue, field number 14.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,14))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,14,objPC.organizationCommissionDue);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(14))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"organizationCommissionDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.organizationCommissionDue;
	}
	
	
	/**
	 * Setter for field 14, reached from both setOrganizationCommissionDue overloads.
	 */
	private static void dnSetorganizationCommissionDue(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,14,objPC.organizationCommissionDue,objVar);
			return;
		}
		objPC.organizationCommissionDue = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(14);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'parentAccountKey'
	//	*******************************************************
	
	private static java.lang.String dnGetparentAccountKey(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for parentAccountKey, field number 15.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,15))
		{
			return objPC.dnStateManager.getStringField(objPC,15,objPC.parentAccountKey);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(15))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"parentAccountKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.parentAccountKey;
	}
	
	
	/**
	 * Setter for field 15. Null is accepted here, but persisting null fails under the field's
	 * NullValue.EXCEPTION rule.
	 */
	private static void dnSetparentAccountKey(final com.valbetra.loans.shared.model.Repayment objPC, final java.lang.String objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setStringField(objPC,15,objPC.parentAccountKey,objVar);
			return;
		}
		objPC.parentAccountKey = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(15);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'penaltyDue'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGetpenaltyDue(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for penaltyDue, field number 16, read by the penalty getters, balances and
		// getTotalDue.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,16))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,16,objPC.penaltyDue);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(16))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"penaltyDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.penaltyDue;
	}
	
	
	/**
	 * Setter for field 16, reached from setPenaltyDue and setDueAmount(PENALTY).
	 */
	private static void dnSetpenaltyDue(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,16,objPC.penaltyDue,objVar);
			return;
		}
		objPC.penaltyDue = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(16);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'penaltyPaid'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGetpenaltyPaid(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for penaltyPaid, field number 17, used by getPenaltyPaid, getActualPenaltyPaid,
		// getPenaltyBalance and getTotalPaid.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,17))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,17,objPC.penaltyPaid);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(17))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"penaltyPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.penaltyPaid;
	}
	
	
	/**
	 * Setter for field 17, reached from setPenaltyPaid and setPaidAmount(PENALTY).
	 */
	private static void dnSetpenaltyPaid(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,17,objPC.penaltyPaid,objVar);
			return;
		}
		objPC.penaltyPaid = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(17);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'principalDue'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGetprincipalDue(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for principalDue, field number 18, read by getPrincipalDue, getPrincipalBalance,
		// getTotalDue and toString.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,18))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,18,objPC.principalDue);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(18))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.principalDue;
	}
	
	
	/**
	 * Setter for field 18, reached from setPrincipalDue and setDueAmount(PRINCIPAL).
	 */
	private static void dnSetprincipalDue(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,18,objPC.principalDue,objVar);
			return;
		}
		objPC.principalDue = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(18);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'principalPaid'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGetprincipalPaid(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for principalPaid, field number 19, used by the principal paid and balance
		// getters and getTotalPaid.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,19))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,19,objPC.principalPaid);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(19))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.principalPaid;
	}
	
	
	/**
	 * Setter for field 19, reached from setPrincipalPaid and setPaidAmount(PRINCIPAL).
	 */
	private static void dnSetprincipalPaid(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,19,objPC.principalPaid,objVar);
			return;
		}
		objPC.principalPaid = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(19);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'repaidDate'
	//	*******************************************************
	
	private static java.util.Date dnGetrepaidDate(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for repaidDate, field number 20.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,20))
		{
			return (java.util.Date)objPC.dnStateManager.getObjectField(objPC,20,objPC.repaidDate);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(20))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaidDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.repaidDate;
	}
	
	
	/**
	 * Setter for field 20, reached from setRepaidDate.
	 */
	private static void dnSetrepaidDate(final com.valbetra.loans.shared.model.Repayment objPC, final java.util.Date objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,20,objPC.repaidDate,objVar);
			return;
		}
		objPC.repaidDate = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(20);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'repaymentFeeDetails'
	//	*******************************************************
	
	private static java.util.List dnGetrepaymentFeeDetails(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Collection getter for field 21, using the same rules as customSettings: with a manager
		// the flags are ignored, and a detached copy may read a list that was detached or has
		// since been replaced.
		if (objPC.dnStateManager != null)
		{
			if (!objPC.dnStateManager.isLoaded(objPC,21))
			{
				return (java.util.List)objPC.dnStateManager.getObjectField(objPC,21,objPC.repaymentFeeDetails);
			}
			else
			{
				return objPC.repaymentFeeDetails;
			}
		}
		else
		{
			if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(21) && !((BitSet)objPC.dnDetachedState[3]).get(21))
			{
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentFeeDetails\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			}
			return objPC.repaymentFeeDetails;
		}
	}
	
	
	/**
	 * Goes through the manager whenever one is attached. A detached copy marks bit 21 dirty, which
	 * also lets it read the new list.
	 */
	private static void dnSetrepaymentFeeDetails(final com.valbetra.loans.shared.model.Repayment objPC, final java.util.List objVar)
	{
		if (objPC.dnStateManager == null)
		{
			objPC.repaymentFeeDetails = objVar;
		}
		else
		{
			objPC.dnStateManager.setObjectField(objPC,21,objPC.repaymentFeeDetails,objVar);
		}
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(21);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'state'
	//	*******************************************************
	
	private static com.valbetra.loans.shared.model.Repayment.State dnGetstate(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for state, field number 22, behind getState and every isX state check.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,22))
		{
			return (com.valbetra.loans.shared.model.Repayment.State)objPC.dnStateManager.getObjectField(objPC,22,objPC.state);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(22))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"state\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.state;
	}
	
	
	/**
	 * Setter for field 22, reached from setState and the copy methods.
	 */
	private static void dnSetstate(final com.valbetra.loans.shared.model.Repayment objPC, final com.valbetra.loans.shared.model.Repayment.State objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,22,objPC.state,objVar);
			return;
		}
		objPC.state = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(22);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'taxFeesDue'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGettaxFeesDue(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for taxFeesDue, field number 23, subtracted by getActualFeesDue and summed by
		// getTotalTaxDue.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,23))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,23,objPC.taxFeesDue);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(23))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxFeesDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.taxFeesDue;
	}
	
	
	/**
	 * Setter for field 23, reached from setFeesTaxDue and setTaxesDueAmount(FEE).
	 */
	private static void dnSettaxFeesDue(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,23,objPC.taxFeesDue,objVar);
			return;
		}
		objPC.taxFeesDue = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(23);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'taxFeesPaid'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGettaxFeesPaid(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for taxFeesPaid, field number 24, subtracted by getActualFeesPaid.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,24))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,24,objPC.taxFeesPaid);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(24))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxFeesPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.taxFeesPaid;
	}
	
	
	/**
	 * Setter for field 24, reached from setFeesTaxPaid and setFeePaid.
	 */
	private static void dnSettaxFeesPaid(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,24,objPC.taxFeesPaid,objVar);
			return;
		}
		objPC.taxFeesPaid = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(24);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'taxInterestDue'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGettaxInterestDue(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for taxInterestDue, field number 25, subtracted by getActualInterestDue.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,25))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,25,objPC.taxInterestDue);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(25))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxInterestDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.taxInterestDue;
	}
	
	
	/**
	 * Setter for field 25, reached from setInterestTaxDue and setInterestDue(AmountWithTaxes).
	 */
	private static void dnSettaxInterestDue(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,25,objPC.taxInterestDue,objVar);
			return;
		}
		objPC.taxInterestDue = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(25);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'taxInterestPaid'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGettaxInterestPaid(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for taxInterestPaid, field number 26, subtracted by getActualInterestPaid.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,26))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,26,objPC.taxInterestPaid);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(26))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxInterestPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.taxInterestPaid;
	}
	
	
	/**
	 * Setter for field 26, reached from setInterestTaxPaid and setInterestPaid(AmountWithTaxes).
	 */
	private static void dnSettaxInterestPaid(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,26,objPC.taxInterestPaid,objVar);
			return;
		}
		objPC.taxInterestPaid = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(26);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'taxPenaltyDue'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGettaxPenaltyDue(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for taxPenaltyDue, field number 27, subtracted by getActualPenaltyDue.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,27))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,27,objPC.taxPenaltyDue);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(27))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxPenaltyDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.taxPenaltyDue;
	}
	
	
	/**
	 * Setter for field 27, reached from setPenaltyTaxDue and setTaxesDueAmount(PENALTY).
	 */
	private static void dnSettaxPenaltyDue(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,27,objPC.taxPenaltyDue,objVar);
			return;
		}
		objPC.taxPenaltyDue = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(27);
		}
	}
	
	
	//	*******************************************************
	//	Standard field accessor methods for 'taxPenaltyPaid'
	//	*******************************************************
	
	private static java.math.BigDecimal dnGettaxPenaltyPaid(final com.valbetra.loans.shared.model.Repayment objPC)
	{
		// Getter for taxPenaltyPaid, field number 28, the last position in every field table.
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC,28))
		{
			return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC,28,objPC.taxPenaltyPaid);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(28))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxPenaltyPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.taxPenaltyPaid;
	}
	
	
	/**
	 * Setter for field 28, reached from setPenaltyTaxPaid and setTaxesPaidAmount(PENALTY).
	 */
	private static void dnSettaxPenaltyPaid(final com.valbetra.loans.shared.model.Repayment objPC, final java.math.BigDecimal objVar)
	{
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
		{
			objPC.dnStateManager.setObjectField(objPC,28,objPC.taxPenaltyPaid,objVar);
			return;
		}
		objPC.taxPenaltyPaid = objVar;
		if (objPC.dnIsDetached())
		{
			((BitSet)objPC.dnDetachedState[3]).set(28);
		}
	}
	
	
}
