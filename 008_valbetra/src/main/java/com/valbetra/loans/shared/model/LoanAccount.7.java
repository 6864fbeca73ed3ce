package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

/**
 * LoanAccount artifact model
 */
@PersistenceCapable(detachable = "true")
@FetchGroups({ @FetchGroup(name = "paymentPlan", members = @Persistent(name = "paymentPlan")),
               @FetchGroup(name = "loanAccount_securities_fetchGroup", members = { @Persistent(name = "funds"),
                                                                                   @Persistent(name = "guarantees") }),
               @FetchGroup(name = "full_fetch_group", members = {}, fetchGroups = "paymentPlan"),
               @FetchGroup(name = "migrationEvent", members = @Persistent(name = "migrationEvent"), fetchGroups = "paymentPlan"),
               @FetchGroup(name = "loanAccount_migrationEvent_fetchGroup", members = @Persistent(name = "migrationEvent")) })
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan,
        Account, HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched,
        Detachable, Persistable
{

    /**
     * The unique encoded key of the loan account.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String      encodedKey;

    /**
     * This ID can be set by the client. It also uniquely identifies the loan account.
     */
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String      id   = "";

    /**
     * the encoded key of the client to which this Loan belongs can also represent the encoded key
     * of a group that has a loan.
     */
    @Persistent( nullValue = NullValue.EXCEPTION)
    private String      accountHolderKey;

    /**
     * the account holder type of the holder to which this Loan belongs.
     */
    @Persistent( nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    /**
     * The date when loan account is created
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date        creationDate;

    /**
     * The date when loan is approved
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date        approvedDate;

    /**
     * The date when loan is last modified
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date        lastModifiedDate;

    /**
     * The date when the last account appraisal occurred
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date        lastAccountAppraisalDate           = null;

    /**
     * The key of the activation transaction.
     */
    @ForeignKey(name = "LOANTACCOUNT_FK7", table = "LOANTRANSACTION", deleteAction = ForeignKeyAction.NULL, columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String      activationTransactionKey           = null;
    /**
     * The date on which the loan account is last set to Arears.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date  lastSetToArrearsDate             = null;

    /**
     * The date on which the loan account is Closed.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date  closedDate                       = null;

    /**
     * The date on which the loan account was last locked.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date  lastLockedDate                   = null;

    /**
     * The account state
     */
    @Persistent
    private AccountState accountState = AccountState.PENDING_APPROVAL;

    /**
     * The account sub state
     */
    @Persistent
    private AccountState accountSubState = null;

    /**
     * The key of the account for which this account is created as a reschedule
     */
    @ForeignKey(name = "LOANTACCOUNT_FK4", table = "LOANACCOUNT", deleteAction = ForeignKeyAction.NULL, columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String      rescheduledAccountKey             = null;

    /**
     * The encoded key of the loan product.
     */
    @ForeignKey(name = "LOANTACCOUNT_FK3", table = "LOANPRODUCT", deleteAction = ForeignKeyAction.NULL, columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String      productTypeKey;

    /**
     * If this is a loan account part of a Line of Credit
     */
    @ForeignKey(name = "LOANACCOUNT_FK8", table = "LINEOFCREDIT", deleteAction = ForeignKeyAction.RESTRICT, columns = @Column(name = "ENCODEDKEY"))
    @Column( jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String      lineOfCreditKey = null;

    /**
     * The loan account name
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String      loanName;

    /**
     * The loan amount
     */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal  loanAmount         = LoanConstants.DEFAULT_LOAN_AMOUNT;

    /**
     * Periodic loan payment
     */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal  periodicPayment    = LoanConstants.DEFAULT_PERIODIC_PAYMENT.getAmount();

    /**
     * Set of tranches for the loan
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private List<LoanTranche> tranches                = null;

    /**
     * The amount of the principal that is due, in the currency of the loan.
     */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal  principalDue       = LoanConstants.DEFAULT_PRINCIPAL_DUE;

    /**
     * The amount of the principal paid to date, in the currency of the loan.
     */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal  principalPaid      = LoanConstants.DEFAULT_PRINCIPAL_PAID;

    /**
     * The remaining amount of the principal that is still to be paid, in the currency of the loan
     * (parent account).
     */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal  principalBalance   = LoanConstants.DEFAULT_PRINCIPAL_BALANCE;

    /**
     * The redraw balance (not persisted)
     */
    private BigDecimal  redrawBalance      = LoanConstants.DEFAULT_REDRAW_BALANCE;

    /**
     * The amount of interest that is due, in the currency of the loan.
     */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal  interestDue        = LoanConstants.DEFAULT_INTEREST_DUE;

    /**
     * The amount of interest that was paid to date, in the currency of the loan (parent account).
     */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal  interestPaid       = LoanConstants.DEFAULT_INTEREST_PAID;

    // This holds the state manager currently managing this instance. It is transient, so it is
    // never serialized with the object. dnCopyFields compares it between two instances to decide
    // whether copying between them is allowed.
    protected transient StateManager dnStateManager;

    /**
     * Copies a single field, selected by its field index, from the given instance.
     */
    protected final void dnCopyField(LoanAccount obj, int index)
    {
        // Each case assigns the source's reference directly. For lists, dates and BigDecimal
        // fields such as tranches, funds, creationDate or loanAmount, both instances end up
        // sharing the same object afterwards, so changing a shared list through one instance is
        // visible through the other.
        switch (index) {
            case 0:
                this.accountArrearsSettings = obj.accountArrearsSettings;
                break;
            case 1:
                this.accountHolderKey = obj.accountHolderKey;
                break;
            case 2:
                this.accountHolderType = obj.accountHolderType;
                break;
            case 3:
                this.accountState = obj.accountState;
                break;
            case 4:
                this.accountSubState = obj.accountSubState;
                break;
            case 5:
                this.accrueInterestAfterMaturity = obj.accrueInterestAfterMaturity;
                break;
            case 6:
                this.accruedInterest = obj.accruedInterest;
                break;
            case 7:
                this.accruedPenalty = obj.accruedPenalty;
                break;
            case 8:
                this.activationTransactionKey = obj.activationTransactionKey;
                break;
            case 9:
                this.allowOffset = obj.allowOffset;
                break;
            case 10:
                this.applyInterestOnPrepaymentMethod = obj.applyInterestOnPrepaymentMethod;
                break;
            case 11:
                this.approvedDate = obj.approvedDate;
                break;
            case 12:
                this.arrearsTolerancePeriod = obj.arrearsTolerancePeriod;
                break;
            case 13:
                this.assignedBranchKey = obj.assignedBranchKey;
                break;
            case 14:
                this.assignedCentreKey = obj.assignedCentreKey;
                break;
            case 15:
                this.assignedUserKey = obj.assignedUserKey;
                break;
            case 16:
                this.closedDate = obj.closedDate;
                break;
            case 17:
                this.creationDate = obj.creationDate;
                break;
            case 18:
                this.defaultFirstRepaymentDueDateOffset = obj.defaultFirstRepaymentDueDateOffset;
                break;
            case 19:
                this.disbursementDetails = obj.disbursementDetails;
                break;
            case 20:
                this.elementsRecalculationMethod = obj.elementsRecalculationMethod;
                break;
            case 21:
                this.encodedKey = obj.encodedKey;
                break;
            case 22:
                this.feesBalance = obj.feesBalance;
                break;
            case 23:
                this.feesDue = obj.feesDue;
                break;
            case 24:
                this.feesPaid = obj.feesPaid;
                break;
            case 25:
                this.fixedDaysOfMonth = obj.fixedDaysOfMonth;
                break;
            case 26:
                this.funds = obj.funds;
                break;
            case 27:
                this.futurePaymentsAcceptance = obj.futurePaymentsAcceptance;
                break;
            case 28:
                this.gracePeriod = obj.gracePeriod;
                break;
            case 29:
                this.gracePeriodType = obj.gracePeriodType;
                break;
            case 30:
                this.guarantees = obj.guarantees;
                break;
            case 31:
                this.hasCustomSchedule = obj.hasCustomSchedule;
                break;
            case 32:
                this.id = obj.id;
                break;
            case 33:
                this.interestApplicationMethod = obj.interestApplicationMethod;
                break;
            case 34:
                this.interestBalance = obj.interestBalance;
                break;
            case 35:
                this.interestBalanceCalculationMethod = obj.interestBalanceCalculationMethod;
                break;
            case 36:
                this.interestCalculationMethod = obj.interestCalculationMethod;
                break;
            case 37:
                this.interestChargeFrequency = obj.interestChargeFrequency;
                break;
            case 38:
                this.interestCommission = obj.interestCommission;
                break;
            case 39:
                this.interestDue = obj.interestDue;
                break;
            case 40:
                this.interestFromArrearsAccrued = obj.interestFromArrearsAccrued;
                break;
            case 41:
                this.interestFromArrearsBalance = obj.interestFromArrearsBalance;
                break;
            case 42:
                this.interestFromArrearsDue = obj.interestFromArrearsDue;
                break;
            case 43:
                this.interestFromArrearsPaid = obj.interestFromArrearsPaid;
                break;
            case 44:
                this.interestPaid = obj.interestPaid;
                break;
            case 45:
                this.interestRate = obj.interestRate;
                break;
            case 46:
                this.interestRateReviewCount = obj.interestRateReviewCount;
                break;
            case 47:
                this.interestRateReviewUnit = obj.interestRateReviewUnit;
                break;
            case 48:
                this.interestRateSource = obj.interestRateSource;
                break;
            case 49:
                this.interestRoundingVersion = obj.interestRoundingVersion;
                break;
            case 50:
                this.interestSpread = obj.interestSpread;
                break;
            case 51:
                this.interestType = obj.interestType;
                break;
            case 52:
                this.lastAccountAppraisalDate = obj.lastAccountAppraisalDate;
                break;
            case 53:
                this.lastInterestAppliedDate = obj.lastInterestAppliedDate;
                break;
            case 54:
                this.lastInterestReviewDate = obj.lastInterestReviewDate;
                break;
            case 55:
                this.lastLockedDate = obj.lastLockedDate;
                break;
            case 56:
                this.lastModifiedDate = obj.lastModifiedDate;
                break;
            case 57:
                this.lastSetToArrearsDate = obj.lastSetToArrearsDate;
                break;
            case 58:
                this.lastTaxRateReviewDate = obj.lastTaxRateReviewDate;
                break;
            case 59:
                this.latePaymentsRecalculationMethod = obj.latePaymentsRecalculationMethod;
                break;
            case 60:
                this.lineOfCreditKey = obj.lineOfCreditKey;
                break;
            case 61:
                this.loanAmount = obj.loanAmount;
                break;
            case 62:
                this.loanGroup = obj.loanGroup;
                break;
            case 63:
                this.loanName = obj.loanName;
                break;
            case 64:
                this.loanPenaltyCalculationMethod = obj.loanPenaltyCalculationMethod;
                break;
            case 65:
                this.lockedOperations = obj.lockedOperations;
                break;
            case 66:
                this.migrationEvent = obj.migrationEvent;
                break;
            case 67:
                this.notes = obj.notes;
                break;
            case 68:
                this.paymentMethod = obj.paymentMethod;
                break;
            case 69:
                this.paymentPlan = obj.paymentPlan;
                break;
            case 70:
                this.penaltyBalance = obj.penaltyBalance;
                break;
            case 71:
                this.penaltyDue = obj.penaltyDue;
                break;
            case 72:
                this.penaltyPaid = obj.penaltyPaid;
                break;
            case 73:
                this.penaltyRate = obj.penaltyRate;
                break;
            case 74:
                this.periodicPayment = obj.periodicPayment;
                break;
            case 75:
                this.prepaymentAcceptance = obj.prepaymentAcceptance;
                break;
            case 76:
                this.prepaymentRecalculationMethod = obj.prepaymentRecalculationMethod;
                break;
            case 77:
                this.principalBalance = obj.principalBalance;
                break;
            case 78:
                this.principalDue = obj.principalDue;
                break;
            case 79:
                this.principalPaid = obj.principalPaid;
                break;
            case 80:
                this.principalPaidInstallmentStatus = obj.principalPaidInstallmentStatus;
                break;
            case 81:
                this.principalPaymentSettings = obj.principalPaymentSettings;
                break;
            case 82:
                this.principalRepaymentInterval = obj.principalRepaymentInterval;
                break;
            case 83:
                this.productTypeKey = obj.productTypeKey;
                break;
            case 84:
                this.redrawBalance = obj.redrawBalance;
                break;
            case 85:
                this.repaymentInstallments = obj.repaymentInstallments;
                break;
            case 86:
                this.repaymentPeriodCount = obj.repaymentPeriodCount;
                break;
            case 87:
                this.repaymentPeriodUnit = obj.repaymentPeriodUnit;
                break;
            case 88:
                this.repaymentScheduleMethod = obj.repaymentScheduleMethod;
                break;
            case 89:
                this.rescheduledAccountKey = obj.rescheduledAccountKey;
                break;
            case 90:
                this.scheduleDueDatesMethod = obj.scheduleDueDatesMethod;
                break;
            case 91:
                this.shortMonthHandlingMethod = obj.shortMonthHandlingMethod;
                break;
            case 92:
                this.taxRate = obj.taxRate;
                break;
            case 93:
                // This is the last valid index, so it returns directly instead of breaking; either
                // way the method ends with the same result.
                this.tranches = obj.tranches;
                return;
            default:
                // Any index outside 0..93 fails loudly here rather than being ignored, so a caller
                // with a field numbering that doesn't match this class stops at the first bad
                // index instead of copying part of the state.
                throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
        }
    }

    public void dnCopyFields(Object obj, int[] indices) {
        // Copying fields is only allowed while this instance is managed. A transient or fully
        // detached object, where no state manager is attached, is rejected before anything else is
        // checked.
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // A null index array is reported as an IllegalStateException, not an
        // IllegalArgumentException, and it is checked before the type of the source object.
        if (indices == null) {
            throw new IllegalStateException("fieldNumbers is null");
        }
        // The source object has to be a LoanAccount or a subclass of it. A null source also fails
        // here, because instanceof is false for null.
        if (!(obj instanceof LoanAccount)) {
            throw new IllegalArgumentException("object is not an object of type com.valbetra.loans.shared.model.LoanAccount");
        }
        LoanAccount other = (LoanAccount)obj;
        // Fields may only be copied between two instances that are managed by the same state
        // manager. The check compares references, so two distinct manager objects are rejected
        // even if they are equivalent.
        if (this.dnStateManager != other.dnStateManager) {
            throw new IllegalArgumentException("state managers do not match");
        }
        // Indices are processed from the last one down to the first. For indices {3, 61, 21}, the
        // copy order is encodedKey, then loanAmount, then accountState. An empty array copies
        // nothing and returns normally.
        int i = indices.length - 1;
        if (i >= 0)
            do this.dnCopyField(other, indices[i]);
            while (--i >= 0);
    }

    // This builds the field-name table once, in index order. Its length, 94, is the number of
    // managed fields this class declares.
    private static final String[] __dnFieldNamesInit()
    {
        // The position of each name in this array is its field index, and it must match the case
        // numbers in dnCopyField exactly: "accountArrearsSettings" is 0 and "tranches" is 93, for
        // 94 fields in all. The names are in alphabetical order, so adding or renaming a
        // persistent field moves every index after it, and both this array and the switch have to
        // be updated together.
        return new String[] { "accountArrearsSettings", "accountHolderKey", "accountHolderType", "accountState", "accountSubState", "accrueInterestAfterMaturity", "accruedInterest", "accruedPenalty", "activationTransactionKey", "allowOffset", "applyInterestOnPrepaymentMethod", "approvedDate", "arrearsTolerancePeriod", "assignedBranchKey", "assignedCentreKey", "assignedUserKey", "closedDate", "creationDate", "defaultFirstRepaymentDueDateOffset", "disbursementDetails", "elementsRecalculationMethod", "encodedKey", "feesBalance", "feesDue", "feesPaid", "fixedDaysOfMonth", "funds", "futurePaymentsAcceptance", "gracePeriod", "gracePeriodType", "guarantees", "hasCustomSchedule", "id", "interestApplicationMethod", "interestBalance", "interestBalanceCalculationMethod", "interestCalculationMethod", "interestChargeFrequency", "interestCommission", "interestDue", "interestFromArrearsAccrued", "interestFromArrearsBalance", "interestFromArrearsDue", "interestFromArrearsPaid", "interestPaid", "interestRate", "interestRateReviewCount", "interestRateReviewUnit", "interestRateSource", "interestRoundingVersion", "interestSpread", "interestType", "lastAccountAppraisalDate", "lastInterestAppliedDate", "lastInterestReviewDate", "lastLockedDate", "lastModifiedDate", "lastSetToArrearsDate", "lastTaxRateReviewDate", "latePaymentsRecalculationMethod", "lineOfCreditKey", "loanAmount", "loanGroup", "loanName", "loanPenaltyCalculationMethod", "lockedOperations", "migrationEvent", "notes", "paymentMethod", "paymentPlan", "penaltyBalance", "penaltyDue", "penaltyPaid", "penaltyRate", "periodicPayment", "prepaymentAcceptance", "prepaymentRecalculationMethod", "principalBalance", "principalDue", "principalPaid", "principalPaidInstallmentStatus", "principalPaymentSettings", "principalRepaymentInterval", "productTypeKey", "redrawBalance", "repaymentInstallments", "repaymentPeriodCount", "repaymentPeriodUnit", "repaymentScheduleMethod", "rescheduledAccountKey", "scheduleDueDatesMethod", "shortMonthHandlingMethod", "taxRate", "tranches" };
    }

}
