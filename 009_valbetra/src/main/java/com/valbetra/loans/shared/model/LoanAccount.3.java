/*
 * Persistent loan account entity that holds one loan's balances, due amounts, interest and penalty
 * settings, schedule parameters, guarantees and investor funds, and derives totals and states from
 * them. Most accessors go through the jdoGet/jdoSet field accessors instead of touching fields
 * directly, while days in arrears and custom field values live only in memory. Per-element methods
 * such as getBalance(RepaymentAllocationElement) and setDueAmount route an allocation element to
 * the matching principal, interest, fee or penalty accessor. Amounts are stored as BigDecimal and
 * wrapped in Money on read. Identity is a single string key held in a StringIdentity.
 */
package com.valbetra.loans.shared.model;

import com.google.common.base.Objects;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCreditAccountInfo;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.identity.StringIdentity;
import javax.jdo.spi.Detachable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;

/**
 * The guarantees and funds collections are not marked for the default fetch group, so they load
 * only when their named group, or full_fetch_group (which pulls in both), is active.
 */
@FetchGroups({ @FetchGroup(name = "guarantees", members = @Persistent(name = "guarantees")),
        @FetchGroup(name = "funds", members = @Persistent(name = "funds")),
        @FetchGroup(name = "full_fetch_group", fetchGroups = { "guarantees", "funds" }, members = {}) })
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, Detachable,
        javax.jdo.spi.PersistenceCapable {

    // Primary key generated with the UUIDHEX strategy and stored in a 32-character VARCHAR column.
    // It becomes the StringIdentity key used by the jdoCopyKeyFields methods, and it is the first
    // field compared in equals.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The number of days the loan is in arrears.
     */
    @NotPersistent
    private Integer daysInArrears = null;

    /**
     * Indicates if there is a custom schedule for the loan account (true) or not (false).
     */
    @Persistent
    private boolean hasCustomSchedule = false;

    /**
     * A list of the fixed days of the month as integer numbers that can be used for setting custom
     * payment due dates.
     */
    @Persistent(defaultFetchGroup = "true")
    private ArrayList<Integer> fixedDaysOfMonth = null;

    /**
     * Field containing the values of the custom fields defined for this entity
     */
    @NotPersistent
    List<CustomFieldValue> customFieldValues;

    /**
     * A list consisting of objects holding information for guarantors of the loan account.
     */
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_ACCOUNT_GUARANTEES, logFieldsValuesOnCreate = true)
    @Persistent(mappedBy = "loanAccount")
    private ArrayList<Guaranty> guarantees = null;

    // Investor fund entries for the loan; the Guaranty list above uses the same mapping. Elements
    // are dependent, so JDO deletes them with the account, and the relationship is owned by each
    // fund's loanAccount field.
    @Element(dependent = "true")
    @Persistent(mappedBy = "loanAccount")
    @CaptureActivity(field = FieldChangeName.LOAN_ACCOUNT_INVESTOR_FUNDS, logFieldsValuesOnCreate = true)
    private List<InvestorFund> funds = null;

    // Marked for the default fetch group, so the locked operations load with the account itself.
    // Changes are tagged for change capture under a dynamically named field.
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)
    private List<LoanAccountOperationType> lockedOperations;

    public void setMigrationEvent(DataMigrationEvent migrationEvent) {
        jdoSetmigrationEvent(this, migrationEvent);
    }

    public DataMigrationEvent getMigrationEvent() {
        return jdoGetmigrationEvent(this);
    }

    // The account name is taken from the persisted loanName field.
    @Override
    public String getName() {
        return jdoGetloanName(this);
    }

    // Sums principal, interest, fees and penalty. Example: principal 1000, interest 50, fees 10
    // and penalty 5 give 1065. Accrued amounts are left out; see getBalanceWithAccruedAmounts.
    @Override
    public Money getBalance() {
        return getPrincipalBalance().add(getInterestBalance()).add(getFeesBalance()).add(getPenaltyBalance());
    }

    // Adds accrued interest and accrued penalty on top of getBalance. With the example above plus
    // 3 accrued interest and 2 accrued penalty, the result is 1070.
    public Money getBalanceWithAccruedAmounts() {
        return getBalance().add(getAccruedInterest()).add(getAccruedPenalty());
    }

    /*
     * Gets the balance for the given element. Warning: never use this method if you know that you'll
     * invoke it directly with a specific RepaymentAllocationElement! Otherwise, it will cause a lot
     * of <<don't do that>>-like, classic, switch statements all over the place to deal with the
     * elements. You should use getPrincipalBalance, getInterestBalance, getFeesBalance, etc instead!
     */
    public Money getBalance(RepaymentAllocationElement element) {
        // Switching on a null element throws NullPointerException before any case is tried. Any
        // element other than the four listed returns null.
        switch (element) {
        case PRINCIPAL:
            return getPrincipalBalance();
        case INTEREST:
            return getInterestBalance();
        case FEE:
            return getFeesBalance();
        case PENALTY:
            return getPenaltyBalance();
        default:
            return null;
        }
    }

    /*
     * Gets the balance plus accrued amount for the given element. Warning: never use this method if
     * you know that you'll invoke it directly with a specific RepaymentAllocationElement! Otherwise,
     * it will cause a lot of <<don't do that>>-like, classic, switch statements all over the place
     * to deal with the elements. You should use getPrincipalBalance, getInterestBalance,
     * getFeesBalance, etc instead!
     */
    public Money getBalanceWithAccruedAmount(RepaymentAllocationElement element) {
        // Only interest and penalty have accrued counterparts here, so principal and fee return
        // their plain balances. Example: interest balance 50 with 3 accrued interest returns 53.
        switch (element) {
        case PRINCIPAL:
            return getPrincipalBalance();
        case INTEREST:
            return getInterestBalance().add(getAccruedInterest());
        case FEE:
            return getFeesBalance();
        case PENALTY:
            return getPenaltyBalance().add(getAccruedPenalty());
        default:
            return null;
        }
    }

    // Elements outside the four handled cases are ignored, so nothing is written for them.
    public void setBalance(RepaymentAllocationElement element, Money newBalance) {
        switch (element) {
        case PRINCIPAL:
            setPrincipalBalance(newBalance);
            break;
        case INTEREST:
            setInterestBalance(newBalance);
            break;
        case FEE:
            setFeesBalance(newBalance);
            break;
        case PENALTY:
            setPenaltyBalance(newBalance);
            break;
        default:
            break;
        }
    }

    // Reads the due amount for one element the same way getBalance(element) reads the balance. Any
    // other element returns null.
    public Money getDueAmount(RepaymentAllocationElement element) {
        switch (element) {
        case PRINCIPAL:
            return getPrincipalDue();
        case INTEREST:
            return getInterestDue();
        case FEE:
            return getFeesDue();
        case PENALTY:
            return getPenaltyDue();
        default:
            return null;
        }
    }

    // A null Money is stored as BigDecimal.ZERO, not as null, so clearing a due amount leaves it
    // at zero. The call delegates to the BigDecimal overload.
    public void setDueAmount(RepaymentAllocationElement element, Money amount) {
        setDueAmount(element, amount == null ? BigDecimal.ZERO : amount.getAmount());
    }

    // Unhandled elements fall through to default and leave every due amount unchanged.
    public void setDueAmount(RepaymentAllocationElement element, BigDecimal amount) {
        switch (element) {
        case PRINCIPAL:
            setPrincipalDue(amount);
            break;
        case INTEREST:
            setInterestDue(amount);
            break;
        case FEE:
            setFeesDue(amount);
            break;
        case PENALTY:
            setPenaltyDue(amount);
            break;
        default:
            break;
        }
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    // The state is compared by identity against the enum constant, so a null state yields false
    // and never throws.
    @Override
    public Boolean isPendingApproval() {
        return jdoGetaccountState(this) == AccountState.PENDING_APPROVAL;
    }

    @Override
    public Boolean isApproved() {
        return jdoGetaccountState(this) == AccountState.APPROVED;
    }

    // Not marked @Override, unlike the pending and approved checks. It relies on the same identity
    // comparison against the persisted account state.
    public Boolean isPartialApplication() {
        return jdoGetaccountState(this) == AccountState.PARTIAL_APPLICATION;
    }

    @Override
    public Type getBaseType() {
        return Account.Type.LOAN;
    }

    @Override
    public ProductType getProductType() {
        return ProductType.LOAN;
    }

    public void setFirstRepaymentDate(Date firstRepaymentDate) {
        jdoSetfirstRepaymentDate(this, firstRepaymentDate);
    }

    public Date getFirstRepaymentDate() {
        return jdoGetfirstRepaymentDate(this);
    }

    public void setDaysInArrears(Integer daysInArrears) {
        this.daysInArrears = daysInArrears;
    }

    public Integer getDaysInArrears() {
        return daysInArrears;
    }

    public void setLastAccountAppraisalDate(Date lastAccountAppraisalDate) {
        jdoSetlastAccountAppraisalDate(this, lastAccountAppraisalDate);
    }

    public Date getLastAccountAppraisalDate() {
        return jdoGetlastAccountAppraisalDate(this);
    }

    public void setPrincipalRepaymentInterval(Integer principalRepaymentInterval) {
        jdoSetprincipalRepaymentInterval(this, principalRepaymentInterval);
    }

    public Integer getPrincipalRepaymentInterval() {
        return jdoGetprincipalRepaymentInterval(this);
    }

    // The Account-interface state delegates to getAccountState.
    @Override
    public AccountState getState() {
        return getAccountState();
    }

    public void setInterestRateSource(InterestRateSource interestRateSource) {
        jdoSetinterestRateSource(this, interestRateSource);
    }

    public InterestRateSource getInterestRateSource() {
        return jdoGetinterestRateSource(this);
    }

    public void setInterestRateReviewUnit(InterestRateReviewUnit interestRateReviewUnit) {
        jdoSetinterestRateReviewUnit(this, interestRateReviewUnit);
    }

    public InterestRateReviewUnit getInterestRateReviewUnit() {
        return jdoGetinterestRateReviewUnit(this);
    }

    public void setInterestRateReviewCount(Integer interestRateReviewCount) {
        jdoSetinterestRateReviewCount(this, interestRateReviewCount);
    }

    public Integer getInterestRateReviewCount() {
        return jdoGetinterestRateReviewCount(this);
    }

    public void setInterestSpread(BigDecimal interestSpread) {
        jdoSetinterestSpread(this, interestSpread);
    }

    public BigDecimal getInterestSpread() {
        return jdoGetinterestSpread(this);
    }

    public BigDecimal getInvestorInterestSpread() {
        return jdoGetinvestorInterestSpread(this);
    }

    public void setInvestorInterestSpread(BigDecimal investorInterestSpread) {
        jdoSetinvestorInterestSpread(this, investorInterestSpread);
    }

    public void setLastInterestReviewDate(Date lastInterestReviewDate) {
        jdoSetlastInterestReviewDate(this, lastInterestReviewDate);
    }

    public Date getLastInterestReviewDate() {
        return jdoGetlastInterestReviewDate(this);
    }

    // True only when the persisted interest rate source is FIXED_INTEREST_RATE. A null source
    // gives false.
    public boolean hasFixedInterestSource() {
        return jdoGetinterestRateSource(this) == InterestRateSource.FIXED_INTEREST_RATE;
    }

    /**
     * Returns true if the Loan Account has a positive balance for any of the outstanding balance
     * components: principal, interest, penalty or fees.
     */
    public boolean hasPositiveBalance() {
        // The checks short-circuit in order: principal first, then interest, penalty and fees. The
        // first positive component decides the result.
        return hasPositivePrincipalBalance() || getInterestBalance().isPositive() || getPenaltyBalance().isPositive()
                || getFeesBalance().isPositive();
    }

    public boolean hasPositivePrincipalBalance() {
        return getPrincipalBalance().isPositive();
    }

    // The stored BigDecimal is wrapped in Money on every call. The setter below stores null when
    // it is given a null Money.
    public Money getAccruedInterest() {
        return Money.from(jdoGetaccruedInterest(this));
    }

    public void setAccruedInterest(Money accruedInterest) {
        jdoSetaccruedInterest(this, accruedInterest != null ? accruedInterest.getAmount() : null);
    }

    public void setLastInterestAppliedDate(Date lastInterestAppliedDate) {
        jdoSetlastInterestAppliedDate(this, lastInterestAppliedDate);
    }

    public Date getLastInterestAppliedDate() {
        return jdoGetlastInterestAppliedDate(this);
    }

    // Fee balance read path. There are two setters, one for Money (null Money stores null) and one
    // for a raw BigDecimal.
    public Money getFeesBalance() {
        return Money.from(jdoGetfeesBalance(this));
    }

    public void setFeesBalance(Money feesBalance) {
        jdoSetfeesBalance(this, feesBalance != null ? feesBalance.getAmount() : null);
    }

    public void setFeesBalance(BigDecimal feesBalance) {
        jdoSetfeesBalance(this, feesBalance);
    }

    public Money getPenaltyBalance() {
        return Money.from(jdoGetpenaltyBalance(this));
    }

    public void setPenaltyBalance(Money penaltyBalance) {
        jdoSetpenaltyBalance(this, penaltyBalance != null ? penaltyBalance.getAmount() : null);
    }

    // Compares the repayment schedule method by identity. isFixed below checks the FIXED constant
    // the same way, and both return false for any other value.
    public boolean isDynamic() {
        return getRepaymentScheduleMethod() == RepaymentScheduleMethod.DYNAMIC;
    }

    public boolean isFixed() {
        return getRepaymentScheduleMethod() == RepaymentScheduleMethod.FIXED;
    }

    public void setScheduleDueDatesMethod(ScheduleDueDatesMethod scheduleDueDatesMethod) {
        jdoSetscheduleDueDatesMethod(this, scheduleDueDatesMethod);
    }

    public ScheduleDueDatesMethod getScheduleDueDatesMethod() {
        return jdoGetscheduleDueDatesMethod(this);
    }

    // Reads the persisted flag, which defaults to false on a new account.
    public boolean hasCustomSchedule() {
        return jdoGethasCustomSchedule(this);
    }

    public void setHasCustomSchedule(boolean hasCustomSchedule) {
        jdoSethasCustomSchedule(this, hasCustomSchedule);
    }

    public void setFixedDaysOfMonth(ArrayList<Integer> fixedDaysOfMonth) {
        jdoSetfixedDaysOfMonth(this, fixedDaysOfMonth);
    }

    public ArrayList<Integer> getFixedDaysOfMonth() {
        return jdoGetfixedDaysOfMonth(this);
    }

    public void setShortMonthHandlingMethod(ShortMonthHandlingMethod shortMonthHandlingMethod) {
        jdoSetshortMonthHandlingMethod(this, shortMonthHandlingMethod);
    }

    public ShortMonthHandlingMethod getShortMonthHandlingMethod() {
        return jdoGetshortMonthHandlingMethod(this);
    }

    // The schedule due dates method selects which persisted fields build the parameters.
    // FIXED_DAYS_OF_MONTH uses the day list and the short-month handling. INTERVAL uses the
    // repayment period count and unit. Any other method returns null, and a null method throws
    // NullPointerException in the switch.
    public RepaymentScheduleParameters getRepaymentScheduleParameters() {
        switch (jdoGetscheduleDueDatesMethod(this)) {
        case FIXED_DAYS_OF_MONTH:
            return new RepaymentScheduleParameters(jdoGetfixedDaysOfMonth(this), jdoGetshortMonthHandlingMethod(this));
        case INTERVAL:
            return new RepaymentScheduleParameters(jdoGetrepaymentPeriodCount(this),
                    jdoGetrepaymentPeriodUnit(this));
        default:
            return null;
        }
    }

    public void setGuarantees(ArrayList<Guaranty> guarantees) {
        jdoSetguarantees(this, guarantees);
    }

    // When no guarantees are stored, this returns a new empty list that is not attached to the
    // account. Adding to that list persists nothing until it is passed to setGuarantees.
    public ArrayList<Guaranty> getGuarantees() {
        return jdoGetguarantees(this) == null ? new ArrayList<Guaranty>() : jdoGetguarantees(this);
    }

    public void setTaxRate(BigDecimal taxRate) {
        jdoSettaxRate(this, taxRate);
    }

    public BigDecimal getTaxRate() {
        return jdoGettaxRate(this);
    }

    public void setLastTaxRateReviewDate(Date lastTaxRateChangedDate) {
        jdoSetlastTaxRateReviewDate(this, lastTaxRateChangedDate);
    }

    public Date getLastTaxRateReviewDate() {
        return jdoGetlastTaxRateReviewDate(this);
    }

    // Both interest-application checks delegate to getInterestApplicationMethod.
    public boolean hasInterestAppliedOnRepayment() {
        return getInterestApplicationMethod().isOnRepayment();
    }

    public boolean hasInterestAppliedOnDisbursement() {
        return getInterestApplicationMethod().isOnDisbursement();
    }

    public BigDecimal getPenaltyRate() {
        return jdoGetpenaltyRate(this);
    }

    public void setPenaltyRate(BigDecimal penaltyRate) {
        jdoSetpenaltyRate(this, penaltyRate);
    }

    public LoanPenaltyCalculationMethod getLoanPenaltyCalculationMethod() {
        return jdoGetloanPenaltyCalculationMethod(this);
    }

    public void setLoanPenaltyCalculationMethod(LoanPenaltyCalculationMethod loanPenaltyCalculationMethod) {
        jdoSetloanPenaltyCalculationMethod(this, loanPenaltyCalculationMethod);
    }

    // Accrued penalty is wrapped in Money on read. The setter stores null for a null Money, as the
    // other Money setters do.
    public Money getAccruedPenalty() {
        return Money.from(jdoGetaccruedPenalty(this));
    }

    public void setAccruedPenalty(Money accruedPenalty) {
        jdoSetaccruedPenalty(this, accruedPenalty != null ? accruedPenalty.getAmount() : null);
    }

    public String getActivationTransactionKey() {
        return jdoGetactivationTransactionKey(this);
    }

    public void setActivationTransactionKey(String activationTransactionKey) {
        jdoSetactivationTransactionKey(this, activationTransactionKey);
    }

    // The Account-interface sub-state delegates to getAccountSubState.
    @Override
    public AccountState getSubState() {
        return getAccountSubState();
    }

    // The owner of the account is its account holder. The key and type come from the persisted
    // holder fields.
    @Override
    public String getOwnerKey() {
        return jdoGetaccountHolderKey(this);
    }

    @Override
    public AccountHolderType getOwnerType() {
        return jdoGetaccountHolderType(this);
    }

    // Loan accounts never report dormancy; this always returns false.
    @Override
    public boolean isDormant() {
        return false;
    }

    // Only a CLIENT holder gives INDVIDUAL. Every other holder type, including null, is reported
    // as PURE_GROUP.
    @Override
    public LoanType getLoanType() {
        if (jdoGetaccountHolderType(this) == AccountHolderType.CLIENT) {
            return LoanType.INDVIDUAL;
        }
        return LoanType.PURE_GROUP;
    }

    @Override
    public String getLineOfCreditKey() {
        return jdoGetlineOfCreditKey(this);
    }

    @Override
    public void setLineOfCreditKey(String lineOfCreditKey) {
        jdoSetlineOfCreditKey(this, lineOfCreditKey);
    }

    // The whole loan amount counts against the line of credit, whatever has been repaid.
    @Override
    public Money getConsumedLineOfCreditAmount() {
        return getLoanAmount();
    }

    // Identifies this account to the line of credit by its encoded key and the LOAN product type.
    @Override
    public LineOfCreditAccountInfo getLineOfCreditAccountInfo() {
        return new LineOfCreditAccountInfo(getEncodedKey(), ProductType.LOAN);
    }

    // Uses the actual disbursement date once it is set, and falls back to the expected
    // disbursement date before that.
    @Override
    public Date getStartDate() {
        return jdoGetdisbursementDate(this) != null ? jdoGetdisbursementDate(this)
                : jdoGetexpectedDisbursementDate(this);
    }

    // A line of credit is present only when the key is non-empty.
    @Override
    public boolean hasLineOfCredit() {
        return !StringUtils.isEmpty(getLineOfCreditKey());
    }

    public List<LoanAccountOperationType> getLockedOperations() {
        return jdoGetlockedOperations(this);
    }

    public void setLockedOperations(List<LoanAccountOperationType> lockedOperations) {
        jdoSetlockedOperations(this, lockedOperations);
    }

    // Returns the stored list as is, which may be null. Callers that need emptiness should use
    // hasFunds.
    public List<InvestorFund> getFunds() {
        return jdoGetfunds(this);
    }

    public void setFunds(List<InvestorFund> funds) {
        jdoSetfunds(this, funds);
    }

    // The emptiness check is delegated to CollectionUtils on the stored fund list.
    public boolean hasFunds() {
        return !CollectionUtils.isEmpty(getFunds());
    }

    // Before activation (approved, pending approval or partial application), the principal is the
    // requested loan amount. In every other state it is the outstanding principal balance.
    // Example: an approved loan of 1000 returns 1000, while an active loan with 600 outstanding
    // returns 600. A null state throws NullPointerException in the switch.
    public Money getPrincipalAmount() {
        switch (jdoGetaccountState(this)) {
        case APPROVED:
        case PENDING_APPROVAL:
        case PARTIAL_APPLICATION:
            return getLoanAmount();
        default:
            return getPrincipalBalanceOutstanding();
        }
    }

    // Hashes the same nine fields that equals compares, which keeps the two consistent. Because
    // state and last-modified date are included, changing them while the account sits in a
    // hash-based collection leaves it under its old hash.
    @Override
    public int hashCode() {

        return Objects.hashCode(jdoGetencodedKey(this), jdoGetid(this), jdoGetaccountHolderKey(this),
                jdoGetaccountState(this), jdoGetactivationTransactionKey(this), jdoGetassignedUserKey(this),
                jdoGetcreationDate(this), jdoGetlastModifiedDate(this), jdoGetlineOfCreditKey(this));
    }

    // The instanceof check also accepts subclasses, and a null argument is rejected before it.
    // Every field comparison goes through Objects.equal, so two null values count as equal.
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
        return Objects.equal(jdoGetencodedKey(this), jdoGetencodedKey(other))
                && Objects.equal(jdoGetid(this), jdoGetid(other))
                && Objects.equal(jdoGetaccountHolderKey(this), jdoGetaccountHolderKey(other))
                && Objects.equal(jdoGetaccountState(this), jdoGetaccountState(other))
                && Objects.equal(jdoGetactivationTransactionKey(this), jdoGetactivationTransactionKey(other))
                && Objects.equal(jdoGetassignedUserKey(this), jdoGetassignedUserKey(other))
                && Objects.equal(jdoGetcreationDate(this), jdoGetcreationDate(other))
                && Objects.equal(jdoGetlastModifiedDate(this), jdoGetlastModifiedDate(other))
                && Objects.equal(jdoGetlineOfCreditKey(this), jdoGetlineOfCreditKey(other));
    }

    // Rejects a null consumer with IllegalArgumentException. Any oid that is not a StringIdentity,
    // including null, is rejected with ClassCastException before its key is handed to the
    // consumer.
    public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer fc, Object oid) {
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        if (!(oid instanceof StringIdentity)) {
            throw new ClassCastException("oid is not instanceof javax.jdo.identity.StringIdentity");
        }
        StringIdentity identity = (StringIdentity) oid;
        // 14 is the absolute field number of encodedKey
        fc.storeStringField(14, identity.getKey());
    }

    // Writes the identity key straight into encodedKey. A null or non-StringIdentity oid fails the
    // instanceof check and throws.
    protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
        if (!(oid instanceof StringIdentity)) {
            throw new ClassCastException("key class is not javax.jdo.identity.StringIdentity or null");
        }
        StringIdentity identity = (StringIdentity) oid;
        encodedKey = identity.getKey();
    }

    // With single-field identity, the StringIdentity already holds the key, so copying fields into
    // an object id is never valid and always throws. The overload below behaves the same way.
    public void jdoCopyKeyFieldsToObjectId(Object oid) {
        throw new JDOFatalInternalException("It's illegal to call jdoCopyKeyFieldsToObjectId for a class with SingleFieldIdentity.");
    }

    public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier fs, Object oid) {
        throw new JDOFatalInternalException("It's illegal to call jdoCopyKeyFieldsToObjectId for a class with SingleFieldIdentity.");
    }

}
