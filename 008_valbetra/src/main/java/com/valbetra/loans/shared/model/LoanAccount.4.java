package com.valbetra.loans.shared.model;

import com.google.common.base.Objects;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.PeriodicPayment;
import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCreditAccountInfo;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.List;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.Persistable$ObjectIdFieldConsumer;
import org.datanucleus.enhancement.Persistable$ObjectIdFieldSupplier;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.identity.StringId;

/**
 * Representation of a loan.
 */
@FetchGroups({@FetchGroup(name = "paymentPlan", members = {@Persistent(name = "paymentPlan")}),
        @FetchGroup(name = "loanAccount_securities_fetchGroup", members = {@Persistent(name = "funds"), @Persistent(name = "guarantees")}),
        @FetchGroup(name = "full_fetch_group", fetchGroups = {"paymentPlan"}), @FetchGroup(name = "migrationEvent",
        fetchGroups = {"paymentPlan"}, members = {@Persistent(name = "migrationEvent")}),
        @FetchGroup(name = "loanAccount_migrationEvent_fetchGroup", members = {@Persistent(name = "migrationEvent")})})
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields,
        HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched,
        Detachable, Persistable {

    public boolean isFixedWithCustomSchedule() {
        return isFixed() && hasCustomSchedule();
    }

    /**
     * Persistency key of the object.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Indicates if this product has custom schedule, specific for each account; Is used only when the product schedule setting is sub-interval
     */
    @Persistent
    private boolean hasCustomSchedule = false;

    /**
     * Days of the month on which the repayments should be scheduled. Normally there would only be a single value, but if for example we want repayments on the 1st and 25th
     * of the month, we would store the number 1 and the number 25 here.
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    private ArrayList<Integer> fixedDaysOfMonth = null;

    public void setScheduleDueDatesMethod(ScheduleDueDatesMethod scheduleDueDatesMethod) {
        dnSetscheduleDueDatesMethod(this, scheduleDueDatesMethod);
    }

    public ScheduleDueDatesMethod getScheduleDueDatesMethod() {
        return dnGetscheduleDueDatesMethod(this);
    }

    public void setPrepaymentAcceptance(PrepaymentAcceptance prepaymentAcceptance) {
        dnSetprepaymentAcceptance(this, prepaymentAcceptance);
    }

    public PrepaymentAcceptance getPrepaymentAcceptance() {
        return dnGetprepaymentAcceptance(this);
    }

    public FuturePaymentsMethod getFuturePaymentsAcceptance() {
        return dnGetfuturePaymentsAcceptance(this);
    }

    public void setFuturePaymentsAcceptance(FuturePaymentsMethod futurePaymentsAcceptance) {
        dnSetfuturePaymentsAcceptance(this, futurePaymentsAcceptance);
    }

    public boolean hasCustomSchedule() {
        return dnGethasCustomSchedule(this);
    }

    public void setHasCustomSchedule(boolean hasCustomSchedule) {
        dnSethasCustomSchedule(this, hasCustomSchedule);
    }

    public void setFixedDaysOfMonth(ArrayList<Integer> fixedDaysOfMonth) {
        dnSetfixedDaysOfMonth(this, fixedDaysOfMonth);
    }

    public ArrayList<Integer> getFixedDaysOfMonth() {
        return dnGetfixedDaysOfMonth(this);
    }

    /**
     * When the repayment installment day for a loan is set to one of {28, 29, 30, 31, 32}, then certain months may not have that day in them. For example,
     * if we set the repayment installment day to 30, then we need some way of specifying how to handle the month of February which does not have 30 days.
     * @param shortMonthHandlingMethod One of {@link ShortMonthHandlingMethod},null if not applicable
     */
    public void setShortMonthHandlingMethod(ShortMonthHandlingMethod shortMonthHandlingMethod) {
        dnSetshortMonthHandlingMethod(this, shortMonthHandlingMethod);
    }

    /**
     * When the repayment installment day for a loan is set to one of {28, 29, 30, 31, 32}, then certain months may not have that day in them. For example,
     * if we set the repayment installment day to 30, then we need some way of specifying how to handle the month of February which does not have 30 days.
     * @return {@link ShortMonthHandlingMethod}
     */
    public ShortMonthHandlingMethod getShortMonthHandlingMethod() {
        return dnGetshortMonthHandlingMethod(this);
    }

    public RepaymentScheduleParameters getRepaymentScheduleParameters() {
        // Only FIXED_DAYS_OF_MONTH and INTERVAL produce parameters; any other method yields null,
        // so callers must handle a null result. A null method would fail in the switch itself with
        // a NullPointerException.
        switch (dnGetscheduleDueDatesMethod(this)) {
            case FIXED_DAYS_OF_MONTH:
                // Fixed-day schedules need the day list and the short-month rule. For example,
                // days 1 and 25 with a day-30 rule in February both come from these two fields.
                return new RepaymentScheduleParameters(dnGetfixedDaysOfMonth(this), dnGetshortMonthHandlingMethod(this));
            case INTERVAL:
                // Interval schedules ignore the fixed days and use only the period count and unit,
                // such as 1 and a monthly unit for one repayment a month.
                return new RepaymentScheduleParameters(dnGetrepaymentPeriodCount(this), dnGetrepaymentPeriodUnit(this));
            default:
                    return null;
        }
    }

    public void setGuarantees(List<Guaranty> guarantees) {
        dnSetguarantees(this, guarantees);
    }

    public List<Guaranty> getGuarantees() {
        // A null stored list is returned as a new empty list that is not stored, so adding to the
        // result of this getter does nothing to the account unless the list is set back.
        return dnGetguarantees(this) == null ? new ArrayList<>() : dnGetguarantees(this);
    }

    public void setTaxRate(BigDecimal taxRate) {
        dnSettaxRate(this, taxRate);
    }

    public BigDecimal getTaxRate() {
        return dnGettaxRate(this);
    }

    public void setLastTaxRateReviewDate(Date lastTaxRateChangedDate) {
        dnSetlastTaxRateReviewDate(this, lastTaxRateChangedDate);
    }

    public Date getLastTaxRateReviewDate() {
        return dnGetlastTaxRateReviewDate(this);
    }

    public boolean hasInterestAppliedOnRepayment() {
        if (hasInterestAppliedMethod()) {
            return getInterestApplicationMethod().isOnRepayment();
        }
        return false;
    }

    public boolean hasInterestAppliedOnDisbursement() {
        if (hasInterestAppliedMethod()) {
            return getInterestApplicationMethod().isOnDisbursement();
        }
        return false;
    }

    private boolean hasInterestAppliedMethod() {
        return (getInterestApplicationMethod() != null);
    }

    public BigDecimal getPenaltyRate() {
        return dnGetpenaltyRate(this);
    }

    public void setPenaltyRate(BigDecimal penaltyRate) {
        dnSetpenaltyRate(this, penaltyRate);
    }

    public LoanPenaltyCalculationMethod getLoanPenaltyCalculationMethod() {
        return dnGetloanPenaltyCalculationMethod(this);
    }

    public void setLoanPenaltyCalculationMethod(LoanPenaltyCalculationMethod loanPenaltyCalculationMethod) {
        dnSetloanPenaltyCalculationMethod(this, loanPenaltyCalculationMethod);
    }

    public Money getAccruedPenalty() {
        // The stored field is a plain amount, and each call builds a new Money from it, so changes
        // to the returned object do not write through.
        return Money.from(dnGetaccruedPenalty(this));
    }

    public void setAccruedPenalty(Money accruedPenalty) {
        // A null Money clears the stored amount instead of failing.
        dnSetaccruedPenalty(this, accruedPenalty != null ? accruedPenalty.getAmount() : null);
    }

    public String getActivationTransactionKey() {
        return dnGetactivationTransactionKey(this);
    }

    public void setActivationTransactionKey(String activationTransactionKey) {
        dnSetactivationTransactionKey(this, activationTransactionKey);
    }

    @Override
    public AccountState getSubState() {
        return getAccountSubState();
    }

    @Override
    public String getOwnerKey() {
        return dnGetaccountHolderKey(this);
    }

    @Override
    public AccountHolderType getOwnerType() {
        return dnGetaccountHolderType(this);
    }

    @Override
    public boolean isDormant() {
        return false;
    }

    @Override
    public LoanType getLoanType() {
        // Only the CLIENT holder type maps to an individual loan. Any other value, including null,
        // gives PURE_GROUP.
        if (dnGetaccountHolderType(this) == AccountHolderType.CLIENT) {
            return LoanType.INDVIDUAL;
        }
        // Any other holder type is treated as a group loan
        return LoanType.PURE_GROUP;
    }

    @Override
    public String getLineOfCreditKey() {
        return dnGetlineOfCreditKey(this);
    }

    @Override
    public void setLineOfCreditKey(String lineOfCreditKey) {
        dnSetlineOfCreditKey(this, lineOfCreditKey);
    }

    @Override
    public Money getOriginalLineOfCreditAmount() {
        // For line-of-credit use, the original amount is the full loan amount and the outstanding
        // amount is the principal balance, so the two differ once principal is repaid.
        return Money.from(dnGetloanAmount(this));
    }

    @Override
    public Money getOutstandingLineOfCreditAmount() {
        return Money.from(dnGetprincipalBalance(this));
    }

    @Override
    public LineOfCreditAccountInfo getLineOfCreditAccountInfo() {
        return new LineOfCreditAccountInfo(getEncodedKey(), ProductType.LOAN);
    }

    @Override
    public Date getStartDate() {
        return getDisbursementDateOrExpectedDisbursementDate();
    }

    @Override
    public boolean hasLineOfCredit() {
        // An empty key counts the same as a null key, meaning no line of credit.
        return !StringUtils.isEmpty(getLineOfCreditKey());
    }

    /**
     * List of generic operations performed on this loan account that are locked
     * for various reasons
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)
    private List<LoanAccountOperationType> lockedOperations;

    public List<LoanAccountOperationType> getLockedOperations() {
        return dnGetlockedOperations(this);
    }

    public void setLockedOperations(List<LoanAccountOperationType> lockedOperations) {
        dnSetlockedOperations(this, lockedOperations);
    }

    public List<InvestorFund> getFunds() {
        return dnGetfunds(this);
    }

    public void setFunds(List<InvestorFund> funds) {
        dnSetfunds(this, funds);
    }

    public boolean hasFunds() {
        return !CollectionUtils.isEmpty(getFunds());
    }

    public Money getPrincipalAmount() {
        // Before disbursement (approved, pending approval or partial application) there is no
        // balance yet, so the requested loan amount stands in. Every other state reports the
        // outstanding principal balance. A null state would throw in the switch.
        switch (dnGetaccountState(this)) {
            case APPROVED:
            case PENDING_APPROVAL:
            case PARTIAL_APPLICATION:
                return getLoanAmount();
            default:
                return getPrincipalBalanceOutstanding();
        }
    }

    public Integer getDefaultFirstRepaymentDueDateOffset() {
        return dnGetdefaultFirstRepaymentDueDateOffset(this);
    }

    public void setDefaultFirstRepaymentDueDateOffset(Integer defaultFirstRepaymentDueDateOffset) {
        dnSetdefaultFirstRepaymentDueDateOffset(this, defaultFirstRepaymentDueDateOffset);
    }

    public PrincipalPaymentAccountSettings getPrincipalPaymentSettings() {
        return dnGetprincipalPaymentSettings(this);
    }

    public void setPrincipalPaymentSettings(final PrincipalPaymentAccountSettings principalPaymentSettings) {
        dnSetprincipalPaymentSettings(this, principalPaymentSettings);
    }

    public boolean hasCompoundingInterest() {
        // Throws NullPointerException if no interest balance calculation method is set.
        return dnGetinterestBalanceCalculationMethod(this).isPrincipalAndInterest();
    }

    public DisbursementDetails getDisbursementDetails() {
        return dnGetdisbursementDetails(this);
    }

    public void setDisbursementDetails(DisbursementDetails disbursementDetails) {
        dnSetdisbursementDetails(this, disbursementDetails);
    }

    public TransactionDetails getTransactionDetails() {
        // A missing disbursement details object gives null here rather than an empty value, and
        // the same applies to the custom field values below.
        if (dnGetdisbursementDetails(this) == null) {
            return null;
        }
        return dnGetdisbursementDetails(this).getTransactionDetails();
    }

    public List<CustomFieldValue> getDisbursementCustomFieldValues() {
        if (dnGetdisbursementDetails(this) == null) {
            return null;
        }
        return dnGetdisbursementDetails(this).getCustomFieldValues();
    }

    @Override
    public int hashCode() {
        // The hash code uses exactly the same ten fields as equals, so the two must be changed
        // together. Because it includes mutable fields such as state and last modified date, the
        // hash changes when they change. An account used as a key in a hash set or map can then no
        // longer be found.
        return Objects.hashCode(dnGetencodedKey(this), dnGetid(this), dnGetaccountHolderKey(this), dnGetaccountState(this),
                                dnGetactivationTransactionKey(this), dnGetassignedUserKey(this), dnGetcreationDate(this),
                                dnGetlastModifiedDate(this), dnGetlineOfCreditKey(this), dnGetdefaultFirstRepaymentDueDateOffset(this));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LoanAccount)) {
            return false;
        }
        LoanAccount other = (LoanAccount) obj;
        // Equality compares only these persisted fields, not balances, schedules or settings. Two
        // accounts that differ only in, for example, the payment plan still compare equal.
        return Objects.equal(dnGetencodedKey(this), dnGetencodedKey(other))
               && Objects.equal(dnGetid(this), dnGetid(other))
               && Objects.equal(dnGetaccountHolderKey(this), dnGetaccountHolderKey(other))
               && Objects.equal(dnGetaccountState(this), dnGetaccountState(other))
               && Objects.equal(dnGetactivationTransactionKey(this), dnGetactivationTransactionKey(other))
               && Objects.equal(dnGetassignedUserKey(this), dnGetassignedUserKey(other))
               && Objects.equal(dnGetcreationDate(this), dnGetcreationDate(other))
               && Objects.equal(dnGetlastModifiedDate(this), dnGetlastModifiedDate(other))
               && Objects.equal(dnGetlineOfCreditKey(this), dnGetlineOfCreditKey(other))
               && Objects.equal(dnGetdefaultFirstRepaymentDueDateOffset(this), dnGetdefaultFirstRepaymentDueDateOffset(other));
    }

    @Override
    public String getCurrencyCode() {
        // multi currencies is not implemented yet
        return null;
    }

    public Integer getArrearsTolerancePeriod() {
        return dnGetarrearsTolerancePeriod(this);
    }

    public void setArrearsTolerancePeriod(Integer arrearsTolerancePeriod) {
        dnSetarrearsTolerancePeriod(this, arrearsTolerancePeriod);
    }

    public List<PeriodicPayment> getPaymentPlan() {
        return dnGetpaymentPlan(this);
    }

    public void setPaymentPlan(List<PeriodicPayment> paymentPlan) {
        dnSetpaymentPlan(this, paymentPlan);
    }

    public LatePaymentRecalculationMethod getLatePaymentsRecalculationMethod() {
        return dnGetlatePaymentsRecalculationMethod(this);
    }

    public void setLatePaymentsRecalculationMethod(LatePaymentRecalculationMethod latePaymentRecalculationMethod) {
        dnSetlatePaymentsRecalculationMethod(this, latePaymentRecalculationMethod);
    }

    public boolean hasRecalculateInterestOnLatePaymentForDecliningBalance() {
        // True only for INCREASE_LAST_INSTALLMENT. Any other method, including null, returns
        // false.
        return dnGetlatePaymentsRecalculationMethod(this) == LatePaymentRecalculationMethod.INCREASE_LAST_INSTALLMENT;
    }

    public ElementsRecalculationMethod getElementsRecalculationMethod() {
        return dnGetelementsRecalculationMethod(this);
    }

    public void setElementsRecalculationMethod(ElementsRecalculationMethod elementsRecalculationMethod) {
        dnSetelementsRecalculationMethod(this, elementsRecalculationMethod);
    }

    public ApplyInterestOnPrepaymentMethod getApplyInterestOnPrepaymentMethod() {
        return dnGetapplyInterestOnPrepaymentMethod(this);
    }

    public void setApplyInterestOnPrepaymentMethod(ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod) {
        dnSetapplyInterestOnPrepaymentMethod(this, applyInterestOnPrepaymentMethod);
    }

    public boolean isRecalculateScheduleKeepSamePrincipalOrTotalRepaymentAmount() {
        // True for either recalculate-schedule variant, whether it keeps the same total repayment
        // amount or the same principal amount.
        return dnGetprepaymentRecalculationMethod(this) == PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_TOTAL_REPAYMENT_AMOUNT
               || dnGetprepaymentRecalculationMethod(this) == PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_PRINCIPAL_AMOUNT;
    }

    /**
     * Returns <code>true</code> if the {@link LoanAccount} is configured to reduce
     * the number of Installments on prepayment, with either
     * REDUCE_NUMBER_OF_INSTALLMENTS or REDUCE_NUMBER_OF_INSTALLMENTS_NEW.
     */
    public boolean isReduceNumberOfInstallments() {
        // Both the old and the new reduce-number-of-installments constants must be accepted here,
        // so adding another variant means extending this check.
        return dnGetprepaymentRecalculationMethod(this) == PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS_NEW
                || dnGetprepaymentRecalculationMethod(this) == PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS;
    }

    /**
     * Returns <code>true</code> if the {@link LoanAccount} is configured
     * with the REDUCE_AMOUNT_PER_INSTALLMENT method.
     */
    public boolean isReduceAmountPerInstallment() {
        return dnGetprepaymentRecalculationMethod(this) == PrepaymentRecalculationMethod.REDUCE_AMOUNT_PER_INSTALLMENT;
    }

    public PrincipalPaidInstallmentStatus getPrincipalPaidInstallmentStatus() {
        return dnGetprincipalPaidInstallmentStatus(this);
    }

    public void setPrincipalPaidInstallmentStatus(final PrincipalPaidInstallmentStatus principalPaidInstallmentStatus) {
        dnSetprincipalPaidInstallmentStatus(this, principalPaidInstallmentStatus);
    }

    public PrepaymentRecalculationMethod getPrepaymentRecalculationMethod() {
        return dnGetprepaymentRecalculationMethod(this);
    }

    public void setPrepaymentRecalculationMethod(final PrepaymentRecalculationMethod prepaymentRecalculationMethod) {
        dnSetprepaymentRecalculationMethod(this, prepaymentRecalculationMethod);
    }

    public boolean isAllowOffset() {
        // Unboxing is not involved because the stored field is a primitive, so this never throws
        // on a missing value.
        return dnGetallowOffset(this);
    }

    public void setAllowOffset(boolean allowOffset) {
        dnSetallowOffset(this, allowOffset);
    }

    public InterestRoundingVersion getInterestRoundingVersion() {
        return dnGetinterestRoundingVersion(this);
    }

    public void setInterestRoundingVersion(InterestRoundingVersion interestRoundingVersion) {
        dnSetinterestRoundingVersion(this, interestRoundingVersion);
    }

    public boolean hasNewInterestRoundingVersion() {
        // Only VERSION_2 counts as the new rounding. A null rounding version is treated as the old
        // behaviour.
        return dnGetinterestRoundingVersion(this) == InterestRoundingVersion.VERSION_2;
    }

    public boolean isRevolvingCreditWithDoubleScheduleComputation() {
        // Settings must be present. Then either fees in the floor amount or a
        // total-balance-percentage principal method is enough to require the double schedule
        // computation.
        return dnGetprincipalPaymentSettings(this) != null && (dnGetprincipalPaymentSettings(this).isIncludeFeesInFloorAmount()
                || dnGetprincipalPaymentSettings(this).getPrincipalPaymentMethod() == PrincipalPaymentMethod.TOTAL_BALANCE_PERCENTAGE);
    }

    public AccountArrearsSettings getAccountArrearsSettings() {
        return dnGetaccountArrearsSettings(this);
    }

    public void setAccountArrearsSettings(final AccountArrearsSettings accountArrearsSettings) {
        dnSetaccountArrearsSettings(this, accountArrearsSettings);
    }

    protected transient StateManager dnStateManager;

    protected Object[] dnDetachedState;

    public void dnCopyKeyFieldsFromObjectId(Persistable$ObjectIdFieldConsumer fc, Object oid) {
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        }
        StringId o = (StringId) oid;
        // Field number 21 is the encodedKey slot in this class's managed field numbering. It must
        // change if the persistent field list is reordered.
        fc.storeStringField(21, o.getKey());
    }

    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        StringId o = (StringId) oid;
        // Writes the field directly rather than through the managed setter, so no change is
        // tracked for the key.
        encodedKey = o.getKey();
    }

    public void dnCopyKeyFieldsToObjectId(Object oid) {
        // The identity is the single encodedKey field, so the key cannot be copied into an
        // existing identity object. Both overloads always throw.
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public void dnCopyKeyFieldsToObjectId(Persistable$ObjectIdFieldSupplier fs, Object paramObject) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    // With a state manager the object is managed and asked directly. Without one, a detached
    // object keeps its id in slot 0 of the detached state, and a transient object has no id at
    // all.
    public final Object dnGetObjectId() {
        if (dnStateManager != null) {
            return dnStateManager.getObjectId(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[0];
    }

    // Follows the same pattern as the object id, with the version kept in detached-state slot 1.
    public final Object dnGetVersion() {
        if (dnStateManager != null) {
            return dnStateManager.getVersion(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[1];
    }

    protected final void dnPreSerialize() {
        if (dnStateManager != null) {
            dnStateManager.preSerialize(this);
        }
    }

    public final ExecutionContextReference dnGetExecutionContext() {
        return dnStateManager != null ? dnStateManager.getExecutionContext(this) : null;
    }

    public final Object dnGetTransactionalObjectId() {
        return dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null;
    }

    public final boolean dnIsDeleted() {
        // A transient or detached object is never reported as deleted, new or persistent, because
        // these answers come only from a state manager.
        return dnStateManager != null ? dnStateManager.isDeleted(this) : false;
    }

    public final boolean dnIsDirty() {
        if (dnStateManager != null) {
            return dnStateManager.isDirty(this);
        }
        if (!dnIsDetached()) {
            return false;
        }
        // detached state slot 3 holds the bit set of modified fields
        if (((BitSet) dnDetachedState[3]).length() <= 0) {
            return false;
        }
        return true;
    }

    public final boolean dnIsNew() {
        return dnStateManager != null ? dnStateManager.isNew(this) : false;
    }

    public final boolean dnIsPersistent() {
        return dnStateManager != null ? dnStateManager.isPersistent(this) : false;
    }
}
