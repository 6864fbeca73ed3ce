/*
 * Holds one loan product's settings as a JDO entity that DataNucleus stores: amount, installment,
 * grace and offset ranges, schedule and rounding methods, interest, penalty, arrears, fee, tax,
 * account-linking and security settings. The public getters and setters never read or write the
 * persistent fields directly. Each one goes through a private static dnGet/dnSet pair, which
 * either asks the attached StateManager (lazy loading, change reporting) or, on a detached copy,
 * checks and marks bits in dnDetachedState. A few derived queries combine several fields:
 * fixed-range checks, fee filters, GL rule lookup, schedule parameters, and tax and security
 * checks. The @NotPersistent fields are plain fields outside this mediation. Field indices, the
 * parallel name, type and flag tables, and the replace, provide and copy switches must all keep
 * the same name-sorted order.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.DocumentTemplate;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.ProductSecuritySettings;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.accounts.shared.model.DecimalIntervalConstraints;
import com.valbetra.admin.shared.model.PrincipalPaymentProductSettings;
import com.valbetra.core.shared.model.ArrearsDateCalculationMethod;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.DaysInYearMethod;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.RepaymentCurrencyRounding;
import com.valbetra.core.shared.model.RepaymentElementsRoundingMethod;
import com.valbetra.core.shared.model.RepaymentReschedulingMethod;
import com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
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
import javax.jdo.annotations.Join;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.Order;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.InterestProductSettingsUtils;
import com.valbetra.core.shared.model.Money;
import org.datanucleus.enhancer.EnhancementHelper;
import com.valbetra.accounts.shared.model.ProductCategory;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.shared.model.HasIdGenerator;
import java.util.BitSet;
import javax.jdo.JDOFatalInternalException;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.identity.StringId;
import javax.jdo.JDODetachedFieldAccessException;
import java.io.IOException;
import java.io.ObjectOutputStream;
import org.datanucleus.enhancement.StateManager;

/**
 * The class carries its own persistence plumbing. The dn* members implement Persistable and
 * Detachable, so every persistent read or write in the public methods goes through a private
 * static accessor keyed by the field's index. Because detachable and cacheable are set,
 * DataNucleus may hand out copies that live outside a persistence context. Such a detached copy
 * answers only for fields whose bit is set in dnDetachedState[2]. The fetch group named templates
 * lists only the templates join list, so a query can request that list explicitly.
 */
