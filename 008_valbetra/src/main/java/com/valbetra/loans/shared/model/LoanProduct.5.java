package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

/**
 * Instances can be detached and cached, so a copy may outlive its persistence context. The
 * "templates" fetch group has to be requested explicitly for templates to be loaded with the
 * product.
 */
@PersistenceCapable (detachable = "true", cacheable = "true")
@FetchGroups (
    @FetchGroup (name = "templates", members = @Persistent (name = "templates")))
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity,
        ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {
    // Hex UUIDs are 32 characters, which exactly fills the VARCHAR(32) column.
    @PrimaryKey
    @Persistent (valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column (jdbcType = "VARCHAR", length = 32)
    private String encodedKey;
    // Shares the 32-character limit with encodedKey; longer ids will not fit the column.
    @Persistent
    @Column (jdbcType = "VARCHAR", length = 32)
    @CaptureChanges (field = FieldChangeName.ID)
    private String id;
    // Because this is not second-class, the Date is not wrapped for change tracking. Mutating it
    // in place is not detected, so assign a new Date to persist a change.
    @Persistent
    @Extension (vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;
    // Same rule as creationDate: replace the Date rather than mutating it.
    @Persistent
    @Extension (vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;
    @Persistent
    @CaptureChanges (field = FieldChangeName.NAME)
    private String productName;
    // LONGVARCHAR allows descriptions longer than a VARCHAR column, and the field is loaded with
    // the default fetch group.
    @Persistent (defaultFetchGroup = "true")
    @Column (jdbcType = "LONGVARCHAR")
    @CaptureChanges (field = FieldChangeName.DESCRIPTION)
    private String productDescription;
    // Starts from DEFAULT_LOAN_PRODUCT_TYPE, so a new product always has a type until one is set.
    @Persistent
    @CaptureChanges (field = FieldChangeName.LOAN_PRODUCT_TERMS_TYPE)
    private LoanProductType loanProductType = DEFAULT_LOAN_PRODUCT_TYPE;
    // Amounts are stored with up to 10 fractional digits in a 50-digit column. The same layout is
    // used for the min and max amounts below.
    @Persistent
    @Column (length = 50, scale = 10)
    @CaptureChanges (field = FieldChangeName.DEFAULT_AMOUNT)
    private BigDecimal defaultLoanAmount;
    @Persistent
    @Column (length = 50, scale = 10)
    @CaptureChanges (field = FieldChangeName.MIN_AMOUNT)
    private BigDecimal minLoanAmount;
    @Persistent
    @Column (length = 50, scale = 10)
    @CaptureChanges (field = FieldChangeName.MAX_AMOUNT)
    private BigDecimal maxLoanAmount;
    /**
     * Max number of allowed disbursement tranches
     */
    @Persistent
    @CaptureChanges (field = FieldChangeName.MAX_NUMBER_OF_DISBURSEMENT_TRANCHES)
    private Integer maxNumberOfDisbursementTranches = DEFAULT_MAX_NUMBER_OF_DISBURSEMENT_TRANCHES;
    /* ***************************** START OF ACCOUNT ID SPECIFIC FIELDS ************************* */
    @Persistent
    @CaptureChanges (field = FieldChangeName.ID_GENERATOR_TYPE)
    private IdGeneratorType idGeneratorType = IdGeneratorType.RANDOM_PATTERN;
    /**
     * The pattern used when generating account ids, e.g. "@@@@###".
     */
    @Persistent
    @CaptureChanges (field = FieldChangeName.ID_PATTERN)
    private String idPattern = "@@@@###";
    /* ***************************** END OF ACCOUNT ID SPECIFIC FIELDS ************************* */
    /* ******************* SETTINGS FOR NEW INSTANCES FIELDS ************************************* */
    /**
     * the initial state of new loans
     */
    @Persistent
    @CaptureChanges (field = FieldChangeName.ACCOUNT_INITIAL_STATE)
    private AccountState accountInitialState = AccountState.PENDING_APPROVAL;
    /**
     * If the loan should be activated by default
     */
    @Persistent
    @CaptureChanges (field = FieldChangeName.ACTIVATED)
    private Boolean activated = Boolean.FALSE;
    /* ******************* END OF SETTINGS FOR NEW INSTANCES FIELDS ********************* */
    /**
     * Will the schedule remain fixed or rescheduled in case of early repayments.
     */
    @Persistent
    private RepaymentScheduleMethod repaymentScheduleMethod = RepaymentScheduleMethod.FIXED;
    /**
     * the methodology with which scheduled due dates are created
     */
    @Persistent
    @CaptureChanges (field = FieldChangeName.REPAYMENT_METHODOLOGY)
    private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;
    // Null means no default has been set; nothing in this class initialises it.
    @Persistent
    @CaptureChanges (field = FieldChangeName.REPAYMENT_COUNT)
    private Integer defaultRepaymentPeriodCount;
    @Persistent
    @CaptureChanges (field = FieldChangeName.REPAYMENT_UNIT)
    private LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit;
    // Null by default rather than empty, so readers must handle both cases. The list is loaded
    // with the default fetch group.
    @Persistent (defaultFetchGroup = "true")
    @CaptureChanges (field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    private ArrayList<Integer> fixedDaysOfMonth = null;
    // Null until chosen; no default handling method is applied here.
    @Persistent
    @CaptureChanges (field = FieldChangeName.SHORT_MONTH_HANDLING_METHOD)
    private ShortMonthHandlingMethod shortMonthHandlingMethod = null;
    // The default, min and max installment counts are independent fields. Nothing in this class
    // checks that min <= default <= max.
    @Persistent
    @CaptureChanges (field = FieldChangeName.DEFAULT_INSTALLMENTS)
    private Integer defaultNumInstallments;
    @Persistent
    @CaptureChanges (field = FieldChangeName.MIN_INSTALLMENTS)
    private Integer minNumInstallments;
    @Persistent
    @CaptureChanges (field = FieldChangeName.MAX_INSTALLMENTS)
    private Integer maxNumInstallments;
    /* **************************** START OF GRACE PERIOD RELATED FIELDS ************************* */
    @Persistent
    @CaptureChanges (field = FieldChangeName.DEFAULT_GRACE)
    private Integer defaultGracePeriod;
    // Like the installment bounds, the grace min, default and max are not cross-checked here.
    @Persistent
    @CaptureChanges (field = FieldChangeName.MIN_GRACE)
    private Integer minGracePeriod;
    @Persistent
    @CaptureChanges (field = FieldChangeName.MAX_GRACE)
    private Integer maxGracePeriod;
    @Persistent
    @CaptureChanges (field = FieldChangeName.GRACE_PERIOD_TYPE)
    private GracePeriodType gracePeriodType = GracePeriodType.NONE;

    /**
     * If the elements of the repayments schedules (principal, interest) are fixed or they are
     * recalculated from time to time, with the current outstanding balance.
     */
    @Persistent
    private ElementsRecalculationMethod elementsRecalculationMethod = null;
    // Transient, so it is never serialized with the product. A deserialized or new instance has it
    // as null until DataNucleus attaches one.
    protected transient StateManager dnStateManager;

    // Hands the current value of the field at the given index to the state manager. The index
    // order is alphabetical by field name, from 0 (accountInitialState) to 83 (templates). Both
    // this switch and dnCopyField must use the same numbering, so adding or renaming a persistent
    // field shifts every later index in both.
    public void dnProvideField (int index)
    {
        // Fails fast when no state manager is attached, for example on a transient or deserialized
        // instance. Without this check the switch would hit a NullPointerException instead.
        if (dnStateManager == null) {
            throw new IllegalStateException ("state manager is null");
        }
        // The provider method follows the field's declared type. Primitive booleans use
        // providedBooleanField, Strings use providedStringField, and everything else, including
        // Boolean and Integer wrappers, uses providedObjectField.
        switch (index) {
            case 0: dnStateManager.providedObjectField (this, index, accountInitialState);
            break;
            // providedBooleanField is used, so this field must stay a primitive boolean; changing
            // it to Boolean would need providedObjectField.
            case 1: dnStateManager.providedBooleanField (this, index, accountLinkingEnabled);
            break;
            case 2: dnStateManager.providedObjectField (this, index, accountingMethod);
            break;
            case 3: dnStateManager.providedObjectField (this, index, activated);
            break;
            case 4: dnStateManager.providedBooleanField (this, index, allowArbitraryFees);
            break;
            case 5: dnStateManager.providedObjectField (this, index, amortizationMethod);
            break;
            case 6: dnStateManager.providedObjectField (this, index,
                applyInterestOnPrepaymentMethod);
            break;
            case 7: dnStateManager.providedObjectField (this, index, arrearsDateCalculationMethod);
            break;
            case 8: dnStateManager.providedObjectField (this, index, arrearsNonWorkingDaysMethod);
            break;
            case 9: dnStateManager.providedObjectField (this, index, arrearsTolerancePeriod);
            break;
            case 10: dnStateManager.providedBooleanField (this, index, autoCreateLinkedAccounts);
            break;
            case 11: dnStateManager.providedBooleanField (this, index, autoLinkAccounts);
            break;
            case 12: dnStateManager.providedObjectField (this, index, cappingBalanceConstraint);
            break;
            case 13: dnStateManager.providedObjectField (this, index, creationDate);
            break;
            case 14: dnStateManager.providedObjectField (this, index, daysInYear);
            break;
            case 15: dnStateManager.providedObjectField (this, index,
                decliningBalancePrepaymentRecalculation);
            break;
            case 16: dnStateManager.providedObjectField (this, index,
                defaultFirstRepaymentDueDateOffset);
            break;
            case 17: dnStateManager.providedObjectField (this, index, defaultGracePeriod);
            break;
            case 18: dnStateManager.providedObjectField (this, index, defaultLoanAmount);
            break;
            case 19: dnStateManager.providedObjectField (this, index, defaultNumInstallments);
            break;
            case 20: dnStateManager.providedObjectField (this, index, defaultPenaltyRate);
            break;
            case 21: dnStateManager.providedObjectField (this, index,
                defaultPrincipalRepaymentInterval);
            break;
            case 22: dnStateManager.providedObjectField (this, index, defaultRepaymentPeriodCount);
            break;
            case 23: dnStateManager.providedObjectField (this, index, dormancyPeriodDays);
            break;
            case 24: dnStateManager.providedObjectField (this, index, elementsRecalculationMethod);
            break;
            // encodedKey is a String, hence the string provider.
            case 25: dnStateManager.providedStringField (this, index, encodedKey);
            break;
            // The list reference itself is provided, not a copy.
            case 26: dnStateManager.providedObjectField (this, index, fixedDaysOfMonth);
            break;
            case 27: dnStateManager.providedObjectField (this, index, forHybridGroups);
            break;
            case 28: dnStateManager.providedObjectField (this, index, forIndividuals);
            break;
            case 29: dnStateManager.providedObjectField (this, index, forPureGroups);
            break;
            case 30: dnStateManager.providedObjectField (this, index, futurePaymentsAcceptance);
            break;
            case 31: dnStateManager.providedObjectField (this, index, gracePeriodType);
            break;
            case 32: dnStateManager.providedStringField (this, index, id);
            break;
            case 33: dnStateManager.providedObjectField (this, index, idGeneratorType);
            break;
            case 34: dnStateManager.providedStringField (this, index, idPattern);
            break;
            case 35: dnStateManager.providedObjectField (this, index,
                interestAccruedAccountingMethod);
            break;
            case 36: dnStateManager.providedObjectField (this, index, interestApplicationMethod);
            break;
            case 37: dnStateManager.providedObjectField (this, index,
                interestBalanceCalculationMethod);
            break;
            case 38: dnStateManager.providedObjectField (this, index, interestCalculationMethod);
            break;
            case 39: dnStateManager.providedObjectField (this, index, interestRateSettings);
            break;
            case 40: dnStateManager.providedObjectField (this, index, lastModifiedDate);
            break;
            case 41: dnStateManager.providedObjectField (this, index,
                latePaymentsRecalculationMethod);
            break;
            case 42: dnStateManager.providedObjectField (this, index, lineOfCreditRequirement);
            break;
            case 43: dnStateManager.providedStringField (this, index, linkableSavingsProductKey);
            break;
            case 44: dnStateManager.providedObjectField (this, index, loanFees);
            break;
            case 45: dnStateManager.providedObjectField (this, index, loanPenaltyCalculationMethod);
            break;
            case 46: dnStateManager.providedObjectField (this, index, loanPenaltyGracePeriod);
            break;
            case 47: dnStateManager.providedObjectField (this, index, loanProductType);
            break;
            case 48: dnStateManager.providedObjectField (this, index, lockPeriodDays);
            break;
            case 49: dnStateManager.providedObjectField (this, index, maxFirstRepaymentDueDateOffset);
            break;
            case 50: dnStateManager.providedObjectField (this, index, maxGracePeriod);
            break;
            case 51: dnStateManager.providedObjectField (this, index, maxLoanAmount);
            break;
            case 52: dnStateManager.providedObjectField (this, index, maxNumInstallments);
            break;
            case 53: dnStateManager.providedObjectField (this, index, maxNumberOfDisbursementTranches);
            break;
            case 54: dnStateManager.providedObjectField (this, index, maxPenaltyRate);
            break;
            case 55: dnStateManager.providedObjectField (this, index, minFirstRepaymentDueDateOffset);
            break;
            case 56: dnStateManager.providedObjectField (this, index, minGracePeriod);
            break;
            case 57: dnStateManager.providedObjectField (this, index, minLoanAmount);
            break;
            case 58: dnStateManager.providedObjectField (this, index, minNumInstallments);
            break;
            case 59: dnStateManager.providedObjectField (this, index, minPenaltyRate);
            break;
            case 60: dnStateManager.providedObjectField (this, index, paymentMethod);
            break;
            case 61: dnStateManager.providedObjectField (this, index, prepaymentAcceptance);
            break;
            case 62: dnStateManager.providedObjectField (this, index, principalPaymentSettings);
            break;
            case 63: dnStateManager.providedStringField (this, index, productDescription);
            break;
            case 64: dnStateManager.providedStringField (this, index, productName);
            break;
            case 65: dnStateManager.providedObjectField (this, index, productSecuritySettings);
            break;
            case 66: dnStateManager.providedObjectField (this, index, repaymentAllocationOrder);
            break;
            case 67: dnStateManager.providedObjectField (this, index, repaymentCurrencyRounding);
            break;
            case 68: dnStateManager.providedObjectField (this, index,
                repaymentElementsRoundingMethod);
            break;
            case 69: dnStateManager.providedObjectField (this, index, repaymentPeriodUnit);
            break;
            case 70: dnStateManager.providedObjectField (this, index, repaymentReschedulingMethod);
            break;
            case 71: dnStateManager.providedObjectField (this, index, repaymentScheduleEditOptions);
            break;
            case 72: dnStateManager.providedObjectField (this, index, repaymentScheduleMethod);
            break;
            case 73: dnStateManager.providedObjectField (this, index,
                roundingRepaymentScheduleMethod);
            break;
            case 74: dnStateManager.providedObjectField (this, index, scheduleDueDatesMethod);
            break;
            case 75: dnStateManager.providedObjectField (this, index,
                scheduleInterestDaysCountMethod);
            break;
            case 76: dnStateManager.providedObjectField (this, index, settlementOptions);
            break;
            case 77: dnStateManager.providedObjectField (this, index, shortMonthHandlingMethod);
            break;
            case 78: dnStateManager.providedObjectField (this, index, taxCalculationMethod);
            break;
            case 79: dnStateManager.providedStringField (this, index, taxSourceKey);
            break;
            case 80: dnStateManager.providedBooleanField (this, index, taxesOnFeesEnabled);
            break;
            case 81: dnStateManager.providedBooleanField (this, index, taxesOnInterestEnabled);
            break;
            case 82: dnStateManager.providedBooleanField (this, index, taxesOnPenaltyEnabled);
            break;
            case 83: dnStateManager.providedObjectField (this, index, templates);
            break;
            // Any index outside 0..83 is rejected. For example, index 84 gives "out of field index
            // :84".
            default: throw new IllegalArgumentException ( new StringBuffer (
                "out of field index :").append (index).toString ());
        }
    }

    // Copies one field from obj into this instance by the same index numbering as dnProvideField.
    // Assignments share references: the fixedDaysOfMonth list and other mutable objects end up
    // shared between both instances. BigDecimal, String and enum values are immutable, so sharing
    // them is harmless. A null obj throws NullPointerException for every valid index.
    protected final void dnCopyField (LoanProduct obj, int index)
    {
        // Each case must name the same field as the matching case in dnProvideField. A mismatch
        // would silently copy one field's value into another.
        switch (index) {
            case 0: accountInitialState = obj.accountInitialState;
            break;
            case 1: accountLinkingEnabled = obj.accountLinkingEnabled;
            break;
            case 2: accountingMethod = obj.accountingMethod;
            break;
            case 3: activated = obj.activated;
            break;
            case 4: allowArbitraryFees = obj.allowArbitraryFees;
            break;
            case 5: amortizationMethod = obj.amortizationMethod;
            break;
            case 6: applyInterestOnPrepaymentMethod = obj.applyInterestOnPrepaymentMethod;
            break;
            case 7: arrearsDateCalculationMethod = obj.arrearsDateCalculationMethod;
            break;
            case 8: arrearsNonWorkingDaysMethod = obj.arrearsNonWorkingDaysMethod;
            break;
            case 9: arrearsTolerancePeriod = obj.arrearsTolerancePeriod;
            break;
            case 10: autoCreateLinkedAccounts = obj.autoCreateLinkedAccounts;
            break;
            case 11: autoLinkAccounts = obj.autoLinkAccounts;
            break;
            case 12: cappingBalanceConstraint = obj.cappingBalanceConstraint;
            break;
            case 13: creationDate = obj.creationDate;
            break;
            case 14: daysInYear = obj.daysInYear;
            break;
            case 15: decliningBalancePrepaymentRecalculation = obj.decliningBalancePrepaymentRecalculation;
            break;
            case 16: defaultFirstRepaymentDueDateOffset = obj.defaultFirstRepaymentDueDateOffset;
            break;
            case 17: defaultGracePeriod = obj.defaultGracePeriod;
            break;
            case 18: defaultLoanAmount = obj.defaultLoanAmount;
            break;
            case 19: defaultNumInstallments = obj.defaultNumInstallments;
            break;
            case 20: defaultPenaltyRate = obj.defaultPenaltyRate;
            break;
            case 21: defaultPrincipalRepaymentInterval = obj.defaultPrincipalRepaymentInterval;
            break;
            case 22: defaultRepaymentPeriodCount = obj.defaultRepaymentPeriodCount;
            break;
            case 23: dormancyPeriodDays = obj.dormancyPeriodDays;
            break;
            case 24: elementsRecalculationMethod = obj.elementsRecalculationMethod;
            break;
            case 25: encodedKey = obj.encodedKey;
            break;
            // The same ArrayList instance is now referenced by both products. Later changes to its
            // elements show up in both.
            case 26: fixedDaysOfMonth = obj.fixedDaysOfMonth;
            break;
            case 27: forHybridGroups = obj.forHybridGroups;
            break;
            case 28: forIndividuals = obj.forIndividuals;
            break;
            case 29: forPureGroups = obj.forPureGroups;
            break;
            case 30: futurePaymentsAcceptance = obj.futurePaymentsAcceptance;
            break;
            case 31: gracePeriodType = obj.gracePeriodType;
            break;
            case 32: id = obj.id;
            break;
            case 33: idGeneratorType = obj.idGeneratorType;
            break;
            case 34: idPattern = obj.idPattern;
            break;
            case 35: interestAccruedAccountingMethod = obj.interestAccruedAccountingMethod;
            break;
            case 36: interestApplicationMethod = obj.interestApplicationMethod;
            break;
            case 37: interestBalanceCalculationMethod = obj.interestBalanceCalculationMethod;
            break;
            case 38: interestCalculationMethod = obj.interestCalculationMethod;
            break;
            case 39: interestRateSettings = obj.interestRateSettings;
            break;
            case 40: lastModifiedDate = obj.lastModifiedDate;
            break;
            case 41: latePaymentsRecalculationMethod = obj.latePaymentsRecalculationMethod;
            break;
            case 42: lineOfCreditRequirement = obj.lineOfCreditRequirement;
            break;
            case 43: linkableSavingsProductKey = obj.linkableSavingsProductKey;
            break;
            case 44: loanFees = obj.loanFees;
            break;
            case 45: loanPenaltyCalculationMethod = obj.loanPenaltyCalculationMethod;
            break;
            case 46: loanPenaltyGracePeriod = obj.loanPenaltyGracePeriod;
            break;
            case 47: loanProductType = obj.loanProductType;
            break;
            case 48: lockPeriodDays = obj.lockPeriodDays;
            break;
            case 49: maxFirstRepaymentDueDateOffset = obj.maxFirstRepaymentDueDateOffset;
            break;
            case 50: maxGracePeriod = obj.maxGracePeriod;
            break;
            case 51: maxLoanAmount = obj.maxLoanAmount;
            break;
            case 52: maxNumInstallments = obj.maxNumInstallments;
            break;
            case 53: maxNumberOfDisbursementTranches = obj.maxNumberOfDisbursementTranches;
            break;
            case 54: maxPenaltyRate = obj.maxPenaltyRate;
            break;
            case 55: minFirstRepaymentDueDateOffset = obj.minFirstRepaymentDueDateOffset;
            break;
            case 56: minGracePeriod = obj.minGracePeriod;
            break;
            case 57: minLoanAmount = obj.minLoanAmount;
            break;
            case 58: minNumInstallments = obj.minNumInstallments;
            break;
            case 59: minPenaltyRate = obj.minPenaltyRate;
            break;
            case 60: paymentMethod = obj.paymentMethod;
            break;
            case 61: prepaymentAcceptance = obj.prepaymentAcceptance;
            break;
            case 62: principalPaymentSettings = obj.principalPaymentSettings;
            break;
            case 63: productDescription = obj.productDescription;
            break;
            case 64: productName = obj.productName;
            break;
            case 65: productSecuritySettings = obj.productSecuritySettings;
            break;
            case 66: repaymentAllocationOrder = obj.repaymentAllocationOrder;
            break;
            case 67: repaymentCurrencyRounding = obj.repaymentCurrencyRounding;
            break;
            case 68: repaymentElementsRoundingMethod = obj.repaymentElementsRoundingMethod;
            break;
            case 69: repaymentPeriodUnit = obj.repaymentPeriodUnit;
            break;
            case 70: repaymentReschedulingMethod = obj.repaymentReschedulingMethod;
            break;
            case 71: repaymentScheduleEditOptions = obj.repaymentScheduleEditOptions;
            break;
            case 72: repaymentScheduleMethod = obj.repaymentScheduleMethod;
            break;
            case 73: roundingRepaymentScheduleMethod = obj.roundingRepaymentScheduleMethod;
            break;
            case 74: scheduleDueDatesMethod = obj.scheduleDueDatesMethod;
            break;
            case 75: scheduleInterestDaysCountMethod = obj.scheduleInterestDaysCountMethod;
            break;
            case 76: settlementOptions = obj.settlementOptions;
            break;
            case 77: shortMonthHandlingMethod = obj.shortMonthHandlingMethod;
            break;
            case 78: taxCalculationMethod = obj.taxCalculationMethod;
            break;
            case 79: taxSourceKey = obj.taxSourceKey;
            break;
            case 80: taxesOnFeesEnabled = obj.taxesOnFeesEnabled;
            break;
            case 81: taxesOnInterestEnabled = obj.taxesOnInterestEnabled;
            break;
            case 82: taxesOnPenaltyEnabled = obj.taxesOnPenaltyEnabled;
            break;
            case 83: templates = obj.templates;
            break;
            // Out-of-range indices fail the same way as in dnProvideField, so both methods reject
            // the same inputs.
            default: throw new IllegalArgumentException ( new StringBuffer (
                "out of field index :").append (index).toString ());
        }
    }
}
