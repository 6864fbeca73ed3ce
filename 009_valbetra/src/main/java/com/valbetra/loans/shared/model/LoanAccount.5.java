/*
 * Persistent loan-account record mapped to the database through JDO annotations, with fetch groups
 * that decide when its guarantee and fund collections are loaded. The jdoProvideField,
 * jdoCopyField and jdoCopyFields methods follow the JDO state-manager protocol. They address each
 * persistent field by a fixed number from 0 to 73, assigned in alphabetical order of field name.
 * The state manager reads values out through jdoProvideField. It copies values between two
 * instances it manages through jdoCopyFields, which checks its arguments and then delegates each
 * index to jdoCopyField. Both switches must use the same numbering, so adding or renaming a
 * persistent field shifts the indices in both.
 */
package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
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
import javax.jdo.spi.Detachable;
import javax.jdo.spi.StateManager;

/**
 * Guarantees and funds each get their own named group, so a query can ask for just one of them.
 * The full_fetch_group adds no members of its own and only combines those two groups, so fetching
 * under it loads both collections at once.
 */
@FetchGroups(value =
{
        @FetchGroup(name = "guarantees", members =
        {
            @Persistent(name = "guarantees")
        }),
        @FetchGroup(name = "funds", members =
        {
            @Persistent(name = "funds")
        }),
        @FetchGroup(name = "full_fetch_group", fetchGroups =
        {
                "guarantees",
                "funds"
        }, members =
                {})

})
@PersistenceCapable(detachable = "true")
public class LoanAccount
implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields,
HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, Detachable, javax.jdo.spi.PersistenceCapable
{


    // Primary key filled in on persist with a 32-character hexadecimal UUID, which exactly fits
    // the VARCHAR(32) column. It stays null on a new object until then.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // Unique across loan accounts and limited to 32 characters by its column; a new instance
    // starts with an empty string rather than null.
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id = "";


    // NullValue.EXCEPTION makes persisting fail with an exception while this key is null, so the
    // holder key must be set before the account is stored; the holder type below follows the same
    // rule.
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;



    // The is-second-class=false extension stores the Date as a plain value rather than a
    // change-tracking wrapper. Mutating the same Date object in place, for example with setTime,
    // is not seen as a change; assign a new Date instead. The same holds for every Date field
    // below that carries this extension.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;


    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date approvedDate;


    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date disbursementDate; //not null if the account got disbursed


    // Kept as the key string of a LOANTRANSACTION row rather than an object reference. Deleting
    // that transaction sets this column to null (ForeignKeyAction.NULL) instead of blocking the
    // delete.
    @ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL,
            table = "LOANTRANSACTION", columns =
            {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String activationTransactionKey = null;


    // Changes to this date are recorded in the activity feed under FIRST_REPAYMENT_DATE.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.FIRST_REPAYMENT_DATE)
    private Date firstRepaymentDate;


    // Changes are recorded under the DISBURSEMENT_DATE change name even though the field holds the
    // expected date, so activity entries use that name for it.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.DISBURSEMENT_DATE)
    private Date expectedDisbursementDate;


    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastSetToArrearsDate = null; //not null if the account got set to arrears

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate = null; //not null if the account got closed


    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastLockedDate = null; //not null if the account has been locked

    // Stays null until an appraisal date is assigned.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastAccountAppraisalDate = null;


    // New instances start in PENDING_APPROVAL; for a loaded account the stored value replaces this
    // default.
    @Persistent
    private AccountState accountState = AccountState.PENDING_APPROVAL;

    // Null means no sub-state is set.
    @Persistent
    private AccountState accountSubState = null;

    // Points back into the LOANACCOUNT table itself, linking this account to another loan account
    // by key. Deleting the referenced account nulls this link.
    @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL,
            table = "LOANACCOUNT", columns =
            {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String rescheduledAccountKey = null;


    // Key of the LOANPRODUCT row; it is null on a new instance until assigned. Deleting the
    // product nulls the column instead of failing.
    @ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL,
            table = "LOANPRODUCT", columns =
            {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    // Unlike the other keys, this one uses RESTRICT: the database refuses to delete a line of
    // credit while any loan account still references it. Null means the account is not attached to
    // a line of credit.
    @ForeignKey(name = "LOANACCOUNT_FK8", deleteAction = ForeignKeyAction.RESTRICT,
            table = "LINEOFCREDIT", columns =
            {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String lineOfCreditKey = null;


    // Renames are recorded in the activity feed under NAME.
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String loanName;

    // Amount columns allow 50 digits with 10 after the decimal point, so 1500.25 is stored as
    // 1500.2500000000. New instances start at a zero BigDecimal with scale 0, never null; the
    // monetary fields below use the same column and default.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal loanAmount = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal periodicPayment = new BigDecimal(0);

    // In the default fetch group, so tranches load together with the account. dependent=true makes
    // the tranche elements owned by the account: removing one from the list or deleting the
    // account deletes the tranche rows as well. Starts as null rather than an empty list, so
    // callers must handle null. Activity capture also logs field values when a tranche is created.
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private ArrayList<LoanTranche> tranches = null;

    // These amounts are stored values that are written directly; nothing in this class derives
    // them from one another.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalBalance = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestPaid = new BigDecimal(0);





    // Defaults to false for new accounts and is the only boolean among the persistent fields,
    // hence the only index handled through providedBooleanField.
    @Persistent
    private boolean hasCustomSchedule = false;
    // Set by the persistence layer while the instance is managed. It is transient, so it is never
    // serialized and is null for new, detached or deserialized objects, which jdoProvideField and
    // jdoCopyFields reject.
    protected transient StateManager jdoStateManager;

    // Called by the state manager to read one field. Rather than returning the value, it passes it
    // back through the provided*Field callback that matches the field's type: String fields use
    // providedStringField, the boolean uses providedBooleanField, and Dates, BigDecimals, enums
    // and collections use providedObjectField. For example, index 47 hands loanAmount to
    // providedObjectField.
    public void jdoProvideField(int index) {
        // An unmanaged instance has no one to provide values to, so the call fails immediately
        // instead of reaching the switch.
        if (jdoStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }

        // Case numbers follow the alphabetical order of field names, from accountHolderKey at 0 to
        // tranches at 73, and must match jdoCopyField case for case.
        switch (index) {
        case 0:
            jdoStateManager.providedStringField(this, index, accountHolderKey);
            return;
        case 1:
            jdoStateManager.providedObjectField(this, index, accountHolderType);
            return;
        case 2:
            jdoStateManager.providedObjectField(this, index, accountState);
            return;
        case 3:
            jdoStateManager.providedObjectField(this, index, accountSubState);
            return;
        case 4:
            jdoStateManager.providedObjectField(this, index, accruedInterest);
            return;
        case 5:
            jdoStateManager.providedObjectField(this, index, accruedPenalty);
            return;
        case 6:
            jdoStateManager.providedStringField(this, index, activationTransactionKey);
            return;
        case 7:
            jdoStateManager.providedObjectField(this, index, approvedDate);
            return;
        case 8:
            jdoStateManager.providedStringField(this, index, assignedBranchKey);
            return;
        case 9:
            jdoStateManager.providedStringField(this, index, assignedCentreKey);
            return;
        case 10:
            jdoStateManager.providedStringField(this, index, assignedUserKey);
            return;
        case 11:
            jdoStateManager.providedObjectField(this, index, closedDate);
            return;
        case 12:
            jdoStateManager.providedObjectField(this, index, creationDate);
            return;
        case 13:
            jdoStateManager.providedObjectField(this, index, disbursementDate);
            return;
        case 14:
            jdoStateManager.providedStringField(this, index, encodedKey);
            return;
        case 15:
            jdoStateManager.providedObjectField(this, index, expectedDisbursementDate);
            return;
        case 16:
            jdoStateManager.providedObjectField(this, index, feesBalance);
            return;
        case 17:
            jdoStateManager.providedObjectField(this, index, feesDue);
            return;
        case 18:
            jdoStateManager.providedObjectField(this, index, feesPaid);
            return;
        case 19:
            jdoStateManager.providedObjectField(this, index, firstRepaymentDate);
            return;
        case 20:
            jdoStateManager.providedObjectField(this, index, fixedDaysOfMonth);
            return;
        case 21:
            jdoStateManager.providedObjectField(this, index, funds);
            return;
        case 22:
            jdoStateManager.providedObjectField(this, index, gracePeriod);
            return;
        case 23:
            jdoStateManager.providedObjectField(this, index, gracePeriodType);
            return;
        case 24:
            jdoStateManager.providedObjectField(this, index, guarantees);
            return;
        case 25:
            // Boolean fields need providedBooleanField so the primitive is not boxed into an
            // object callback.
            jdoStateManager.providedBooleanField(this, index, hasCustomSchedule);
            return;
        case 26:
            jdoStateManager.providedStringField(this, index, id);
            return;
        case 27:
            jdoStateManager.providedObjectField(this, index, interestApplicationMethod);
            return;
        case 28:
            jdoStateManager.providedObjectField(this, index, interestBalance);
            return;
        case 29:
            jdoStateManager.providedObjectField(this, index, interestCalculationMethod);
            return;
        case 30:
            jdoStateManager.providedObjectField(this, index, interestChargeFrequency);
            return;
        case 31:
            jdoStateManager.providedObjectField(this, index, interestDue);
            return;
        case 32:
            jdoStateManager.providedObjectField(this, index, interestPaid);
            return;
        case 33:
            jdoStateManager.providedObjectField(this, index, interestRate);
            return;
        case 34:
            jdoStateManager.providedObjectField(this, index, interestRateReviewCount);
            return;
        case 35:
            jdoStateManager.providedObjectField(this, index, interestRateReviewUnit);
            return;
        case 36:
            jdoStateManager.providedObjectField(this, index, interestRateSource);
            return;
        case 37:
            jdoStateManager.providedObjectField(this, index, interestSpread);
            return;
        case 38:
            jdoStateManager.providedObjectField(this, index, investorInterestSpread);
            return;
        case 39:
            jdoStateManager.providedObjectField(this, index, lastAccountAppraisalDate);
            return;
        case 40:
            jdoStateManager.providedObjectField(this, index, lastInterestAppliedDate);
            return;
        case 41:
            jdoStateManager.providedObjectField(this, index, lastInterestReviewDate);
            return;
        case 42:
            jdoStateManager.providedObjectField(this, index, lastLockedDate);
            return;
        case 43:
            jdoStateManager.providedObjectField(this, index, lastModifiedDate);
            return;
        case 44:
            jdoStateManager.providedObjectField(this, index, lastSetToArrearsDate);
            return;
        case 45:
            jdoStateManager.providedObjectField(this, index, lastTaxRateReviewDate);
            return;
        case 46:
            jdoStateManager.providedStringField(this, index, lineOfCreditKey);
            return;
        case 47:
            jdoStateManager.providedObjectField(this, index, loanAmount);
            return;
        case 48:
            jdoStateManager.providedObjectField(this, index, loanGroup);
            return;
        case 49:
            jdoStateManager.providedStringField(this, index, loanName);
            return;
        case 50:
            jdoStateManager.providedObjectField(this, index, loanPenaltyCalculationMethod);
            return;
        case 51:
            jdoStateManager.providedObjectField(this, index, lockedOperations);
            return;
        case 52:
            jdoStateManager.providedObjectField(this, index, migrationEvent);
            return;
        case 53:
            jdoStateManager.providedStringField(this, index, notes);
            return;
        case 54:
            jdoStateManager.providedObjectField(this, index, paymentMethod);
            return;
        case 55:
            jdoStateManager.providedObjectField(this, index, penaltyBalance);
            return;
        case 56:
            jdoStateManager.providedObjectField(this, index, penaltyDue);
            return;
        case 57:
            jdoStateManager.providedObjectField(this, index, penaltyPaid);
            return;
        case 58:
            jdoStateManager.providedObjectField(this, index, penaltyRate);
            return;
        case 59:
            jdoStateManager.providedObjectField(this, index, periodicPayment);
            return;
        case 60:
            jdoStateManager.providedObjectField(this, index, principalBalance);
            return;
        case 61:
            jdoStateManager.providedObjectField(this, index, principalDue);
            return;
        case 62:
            jdoStateManager.providedObjectField(this, index, principalPaid);
            return;
        case 63:
            jdoStateManager.providedObjectField(this, index, principalRepaymentInterval);
            return;
        case 64:
            jdoStateManager.providedStringField(this, index, productTypeKey);
            return;
        case 65:
            jdoStateManager.providedObjectField(this, index, repaymentInstallments);
            return;
        case 66:
            jdoStateManager.providedObjectField(this, index, repaymentPeriodCount);
            return;
        case 67:
            jdoStateManager.providedObjectField(this, index, repaymentPeriodUnit);
            return;
        case 68:
            jdoStateManager.providedObjectField(this, index, repaymentScheduleMethod);
            return;
        case 69:
            jdoStateManager.providedStringField(this, index, rescheduledAccountKey);
            return;
        case 70:
            jdoStateManager.providedObjectField(this, index, scheduleDueDatesMethod);
            return;
        case 71:
            jdoStateManager.providedObjectField(this, index, shortMonthHandlingMethod);
            return;
        case 72:
            jdoStateManager.providedObjectField(this, index, taxRate);
            return;
        case 73:
            // Highest valid index; any persistent field added later would extend the numbering.
            jdoStateManager.providedObjectField(this, index, tranches);
            return;
        // Any index outside 0 to 73, negative ones included, ends here; index 74, for example,
        // produces the message "out of field index :74".
        default:
            throw new IllegalArgumentException(new StringBuffer("out of field index :")
                    .append(index).toString());

        }
    }

    // Assigns one field from other to this instance by the same index table as jdoProvideField.
    // The assignment copies references, so after a copy both objects share the same Date,
    // BigDecimal and list instances. It does not check the state manager or the type of other
    // itself; jdoCopyFields performs those checks before calling it.
    protected final void jdoCopyField(LoanAccount other, int index) {
        switch (index) {
        case 0:
            accountHolderKey = other.accountHolderKey;
            return;
        case 1:
            accountHolderType = other.accountHolderType;
            return;
        case 2:
            accountState = other.accountState;
            return;
        case 3:
            accountSubState = other.accountSubState;
            return;
        case 4:
            accruedInterest = other.accruedInterest;
            return;
        case 5:
            accruedPenalty = other.accruedPenalty;
            return;
        case 6:
            activationTransactionKey = other.activationTransactionKey;
            return;
        case 7:
            approvedDate = other.approvedDate;
            return;
        case 8:
            assignedBranchKey = other.assignedBranchKey;
            return;
        case 9:
            assignedCentreKey = other.assignedCentreKey;
            return;
        case 10:
            assignedUserKey = other.assignedUserKey;
            return;
        case 11:
            closedDate = other.closedDate;
            return;
        case 12:
            creationDate = other.creationDate;
            return;
        case 13:
            disbursementDate = other.disbursementDate;
            return;
        case 14:
            encodedKey = other.encodedKey;
            return;
        case 15:
            expectedDisbursementDate = other.expectedDisbursementDate;
            return;
        case 16:
            feesBalance = other.feesBalance;
            return;
        case 17:
            feesDue = other.feesDue;
            return;
        case 18:
            feesPaid = other.feesPaid;
            return;
        case 19:
            firstRepaymentDate = other.firstRepaymentDate;
            return;
        case 20:
            fixedDaysOfMonth = other.fixedDaysOfMonth;
            return;
        case 21:
            // Shared reference: both accounts now point to the same funds collection object.
            funds = other.funds;
            return;
        case 22:
            gracePeriod = other.gracePeriod;
            return;
        case 23:
            gracePeriodType = other.gracePeriodType;
            return;
        case 24:
            guarantees = other.guarantees;
            return;
        case 25:
            hasCustomSchedule = other.hasCustomSchedule;
            return;
        case 26:
            id = other.id;
            return;
        case 27:
            interestApplicationMethod = other.interestApplicationMethod;
            return;
        case 28:
            interestBalance = other.interestBalance;
            return;
        case 29:
            interestCalculationMethod = other.interestCalculationMethod;
            return;
        case 30:
            interestChargeFrequency = other.interestChargeFrequency;
            return;
        case 31:
            interestDue = other.interestDue;
            return;
        case 32:
            interestPaid = other.interestPaid;
            return;
        case 33:
            interestRate = other.interestRate;
            return;
        case 34:
            interestRateReviewCount = other.interestRateReviewCount;
            return;
        case 35:
            interestRateReviewUnit = other.interestRateReviewUnit;
            return;
        case 36:
            interestRateSource = other.interestRateSource;
            return;
        case 37:
            interestSpread = other.interestSpread;
            return;
        case 38:
            investorInterestSpread = other.investorInterestSpread;
            return;
        case 39:
            lastAccountAppraisalDate = other.lastAccountAppraisalDate;
            return;
        case 40:
            lastInterestAppliedDate = other.lastInterestAppliedDate;
            return;
        case 41:
            lastInterestReviewDate = other.lastInterestReviewDate;
            return;
        case 42:
            lastLockedDate = other.lastLockedDate;
            return;
        case 43:
            lastModifiedDate = other.lastModifiedDate;
            return;
        case 44:
            lastSetToArrearsDate = other.lastSetToArrearsDate;
            return;
        case 45:
            lastTaxRateReviewDate = other.lastTaxRateReviewDate;
            return;
        case 46:
            lineOfCreditKey = other.lineOfCreditKey;
            return;
        case 47:
            loanAmount = other.loanAmount;
            return;
        case 48:
            loanGroup = other.loanGroup;
            return;
        case 49:
            loanName = other.loanName;
            return;
        case 50:
            loanPenaltyCalculationMethod = other.loanPenaltyCalculationMethod;
            return;
        case 51:
            lockedOperations = other.lockedOperations;
            return;
        case 52:
            migrationEvent = other.migrationEvent;
            return;
        case 53:
            notes = other.notes;
            return;
        case 54:
            paymentMethod = other.paymentMethod;
            return;
        case 55:
            penaltyBalance = other.penaltyBalance;
            return;
        case 56:
            penaltyDue = other.penaltyDue;
            return;
        case 57:
            penaltyPaid = other.penaltyPaid;
            return;
        case 58:
            penaltyRate = other.penaltyRate;
            return;
        case 59:
            periodicPayment = other.periodicPayment;
            return;
        case 60:
            principalBalance = other.principalBalance;
            return;
        case 61:
            principalDue = other.principalDue;
            return;
        case 62:
            principalPaid = other.principalPaid;
            return;
        case 63:
            principalRepaymentInterval = other.principalRepaymentInterval;
            return;
        case 64:
            productTypeKey = other.productTypeKey;
            return;
        case 65:
            repaymentInstallments = other.repaymentInstallments;
            return;
        case 66:
            repaymentPeriodCount = other.repaymentPeriodCount;
            return;
        case 67:
            repaymentPeriodUnit = other.repaymentPeriodUnit;
            return;
        case 68:
            repaymentScheduleMethod = other.repaymentScheduleMethod;
            return;
        case 69:
            rescheduledAccountKey = other.rescheduledAccountKey;
            return;
        case 70:
            scheduleDueDatesMethod = other.scheduleDueDatesMethod;
            return;
        case 71:
            shortMonthHandlingMethod = other.shortMonthHandlingMethod;
            return;
        case 72:
            taxRate = other.taxRate;
            return;
        case 73:
            // The tranches list is shared rather than duplicated, so changing it through either
            // account affects both.
            tranches = other.tranches;
            return;
        // An unknown index stops the copy with the same message format as jdoProvideField.
        default:
            throw new IllegalArgumentException(new StringBuffer("out of field index :").append(
                    index)
                    .toString());

        }
    }

    // Public entry point the state manager uses to pull a set of fields from obj into this
    // instance. It checks its arguments in a fixed order and then copies each listed index through
    // jdoCopyField.
    public void jdoCopyFields(Object obj, int indices[]) {

        // Copying is only allowed while this instance is managed.
        if (jdoStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // A null index array throws IllegalStateException, not IllegalArgumentException. An empty
        // array passes every check and copies nothing.
        if (indices == null) {
            throw new IllegalStateException("fieldNumbers is null");
        }
        // A null obj also fails this test, since instanceof is false for null, so null gets the
        // same IllegalArgumentException as an object of the wrong type.
        if (!(obj instanceof LoanAccount)) {
            throw new IllegalArgumentException(
                    new StringBuffer()
                            .append(
                                    "object is not an object of type com.valbetra.loans.shared.model.LoanAccount")
                            .toString());
        }
        LoanAccount other = (LoanAccount) obj;
        // The check is reference identity: both instances must belong to the very same state
        // manager. Copying between objects managed by different managers, or from an unmanaged
        // one, is refused.
        if (jdoStateManager != other.jdoStateManager) {
            throw new IllegalArgumentException("state managers do not match");
        }
        // Walks the array from last to first. Each index copies independently, so duplicates just
        // copy twice. If an invalid index appears, entries later in the array have already been
        // copied when the exception is thrown: with {3, 99, 47}, index 47 is copied, 99 throws,
        // and 3 is never reached.
        for (int i = indices.length - 1; i >= 0; i--) {
            jdoCopyField(other, indices[i]);
        }

    }


}