@SuppressWarnings("serial")
@PersistenceCapable( detachable = "true", cacheable = "true" )
@FetchGroups( {@FetchGroup( name = "templates", members = {@Persistent( name = "templates" ) } ) } )
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity,
        ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {


    // This is a fixed stream identifier. Java serialization compares it with the value recorded in
    // a stream, so changing it makes previously written LoanProduct streams fail to read with
    // InvalidClassException.
    private static final long serialVersionUID = -7893518507314852727L;

    // This constant must stay above the static block further down. That block builds a LoanProduct
    // during class initialization, and the instance initializer of loanProductType reads this
    // constant. Because an enum reference is not a compile-time constant, declaring it below the
    // block would give that prototype a null type.
    public static final LoanProductType DEFAULT_LOAN_PRODUCT_TYPE = LoanProductType.FIXED_TERM_LOAN;

    // This is the starting value of repaymentReschedulingMethod. Like the type default above, it
    // is initialized in textual order before the registration block creates its prototype
    // instance.
    public static final RepaymentReschedulingMethod DEFAULT_REPAYMENT_RESCHEDULING_METHOD = RepaymentReschedulingMethod.NEXT_WORKING_DAY;

    // This constant seeds interestBalanceCalculationMethod for every new instance. It must be
    // assigned before the static block runs new LoanProduct(), which its position above that block
    // ensures.
    public static final InterestBalanceCalculationMethod DEFAULT_INTEREST_BALANCE_CALCULATION_METHOD = InterestBalanceCalculationMethod.PRINCIPAL_ONLY;

    // This is a boxed Integer, so it is not a compile-time constant and is assigned in textual
    // order. It seeds maxNumberOfDisbursementTranches as 1 in each new instance, including the
    // registration prototype.
    public static final Integer DEFAULT_MAX_NUMBER_OF_DISBURSEMENT_TRANCHES = 1;

    // This is a primitive compile-time constant, so the compiler inlines it at each use. The
    // dormancyPeriodDays field does not start from it but from null, which
    // isAutomaticallyCloseDormantAccounts reads as closing being off.
    public static final int DEFAULT_DORMANCY_PERIOD_DAYS = 0;

    /*
     * Database ID
     */
    @PrimaryKey
    @Persistent( valueStrategy = IdGeneratorStrategy.UUIDHEX )
    @Column( jdbcType = "VARCHAR", length = 32 )
    private String encodedKey;

    /*
     * Loan product ID
     */
    @Persistent
    @Column( jdbcType = "VARCHAR", length = 32 )
    @CaptureChanges( field = FieldChangeName.ID )
    private String id;

    /* creation date */
    @Persistent
    @Extension( vendorName = "datanucleus", key = "is-second-class", value = "false" )
    private Date creationDate;

    // This field has no public setter. The touch method writes it on every call and
    // getLastModifiedDate is its only reader here, so the value moves only when a caller touches
    // the product.
    @Persistent
    @Extension( vendorName = "datanucleus", key = "is-second-class", value = "false" )
    private Date lastModifiedDate;

    /*
     * Loan's Product name
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.NAME )
    private String productName;

    /*
     * Loan's Product long description
     */
    @Column( jdbcType = "LONGVARCHAR" )
    @CaptureChanges( field = FieldChangeName.DESCRIPTION )
    @Persistent( defaultFetchGroup = "true" )
    private String productDescription;

    // The tranche, offset and revolving checks and getProductCategory all read this field. Those
    // checks call a method on the value directly, so they need it non-null, which the default
    // gives new instances until someone sets null.
    @Persistent
    @CaptureChanges( field = FieldChangeName.LOAN_PRODUCT_TERMS_TYPE )
    private LoanProductType loanProductType = DEFAULT_LOAN_PRODUCT_TYPE;

    /* general amounts */
    @Persistent
    @Column( length = 50, scale = 10 )
    @CaptureChanges( field = FieldChangeName.DEFAULT_AMOUNT )
    private BigDecimal defaultLoanAmount;

    // The amount is stored as a raw BigDecimal with scale 10. getMinLoanAmount wraps it in Money
    // on each call, and isLoanAmountIsFixed compares it with maxLoanAmount.
    @Persistent
    @Column( length = 50, scale = 10 )
    @CaptureChanges( field = FieldChangeName.MIN_AMOUNT )
    private BigDecimal minLoanAmount;

    // This is the upper bound paired with minLoanAmount. It can be written as Money, which is
    // unwrapped through getAmount, or as a plain BigDecimal through the overload further down.
    @Persistent
    @Column( length = 50, scale = 10 )
    @CaptureChanges( field = FieldChangeName.MAX_AMOUNT )
    private BigDecimal maxLoanAmount;

    // The count starts at 1 from the boxed default. hasMultipleDisbursementTranches does not read
    // it; that method asks the product type instead.
    @Persistent
    @CaptureChanges( field = FieldChangeName.MAX_NUMBER_OF_DISBURSEMENT_TRANCHES )
    private Integer maxNumberOfDisbursementTranches = DEFAULT_MAX_NUMBER_OF_DISBURSEMENT_TRANCHES;

    /*
     * Type of the id generator
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.ID_GENERATOR_TYPE )
    private IdGeneratorType idGeneratorType = IdGeneratorType.RANDOM_PATTERN;

    /*
     * Loan account id generator pattern
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.ID_PATTERN )
    private String idPattern = "@@@@###";

    /* terms of accounts opened with this product */
    /*
     * The initial state of accounts created with this product type
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.ACCOUNT_INITIAL_STATE )
    private AccountState accountInitialState = AccountState.PENDING_APPROVAL;

    /*
     * Whether this product is active or not
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.ACTIVATED )
    private Boolean activated = false;

    /*
     * Schedule preference for repayments.
     */
    @Persistent
    private RepaymentScheduleMethod repaymentScheduleMethod = RepaymentScheduleMethod.FIXED;

    /*
     * Repayment methodology for generating repayment due dates. Has influence for number of repayments, fixed days of month; interval
     * has influence for period count and repayments period unit
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.REPAYMENT_METHODOLOGY )
    private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;

    /*
     * The default number of repayment period units to have as a part of interval for repayments
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.REPAYMENT_COUNT )
    private Integer defaultRepaymentPeriodCount;

    /*
     * The default unit for repayment periods, for example WEEKS, MONTHS
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.REPAYMENT_UNIT )
    private LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit;

    /*
     * The fixed days of month on repayments should be set on
     */
    @Persistent( defaultFetchGroup = "true" )
    @CaptureChanges( field = FieldChangeName.FIXED_DAYS_OF_MONTH )
    private ArrayList<Integer> fixedDaysOfMonth = null;

    /*
     * Days in month strategy for repayments.
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.SHORT_MONTH_HANDLING_METHOD )
    private ShortMonthHandlingMethod shortMonthHandlingMethod = null;

    /*
     * The number of installments that are to be applied by default for this product.
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.DEFAULT_INSTALLMENTS )
    private Integer defaultNumInstallments;

    /*
     * minimum number of installments.
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.MIN_INSTALLMENTS )
    private Integer minNumInstallments;

    /*
     * maximum number of installments.
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.MAX_INSTALLMENTS )
    private Integer maxNumInstallments;

    // This is the default grace length exposed by getDefaultGracePeriod. isGracePeriodFixed
    // ignores it and compares only the min and max values below.
    @Persistent
    @CaptureChanges( field = FieldChangeName.DEFAULT_GRACE )
    private Integer defaultGracePeriod;

    // This is the lower grace bound. isGracePeriodFixed hands it, with maxGracePeriod, to
    // BigDecimalUtils.amountIsFixed.
    @Persistent
    @CaptureChanges( field = FieldChangeName.MIN_GRACE )
    private Integer minGracePeriod;

    // This is the upper grace bound. Like the other two grace values it has no initializer, so a
    // new product holds null here until a setter runs.
    @Persistent
    @CaptureChanges( field = FieldChangeName.MAX_GRACE )
    private Integer maxGracePeriod;

    // The type starts at NONE. hasGracePeriod treats NONE and null alike, as no grace period.
    @Persistent
    @CaptureChanges( field = FieldChangeName.GRACE_PERIOD_TYPE )
    private GracePeriodType gracePeriodType = GracePeriodType.NONE;

    /*
     * Default number of installments between principal repayments (principal is not paid at every installment).
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.DEFAULT_PRINCIPAL_REPAYMENT_INTERVAL )
    private Integer defaultPrincipalRepaymentInterval;

    /*
     * the default offset between disbursement date and the first repayment date
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.DEFAULT_FIRST_REPAYMENT_OFFSET )
    private Integer defaultFirstRepaymentDueDateOffset;

    /*
     * the minimum repayment offset
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.MIN_FIRST_REPAYMENT_OFFSET )
    private Integer minFirstRepaymentDueDateOffset;

    /*
     * the maximum repayment offset
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.MAX_FIRST_REPAYMENT_OFFSET )
    private Integer maxFirstRepaymentDueDateOffset;

    /*
     * Rounding repayment schedule method.
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.ROUNDING_REPAYMENT_SCHEDULE_METHOD )
    private RoundingRepaymentScheduleMethod roundingRepaymentScheduleMethod = RoundingRepaymentScheduleMethod.ROUND_REMAINDER_INTO_LAST_REPAYMENT;

    /** Repayment installments currency rounding method */
    @Persistent
    @CaptureChanges( field = FieldChangeName.REPAYMENT_CURRENCY_ROUNDING )
    private RepaymentCurrencyRounding repaymentCurrencyRounding = RepaymentCurrencyRounding.NO_ROUNDING;

    /*
     * Repayment elements rounding method.
     */
    @Persistent
    private RepaymentElementsRoundingMethod repaymentElementsRoundingMethod = RepaymentElementsRoundingMethod.NO_ROUNDING;

    /*
     * principal and interest payment method
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.PAYMENT_METHOD )
    private PaymentMethod paymentMethod = PaymentMethod.HORIZONTAL;

    /*
     * amortization method. How repayments are covering principal and interest
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.AMORTIZATION_METHOD )
    private AmortizationMethod amortizationMethod = AmortizationMethod.STANDARD_PAYMENTS;

    /** The method of rescheduling after prepayment for Interest accrued by outstanding balance */
    @Persistent
    @CaptureChanges( field = FieldChangeName.DECLINING_BALANCE_PREPAYMENT_RECALCULATION )
    private DecliningBalancePrepaymentRecalculation decliningBalancePrepaymentRecalculation = DecliningBalancePrepaymentRecalculation.NO_RECALCULATION;

    /*
     * How the schedule is recalculated after late payments.
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.LATE_PAYMENTS_RECALCULATION_METHOD )
    private LatePaymentRecalculationMethod latePaymentsRecalculationMethod = LatePaymentRecalculationMethod.INCREASE_OVERDUE_INSTALLMENTS;

    // This field starts null and, unlike most persistent fields here, carries no @CaptureChanges
    // annotation. Its getter and setter at field index 24 are its only access in this class.
    @Persistent
    private ElementsRecalculationMethod elementsRecalculationMethod = null;

    /*
     * Prepayment acceptance.
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.PREPAYMENT_ACCEPTANCE )
    private PrepaymentAcceptance prepaymentAcceptance = PrepaymentAcceptance.ACCEPT_PREPAYMENTS;

    /*
     * Future payments acceptance.
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.FUTURE_PAYMENTS_ACCEPTANCE )
    private FuturePaymentsMethod futurePaymentsAcceptance = FuturePaymentsMethod.NO_FUTURE_PAYMENTS;

    /*
     * How interest is applied on prepayment
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.APPLY_INTEREST_ON_PREPAYMENT )
    private ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod;

    /** The order in which principal, interest, fees and penalty amounts are allocated during repayments. */
    @Persistent( defaultFetchGroup = "true" )
    @CaptureChanges( field = FieldChangeName.REPAYMENT_ALLOCATION_ORDER )
    private List<RepaymentAllocationElement> repaymentAllocationOrder = RepaymentAllocationElement.getDefaultList();

    /*
     * How interestRate are determined for loan accounts.
     */
    @Persistent( defaultFetchGroup = "true", dependent = "true" )
    @ForeignKey( deleteAction = ForeignKeyAction.RESTRICT, name = "INTERESTRATESETTINGS_FK", table = "INTERESTPRODUCTSETTINGS", columns = { @Column( name = "ENCODEDKEY" ) } )
    @Column( name = "INTERESTRATESETTINGSKEY", jdbcType = "VARCHAR", length = 32 )
    @CaptureActivity( field = FieldChangeName.INTEREST_RATE_SETTINGS )
    private InterestProductSettings interestRateSettings = null;

    /*
     * How interest is calculated
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.INTEREST_CALCULATION_METHOD )
    private InterestCalculationMethod interestCalculationMethod;

    // The initial value comes from DEFAULT_INTEREST_BALANCE_CALCULATION_METHOD. New instances
    // therefore start with PRINCIPAL_ONLY, including the prototype built when the class registers.
    @Persistent
    @CaptureChanges( field = FieldChangeName.INTEREST_BALANCE_CALCULATION_METHOD )
    private InterestBalanceCalculationMethod interestBalanceCalculationMethod = DEFAULT_INTEREST_BALANCE_CALCULATION_METHOD;

    // ON_DISBURSEMENT is the starting value. The mediated getter and setter at index 36 are the
    // only access here.
    @Persistent
    @CaptureChanges( field = FieldChangeName.INTEREST_APPLICATION_METHOD )
    private InterestApplicationMethod interestApplicationMethod = InterestApplicationMethod.ON_DISBURSEMENT;

    /*
     * The type of Days In Year this product must use
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.DAYS_IN_YEAR )
    private DaysInYearMethod daysInYear = DaysInYearMethod.ACTUAL_365_FIXED;

    /*
     * The type of Days In Month this product must use when calculating interest on repayments
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.FIRST_REPAYMENT_INTEREST_CALCULATION )
    private RepaymentInterestDaysCountMethod scheduleInterestDaysCountMethod = null;

    /*
     * the default penalty rate
     */
    @Persistent
    @Column( length = 50, scale = 20 )
    @CaptureChanges( field = FieldChangeName.DEFAULT_PENALTY_RATE )
    private BigDecimal defaultPenaltyRate;

    /*
     * the min penalty rate
     */
    @Persistent
    @Column( length = 50, scale = 20 )
    @CaptureChanges( field = FieldChangeName.MIN_PENALTY_RATE )
    private BigDecimal minPenaltyRate;

    /*
     * the max penalty rate
     */
    @Persistent
    @Column( length = 50, scale = 20 )
    @CaptureChanges( field = FieldChangeName.MAX_PENALTY_RATE )
    private BigDecimal maxPenaltyRate;

    // The method starts as NONE. hasFixedPenaltyRate never consults it; that check uses only the
    // min and max penalty rates.
    @Persistent
    @CaptureChanges( field = FieldChangeName.LOAN_PENALTY_CALCULATION_METHOD )
    private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;

    /** The original grace period set for loan penalties in days. */
    @Persistent
    @CaptureChanges( field = FieldChangeName.LOAN_PENALTY_TOLERANCE_PERIOD )
    private Integer loanPenaltyGracePeriod = 0;

    // This is the starting arrears date method. Only its getter and setter at index 7 touch it in
    // this class.
    @Persistent
    @CaptureChanges( field = FieldChangeName.ARREARS_DATE_CALCULATION_METHOD )
    private ArrearsDateCalculationMethod arrearsDateCalculationMethod = ArrearsDateCalculationMethod.DATE_ACCOUNT_FIRST_WENT_TO_ARREARS;

    /**
     * The original grace period set for loan arrears in days.
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.LOAN_ARREARS_TOLERANCE_PERIOD )
    private Integer arrearsTolerancePeriod = 0;

    // The list starts null, not empty. getDisbursementFees and hasCapitalizedDisbursementFees
    // check for null before scanning. Under JDO, dependent elements mean that a fee removed from
    // this list, or the fees of a deleted product, are deleted as well. Because the field is in
    // the default fetch group, it loads together with the product's basic fields.
    @Persistent( defaultFetchGroup = "true" )
    @Element( dependent = "true" )
    @CaptureActivity( field = FieldChangeName.LOAN_FEES )
    private List<PredefinedFee> loanFees = null;

    /*
     * Whether arbitrary fees are allowed on the loan account
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.ALLOW_ARBITRARY_FEES )
    private boolean allowArbitraryFees = false;

    /*
     * Defines which accounting methodology is used for the given product
     */
    @CaptureChanges( field = FieldChangeName.ACCOUNTING_METHODOLOGY )
    @Persistent
    @Column( jdbcType = "VARCHAR", length = 256 )
    private AccountingMethod accountingMethod = AccountingMethod.NONE;

    /** holds the mappings of a product from financial resources to GL codes */
    @CaptureChanges( field = FieldChangeName.LOAN_PRODUCT_RULES, dynamicFieldName = true )
    @NotPersistent
    private List<GLAccountingRule> loanProductRules = new ArrayList<>();

    /** the redraw settings, held like the rules above: loaded and set apart from the product */
    @NotPersistent
    private ProductRedrawSettings redrawSettings;

    /** the settings below are held like the rules above: loaded and set apart from the product */
    @NotPersistent
    private ProductArrearsSettings arrearsSettings;

    // This field is not persisted and lies outside the 84 managed indices. Its getter and setter
    // read and write it directly, with no lazy load, no detached check and no change marking. It
    // is not transient, so Java serialization still writes it.
    @NotPersistent
    private InterestType interestType;

    // This is a plain field like interestType, so JDO neither stores nor reloads it. An instance
    // made by dnNewInstance has no initializer for it and holds null until a caller sets it.
    @NotPersistent
    private PrepaymentRecalculationMethod prepaymentRecalculationMethod;

    // This is also a plain field. dnCopyField and dnCopyFields only know indices 0 to 83, so
    // copying managed fields between two instances leaves this value untouched.
    @NotPersistent
    private PrincipalPaidInstallmentStatus principalPaidInstallmentStatus;

    /*
     * Defines which accounting methodology is used for the interest accrual
     */
    @CaptureChanges( field = FieldChangeName.INTEREST_ACCRUED_ACCOUNTING_METHODOLOGY )
    @Persistent
    @Column( jdbcType = "VARCHAR", length = 256 )
    private InterestAccruedAccountingMethod interestAccruedAccountingMethod = InterestAccruedAccountingMethod.NONE;

    /*
     * Whether account linking is enabled for the product
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.ACCOUNT_LINKING_STATE )
    private boolean accountLinkingEnabled = false;

    /**
     * The link-able savings product key
     */
    @ForeignKey( deleteAction = ForeignKeyAction.NULL, name = "LOANPRODUCT_FK2", table = "SAVINGSPRODUCT", columns = { @Column( name = "ENCODEDKEY" ) } )
    @Persistent
    @Column( jdbcType = "VARCHAR", length = 32 )
    @CaptureChanges( field = FieldChangeName.LINKED_SAVINGS_PRODUCT )
    private String linkableSavingsProductKey = null;

    /**
     * Flag determines whether accounts that have this product can be automatically linked to savings accounts
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.AUTO_LINK_ACCOUNTS )
    private boolean autoLinkAccounts = false;

    /**
     * Flag determines whether accounts that have this product can create new accounts themselves to be linked
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.AUTO_CREATE_LINK_ACCOUNTS )
    private boolean autoCreateLinkedAccounts = false;

    /*
     * The settlement options
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.SETTLEMENT_OPTIONS )
    private SettlementOptions settlementOptions = SettlementOptions.FULL_DUE_AMOUNTS;

    /**
     * The list of options which determines the general behavior of the editing capabilities over the repayment schedule of a loan.
     */
    @Persistent( defaultFetchGroup = "true" )
    @CaptureChanges( field = FieldChangeName.REPAYMENT_SCHEDULE_EDIT_OPTION )
    private List<RepaymentScheduleEditOption> repaymentScheduleEditOptions = new ArrayList<>();

    /**
     * Indicates whether the taxes on interest is activated at the product level.
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.TAXES_ENABLED )
    private boolean taxesOnInterestEnabled = false;

    /**
     * Indicates whether the taxes on fees is activated at the product level.
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.TAXES_ON_FEES_ENABLED )
    private boolean taxesOnFeesEnabled = false;

    /**
     * Indicates whether the taxes on penalty is activated at the product level.
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.TAXES_ON_PENALTY_ENABLED )
    private boolean taxesOnPenaltyEnabled = false;

    // The column points at an INDEXRATESOURCE row through a RESTRICT foreign key. The database
    // refuses to delete a referenced row while a product still names it here.
    @ForeignKey( deleteAction = ForeignKeyAction.RESTRICT, name = "LOANPRODUCT_FK3", table = "INDEXRATESOURCE", columns = { @Column( name = "ENCODEDKEY" ) } )
    @Persistent
    @Column( jdbcType = "VARCHAR", length = 32 )
    @CaptureChanges( field = FieldChangeName.TAX_SOURCE )
    private String taxSourceKey;

    /**
     * Indicates the tax calculation method for capitalizing taxes and computing tax adjusted amounts
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.TAX_CALCULATION_METHOD )
    private TaxCalculationMethod taxCalculationMethod;

    // EXCLUDED is the starting value. Only the mediated accessors at index 8 read or write it.
    @Persistent
    @CaptureChanges( field = FieldChangeName.ARREARS_NON_WORKING_DAYS_METHOD )
    private ArrearsNonWorkingDaysMethod arrearsNonWorkingDaysMethod = ArrearsNonWorkingDaysMethod.EXCLUDED;

    // This field has no initializer, so it is null, and isAutomaticallyCloseDormantAccounts treats
    // null as automatic closing being off. Any non-null value, even 0, turns that check on.
    @Persistent
    @CaptureChanges( field = FieldChangeName.DORMANCY_PERIOD_DAYS )
    private Integer dormancyPeriodDays;

    // The field is null by default, which isLockedArrearsAccounts reads as no lock period. Any
    // non-null number of days switches the lock on.
    @Persistent
    @CaptureChanges( field = FieldChangeName.LOCK_ARREARS_ACCOUNTS_PERIOD_DAYS )
    private Integer lockPeriodDays;

    // The value is stored as NUMERIC with length 50 and scale 10.
    // isCappingBalanceConstraintEnabled tests the Money returned by getCappingBalanceConstraint,
    // not this raw field.
    @Persistent
    @CaptureChanges( field = FieldChangeName.CAP_INTEREST_FEES_PENALTIES_PERCENTAGE )
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal cappingBalanceConstraint;

    /**
     * Indicates whether this product requires a line of credit to be specified when creating accounts
     */
    @Persistent( nullValue = NullValue.EXCEPTION )
    @CaptureChanges( field = FieldChangeName.LINE_OF_CREDIT_METHOD )
    private LineOfCreditRequirement lineOfCreditRequirement = LineOfCreditRequirement.OPTIONAL;

    /** The entity templates set at a product level */
    @Persistent( table = "DOCUMENTTEMPLATEMAPPING" )
    @Join( column = "PARENTKEY" )
    @Element( column = "TEMPLATEKEY", dependent = "true" )
    @Order( column = "INDEX" )
    private List<DocumentTemplate> templates = new ArrayList<>();

    /** The product security settings */
    @Persistent( defaultFetchGroup = "true", dependent = "true" )
    @ForeignKey( name = "PRODUCTSECURITYSETTINGS_FK", deleteAction = ForeignKeyAction.RESTRICT, table = "PRODUCTSECURITYSETTINGS", columns = { @Column( name = "ENCODEDKEY" ) } )
    @Column( name = "PRODUCTSECURITYSETTINGSKEY", jdbcType = "VARCHAR", length = 32 )
    @CaptureActivity( field = FieldChangeName.PRODUCT_SECURITY_SETTINGS )
    private ProductSecuritySettings productSecuritySettings = null;

    /** The principal payment product settings */
    @Persistent( defaultFetchGroup = "true", dependent = "true" )
    @ForeignKey( name = "FK_LOANPRODUCT_PRINCIPALPAYMENTPRODUCTSETTINGS_SETTINGSKEY", deleteAction = ForeignKeyAction.RESTRICT, table = "PRINCIPALPAYMENTPRODUCTSETTINGS", columns = { @Column( name = "ENCODEDKEY" ) } )
    @Column( name = "PRINCIPALPAYMENTSETTINGSKEY", jdbcType = "VARCHAR", length = 32 )
    @CaptureActivity( field = FieldChangeName.PRINCIPAL_PAYMENT_SETTINGS )
    private PrincipalPaymentProductSettings principalPaymentSettings = null;

    // This flag starts as TRUE. It is a boxed Boolean, so a caller can store null through
    // setForIndividuals.
    @Persistent
    @CaptureChanges( field = FieldChangeName.FOR_INDIVIDUALS )
    private Boolean forIndividuals = Boolean.TRUE;

    // This flag starts as FALSE. isForGroups ORs it with forHybridGroups after unboxing, so both
    // must be non-null when that method runs.
    @Persistent
    @CaptureChanges( field = FieldChangeName.FOR_PURE_GROUPS )
    private Boolean forPureGroups = Boolean.FALSE;

    // This is the second flag read by isForGroups, also FALSE to start.
    @Persistent
    @CaptureChanges( field = FieldChangeName.FOR_HYBRID_GROUPS )
    private Boolean forHybridGroups = Boolean.FALSE;

    /*
     * Rescheduling method after repayments, could be same day,  next day, next working day
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.REPAYMENTS_RESCHEDULING_METHOD )
    private RepaymentReschedulingMethod repaymentReschedulingMethod = DEFAULT_REPAYMENT_RESCHEDULING_METHOD;

    /** holds the JDO state of this instance */
    protected transient StateManager dnStateManager;

    // The method returns the manager attached to this instance, or null for a transient object or
    // a detached copy. The field is transient, so a deserialized instance always starts without
    // one.
    public StateManager dnGetStateManager() {
        return dnStateManager;
    }

    /** holds the JDO flags of this instance */
    protected transient byte dnFlags;

    /** holds the JDO detached state of this instance */
    protected Object[] dnDetachedState;

    // The table holds one byte per managed field, in dnFieldNames order. It is handed to
    // EnhancementHelper.registerClass and nothing else in this class reads it.
    private static final byte[] dnFieldFlags;
    // The value is null, from __dnPersistableSuperclassInit. With no persistence-capable
    // superclass, this class owns every field index from 0 upward.
    private static final Class dnPersistableSuperclass;
    // The table holds the class of each managed field, in the same order as dnFieldNames. The
    // static block fills it before registration.
    private static final Class[] dnFieldTypes;
    // This table is filled by its own initializer, which runs before the static block below
    // because static initializers execute in textual order. The block, dnMakeDirty and the field
    // numbering all depend on its order.
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    // The value is always 0 here, so the offset dnMakeDirty adds to a local index leaves it
    // unchanged. Local index and absolute field number are the same.
    private static final int dnInheritedFieldCount;

    // DataNucleus enhancement: registers the persistence metadata of this class
    static {
        // The types, flags, inherited count and superclass are computed first because
        // registerClass receives all of them as arguments in one call.
        dnFieldTypes = __dnFieldTypesInit();
        dnFieldFlags = __dnFieldFlagsInit();
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        // The call registers the class together with a prototype instance. Creating that prototype
        // runs every instance field initializer during class initialization, which is why the
        // DEFAULT_ constants are declared above this block.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.LoanProduct"), dnFieldNames,
                dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new LoanProduct());
    }

    // The method sets creationDate only while it is null and sets lastModifiedDate on every call.
    // Both writes go through the mediated setters, so an attached StateManager sees them. Example:
    // touch(d1) on a new product sets both dates to d1, and a later touch(d2) keeps creationDate
    // at d1 and moves lastModifiedDate to d2. On a detached copy whose creationDate was not
    // detached, the null test throws JDODetachedFieldAccessException.
    @Override
    public void touch(final Date touchDate) {
        if (dnGetcreationDate(this) == null) {
            dnSetcreationDate(this, touchDate);
        }

        dnSetlastModifiedDate(this, touchDate);
    }

    /**
     * @return the encodedKey
     */
    @Override
    public String getEncodedKey() {
        // dnGetencodedKey reads the key field with no StateManager or detached-field check, so
        // this works on any detached copy. The key stays null until the UUIDHEX strategy assigns
        // one when the product is first persisted, and makeTransient sets it back to null.
        return dnGetencodedKey(this);
    }

    public void setProductName(final String productName) {
        // The setter writes productName, field 64, through the mediated setter, and getName reads
        // it back for the Product interface.
        dnSetproductName(this, productName);
    }

    /* (non-Javadoc)
     * @see com.valbetra.loans.shared.model.Product#getName()
     */
    @Override
    public String getName() {
        // getName returns productName, so the Product interface's name and this class's
        // productName are the same value.
        return dnGetproductName(this);
    }

    // getDescription and setDescription both map onto productDescription, field 63, which
    // setProductDescription also writes.
    public String getDescription() {
        return dnGetproductDescription(this);
    }

    public void setDescription(final String productDescription) {
        dnSetproductDescription(this, productDescription);
    }

    // The result is true when either group flag is true. Both Boolean fields are unboxed, so a
    // null in either one throws NullPointerException instead of counting as false.
    public Boolean isForGroups() {
        return dnGetforPureGroups(this) || dnGetforHybridGroups(this);
    }

    // Each call converts the stored BigDecimal with Money.from. The Money setters below do the
    // reverse, unwrapping getAmount and mapping a null Money to a null column.
    public Money getDefaultLoanAmount() {
        return Money.from(dnGetdefaultLoanAmount(this));
    }

    // Only the Money's amount is stored, and a null Money stores null. The BigDecimal overload
    // further down writes the same field without conversion.
    public void setDefaultLoanAmount(final Money defaultLoanAmount) {
        dnSetdefaultLoanAmount(this, defaultLoanAmount != null
                ? defaultLoanAmount.getAmount()
                : null);
    }

    // The getter wraps minLoanAmount, field 57, in Money on each call. isLoanAmountIsFixed reads
    // the bound through this method and unwraps it again.
    public Money getMinLoanAmount() {
        return Money.from(dnGetminLoanAmount(this));
    }

    // This overload stores the BigDecimal exactly as given. The Money overload just below pulls
    // the amount out first.
    public void setMinLoanAmount(final BigDecimal minLoanAmount) {
        dnSetminLoanAmount(this, minLoanAmount);
    }

    // A null Money clears the bound to null, because the conditional maps it before the mediated
    // setter runs.
    public void setMinLoanAmount(final Money minLoanAmount) {
        dnSetminLoanAmount(this, minLoanAmount != null
                ? minLoanAmount.getAmount()
                : null);
    }

    // The getter wraps maxLoanAmount, field 51, through Money.from, mirroring getMinLoanAmount.
    public Money getMaxLoanAmount() {
        return Money.from(dnGetmaxLoanAmount(this));
    }

    // This setter takes Money: it unwraps getAmount and writes null for a null argument.
    public void setMaxLoanAmount(final Money maxLoanAmount) {
        dnSetmaxLoanAmount(this, maxLoanAmount != null
                ? maxLoanAmount.getAmount()
                : null);
    }

    // The getter returns the stored tranche count, which starts at 1.
    public Integer getMaxNumberOfDisbursementTranches() {
        return dnGetmaxNumberOfDisbursementTranches(this);
    }

    // The answer comes from the product type alone, not from maxNumberOfDisbursementTranches. A
    // count above 1 on a type whose isTranchedLoan is false still yields false.
    public boolean hasMultipleDisbursementTranches() {
        return dnGetloanProductType(this).isTranchedLoan();
    }

    // The setter writes field 53. Nothing here checks the value against the product type.
    public void setMaxNumberOfDisbursementTranches(final Integer maxNumberOfDisbursementTranches) {
        dnSetmaxNumberOfDisbursementTranches(this, maxNumberOfDisbursementTranches);
    }

    // This is the default installment count. isNumInstallmentsIsFixed ignores it and compares only
    // the min and max counts.
    public Integer getDefaultNumInstallments() {
        return dnGetdefaultNumInstallments(this);
    }

    // The setter writes defaultNumInstallments, field 19, with no range check against the min and
    // max.
    public void setDefaultNumInstallments(final Integer defaultNumInstallments) {
        dnSetdefaultNumInstallments(this, defaultNumInstallments);
    }

    // The getter returns minNumInstallments, field 58, which is null until set.
    public Integer getMinNumInstallments() {
        return dnGetminNumInstallments(this);
    }

    public void setMinNumInstallments(final Integer minNumInstallments) {
        dnSetminNumInstallments(this, minNumInstallments);
    }

    // The getter returns maxNumInstallments, field 52, the upper partner used by
    // isNumInstallmentsIsFixed.
    public Integer getMaxNumInstallments() {
        return dnGetmaxNumInstallments(this);
    }

    public void setMaxNumInstallments(final Integer maxNumInstallments) {
        dnSetmaxNumInstallments(this, maxNumInstallments);
    }

    // The getter returns defaultGracePeriod, field 17.
    public Integer getDefaultGracePeriod() {
        return dnGetdefaultGracePeriod(this);
    }

    public void setDefaultGracePeriod(final Integer defaultGracePeriod) {
        dnSetdefaultGracePeriod(this, defaultGracePeriod);
    }

    // The getter returns minGracePeriod, field 56, as read by isGracePeriodFixed.
    public Integer getMinGracePeriod() {
        return dnGetminGracePeriod(this);
    }

    public void setMinGracePeriod(final Integer minGracePeriod) {
        dnSetminGracePeriod(this, minGracePeriod);
    }

    // The getter returns maxGracePeriod, field 50, the other value passed to isGracePeriodFixed.
    public Integer getMaxGracePeriod() {
        return dnGetmaxGracePeriod(this);
    }

    public void setMaxGracePeriod(final Integer maxGracePeriod) {
        dnSetmaxGracePeriod(this, maxGracePeriod);
    }

    // The getter returns gracePeriodType, field 31, which starts as NONE.
    public GracePeriodType getGracePeriodType() {
        return dnGetgracePeriodType(this);
    }

    // The method calls the getter twice. Null and NONE both count as no grace period, and every
    // other type counts as one.
    public boolean hasGracePeriod() {
        return getGracePeriodType() != null
                && getGracePeriodType() != GracePeriodType.NONE;
    }

    // Writing null here makes hasGracePeriod return false, the same as writing NONE.
    public void setGracePeriodType(final GracePeriodType gracePeriodType) {
        dnSetgracePeriodType(this, gracePeriodType);
    }

    // The count is only used in getRepaymentScheduleParameters when scheduleDueDatesMethod is
    // INTERVAL, paired there with repaymentPeriodUnit.
    public Integer getDefaultRepaymentPeriodCount() {
        return dnGetdefaultRepaymentPeriodCount(this);
    }

    public void setDefaultRepaymentPeriodCount(final Integer defaultRepaymentPeriodCount) {
        dnSetdefaultRepaymentPeriodCount(this, defaultRepaymentPeriodCount);
    }

    // The unit is the second value given to RepaymentScheduleParameters on the INTERVAL path.
    public LoanAccount.RepaymentPeriodUnit getRepaymentPeriodUnit() {
        return dnGetrepaymentPeriodUnit(this);
    }

    // The setter writes field 69 through the mediated setter. The fixed-days path of
    // getRepaymentScheduleParameters ignores it.
    public void setRepaymentPeriodUnit(final LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit) {
        dnSetrepaymentPeriodUnit(this, repaymentPeriodUnit);
    }

    // The method passes interestRateSettings, which may be null, to InterestProductSettingsUtils,
    // so how a missing settings object is handled is decided by that helper.
    public InterestChargeFrequencyMethod getInterestChargeFrequency() {
        return InterestProductSettingsUtils.getInterestChargeFrequency(dnGetinterestRateSettings(this));
    }

    // The method changes the InterestProductSettings object in place instead of replacing field
    // 39. No setObjectField call happens for this product, and the settings object must already
    // exist.
    public void setInterestChargeFrequency(final InterestChargeFrequencyMethod interestChargeFrequency) {
        dnGetinterestRateSettings(this).setInterestChargeFrequency(interestChargeFrequency);
    }

    // Each call builds a fresh settings object from getInterestChargeFrequency with a fixed second
    // argument of 1. Changing the returned object does not change the product.
    public InterestChargeFrequencySettings getInterestChargeFrequencySettings() {
        return new InterestChargeFrequencySettings(getInterestChargeFrequency(), 1);
    }

    // The getter returns interestCalculationMethod, field 38, which has no initializer and so
    // starts null.
    public InterestCalculationMethod getInterestCalculationMethod() {
        return dnGetinterestCalculationMethod(this);
    }

    public void setInterestCalculationMethod(final InterestCalculationMethod interestCalculationMethod) {
        dnSetinterestCalculationMethod(this, interestCalculationMethod);
    }

    // The getter returns field 37, which starts from DEFAULT_INTEREST_BALANCE_CALCULATION_METHOD.
    public InterestBalanceCalculationMethod getInterestBalanceCalculationMethod() {
        return dnGetinterestBalanceCalculationMethod(this);
    }

    public void setInterestBalanceCalculationMethod(final InterestBalanceCalculationMethod interestBalanceCalculationMethod) {
        dnSetinterestBalanceCalculationMethod(this, interestBalanceCalculationMethod);
    }

    // The setter writes interestApplicationMethod, field 36.
    public void setInterestApplicationMethod(final InterestApplicationMethod interestApplicationMethod) {
        dnSetinterestApplicationMethod(this, interestApplicationMethod);
    }

    public InterestApplicationMethod getInterestApplicationMethod() {
        return dnGetinterestApplicationMethod(this);
    }

    // Both bounds are read through the Money getters and unwrapped back to BigDecimal, with null
    // passed for an unset bound. BigDecimalUtils.amountIsFixed makes the decision.
    public Boolean isLoanAmountIsFixed() {
        Money minLoanAmount = getMinLoanAmount();
        Money maxLoanAmount = getMaxLoanAmount();
        return BigDecimalUtils.amountIsFixed(minLoanAmount != null
                ? minLoanAmount.getAmount()
                : null, maxLoanAmount != null
                ? maxLoanAmount.getAmount()
                : null);
    }

    // The grace bounds go to the same helper as the loan amount check, here as Integers.
    public Boolean isGracePeriodFixed() {
        return BigDecimalUtils.amountIsFixed(getMinGracePeriod(), getMaxGracePeriod());
    }

    // The interest-rate bounds come from the interest settings through
    // InterestProductSettingsUtils, not from fields of this class, and getInterestRateSettings is
    // read once per bound.
    public Boolean isInterestRateIsFixed() {
        return BigDecimalUtils.amountIsFixed(InterestProductSettingsUtils.getMinInterestRate(getInterestRateSettings()),
            InterestProductSettingsUtils.getMaxInterestRate(getInterestRateSettings()));
    }

    // The min and max installment counts go to the same fixed-range helper.
    public Boolean isNumInstallmentsIsFixed() {
        return BigDecimalUtils.amountIsFixed(getMinNumInstallments(), getMaxNumInstallments());
    }

    // The setter overwrites creationDate unconditionally. A later touch keeps whatever non-null
    // value this call stored.
    public void setCreationDate(final Date creationDate) {
        dnSetcreationDate(this, creationDate);
    }

    // The getter returns creationDate, field 13.
    public Date getCreationDate() {
        return dnGetcreationDate(this);
    }

    // This is the only reader of lastModifiedDate. Nothing but touch writes the field.
    public Date getLastModifiedDate() {
        return dnGetlastModifiedDate(this);
    }

    // The min and max penalty rates go to the fixed-range helper. defaultPenaltyRate and
    // loanPenaltyCalculationMethod play no part.
    public Boolean hasFixedPenaltyRate() {
        return BigDecimalUtils.amountIsFixed(getMinPenaltyRate(), getMaxPenaltyRate());
    }

    // The getter returns defaultPenaltyRate, field 20, stored with scale 20.
    public BigDecimal getDefaultPenaltyRate() {
        return dnGetdefaultPenaltyRate(this);
    }

    public void setDefaultPenaltyRate(final BigDecimal defaultPenaltyRate) {
        dnSetdefaultPenaltyRate(this, defaultPenaltyRate);
    }

    // The getter returns minPenaltyRate, field 59.
    public BigDecimal getMinPenaltyRate() {
        return dnGetminPenaltyRate(this);
    }

    public void setMinPenaltyRate(final BigDecimal minPenaltyRate) {
        dnSetminPenaltyRate(this, minPenaltyRate);
    }

    // The getter returns maxPenaltyRate, field 54.
    public BigDecimal getMaxPenaltyRate() {
        return dnGetmaxPenaltyRate(this);
    }

    public void setMaxPenaltyRate(final BigDecimal maxPenaltyRate) {
        dnSetmaxPenaltyRate(this, maxPenaltyRate);
    }

    // The field is a boxed Boolean, so null can be stored here. isActivated then returns that
    // null.
    public void setActivated(final Boolean activated) {
        dnSetactivated(this, activated);
    }

    /* (non-Javadoc)
     * @see com.valbetra.loans.shared.model.Product#isActivated()
     */
    @Override
    public Boolean isActivated() {
        // The getter returns the boxed activated flag, field 3, which starts as false.
        return dnGetactivated(this);
    }

    // This writes the same field as setDescription.
    public void setProductDescription(final String productDescription) {
        dnSetproductDescription(this, productDescription);
    }

    // This BigDecimal overload of setDefaultLoanAmount stores the value without going through
    // Money.
    public void setDefaultLoanAmount(final BigDecimal defaultLoanAmount) {
        dnSetdefaultLoanAmount(this, defaultLoanAmount);
    }

    // This BigDecimal overload writes maxLoanAmount directly.
    public void setMaxLoanAmount(final BigDecimal maxLoanAmount) {
        dnSetmaxLoanAmount(this, maxLoanAmount);
    }

    // This is the business id, field 32, separate from the encodedKey database key. Nothing here
    // derives one from the other.
    public void setId(final String id) {
        dnSetid(this, id);
    }

    // The getter returns the id through the mediated getter, so a detached copy must have detached
    // field 32.
    public String getId() {
        return dnGetid(this);
    }

    // The setter writes prepaymentAcceptance, field 61.
    public void setPrepaymentAcceptance(final PrepaymentAcceptance prepaymentAcceptance) {
        dnSetprepaymentAcceptance(this, prepaymentAcceptance);
    }

    // The getter returns field 61, which starts as ACCEPT_PREPAYMENTS.
    public PrepaymentAcceptance getPrepaymentAcceptance() {
        return dnGetprepaymentAcceptance(this);
    }

    /* (non-Javadoc)
     * @see com.valbetra.accounts.shared.model.HasPredefinedFees#getAllowArbitraryFees()
     */
    @Override
    public boolean getAllowArbitraryFees() {
        // The field is a primitive boolean, so the mediated getter uses the StateManager's
        // getBooleanField rather than getObjectField.
        return dnGetallowArbitraryFees(this);
    }

    /* (non-Javadoc)
     * @see com.valbetra.accounts.shared.model.HasPredefinedFees#setAllowArbitraryFees(boolean)
     */
    @Override
    public void setAllowArbitraryFees(final boolean allowArbitraryFees) {
        // The setter writes field 4 through setBooleanField when a StateManager is attached.
        dnSetallowArbitraryFees(this, allowArbitraryFees);
    }

    // This is package-private; outside the package, code reaches the list through getFees, which
    // returns the same list.
    List<PredefinedFee> getLoanFees() {
        return dnGetloanFees(this);
    }

    // This is package-private; setFees from HasPredefinedFees forwards here.
    void setLoanFees(final List<PredefinedFee> loanFees) {
        dnSetloanFees(this, loanFees);
    }

    // The method builds the filtered list and tests it for emptiness, so only fees that are both
    // active and disbursement fees count.
    public boolean hasDisbursementFees() {
        return !getDisbursementFees().isEmpty();
    }

    // Unlike getDisbursementFees this scan does not filter on getActive, so an inactive
    // capitalized disbursement fee still returns true. A null or empty list gives false, and the
    // first match ends the scan.
    public boolean hasCapitalizedDisbursementFees() {
        if (this.dnGetloanFees(this) != null && !this.dnGetloanFees(this).isEmpty()) {
            for (PredefinedFee fee : this.dnGetloanFees(this)) {
                if (fee.isCapitalizedDisbursementFee()) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    // Only active disbursement fees are collected into a new list, which is empty when the fee list
    // is null or empty.
    public List<PredefinedFee> getDisbursementFees() {
        List<PredefinedFee> disbursementFees = new ArrayList<PredefinedFee>();

        // Both guards read loanFees through the mediated getter. On an attached instance whose
        // field 44 is not loaded, the first call can load it.
        if (this.dnGetloanFees(this) != null && !this.dnGetloanFees(this).isEmpty()) {
            for (PredefinedFee fee : this.dnGetloanFees(this)) {
                // A fee is kept only when both tests pass, so an inactive disbursement fee is left
                // out of the result.
                if (fee.getActive() && fee.isDisbursementFee()) {
                    disbursementFees.add(fee);
                }
            }
        }
        return disbursementFees;
    }

    /* (non-Javadoc)
     * @see com.valbetra.accounts.shared.model.HasPredefinedFees#setFees(java.util.List)
     */
    @Override
    public void setFees(final List<PredefinedFee> fees) {
        // The list is stored as given through setLoanFees, with no copy or filtering here.
        setLoanFees(fees);
    }

    /* (non-Javadoc)
     * @see com.valbetra.accounts.shared.model.HasPredefinedFees#getFees()
     */
    @Override
    public List<PredefinedFee> getFees() {
        // The method returns the list from getLoanFees, which may be null.
        return getLoanFees();
    }

    /* (non-Javadoc)
     * @see com.valbetra.accounts.shared.model.HasPredefinedFees#getFee(java.lang.String)
     */
    @Override
    public PredefinedFee getFee(final String feeKey) {
        // The method scans the fees linearly, comparing encoded keys with equals. A fee not yet
        // persisted has a null key and never matches, and a null feeKey matches nothing. It
        // returns the first match, or null when there is none.
        List<PredefinedFee> fees = getFees();
        for (PredefinedFee fee : fees) {
            String predefinedFeeKey = fee.getEncodedKey();
            if (predefinedFeeKey != null && predefinedFeeKey.equals(feeKey)) {
                return fee;
            }
        }

        return null;
    }

    // The setter writes defaultPrincipalRepaymentInterval, field 21.
    public void setDefaultPrincipalRepaymentInterval(final Integer defaultPrincipalRepaymentInterval) {
        dnSetdefaultPrincipalRepaymentInterval(this, defaultPrincipalRepaymentInterval);
    }

    public Integer getDefaultPrincipalRepaymentInterval() {
        return dnGetdefaultPrincipalRepaymentInterval(this);
    }

    // The getter returns defaultFirstRepaymentDueDateOffset, field 16.
    public Integer getDefaultFirstRepaymentDueDateOffset() {
        return dnGetdefaultFirstRepaymentDueDateOffset(this);
    }

    public void setDefaultFirstRepaymentDueDateOffset(final Integer defaultFirstRepaymentDueDateOffset) {
        dnSetdefaultFirstRepaymentDueDateOffset(this, defaultFirstRepaymentDueDateOffset);
    }

    // The getter returns minFirstRepaymentDueDateOffset, field 55, which is null until set.
    public Integer getMinFirstRepaymentDueDateOffset() {
        return dnGetminFirstRepaymentDueDateOffset(this);
    }

    public void setMinFirstRepaymentDueDateOffset(final Integer minFirstRepaymentDueDateOffset) {
        dnSetminFirstRepaymentDueDateOffset(this, minFirstRepaymentDueDateOffset);
    }

    // The getter returns maxFirstRepaymentDueDateOffset, field 49.
    public Integer getMaxFirstRepaymentDueDateOffset() {
        return dnGetmaxFirstRepaymentDueDateOffset(this);
    }

    public void setMaxFirstRepaymentDueDateOffset(final Integer maxFirstRepaymentDueDateOffset) {
        dnSetmaxFirstRepaymentDueDateOffset(this, maxFirstRepaymentDueDateOffset);
    }

    /**
     * Virtual check if the interest source configured is fixed
     */
    public boolean hasFixedInterestSource() {
        // The source is read from interestRateSettings through the helper and compared by identity
        // with FIXED_INTEREST_RATE. Any other source, or whatever the helper returns for missing
        // settings, gives false.
        return InterestProductSettingsUtils.getInterestRateSource(getInterestRateSettings()) == InterestRateSource.FIXED_INTEREST_RATE;
    }

    /**
     * @param loanPenaltyCalculationMethod the loanPenaltyCalculationMethod to set
     */
    public void setLoanPenaltyCalculationMethod(final LoanPenaltyCalculationMethod loanPenaltyCalculationMethod) {
        // The setter writes loanPenaltyCalculationMethod, field 45.
        dnSetloanPenaltyCalculationMethod(this, loanPenaltyCalculationMethod);
    }

    /**
     * @return the loanPenaltyCalculationMethod
     */
    public LoanPenaltyCalculationMethod getLoanPenaltyCalculationMethod() {
        // The getter returns field 45, which starts as NONE.
        return dnGetloanPenaltyCalculationMethod(this);
    }

    public void setRoundingRepaymentScheduleMethod(final RoundingRepaymentScheduleMethod roundingRepaymentScheduleMethod) {
        // The setter writes roundingRepaymentScheduleMethod, field 73.
        dnSetroundingRepaymentScheduleMethod(this, roundingRepaymentScheduleMethod);
    }

    public RoundingRepaymentScheduleMethod getRoundingRepaymentScheduleMethod() {
        return dnGetroundingRepaymentScheduleMethod(this);
    }

    public void setRepaymentCurrencyRounding(final RepaymentCurrencyRounding repaymentCurrencyRounding) {
        // The setter writes repaymentCurrencyRounding, field 67, which is the field
        // isRoundingEnabled reads.
        dnSetrepaymentCurrencyRounding(this, repaymentCurrencyRounding);
    }

    public RepaymentCurrencyRounding getRepaymentCurrencyRounding() {
        // The getter returns field 67, which starts as NO_ROUNDING.
        return dnGetrepaymentCurrencyRounding(this);
    }

    public AmortizationMethod getAmortizationMethod() {
        return dnGetamortizationMethod(this);
    }

    // The answer comes from the amortization method, which must be non-null because it is
    // dereferenced directly.
    public boolean hasBalloonPayments() {
        return dnGetamortizationMethod(this).isBalloonPayment();
    }

    public void setAmortizationMethod(final AmortizationMethod amortizationMethod) {
        // The setter writes amortizationMethod, field 5, which hasBalloonPayments and
        // isReducedPMTDeviation read.
        dnSetamortizationMethod(this, amortizationMethod);
    }

    public void setPaymentMethod(final PaymentMethod paymentMethod) {
        dnSetpaymentMethod(this, paymentMethod);
    }

    public PaymentMethod getPaymentMethod() {
        // The getter returns paymentMethod, field 60, which starts as HORIZONTAL.
        return dnGetpaymentMethod(this);
    }

    public void setDecliningBalancePrepaymentRecalculation(final DecliningBalancePrepaymentRecalculation decliningBalancePrepaymentRecalculation) {
        // The setter writes decliningBalancePrepaymentRecalculation, field 15.
        dnSetdecliningBalancePrepaymentRecalculation(this, decliningBalancePrepaymentRecalculation);
    }

    public DecliningBalancePrepaymentRecalculation getDecliningBalancePrepaymentRecalculation() {
        return dnGetdecliningBalancePrepaymentRecalculation(this);
    }

    public void setArrearsDateCalculationMethod(final ArrearsDateCalculationMethod arrearsDateCalculationMethod) {
        // The setter writes arrearsDateCalculationMethod, field 7.
        dnSetarrearsDateCalculationMethod(this, arrearsDateCalculationMethod);
    }

    public ArrearsDateCalculationMethod getArrearsDateCalculationMethod() {
        return dnGetarrearsDateCalculationMethod(this);
    }

    public void setArrearsTolerancePeriod(final Integer arrearsTolerancePeriod) {
        // The setter writes arrearsTolerancePeriod, field 9, which starts at 0.
        dnSetarrearsTolerancePeriod(this, arrearsTolerancePeriod);
    }

    public Integer getArrearsTolerancePeriod() {
        return dnGetarrearsTolerancePeriod(this);
    }

    public void setDaysInYear(final DaysInYearMethod daysInYear) {
        // The setter writes daysInYear, field 14.
        dnSetdaysInYear(this, daysInYear);
    }

    public DaysInYearMethod getDaysInYear() {
        // The getter returns field 14, which starts as ACTUAL_365_FIXED.
        return dnGetdaysInYear(this);
    }

    public void setLoanPenaltyGracePeriod(final Integer loanPenaltyGracePeriod) {
        // The setter writes loanPenaltyGracePeriod, field 46.
        dnSetloanPenaltyGracePeriod(this, loanPenaltyGracePeriod);
    }

    public Integer getLoanPenaltyGracePeriod() {
        return dnGetloanPenaltyGracePeriod(this);
    }

    /**
     * @param repaymentAllocationOrder the repaymentAllocationOrder to set
     */
    public void setRepaymentAllocationOrder(final List<RepaymentAllocationElement> repaymentAllocationOrder) {
        // The list reference is stored as given, through the setter for field 66.
        dnSetrepaymentAllocationOrder(this, repaymentAllocationOrder);
    }

    /**
     * @return the repaymentAllocationOrder
     */
    public List<RepaymentAllocationElement> getRepaymentAllocationOrder() {
        // The getter returns field 66. Its initializer filled it from
        // RepaymentAllocationElement.getDefaultList.
        return dnGetrepaymentAllocationOrder(this);
    }

    @Override
    public List<GLAccountingRule> getGlProductRules() {
        // The method returns the plain loanProductRules field directly, with no persistence
        // mediation. It is whatever setGlProductRules last stored, and may be null.
        return loanProductRules;
    }

    public ProductRedrawSettings getRedrawSettings() {
        // The getter returns the non-persistent redraw settings directly, as set through
        // setRedrawSettings.
        return redrawSettings;
    }

    public void setRedrawSettings(ProductRedrawSettings redrawSettings) {
        this.redrawSettings = redrawSettings;
    }

    public ProductArrearsSettings getArrearsSettings() {
        // The getter returns the non-persistent arrears settings directly. A freshly loaded
        // product holds null here.
        return arrearsSettings;
    }

    public void setArrearsSettings(ProductArrearsSettings arrearsSettings) {
        this.arrearsSettings = arrearsSettings;
    }

    public InterestType getInterestType() {
        // The getter returns interestType directly; it is not part of the managed fields.
        return interestType;
    }

    public void setInterestType(InterestType interestType) {
        this.interestType = interestType;
    }

    public PrepaymentRecalculationMethod getPrepaymentRecalculationMethod() {
        // The getter returns prepaymentRecalculationMethod directly, bypassing the StateManager.
        return prepaymentRecalculationMethod;
    }

    public void setPrepaymentRecalculationMethod(PrepaymentRecalculationMethod prepaymentRecalculationMethod) {
        this.prepaymentRecalculationMethod = prepaymentRecalculationMethod;
    }

    public PrincipalPaidInstallmentStatus getPrincipalPaidInstallmentStatus() {
        // The getter returns principalPaidInstallmentStatus directly.
        return principalPaidInstallmentStatus;
    }

    public void setPrincipalPaidInstallmentStatus(PrincipalPaidInstallmentStatus principalPaidInstallmentStatus) {
        this.principalPaidInstallmentStatus = principalPaidInstallmentStatus;
    }

    @Override
    public List<GLAccountingRule> getGlProductRules(final String feeKey) {
        // The method returns a new list of every rule tied to exactly this fee key. Rules without
        // a fee key are never included, so a null feeKey always gives an empty list. A null rule
        // list also gives an empty list, never null.
        List<GLAccountingRule> rulesForFee = new ArrayList<GLAccountingRule>();

        if (this.loanProductRules == null) {
            return rulesForFee;
        }

        for (GLAccountingRule rule : this.loanProductRules) {
            String predefinedFeeKey = rule.getPredefinedFeeKey();
            if (predefinedFeeKey != null && predefinedFeeKey.equals(feeKey)) {
                rulesForFee.add(rule);
            }
        }

        return rulesForFee;
    }

    @Override
    public GLAccountingRule getDefaultGLProductRule(final GLFinancialResource financialResource) {
        // Passing a null fee key means fee-specific rules are skipped, so only rules without a fee
        // key and with a matching resource can be returned.
        return getGLProductRule(financialResource, null);
    }

    @Override
    public GLAccountingRule getGLProductRule(final GLFinancialResource financialResource,
            final String feeKey) {
        // Every rule is scanned, and resources are compared with ==. Example, with rules [A(R),
        // B(R, fee f1), C(R)] for resource R: feeKey f1 returns B, feeKey f2 returns C, and null
        // returns C. C wins because generic matches do not stop the scan, so the last one in list
        // order is kept.
        if (this.loanProductRules == null) {
            return null;
        }

        GLAccountingRule foundRule = null;

        boolean isRequestedRuleResource;
        for (GLAccountingRule rule : this.loanProductRules) {
            isRequestedRuleResource = (rule.getFinancialResource() == financialResource);

            String rulePredefinedFeeKey = rule.getPredefinedFeeKey();

            // check if defined by fee
            if (rulePredefinedFeeKey != null) {
                // When feeKey is null, rules that carry a fee key are ignored entirely.
                if (feeKey != null) {
                    if (rulePredefinedFeeKey.equals(feeKey) && isRequestedRuleResource) {
                        foundRule = rule;
                        // The break keeps a fee match from being overwritten by a later rule that
                        // has no fee key but the same resource.
                        break;
                    }
                }
            } else {
                // check if defined by resource type
                if (isRequestedRuleResource) {
                    // There is no break here, so a later generic match replaces this one, and a
                    // later exact fee match can still take over.
                    foundRule = rule;
                }
            }
        }

        return foundRule;
    }

    @Override
    public void setGlProductRules(final List<GLAccountingRule> loanProductRules) {
        // The caller's list reference is stored without copying. Null is allowed, and all three
        // lookup methods above handle it.
        this.loanProductRules = loanProductRules;
    }

    @Override
    public AccountingMethod getAccountingMethod() {
        // The getter returns accountingMethod, field 2, which starts as NONE.
        return dnGetaccountingMethod(this);
    }

    @Override
    public void setAccountingMethod(final AccountingMethod accountingMethod) {
        // The setter writes field 2 through the mediated setter.
        dnSetaccountingMethod(this, accountingMethod);
    }

    @Override
    public InterestAccruedAccountingMethod getInterestAccruedAccountingMethod() {
        // The getter returns interestAccruedAccountingMethod, field 35, which starts as NONE.
        return dnGetinterestAccruedAccountingMethod(this);
    }

    @Override
    public void setInterestAccruedAccountingMethod(final InterestAccruedAccountingMethod interestAccruedMethod) {
        // The setter writes field 35.
        dnSetinterestAccruedAccountingMethod(this, interestAccruedMethod);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.loans.shared.model.Product#getProductKey()
     */
    @Override
    public String getProductKey() {
        // The product key and the encoded database key are the same value, so it is null before
        // the first persist.
        return getEncodedKey();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProductType getTypeOfProduct() {
        // The method always answers LOAN, whatever the loan product type.
        return ProductType.LOAN;
    }

    /**
     * Gets the type of id schema for loan product
     */
    @Override
    public IdGeneratorType getIdGeneratorType() {
        // The getter returns idGeneratorType, field 33, which starts as RANDOM_PATTERN.
        return dnGetidGeneratorType(this);
    }

    /**
     * Sets the type of id schema for loan product
     * 
     * @param type the id schema type
     */
    @Override
    public void setIdGeneratorType(IdGeneratorType type) {
        // The setter writes field 33 through the mediated setter.
        dnSetidGeneratorType(this, type);
    }

    /**
     * @return the current idPattern from this product
     */
    @Override
    public String getIdPattern() {
        // The getter returns idPattern, field 34, read as a String field.
        return dnGetidPattern(this);
    }

    /**
     * Sets the id pattern for this product
     * 
     * @param idPattern the idPattern to set
     */
    @Override
    public void setIdPattern(String idPattern) {
        // The setter writes field 34 through setStringField when a StateManager is attached.
        dnSetidPattern(this, idPattern);
    }

    /**
     * Gets the initial state for loan accounts created from this product
     */
    public AccountState getAccountInitialState() {
        // The getter returns accountInitialState, field 0, which starts as PENDING_APPROVAL.
        return dnGetaccountInitialState(this);
    }

    /**
     * Sets the account initial state for this product
     * 
     * @param accountInitialState the initial state of account to set
     */
    @Override
    public void setAccountInitialState(AccountState accountInitialState) {
        // The setter writes field 0.
        dnSetaccountInitialState(this, accountInitialState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HasIdGenerator.EntityType getEntityType() {
        // The method always answers LOAN_ACCOUNT, regardless of the product's settings.
        return HasIdGenerator.EntityType.LOAN_ACCOUNT;
    }

    /**
     * Sets the value for isAccountLinkingEnabled
     */
    public void setAccountLinkingEnabled(boolean accountLinkingEnabled) {
        // The setter writes accountLinkingEnabled, field 1, a primitive boolean.
        dnSetaccountLinkingEnabled(this, accountLinkingEnabled);
    }

    /**
     * Gets the value of account linking enabled
     */
    public boolean isAccountLinkingEnabled() {
        // The getter returns field 1, which starts as false.
        return dnGetaccountLinkingEnabled(this);
    }

    /**
     * @param linkableSavingsProductKey the linkableSavingsProductKey to set
     */
    public void setLinkableSavingsProductKey(String linkableSavingsProductKey) {
        // This writes field 43. The column's foreign key to SAVINGSPRODUCT uses delete action
        // NULL, so deleting the referenced savings product sets this column to null in the
        // database instead of failing.
        dnSetlinkableSavingsProductKey(this, linkableSavingsProductKey);
    }

    /**
     * @return the linkableSavingsProductKey
     */
    public String getLinkableSavingsProductKey() {
        // The getter returns field 43, which starts null.
        return dnGetlinkableSavingsProductKey(this);
    }

    /**
     * Set new value for autoLink
     */
    public void setAutoLinkAccounts(boolean autoLinkAccounts) {
        // The setter writes autoLinkAccounts, field 11.
        dnSetautoLinkAccounts(this, autoLinkAccounts);
    }

    /**
     * @return the autoLinkAccounts
     */
    public boolean isAutoLinkAccounts() {
        // The getter returns field 11, which starts as false.
        return dnGetautoLinkAccounts(this);
    }

    /**
     * sets the auto create linked accounts setting
     * 
     * @param autoCreateLinkedAccounts new value to set
     */
    public void setAutoCreateLinkedAccounts(boolean autoCreateLinkedAccounts) {
        // The setter writes autoCreateLinkedAccounts, field 10.
        dnSetautoCreateLinkedAccounts(this, autoCreateLinkedAccounts);
    }

    /**
     * Gets the value for auto create linked accounts after redraw is disbursed.
     */
    public boolean isAutoCreateLinkedAccounts() {
        // The getter returns field 10, which starts as false.
        return dnGetautoCreateLinkedAccounts(this);
    }

    /**
     * Gets the available options for performing repayment's schedule methods.
     *
     * @return the repaymentScheduleEditOptions
     */
    public List<RepaymentScheduleEditOption> getRepaymentScheduleEditOptions() {

        // instantiate lazily
        if (dnGetrepaymentScheduleEditOptions(this) == null) {
            // A null list, for example after setRepaymentScheduleEditOptions(null), is replaced by
            // an empty ArrayList through the mediated setter. On an attached instance this read
            // can therefore report field 71 as changed.
            dnSetrepaymentScheduleEditOptions(this, new ArrayList<>());
        }
        return dnGetrepaymentScheduleEditOptions(this);
    }

    /**
     * @param repaymentScheduleEditOption the repaymentScheduleEditOptions to set
     */
    public void setRepaymentScheduleEditOptions(List<RepaymentScheduleEditOption> repaymentScheduleEditOption) {
        // The list reference is stored as given. A null value here is turned into an empty list by
        // the next getter call.
        dnSetrepaymentScheduleEditOptions(this, repaymentScheduleEditOption);
    }

    /**
     * @param scheduleInterestDaysCountMethod the scheduleInterestDaysCountMethodType to set
     */
    public void setScheduleInterestDaysCountMethod(RepaymentInterestDaysCountMethod scheduleInterestDaysCountMethod) {
        // The setter writes scheduleInterestDaysCountMethod, field 75.
        dnSetscheduleInterestDaysCountMethod(this, scheduleInterestDaysCountMethod);
    }

    /**
     * @return the scheduleInterestDaysCountMethodType
     */
    public RepaymentInterestDaysCountMethod getScheduleInterestDaysCountMethod() {
        // The getter returns field 75, which starts null.
        return dnGetscheduleInterestDaysCountMethod(this);
    }

    public void setRepaymentScheduleMethod(RepaymentScheduleMethod repaymentScheduleMethod) {
        // The setter writes repaymentScheduleMethod, field 72.
        dnSetrepaymentScheduleMethod(this, repaymentScheduleMethod);
    }

    public RepaymentScheduleMethod getRepaymentScheduleMethod() {
        // The getter returns field 72, which starts as FIXED.
        return dnGetrepaymentScheduleMethod(this);
    }

    /**
     * gets the repayment schedule method to use in a loan account. can never be None
     */
    public RepaymentScheduleMethod getRepaymentScheduleMethodForAccount() {

        // FIXED is substituted only when the product type is set and the stored method reports
        // isNone. With a null product type, the stored method is returned as it is, even a none
        // value.
        if (dnGetloanProductType(this) != null && dnGetrepaymentScheduleMethod(this).isNone()) {
            return RepaymentScheduleMethod.FIXED;
        }
        return dnGetrepaymentScheduleMethod(this);
    }

    /**
     * sets the schedule due dates method
     */
    public void setScheduleDueDatesMethod(ScheduleDueDatesMethod scheduleDueDatesMethod) {
        // The setter writes scheduleDueDatesMethod, field 74, which selects the branch in
        // getRepaymentScheduleParameters.
        dnSetscheduleDueDatesMethod(this, scheduleDueDatesMethod);
    }

    /**
     * gets the schedule due dates method
     */
    public ScheduleDueDatesMethod getScheduleDueDatesMethod() {
        // The getter returns field 74, which starts as INTERVAL.
        return dnGetscheduleDueDatesMethod(this);
    }

    /**
     * set the fixed days of month
     */
    public void setFixedDaysOfMonth(ArrayList<Integer> fixedDaysOfMonth) {
        // The list reference is stored as given. It is used only on the FIXED_DAYS_OF_MONTH
        // branch.
        dnSetfixedDaysOfMonth(this, fixedDaysOfMonth);
    }

    /**
     * get the fixed days of month
     */
    public ArrayList<Integer> getFixedDaysOfMonth() {
        // The getter returns field 26, which starts null.
        return dnGetfixedDaysOfMonth(this);
    }

    /**
     * sets the short month handling method
     */
    public void setShortMonthHandlingMethod(ShortMonthHandlingMethod shortMonthHandlingMethod) {
        // The setter writes shortMonthHandlingMethod, field 77, which goes with fixedDaysOfMonth.
        dnSetshortMonthHandlingMethod(this, shortMonthHandlingMethod);
    }

    /**
     * gets the short month handling method
     */
    public ShortMonthHandlingMethod getShortMonthHandlingMethod() {
        // The getter returns field 77, which starts null.
        return dnGetshortMonthHandlingMethod(this);
    }

    /**
     * gets a RepaymentScheduleParameters based on the product's config. can return null
     */
    public RepaymentScheduleParameters getRepaymentScheduleParameters() {

        // An enum switch dereferences its value, so scheduleDueDatesMethod must be non-null here.
        // A null value throws NullPointerException.
        switch (dnGetscheduleDueDatesMethod(this)) {
            case FIXED_DAYS_OF_MONTH:
                // Fixed days use the day list and the short-month method. The interval count and
                // unit are ignored here.
                return new RepaymentScheduleParameters(dnGetfixedDaysOfMonth(this), dnGetshortMonthHandlingMethod(this));
            case INTERVAL:
                // The interval path uses the default period count and unit, for example 2 and
                // WEEKS. The fixed-days settings are ignored.
                return new RepaymentScheduleParameters(dnGetdefaultRepaymentPeriodCount(this),
                        dnGetrepaymentPeriodUnit(this));
            default:
                // Any due-dates method other than the two above yields null, so callers must
                // handle a missing result.
                return null;
        }
    }

    /**
     * Set new value for isTaxesOnInterestEnabled
     */
    public void setTaxesOnInterestEnabled(boolean taxesOnInterestEnabled) {
        // The setter writes taxesOnInterestEnabled, field 81.
        dnSettaxesOnInterestEnabled(this, taxesOnInterestEnabled);
    }

    /**
     * Get new value for isTaxesOnInterestEnabled
     */
    public boolean isTaxesOnInterestEnabled() {
        // The getter returns field 81, which starts as false.
        return dnGettaxesOnInterestEnabled(this);
    }

    /**
     * Set new value for isTaxesOnFeesEnabled
     */
    public void setTaxesOnFeesEnabled(boolean taxesOnFeesEnabled) {
        // The setter writes taxesOnFeesEnabled, field 80.
        dnSettaxesOnFeesEnabled(this, taxesOnFeesEnabled);
    }

    /**
     * Get new value for isTaxesOnFeesEnabled
     */
    public boolean isTaxesOnFeesEnabled() {
        // The getter returns field 80, which hasExclusiveTaxesEnabled also reads.
        return dnGettaxesOnFeesEnabled(this);
    }

    /**
     * Checks if taxes are enabled at least on
     * one of: Interest / feess / penalty.
     */
    public boolean hasTaxesEnabled() {
        // The result is true when any of the three flags is true. taxSourceKey and
        // taxCalculationMethod are not consulted.
        return isTaxesOnInterestEnabled() || isTaxesOnFeesEnabled() || isTaxesOnPenaltyEnabled();
    }

    /**
     * Setter for tax source key
     */
    public void setTaxSourceKey(String taxSourceKey) {
        // The setter writes taxSourceKey, field 79, a String field.
        dnSettaxSourceKey(this, taxSourceKey);
    }

    /**
     * Getter for tax source key
     */
    public String getTaxSourceKey() {
        // The getter returns field 79, which starts null.
        return dnGettaxSourceKey(this);
    }

    /**
     * Setter for tax calculation method
     */
    public void setTaxCalculationMethod(TaxCalculationMethod taxCalculationMethod) {
        // The setter writes taxCalculationMethod, field 78.
        dnSettaxCalculationMethod(this, taxCalculationMethod);
    }

    /**
     * Getter for tax calculation method
     */
    public TaxCalculationMethod getTaxCalculationMethod() {
        // The getter returns field 78, which has no initializer and so starts null.
        return dnGettaxCalculationMethod(this);
    }

    /**
     * Check if is taxes enabled for given rapyment element
     *
     * @return true if taxes are enabled on given rapyment element
     */
    public boolean isTaxesOnElementEnabled(RepaymentAllocationElement element) {

        // The element must be non-null, because the enum switch dereferences it. Each of the three
        // named elements reads its own flag through the mediated getter.
        switch (element) {

            case INTEREST:
                return dnGettaxesOnInterestEnabled(this);
            case FEE:
                return dnGettaxesOnFeesEnabled(this);
            case PENALTY:
                return dnGettaxesOnPenaltyEnabled(this);
        }

        // Any allocation element other than INTEREST, FEE or PENALTY has no tax flag here and gets
        // false.
        return false;
    }

    /**
     * @return the arrearsNonWorkingDaysMethod
     */
    public ArrearsNonWorkingDaysMethod getArrearsNonWorkingDaysMethod() {
        // The getter returns arrearsNonWorkingDaysMethod, field 8.
        return dnGetarrearsNonWorkingDaysMethod(this);
    }

    /**
     * @param arrearsNonWorkingDaysMethod the arrearsNonWorkingDaysMethod to set
     */
    public void setArrearsNonWorkingDaysMethod(ArrearsNonWorkingDaysMethod arrearsNonWorkingDaysMethod) {
        // The setter writes field 8.
        dnSetarrearsNonWorkingDaysMethod(this, arrearsNonWorkingDaysMethod);
    }

    /**
     * Gets the futurePaymentsAcceptance from this product
     */
    public FuturePaymentsMethod getFuturePaymentsAcceptance() {
        // The getter returns futurePaymentsAcceptance, field 30, which starts as
        // NO_FUTURE_PAYMENTS.
        return dnGetfuturePaymentsAcceptance(this);
    }

    /**
     * Sets the futurePaymentsAcceptance for this product
     * 
     * @param futurePaymentsAcceptance the futurePaymentsAcceptance to set
     */
    public void setFuturePaymentsAcceptance(FuturePaymentsMethod futurePaymentsAcceptance) {
        // The setter writes field 30.
        dnSetfuturePaymentsAcceptance(this, futurePaymentsAcceptance);
    }

    /**
     * Set value for {@link #taxesOnPenaltyEnabled}
     *
     * @param taxesOnPenaltyEnabled new value
     */
    public void setTaxesOnPenaltyEnabled(boolean taxesOnPenaltyEnabled) {
        // The setter writes field 82, the third flag read by hasTaxesEnabled.
        dnSettaxesOnPenaltyEnabled(this, taxesOnPenaltyEnabled);
    }

    /**
     * Checks if penalty element taxes are enabled
     *
     * @return value of {@link #taxesOnPenaltyEnabled}
     */
    public boolean isTaxesOnPenaltyEnabled() {
        // The getter returns field 82, which starts as false.
        return dnGettaxesOnPenaltyEnabled(this);
    }

    /**
     * Returns true if rounding is enabled for the product, false otherwise
     */
    public boolean isRoundingEnabled() {
        // Only repaymentCurrencyRounding decides the answer. repaymentElementsRoundingMethod is
        // not consulted, so a product with element rounding but NO_ROUNDING currency rounding
        // reports false.
        return dnGetrepaymentCurrencyRounding(this) != RepaymentCurrencyRounding.NO_ROUNDING;
    }

    /**
     * @return the applyInterestOnPrepaymentMethod
     */
    public ApplyInterestOnPrepaymentMethod getApplyInterestOnPrepaymentMethod() {
        // The getter returns applyInterestOnPrepaymentMethod, field 6, which starts null.
        return dnGetapplyInterestOnPrepaymentMethod(this);
    }

    /**
     * @param applyInterestOnPrepaymentMethod the applyInterestOnPrepaymentMethod to set
     */
    public void setApplyInterestOnPrepaymentMethod(ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod) {
        // The setter writes field 6.
        dnSetapplyInterestOnPrepaymentMethod(this, applyInterestOnPrepaymentMethod);
    }

    /**
     * Get the repayment elements rounding method
     *
     * @return the repaymentElementsRoundingMethod
     */
    public RepaymentElementsRoundingMethod getRepaymentElementsRoundingMethod() {
        // The getter returns repaymentElementsRoundingMethod, field 68, which starts as
        // NO_ROUNDING.
        return dnGetrepaymentElementsRoundingMethod(this);
    }

    /**
     * Set the repayment elements rounding method
     *
     * @param repaymentElementsRoundingMethod the repaymentElementsRoundingMethod to set
     */
    public void setRepaymentElementsRoundingMethod(RepaymentElementsRoundingMethod repaymentElementsRoundingMethod) {
        // The setter writes field 68. isRoundingEnabled does not look at it.
        dnSetrepaymentElementsRoundingMethod(this, repaymentElementsRoundingMethod);
    }

    /**
     * Get the value of payment recalculation method.
     */
    public ElementsRecalculationMethod getElementsRecalculationMethod() {
        // The getter returns field 24, which starts null.
        return dnGetelementsRecalculationMethod(this);
    }

    /**
     * Set the method for recalculation of payment elements.
     */
    public void setElementsRecalculationMethod(ElementsRecalculationMethod elementsRecalculationMethod) {
        // The setter writes field 24.
        dnSetelementsRecalculationMethod(this, elementsRecalculationMethod);
    }

    /**
     * if accounts of this product should be automatically closed when the dormancy period is
     * reached
     */
    public Boolean isAutomaticallyCloseDormantAccounts() {
        // Any non-null period, including 0, reports true. Only an unset period reports false.
        return getDormancyPeriodDays() != null;
    }

    /**
     * if accounts of this product should be locked into arrears with a period of time.
     */
    public Boolean isLockedArrearsAccounts() {
        // This works the same way as the dormancy check: any non-null lockPeriodDays means locked.
        return getLockPeriodDays() != null;
    }

    /**
     * if accounts of this product should have a capping balance constraint.
     */
    public Boolean isCappingBalanceConstraintEnabled() {
        // The Money returned by getCappingBalanceConstraint is tested, not the raw field, so the
        // answer for a null column follows Money.from.
        return getCappingBalanceConstraint() != null;
    }

    /**
     * gets how many days of inactivity it takes an account to be dormant
     */
    public Integer getDormancyPeriodDays() {
        // The getter returns dormancyPeriodDays, field 23.
        return dnGetdormancyPeriodDays(this);
    }

    /**
     * sets how many days of inactivity it takes an account to be dormant
     */
    public void setDormancyPeriodDays(Integer dormancyPeriodDays) {
        // Writing null switches automatic closing off, because isAutomaticallyCloseDormantAccounts
        // tests for null.
        dnSetdormancyPeriodDays(this, dormancyPeriodDays);
    }

    /**
     * gets the settlement options for this loan product
     */
    public SettlementOptions getSettlementOptions() {
        // The getter returns settlementOptions, field 76, which starts as FULL_DUE_AMOUNTS.
        return dnGetsettlementOptions(this);
    }

    /**
     * sets the settlement options for this loan product
     */
    public void setSettlementOptions(SettlementOptions settlementOptions) {
        // The setter writes field 76.
        dnSetsettlementOptions(this, settlementOptions);
    }

    /**
     * Gets the value of latePaymentsRecalculationMethod
     */
    public LatePaymentRecalculationMethod getLatePaymentsRecalculationMethod() {
        // The getter returns latePaymentsRecalculationMethod, field 41.
        return dnGetlatePaymentsRecalculationMethod(this);
    }

    /**
     * Sets the value of latePaymentsRecalculationMethod
     */
    public void setLatePaymentsRecalculationMethod(LatePaymentRecalculationMethod latePaymentRecalculationMethod) {
        // The setter writes field 41.
        dnSetlatePaymentsRecalculationMethod(this, latePaymentRecalculationMethod);
    }

    /**
     * Returns the interestRateSettings
     */
    public InterestProductSettings getInterestRateSettings() {
        // The getter returns field 39. The column is a RESTRICT foreign key to
        // INTERESTPRODUCTSETTINGS, and the member is dependent, so under JDO the settings object
        // is deleted along with the product.
        return dnGetinterestRateSettings(this);
    }

    /**
     * Sets the interestRateSettings
     */
    public void setInterestRateSettings(InterestProductSettings interestRateSettings) {
        // The setter replaces the settings object as a whole. setInterestChargeFrequency, by
        // contrast, changes the existing one in place.
        dnSetinterestRateSettings(this, interestRateSettings);
    }

    /**
     * @return the lineOfCreditRequirement
     */
    @Override
    public LineOfCreditRequirement getLineOfCreditRequirement() {
        // The getter returns field 42, which starts as OPTIONAL.
        return dnGetlineOfCreditRequirement(this);
    }

    /**
     * @param lineOfCreditRequirement the lineOfCreditRequirement to set
     */
    @Override
    public void setLineOfCreditRequirement(LineOfCreditRequirement lineOfCreditRequirement) {
        // The field is declared with nullValue EXCEPTION, so under JDO storing null here makes the
        // persistence layer throw instead of writing a NULL column.
        dnSetlineOfCreditRequirement(this, lineOfCreditRequirement);
    }

    @Override
    public void setTemplates(List<DocumentTemplate> templates) {
        // The list reference is stored through dnSettemplates, which routes on the StateManager
        // alone, not on dnFlags.
        dnSettemplates(this, templates);
    }

    @Override
    public void addTemplate(DocumentTemplate template) {
        // The list returned by the getter is changed in place. On a detached copy the read only
        // succeeds if templates were detached or already modified.
        dnGettemplates(this).add(template);
    }

    @Override
    public void removeTemplate(DocumentTemplate template) {
        // The template is removed by List.remove, which compares with equals. Nothing happens when
        // the template is absent.
        dnGettemplates(this).remove(template);
    }

    /**
     * Returns the templates assigned to this product
     */
    @Override
    public List<DocumentTemplate> getTemplates() {
        // The getter returns the templates list through dnGettemplates. Because the field is not
        // in the default fetch group, the first read on an attached instance can load it.
        return dnGettemplates(this);
    }

    public ProductSecuritySettings getProductSecuritySettings() {
        // The getter returns productSecuritySettings, field 65, which starts null.
        return dnGetproductSecuritySettings(this);
    }

    public void setProductSecuritySettings(ProductSecuritySettings productSecuritySettings) {
        // The setter replaces field 65. The member is dependent, so the old settings object is not
        // kept alive by this product.
        dnSetproductSecuritySettings(this, productSecuritySettings);
    }

    /**
     * Checks if the product has security settings
     */
    public boolean hasSecuritySettings() {
        // The null test guards every security helper below.
        return dnGetproductSecuritySettings(this) != null;
    }

    /**
     * Checks if the current product has collateral or guarantors enabled
     */
    public boolean hasAnySecuritySettingsEnabled() {
        // The result is true when either collateral or guarantors is enabled. Both return false
        // when no settings exist.
        return isCollateralEnabled() || isGuarantorsEnabled();
    }

    public boolean isCollateralEnabled() {
        // A product without security settings reports false instead of throwing.
        if (!hasSecuritySettings()) {
            return false;
        }

        return dnGetproductSecuritySettings(this).isCollateralEnabled();
    }

    public boolean isGuarantorsEnabled() {
        // The same guard applies before asking the settings for isGuarantorsEnabled.
        if (!hasSecuritySettings()) {
            return false;
        }

        return dnGetproductSecuritySettings(this).isGuarantorsEnabled();
    }

    public boolean isFundingSourceEnabled() {
        // The check maps onto isInvestorFundsEnabled of the settings, and
        // isFixedFunderInterestCommission relies on it.
        if (!hasSecuritySettings()) {
            return false;
        }

        return dnGetproductSecuritySettings(this).isInvestorFundsEnabled();
    }

    /**
     * Returns the product's required guaranties. Null if not set.
     */
    public BigDecimal getRequiredGuaranties() {
        // Without settings the result is null; otherwise the settings' value is returned as is.
        if (!hasSecuritySettings()) {
            return null;
        }

        return dnGetproductSecuritySettings(this).getRequiredGuaranties();
    }

    /**
     * Returns the product's required investor funds. Null if not set.
     */
    public BigDecimal getRequiredInvestorFunds() {
        // This uses the same guard and returns the required investor funds of the settings.
        if (!hasSecuritySettings()) {
            return null;
        }

        return dnGetproductSecuritySettings(this).getRequiredInvestorFunds();
    }

    /**
     * Returns the product's investor's interest commission. Null if not set.
     */
    public BigDecimal getInvestorInterestCommission() {
        // The product's name for this value differs from the settings' name,
        // getInterestCommission. Without settings it is null.
        if (!hasSecuritySettings()) {
            return null;
        }

        return dnGetproductSecuritySettings(this).getInterestCommission();
    }

    // The getter returns loanProductType, field 47.
    public LoanProductType getLoanProductType() {
        return dnGetloanProductType(this);
    }

    public void setLoanProductType(LoanProductType loanProductType) {
        // Writing null here breaks the type checks that dereference it, such as isOffsetLoan and
        // isRevolvingCredit.
        dnSetloanProductType(this, loanProductType);
    }

    @Override
    public ProductCategory getProductCategory() {
        // The loan product type itself serves as the category, so LoanProductType values are
        // ProductCategory values.
        return getLoanProductType();
    }

    /**
     * @return the forIndividuals type value
     */
    public Boolean isForIndividuals() {
        // The getter returns the boxed forIndividuals flag, field 28.
        return dnGetforIndividuals(this);
    }

    /**
     * @param forIndividuals {@link #forIndividuals}
     */
    public void setForIndividuals(Boolean forIndividuals) {
        // The setter writes field 28 and accepts null.
        dnSetforIndividuals(this, forIndividuals);
    }

    /**
     * @param forPureGroups {@link #forPureGroups}
     */
    public void setForPureGroups(Boolean forPureGroups) {
        // The setter writes field 29, one of the two flags isForGroups combines.
        dnSetforPureGroups(this, forPureGroups);
    }

    /**
     * @return forPureGroups {@link #forPureGroups}
     */
    public Boolean isForPureGroups() {
        // The getter returns field 29.
        return dnGetforPureGroups(this);
    }

    /**
     * @param forHybridGroups {@link #forHybridGroups}
     */
    public void setForHybridGroups(Boolean forHybridGroups) {
        // The setter writes field 27, the other flag read by isForGroups.
        dnSetforHybridGroups(this, forHybridGroups);
    }

    /**
     * @return forHybridGroups {@link #forHybridGroups}
     */
    public Boolean isForHybridGroups() {
        // The getter returns field 27.
        return dnGetforHybridGroups(this);
    }

    /**
     * Makes this product new again for the persistence layer, as a copy to store: clears its key
     * and its detached state. Returns this product, not a copy.
     */
    @Override
    public ClonableEntity makeTransient() {
        dnDetachedState = null;
        // The key is written directly, not through dnSetencodedKey. With dnDetachedState already
        // null and no StateManager, dnIsDetached becomes false, and the null key lets UUIDHEX
        // assign a fresh one when the object is persisted.
        encodedKey = null;
        // The same instance is returned, so the caller's object is now keyless. Any list fields it
        // holds are the same list objects as before.
        return this;
    }

    public boolean isOffsetLoan() {
        // The answer comes from the product type, which must be non-null.
        return dnGetloanProductType(this).isOffsetLoan();
    }

    /**
     * @return true when investor funds are enabled and the funders' interest commission is fixed:
     *         its minimum, maximum and default are set and equal
     */
    public boolean isFixedFunderInterestCommission() {
        if (!isFundingSourceEnabled()) {
            return false;
        }
        // isFundingSourceEnabled has already ensured the security settings exist, so this
        // dereference is reached only with settings present.
        DecimalIntervalConstraints commission = dnGetproductSecuritySettings(this).getFunderInterestCommission();
        return commission != null && commission.hasConstraintsSetAndIdentical();
    }

    public boolean isRevolvingCredit() {
        // The answer comes from the product type, like isOffsetLoan.
        return dnGetloanProductType(this).isRevolvingCredit();
    }

    public boolean isReducedPMTDeviation() {
        // The amortization method answers, through isOptimizedPayments.
        return dnGetamortizationMethod(this).isOptimizedPayments();
    }

    /**
     * gets the lock into arrears period, in days
     */
    public Integer getLockPeriodDays() {
        // The getter returns lockPeriodDays, field 48.
        return dnGetlockPeriodDays(this);
    }

    /**
     * sets the lock into arrears period, in days
     */
    public void setLockPeriodDays(Integer lockPeriodDays) {
        // Writing null turns isLockedArrearsAccounts off.
        dnSetlockPeriodDays(this, lockPeriodDays);
    }

    /**
     * gets the capping balance constraint amount that represents the maximum amount of principal to
     * be remaining
     */
    public Money getCappingBalanceConstraint() {
        // The raw BigDecimal, field 12, is wrapped with Money.from on each call.
        return Money.from(dnGetcappingBalanceConstraint(this));
    }

    /**
     * sets the capping balance constraint amount that represents the maximum amount of principal to
     * be remaining
     */
    public void setCappingBalanceConstraint(BigDecimal cappingBalanceConstraint) {
        // This BigDecimal overload stores the value unchanged.
        dnSetcappingBalanceConstraint(this, cappingBalanceConstraint);
    }

    /**
     * sets the capping balance constraint amount that represents the maximum amount of principal to
     * be remaining
     */
    public void setCappingBalanceConstraintMoney(Money cappingBalanceConstraint) {
        // The Money variant unwraps getAmount and stores null for a null argument. It has a
        // distinct name because an overload would clash with the BigDecimal setter on a null
        // literal.
        dnSetcappingBalanceConstraint(this,
                cappingBalanceConstraint == null ? null : cappingBalanceConstraint.getAmount());
    }

    /**
     * gets the principal payment settings
     */
    public PrincipalPaymentProductSettings getPrincipalPaymentSettings() {
        // The getter returns principalPaymentSettings, field 62, which starts null.
        return dnGetprincipalPaymentSettings(this);
    }

    /**
     * sets the principal payment settings
     */
    public void setPrincipalPaymentSettings(PrincipalPaymentProductSettings principalPaymentSettings) {
        // The setter replaces field 62. Its column is a RESTRICT foreign key and the member is
        // dependent.
        dnSetprincipalPaymentSettings(this, principalPaymentSettings);
    }

    public boolean canHaveInterest() {
        // The method compares getRepaymentScheduleMethod with NONE through equals, so a null
        // method throws NullPointerException. Only exactly NONE gives false.
        return !getRepaymentScheduleMethod().equals(RepaymentScheduleMethod.NONE);
    }

    /**
     * Get the repayment rescheduling method
     */
    public RepaymentReschedulingMethod getRepaymentReschedulingMethod() {
        // The getter returns repaymentReschedulingMethod, field 70.
        return dnGetrepaymentReschedulingMethod(this);
    }

    /**
     * Set the repayment rescheduling method
     * 
     * @param repaymentReschedulingMethod the repayment rescheduling method
     */
    public void setRepaymentReschedulingMethod(RepaymentReschedulingMethod repaymentReschedulingMethod) {
        // The setter writes field 70.
        dnSetrepaymentReschedulingMethod(this, repaymentReschedulingMethod);
    }

    /**
     * @return true if taxes on fees are enabled and they have exclusive tax calculation method
     */
    public boolean hasExclusiveTaxesEnabled() {
        // The && short-circuits, so taxCalculationMethod is read only when fee taxes are on, and
        // it must then be non-null. Interest and penalty taxes are not consulted.
        return isTaxesOnFeesEnabled() && getTaxCalculationMethod().isExclusive();
    }

    // DataNucleus persistence support: object identity and lifecycle state queries

    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fc, Object oid) {
        // The method fills a field consumer from a StringId. encodedKey, field 25, is the only key
        // field, so its value goes to storeStringField(25, ...). A null consumer or another id
        // class is rejected before anything is read.
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        }
        StringId o = (StringId) oid;
        fc.storeStringField(25, o.getKey());
    }

    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        // This protected variant writes encodedKey directly without the consumer.
        // dnNewInstance(sm, oid) calls it to give a fresh instance its key.
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        StringId o = (StringId) oid;
        encodedKey = o.getKey();
    }

    public void dnCopyKeyFieldsToObjectId(Object oid) {
        // With single-field identity the StringId comes from dnNewObjectIdInstance and is never
        // filled from fields, so this method always throws.
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object oid) {
        // This overload also always throws, for the same single-field identity reason.
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    // An attached instance asks its StateManager. A detached copy answers from dnDetachedState[0],
    // and a transient object has no id and returns null.
    public final Object dnGetObjectId() {
        if (dnStateManager != null) {
            return dnStateManager.getObjectId(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[0];
    }

    // This mirrors dnGetObjectId, with the version held in dnDetachedState[1] for a detached copy.
    public final Object dnGetVersion() {
        if (dnStateManager != null) {
            return dnStateManager.getVersion(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[1];
    }

    // The attached StateManager can prepare the instance before writeObject performs the default
    // serialization. Without a manager nothing happens.
    protected final void dnPreSerialize() {
        if (dnStateManager != null) {
            dnStateManager.preSerialize(this);
        }
    }

    public final ExecutionContextReference dnGetExecutionContext() {
        // The result is null for any instance without a StateManager, both transient and detached.
        return dnStateManager != null ? dnStateManager.getExecutionContext(this) : null;
    }

    public final Object dnGetTransactionalObjectId() {
        return dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null;
    }

    public final boolean dnIsDeleted() {
        // Without a StateManager the instance is never reported deleted. Deletion status exists
        // only while the object is managed.
        return dnStateManager != null ? dnStateManager.isDeleted(this) : false;
    }

    // A detached copy uses its modified-field bitset. BitSet.length is one past the highest set
    // bit, so 0 means nothing changed. Example: setting productName on a detached copy sets bit
    // 64, length becomes 65, and the copy reports dirty.
    public final boolean dnIsDirty() {
        if (dnStateManager != null) {
            return dnStateManager.isDirty(this);
        }
        if (!dnIsDetached()) {
            return false;
        }
        // detached state slot 3 holds the bitset of modified fields
        if (((BitSet) dnDetachedState[3]).length() <= 0) {
            return false;
        }
        return true;
    }

    public final boolean dnIsNew() {
        // The result is false without a manager, so a transient product built with new is not
        // reported as new here.
        return dnStateManager != null ? dnStateManager.isNew(this) : false;
    }

    public final boolean dnIsPersistent() {
        // The result is false for both transient and detached instances, since only a StateManager
        // answers true.
        return dnStateManager != null ? dnStateManager.isPersistent(this) : false;
    }

    public final boolean dnIsTransactional() {
        // Transactional status also comes only from an attached StateManager.
        return dnStateManager != null ? dnStateManager.isTransactional(this) : false;
    }

    // An attached instance forwards the name to its StateManager. For a detached copy, the field
    // is looked up by short name and its modified bit is set only if the field was detached;
    // otherwise the method throws. A null or unknown name changes nothing.
    public void dnMakeDirty(String fieldName) {
        if (dnStateManager != null) {
            dnStateManager.makeDirty(this, fieldName);
        }

        if (dnIsDetached()) {
            String fldName = null;
            if (fieldName != null) {
                // Callers may pass a qualified name such as
                // "com.valbetra.loans.shared.model.LoanProduct.productName"; only the part after the
                // last dot, "productName", is matched against dnFieldNames.
                if (fieldName.indexOf('.') >= 0)
                    fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
                else
                    fldName = fieldName;
            }
            // The loop compares each managed name with the short name. A null fldName never
            // matches, because equals(null) is false.
            for (int i = 0; i < dnFieldNames.length; i++)
                if (dnFieldNames[i].equals(fldName)) {
                    if (((BitSet) dnDetachedState[2]).get(i + dnInheritedFieldCount))
                        ((BitSet) dnDetachedState[3]).set(i + dnInheritedFieldCount);
                    else {
                        throw new JDODetachedFieldAccessException(
                                "You have just attempted to access a field/property that hasn't"
                                        + " been detached. Please detach it first before performing this"
                                        + " operation");
                    }
                    break;
                }
        }
    }

    // The id wraps the current encodedKey, which is null before the first persist.
    public Object dnNewObjectIdInstance() {
        return new StringId(getClass(), encodedKey);
    }

    public Object dnNewObjectIdInstance(Object key) {
        // A null key is rejected before a StringId is built.
        if (key == null)
            throw new IllegalArgumentException("key is null");
        if (!(key instanceof String)) {
            return new StringId(getClass(), (String) key);
        } else {
            return new StringId(getClass(), (String) key);
        }
    }

    // Fields are provided from the last index in the array to the first. An empty array makes no
    // calls, and a null array throws.
    public final void dnProvideFields(int fieldIndices[]) {
        if (fieldIndices == null)
            throw new IllegalArgumentException("argment is null");
        int i = fieldIndices.length - 1;
        if (i >= 0) {
            do
                dnProvideField(fieldIndices[i]);
            while (--i >= 0);
        }
    }

    // Unlike dnProvideFields, replacement runs from the first array entry to the last.
    public final void dnReplaceFields(int fieldIndices[]) {
        if (fieldIndices == null)
            throw new IllegalArgumentException("argument is null");
        int i = 0;
        for (int j = fieldIndices.length; i < j; i++)
            dnReplaceField(fieldIndices[i]);
    }

    // Flags change only while attached. A detached or transient instance keeps its current
    // dnFlags.
    public final void dnReplaceFlags() {
        if (dnStateManager != null)
            dnFlags = dnStateManager.replacingFlags(this);
    }

    // The method is synchronized so two threads cannot attach managers at once. On first
    // attachment the manager is authorized and stored, and dnFlags becomes non-zero, so unloaded
    // reads start going to it. When a manager is already present, that manager decides what
    // replaces it.
    public final synchronized void dnReplaceStateManager(StateManager sm) {
        if (dnStateManager != null) {
            dnStateManager = dnStateManager.replacingStateManager(this, sm);
        }
        else {
            EnhancementHelper.checkAuthorizedStateManager(sm);
            dnStateManager = sm;
            dnFlags = 1;
        }
    }

    // A StateManager is required. It receives the current detached-state array and supplies the
    // one to keep.
    public final synchronized void dnReplaceDetachedState() {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        else {
            dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
            return;
        }
    }

    // An instance counts as detached only when it has no manager but does have a detached-state
    // array. A new instance has neither, so it is transient, and all accessors then use plain
    // field access.
    public boolean dnIsDetached() {
        return (dnStateManager == null) && (dnDetachedState != null);
    }

    public Persistable dnNewInstance(StateManager sm) {
        // The new instance runs every field initializer first. The manager then overwrites fields
        // through dnReplaceField as it loads them.
        LoanProduct result = new LoanProduct();
        // Setting non-zero flags makes the mediated getters consult the manager for fields it
        // reports as not loaded.
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    public Persistable dnNewInstance(StateManager sm, Object oid) {
        // This is the same as the one-argument form, plus copying the key from the id so
        // encodedKey is set before any field is loaded.
        LoanProduct result = new LoanProduct();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        result.dnCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    // ========== end =============
    public void dnReplaceField(int index) {
        // A manager is required because every case asks it for the new value.
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // Case numbers follow dnFieldNames order, which sorts by character code, so
        // accountLinkingEnabled (1) comes before accountingMethod (2). Adding a field shifts every
        // later number here and in every accessor.
        switch (index) {
            case 0:
                // Object fields are fetched with replacingObjectField and cast to the declared
                // type.
                accountInitialState = (AccountState) dnStateManager.replacingObjectField(this, index);
                break;

            case 1:
                // Primitive boolean fields use replacingBooleanField, matching the Boolean.TYPE
                // entries in dnFieldTypes.
                accountLinkingEnabled = dnStateManager.replacingBooleanField(this, index);
                break;

            case 2:
                accountingMethod = (AccountingMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 3:
                // activated is a boxed Boolean, so it goes through the object path, unlike the
                // primitive flags.
                activated = (Boolean) dnStateManager.replacingObjectField(this, index);
                break;

            case 4:
                allowArbitraryFees = dnStateManager.replacingBooleanField(this, index);
                break;

            case 5:
                amortizationMethod = (AmortizationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 6:
                applyInterestOnPrepaymentMethod = (ApplyInterestOnPrepaymentMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 7:
                arrearsDateCalculationMethod = (ArrearsDateCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 8:
                arrearsNonWorkingDaysMethod = (ArrearsNonWorkingDaysMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 9:
                arrearsTolerancePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 10:
                autoCreateLinkedAccounts = dnStateManager.replacingBooleanField(this, index);
                break;

            case 11:
                autoLinkAccounts = dnStateManager.replacingBooleanField(this, index);
                break;

            case 12:
                cappingBalanceConstraint = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;

            case 13:
                creationDate = (Date) dnStateManager.replacingObjectField(this, index);
                break;

            case 14:
                daysInYear = (DaysInYearMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 15:
                decliningBalancePrepaymentRecalculation = (DecliningBalancePrepaymentRecalculation) dnStateManager.replacingObjectField(this, index);
                break;

            case 16:
                defaultFirstRepaymentDueDateOffset = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 17:
                defaultGracePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 18:
                defaultLoanAmount = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;

            case 19:
                defaultNumInstallments = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 20:
                defaultPenaltyRate = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;

            case 21:
                defaultPrincipalRepaymentInterval = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 22:
                defaultRepaymentPeriodCount = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 23:
                dormancyPeriodDays = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 24:
                elementsRecalculationMethod = (ElementsRecalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 25:
                // encodedKey and the other String fields use replacingStringField.
                encodedKey = dnStateManager.replacingStringField(this, index);
                break;

            case 26:
                // The raw ArrayList cast keeps the declared ArrayList type of fixedDaysOfMonth. A
                // different List implementation here would throw ClassCastException.
                fixedDaysOfMonth = (ArrayList) dnStateManager.replacingObjectField(this, index);
                break;

            case 27:
                forHybridGroups = (Boolean) dnStateManager.replacingObjectField(this, index);
                break;

            case 28:
                forIndividuals = (Boolean) dnStateManager.replacingObjectField(this, index);
                break;

            case 29:
                forPureGroups = (Boolean) dnStateManager.replacingObjectField(this, index);
                break;

            case 30:
                futurePaymentsAcceptance = (FuturePaymentsMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 31:
                gracePeriodType = (GracePeriodType) dnStateManager.replacingObjectField(this, index);
                break;

            case 32:
                // The id is a String field and goes through replacingStringField, like encodedKey
                // and idPattern.
                id = dnStateManager.replacingStringField(this, index);
                break;

            case 33:
                idGeneratorType = (IdGeneratorType) dnStateManager.replacingObjectField(this, index);
                break;

            case 34:
                idPattern = dnStateManager.replacingStringField(this, index);
                break;

            case 35:
                interestAccruedAccountingMethod = (InterestAccruedAccountingMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 36:
                interestApplicationMethod = (InterestApplicationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 37:
                interestBalanceCalculationMethod = (InterestBalanceCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 38:
                interestCalculationMethod = (InterestCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 39:
                interestRateSettings = (InterestProductSettings) dnStateManager.replacingObjectField(this, index);
                break;

            case 40:
                lastModifiedDate = (Date) dnStateManager.replacingObjectField(this, index);
                break;

            case 41:
                latePaymentsRecalculationMethod = (LatePaymentRecalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 42:
                lineOfCreditRequirement = (LineOfCreditRequirement) dnStateManager.replacingObjectField(this, index);
                break;

            case 43:
                linkableSavingsProductKey = dnStateManager.replacingStringField(this, index);
                break;

            case 44:
                // This is a raw List cast, so the element type of loanFees is not checked here.
                loanFees = (List) dnStateManager.replacingObjectField(this, index);
                break;

            case 45:
                loanPenaltyCalculationMethod = (LoanPenaltyCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 46:
                loanPenaltyGracePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 47:
                loanProductType = (LoanProductType) dnStateManager.replacingObjectField(this, index);
                break;

            case 48:
                lockPeriodDays = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 49:
                maxFirstRepaymentDueDateOffset = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 50:
                maxGracePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 51:
                maxLoanAmount = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;

            case 52:
                maxNumInstallments = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 53:
                maxNumberOfDisbursementTranches = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 54:
                maxPenaltyRate = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;

            case 55:
                minFirstRepaymentDueDateOffset = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 56:
                minGracePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 57:
                minLoanAmount = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;

            case 58:
                minNumInstallments = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 59:
                minPenaltyRate = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;

            case 60:
                paymentMethod = (PaymentMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 61:
                prepaymentAcceptance = (PrepaymentAcceptance) dnStateManager.replacingObjectField(this, index);
                break;

            case 62:
                principalPaymentSettings = (PrincipalPaymentProductSettings) dnStateManager.replacingObjectField(this, index);
                break;

            case 63:
                productDescription = dnStateManager.replacingStringField(this, index);
                break;

            case 64:
                productName = dnStateManager.replacingStringField(this, index);
                break;

            case 65:
                productSecuritySettings = (ProductSecuritySettings) dnStateManager.replacingObjectField(this, index);
                break;

            case 66:
                repaymentAllocationOrder = (List) dnStateManager.replacingObjectField(this, index);
                break;

            case 67:
                repaymentCurrencyRounding = (RepaymentCurrencyRounding) dnStateManager.replacingObjectField(this, index);
                break;

            case 68:
                repaymentElementsRoundingMethod = (RepaymentElementsRoundingMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 69:
                repaymentPeriodUnit = (LoanAccount.RepaymentPeriodUnit) dnStateManager.replacingObjectField(this, index);
                break;

            case 70:
                repaymentReschedulingMethod = (RepaymentReschedulingMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 71:
                repaymentScheduleEditOptions = (List) dnStateManager.replacingObjectField(this, index);
                break;

            case 72:
                repaymentScheduleMethod = (RepaymentScheduleMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 73:
                roundingRepaymentScheduleMethod = (RoundingRepaymentScheduleMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 74:
                scheduleDueDatesMethod = (ScheduleDueDatesMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 75:
                scheduleInterestDaysCountMethod = (RepaymentInterestDaysCountMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 76:
                settlementOptions = (SettlementOptions) dnStateManager.replacingObjectField(this, index);
                break;

            case 77:
                shortMonthHandlingMethod = (ShortMonthHandlingMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 78:
                taxCalculationMethod = (TaxCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 79:
                taxSourceKey = dnStateManager.replacingStringField(this, index);
                break;

            case 80:
                taxesOnFeesEnabled = dnStateManager.replacingBooleanField(this, index);
                break;

            case 81:
                taxesOnInterestEnabled = dnStateManager.replacingBooleanField(this, index);
                break;

            case 82:
                taxesOnPenaltyEnabled = dnStateManager.replacingBooleanField(this, index);
                break;

            case 83:
                // Index 83 is the last managed field, matching dnGetManagedFieldCount of 84.
                templates = (List) dnStateManager.replacingObjectField(this, index);
                break;

            default:
                // Any index outside 0 to 83 is rejected, with the index in the message.
                throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
        }
    }

    public void dnProvideField (int index)
    {
        // Providing a field hands its current value to the manager, which needs one to accept it.
        if (dnStateManager == null) {
            throw new IllegalStateException ("state manager is null");
        }
        // The case numbers must match dnReplaceField exactly, or the manager would store one
        // field's value under another's number.
        switch (index) {
            // Each case passes the raw field value, not the mediated getter, so no load or
            // detached check runs while providing.
            case 0: dnStateManager.providedObjectField (this, index, accountInitialState);
            break;
            // The primitive boolean fields go through providedBooleanField.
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
            // The key is provided as a String, the same way dnCopyKeyFieldsFromObjectId stores it.
            case 25: dnStateManager.providedStringField (this, index, encodedKey);
            break;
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
            // Templates, the last field, is provided like any other object field.
            case 83: dnStateManager.providedObjectField (this, index, templates);
            break;
            // An index outside the managed range throws, as in dnReplaceField.
            default: throw new IllegalArgumentException ( new StringBuffer (
                "out of field index :").append (index).toString ());
        }
    }

    protected final void dnCopyField (LoanProduct obj, int index)
    {
        // Fields are copied by reference. After copying, list fields such as loanFees and
        // templates are shared between the two instances, not duplicated.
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
            // Copying index 25 gives this instance the other's database key as well.
            case 25: encodedKey = obj.encodedKey;
            break;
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
            // Both instances now hold the same fee list object, so a change through one is visible
            // through the other.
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
            // The templates list reference is shared in the same way.
            case 83: templates = obj.templates;
            break;
            // An unknown index throws, with the index in the message.
            default: throw new IllegalArgumentException ( new StringBuffer (
                "out of field index :").append (index).toString ());
        }
    }

    public void dnCopyFields(Object obj, int[] fieldNumbers) {
        // This instance must be managed, and the checks below also require the source to share the
        // same manager.
        Object stateManager = this.dnStateManager;
        if (stateManager == null) throw new IllegalStateException("state manager is null");
        if (fieldNumbers == null) throw new IllegalStateException("fieldNumbers is null");
        // The source must be a LoanProduct, because dnCopyField reads its private fields.
        if (!(obj instanceof LoanProduct)) throw new IllegalArgumentException("object is not an object of type com.valbetra.loans.shared.model.LoanProduct");
        LoanProduct other = (LoanProduct)obj;
        stateManager = other.dnStateManager;
        // The managers are compared by identity. Instances from different managers, or a detached
        // source, are rejected.
        if (this.dnStateManager != stateManager) throw new IllegalArgumentException("state managers do not match");
        // Copying runs from the last index in the array to the first.
        for (int i = fieldNumbers.length - 1; i >= 0; --i)
            dnCopyField(other, fieldNumbers[i]);
    }

    // The names are sorted by character code, uppercase before lowercase, and a name's position is
    // its field number. For example, encodedKey is at 25, the number dnCopyKeyFieldsFromObjectId
    // uses.
    private static final String[] __dnFieldNamesInit() {
        return new String[] { "accountInitialState", "accountLinkingEnabled", "accountingMethod", "activated", "allowArbitraryFees", "amortizationMethod", "applyInterestOnPrepaymentMethod", "arrearsDateCalculationMethod", "arrearsNonWorkingDaysMethod", "arrearsTolerancePeriod", "autoCreateLinkedAccounts", "autoLinkAccounts", "cappingBalanceConstraint", "creationDate", "daysInYear", "decliningBalancePrepaymentRecalculation", "defaultFirstRepaymentDueDateOffset", "defaultGracePeriod", "defaultLoanAmount", "defaultNumInstallments", "defaultPenaltyRate", "defaultPrincipalRepaymentInterval", "defaultRepaymentPeriodCount", "dormancyPeriodDays", "elementsRecalculationMethod", "encodedKey", "fixedDaysOfMonth", "forHybridGroups", "forIndividuals", "forPureGroups", "futurePaymentsAcceptance", "gracePeriodType", "id", "idGeneratorType", "idPattern", "interestAccruedAccountingMethod", "interestApplicationMethod", "interestBalanceCalculationMethod", "interestCalculationMethod", "interestRateSettings", "lastModifiedDate", "latePaymentsRecalculationMethod", "lineOfCreditRequirement", "linkableSavingsProductKey", "loanFees", "loanPenaltyCalculationMethod", "loanPenaltyGracePeriod", "loanProductType", "lockPeriodDays", "maxFirstRepaymentDueDateOffset", "maxGracePeriod", "maxLoanAmount", "maxNumInstallments", "maxNumberOfDisbursementTranches", "maxPenaltyRate", "minFirstRepaymentDueDateOffset", "minGracePeriod", "minLoanAmount", "minNumInstallments", "minPenaltyRate", "paymentMethod", "prepaymentAcceptance", "principalPaymentSettings", "productDescription", "productName", "productSecuritySettings", "repaymentAllocationOrder", "repaymentCurrencyRounding", "repaymentElementsRoundingMethod", "repaymentPeriodUnit", "repaymentReschedulingMethod", "repaymentScheduleEditOptions", "repaymentScheduleMethod", "roundingRepaymentScheduleMethod", "scheduleDueDatesMethod", "scheduleInterestDaysCountMethod", "settlementOptions", "shortMonthHandlingMethod", "taxCalculationMethod", "taxSourceKey", "taxesOnFeesEnabled", "taxesOnInterestEnabled", "taxesOnPenaltyEnabled", "templates" };
    }

    // Each entry matches the name at the same position. Primitive booleans use Boolean.TYPE, at
    // indices 1, 4, 10, 11 and 80 to 82, while the boxed flags at 3 and 27 to 29 use
    // java.lang.Boolean.
    private static final Class[] __dnFieldTypesInit() {
        return new Class[] { ___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"), Boolean.TYPE, ___dn$loadClass("com.valbetra.accounting.shared.model.AccountingMethod"), ___dn$loadClass("java.lang.Boolean"), Boolean.TYPE, ___dn$loadClass("com.valbetra.loans.shared.model.AmortizationMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod"), ___dn$loadClass("com.valbetra.core.shared.model.ArrearsDateCalculationMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.ArrearsNonWorkingDaysMethod"), ___dn$loadClass("java.lang.Integer"), Boolean.TYPE, Boolean.TYPE, ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("com.valbetra.core.shared.model.DaysInYearMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("com.valbetra.loans.shared.model.ElementsRecalculationMethod"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.util.ArrayList"), ___dn$loadClass("java.lang.Boolean"), ___dn$loadClass("java.lang.Boolean"), ___dn$loadClass("java.lang.Boolean"), ___dn$loadClass("com.valbetra.loans.shared.model.FuturePaymentsMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.GracePeriodType"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.core.shared.model.IdGeneratorType"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestApplicationMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestBalanceCalculationMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestCalculationMethod"), ___dn$loadClass("com.valbetra.admin.shared.model.InterestProductSettings"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("com.valbetra.loans.shared.model.LatePaymentRecalculationMethod"), ___dn$loadClass("com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.util.List"), ___dn$loadClass("com.valbetra.core.shared.model.LoanPenaltyCalculationMethod"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("com.valbetra.loans.shared.model.LoanProductType"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.loans.shared.model.PaymentMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.PrepaymentAcceptance"), ___dn$loadClass("com.valbetra.admin.shared.model.PrincipalPaymentProductSettings"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.accounts.shared.model.ProductSecuritySettings"), ___dn$loadClass("java.util.List"), ___dn$loadClass("com.valbetra.core.shared.model.RepaymentCurrencyRounding"), ___dn$loadClass("com.valbetra.core.shared.model.RepaymentElementsRoundingMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.LoanAccount$RepaymentPeriodUnit"), ___dn$loadClass("com.valbetra.core.shared.model.RepaymentReschedulingMethod"), ___dn$loadClass("java.util.List"), ___dn$loadClass("com.valbetra.loans.shared.model.RepaymentScheduleMethod"), ___dn$loadClass("com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.ScheduleDueDatesMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.RepaymentInterestDaysCountMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.SettlementOptions"), ___dn$loadClass("com.valbetra.loans.shared.model.ShortMonthHandlingMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.TaxCalculationMethod"), ___dn$loadClass("java.lang.String"), Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, ___dn$loadClass("java.util.List") };
    }

    // This holds one byte per managed field, in the same order as the names. It is only passed to
    // registerClass.
    private static final byte[] __dnFieldFlagsInit() {
        return new byte[] { 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 24, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 5, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 5, 21, 21, 21, 21, 5, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 10 };
    }

    // The count is 0 because no persistence-capable superclass contributes fields.
    protected static int __dnGetInheritedFieldCount() {
        return 0;
    }

    // This must equal the length of the three tables and the number of switch cases, 0 to 83.
    protected static int dnGetManagedFieldCount() {
        return 84;
    }

    // Returning null marks this class as the top of its persistence hierarchy.
    private static Class __dnPersistableSuperclassInit() {
        return null;
    }

    // A missing class becomes NoClassDefFoundError, an Error, so class initialization of
    // LoanProduct fails instead of registering with a null type.
    public static Class ___dn$loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private Object dnSuperClone()
            throws CloneNotSupportedException {
        // This is a shallow copy, so every field, including dnDetachedState and all lists, is
        // shared with the original.
        LoanProduct copy = (LoanProduct)super.clone();
        // Zero flags and no manager let the copy's accessors read and write its fields directly.
        copy.dnFlags = 0;
        copy.dnStateManager = null;
        return copy;
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        // The manager gets a chance to prepare the instance first. dnStateManager and dnFlags are
        // transient and not written, while dnDetachedState and the plain @NotPersistent fields
        // are.
        dnPreSerialize();
        out.defaultWriteObject();
    }

    // Every mediated getter follows this shape. Attached with non-zero flags and the field
    // unloaded, it asks the manager. Detached without the field's bit in slot 2, it throws.
    // Otherwise it returns the field as stored.
    private static AccountState dnGetaccountInitialState(LoanProduct product) {
        // Only on this path can a read trigger loading. The manager receives the current value as
        // a fallback.
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 0)))
            return (AccountState)product.dnStateManager.getObjectField(product, 0, product.accountInitialState);
        // Slot 2 of the detached state marks which fields were detached. Reading one that was not
        // detached fails instead of returning a stale initializer value.
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(0))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountInitialState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        // This line is reached for a transient object, a loaded attached field, or a detached
        // field that was detached.
        return product.accountInitialState;
    }

    // Every mediated setter follows this shape. Without an active manager it writes the field
    // directly and, on a detached copy, marks the field modified. With one, the manager receives
    // the old and new value so it can track the change.
    private static void dnSetaccountInitialState(LoanProduct product, AccountState value) {
        if ((product.dnFlags == 0) || (product.dnStateManager == null)) {
            product.accountInitialState = value;
            // Marking the modified bit is what makes dnIsDirty report true for a detached copy.
            if (product.dnIsDetached()) {
                ((BitSet)product.dnDetachedState[3]).set(0);
            }
        }
        else {
            // The manager receives the current value as the old value, so the assignment itself
            // happens inside the manager.
            product.dnStateManager.setObjectField(product, 0, product.accountInitialState, value);
        }
    }

    // Field 1 is a primitive boolean, so the lazy path uses getBooleanField.
    private static boolean dnGetaccountLinkingEnabled(LoanProduct product) {
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 1)))
            return product.dnStateManager.getBooleanField(product, 1, product.accountLinkingEnabled);
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(1))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountLinkingEnabled\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.accountLinkingEnabled;
    }

    // This writes field 1. Attached instances report through setBooleanField.
    private static void dnSetaccountLinkingEnabled(LoanProduct product, boolean value) {
        if ((product.dnFlags == 0) || (product.dnStateManager == null)) {
            product.accountLinkingEnabled = value;
            if (product.dnIsDetached()) {
                ((BitSet)product.dnDetachedState[3]).set(1);
            }
        }
        else {
            product.dnStateManager.setBooleanField(product, 1, product.accountLinkingEnabled, value);
        }
    }

    // This serves getAccountingMethod. Field 2 sits after accountLinkingEnabled because uppercase
    // L sorts before lowercase i.
    private static AccountingMethod dnGetaccountingMethod(LoanProduct product) {
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 2)))
            return (AccountingMethod)product.dnStateManager.getObjectField(product, 2, product.accountingMethod);
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(2))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.accountingMethod;
    }

    // This writes field 2. A detached copy records the change in bit 2.
    private static void dnSetaccountingMethod(LoanProduct product, AccountingMethod value) {
        if ((product.dnFlags == 0) || (product.dnStateManager == null)) {
            product.accountingMethod = value;
            if (product.dnIsDetached()) {
                ((BitSet)product.dnDetachedState[3]).set(2);
            }
        }
        else {
            product.dnStateManager.setObjectField(product, 2, product.accountingMethod, value);
        }
    }

    // This returns the boxed activated flag, field 3, read through the object path.
    private static Boolean dnGetactivated(LoanProduct product) {
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 3)))
            return (Boolean)product.dnStateManager.getObjectField(product, 3, product.activated);
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(3))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"activated\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.activated;
    }

    // This writes field 3. The value may be null because the field is a Boolean.
    private static void dnSetactivated(LoanProduct product, Boolean value) {
        if ((product.dnFlags == 0) || (product.dnStateManager == null)) {
            product.activated = value;
            if (product.dnIsDetached()) {
                ((BitSet)product.dnDetachedState[3]).set(3);
            }
        }
        else {
            product.dnStateManager.setObjectField(product, 3, product.activated, value);
        }
    }

    // This is the boolean accessor for field 4, behind getAllowArbitraryFees.
    private static boolean dnGetallowArbitraryFees(LoanProduct product) {
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 4)))
            return product.dnStateManager.getBooleanField(product, 4, product.allowArbitraryFees);
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(4))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"allowArbitraryFees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.allowArbitraryFees;
    }

    // This is the boolean setter for field 4, behind setAllowArbitraryFees.
    private static void dnSetallowArbitraryFees(LoanProduct product, boolean value) {
        if ((product.dnFlags == 0) || (product.dnStateManager == null)) {
            product.allowArbitraryFees = value;
            if (product.dnIsDetached()) {
                ((BitSet)product.dnDetachedState[3]).set(4);
            }
        }
        else {
            product.dnStateManager.setBooleanField(product, 4, product.allowArbitraryFees, value);
        }
    }

    // Field 5 is read here by hasBalloonPayments and isReducedPMTDeviation, which dereference the
    // result.
    private static AmortizationMethod dnGetamortizationMethod(LoanProduct product) {
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 5)))
            return (AmortizationMethod)product.dnStateManager.getObjectField(product, 5, product.amortizationMethod);
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(5))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"amortizationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.amortizationMethod;
    }

    // This writes field 5. A detached copy marks bit 5.
    private static void dnSetamortizationMethod(LoanProduct product, AmortizationMethod value) {
        if ((product.dnFlags == 0) || (product.dnStateManager == null)) {
            product.amortizationMethod = value;
            if (product.dnIsDetached()) {
                ((BitSet)product.dnDetachedState[3]).set(5);
            }
        }
        else {
            product.dnStateManager.setObjectField(product, 5, product.amortizationMethod, value);
        }
    }

    // This reads field 6, the prepayment interest method.
    private static ApplyInterestOnPrepaymentMethod dnGetapplyInterestOnPrepaymentMethod(LoanProduct product) {
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 6)))
            return (ApplyInterestOnPrepaymentMethod)product.dnStateManager.getObjectField(product, 6, product.applyInterestOnPrepaymentMethod);
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(6))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"applyInterestOnPrepaymentMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.applyInterestOnPrepaymentMethod;
    }

    // This writes field 6.
    private static void dnSetapplyInterestOnPrepaymentMethod(LoanProduct product, ApplyInterestOnPrepaymentMethod value) {
        if ((product.dnFlags == 0) || (product.dnStateManager == null)) {
            product.applyInterestOnPrepaymentMethod = value;
            if (product.dnIsDetached()) {
                ((BitSet)product.dnDetachedState[3]).set(6);
            }
        }
        else {
            product.dnStateManager.setObjectField(product, 6, product.applyInterestOnPrepaymentMethod, value);
        }
    }

    // This reads field 7, the arrears date method.
    private static ArrearsDateCalculationMethod dnGetarrearsDateCalculationMethod(LoanProduct product) {
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 7)))
            return (ArrearsDateCalculationMethod)product.dnStateManager.getObjectField(product, 7, product.arrearsDateCalculationMethod);
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(7))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"arrearsDateCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.arrearsDateCalculationMethod;
    }

    // This has the same logic as the other setters, with an explicit return after the direct
    // write.
    private static void dnSetarrearsDateCalculationMethod(LoanProduct objPC,
            ArrearsDateCalculationMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.arrearsDateCalculationMethod = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(7);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 7,
            objPC.arrearsDateCalculationMethod, val);
    }
    // This reads field 8. It has the same checks as the other getters, with the slot-2 test
    // nested.
    private static ArrearsNonWorkingDaysMethod dnGetarrearsNonWorkingDaysMethod(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 8))) {
            return (ArrearsNonWorkingDaysMethod)objPC.dnStateManager
                    .getObjectField(objPC, 8,
                        objPC.arrearsNonWorkingDaysMethod);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(8)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"arrearsNonWorkingDaysMethod\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.arrearsNonWorkingDaysMethod;
    }

    // This writes field 8, marking bit 8 when detached.
    private static void dnSetarrearsNonWorkingDaysMethod(LoanProduct objPC,
            ArrearsNonWorkingDaysMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.arrearsNonWorkingDaysMethod = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(8);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 8,
            objPC.arrearsNonWorkingDaysMethod, val);
    }

    // This reads arrearsTolerancePeriod, field 9.
    private static Integer dnGetarrearsTolerancePeriod(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 9))) {
            return (Integer)objPC.dnStateManager
                    .getObjectField(objPC, 9,
                        objPC.arrearsTolerancePeriod);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(9)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"arrearsTolerancePeriod\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.arrearsTolerancePeriod;
    }

    // This writes field 9.
    private static void dnSetarrearsTolerancePeriod(LoanProduct objPC,
            Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.arrearsTolerancePeriod = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(9);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 9,
            objPC.arrearsTolerancePeriod, val);
    }
    // This is the boolean getter for field 10.
    private static boolean dnGetautoCreateLinkedAccounts(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 10))) {
            return objPC.dnStateManager.getBooleanField(objPC, 10,
                objPC.autoCreateLinkedAccounts);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(10)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"autoCreateLinkedAccounts\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.autoCreateLinkedAccounts;
    }

    // This is the boolean setter for field 10.
    private static void dnSetautoCreateLinkedAccounts(LoanProduct objPC,
            boolean val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.autoCreateLinkedAccounts = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(10);
            }
            return;
        }
        objPC.dnStateManager.setBooleanField(objPC, 10,
            objPC.autoCreateLinkedAccounts, val);
    }

    // This is the boolean getter for field 11, autoLinkAccounts.
    private static boolean dnGetautoLinkAccounts(LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 11))) {
            return objPC.dnStateManager.getBooleanField(objPC, 11,
                objPC.autoLinkAccounts);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(11)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"autoLinkAccounts\" yet this field was not detached when you"
                            +
" detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.autoLinkAccounts;
    }

    // This is the boolean setter for field 11.
    private static void dnSetautoLinkAccounts(LoanProduct objPC, boolean val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.autoLinkAccounts = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(11);
            }
            return;
        }
        objPC.dnStateManager.setBooleanField(objPC, 11,
            objPC.autoLinkAccounts, val);
    }

    // This reads the raw capping BigDecimal, field 12, before Money wrapping.
    private static BigDecimal dnGetcappingBalanceConstraint(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 12))) {
            return (BigDecimal)objPC.dnStateManager
                    .getObjectField(objPC, 12,
                        objPC.cappingBalanceConstraint);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(12)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"cappingBalanceConstraint\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.cappingBalanceConstraint;
    }

    // This writes field 12. Both public capping setters end here.
    private static void dnSetcappingBalanceConstraint(LoanProduct objPC,
            BigDecimal val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.cappingBalanceConstraint = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(12);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 12,
            objPC.cappingBalanceConstraint, val);
    }
    // This reads creationDate, field 13. touch calls it to decide whether to fill the date.
    private static java.util.Date dnGetcreationDate(LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 13))) {
            return (java.util.Date)objPC.dnStateManager
                    .getObjectField(objPC, 13,
                        objPC.creationDate);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(13)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"creationDate\" yet this field was not detached when you"
                            +
" detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.creationDate;
    }

    // This writes field 13, used by touch and setCreationDate.
    private static void dnSetcreationDate(LoanProduct objPC,
            java.util.Date val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.creationDate = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(13);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 13,
            objPC.creationDate, val);
    }
    // This reads daysInYear, field 14.
    private static DaysInYearMethod dnGetdaysInYear(LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 14))) {
            return (DaysInYearMethod)objPC.dnStateManager
                    .getObjectField(objPC, 14,
                        objPC.daysInYear);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(14)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"daysInYear\" yet this field was not detached when you"
                            +
" detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.daysInYear;
    }

    // This writes field 14.
    private static void dnSetdaysInYear(LoanProduct objPC,
            DaysInYearMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.daysInYear = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(14);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 14,
            objPC.daysInYear, val);
    }
    // This reads field 15.
    private static DecliningBalancePrepaymentRecalculation dnGetdecliningBalancePrepaymentRecalculation(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 15))) {
            return (DecliningBalancePrepaymentRecalculation)objPC.dnStateManager
                    .getObjectField(objPC, 15,
                        objPC.decliningBalancePrepaymentRecalculation);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(15)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"decliningBalancePrepaymentRecalculation\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.decliningBalancePrepaymentRecalculation;
    }

    // This writes field 15.
    private static void dnSetdecliningBalancePrepaymentRecalculation(
            LoanProduct objPC, DecliningBalancePrepaymentRecalculation val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.decliningBalancePrepaymentRecalculation = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(15);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 15,
            objPC.decliningBalancePrepaymentRecalculation, val);
    }
    // This reads the default first-repayment offset, field 16.
    private static Integer dnGetdefaultFirstRepaymentDueDateOffset(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 16))) {
            return (Integer)objPC.dnStateManager
                    .getObjectField(objPC, 16,
                        objPC.defaultFirstRepaymentDueDateOffset);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(16)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"defaultFirstRepaymentDueDateOffset\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultFirstRepaymentDueDateOffset;
    }

    // This writes field 16.
    private static void dnSetdefaultFirstRepaymentDueDateOffset(
            LoanProduct objPC, Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.defaultFirstRepaymentDueDateOffset = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(16);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 16,
            objPC.defaultFirstRepaymentDueDateOffset, val);
    }
    // This reads defaultGracePeriod, field 17.
    private static Integer dnGetdefaultGracePeriod(LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 17))) {
            return (Integer)objPC.dnStateManager
                    .getObjectField(objPC, 17,
                        objPC.defaultGracePeriod);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(17)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"defaultGracePeriod\" yet this field was not detached when you"
                            +
" detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultGracePeriod;
    }

    // This writes field 17.
    private static void dnSetdefaultGracePeriod(LoanProduct objPC,
            Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.defaultGracePeriod = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(17);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 17,
            objPC.defaultGracePeriod, val);
    }
    // This reads the raw default amount, field 18, for getDefaultLoanAmount.
    private static BigDecimal dnGetdefaultLoanAmount(LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 18))) {
            return (BigDecimal)objPC.dnStateManager
                    .getObjectField(objPC, 18,
                        objPC.defaultLoanAmount);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(18)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"defaultLoanAmount\" yet this field was not detached when you"
                            +
" detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultLoanAmount;
    }

    // This writes field 18. Both the Money and the BigDecimal public setters end here.
    private static void dnSetdefaultLoanAmount(LoanProduct objPC,
            BigDecimal val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.defaultLoanAmount = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(18);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 18,
            objPC.defaultLoanAmount, val);
    }
    // This reads defaultNumInstallments, field 19.
    private static Integer dnGetdefaultNumInstallments(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 19))) {
            return (Integer)objPC.dnStateManager
                    .getObjectField(objPC, 19,
                        objPC.defaultNumInstallments);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(19)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"defaultNumInstallments\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultNumInstallments;
    }

    // This writes field 19.
    private static void dnSetdefaultNumInstallments(LoanProduct objPC,
            Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.defaultNumInstallments = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(19);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 19,
            objPC.defaultNumInstallments, val);
    }
    // This reads defaultPenaltyRate, field 20.
    private static BigDecimal dnGetdefaultPenaltyRate(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 20))) {
            return (BigDecimal)objPC.dnStateManager
                    .getObjectField(objPC, 20,
                        objPC.defaultPenaltyRate);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(20)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"defaultPenaltyRate\" yet this field was not detached when you"
                            +
" detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultPenaltyRate;
    }

    // This writes field 20.
    private static void dnSetdefaultPenaltyRate(LoanProduct objPC,
            BigDecimal val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.defaultPenaltyRate = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(20);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 20,
            objPC.defaultPenaltyRate, val);
    }
    // This reads field 21.
    private static Integer dnGetdefaultPrincipalRepaymentInterval(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 21))) {
            return (Integer)objPC.dnStateManager
                    .getObjectField(objPC, 21,
                        objPC.defaultPrincipalRepaymentInterval);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(21)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"defaultPrincipalRepaymentInterval\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultPrincipalRepaymentInterval;
    }

    // This writes field 21.
    private static void dnSetdefaultPrincipalRepaymentInterval(
            LoanProduct objPC, Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.defaultPrincipalRepaymentInterval = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(21);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 21,
            objPC.defaultPrincipalRepaymentInterval, val);
    }
    // This reads field 22, used by the INTERVAL branch of getRepaymentScheduleParameters.
    private static Integer dnGetdefaultRepaymentPeriodCount(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 22))) {
            return (Integer)objPC.dnStateManager
                    .getObjectField(objPC, 22,
                        objPC.defaultRepaymentPeriodCount);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(22)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"defaultRepaymentPeriodCount\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultRepaymentPeriodCount;
    }

	// The condition is written the other way round from the earlier setters, with the manager path
	// first, but routes the same way.
	private static void dnSetdefaultRepaymentPeriodCount(LoanProduct objPC, Integer val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 22, objPC.defaultRepaymentPeriodCount, val);
		} else {
			objPC.defaultRepaymentPeriodCount = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(22);
			}
		}
	}

	// This reads field 23, the basis of isAutomaticallyCloseDormantAccounts.
	private static Integer dnGetdormancyPeriodDays(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 23)) {
			return (Integer) objPC.dnStateManager.getObjectField(objPC, 23, objPC.dormancyPeriodDays);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(23)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"dormancyPeriodDays\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.dormancyPeriodDays;
	}

	// This writes field 23.
	private static void dnSetdormancyPeriodDays(LoanProduct objPC, Integer val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 23, objPC.dormancyPeriodDays, val);
		} else {
			objPC.dormancyPeriodDays = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(23);
			}
		}
	}

	// This reads field 24.
	private static ElementsRecalculationMethod dnGetelementsRecalculationMethod(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 24)) {
			return (ElementsRecalculationMethod) objPC.dnStateManager.getObjectField(objPC, 24,
					objPC.elementsRecalculationMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(24)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"elementsRecalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.elementsRecalculationMethod;
	}

	// This writes field 24.
	private static void dnSetelementsRecalculationMethod(LoanProduct objPC, ElementsRecalculationMethod val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 24, objPC.elementsRecalculationMethod, val);
		} else {
			objPC.elementsRecalculationMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(24);
			}
		}
	}

	// The key is returned without any check, so getEncodedKey works in every state, including
	// detached copies with no fields detached.
	private static String dnGetencodedKey(LoanProduct objPC) {
		return objPC.encodedKey;
	}

	// Unlike the other setters this tests only the manager, not dnFlags, and it checks the
	// detached state after the write.
	private static void dnSetencodedKey(LoanProduct objPC, String val) {
		if (objPC.dnStateManager == null) {
			objPC.encodedKey = val;
		} else {
			objPC.dnStateManager.setStringField(objPC, 25, objPC.encodedKey, val);
		}
		if (objPC.dnIsDetached()) {
			((BitSet) objPC.dnDetachedState[3]).set(25);
		}
	}

	// This reads the fixed-days list, field 26, cast to ArrayList.
	private static ArrayList dnGetfixedDaysOfMonth(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 26)) {
			return (ArrayList) objPC.dnStateManager.getObjectField(objPC, 26, objPC.fixedDaysOfMonth);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(26)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"fixedDaysOfMonth\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.fixedDaysOfMonth;
	}

	// This writes field 26.
	private static void dnSetfixedDaysOfMonth(LoanProduct objPC, ArrayList val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 26, objPC.fixedDaysOfMonth, val);
		} else {
			objPC.fixedDaysOfMonth = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(26);
			}
		}
	}

	// This reads forHybridGroups, field 27, one input of isForGroups.
	private static Boolean dnGetforHybridGroups(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 27)) {
			return (Boolean) objPC.dnStateManager.getObjectField(objPC, 27, objPC.forHybridGroups);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(27)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"forHybridGroups\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.forHybridGroups;
	}

	// This writes field 27.
	private static void dnSetforHybridGroups(LoanProduct objPC, Boolean val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 27, objPC.forHybridGroups, val);
		} else {
			objPC.forHybridGroups = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(27);
			}
		}
	}

	// This reads forIndividuals, field 28.
	private static Boolean dnGetforIndividuals(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 28)) {
			return (Boolean) objPC.dnStateManager.getObjectField(objPC, 28, objPC.forIndividuals);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(28)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"forIndividuals\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.forIndividuals;
	}

	// This writes field 28.
	private static void dnSetforIndividuals(LoanProduct objPC, Boolean val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 28, objPC.forIndividuals, val);
		} else {
			objPC.forIndividuals = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(28);
			}
		}
	}

	// This reads forPureGroups, field 29, the other input of isForGroups.
	private static Boolean dnGetforPureGroups(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 29)) {
			return (Boolean) objPC.dnStateManager.getObjectField(objPC, 29, objPC.forPureGroups);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(29)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"forPureGroups\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.forPureGroups;
	}

	// This writes field 29.
	private static void dnSetforPureGroups(LoanProduct objPC, Boolean val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 29, objPC.forPureGroups, val);
		} else {
			objPC.forPureGroups = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(29);
			}
		}
	}

	// This reads field 30.
	private static FuturePaymentsMethod dnGetfuturePaymentsAcceptance(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 30)) {
			return (FuturePaymentsMethod) objPC.dnStateManager.getObjectField(objPC, 30, objPC.futurePaymentsAcceptance);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(30)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"futurePaymentsAcceptance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.futurePaymentsAcceptance;
	}

	// This writes field 30.
	private static void dnSetfuturePaymentsAcceptance(LoanProduct objPC, FuturePaymentsMethod val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 30, objPC.futurePaymentsAcceptance, val);
		} else {
			objPC.futurePaymentsAcceptance = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(30);
			}
		}
	}

	// This reads gracePeriodType, field 31, called twice by hasGracePeriod.
	private static GracePeriodType dnGetgracePeriodType(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 31)) {
			return (GracePeriodType) objPC.dnStateManager.getObjectField(objPC, 31, objPC.gracePeriodType);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(31)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"gracePeriodType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.gracePeriodType;
	}

	// This writes field 31.
	private static void dnSetgracePeriodType(LoanProduct objPC, GracePeriodType val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 31, objPC.gracePeriodType, val);
		} else {
			objPC.gracePeriodType = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(31);
			}
		}
	}

	// This reads the business id, field 32, through the String path.
	private static String dnGetid(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 32)) {
			return objPC.dnStateManager.getStringField(objPC, 32, objPC.id);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(32)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"id\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.id;
	}

	// This writes field 32 through setStringField when managed.
	private static void dnSetid(LoanProduct objPC, String val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 32, objPC.id, val);
		} else {
			objPC.id = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(32);
			}
		}
	}

	// This reads field 33.
	private static IdGeneratorType dnGetidGeneratorType(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 33)) {
			return (IdGeneratorType) objPC.dnStateManager.getObjectField(objPC, 33, objPC.idGeneratorType);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(33)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"idGeneratorType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.idGeneratorType;
	}

	// This writes field 33.
	private static void dnSetidGeneratorType(LoanProduct objPC, IdGeneratorType val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 33, objPC.idGeneratorType, val);
		} else {
			objPC.idGeneratorType = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(33);
			}
		}
	}

	// This reads idPattern, field 34.
	private static String dnGetidPattern(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 34)) {
			return objPC.dnStateManager.getStringField(objPC, 34, objPC.idPattern);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(34)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"idPattern\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.idPattern;
	}

	// This writes field 34.
	private static void dnSetidPattern(LoanProduct objPC, String val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 34, objPC.idPattern, val);
		} else {
			objPC.idPattern = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(34);
			}
		}
	}

	// This reads field 35.
	private static InterestAccruedAccountingMethod dnGetinterestAccruedAccountingMethod(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 35)) {
			return (InterestAccruedAccountingMethod) objPC.dnStateManager.getObjectField(objPC, 35,
					objPC.interestAccruedAccountingMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(35)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestAccruedAccountingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestAccruedAccountingMethod;
	}

	// This writes field 35.
	private static void dnSetinterestAccruedAccountingMethod(LoanProduct objPC, InterestAccruedAccountingMethod val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 35, objPC.interestAccruedAccountingMethod, val);
		} else {
			objPC.interestAccruedAccountingMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(35);
			}
		}
	}

	// This reads field 36.
	private static InterestApplicationMethod dnGetinterestApplicationMethod(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 36)) {
			return (InterestApplicationMethod) objPC.dnStateManager.getObjectField(objPC, 36,
					objPC.interestApplicationMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(36)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestApplicationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestApplicationMethod;
	}

	// This writes field 36.
	private static void dnSetinterestApplicationMethod(LoanProduct objPC, InterestApplicationMethod val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 36, objPC.interestApplicationMethod, val);
		} else {
			objPC.interestApplicationMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(36);
			}
		}
	}

	// This reads field 37.
	private static InterestBalanceCalculationMethod dnGetinterestBalanceCalculationMethod(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 37)) {
			return (InterestBalanceCalculationMethod) objPC.dnStateManager.getObjectField(objPC, 37,
					objPC.interestBalanceCalculationMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(37)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestBalanceCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestBalanceCalculationMethod;
	}

	// This writes field 37.
	private static void dnSetinterestBalanceCalculationMethod(LoanProduct objPC, InterestBalanceCalculationMethod val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 37, objPC.interestBalanceCalculationMethod, val);
		} else {
			objPC.interestBalanceCalculationMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(37);
			}
		}
	}

	// This reads field 38.
	private static InterestCalculationMethod dnGetinterestCalculationMethod(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 38)) {
			return (InterestCalculationMethod) objPC.dnStateManager.getObjectField(objPC, 38,
					objPC.interestCalculationMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(38)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestCalculationMethod;
	}

	// This writes field 38. The manager path comes first, as in the neighbouring setters.
	private static void dnSetinterestCalculationMethod(LoanProduct product, InterestCalculationMethod value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 38, product.interestCalculationMethod, value);
      else
      {
        product.interestCalculationMethod = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(38);
      }
    }
	
	// This reads interestRateSettings, field 39. Several interest helpers reach the settings
	// through it.
	private static InterestProductSettings dnGetinterestRateSettings(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 39)))
      {
        return (InterestProductSettings)product.dnStateManager.getObjectField(product, 39, product.interestRateSettings);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(39)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.interestRateSettings;
    }
	
	// This writes field 39. setInterestChargeFrequency bypasses it by changing the settings object
	// in place.
	private static void dnSetinterestRateSettings(LoanProduct product, InterestProductSettings value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 39, product.interestRateSettings, value);
      else
      {
        product.interestRateSettings = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(39);
      }
    }
	
	// This reads lastModifiedDate, field 40.
	private static Date dnGetlastModifiedDate(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 40)))
      {
        return (Date)product.dnStateManager.getObjectField(product, 40, product.lastModifiedDate);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(40)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastModifiedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.lastModifiedDate;
    }
	
	// This writes field 40, called by touch on every call.
	private static void dnSetlastModifiedDate(LoanProduct product, Date value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 40, product.lastModifiedDate, value);
      else
      {
        product.lastModifiedDate = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(40);
      }
    }
	
	// This reads field 41.
	private static LatePaymentRecalculationMethod dnGetlatePaymentsRecalculationMethod(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 41)))
      {
        return (LatePaymentRecalculationMethod)product.dnStateManager.getObjectField(product, 41, product.latePaymentsRecalculationMethod);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(41)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"latePaymentsRecalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.latePaymentsRecalculationMethod;
    }
	
	// This writes field 41.
	private static void dnSetlatePaymentsRecalculationMethod(LoanProduct product, LatePaymentRecalculationMethod value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 41, product.latePaymentsRecalculationMethod, value);
      else
      {
        product.latePaymentsRecalculationMethod = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(41);
      }
    }
	
	// This reads field 42.
	private static LineOfCreditRequirement dnGetlineOfCreditRequirement(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 42)))
      {
        return (LineOfCreditRequirement)product.dnStateManager.getObjectField(product, 42, product.lineOfCreditRequirement);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(42)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"lineOfCreditRequirement\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.lineOfCreditRequirement;
    }
	
	// This writes field 42. Storing null still reaches the persistence layer, whose nullValue rule
	// applies on store.
	private static void dnSetlineOfCreditRequirement(LoanProduct product, LineOfCreditRequirement value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 42, product.lineOfCreditRequirement, value);
      else
      {
        product.lineOfCreditRequirement = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(42);
      }
    }
	
	// This reads the linkable savings key, field 43.
	private static String dnGetlinkableSavingsProductKey(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 43)))
      {
        return product.dnStateManager.getStringField(product, 43, product.linkableSavingsProductKey);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(43)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"linkableSavingsProductKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.linkableSavingsProductKey;
    }
	
	// This writes field 43.
	private static void dnSetlinkableSavingsProductKey(LoanProduct product, String value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setStringField(product, 43, product.linkableSavingsProductKey, value);
      else
      {
        product.linkableSavingsProductKey = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(43);
      }
    }
	
	// This reads loanFees, field 44. Every fee helper reads through it, sometimes several times
	// per call.
	private static List<PredefinedFee> dnGetloanFees(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 44)))
      {
        return (List)product.dnStateManager.getObjectField(product, 44, product.loanFees);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(44)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanFees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.loanFees;
    }
	
	// This writes field 44, reached from setFees.
	private static void dnSetloanFees(LoanProduct product, List<PredefinedFee> value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 44, product.loanFees, value);
      else
      {
        product.loanFees = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(44);
      }
    }
	
	// This reads field 45.
	private static LoanPenaltyCalculationMethod dnGetloanPenaltyCalculationMethod(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 45)))
      {
        return (LoanPenaltyCalculationMethod)product.dnStateManager.getObjectField(product, 45, product.loanPenaltyCalculationMethod);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(45)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanPenaltyCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.loanPenaltyCalculationMethod;
    }
	
	// This writes field 45.
	private static void dnSetloanPenaltyCalculationMethod(LoanProduct product, LoanPenaltyCalculationMethod value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 45, product.loanPenaltyCalculationMethod, value);
      else
      {
        product.loanPenaltyCalculationMethod = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(45);
      }
    }
	
	// This reads field 46.
	private static Integer dnGetloanPenaltyGracePeriod(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 46)))
      {
        return (Integer)product.dnStateManager.getObjectField(product, 46, product.loanPenaltyGracePeriod);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(46)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanPenaltyGracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.loanPenaltyGracePeriod;
    }
	
	// This writes field 46.
	private static void dnSetloanPenaltyGracePeriod(LoanProduct product, Integer value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 46, product.loanPenaltyGracePeriod, value);
      else
      {
        product.loanPenaltyGracePeriod = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(46);
      }
    }
	
	// This reads loanProductType, field 47, which many type checks dereference.
	private static LoanProductType dnGetloanProductType(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 47)))
      {
        return (LoanProductType)product.dnStateManager.getObjectField(product, 47, product.loanProductType);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(47)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanProductType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.loanProductType;
    }
	
	// This writes field 47.
	private static void dnSetloanProductType(LoanProduct product, LoanProductType value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 47, product.loanProductType, value);
      else
      {
        product.loanProductType = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(47);
      }
    }
	
	// This reads field 48.
	private static Integer dnGetlockPeriodDays(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 48)))
      {
        return (Integer)product.dnStateManager.getObjectField(product, 48, product.lockPeriodDays);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(48)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"lockPeriodDays\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.lockPeriodDays;
    }
	
	// This writes field 48.
	private static void dnSetlockPeriodDays(LoanProduct product, Integer value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 48, product.lockPeriodDays, value);
      else
      {
        product.lockPeriodDays = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(48);
      }
    }
	
	// This reads field 49.
	private static Integer dnGetmaxFirstRepaymentDueDateOffset(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 49)))
      {
        return (Integer)product.dnStateManager.getObjectField(product, 49, product.maxFirstRepaymentDueDateOffset);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(49)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxFirstRepaymentDueDateOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.maxFirstRepaymentDueDateOffset;
    }
	
	// This writes field 49.
	private static void dnSetmaxFirstRepaymentDueDateOffset(LoanProduct product, Integer value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 49, product.maxFirstRepaymentDueDateOffset, value);
      else
      {
        product.maxFirstRepaymentDueDateOffset = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(49);
      }
    }
	
	// This reads field 50.
	private static Integer dnGetmaxGracePeriod(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 50)))
      {
        return (Integer)product.dnStateManager.getObjectField(product, 50, product.maxGracePeriod);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(50)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxGracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.maxGracePeriod;
    }
	
	// This writes field 50.
	private static void dnSetmaxGracePeriod(LoanProduct product, Integer value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 50, product.maxGracePeriod, value);
      else
      {
        product.maxGracePeriod = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(50);
      }
    }
	
	// This reads the raw maximum amount, field 51.
	private static BigDecimal dnGetmaxLoanAmount(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 51)))
      {
        return (BigDecimal)product.dnStateManager.getObjectField(product, 51, product.maxLoanAmount);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(51)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxLoanAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.maxLoanAmount;
    }
	
	// This writes field 51.
	private static void dnSetmaxLoanAmount(LoanProduct product, BigDecimal value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 51, product.maxLoanAmount, value);
      else
      {
        product.maxLoanAmount = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(51);
      }
    }
	
	// This reads field 52.
	private static Integer dnGetmaxNumInstallments(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 52)))
      {
        return (Integer)product.dnStateManager.getObjectField(product, 52, product.maxNumInstallments);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(52)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxNumInstallments\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.maxNumInstallments;
    }
	
	// This writes field 52.
	private static void dnSetmaxNumInstallments(LoanProduct product, Integer value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 52, product.maxNumInstallments, value);
      else
      {
        product.maxNumInstallments = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(52);
      }
    }
	
	private static Integer dnGetmaxNumberOfDisbursementTranches(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 53)))
      {
        return (Integer)product.dnStateManager.getObjectField(product, 53, product.maxNumberOfDisbursementTranches);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(53)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxNumberOfDisbursementTranches\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.maxNumberOfDisbursementTranches;
    }

  // This writes field 53.
  private static void dnSetmaxNumberOfDisbursementTranches(LoanProduct objPC, Integer val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 53, objPC.maxNumberOfDisbursementTranches, val);
    }
    else
    {
      objPC.maxNumberOfDisbursementTranches = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(53);
      }
    }
  }

  // This reads field 54.
  private static BigDecimal dnGetmaxPenaltyRate(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 54)) {
      return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 54, objPC.maxPenaltyRate);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(54))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxPenaltyRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.maxPenaltyRate;
  }

  // This writes field 54.
  private static void dnSetmaxPenaltyRate(LoanProduct objPC, BigDecimal val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 54, objPC.maxPenaltyRate, val);
    }
    else
    {
      objPC.maxPenaltyRate = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(54);
      }
    }
  }

  // This reads field 55.
  private static Integer dnGetminFirstRepaymentDueDateOffset(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 55)) {
      return (Integer)objPC.dnStateManager.getObjectField(objPC, 55, objPC.minFirstRepaymentDueDateOffset);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(55))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"minFirstRepaymentDueDateOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.minFirstRepaymentDueDateOffset;
  }

  // This writes field 55.
  private static void dnSetminFirstRepaymentDueDateOffset(LoanProduct objPC, Integer val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 55, objPC.minFirstRepaymentDueDateOffset, val);
    }
    else
    {
      objPC.minFirstRepaymentDueDateOffset = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(55);
      }
    }
  }

  // This reads field 56.
  private static Integer dnGetminGracePeriod(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 56)) {
      return (Integer)objPC.dnStateManager.getObjectField(objPC, 56, objPC.minGracePeriod);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(56))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"minGracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.minGracePeriod;
  }

  // This writes field 56.
  private static void dnSetminGracePeriod(LoanProduct objPC, Integer val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 56, objPC.minGracePeriod, val);
    }
    else
    {
      objPC.minGracePeriod = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(56);
      }
    }
  }

  // This reads the raw minimum amount, field 57.
  private static BigDecimal dnGetminLoanAmount(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 57)) {
      return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 57, objPC.minLoanAmount);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(57))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"minLoanAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.minLoanAmount;
  }

  // This writes field 57, reached from both minLoanAmount setters.
  private static void dnSetminLoanAmount(LoanProduct objPC, BigDecimal val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 57, objPC.minLoanAmount, val);
    }
    else
    {
      objPC.minLoanAmount = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(57);
      }
    }
  }

  // This reads field 58.
  private static Integer dnGetminNumInstallments(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 58)) {
      return (Integer)objPC.dnStateManager.getObjectField(objPC, 58, objPC.minNumInstallments);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(58))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"minNumInstallments\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.minNumInstallments;
  }

  // This writes field 58.
  private static void dnSetminNumInstallments(LoanProduct objPC, Integer val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 58, objPC.minNumInstallments, val);
    }
    else
    {
      objPC.minNumInstallments = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(58);
      }
    }
  }

  // This reads field 59.
  private static BigDecimal dnGetminPenaltyRate(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 59)) {
      return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 59, objPC.minPenaltyRate);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(59))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"minPenaltyRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.minPenaltyRate;
  }

  // This writes field 59.
  private static void dnSetminPenaltyRate(LoanProduct objPC, BigDecimal val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 59, objPC.minPenaltyRate, val);
    }
    else
    {
      objPC.minPenaltyRate = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(59);
      }
    }
  }

  // This reads field 60.
  private static PaymentMethod dnGetpaymentMethod(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 60)) {
      return (PaymentMethod)objPC.dnStateManager.getObjectField(objPC, 60, objPC.paymentMethod);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(60))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"paymentMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.paymentMethod;
  }

  // This writes field 60.
  private static void dnSetpaymentMethod(LoanProduct objPC, PaymentMethod val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 60, objPC.paymentMethod, val);
    }
    else
    {
      objPC.paymentMethod = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(60);
      }
    }
  }

  // This reads field 61.
  private static PrepaymentAcceptance dnGetprepaymentAcceptance(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 61)) {
      return (PrepaymentAcceptance)objPC.dnStateManager.getObjectField(objPC, 61, objPC.prepaymentAcceptance);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(61))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"prepaymentAcceptance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.prepaymentAcceptance;
  }

  // This writes field 61.
  private static void dnSetprepaymentAcceptance(LoanProduct objPC, PrepaymentAcceptance val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 61, objPC.prepaymentAcceptance, val);
    }
    else
    {
      objPC.prepaymentAcceptance = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(61);
      }
    }
  }

  // This reads field 62.
  private static PrincipalPaymentProductSettings dnGetprincipalPaymentSettings(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 62)) {
      return (PrincipalPaymentProductSettings)objPC.dnStateManager.getObjectField(objPC, 62, objPC.principalPaymentSettings);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(62))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalPaymentSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.principalPaymentSettings;
  }

  // This writes field 62.
  private static void dnSetprincipalPaymentSettings(LoanProduct objPC, PrincipalPaymentProductSettings val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 62, objPC.principalPaymentSettings, val);
    }
    else
    {
      objPC.principalPaymentSettings = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(62);
      }
    }
  }

  // This reads productDescription, field 63, through the String path.
  private static String dnGetproductDescription(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 63)) {
      return objPC.dnStateManager.getStringField(objPC, 63, objPC.productDescription);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(63))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"productDescription\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.productDescription;
  }

  // This writes field 63, shared by setDescription and setProductDescription.
  private static void dnSetproductDescription(LoanProduct objPC, String val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setStringField(objPC, 63, objPC.productDescription, val);
    }
    else
    {
      objPC.productDescription = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(63);
      }
    }
  }

  // This reads productName, field 64.
  private static String dnGetproductName(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 64)) {
      return objPC.dnStateManager.getStringField(objPC, 64, objPC.productName);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(64))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"productName\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.productName;
  }

  // This writes field 64.
  private static void dnSetproductName(LoanProduct objPC, String val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setStringField(objPC, 64, objPC.productName, val);
    }
    else
    {
      objPC.productName = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(64);
      }
    }
  }

  // This reads field 65, which all security helpers consult.
  private static ProductSecuritySettings dnGetproductSecuritySettings(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 65)) {
      return (ProductSecuritySettings)objPC.dnStateManager.getObjectField(objPC, 65, objPC.productSecuritySettings);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(65))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"productSecuritySettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.productSecuritySettings;
  }

  // This writes field 65.
  private static void dnSetproductSecuritySettings(LoanProduct objPC, ProductSecuritySettings val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 65, objPC.productSecuritySettings, val);
    }
    else
    {
      objPC.productSecuritySettings = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(65);
      }
    }
  }

  // This reads the allocation order list, field 66.
  private static List dnGetrepaymentAllocationOrder(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 66)) {
      return (List)objPC.dnStateManager.getObjectField(objPC, 66, objPC.repaymentAllocationOrder);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(66))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentAllocationOrder\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.repaymentAllocationOrder;
  }

  // This writes field 66.
  private static void dnSetrepaymentAllocationOrder(LoanProduct objPC, List val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 66, objPC.repaymentAllocationOrder, val);
    }
    else
    {
      objPC.repaymentAllocationOrder = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(66);
      }
    }
  }

  // This reads field 67, which isRoundingEnabled compares with NO_ROUNDING.
  private static RepaymentCurrencyRounding dnGetrepaymentCurrencyRounding(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 67)) {
      return (RepaymentCurrencyRounding)objPC.dnStateManager.getObjectField(objPC, 67, objPC.repaymentCurrencyRounding);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(67))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentCurrencyRounding\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.repaymentCurrencyRounding;
  }

  // This writes field 67.
  private static void dnSetrepaymentCurrencyRounding(LoanProduct objPC, RepaymentCurrencyRounding val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 67, objPC.repaymentCurrencyRounding, val);
    }
    else
    {
      objPC.repaymentCurrencyRounding = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(67);
      }
    }
  }

  // This reads field 68.
  private static RepaymentElementsRoundingMethod dnGetrepaymentElementsRoundingMethod(LoanProduct objPC)
  {
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 68)) {
      return (RepaymentElementsRoundingMethod)objPC.dnStateManager.getObjectField(objPC, 68, objPC.repaymentElementsRoundingMethod);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(68))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentElementsRoundingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.repaymentElementsRoundingMethod;
  }

  // This writes field 68.
  private static void dnSetrepaymentElementsRoundingMethod(LoanProduct objPC, RepaymentElementsRoundingMethod val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 68, objPC.repaymentElementsRoundingMethod, val);
    }
    else
    {
      objPC.repaymentElementsRoundingMethod = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(68);
      }
    }
  }
    // Enhancer accessors of the fields whose accessors no piece held, written as the others are.

    private static LoanAccount.RepaymentPeriodUnit dnGetrepaymentPeriodUnit(LoanProduct objPC) {
        // This reads field 69, the repayment period unit, with the same lazy and detached checks
        // as the other getters.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 69)) {
            return (LoanAccount.RepaymentPeriodUnit) objPC.dnStateManager.getObjectField(objPC, 69, objPC.repaymentPeriodUnit);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(69)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentPeriodUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.repaymentPeriodUnit;
    }

    // This reads field 70.
    private static RepaymentReschedulingMethod dnGetrepaymentReschedulingMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 70)) {
            return (RepaymentReschedulingMethod) objPC.dnStateManager.getObjectField(objPC, 70, objPC.repaymentReschedulingMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(70)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentReschedulingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.repaymentReschedulingMethod;
    }

    // This reads field 71. The public getter replaces a null result with an empty list.
    private static List<RepaymentScheduleEditOption> dnGetrepaymentScheduleEditOptions(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 71)) {
            return (List<RepaymentScheduleEditOption>) objPC.dnStateManager.getObjectField(objPC, 71, objPC.repaymentScheduleEditOptions);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(71)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentScheduleEditOptions\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.repaymentScheduleEditOptions;
    }

    // This reads field 72, used by canHaveInterest and the account schedule method.
    private static RepaymentScheduleMethod dnGetrepaymentScheduleMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 72)) {
            return (RepaymentScheduleMethod) objPC.dnStateManager.getObjectField(objPC, 72, objPC.repaymentScheduleMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(72)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentScheduleMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.repaymentScheduleMethod;
    }

    // This reads field 73.
    private static RoundingRepaymentScheduleMethod dnGetroundingRepaymentScheduleMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 73)) {
            return (RoundingRepaymentScheduleMethod) objPC.dnStateManager.getObjectField(objPC, 73, objPC.roundingRepaymentScheduleMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(73)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"roundingRepaymentScheduleMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.roundingRepaymentScheduleMethod;
    }

    // This reads field 74, the value getRepaymentScheduleParameters switches on.
    private static ScheduleDueDatesMethod dnGetscheduleDueDatesMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 74)) {
            return (ScheduleDueDatesMethod) objPC.dnStateManager.getObjectField(objPC, 74, objPC.scheduleDueDatesMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(74)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"scheduleDueDatesMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.scheduleDueDatesMethod;
    }

    // This reads field 75.
    private static RepaymentInterestDaysCountMethod dnGetscheduleInterestDaysCountMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 75)) {
            return (RepaymentInterestDaysCountMethod) objPC.dnStateManager.getObjectField(objPC, 75, objPC.scheduleInterestDaysCountMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(75)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"scheduleInterestDaysCountMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.scheduleInterestDaysCountMethod;
    }

    // This reads field 76.
    private static SettlementOptions dnGetsettlementOptions(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 76)) {
            return (SettlementOptions) objPC.dnStateManager.getObjectField(objPC, 76, objPC.settlementOptions);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(76)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"settlementOptions\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.settlementOptions;
    }

    // This reads field 77.
    private static ShortMonthHandlingMethod dnGetshortMonthHandlingMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 77)) {
            return (ShortMonthHandlingMethod) objPC.dnStateManager.getObjectField(objPC, 77, objPC.shortMonthHandlingMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(77)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"shortMonthHandlingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.shortMonthHandlingMethod;
    }

    // This reads field 78, needed by hasExclusiveTaxesEnabled.
    private static TaxCalculationMethod dnGettaxCalculationMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 78)) {
            return (TaxCalculationMethod) objPC.dnStateManager.getObjectField(objPC, 78, objPC.taxCalculationMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(78)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.taxCalculationMethod;
    }

    // This reads field 79.
    private static String dnGettaxSourceKey(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 79)) {
            return objPC.dnStateManager.getStringField(objPC, 79, objPC.taxSourceKey);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(79)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxSourceKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.taxSourceKey;
    }

    // This reads field 80.
    private static boolean dnGettaxesOnFeesEnabled(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 80)) {
            return objPC.dnStateManager.getBooleanField(objPC, 80, objPC.taxesOnFeesEnabled);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(80)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxesOnFeesEnabled\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.taxesOnFeesEnabled;
    }

    // This reads field 81.
    private static boolean dnGettaxesOnInterestEnabled(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 81)) {
            return objPC.dnStateManager.getBooleanField(objPC, 81, objPC.taxesOnInterestEnabled);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(81)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxesOnInterestEnabled\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.taxesOnInterestEnabled;
    }

    // This reads field 82.
    private static boolean dnGettaxesOnPenaltyEnabled(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 82)) {
            return objPC.dnStateManager.getBooleanField(objPC, 82, objPC.taxesOnPenaltyEnabled);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(82)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxesOnPenaltyEnabled\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.taxesOnPenaltyEnabled;
    }

    // This getter differs from the rest. It consults the manager whenever the field is unloaded,
    // without testing dnFlags. A detached copy may also read templates after a later write set bit
    // 83 in slot 3, even if the list was never detached.
    private static List<DocumentTemplate> dnGettemplates(LoanProduct objPC) {
        if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 83)) {
            return (List<DocumentTemplate>) objPC.dnStateManager.getObjectField(objPC, 83, objPC.templates);
        }
        // The extra slot-3 test means a detached copy that received a list through setTemplates
        // can read it back.
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(83)
                && !((BitSet) objPC.dnDetachedState[3]).get(83)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"templates\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.templates;
    }

    // This writes field 69.
    private static void dnSetrepaymentPeriodUnit(LoanProduct objPC, LoanAccount.RepaymentPeriodUnit val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 69, objPC.repaymentPeriodUnit, val);
        } else {
            objPC.repaymentPeriodUnit = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(69);
            }
        }
    }

    // This writes field 70.
    private static void dnSetrepaymentReschedulingMethod(LoanProduct objPC, RepaymentReschedulingMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 70, objPC.repaymentReschedulingMethod, val);
        } else {
            objPC.repaymentReschedulingMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(70);
            }
        }
    }

    // This writes field 71.
    private static void dnSetrepaymentScheduleEditOptions(LoanProduct objPC, List<RepaymentScheduleEditOption> val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 71, objPC.repaymentScheduleEditOptions, val);
        } else {
            objPC.repaymentScheduleEditOptions = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(71);
            }
        }
    }

    // This writes field 72.
    private static void dnSetrepaymentScheduleMethod(LoanProduct objPC, RepaymentScheduleMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 72, objPC.repaymentScheduleMethod, val);
        } else {
            objPC.repaymentScheduleMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(72);
            }
        }
    }

    // This writes field 73.
    private static void dnSetroundingRepaymentScheduleMethod(LoanProduct objPC, RoundingRepaymentScheduleMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 73, objPC.roundingRepaymentScheduleMethod, val);
        } else {
            objPC.roundingRepaymentScheduleMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(73);
            }
        }
    }

    // This writes field 74.
    private static void dnSetscheduleDueDatesMethod(LoanProduct objPC, ScheduleDueDatesMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 74, objPC.scheduleDueDatesMethod, val);
        } else {
            objPC.scheduleDueDatesMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(74);
            }
        }
    }

    // This writes field 75.
    private static void dnSetscheduleInterestDaysCountMethod(LoanProduct objPC, RepaymentInterestDaysCountMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 75, objPC.scheduleInterestDaysCountMethod, val);
        } else {
            objPC.scheduleInterestDaysCountMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(75);
            }
        }
    }

    // This writes field 76.
    private static void dnSetsettlementOptions(LoanProduct objPC, SettlementOptions val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 76, objPC.settlementOptions, val);
        } else {
            objPC.settlementOptions = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(76);
            }
        }
    }

    // This writes field 77.
    private static void dnSetshortMonthHandlingMethod(LoanProduct objPC, ShortMonthHandlingMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 77, objPC.shortMonthHandlingMethod, val);
        } else {
            objPC.shortMonthHandlingMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(77);
            }
        }
    }

    // This writes field 78.
    private static void dnSettaxCalculationMethod(LoanProduct objPC, TaxCalculationMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 78, objPC.taxCalculationMethod, val);
        } else {
            objPC.taxCalculationMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(78);
            }
        }
    }

    // This writes taxSourceKey, field 79, through setStringField when managed.
    private static void dnSettaxSourceKey(LoanProduct objPC, String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 79, objPC.taxSourceKey, val);
        } else {
            objPC.taxSourceKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(79);
            }
        }
    }

    // This writes field 80 through the boolean path.
    private static void dnSettaxesOnFeesEnabled(LoanProduct objPC, boolean val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setBooleanField(objPC, 80, objPC.taxesOnFeesEnabled, val);
        } else {
            objPC.taxesOnFeesEnabled = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(80);
            }
        }
    }

    // This writes field 81 through the boolean path.
    private static void dnSettaxesOnInterestEnabled(LoanProduct objPC, boolean val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setBooleanField(objPC, 81, objPC.taxesOnInterestEnabled, val);
        } else {
            objPC.taxesOnInterestEnabled = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(81);
            }
        }
    }

    // This writes field 82 through the boolean path.
    private static void dnSettaxesOnPenaltyEnabled(LoanProduct objPC, boolean val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setBooleanField(objPC, 82, objPC.taxesOnPenaltyEnabled, val);
        } else {
            objPC.taxesOnPenaltyEnabled = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(82);
            }
        }
    }

    // Like dnSetencodedKey, this routes on the manager alone and ignores dnFlags. A detached
    // copy's write sets bit 83, which dnGettemplates then accepts.
    private static void dnSettemplates(LoanProduct objPC, List<DocumentTemplate> val) {
        if (objPC.dnStateManager == null) {
            objPC.templates = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(83);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 83, objPC.templates, val);
        }
    }

}
