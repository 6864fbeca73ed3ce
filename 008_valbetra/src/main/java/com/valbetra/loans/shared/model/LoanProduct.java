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
import org.datanucleus.enhancement.StateManager;

/**
 * Persistent, detachable loan product definition. The defaults set in the field initializers are
 * the values a newly constructed product starts with. The "templates" fetch group exists because
 * templates are held in a join table and are not in the default fetch group, so they load only
 * when this group is requested.
 */
@PersistenceCapable( detachable = "true", cacheable = "true" )
@FetchGroups( {@FetchGroup( name = "templates", members = {@Persistent( name = "templates" ) } ) } )
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity,
        ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {


    // Fixed serial id. Instances are Serializable and are also detached by JDO, so changing this
    // value breaks deserialisation of copies that were written earlier.
    private static final long serialVersionUID = -7893518507314852727L;

    // Shared default product type, also used to initialise loanProductType.
    public static final LoanProductType DEFAULT_LOAN_PRODUCT_TYPE = LoanProductType.FIXED_TERM_LOAN;

    // Shared default rescheduling method, also used to initialise repaymentReschedulingMethod.
    public static final RepaymentReschedulingMethod DEFAULT_REPAYMENT_RESCHEDULING_METHOD = RepaymentReschedulingMethod.NEXT_WORKING_DAY;

    // Shared default for the interest balance calculation method, also used to initialise
    // interestBalanceCalculationMethod.
    public static final InterestBalanceCalculationMethod DEFAULT_INTEREST_BALANCE_CALCULATION_METHOD = InterestBalanceCalculationMethod.PRINCIPAL_ONLY;

    // Shared default for the tranche limit: a single disbursement.
    public static final Integer DEFAULT_MAX_NUMBER_OF_DISBURSEMENT_TRANCHES = 1;

    // Named default of 0 days for dormancy. The dormancyPeriodDays field does not start from this
    // value.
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

    // Stored as its own entity rather than a second-class field. Because of this, DataNucleus does
    // not wrap the Date, and changing it in place is not tracked; assign a new Date instead.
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

    // Starts as FIXED_TERM_LOAN through the shared default constant.
    @Persistent
    @CaptureChanges( field = FieldChangeName.LOAN_PRODUCT_TERMS_TYPE )
    private LoanProductType loanProductType = DEFAULT_LOAN_PRODUCT_TYPE;

    /* general amounts */
    @Persistent
    @Column( length = 50, scale = 10 )
    @CaptureChanges( field = FieldChangeName.DEFAULT_AMOUNT )
    private BigDecimal defaultLoanAmount;

    // Lower bound for the loan amount. It is stored with 10 decimal places like the other amounts,
    // and a null value means no minimum is set.
    @Persistent
    @Column( length = 50, scale = 10 )
    @CaptureChanges( field = FieldChangeName.MIN_AMOUNT )
    private BigDecimal minLoanAmount;

    // Upper bound for the loan amount. A null value means no maximum is set.
    @Persistent
    @Column( length = 50, scale = 10 )
    @CaptureChanges( field = FieldChangeName.MAX_AMOUNT )
    private BigDecimal maxLoanAmount;

    // Starts at 1 through the shared default. It is a boxed Integer, so a value can still be set
    // to null later.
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

    // Default grace period length. Whether it is used at all depends on gracePeriodType, which
    // starts as NONE.
    @Persistent
    @CaptureChanges( field = FieldChangeName.DEFAULT_GRACE )
    private Integer defaultGracePeriod;

    // Lower bound for the grace period. A null value means no minimum is set.
    @Persistent
    @CaptureChanges( field = FieldChangeName.MIN_GRACE )
    private Integer minGracePeriod;

    // Upper bound for the grace period. A null value means no maximum is set.
    @Persistent
    @CaptureChanges( field = FieldChangeName.MAX_GRACE )
    private Integer maxGracePeriod;

    // Starts as NONE, so there is no grace period unless this type is changed.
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

    // Starts as null, so a product that never sets this value has no elements recalculation
    // method. Code reading it has to handle null.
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

    // Defaults to PRINCIPAL_ONLY through the shared constant, so code that creates new products
    // and this field start from the same value.
    @Persistent
    @CaptureChanges( field = FieldChangeName.INTEREST_BALANCE_CALCULATION_METHOD )
    private InterestBalanceCalculationMethod interestBalanceCalculationMethod = DEFAULT_INTEREST_BALANCE_CALCULATION_METHOD;

    // Unlike most fields, this one starts with a set value, ON_DISBURSEMENT, instead of null.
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
    private RepaymentInteresDaysCountMethod scheduleInterestDaysCountMethod = null;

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

    // NONE is the starting method, so a new product calculates no penalty until this is changed.
    // The penalty rates and grace period are kept separately from this method.
    @Persistent
    @CaptureChanges( field = FieldChangeName.LOAN_PENALTY_CALCULATION_METHOD )
    private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;

    /** The original grace period set for loan penalties in days. */
    @Persistent
    @CaptureChanges( field = FieldChangeName.LOAN_PENALTY_TOLERANCE_PERIOD )
    private Integer loanPenaltyGracePeriod = 0;

    // Controls which date arrears are counted from. The arrears tolerance period below is kept
    // separately as a number of days that starts at 0.
    @Persistent
    @CaptureChanges( field = FieldChangeName.ARREARS_DATE_CALCULATION_METHOD )
    private ArrearsDateCalculationMethod arrearsDateCalculationMethod = ArrearsDateCalculationMethod.DATE_ACCOUNT_FIRST_WENT_TO_ARREARS;

    /**
     * The original grace period set for loan arrears in days.
     */
    @Persistent
    @CaptureChanges( field = FieldChangeName.LOAN_ARREARS_TOLERANCE_PERIOD )
    private Integer arrearsTolerancePeriod = 0;

    // Predefined fees are dependent elements. Removing a fee from this list, or deleting the
    // product, also deletes the fee rows. A null value means no fees were configured, which is
    // different from an empty list.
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

    // The tax source must point at an existing INDEXRATESOURCE row. Because of the RESTRICT
    // foreign key, that source cannot be deleted while this product still refers to it.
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

    // Starts as EXCLUDED, so arrears counting leaves out non-working days unless this is changed.
    @Persistent
    @CaptureChanges( field = FieldChangeName.ARREARS_NON_WORKING_DAYS_METHOD )
    private ArrearsNonWorkingDaysMethod arrearsNonWorkingDaysMethod = ArrearsNonWorkingDaysMethod.EXCLUDED;

    // No initializer here, so a new product holds null rather than DEFAULT_DORMANCY_PERIOD_DAYS
    // (0). Readers have to treat null and 0 as separate possible values.
    @Persistent
    @CaptureChanges( field = FieldChangeName.DORMANCY_PERIOD_DAYS )
    private Integer dormancyPeriodDays;

    // Lock period in days for accounts in arrears. There is no initializer, so it starts as null.
    @Persistent
    @CaptureChanges( field = FieldChangeName.LOCK_ARREARS_ACCOUNTS_PERIOD_DAYS )
    private Integer lockPeriodDays;

    // Percentage cap on the interest, fees and penalties balance, taken from its change-capture
    // name. It is null until it is set.
    @Persistent
    @CaptureChanges( field = FieldChangeName.CAP_INTEREST_FEES_PENALTIES_PERCENTAGE )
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

    // Only individuals are enabled for a new product. Pure and hybrid groups start as FALSE. These
    // are boxed Booleans, so a loaded or assigned value can also be null.
    @Persistent
    @CaptureChanges( field = FieldChangeName.FOR_INDIVIDUALS )
    private Boolean forIndividuals = Boolean.TRUE;

    // Starts as FALSE, so pure groups are not eligible until this is switched on.
    @Persistent
    @CaptureChanges( field = FieldChangeName.FOR_PURE_GROUPS )
    private Boolean forPureGroups = Boolean.FALSE;

    // Starts as FALSE, so hybrid groups are not eligible until this is switched on.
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

    /** holds the JDO flags of this instance */
    protected transient byte dnFlags;

    /** holds the JDO detached state of this instance */
    protected Object[] dnDetachedState;

    // Per-field persistence metadata read by the DataNucleus enhancement contract. Its entries
    // line up by index with dnFieldNames and dnFieldTypes, so adding, removing or reordering a
    // persistent field shifts every index and all three arrays must change together.
    private static final byte[] dnFieldFlags;
    // Persistable parent class, or null when this class has none. Together with
    // dnInheritedFieldCount it decides how absolute field numbers are worked out.
    private static final Class dnPersistableSuperclass;
    // Declared type of each managed field, kept in the same order as dnFieldNames.
    private static final Class[] dnFieldTypes;
    // Field names are the only one of these arrays initialised at declaration. The other static
    // finals must each receive exactly one assignment during class initialisation, or the class
    // will not compile.
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    // Number of managed fields inherited from a persistable superclass. It is added to local field
    // indexes, so it must stay consistent with dnPersistableSuperclass.
    private static final int dnInheritedFieldCount;
}
