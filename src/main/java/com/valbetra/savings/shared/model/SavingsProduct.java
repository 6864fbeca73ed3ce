/*
 * Holds the configuration of a savings product as a DataNucleus JDO entity. It covers deposit,
 * withdrawal, opening-balance and maturity limits, interest and overdraft settings, fees,
 * accounting method, ID generation, document templates, currencies and branch availability. Each
 * public accessor of a persistent field goes through a private static dnGet or dnSet pair. That
 * pair asks an attached state manager to lazy-load values or track changes, or uses the
 * detached-state BitSets on a detached copy. The Persistable and Detachable methods at the end
 * address fields by a numeric index, which must agree across the name, type and flag tables and
 * every switch. Interest and overdraft helpers reach into two InterestProductSettings objects,
 * which must exist before their setters are used.
 */
package com.valbetra.savings.shared.model;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.accounting.shared.model.HasGLProductRule;
import com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod;
import com.valbetra.accounting.shared.util.ProductUtils;
import com.valbetra.accounts.shared.model.DocumentTemplate;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.HasSavingsSettings;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.accounts.shared.model.InterestRateTerms;
import com.valbetra.accounts.shared.model.InterestRateTier;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.ProductCategory;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.InterestProductSettingsUtils;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.CloneableEntity;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.DaysInYearMethod;
import com.valbetra.core.shared.model.HasIdGenerator;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement;
import com.valbetra.loans.shared.model.HasProductAssociation;
import com.valbetra.loans.shared.model.Product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jdo.JDOFatalInternalException;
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
import javax.jdo.annotations.Order;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/**
 * Object representing a product that may be instantiated as a savings account.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups(value = {
        @FetchGroup(name = "templates", members = {@Persistent(name = "templates")}),
        @FetchGroup(name = "fees", members = {@Persistent(name = "savingsFees")})})
public class SavingsProduct implements Serializable, HasPredefinedFees, HasGLProductRule, HasIdGenerator, Product,
        CloneableEntity, ChangeConfirmationEntity, CanBeTouched, HasProductAssociation<SavingsProductBranch>,
        HasSavingsSettings, Detachable, Persistable {

    /**
     * The maximum number of interest payment dates.
     */
    public static final int MAXIMUM_INTEREST_PAYMENT_DATES = 12;

    // Java serialization compares this value with the one recorded in a stream. A mismatch makes
    // ObjectInputStream reject the stream with InvalidClassException, so the value stays fixed as
    // long as streams written by this class must still be readable.
    private static final long serialVersionUID = -7345801655715895938L;

    // Primary key. The datastore assigns it as a 32-character UUID hex string on first persist, so
    // it is null on a new, unsaved product. It is field index 14 in the persistence tables, the
    // only key field, and the value that the identity methods below wrap in a StringId.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // Business identifier, kept apart from the encodedKey primary key. The column caps it at 32
    // characters, and it sits at field index 18 in the persistence tables.
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.ID)
    private String id;

    // Display name returned by getName. It is field index 38 and is stored as a String, so the
    // state manager reads and writes it with the String-specific calls.
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String name;

    /**
     * The creation date of the entity.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /**
     * The date the user entity acquired its most recent modification.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    /*
     * Informs whether the product is applicable for groups.
     * 
     * Null is interpreted as false.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.FOR_GROUPS)
    private Boolean forGroups = true;

    /*
     * true if the product is applicable for individuals, false otherwise.
     * 
     * Null is interpreted as false.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.FOR_INDIVIDUALS)
    private Boolean forIndividuals = true;

    /*
     * true if the product is applicable for all branches, false otherwise.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.FOR_ALL_BRANCHES)
    private Boolean forAllBranches = true;

    /**
     * The savings product type.
     */
    @Persistent
    private SavingsType productType = SavingsType.REGULAR_SAVINGS;

    /**
     * Whether interest is paid into the account.
     */
    @Persistent
    private boolean interestPaidIntoAccount = false;

    /**
     * The product interest rate settings.
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "SAVINGS_INTERESTRATESETTINGS_FK", deleteAction = ForeignKeyAction.RESTRICT,
            table = "INTERESTPRODUCTSETTINGS", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32, name = "INTERESTRATESETTINGSKEY")
    @CaptureActivity(field = FieldChangeName.INTEREST_RATE_SETTINGS)
    private InterestProductSettings interestRateSettings;

    /**
     * The balance used to calculate interest.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_BALANCE)
    private InterestCalculationBalance interestCalculationBalance;


    /**
     * Whether the product is activated or not.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ACTIVATED)
    private Boolean activated = false;

    /**
     * How frequently interest will be paid to savings account.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_PAYMENT_POINT)
    private InterestPaymentPoint interestPaymentPoint;

    /**
     * Dates for interest payment.
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.INTEREST_PAYMENT_DATES)
    private List<DateDTO> interestPaymentDates;

    /**
     * A flag to indicate whether interest will be collected when account is locked.
     */
    @Persistent
    private boolean collectInterestWhenLocked = true;

    /**
     * Recommended deposit amount.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.RECOMMENDED_DEPOSIT_AMOUNT)
    private BigDecimal recommendedDepositAmount = null;

    /**
     * Maximum amount that may be withdrawn.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_WITHDRAWAL_AMOUNT)
    private BigDecimal maxWidthdrawlAmount = null;

    // Lower bound on the opening balance, null when none is set. The column allows 50 digits, 10
    // of them after the point. Both a Money setter and a BigDecimal setter write this field, and
    // hasOpeningBalanceConstraints tests it together with maxOpeningBalance.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MIN_OPENING_BALANCE)
    private BigDecimal minOpeningBalance = null;


    // Upper bound on the opening balance, null when none is set (field index 32). A non-null value
    // here is enough on its own for hasOpeningBalanceConstraints to report true.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_OPENING_BALANCE)
    private BigDecimal maxOpeningBalance = null;

    /**
     * Default opening balance for a new savings account
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.DEFAULT_OPENING_BALANCE)
    private BigDecimal defaultOpeningBalance = null;

    /**
     * Minimum term length for this savings account
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_MATURITY_PERIOD)
    private Integer minMaturityPeriod = null;

    /**
     * maximum term length for this savings account
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_MATURITY_PERIOD)
    private Integer maxMaturityPeriod = null;

    /**
     * default term length for this savings account
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_MATURITY_PERIOD)
    private Integer defaultMaturityPeriod = null;

    // Overdraft interest configuration, null until createOverdraftInterestRateSettings or
    // setOverdraftInterestRateSettings fills it. It is declared dependent, so JDO deletes the
    // referenced settings together with this product. The RESTRICT foreign key to
    // INTERESTPRODUCTSETTINGS blocks deleting a settings row while this product still points at
    // it. The overdraft charge-frequency and tier setters dereference this field without a null
    // check.
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "OVERDRAFT_INTERESTRATESETTINGS_FK", deleteAction = ForeignKeyAction.RESTRICT,
            table = "INTERESTPRODUCTSETTINGS", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32, name = "OVERDRAFTINTERESTRATESETTINGSKEY")
    @CaptureActivity(field = FieldChangeName.OVERDRAFT_INTEREST_RATE_SETTINGS)
    private InterestProductSettings overdraftInterestRateSettings = null;


    /**
     * The number of days in the year to consider in calculating overdraft interest.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.OVERDRAFT_DAYS_IN_YEAR)
    private DaysInYearMethod overdraftDaysInYear = null;

    /**
     * The number of days in the year to consider in calculating interest.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_DAYS_IN_YEAR)
    private DaysInYearMethod interestDaysInYear = null;

    /**
     * Overdraft limit.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.OVERDRAFT_LIMIT)
    private BigDecimal maxOverdraftLimit = new BigDecimal(0);

    /**
     * Whether account overdraft is allowed or not.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ALLOW_OVERDRAFT)
    private Boolean allowOverdraft = false;
    /**
     * Whether technical account overdraft is allowed or not.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ALLOW_TECHNICAL_OVERDRAFT)
    private Boolean allowTechnicalOverdraft = false;

    // Maturity period unit, null until set (field index 30). No method in this class combines it
    // with the minimum, maximum or default period values.
    @Persistent
    @CaptureChanges(field = FieldChangeName.MATURITY_PERIOD_UNIT)
    private MaturityPeriodUnit maturityPeriodUnit = null;

    /**
     * Description of the savings product
     */
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String description;

    /**
     * The predefined fees
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureActivity(field = FieldChangeName.SAVING_FEES)
    private List<PredefinedFee> savingsFees = null;

    /**
     * the flag which indicates whether arbitrary fees can be applied
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ALLOW_ARBITRARY_FEES)
    private boolean allowArbitraryFees = false;

    /**
     * The id generator type
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ID_GENERATOR_TYPE)
    private IdGeneratorType idGeneratorType = IdGeneratorType.RANDOM_PATTERN;
    /**
     * The current id generator pattern
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ID_PATTERN)
    private String idPattern = "@@@@###";


    /**
     * The accounting methodology associated with particular product. None corresponds to no
     * accounting associated with product.
     */
    @CaptureChanges(field = FieldChangeName.ACCOUNTING_METHODOLOGY)
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private AccountingMethod accountingMethod = AccountingMethod.NONE;

    /**
     * Savings product rules associated with an instance of a savings product. Not persisted.
     */
    @NotPersistent
    @CaptureChanges(field = FieldChangeName.SAVINGS_PRODUCT_RULES, dynamicFieldName = true)
    private List<GLAccountingRule> savingsProductRules = new ArrayList<>();

    /**
     * The interest accrued accounting methodology associated with particular product. None
     * corresponds to not posting accrued interest associated with product.
     */
    @CaptureChanges(field = FieldChangeName.INTEREST_ACCRUED_ACCOUNTING_METHODOLOGY)
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private InterestAccruedAccountingMethod interestAccruedAccountingMethod = InterestAccruedAccountingMethod.NONE;


    /**
     * The number of days after which an account can be marked as dormant; null if accounts are not
     * set as dormant automatically
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DORMANCY_PERIOD_DAYS)
    private Integer dormancyPeriodDays;

    /**
     * Whether offset is allowed for this product.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ALLOW_OFFSET)
    private boolean allowOffset = false;

    // Primitive flag, so it is never null and starts false. It is read through
    // hasWithholdingTaxEnabled rather than a get or is method, and it sits at field index 45.
    @Persistent
    @CaptureChanges(field = FieldChangeName.WITHHOLD_TAXES_ENABLED)
    private boolean withholdingTaxEnabled = false;

    // Line-of-credit requirement, null until set (field index 29). It is read and written only
    // through the overriding accessors further down.
    @Persistent
    @CaptureChanges(field = FieldChangeName.LINE_OF_CREDIT_METHOD)
    private LineOfCreditRequirement lineOfCreditRequirement = null;

    /**
     * Templates associated with the product
     */
    @Persistent(table = "DOCUMENTTEMPLATEMAPPING")
    @Join(column = "PARENTKEY")
    @Element(dependent = "true", column = "TEMPLATEKEY")
    @Order(column = "INDEX")
    private List<DocumentTemplate> templates = new ArrayList<>();

    /**
     * Currencies that are associated with this product
     */
    @Persistent(table = "CURRENCYMAPPING", defaultFetchGroup = "true")
    @Join(column = "PARENTKEY")
    @Element(dependent = "false", column = "CURRENCYCODE")
    @Order(column = "INDEX")
    @CaptureChanges(field = FieldChangeName.CURRENCIES)
    private List<Currency> currencies = new ArrayList<>();

    /**
     * The branches in which the product is available.
     */
    @Persistent(defaultFetchGroup = "true", mappedBy = "product")
    @Element(dependent = "true")
    @Order(extensions = {@Extension(vendorName = "datanucleus", key = "list-ordering", value = "branchKey ASC")})
    @CaptureChanges(field = FieldChangeName.AVAILABLE_PRODUCT_BRANCHES)
    private List<SavingsProductBranch> availableProductBranches = new ArrayList<>();

    /**
     * The maximum balance of a savings account.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAXIMUM_BALANCE)
    private BigDecimal maximumBalance;

    /**
     * Returns the key of this entity.
     */
    @Override
    public String getEncodedKey() {
        // Reads through dnGetencodedKey, which returns the field with no lazy load and no
        // detached-field check. The key is therefore readable even on detached copies that did not
        // detach other fields. It stays null until the first persist assigns a value.
        return dnGetencodedKey(this);
    }

    /**
     * Sets the date the entity was created.
     * 
     * @param creationDate the creationDate to set
     */
    public void setCreationDate(final Date creationDate) {
        // touch also writes this field, but only while it is still null. A value set here before
        // the first touch therefore survives later touches.
        dnSetcreationDate(this, creationDate);
    }

    /**
     * The date the entity was created.
     * 
     * @return the creationDate
     */
    public Date getCreationDate() {
        // Reads through the lazy-loading accessor. On a detached copy this throws
        // JDODetachedFieldAccessException unless creationDate was among the fields loaded at
        // detach time, a rule shared by every ordinary getter in this class.
        return dnGetcreationDate(this);
    }

    /**
     * Sets the date the entity was most recently modified.
     * 
     * @param lastModifiedDate the lastModifiedDate to set
     */
    public void setLastModifiedDate(final Date lastModifiedDate) {
        // touch overwrites this field on every call, so a value set here lasts only until the next
        // touch.
        dnSetlastModifiedDate(this, lastModifiedDate);
    }

    /**
     * The date the entity was most recently modified.
     * 
     * @return the lastModifiedDate
     */
    public Date getLastModifiedDate() {
        return dnGetlastModifiedDate(this);
    }

    /**
     * Getter for the product name.
     */
    @Override
    public String getName() {
        return dnGetname(this);
    }

    /**
     * Setter for the product name.
     */
    public void setName(final String name) {
        dnSetname(this, name);
    }

    /**
     * The product type identifier.
     * 
     * @return the savings product type
     */
    public SavingsType getProductType() {
        // The field defaults to REGULAR_SAVINGS. isTermProduct, isInvestorProduct, isInvestor and
        // getProductCategory all derive their answers from this value.
        return dnGetproductType(this);
    }

    /**
     * Setter for the product type,
     */
    public void setProductType(final SavingsType productType) {
        dnSetproductType(this, productType);
    }

    /**
     * Return the saving product interest settings.
     * 
     * @return the saving product interest rate settings
     */
    public InterestProductSettings getInterestRateSettings() {
        return dnGetinterestRateSettings(this);
    }

    /**
     * Setter for the product interest settings.
     * 
     * @param interestRateSettings the product interest settings
     */
    public void setInterestRateSettings(final InterestProductSettings interestRateSettings) {
        // Replaces the whole settings reference. While a state manager is attached, the change
        // goes through the manager instead of a direct write. Because the field is dependent, JDO
        // may delete a replaced settings object.
        dnSetinterestRateSettings(this, interestRateSettings);
    }

    /**
     * Initialize the saving product interest settings.
     */
    public void createInterestRateSettings() {
        // Installs a fresh InterestProductSettings and discards any previous one. Call it first on
        // a product that has none, because setInterestChargeFrequency,
        // setInterestChargeFrequencyCount and setInterestRateTiers all dereference the settings
        // without a null check.
        setInterestRateSettings(InterestProductSettings.newInstance());
    }

    /**
     * Indicates if interests are paid into the account
     * 
     * @return true if interest are paid into the account
     */
    public boolean isInterestPaidIntoAccount() {
        return dnGetinterestPaidIntoAccount(this);
    }

    /**
     * Setter for interestPaidIntoAccount.
     */
    public void setInterestPaidIntoAccount(final boolean interestPaidIntoAccount) {
        dnSetinterestPaidIntoAccount(this, interestPaidIntoAccount);
    }

    /**
     * Getter for interest charge frequency
     */
    public InterestChargeFrequencyMethod getInterestChargeFrequency() {
        // Passes the settings object, null or not, to InterestProductSettingsUtils, which decides
        // the value returned. This class stores no frequency field of its own.
        return InterestProductSettingsUtils.getInterestChargeFrequency(dnGetinterestRateSettings(this));
    }

    /**
     * Setter for interest charge frequency.
     */
    public void setInterestChargeFrequency(final InterestChargeFrequencyMethod interestChargeFrequency) {
        // Writes into the settings object itself rather than into a field of this class. It throws
        // NullPointerException while interestRateSettings is null.
        dnGetinterestRateSettings(this).setInterestChargeFrequency(interestChargeFrequency);
    }

    /**
     * Getter for interest charge frequency count
     */
    public Integer getInterestChargeFrequencyCount() {
        // Same delegation as getInterestChargeFrequency, applied to the count; the settings object
        // may be null when it is handed over.
        return InterestProductSettingsUtils.getInterestChargeFrequencyCount(dnGetinterestRateSettings(this));
    }

    /**
     * Setter for interest charge frequency count
     */
    public void setInterestChargeFrequencyCount(final Integer interestChargeFrequencyCount) {
        // Mutates the settings object directly, so it needs that object to be non-null. Any other
        // holder of the same settings reference sees the change.
        dnGetinterestRateSettings(this).setInterestChargeFrequencyCount(interestChargeFrequencyCount);
    }

    /**
     * Use this method to return a wrapped interest charge frequency settings
     * 
     * @return interest charge frequency settings
     */
    public InterestChargeFrequencySettings getInterestChargeFrequencySettings() {
        // Builds a new wrapper on every call from the two getters above. The pair it holds
        // reflects the settings at the moment of the call.
        return new InterestChargeFrequencySettings(getInterestChargeFrequency(), getInterestChargeFrequencyCount());
    }

    /**
     * Getter for overdraft interest charge frequency
     */
    public InterestChargeFrequencyMethod getOverdraftInterestChargeFrequency() {
        // Overdraft counterpart of getInterestChargeFrequency. It hands
        // overdraftInterestRateSettings, which is null until created, to the same utility.
        return InterestProductSettingsUtils.getInterestChargeFrequency(dnGetoverdraftInterestRateSettings(this));
    }

    /**
     * Setter for overdraft interest charge frequency.
     */
    public void setOverdraftInterestChargeFrequency(
            final InterestChargeFrequencyMethod interestChargeFrequency) {
        // Needs overdraftInterestRateSettings to be non-null, for example after
        // createOverdraftInterestRateSettings; otherwise it throws NullPointerException.
        dnGetoverdraftInterestRateSettings(this).setInterestChargeFrequency(interestChargeFrequency);
    }

    /**
     * Getter for overdraft interest charge frequency count
     */
    public Integer getOverdraftInterestChargeFrequencyCount() {
        // Count counterpart for the overdraft settings, resolved by the same utility that handles
        // the main settings.
        return InterestProductSettingsUtils.getInterestChargeFrequencyCount(dnGetoverdraftInterestRateSettings(this));
    }

    /**
     * Setter for overdraft interest charge frequency count
     */
    public void setOverdraftInterestChargeFrequencyCount(final Integer interestChargeFrequencyCount) {
        // Writes the count into the overdraft settings object, which must already exist.
        dnGetoverdraftInterestRateSettings(this).setInterestChargeFrequencyCount(interestChargeFrequencyCount);
    }

    /**
     * Use this method to return a wrapped overdraft interest charge frequency settings
     * 
     * @return overdraft interest charge frequency setting
     */
    public InterestChargeFrequencySettings getOverdraftInterestChargeFrequencySettings() {
        // Overdraft counterpart of getInterestChargeFrequencySettings. It is rebuilt on each call
        // from the overdraft frequency and count.
        return new InterestChargeFrequencySettings(getOverdraftInterestChargeFrequency(),
                getOverdraftInterestChargeFrequencyCount());
    }

    /**
     * Getter for interest calculation balance method.
     */
    public InterestCalculationBalance getInterestCalculationBalance() {
        return dnGetinterestCalculationBalance(this);
    }

    /**
     * Setter for interest calculation balance method.
     * <p>
     * It may be null.
     * 
     * @param interestCalculationBalance the interest calculation balance method.
     */
    public void setInterestCalculationBalance(
            final InterestCalculationBalance interestCalculationBalance) {
        // Null is accepted and stored as is. Storing null makes hasInterestSettings return false.
        dnSetinterestCalculationBalance(this, interestCalculationBalance);
    }

    /**
     * Indicates if interest settings are configured.
     * 
     * @return true if interest balance settings are configured
     */
    public boolean hasInterestSettings() {
        // Only interestCalculationBalance is tested. A product with rate settings but a null
        // calculation balance reports false, and one with a balance method but no rate settings
        // reports true.
        return dnGetinterestCalculationBalance(this) != null;
    }

    /**
     * Returns true if the interest rate settings have tiered interest rate terms
     */
    public boolean hasTieredInterestRateTerms() {
        // Short-circuits on null settings, so it returns false instead of throwing when no
        // interest settings exist. The getter is called twice, each time through the lazy-loading
        // accessor.
        return getInterestRateSettings() != null && getInterestRateSettings().hasTieredInteresRateTerms();
    }

    /**
     * Returns true if the overdraft interest rate settings have tiered interest rate terms
     */
    public boolean hasTieredOverdraftInterestRateTerms() {
        // Same null-safe test on the overdraft settings. It returns false while
        // overdraftInterestRateSettings is null.
        return getOverdraftInterestRateSettings() != null && getOverdraftInterestRateSettings().hasTieredInteresRateTerms();
    }
    
    /**
     * @return the interest payment point
     */
    @Override
    public InterestPaymentPoint getInterestPaymentPoint() {
        return dnGetinterestPaymentPoint(this);
    }

    /**
     * @param interestPaymentPoint the new interestPaymentPoint field
     */
    public void setInterestPaymentPoint(final InterestPaymentPoint interestPaymentPoint) {
        dnSetinterestPaymentPoint(this, interestPaymentPoint);
    }

    /**
     * @return the interestPaymentDates
     */
    @Override
    public List<DateDTO> getInterestPaymentDates() {
        return dnGetinterestPaymentDates(this);
    }

    /**
     * @param interestPaymentDates the interestPaymentDates to set
     */
    public void setInterestPaymentDates(final List<DateDTO> interestPaymentDates) {
        // With no state manager attached, the reference is stored as given. The caller's list and
        // this product then share the same object, and later edits to either show in both.
        dnSetinterestPaymentDates(this, interestPaymentDates);
    }

    /**
     * Indicates whether or not interest will be collected when account is locked.
     */
    public boolean isCollectInterestWhenLocked() {
        // The field starts true, so a new product collects interest while locked unless this is
        // set to false.
        return dnGetcollectInterestWhenLocked(this);
    }

    /**
     * Setter for collectInterestWhenLocked.
     */
    public void setCollectInterestWhenLocked(final boolean collectInterestWhenLocked) {
        dnSetcollectInterestWhenLocked(this, collectInterestWhenLocked);
    }

    /**
     * @see #recommendedDepositAmount
     */
    public Money getRecommendedDepositAmount() {
        // Converts the stored BigDecimal with Money.from. The field is null whenever no
        // recommendation has been set or it was cleared.
        return Money.from(dnGetrecommendedDepositAmount(this));
    }

    /**
     * Setter for recommended deposit amount.
     */
    public void setRecommendedDepositAmount(final Money depositAmountRecomendation) {
        // A null Money clears the recommendation; otherwise only getAmount() is stored. A
        // BigDecimal overload of this setter also exists, so a bare null argument is ambiguous and
        // needs a cast to one of the two types to compile. The same applies to the other paired
        // Money and BigDecimal setters.
        dnSetrecommendedDepositAmount(this,
                (depositAmountRecomendation != null) ? depositAmountRecomendation.getAmount() : null);
    }

    /**
     * @see #maxWidthdrawlAmount
     */
    public Money getMaxWidthdrawlAmount() {
        // Money view of maxWidthdrawlAmount. hasMaxWithdrawlAmountConstraints tests the same field
        // for null.
        return Money.from(dnGetmaxWidthdrawlAmount(this));
    }

    /**
     * Setter for maximum amount that may be withdrawn from an account.
     */
    public void setMaxWidthdrawlAmount(final Money maxWidthdrawlAmount) {
        // A null Money clears the withdrawal limit; otherwise only the amount is kept in the
        // field.
        dnSetmaxWidthdrawlAmount(this,
                (maxWidthdrawlAmount != null) ? maxWidthdrawlAmount.getAmount() : null);
    }

    /**
     * Getter for minOpeningBalance
     **/
    public Money getMinOpeningBalance() {
        // Money view of minOpeningBalance, converted on each call from the stored BigDecimal.
        return Money.from(dnGetminOpeningBalance(this));
    }

    /**
     * Setter for minimum amount may be deposited to an account when opening.
     */
    public void setMinOpeningBalance(final Money minOpeningBalance) {
        // A null Money clears the lower bound, leaving hasOpeningBalanceConstraints to depend on
        // maxOpeningBalance alone.
        dnSetminOpeningBalance(this, (minOpeningBalance != null) ? minOpeningBalance.getAmount() : null);
    }

    /**
     * @return the maxOpeningBalance
     */
    public Money getMaxOpeningBalance() {
        // Money view of maxOpeningBalance, converted from the stored BigDecimal on each call.
        return Money.from(dnGetmaxOpeningBalance(this));
    }

    /**
     * The maximum amount that may be deposited to an account when opening
     * 
     * @param maxOpeningBalance the maximum amount that may be deposited to an account when opening
     */
    public void setMaxOpeningBalance(BigDecimal maxOpeningBalance) {
        // BigDecimal overload that writes the same field as setMaxOpeningBalance(Money). The value
        // is stored as given, null included, with no rounding to the column's scale here.
        dnSetmaxOpeningBalance(this, maxOpeningBalance);
    }

    /**
     * Setter for recommended deposit amount.
     */
    public void setRecommendedDepositAmount(final BigDecimal recomendedDepositAmount) {
        // Writes the same field as the Money overload above, without any conversion. Null clears
        // the recommendation here as well.
        dnSetrecommendedDepositAmount(this, recomendedDepositAmount);
    }

    /**
     * Setter for maximum amount that may be withdrawn from an account.
     */
    public void setMaxWidthdrawlAmount(final BigDecimal maxWidthdrawlAmount) {
        // Raw overload for maxWidthdrawlAmount. A null clears the limit exactly as a null Money
        // would.
        dnSetmaxWidthdrawlAmount(this, maxWidthdrawlAmount);
    }

    /**
     * Setter for minimum amount may be deposited to an account when opening.
     */
    public void setMinOpeningBalance(final BigDecimal minOpeningBalance) {
        // Raw overload for minOpeningBalance; the value is stored unchanged.
        dnSetminOpeningBalance(this, minOpeningBalance);
    }

    /**
     * Setter for default amount may be deposited to a savings account when opening.
     */
    public void setDefaultOpeningBalance(final BigDecimal defaultOpeningBalance) {
        // Raw overload for defaultOpeningBalance. Any non-null value, zero included, makes
        // hasDefaulOpeningBalance return true.
        dnSetdefaultOpeningBalance(this, defaultOpeningBalance);
    }

    /**
     * Setter for maximum amount may be deposited to an account when opening.
     */
    public void setMaxOpeningBalance(final Money maxOpeningBalance) {
        // Money overload of setMaxOpeningBalance. Null clears the upper bound; otherwise only the
        // amount is stored.
        dnSetmaxOpeningBalance(this, (maxOpeningBalance != null) ? maxOpeningBalance.getAmount() : null);
    }

    /**
     * Getter for defaultOpeningBalance as a Money object
     **/
    public Money getDefaultOpeningBalance() {
        // Money view of defaultOpeningBalance, which is null until a default is set.
        return Money.from(dnGetdefaultOpeningBalance(this));
    }

    /**
     * Setter for default amount may be deposited to a savings account when opening.
     */
    public void setDefaultOpeningBalance(final Money defaultOpeningBalance) {
        // A null Money clears the default opening balance; otherwise its amount is stored.
        dnSetdefaultOpeningBalance(this, defaultOpeningBalance != null ? defaultOpeningBalance.getAmount() : null);
    }

    /**
     * @return the minMaturityPeriod
     */
    public Integer getMinMaturityPeriod() {
        // The three maturity periods are plain Integers, with null meaning unset. No ordering
        // between minimum, default and maximum is checked in this class; each setter stores its
        // value as given.
        return dnGetminMaturityPeriod(this);
    }

    /**
     * @param minMaturityPeriod the minMaturityPeriod to set
     */
    public void setMinMaturityPeriod(final Integer minMaturityPeriod) {
        // A non-null value here is enough for hasTermLengthConstraints to report true.
        dnSetminMaturityPeriod(this, minMaturityPeriod);
    }

    /**
     * @return the maxMaturityPeriod
     */
    public Integer getMaxMaturityPeriod() {
        // maxMaturityPeriod is the second of the two fields that hasTermLengthConstraints tests.
        return dnGetmaxMaturityPeriod(this);
    }

    /**
     * @param maxMaturityPeriod the maxMaturityPeriod to set
     */
    public void setMaxMaturityPeriod(final Integer maxMaturityPeriod) {
        dnSetmaxMaturityPeriod(this, maxMaturityPeriod);
    }

     /**
     * @return the defaultMaturityPeriod
     */
    public Integer getDefaultMaturityPeriod() {
        // defaultMaturityPeriod is not considered by hasTermLengthConstraints.
        return dnGetdefaultMaturityPeriod(this);
    }

    /**
     * @param defaultMaturityPeriod the defaultMaturityPeriod to set
     */
    public void setDefaultMaturityPeriod(final Integer defaultMaturityPeriod) {
        dnSetdefaultMaturityPeriod(this, defaultMaturityPeriod);
    }

    // description carries no @Persistent annotation, yet it is persisted by default, as its place
    // at index 12 in the field tables shows. Its column is LONGVARCHAR, so the 32-character limit
    // of id and encodedKey does not apply.
    public String getDescription() {
        return dnGetdescription(this);
    }

    // Stored as given, null included, through the String variant of the state manager setter.
    public void setDescription(String description) {
        dnSetdescription(this, description);
    }

    /**
     * Sets maturity period unit
     * 
     * @param maturityPeriodUnit the maturity period unit to set
     * @see MaturityPeriodUnit
     */
    public void setMaturityPeriodUnit(final MaturityPeriodUnit maturityPeriodUnit) {
        // The unit is stored independently; setting it does not change the maturity period values.
        dnSetmaturityPeriodUnit(this, maturityPeriodUnit);
    }

    /**
     * @see MaturityPeriodUnit
     * @return maturity period unit
     */
    public MaturityPeriodUnit getMaturityPeriodUnit() {
        return dnGetmaturityPeriodUnit(this);
    }

    // Stamps the audit dates: creationDate only while it is null, lastModifiedDate every time.
    // Example: touch(D1) on a new product sets both dates to D1; a later touch(D2) leaves
    // creationDate at D1 and moves lastModifiedDate to D2.
    @Override
    public void touch(final Date date) {
        // Testing for null first keeps the original creation date across repeated touches,
        // including touches on a product loaded from the datastore.
        if (dnGetcreationDate(this) == null) {
            dnSetcreationDate(this, date);
        }
        dnSetlastModifiedDate(this, date);
    }

    /**
     * @return enabled for groups
     */
    @Override
    public Boolean isForPureGroups() {
        // Maps a stored null to false, so callers always get a non-null Boolean while the field
        // itself still holds null. The field starts true.
        if (dnGetforGroups(this) == null) {
            return false;
        }
        // Reads the field a second time through the accessor instead of reusing the value from the
        // null test.
        return dnGetforGroups(this);
    }

    /**
     * @return true if the product is available for groups, false otherwise
     */
    public Boolean isForGroups() {
        // Alias of isForPureGroups, with the same null-to-false mapping.
        return isForPureGroups();
    }

    // Stores the value as given, null included; the getters, not this setter, turn null into
    // false.
    @Override
    public void setForPureGroups(final Boolean forGroups) {
        dnSetforGroups(this, forGroups);
    }


    /**
     * @param forGroups {@link #isForGroups()}
     */
    public void setForGroups(final Boolean forGroups) {
        // Alias of setForPureGroups; both write the same forGroups field.
        setForPureGroups(forGroups);
    }

    /**
     * @return true if the product is available for individuals, false otherwise
     */
    @Override
    public Boolean isForIndividuals() {
        // Same null-to-false mapping as isForPureGroups, applied to the individuals flag, which
        // also starts true.
        if (dnGetforIndividuals(this) == null) {
            return false;
        }
        return dnGetforIndividuals(this);
    }

    /**
     * @param forIndividuals whether the product is available for individuals
     */
    @Override
    public void setForIndividuals(final Boolean forIndividuals) {
        dnSetforIndividuals(this, forIndividuals);
    }

    /**
     * @return true if the product is available for all branches, false otherwise
     */
    @Override
    public Boolean isForAllBranches() {
        // Returns the raw Boolean without the null-to-false mapping that the group and individual
        // getters apply. A null stored through setForAllBranches therefore comes back as null, and
        // unboxing it would throw NullPointerException.
        return dnGetforAllBranches(this);
    }

    /**
     * @param isForAllBranches whether the product is available for all branches
     */
    @Override
    public void setForAllBranches(final Boolean isForAllBranches) {
        dnSetforAllBranches(this, isForAllBranches);
    }
    
    /**
     * Indicates if an opening balance constraints is set.
     * 
     * @return true if an opening balance constraints is set
     */
    public boolean hasOpeningBalanceConstraints() {
        // True when either bound exists. Example: min null and max 1000 gives true; both null
        // gives false. defaultOpeningBalance plays no part.
        return (dnGetminOpeningBalance(this) != null) || (dnGetmaxOpeningBalance(this) != null);
    }

    /**
     * @return true if a default opening balance is set
     */
    public boolean hasDefaulOpeningBalance() {
        // True for any non-null default, including zero.
        return dnGetdefaultOpeningBalance(this) != null;
    }

    /**
     * Indicates if max withdrawal amount constraint is set.
     * 
     * @return true if max withdrawal amount constraint is set
     */
    public boolean hasMaxWithdrawlAmountConstraints() {
        // Tests the raw field, not its Money view, so a limit of zero still counts as a
        // constraint.
        return dnGetmaxWidthdrawlAmount(this) != null;
    }

    /**
     * Indicates if deposit amount recommendation is set.
     * 
     * @return true if deposit amount recommandation is set
     */
    public boolean hasRecommendedDepositAmount() {
        // Same null test applied to recommendedDepositAmount; a zero recommendation still counts
        // as set.
        return dnGetrecommendedDepositAmount(this) != null;
    }

    /**
     * Indicates if a length term constraint is set.
     * 
     * @return true if a length term constraint is set
     */
    public boolean hasTermLengthConstraints() {
        // True when either maturity bound exists; defaultMaturityPeriod and maturityPeriodUnit are
        // ignored. Example: min 3 and max null gives true.
        return (dnGetminMaturityPeriod(this) != null) || (dnGetmaxMaturityPeriod(this) != null);
    }

    /**
     * @return true if the savings account type is FIXED_DEPOSIT or SAVINGS_PLAN false otherwise
     */
    public boolean isTermProduct() {
        // Exactly FIXED_DEPOSIT and SAVINGS_PLAN count as term products. Example: the default
        // REGULAR_SAVINGS gives false, and so do INVESTOR_ACCOUNT and a null type, because both
        // comparisons use reference equality on the enum constant.
        return dnGetproductType(this) == SavingsType.FIXED_DEPOSIT ||
                dnGetproductType(this) == SavingsType.SAVINGS_PLAN;
    }

    /**
     * @return true if the savings account type is INVESTOR_ACCOUNT, false otherwise
     */
    public boolean isInvestorProduct() {
        // Performs the same comparison as isInvestor below, so the two methods always return the
        // same answer.
        return dnGetproductType(this) == SavingsType.INVESTOR_ACCOUNT;
    }

    /**
     * @param activated the activation status to set
     */
    public void setActivated(final Boolean activated) {
        dnSetactivated(this, activated);
    }

    /**
     * @return the activation status
     */
    @Override
    public Boolean isActivated() {
        // The field starts false but can be set to null, and the Boolean is returned as stored.
        return dnGetactivated(this);
    }

    /**
     * Sets the ID.
     */
    public void setId(final String id) {
        dnSetid(this, id);
    }

    /**
     * @return the ID.
     */
    @Override
    public String getId() {
        return dnGetid(this);
    }

    /**
     * Sets Max overdraft limit.
     */
    public void setMaxOverdraftLimit(final BigDecimal overdraftLimit) {
        // Stored as given. The field starts at zero rather than null, so a new product reports a
        // zero overdraft limit, not a missing one.
        dnSetmaxOverdraftLimit(this, overdraftLimit);
    }

    /**
     * Getter for maxOverdraftLimit.
     */
    public BigDecimal getMaxOverdraftLimit() {
        return dnGetmaxOverdraftLimit(this);
    }

    /**
     * Getter for the number of days in the year to consider in calculating overdraft interest.
     */
    public DaysInYearMethod getOverdraftDaysInYear() {
        // Day-count method for overdraft interest, null until set. It is kept apart from
        // interestDaysInYear, so the two calculations can use different methods.
        return dnGetoverdraftDaysInYear(this);
    }

    /**
     * Setter.
     */
    public void setOverdraftDaysInYear(final DaysInYearMethod daysInYear) {
        dnSetoverdraftDaysInYear(this, daysInYear);
    }

    /**
     * Getter for the number of days in the year to consider in calculating interest.
     */
    public DaysInYearMethod getInterestDaysInYear() {
        // Day-count method for regular interest, null until set.
        return dnGetinterestDaysInYear(this);
    }

    /**
     * Setter.
     */
    public void setInterestDaysInYear(final DaysInYearMethod daysInYear) {
        dnSetinterestDaysInYear(this, daysInYear);
    }

    /**
     * Sets account allowOverdraft flag.
     */
    public void setAllowOverdraft(final Boolean allowOverdraft) {
        dnSetallowOverdraft(this, allowOverdraft);
    }

    /**
     * Getter for allowOverdraft.
     */
    @Override
    public Boolean isAllowOverdraft() {
        // Returns the Boolean as stored. It may be null after setAllowOverdraft(null), even though
        // the field starts false.
        return dnGetallowOverdraft(this);
    }

    /**
     * Sets account technical allowOverdraft flag.
     */
    public void setAllowTechnicalOverdraft(final Boolean allowTechnicalOverdraft) {
        dnSetallowTechnicalOverdraft(this, allowTechnicalOverdraft);
    }

    /**
     * Getter for allowTechnicalOverdraft.
     */
    public Boolean isAllowTechnicalOverdraft() {
        // Raw Boolean that starts false. Like allowOverdraft, it is returned without null mapping.
        return dnGetallowTechnicalOverdraft(this);
    }

    /**
     * Getter as Money object for maxOverdraftLimit.
     */
    public Money getMaxOverdraftLimitMoney() {
        // Money view of maxOverdraftLimit, the same field that getMaxOverdraftLimit returns as a
        // BigDecimal.
        return Money.from(dnGetmaxOverdraftLimit(this));
    }

    /**
     * Setter as Money object for maxOverdraftLimit.
     */
    public void setMaxOverdraftLimitMoney(final Money maxOverdraftLimit) {
        // A null Money sets the limit to null, which differs from the zero the field starts with.
        dnSetmaxOverdraftLimit(this,
                (maxOverdraftLimit == null) ? null : maxOverdraftLimit.getAmount());
    }

    /**
     * Indicates if the overdraft interest rate are fixed over the whole duration of the account.
     * 
     * @return true if the overdraft interest rate are fixed
     */
    public boolean isOverdraftInterestRateFixed() {
        // Fixed means both bounds exist and BigDecimalUtils.isEqual reports them equal. Example:
        // with no overdraft settings, or with a null minimum or maximum, it returns false without
        // calling isEqual.
        if (hasOverdraftInterestRateSettings() &&
                dnGetoverdraftInterestRateSettings(this).getMinInterestRate() != null
                &&
                dnGetoverdraftInterestRateSettings(this).getMaxInterestRate() != null) {
            // Both rates are read straight from the settings object, each through a fresh call to
            // the lazy-loading accessor.
            return BigDecimalUtils.isEqual(dnGetoverdraftInterestRateSettings(this).getMinInterestRate(),
                    dnGetoverdraftInterestRateSettings(this).getMaxInterestRate());
        }
        return false;
    }

    /**
     * Indicates if the interest rate are fixed over the whole duration of the account.
     * 
     * @return true if the interest rate are fixed
     */
    public boolean isInterestRateIsFixed() {
        // Unlike the overdraft variant, the guard here is isInterestPaidIntoAccount rather than a
        // null test on the settings. interestRateSettings must therefore exist whenever that flag
        // is true. Example: with the flag false it returns false at once and never touches the
        // settings.
        if (isInterestPaidIntoAccount() && dnGetinterestRateSettings(this).getMinInterestRate() != null
                && dnGetinterestRateSettings(this).getMaxInterestRate() != null) {
            return BigDecimalUtils.isEqual(dnGetinterestRateSettings(this).getMinInterestRate(),
                    dnGetinterestRateSettings(this).getMaxInterestRate());
        }
        return false;
    }

    /**
     * Return true if the savings product overdraft interest rate configuration is set
     */
    public boolean hasOverdraftInterestRateSettings() {
        // Only a null test. An empty settings object produced by
        // createOverdraftInterestRateSettings already counts as configured.
        return dnGetoverdraftInterestRateSettings(this) != null;
    }

    // Returns the primitive flag, which starts false.
    @Override
    public boolean getAllowArbitraryFees() {
        return dnGetallowArbitraryFees(this);
    }

    @Override
    public void setAllowArbitraryFees(boolean allowArbitraryFees) {
        dnSetallowArbitraryFees(this, allowArbitraryFees);
    }

    /**
     * @return the savingsFees field
     */
    List<PredefinedFee> getSavingsFees() {
        // Package-private. Code outside the package reaches the list through getFees and setFees.
        return dnGetsavingsFees(this);
    }

    /**
     * @param savingsFees the new savingsFees field
     */
    void setSavingsFees(final List<PredefinedFee> savingsFees) {
        // Replaces the list reference as given; the field starts as null rather than an empty
        // list.
        dnSetsavingsFees(this, savingsFees);
    }

    /**
     * @param fees fees list
     */
    @Override
    public void setFees(final List<PredefinedFee> fees) {
        // Public entry point for the fee list; it writes the same savingsFees field as
        // setSavingsFees.
        setSavingsFees(fees);
    }

    /**
     * @return fees list
     */
    @Override
    public List<PredefinedFee> getFees() {
        // Returns the stored list, which is null until setFees runs or the datastore loads fees.
        return getSavingsFees();
    }

    /**
     * Retrieves a product fee depending on the fee key
     */
    @Override
    public PredefinedFee getFee(final String feeKey) {
        // Linear scan that returns the first fee whose encodedKey equals feeKey, or null when none
        // does. Fees without a key are skipped, and a null feeKey matches nothing because equals
        // is called on the stored key. The fee list must be non-null, since the loop dereferences
        // it. Example: keys [null, "a", "a"] with feeKey "a" returns the second entry.
        List<PredefinedFee> fees = getFees();
        for (PredefinedFee fee : fees) {
            String predefinedFeeKey = fee.getEncodedKey();
            if ((predefinedFeeKey != null) && predefinedFeeKey.equals(feeKey)) {
                return fee;
            }
        }
        return null;
    }

    // Returns the rule list itself, not a copy. The field is not persisted and is not among the 46
    // managed fields, so it is read directly and starts as a new empty list on every new or
    // datastore-created instance.
    @Override
    public List<GLAccountingRule> getGlProductRules() {
        return this.savingsProductRules;
    }

    // Replaces the reference directly. No state manager sees this change, so it is never written
    // to the datastore.
    @Override
    public void setGlProductRules(List<GLAccountingRule> savingsProductRules) {
        this.savingsProductRules = savingsProductRules;
    }

    // Defaults to NONE. isAccountingEnabled treats both NONE and null as accounting being off.
    @Override
    public AccountingMethod getAccountingMethod() {
        return dnGetaccountingMethod(this);
    }

    @Override
    public void setAccountingMethod(AccountingMethod accountingMethod) {
        dnSetaccountingMethod(this, accountingMethod);
    }

    // Uses the encoded key, so the product key is null until the first persist assigns one.
    @Override
    public String getProductKey() {
        return getEncodedKey();
    }

    // Always SAVINGS, regardless of productType.
    @Override
    public ProductType getTypeOfProduct() {
        return ProductType.SAVINGS;
    }

    // Passes a null fee key to getGLProductRule; what that selects is up to ProductUtils.
    @Override
    public GLAccountingRule getDefaultGLProductRule(GLFinancialResource financialResource) {
        return getGLProductRule(financialResource, null);
    }

    // Delegates the lookup to ProductUtils, passing this product together with the resource and
    // fee key.
    @Override
    public GLAccountingRule getGLProductRule(GLFinancialResource financialResource, String feeKey) {
        return ProductUtils.getGLProductRule(this, financialResource, feeKey);
    }

    /**
     * @return id generator type
     */
    @Override
    public IdGeneratorType getIdGeneratorType() {
        // Defaults to RANDOM_PATTERN.
        return dnGetidGeneratorType(this);
    }

    /**
     * Sets the id generator type
     */
    @Override
    public void setIdGeneratorType(final IdGeneratorType idGeneratorType) {
        dnSetidGeneratorType(this, idGeneratorType);
    }

    /**
     * Current id generator pattern
     */
    @Override
    public String getIdPattern() {
        // Starts with the pattern shown on the field declaration. The pattern is stored as a plain
        // String, and no validation happens in this class.
        return dnGetidPattern(this);
    }

    /**
     * Sets a new pattern to be used by the id generator
     */
    @Override
    public void setIdPattern(final String idPattern) {
        dnSetidPattern(this, idPattern);
    }

    // Always SAVINGS_ACCOUNT, independent of productType.
    @Override
    public EntityType getIdEntityType() {
        return EntityType.SAVINGS_ACCOUNT;
    }

    // Fee-specific rule list, computed by ProductUtils on each call rather than cached here.
    @Override
    public List<GLAccountingRule> getGlProductRules(final String feeKey) {
        return ProductUtils.getGlProductRules(this, feeKey);
    }


    /**
     * @return true if a dormancy period is configured
     */
    public Boolean isAutomaticallySetAccountsAsDormant() {
        // Derived solely from dormancyPeriodDays being non-null. Example: 0 days still gives true;
        // only null gives false.
        return getDormancyPeriodDays() != null;
    }

    /**
     * @return the number of days after which an account can be marked as dormant
     */
    public Integer getDormancyPeriodDays() {
        return dnGetdormancyPeriodDays(this);
    }

    /**
     * @param dormancyPeriodDays the number of days after which an account can be marked as dormant
     */
    public void setDormancyPeriodDays(final Integer dormancyPeriodDays) {
        // Null makes isAutomaticallySetAccountsAsDormant return false; any number, zero included,
        // makes it true.
        dnSetdormancyPeriodDays(this, dormancyPeriodDays);
    }

    /**
     * @return true if offset is allowed
     */
    public boolean isAllowOffset() {
        return dnGetallowOffset(this);
    }

    /**
     * @param allowOffset the default setting.
     */
    public void setAllowOffset(boolean allowOffset) {
        // Primitive flag that starts false; it cannot be cleared to null.
        dnSetallowOffset(this, allowOffset);
    }

    /**
     * @param withholdingTaxEnabled true if withholding taxes are enabled
     */
    public void setWithholdingTaxEnabled(boolean withholdingTaxEnabled) {
        dnSetwithholdingTaxEnabled(this, withholdingTaxEnabled);
    }

    /**
     * @return true if withholding taxes are enabled
     */
    public boolean hasWithholdingTaxEnabled() {
        // Reads the primitive flag written by setWithholdingTaxEnabled.
        return dnGetwithholdingTaxEnabled(this);
    }

    /**
     * @return the overdraft interest rate settings, if any available
     */
    public InterestProductSettings getOverdraftInterestRateSettings() {
        return dnGetoverdraftInterestRateSettings(this);
    }

    /**
     * @return the overdraft interest rate settings, if any available
     */
    @Override
    public InterestProductSettings getOverdraftInterestSettings() {
        // Alias of getOverdraftInterestRateSettings and may return null.
        return getOverdraftInterestRateSettings();
    }

    /**
     * @param overdraftInterestRateSettings the overdraft interest rate settings
     */
    public void setOverdraftInterestRateSettings(final InterestProductSettings overdraftInterestRateSettings) {
        // Replaces the settings object. Null is allowed and makes hasOverdraftInterestRateSettings
        // return false.
        dnSetoverdraftInterestRateSettings(this, overdraftInterestRateSettings);
    }

    /**
     * Initialize the savings product overdraft interest rate settings
     */
    public void createOverdraftInterestRateSettings() {
        // Creates a fresh settings object, replacing any existing one. This is needed before the
        // overdraft frequency, count and tier setters can be used.
        setOverdraftInterestRateSettings(InterestProductSettings.newInstance());
    }

    /**
     * @return the requirement for releasing a line of credit for this product
     */
    @Override
    public LineOfCreditRequirement getLineOfCreditRequirement() {
        return dnGetlineOfCreditRequirement(this);
    }


    /**
     * @param lineOfCreditRequirement the line of credit requirement
     */
    @Override
    public void setLineOfCreditRequirement(LineOfCreditRequirement lineOfCreditRequirement) {
        dnSetlineOfCreditRequirement(this, lineOfCreditRequirement);
    }

    /**
     * Set the list of templates for this product
     * 
     * @param templates contract and schedule templates
     */
    @Override
    public void setTemplates(List<DocumentTemplate> templates) {
        // Replaces the whole list. dnSettemplates hands the change to the state manager whenever
        // one is attached, without the dnFlags test the other setters apply.
        dnSettemplates(this, templates);
    }

    /**
     * Add a template to the list of templates associated with this product.
     * 
     * @param template a DocumentTemplate to add
     */
    @Override
    public void addTemplate(DocumentTemplate template) {
        // Appends in place to the list obtained from dnGettemplates, which may load it first when
        // a manager is attached. Order is persisted through the INDEX column, and duplicates are
        // not checked.
        dnGettemplates(this).add(template);
    }

    /**
     * Remove a template from this product, if it exists.
     * 
     * @param template a DocumentTemplate to remove
     */
    @Override
    public void removeTemplate(DocumentTemplate template) {
        // List.remove drops the first element equal to the template; nothing happens when no
        // element matches.
        dnGettemplates(this).remove(template);
    }

    /**
     * @return the list of DocumentTemplates for this product
     */
    @Override
    public List<DocumentTemplate> getTemplates() {
        // Returns the list held by this product, so changes made by the caller act on the
        // product's own templates.
        return dnGettemplates(this);
    }

    /**
     * @return true if this is an investor account product
     */
    public boolean isInvestor() {
        // Same comparison as isInvestorProduct.
        return dnGetproductType(this) == SavingsType.INVESTOR_ACCOUNT;
    }

    /**
     * @return the interestAccruedAccountingMethod
     */
    @Override
    public InterestAccruedAccountingMethod getInterestAccruedAccountingMethod() {
        return dnGetinterestAccruedAccountingMethod(this);
    }

    /**
     * @param interestAccruedMethod the interestAccruedAccountingMethod to set
     */
    @Override
    public void setInterestAccruedAccountingMethod(InterestAccruedAccountingMethod interestAccruedMethod) {
        dnSetinterestAccruedAccountingMethod(this, interestAccruedMethod);
    }

    // Returns the savings type, so the category always follows productType.
    @Override
    public ProductCategory getProductCategory() {
        return getProductType();
    }

    /**
     * @return the interest rate tiers of the interest rate settings
     */
    public List<InterestRateTier> getInterestRateTiers() {
        // Returns the tiers of the main interest settings through the utility, which receives null
        // when no settings exist.
        return InterestProductSettingsUtils.getInterestRateTiers(dnGetinterestRateSettings(this));
    }

    /**
     * @param interestRateTiers the interest rate tiers to set
     */
    public void setInterestRateTiers(List<InterestRateTier> interestRateTiers) {
        // Writes the tiers into the main settings object, which must exist.
        dnGetinterestRateSettings(this).setInterestRateTiers(interestRateTiers);
    }

    /**
     * @param interestRateTiers the overdraft interest rate tiers to set
     */
    public void setOverdraftInterestRateTiers(List<InterestRateTier> interestRateTiers) {
        // Writes the tiers into the overdraft settings object, which must exist, for example after
        // createOverdraftInterestRateSettings.
        dnGetoverdraftInterestRateSettings(this).setInterestRateTiers(interestRateTiers);
    }

    /**
     * @return the interest rate tiers of the overdraft interest rate settings
     */
    public List<InterestRateTier> getOverdraftInterestRateTiers() {
        // Returns the overdraft tiers through the same utility, which receives null while the
        // overdraft settings are missing.
        return InterestProductSettingsUtils.getInterestRateTiers(dnGetoverdraftInterestRateSettings(this));
    }

    // Currencies come back in persisted order (INDEX column) from the CURRENCYMAPPING join table.
    // The elements are not dependent, so deleting the product leaves the currencies in place.
    public List<Currency> getCurrencies() {
        return dnGetcurrencies(this);
    }

    // Replaces the list reference as given.
    public void setCurrencies(final List<Currency> currencies) {
        dnSetcurrencies(this, currencies);
    }

    // Appends in place to the current list; duplicates are not checked.
    public void addCurrency(final Currency currency) {
        dnGetcurrencies(this).add(currency);
    }

    // True unless the method is null or NONE. Example: the default NONE gives false.
    public boolean isAccountingEnabled() {
        return dnGetaccountingMethod(this) != null && dnGetaccountingMethod(this) != AccountingMethod.NONE;
    }

    // Null-safe: returns null when no interest settings exist instead of throwing.
    public InterestRateTerms getInterestRateTerms() {
        InterestProductSettings productInterestRateSettings = this.getInterestRateSettings();
        if (productInterestRateSettings != null) {
            return productInterestRateSettings.getInterestRateTerms();
        } else {
            return null;
        }
    }

    // Returns null when the overdraft settings are missing; otherwise it returns the index source
    // key held in them, which may itself be null.
    public String getOverdraftIndexSourceKey() {
        InterestProductSettings overdraftInterestRateSettings = this.getOverdraftInterestRateSettings();
        return overdraftInterestRateSettings == null ? null : overdraftInterestRateSettings.getIndexSourceKey();
    }

    // Always false for this product.
    @Override
    public Boolean isForHybridGroups() {
        return false;
    }

    @Override
    public void setForHybridGroups(Boolean isForHybridGroups) {

    }

    // Branches are linked back through SavingsProductBranch.product and loaded in ascending
    // branchKey order. The elements are dependent, so JDO deletes them together with the product.
    @Override
    public List<SavingsProductBranch> getAvailableBranches() {
        return dnGetavailableProductBranches(this);
    }

    // Replaces the branch list reference. forAllBranches is not changed by this call.
    @Override
    public void setAvailableBranches(List<SavingsProductBranch> availableProductBranches) {
        dnSetavailableProductBranches(this, availableProductBranches);
    }

    /**
     * @return the maximum balance amount of a savings account
     */
    public BigDecimal getMaximumBalance() {
        return dnGetmaximumBalance(this);
    }

    /**
     * @return the maximumBalance wrapped in a Money object
     */
    public Money getMaximumBalanceMoney() {
        // Money view of maximumBalance, which starts null.
        return Money.from(dnGetmaximumBalance(this));
    }

    /**
     * @param maximumBalance the maximum balance amount of a savings account
     */
    public void setMaximumBalance(BigDecimal maximumBalance) {
        dnSetmaximumBalance(this, maximumBalance);
    }

    /* --- Generated by JDO enhancer, do not modify --- */
    
    protected transient org.datanucleus.enhancement.StateManager dnStateManager;

    // Null while the object is transient or detached; dnIsDetached tells these two states apart
    // through dnDetachedState.
    public org.datanucleus.enhancement.StateManager dnGetStateManager() {
        return dnStateManager;
    }
    // Transient state flag. In the code shown it becomes 1 when a state manager attaches or
    // creates the instance and 0 in dnSuperClone. Getters consult the manager only while it is
    // positive, and most setters only while it is non-zero.
    protected transient byte dnFlags;
    // Detached bookkeeping, non-null only on detached copies. Slot 0 holds the object id, slot 1
    // the version, slot 2 a BitSet of fields loaded at detach time, and slot 3 a BitSet of fields
    // changed since.
    protected java.lang.Object[] dnDetachedState;
    
    // Per-field flag bytes, one for each entry of dnFieldNames in the same order. They are passed
    // unchanged to registerClass.
    private static final byte[] dnFieldFlags;
    // Null, because this class has no persistable superclass.
    private static final java.lang.Class dnPersistableSuperclass;
    private static final java.lang.Class[] dnFieldTypes;
    // Field names in index order. Every switch case and accessor index below refers to a position
    // here; for example, 14 is encodedKey and 44 is templates.
    private static final java.lang.String[] dnFieldNames;
    // Zero, so the local index of a field is also its absolute index.
    private static final int dnInheritedFieldCount;
    
    static {
      // The tables are built before registerClass uses them. Moving the registration above these
      // lines would hand it static fields that are still null.
      dnFieldNames = __dnFieldNamesInit();
      dnFieldTypes = __dnFieldTypesInit();
      dnFieldFlags = __dnFieldFlagsInit();
      dnInheritedFieldCount = __dnGetInheritedFieldCount();
      dnPersistableSuperclass = __dnPersistableSuperclassInit();    
      // Registers the metadata together with a prototype instance made by the no-argument
      // constructor, so the field initializers run once here during class initialization.
      EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.savings.shared.model.SavingsProduct"),
        dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new com.valbetra.savings.shared.model.SavingsProduct());
    }
    
    // Copies the key out of a StringId identity into a field consumer. Only field 14, encodedKey,
    // is a key field, so a single store is enough.
    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fc, java.lang.Object oid) {
      if (fc == null) {
        throw new java.lang.IllegalArgumentException("ObjectIdFieldConsumer is null");
      }
      // Any other identity class is rejected with ClassCastException before the cast.
      if (!(oid instanceof StringId)) {
        throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
      }
      StringId id = (StringId)oid;
      fc.storeStringField(14, id.getKey());
    }
    
    // Variant that writes the key straight into encodedKey. dnNewInstance(sm, oid) uses it so that
    // a new instance carries its identity from the start.
    protected void dnCopyKeyFieldsFromObjectId(java.lang.Object oid) {
      if (!(oid instanceof StringId)) {
        throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
      }
      StringId id = (StringId)oid;
      this.encodedKey = id.getKey();
    }
    
    protected static int __dnGetInheritedFieldCount() {
      return 0;
    }
    
    // 46 managed fields, which matches the length of each of the three tables. savingsProductRules
    // is not among them.
    protected static int dnGetManagedFieldCount() {
      return 46;
    }
    
    private static java.lang.Class __dnPersistableSuperclassInit() {
      return null;
    }
    
    // Loads the classes named in the type table. A missing class becomes NoClassDefFoundError, so
    // class initialization fails outright rather than registering partial metadata.
    public static java.lang.Class ___dn$loadClass(java.lang.String className) {
      try {
        return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException e) {
        throw new java.lang.NoClassDefFoundError(e.getMessage());
      }    
    }
    
    // Names are in alphabetical order, and that order fixes each field's index in every other
    // table and switch.
    private static java.lang.String[] __dnFieldNamesInit() {
      return new java.lang.String[] {
        "accountingMethod",
        "activated",
        "allowArbitraryFees",
        "allowOffset",
        "allowOverdraft",
        "allowTechnicalOverdraft",
        "availableProductBranches",
        "collectInterestWhenLocked",
        "creationDate",
        "currencies",
        "defaultMaturityPeriod",
        "defaultOpeningBalance",
        "description",
        "dormancyPeriodDays",
        "encodedKey",
        "forAllBranches",
        "forGroups",
        "forIndividuals",
        "id",
        "idGeneratorType",
        "idPattern",
        "interestAccruedAccountingMethod",
        "interestCalculationBalance",
        "interestDaysInYear",
        "interestPaidIntoAccount",
        "interestPaymentDates",
        "interestPaymentPoint",
        "interestRateSettings",
        "lastModifiedDate",
        "lineOfCreditRequirement",
        "maturityPeriodUnit",
        "maxMaturityPeriod",
        "maxOpeningBalance",
        "maxOverdraftLimit",
        "maxWidthdrawlAmount",
        "maximumBalance",
        "minMaturityPeriod",
        "minOpeningBalance",
        "name",
        "overdraftDaysInYear",
        "overdraftInterestRateSettings",
        "productType",
        "recommendedDepositAmount",
        "savingsFees",
        "templates",
        "withholdingTaxEnabled"
      };
    }
    
    // Declared type for each index. The primitive boolean fields at indices 2, 3, 7, 24 and 45 use
    // boolean.class and are read and written with the boolean variants of the state manager calls.
    private static java.lang.Class[] __dnFieldTypesInit() {
      return new java.lang.Class[] {
        ___dn$loadClass("com.valbetra.accounting.shared.model.AccountingMethod"),
        ___dn$loadClass("java.lang.Boolean"),
        boolean.class,
        boolean.class,
        ___dn$loadClass("java.lang.Boolean"),
        ___dn$loadClass("java.lang.Boolean"),
        ___dn$loadClass("java.util.List"),
        boolean.class,
        ___dn$loadClass("java.util.Date"),
        ___dn$loadClass("java.util.List"),
        ___dn$loadClass("java.lang.Integer"),
        ___dn$loadClass("java.math.BigDecimal"),
        ___dn$loadClass("java.lang.String"),
        ___dn$loadClass("java.lang.Integer"),
        ___dn$loadClass("java.lang.String"),
        ___dn$loadClass("java.lang.Boolean"),
        ___dn$loadClass("java.lang.Boolean"),
        ___dn$loadClass("java.lang.Boolean"),
        ___dn$loadClass("java.lang.String"),
        ___dn$loadClass("com.valbetra.core.shared.model.IdGeneratorType"),
        ___dn$loadClass("java.lang.String"),
        ___dn$loadClass("com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod"),
        ___dn$loadClass("com.valbetra.savings.shared.model.InterestCalculationBalance"),
        ___dn$loadClass("com.valbetra.core.shared.model.DaysInYearMethod"),
        boolean.class,
        ___dn$loadClass("java.util.List"),
        ___dn$loadClass("com.valbetra.savings.shared.model.InterestPaymentPoint"),
        ___dn$loadClass("com.valbetra.admin.shared.model.InterestProductSettings"),
        ___dn$loadClass("java.util.Date"),
        ___dn$loadClass("com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement"),
        ___dn$loadClass("com.valbetra.savings.shared.model.MaturityPeriodUnit"),
        ___dn$loadClass("java.lang.Integer"),
        ___dn$loadClass("java.math.BigDecimal"),
        ___dn$loadClass("java.math.BigDecimal"),
        ___dn$loadClass("java.math.BigDecimal"),
        ___dn$loadClass("java.math.BigDecimal"),
        ___dn$loadClass("java.lang.Integer"),
        ___dn$loadClass("java.math.BigDecimal"),
        ___dn$loadClass("java.lang.String"),
        ___dn$loadClass("com.valbetra.core.shared.model.DaysInYearMethod"),
        ___dn$loadClass("com.valbetra.admin.shared.model.InterestProductSettings"),
        ___dn$loadClass("com.valbetra.savings.shared.model.SavingsType"),
        ___dn$loadClass("java.math.BigDecimal"),
        ___dn$loadClass("java.util.List"),
        ___dn$loadClass("java.util.List"),
        boolean.class
      };
    }
    
    // One flag byte per field in index order. This class hands the values to registerClass without
    // reading them itself.
    private static byte[] __dnFieldFlagsInit() {
      return new byte[] {
        21,
        21,
        21,
        21,
        21,
        21,
        5,
        21,
        21,
        5,
        21,
        21,
        21,
        21,
        24,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        5,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        21,
        5,
        10,
        21
      };
    }
    
    // With single-field identity the key lives in a StringId, so copying key fields into an
    // existing id object is refused with JDOFatalInternalException.
    public void dnCopyKeyFieldsToObjectId(java.lang.Object oid) {
      throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }
    
    // Refuses the field-supplier variant for the same reason as the overload above.
    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, java.lang.Object oid) {
      throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }
    
    // Resolves identity in three cases. An attached instance asks the manager; a transient one (no
    // manager, no detached state) returns null; a detached one returns the id kept in slot 0.
    public final java.lang.Object dnGetObjectId() {
      if (dnStateManager != null) {
        return dnStateManager.getObjectId(this);
      } else if (!dnIsDetached()) {
        return null;
      } else {
        return dnDetachedState[0];
      }
    }
    
    // Same three-way choice for the version, reading slot 1 when detached.
    public final java.lang.Object dnGetVersion() {
      if (dnStateManager != null) {
        return dnStateManager.getVersion(this);
      } else if (!dnIsDetached()) {
        return null;
      } else {
        return dnDetachedState[1];
      }
    }
    
    // Lets an attached manager prepare the instance before Java serialization. Transient and
    // detached instances skip this step.
    protected final void dnPreSerialize() {
      if (dnStateManager != null) {
        dnStateManager.preSerialize(this);
      }
    }
    
    // Null unless a manager is attached.
    public final org.datanucleus.enhancement.ExecutionContextReference dnGetExecutionContext() {
      return dnStateManager != null ? dnStateManager.getExecutionContext(this) : null;
    }
    
    public final java.lang.Object dnGetTransactionalObjectId() {
      return dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null;
    }
    
    // Transient and detached instances report false here and in the other state queries that fall
    // back to a default when no manager is attached.
    public final boolean dnIsDeleted() {
      return dnStateManager != null ? dnStateManager.isDeleted(this) : false;
    }
    
    // A detached copy counts as dirty once any bit is set in the changed-fields BitSet of slot 3.
    public final boolean dnIsDirty() {
      if (dnStateManager != null) {
        return dnStateManager.isDirty(this);
      } else if (!dnIsDetached()) {
        return false;
      } else {
        return ((java.util.BitSet)dnDetachedState[3]).length() > 0; 
      }
    }
    
    public final boolean dnIsNew() {
      return dnStateManager != null ? dnStateManager.isNew(this) : false;
    }
    
    public final boolean dnIsPersistent() {
      return dnStateManager != null ? dnStateManager.isPersistent(this) : false;
    }
    
    public final boolean dnIsTransactional() {
      return dnStateManager != null ? dnStateManager.isTransactional(this) : false;
    }
    
    // Marks a field as changed. When attached, the manager is told. When detached, the name is
    // looked up: a field that was loaded gets its changed bit, a field that was not loaded throws
    // JDODetachedFieldAccessException, and an unknown name is ignored.
    public void dnMakeDirty(java.lang.String fieldName) {
      if (dnStateManager != null) {
        dnStateManager.makeDirty(this, fieldName);
      }
      if (dnIsDetached() && fieldName != null) {
        java.lang.String fldName = null;
        // Strips any qualifier before the last dot. Example: "SavingsProduct.name" becomes "name",
        // which matches index 38.
        if (fieldName.indexOf('.') >= 0) fldName = fieldName.substring(fieldName.lastIndexOf('.')+1); else fldName = fieldName;
        for (int i = 0, n = dnFieldNames.length; i < n; ++i) {
          if (dnFieldNames[i].equals(fldName)) {
            // dnInheritedFieldCount is 0, so i is already the absolute field index.
            if (((java.util.BitSet)dnDetachedState[2]).get(i + dnInheritedFieldCount)) {
              ((java.util.BitSet)dnDetachedState[3]).set(i + dnInheritedFieldCount);
            } else {
              throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn\'t been detached. Please detach it first before performing this operation");
            } 
            return;
          } 
        }
      }
    }
    
    // Builds an identity from the current encodedKey, which is null before persist.
    public java.lang.Object dnNewObjectIdInstance() {
      return new StringId(this.getClass(), encodedKey);
    }
    
    // Null keys are rejected. Every other key is cast to String, so a non-String key fails with
    // ClassCastException at the cast.
    public java.lang.Object dnNewObjectIdInstance(java.lang.Object key) {
      if (key == null) throw new java.lang.IllegalArgumentException("key is null");
      if (!(key instanceof java.lang.String)) return new StringId(this.getClass(), (java.lang.String)key);
      return new StringId(this.getClass(), (java.lang.String)key);
    }
    
    // Hands each listed field to the manager, walking the array from its end towards its start.
    public final void dnProvideFields(int[] fieldNumbers) {
      if (fieldNumbers == null) { throw new java.lang.IllegalArgumentException("argment is null"); }
      for (int i = fieldNumbers.length - 1; i >= 0; i--) {
        dnProvideField(fieldNumbers[i]);
      }
    }
    
    // Replaces the listed fields in array order; an empty array does nothing.
    public final void dnReplaceFields(int[] fieldNumbers) {
      if (fieldNumbers == null) { throw new java.lang.IllegalArgumentException("argument is null"); }
      int c;
      if ((c = fieldNumbers.length) > 0) {
        int i = 0;
        do {
          dnReplaceField(fieldNumbers[i]);
        } while (++i < c);
      }
    }
    
    // Refreshes dnFlags from the manager. A transient instance keeps its current flag.
    public final void dnReplaceFlags() {
      if (dnStateManager != null) {
        dnFlags = dnStateManager.replacingFlags(this);
      }
    }
    
    // Synchronized so that two managers cannot attach at once. With no current manager, the new
    // one must pass checkAuthorizedStateManager and the flag becomes 1; otherwise the current
    // manager decides on the replacement.
    public final synchronized void dnReplaceStateManager(org.datanucleus.enhancement.StateManager sm) {
      if (dnStateManager != null) {
        dnStateManager = dnStateManager.replacingStateManager(this, sm);
      } else {
        EnhancementHelper.checkAuthorizedStateManager(sm);
        dnStateManager = sm;
        dnFlags = 1;
      }
    }
    
    // Only an attached manager may swap the detached state, and it returns the array to keep.
    public final synchronized void dnReplaceDetachedState() {
      if (dnStateManager == null) {
        throw new java.lang.IllegalStateException("state manager is null");
      }      
      dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
    }
    
    // Detached means no manager and a non-null detached-state array. A fresh transient object has
    // neither, so it is not detached.
    public boolean dnIsDetached() {
      if (dnStateManager == null && dnDetachedState != null) {
        return true;
      } else {
        return false;
      }
    }
    
    // Creates a hollow instance bound to sm with flag 1, so its getters will ask sm to load fields
    // on first access.
    public Persistable dnNewInstance(org.datanucleus.enhancement.StateManager sm) {
      com.valbetra.savings.shared.model.SavingsProduct result = new com.valbetra.savings.shared.model.SavingsProduct();
      result.dnFlags = 1;
      result.dnStateManager = sm;
      return result;
    }
    
    // Same as the overload above, but also copies the key from oid into encodedKey.
    public Persistable dnNewInstance(org.datanucleus.enhancement.StateManager sm, java.lang.Object oid) {
      com.valbetra.savings.shared.model.SavingsProduct result = new com.valbetra.savings.shared.model.SavingsProduct();
      result.dnFlags = 1;
      result.dnStateManager = sm;
      result.dnCopyKeyFieldsFromObjectId(oid);
      return result;
    }
    
    // Pulls the value for a field index from the manager into the field. Object, String and
    // boolean fields each use the matching replacing call, and an index outside 0 to 45 ends in
    // IllegalArgumentException.
    public void dnReplaceField(int index) {
      if (dnStateManager == null) {
        throw new java.lang.IllegalStateException("state manager is null");
      }      
      switch (index) {
        case 0:
        accountingMethod = (com.valbetra.accounting.shared.model.AccountingMethod)dnStateManager.replacingObjectField(this, index);
        return;
        case 1:
        activated = (java.lang.Boolean)dnStateManager.replacingObjectField(this, index);
        return;
        case 2:
        allowArbitraryFees = dnStateManager.replacingBooleanField(this, index);
        return;
        case 3:
        allowOffset = dnStateManager.replacingBooleanField(this, index);
        return;
        case 4:
        allowOverdraft = (java.lang.Boolean)dnStateManager.replacingObjectField(this, index);
        return;
        case 5:
        allowTechnicalOverdraft = (java.lang.Boolean)dnStateManager.replacingObjectField(this, index);
        return;
        case 6:
        availableProductBranches = (java.util.List)dnStateManager.replacingObjectField(this, index);
        return;
        case 7:
        collectInterestWhenLocked = dnStateManager.replacingBooleanField(this, index);
        return;
        case 8:
        creationDate = (java.util.Date)dnStateManager.replacingObjectField(this, index);
        return;
        case 9:
        currencies = (java.util.List)dnStateManager.replacingObjectField(this, index);
        return;
        case 10:
        defaultMaturityPeriod = (java.lang.Integer)dnStateManager.replacingObjectField(this, index);
        return;
        case 11:
        defaultOpeningBalance = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
        return;
        case 12:
        description = dnStateManager.replacingStringField(this, index);
        return;
        case 13:
        dormancyPeriodDays = (java.lang.Integer)dnStateManager.replacingObjectField(this, index);
        return;
        case 14:
        // encodedKey is replaced here like any other String field, even though its own getter
        // never lazy-loads.
        encodedKey = dnStateManager.replacingStringField(this, index);
        return;
        case 15:
        forAllBranches = (java.lang.Boolean)dnStateManager.replacingObjectField(this, index);
        return;
        case 16:
        forGroups = (java.lang.Boolean)dnStateManager.replacingObjectField(this, index);
        return;
        case 17:
        forIndividuals = (java.lang.Boolean)dnStateManager.replacingObjectField(this, index);
        return;
        case 18:
        id = dnStateManager.replacingStringField(this, index);
        return;
        case 19:
        idGeneratorType = (com.valbetra.core.shared.model.IdGeneratorType)dnStateManager.replacingObjectField(this, index);
        return;
        case 20:
        idPattern = dnStateManager.replacingStringField(this, index);
        return;
        case 21:
        interestAccruedAccountingMethod = (com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod)dnStateManager.replacingObjectField(this, index);
        return;
        case 22:
        interestCalculationBalance = (com.valbetra.savings.shared.model.InterestCalculationBalance)dnStateManager.replacingObjectField(this, index);
        return;
        case 23:
        interestDaysInYear = (com.valbetra.core.shared.model.DaysInYearMethod)dnStateManager.replacingObjectField(this, index);
        return;
        case 24:
        interestPaidIntoAccount = dnStateManager.replacingBooleanField(this, index);
        return;
        case 25:
        interestPaymentDates = (java.util.List)dnStateManager.replacingObjectField(this, index);
        return;
        case 26:
        interestPaymentPoint = (com.valbetra.savings.shared.model.InterestPaymentPoint)dnStateManager.replacingObjectField(this, index);
        return;
        case 27:
        interestRateSettings = (com.valbetra.admin.shared.model.InterestProductSettings)dnStateManager.replacingObjectField(this, index);
        return;
        case 28:
        lastModifiedDate = (java.util.Date)dnStateManager.replacingObjectField(this, index);
        return;
        case 29:
        lineOfCreditRequirement = (com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement)dnStateManager.replacingObjectField(this, index);
        return;
        case 30:
        maturityPeriodUnit = (com.valbetra.savings.shared.model.MaturityPeriodUnit)dnStateManager.replacingObjectField(this, index);
        return;
        case 31:
        maxMaturityPeriod = (java.lang.Integer)dnStateManager.replacingObjectField(this, index);
        return;
        case 32:
        maxOpeningBalance = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
        return;
        case 33:
        maxOverdraftLimit = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
        return;
        case 34:
        maxWidthdrawlAmount = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
        return;
        case 35:
        maximumBalance = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
        return;
        case 36:
        minMaturityPeriod = (java.lang.Integer)dnStateManager.replacingObjectField(this, index);
        return;
        case 37:
        minOpeningBalance = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
        return;
        case 38:
        name = dnStateManager.replacingStringField(this, index);
        return;
        case 39:
        overdraftDaysInYear = (com.valbetra.core.shared.model.DaysInYearMethod)dnStateManager.replacingObjectField(this, index);
        return;
        case 40:
        overdraftInterestRateSettings = (com.valbetra.admin.shared.model.InterestProductSettings)dnStateManager.replacingObjectField(this, index);
        return;
        case 41:
        productType = (com.valbetra.savings.shared.model.SavingsType)dnStateManager.replacingObjectField(this, index);
        return;
        case 42:
        recommendedDepositAmount = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
        return;
        case 43:
        savingsFees = (java.util.List)dnStateManager.replacingObjectField(this, index);
        return;
        case 44:
        templates = (java.util.List)dnStateManager.replacingObjectField(this, index);
        return;
        case 45:
        withholdingTaxEnabled = dnStateManager.replacingBooleanField(this, index);
        return;
      }
      
      throw new java.lang.IllegalArgumentException("out of field index :" + index);
    }
    
    // Pushes the field's current value to the manager, using the same index-to-field mapping as
    // dnReplaceField. The two switches must stay in step with each other and with dnFieldNames.
    public void dnProvideField(int index) {
      if (dnStateManager == null) {
        throw new java.lang.IllegalStateException("state manager is null");
      }      
      switch (index) {
        case 0:
        dnStateManager.providedObjectField(this, index, accountingMethod);
        return;
        case 1:
        dnStateManager.providedObjectField(this, index, activated);
        return;
        case 2:
        dnStateManager.providedBooleanField(this, index, allowArbitraryFees);
        return;
        case 3:
        dnStateManager.providedBooleanField(this, index, allowOffset);
        return;
        case 4:
        dnStateManager.providedObjectField(this, index, allowOverdraft);
        return;
        case 5:
        dnStateManager.providedObjectField(this, index, allowTechnicalOverdraft);
        return;
        case 6:
        dnStateManager.providedObjectField(this, index, availableProductBranches);
        return;
        case 7:
        dnStateManager.providedBooleanField(this, index, collectInterestWhenLocked);
        return;
        case 8:
        dnStateManager.providedObjectField(this, index, creationDate);
        return;
        case 9:
        dnStateManager.providedObjectField(this, index, currencies);
        return;
        case 10:
        dnStateManager.providedObjectField(this, index, defaultMaturityPeriod);
        return;
        case 11:
        dnStateManager.providedObjectField(this, index, defaultOpeningBalance);
        return;
        case 12:
        dnStateManager.providedStringField(this, index, description);
        return;
        case 13:
        dnStateManager.providedObjectField(this, index, dormancyPeriodDays);
        return;
        case 14:
        dnStateManager.providedStringField(this, index, encodedKey);
        return;
        case 15:
        dnStateManager.providedObjectField(this, index, forAllBranches);
        return;
        case 16:
        dnStateManager.providedObjectField(this, index, forGroups);
        return;
        case 17:
        dnStateManager.providedObjectField(this, index, forIndividuals);
        return;
        case 18:
        dnStateManager.providedStringField(this, index, id);
        return;
        case 19:
        dnStateManager.providedObjectField(this, index, idGeneratorType);
        return;
        case 20:
        dnStateManager.providedStringField(this, index, idPattern);
        return;
        case 21:
        dnStateManager.providedObjectField(this, index, interestAccruedAccountingMethod);
        return;
        case 22:
        dnStateManager.providedObjectField(this, index, interestCalculationBalance);
        return;
        case 23:
        dnStateManager.providedObjectField(this, index, interestDaysInYear);
        return;
        case 24:
        dnStateManager.providedBooleanField(this, index, interestPaidIntoAccount);
        return;
        case 25:
        dnStateManager.providedObjectField(this, index, interestPaymentDates);
        return;
        case 26:
        dnStateManager.providedObjectField(this, index, interestPaymentPoint);
        return;
        case 27:
        dnStateManager.providedObjectField(this, index, interestRateSettings);
        return;
        case 28:
        dnStateManager.providedObjectField(this, index, lastModifiedDate);
        return;
        case 29:
        dnStateManager.providedObjectField(this, index, lineOfCreditRequirement);
        return;
        case 30:
        dnStateManager.providedObjectField(this, index, maturityPeriodUnit);
        return;
        case 31:
        dnStateManager.providedObjectField(this, index, maxMaturityPeriod);
        return;
        case 32:
        dnStateManager.providedObjectField(this, index, maxOpeningBalance);
        return;
        case 33:
        dnStateManager.providedObjectField(this, index, maxOverdraftLimit);
        return;
        case 34:
        dnStateManager.providedObjectField(this, index, maxWidthdrawlAmount);
        return;
        case 35:
        dnStateManager.providedObjectField(this, index, maximumBalance);
        return;
        case 36:
        dnStateManager.providedObjectField(this, index, minMaturityPeriod);
        return;
        case 37:
        dnStateManager.providedObjectField(this, index, minOpeningBalance);
        return;
        case 38:
        dnStateManager.providedStringField(this, index, name);
        return;
        case 39:
        dnStateManager.providedObjectField(this, index, overdraftDaysInYear);
        return;
        case 40:
        dnStateManager.providedObjectField(this, index, overdraftInterestRateSettings);
        return;
        case 41:
        dnStateManager.providedObjectField(this, index, productType);
        return;
        case 42:
        dnStateManager.providedObjectField(this, index, recommendedDepositAmount);
        return;
        case 43:
        dnStateManager.providedObjectField(this, index, savingsFees);
        return;
        case 44:
        dnStateManager.providedObjectField(this, index, templates);
        return;
        case 45:
        dnStateManager.providedBooleanField(this, index, withholdingTaxEnabled);
        return;
      }
      
      throw new java.lang.IllegalArgumentException("out of field index :" + index);
    }
    
    // Copies the field at an index from obj by reference, so lists and settings objects end up
    // shared between the two instances.
    protected final void dnCopyField(com.valbetra.savings.shared.model.SavingsProduct obj, int index) {
      switch (index) {
        case 0:
        accountingMethod = obj.accountingMethod;
        return;
        case 1:
        activated = obj.activated;
        return;
        case 2:
        allowArbitraryFees = obj.allowArbitraryFees;
        return;
        case 3:
        allowOffset = obj.allowOffset;
        return;
        case 4:
        allowOverdraft = obj.allowOverdraft;
        return;
        case 5:
        allowTechnicalOverdraft = obj.allowTechnicalOverdraft;
        return;
        case 6:
        availableProductBranches = obj.availableProductBranches;
        return;
        case 7:
        collectInterestWhenLocked = obj.collectInterestWhenLocked;
        return;
        case 8:
        creationDate = obj.creationDate;
        return;
        case 9:
        currencies = obj.currencies;
        return;
        case 10:
        defaultMaturityPeriod = obj.defaultMaturityPeriod;
        return;
        case 11:
        defaultOpeningBalance = obj.defaultOpeningBalance;
        return;
        case 12:
        description = obj.description;
        return;
        case 13:
        dormancyPeriodDays = obj.dormancyPeriodDays;
        return;
        case 14:
        encodedKey = obj.encodedKey;
        return;
        case 15:
        forAllBranches = obj.forAllBranches;
        return;
        case 16:
        forGroups = obj.forGroups;
        return;
        case 17:
        forIndividuals = obj.forIndividuals;
        return;
        case 18:
        id = obj.id;
        return;
        case 19:
        idGeneratorType = obj.idGeneratorType;
        return;
        case 20:
        idPattern = obj.idPattern;
        return;
        case 21:
        interestAccruedAccountingMethod = obj.interestAccruedAccountingMethod;
        return;
        case 22:
        interestCalculationBalance = obj.interestCalculationBalance;
        return;
        case 23:
        interestDaysInYear = obj.interestDaysInYear;
        return;
        case 24:
        interestPaidIntoAccount = obj.interestPaidIntoAccount;
        return;
        case 25:
        interestPaymentDates = obj.interestPaymentDates;
        return;
        case 26:
        interestPaymentPoint = obj.interestPaymentPoint;
        return;
        case 27:
        interestRateSettings = obj.interestRateSettings;
        return;
        case 28:
        lastModifiedDate = obj.lastModifiedDate;
        return;
        case 29:
        lineOfCreditRequirement = obj.lineOfCreditRequirement;
        return;
        case 30:
        maturityPeriodUnit = obj.maturityPeriodUnit;
        return;
        case 31:
        maxMaturityPeriod = obj.maxMaturityPeriod;
        return;
        case 32:
        maxOpeningBalance = obj.maxOpeningBalance;
        return;
        case 33:
        maxOverdraftLimit = obj.maxOverdraftLimit;
        return;
        case 34:
        maxWidthdrawlAmount = obj.maxWidthdrawlAmount;
        return;
        case 35:
        maximumBalance = obj.maximumBalance;
        return;
        case 36:
        minMaturityPeriod = obj.minMaturityPeriod;
        return;
        case 37:
        minOpeningBalance = obj.minOpeningBalance;
        return;
        case 38:
        name = obj.name;
        return;
        case 39:
        overdraftDaysInYear = obj.overdraftDaysInYear;
        return;
        case 40:
        overdraftInterestRateSettings = obj.overdraftInterestRateSettings;
        return;
        case 41:
        productType = obj.productType;
        return;
        case 42:
        recommendedDepositAmount = obj.recommendedDepositAmount;
        return;
        case 43:
        savingsFees = obj.savingsFees;
        return;
        case 44:
        templates = obj.templates;
        return;
        case 45:
        withholdingTaxEnabled = obj.withholdingTaxEnabled;
        return;
      }
      throw new java.lang.IllegalArgumentException("out of field index :" + index);
    }
    
    // Copies the listed fields from another instance under the same manager, walking the array in
    // reverse order.
    public void dnCopyFields(java.lang.Object obj, int[] fieldNumbers) {
      if (dnStateManager == null) {
        throw new java.lang.IllegalStateException("state manager is null");
      }      
      if (fieldNumbers == null) {
        throw new java.lang.IllegalStateException("fieldNumbers is null");
      }      
      if (!(obj instanceof com.valbetra.savings.shared.model.SavingsProduct)) {
        throw new java.lang.IllegalArgumentException("object is not an object of type com.valbetra.savings.shared.model.SavingsProduct");
      }      
      com.valbetra.savings.shared.model.SavingsProduct other = (com.valbetra.savings.shared.model.SavingsProduct)obj;
      // Instances held by different managers are refused with IllegalArgumentException.
      if (dnStateManager != other.dnStateManager) {
        throw new java.lang.IllegalArgumentException("state managers do not match");
      }      // Object provided should be the same class and have the same StateManager, so copy the fields without any more checks
      for (int i = fieldNumbers.length - 1; i >= 0; --i) {
        dnCopyField(other, fieldNumbers[i]);
      }    
    }
    
    // Makes an Object.clone copy with flag 0 and no manager, so the clone is not tied to this
    // object's persistence state. dnDetachedState is still shared by reference with the original.
    private java.lang.Object dnSuperClone() throws java.lang.CloneNotSupportedException {
      com.valbetra.savings.shared.model.SavingsProduct result = (com.valbetra.savings.shared.model.SavingsProduct)super.clone();
      result.dnFlags = 0;
      result.dnStateManager = null;
      return result;
    }
    
    // Serialization hook. An attached manager gets its preSerialize call first, then default
    // serialization writes the non-transient fields. That excludes dnStateManager and dnFlags but
    // includes dnDetachedState.
    private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException {
      dnPreSerialize();
      oos.defaultWriteObject();
    }
    
    // Getter pattern shared by the accessors below. With the flag positive, a manager attached and
    // the field not loaded, the manager supplies the value and is given the current one. A
    // detached copy whose loaded-fields BitSet lacks the index throws. Otherwise the raw field is
    // returned. Index 0 is accountingMethod, read by getAccountingMethod and twice by
    // isAccountingEnabled.
    private static com.valbetra.accounting.shared.model.AccountingMethod dnGetaccountingMethod(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 0)) {
        return (com.valbetra.accounting.shared.model.AccountingMethod)class_instance.dnStateManager.getObjectField(class_instance, 0, class_instance.accountingMethod);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(0)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"accountingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (com.valbetra.accounting.shared.model.AccountingMethod)class_instance.accountingMethod;
    }
    
    // Setter pattern. With the flag non-zero and a manager attached, the manager receives the old
    // and new values, and the field is not written here. Otherwise the field is assigned directly.
    private static void dnSetaccountingMethod(com.valbetra.savings.shared.model.SavingsProduct class_instance, com.valbetra.accounting.shared.model.AccountingMethod param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 0, class_instance.accountingMethod, param);
        return;
      }
      
      class_instance.accountingMethod = param;
      // On a detached copy the changed bit is set even when the new value equals the old one.
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(0);
      }
    }
    
    // Index 1, activated; the Boolean passes to isActivated unmodified.
    private static java.lang.Boolean dnGetactivated(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 1)) {
        return (java.lang.Boolean)class_instance.dnStateManager.getObjectField(class_instance, 1, class_instance.activated);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(1)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"activated\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.lang.Boolean)class_instance.activated;
    }
    
    private static void dnSetactivated(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.Boolean param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 1, class_instance.activated, param);
        return;
      }
      
      class_instance.activated = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(1);
      }
    }
    
    // Index 2, allowArbitraryFees. It is primitive, so it uses getBooleanField rather than
    // getObjectField.
    private static boolean dnGetallowArbitraryFees(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 2)) {
        return (boolean)class_instance.dnStateManager.getBooleanField(class_instance, 2, class_instance.allowArbitraryFees);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(2)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"allowArbitraryFees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (boolean)class_instance.allowArbitraryFees;
    }
    
    private static void dnSetallowArbitraryFees(com.valbetra.savings.shared.model.SavingsProduct class_instance, boolean param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setBooleanField(class_instance, 2, class_instance.allowArbitraryFees, param);
        return;
      }
      
      class_instance.allowArbitraryFees = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(2);
      }
    }
    
    // Index 3, allowOffset, read by isAllowOffset.
    private static boolean dnGetallowOffset(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 3)) {
        return (boolean)class_instance.dnStateManager.getBooleanField(class_instance, 3, class_instance.allowOffset);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(3)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"allowOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (boolean)class_instance.allowOffset;
    }
    
    private static void dnSetallowOffset(com.valbetra.savings.shared.model.SavingsProduct class_instance, boolean param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setBooleanField(class_instance, 3, class_instance.allowOffset, param);
        return;
      }
      
      class_instance.allowOffset = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(3);
      }
    }
    
    // Index 4, allowOverdraft, returned as a Boolean that may be null.
    private static java.lang.Boolean dnGetallowOverdraft(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 4)) {
        return (java.lang.Boolean)class_instance.dnStateManager.getObjectField(class_instance, 4, class_instance.allowOverdraft);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(4)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"allowOverdraft\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.lang.Boolean)class_instance.allowOverdraft;
    }
    
    private static void dnSetallowOverdraft(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.Boolean param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 4, class_instance.allowOverdraft, param);
        return;
      }
      
      class_instance.allowOverdraft = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(4);
      }
    }
    
    // Index 5, allowTechnicalOverdraft.
    private static java.lang.Boolean dnGetallowTechnicalOverdraft(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 5)) {
        return (java.lang.Boolean)class_instance.dnStateManager.getObjectField(class_instance, 5, class_instance.allowTechnicalOverdraft);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(5)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"allowTechnicalOverdraft\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.lang.Boolean)class_instance.allowTechnicalOverdraft;
    }
    
    private static void dnSetallowTechnicalOverdraft(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.Boolean param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 5, class_instance.allowTechnicalOverdraft, param);
        return;
      }
      
      class_instance.allowTechnicalOverdraft = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(5);
      }
    }
    
    // Index 6, availableProductBranches, read by getAvailableBranches.
    private static java.util.List dnGetavailableProductBranches(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 6)) {
        return (java.util.List)class_instance.dnStateManager.getObjectField(class_instance, 6, class_instance.availableProductBranches);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(6)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"availableProductBranches\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.util.List)class_instance.availableProductBranches;
    }
    
    private static void dnSetavailableProductBranches(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.util.List param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 6, class_instance.availableProductBranches, param);
        return;
      }
      
      class_instance.availableProductBranches = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(6);
      }
    }
    
    // Index 7, collectInterestWhenLocked, a boolean that defaults to true.
    private static boolean dnGetcollectInterestWhenLocked(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 7)) {
        return (boolean)class_instance.dnStateManager.getBooleanField(class_instance, 7, class_instance.collectInterestWhenLocked);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(7)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"collectInterestWhenLocked\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (boolean)class_instance.collectInterestWhenLocked;
    }
    
    private static void dnSetcollectInterestWhenLocked(com.valbetra.savings.shared.model.SavingsProduct class_instance, boolean param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setBooleanField(class_instance, 7, class_instance.collectInterestWhenLocked, param);
        return;
      }
      
      class_instance.collectInterestWhenLocked = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(7);
      }
    }
    
    // Index 8, creationDate. touch reads it through here to decide whether to set it.
    private static java.util.Date dnGetcreationDate(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 8)) {
        return (java.util.Date)class_instance.dnStateManager.getObjectField(class_instance, 8, class_instance.creationDate);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(8)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.util.Date)class_instance.creationDate;
    }
    
    // touch writes through here only while the creation date is still null.
    private static void dnSetcreationDate(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.util.Date param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 8, class_instance.creationDate, param);
        return;
      }
      
      class_instance.creationDate = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(8);
      }
    }
    
    // Index 9, currencies. addCurrency appends to whatever list this returns.
    private static java.util.List dnGetcurrencies(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 9)) {
        return (java.util.List)class_instance.dnStateManager.getObjectField(class_instance, 9, class_instance.currencies);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(9)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"currencies\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.util.List)class_instance.currencies;
    }
    
    private static void dnSetcurrencies(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.util.List param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 9, class_instance.currencies, param);
        return;
      }
      
      class_instance.currencies = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(9);
      }
    }
    
    // Index 10, defaultMaturityPeriod.
    private static java.lang.Integer dnGetdefaultMaturityPeriod(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 10)) {
        return (java.lang.Integer)class_instance.dnStateManager.getObjectField(class_instance, 10, class_instance.defaultMaturityPeriod);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(10)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"defaultMaturityPeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.lang.Integer)class_instance.defaultMaturityPeriod;
    }
    
    private static void dnSetdefaultMaturityPeriod(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.Integer param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 10, class_instance.defaultMaturityPeriod, param);
        return;
      }
      
      class_instance.defaultMaturityPeriod = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(10);
      }
    }
    
    // Index 11, defaultOpeningBalance, read by getDefaultOpeningBalance and
    // hasDefaulOpeningBalance.
    private static java.math.BigDecimal dnGetdefaultOpeningBalance(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 11)) {
        return (java.math.BigDecimal)class_instance.dnStateManager.getObjectField(class_instance, 11, class_instance.defaultOpeningBalance);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(11)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"defaultOpeningBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.math.BigDecimal)class_instance.defaultOpeningBalance;
    }
    
    private static void dnSetdefaultOpeningBalance(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.math.BigDecimal param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 11, class_instance.defaultOpeningBalance, param);
        return;
      }
      
      class_instance.defaultOpeningBalance = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(11);
      }
    }
    
    // Index 12, description. It is a String field, so it uses getStringField.
    private static java.lang.String dnGetdescription(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 12)) {
        return (java.lang.String)class_instance.dnStateManager.getStringField(class_instance, 12, class_instance.description);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(12)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"description\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.lang.String)class_instance.description;
    }
    
    private static void dnSetdescription(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.String param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setStringField(class_instance, 12, class_instance.description, param);
        return;
      }
      
      class_instance.description = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(12);
      }
    }
    
    // Index 13, dormancyPeriodDays. Whether it is null decides
    // isAutomaticallySetAccountsAsDormant.
    private static java.lang.Integer dnGetdormancyPeriodDays(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 13)) {
        return (java.lang.Integer)class_instance.dnStateManager.getObjectField(class_instance, 13, class_instance.dormancyPeriodDays);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(13)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"dormancyPeriodDays\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.lang.Integer)class_instance.dormancyPeriodDays;
    }
    
    private static void dnSetdormancyPeriodDays(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.Integer param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 13, class_instance.dormancyPeriodDays, param);
        return;
      }
      
      class_instance.dormancyPeriodDays = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(13);
      }
    }
    
    // Primary-key accessor. It returns the field with no lazy load and no detached check, unlike
    // every other getter here.
    private static java.lang.String dnGetencodedKey(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      return class_instance.encodedKey;
    }
    
    // Writes directly when no manager is attached and otherwise delegates to the manager whatever
    // dnFlags holds. It then marks index 14 as changed on a detached copy.
    private static void dnSetencodedKey(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.String param) {
      if (class_instance.dnStateManager == null )
      {
        class_instance.encodedKey = param;
      }
      else
      {
        class_instance.dnStateManager.setStringField(class_instance, 14, class_instance.encodedKey, param);
      }
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(14);
      }
    }
    
    // Index 15, forAllBranches, returned without null mapping.
    private static java.lang.Boolean dnGetforAllBranches(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 15)) {
        return (java.lang.Boolean)class_instance.dnStateManager.getObjectField(class_instance, 15, class_instance.forAllBranches);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(15)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"forAllBranches\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.lang.Boolean)class_instance.forAllBranches;
    }
    
    private static void dnSetforAllBranches(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.Boolean param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 15, class_instance.forAllBranches, param);
        return;
      }
      
      class_instance.forAllBranches = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(15);
      }
    }
    
    // Index 16, forGroups, read twice by isForPureGroups.
    private static java.lang.Boolean dnGetforGroups(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 16)) {
        return (java.lang.Boolean)class_instance.dnStateManager.getObjectField(class_instance, 16, class_instance.forGroups);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(16)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"forGroups\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.lang.Boolean)class_instance.forGroups;
    }
    
    private static void dnSetforGroups(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.Boolean param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 16, class_instance.forGroups, param);
        return;
      }
      
      class_instance.forGroups = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(16);
      }
    }
    
    // Index 17, forIndividuals, also read twice by its public getter.
    private static java.lang.Boolean dnGetforIndividuals(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 17)) {
        return (java.lang.Boolean)class_instance.dnStateManager.getObjectField(class_instance, 17, class_instance.forIndividuals);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(17)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"forIndividuals\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.lang.Boolean)class_instance.forIndividuals;
    }
    
    private static void dnSetforIndividuals(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.Boolean param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 17, class_instance.forIndividuals, param);
        return;
      }
      
      class_instance.forIndividuals = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(17);
      }
    }
    
    // Index 18, id, a String field.
    private static java.lang.String dnGetid(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 18)) {
        return (java.lang.String)class_instance.dnStateManager.getStringField(class_instance, 18, class_instance.id);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(18)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"id\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.lang.String)class_instance.id;
    }
    
    private static void dnSetid(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.String param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setStringField(class_instance, 18, class_instance.id, param);
        return;
      }
      
      class_instance.id = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(18);
      }
    }
    
    // Index 19, idGeneratorType.
    private static com.valbetra.core.shared.model.IdGeneratorType dnGetidGeneratorType(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 19)) {
        return (com.valbetra.core.shared.model.IdGeneratorType)class_instance.dnStateManager.getObjectField(class_instance, 19, class_instance.idGeneratorType);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(19)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"idGeneratorType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (com.valbetra.core.shared.model.IdGeneratorType)class_instance.idGeneratorType;
    }
    
    private static void dnSetidGeneratorType(com.valbetra.savings.shared.model.SavingsProduct class_instance, com.valbetra.core.shared.model.IdGeneratorType param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 19, class_instance.idGeneratorType, param);
        return;
      }
      
      class_instance.idGeneratorType = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(19);
      }
    }
    
    // Index 20, idPattern, a String field.
    private static java.lang.String dnGetidPattern(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 20)) {
        return (java.lang.String)class_instance.dnStateManager.getStringField(class_instance, 20, class_instance.idPattern);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(20)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"idPattern\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.lang.String)class_instance.idPattern;
    }
    
    private static void dnSetidPattern(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.String param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setStringField(class_instance, 20, class_instance.idPattern, param);
        return;
      }
      
      class_instance.idPattern = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(20);
      }
    }
    
    // Index 21, interestAccruedAccountingMethod.
    private static com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod dnGetinterestAccruedAccountingMethod(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 21)) {
        return (com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod)class_instance.dnStateManager.getObjectField(class_instance, 21, class_instance.interestAccruedAccountingMethod);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(21)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"interestAccruedAccountingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod)class_instance.interestAccruedAccountingMethod;
    }
    
    private static void dnSetinterestAccruedAccountingMethod(com.valbetra.savings.shared.model.SavingsProduct class_instance, com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 21, class_instance.interestAccruedAccountingMethod, param);
        return;
      }
      
      class_instance.interestAccruedAccountingMethod = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(21);
      }
    }
    
    // Index 22, interestCalculationBalance. hasInterestSettings is a null test on this value.
    private static com.valbetra.savings.shared.model.InterestCalculationBalance dnGetinterestCalculationBalance(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 22)) {
        return (com.valbetra.savings.shared.model.InterestCalculationBalance)class_instance.dnStateManager.getObjectField(class_instance, 22, class_instance.interestCalculationBalance);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(22)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"interestCalculationBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (com.valbetra.savings.shared.model.InterestCalculationBalance)class_instance.interestCalculationBalance;
    }
    
    private static void dnSetinterestCalculationBalance(com.valbetra.savings.shared.model.SavingsProduct class_instance, com.valbetra.savings.shared.model.InterestCalculationBalance param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 22, class_instance.interestCalculationBalance, param);
        return;
      }
      
      class_instance.interestCalculationBalance = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(22);
      }
    }
    
    // Index 23, interestDaysInYear.
    private static com.valbetra.core.shared.model.DaysInYearMethod dnGetinterestDaysInYear(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 23)) {
        return (com.valbetra.core.shared.model.DaysInYearMethod)class_instance.dnStateManager.getObjectField(class_instance, 23, class_instance.interestDaysInYear);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(23)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"interestDaysInYear\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (com.valbetra.core.shared.model.DaysInYearMethod)class_instance.interestDaysInYear;
    }
    
    private static void dnSetinterestDaysInYear(com.valbetra.savings.shared.model.SavingsProduct class_instance, com.valbetra.core.shared.model.DaysInYearMethod param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 23, class_instance.interestDaysInYear, param);
        return;
      }
      
      class_instance.interestDaysInYear = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(23);
      }
    }
    
    // Index 24, interestPaidIntoAccount. isInterestRateIsFixed uses it as its guard.
    private static boolean dnGetinterestPaidIntoAccount(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 24)) {
        return (boolean)class_instance.dnStateManager.getBooleanField(class_instance, 24, class_instance.interestPaidIntoAccount);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(24)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"interestPaidIntoAccount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (boolean)class_instance.interestPaidIntoAccount;
    }
    
    private static void dnSetinterestPaidIntoAccount(com.valbetra.savings.shared.model.SavingsProduct class_instance, boolean param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setBooleanField(class_instance, 24, class_instance.interestPaidIntoAccount, param);
        return;
      }
      
      class_instance.interestPaidIntoAccount = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(24);
      }
    }
    
    // Index 25, interestPaymentDates.
    private static java.util.List dnGetinterestPaymentDates(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 25)) {
        return (java.util.List)class_instance.dnStateManager.getObjectField(class_instance, 25, class_instance.interestPaymentDates);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(25)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"interestPaymentDates\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.util.List)class_instance.interestPaymentDates;
    }
    
    private static void dnSetinterestPaymentDates(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.util.List param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 25, class_instance.interestPaymentDates, param);
        return;
      }
      
      class_instance.interestPaymentDates = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(25);
      }
    }
    
    // Index 26, interestPaymentPoint.
    private static com.valbetra.savings.shared.model.InterestPaymentPoint dnGetinterestPaymentPoint(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 26)) {
        return (com.valbetra.savings.shared.model.InterestPaymentPoint)class_instance.dnStateManager.getObjectField(class_instance, 26, class_instance.interestPaymentPoint);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(26)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"interestPaymentPoint\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (com.valbetra.savings.shared.model.InterestPaymentPoint)class_instance.interestPaymentPoint;
    }
    
    private static void dnSetinterestPaymentPoint(com.valbetra.savings.shared.model.SavingsProduct class_instance, com.valbetra.savings.shared.model.InterestPaymentPoint param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 26, class_instance.interestPaymentPoint, param);
        return;
      }
      
      class_instance.interestPaymentPoint = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(26);
      }
    }
    
    // Index 27, interestRateSettings. Most interest helpers fetch the settings through here, some
    // several times in a single call.
    private static com.valbetra.admin.shared.model.InterestProductSettings dnGetinterestRateSettings(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 27)) {
        return (com.valbetra.admin.shared.model.InterestProductSettings)class_instance.dnStateManager.getObjectField(class_instance, 27, class_instance.interestRateSettings);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(27)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"interestRateSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (com.valbetra.admin.shared.model.InterestProductSettings)class_instance.interestRateSettings;
    }
    
    // setInterestRateSettings and createInterestRateSettings both write through here.
    private static void dnSetinterestRateSettings(com.valbetra.savings.shared.model.SavingsProduct class_instance, com.valbetra.admin.shared.model.InterestProductSettings param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 27, class_instance.interestRateSettings, param);
        return;
      }
      
      class_instance.interestRateSettings = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(27);
      }
    }
    
    // Index 28, lastModifiedDate.
    private static java.util.Date dnGetlastModifiedDate(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 28)) {
        return (java.util.Date)class_instance.dnStateManager.getObjectField(class_instance, 28, class_instance.lastModifiedDate);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(28)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"lastModifiedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.util.Date)class_instance.lastModifiedDate;
    }
    
    // touch writes through here on every call.
    private static void dnSetlastModifiedDate(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.util.Date param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 28, class_instance.lastModifiedDate, param);
        return;
      }
      
      class_instance.lastModifiedDate = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(28);
      }
    }
    
    // Index 29, lineOfCreditRequirement.
    private static com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement dnGetlineOfCreditRequirement(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 29)) {
        return (com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement)class_instance.dnStateManager.getObjectField(class_instance, 29, class_instance.lineOfCreditRequirement);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(29)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"lineOfCreditRequirement\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement)class_instance.lineOfCreditRequirement;
    }
    
    private static void dnSetlineOfCreditRequirement(com.valbetra.savings.shared.model.SavingsProduct class_instance, com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 29, class_instance.lineOfCreditRequirement, param);
        return;
      }
      
      class_instance.lineOfCreditRequirement = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(29);
      }
    }
    
    // Index 30, maturityPeriodUnit.
    private static com.valbetra.savings.shared.model.MaturityPeriodUnit dnGetmaturityPeriodUnit(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 30)) {
        return (com.valbetra.savings.shared.model.MaturityPeriodUnit)class_instance.dnStateManager.getObjectField(class_instance, 30, class_instance.maturityPeriodUnit);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(30)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"maturityPeriodUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (com.valbetra.savings.shared.model.MaturityPeriodUnit)class_instance.maturityPeriodUnit;
    }
    
    private static void dnSetmaturityPeriodUnit(com.valbetra.savings.shared.model.SavingsProduct class_instance, com.valbetra.savings.shared.model.MaturityPeriodUnit param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 30, class_instance.maturityPeriodUnit, param);
        return;
      }
      
      class_instance.maturityPeriodUnit = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(30);
      }
    }
    
    // Index 31, maxMaturityPeriod, one of the two fields hasTermLengthConstraints tests.
    private static java.lang.Integer dnGetmaxMaturityPeriod(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 31)) {
        return (java.lang.Integer)class_instance.dnStateManager.getObjectField(class_instance, 31, class_instance.maxMaturityPeriod);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(31)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"maxMaturityPeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.lang.Integer)class_instance.maxMaturityPeriod;
    }
    
    private static void dnSetmaxMaturityPeriod(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.Integer param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 31, class_instance.maxMaturityPeriod, param);
        return;
      }
      
      class_instance.maxMaturityPeriod = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(31);
      }
    }
    
    // Index 32, maxOpeningBalance, shared by its Money getter and hasOpeningBalanceConstraints.
    private static java.math.BigDecimal dnGetmaxOpeningBalance(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 32)) {
        return (java.math.BigDecimal)class_instance.dnStateManager.getObjectField(class_instance, 32, class_instance.maxOpeningBalance);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(32)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"maxOpeningBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.math.BigDecimal)class_instance.maxOpeningBalance;
    }
    
    private static void dnSetmaxOpeningBalance(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.math.BigDecimal param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 32, class_instance.maxOpeningBalance, param);
        return;
      }
      
      class_instance.maxOpeningBalance = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(32);
      }
    }
    
    // Index 33, maxOverdraftLimit, shared by the BigDecimal and Money getters.
    private static java.math.BigDecimal dnGetmaxOverdraftLimit(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 33)) {
        return (java.math.BigDecimal)class_instance.dnStateManager.getObjectField(class_instance, 33, class_instance.maxOverdraftLimit);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(33)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"maxOverdraftLimit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.math.BigDecimal)class_instance.maxOverdraftLimit;
    }
    
    private static void dnSetmaxOverdraftLimit(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.math.BigDecimal param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 33, class_instance.maxOverdraftLimit, param);
        return;
      }
      
      class_instance.maxOverdraftLimit = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(33);
      }
    }
    
    // Index 34, maxWidthdrawlAmount.
    private static java.math.BigDecimal dnGetmaxWidthdrawlAmount(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 34)) {
        return (java.math.BigDecimal)class_instance.dnStateManager.getObjectField(class_instance, 34, class_instance.maxWidthdrawlAmount);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(34)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"maxWidthdrawlAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.math.BigDecimal)class_instance.maxWidthdrawlAmount;
    }
    
    private static void dnSetmaxWidthdrawlAmount(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.math.BigDecimal param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 34, class_instance.maxWidthdrawlAmount, param);
        return;
      }
      
      class_instance.maxWidthdrawlAmount = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(34);
      }
    }
    
    // Index 35, maximumBalance.
    private static java.math.BigDecimal dnGetmaximumBalance(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 35)) {
        return (java.math.BigDecimal)class_instance.dnStateManager.getObjectField(class_instance, 35, class_instance.maximumBalance);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(35)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"maximumBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.math.BigDecimal)class_instance.maximumBalance;
    }
    
    private static void dnSetmaximumBalance(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.math.BigDecimal param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 35, class_instance.maximumBalance, param);
        return;
      }
      
      class_instance.maximumBalance = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(35);
      }
    }
    
    // Index 36, minMaturityPeriod.
    private static java.lang.Integer dnGetminMaturityPeriod(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 36)) {
        return (java.lang.Integer)class_instance.dnStateManager.getObjectField(class_instance, 36, class_instance.minMaturityPeriod);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(36)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"minMaturityPeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.lang.Integer)class_instance.minMaturityPeriod;
    }
    
    private static void dnSetminMaturityPeriod(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.Integer param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 36, class_instance.minMaturityPeriod, param);
        return;
      }
      
      class_instance.minMaturityPeriod = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(36);
      }
    }
    
    // Index 37, minOpeningBalance.
    private static java.math.BigDecimal dnGetminOpeningBalance(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 37)) {
        return (java.math.BigDecimal)class_instance.dnStateManager.getObjectField(class_instance, 37, class_instance.minOpeningBalance);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(37)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"minOpeningBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.math.BigDecimal)class_instance.minOpeningBalance;
    }
    
    private static void dnSetminOpeningBalance(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.math.BigDecimal param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 37, class_instance.minOpeningBalance, param);
        return;
      }
      
      class_instance.minOpeningBalance = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(37);
      }
    }
    
    // Index 38, name, a String field.
    private static java.lang.String dnGetname(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 38)) {
        return (java.lang.String)class_instance.dnStateManager.getStringField(class_instance, 38, class_instance.name);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(38)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"name\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.lang.String)class_instance.name;
    }
    
    private static void dnSetname(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.lang.String param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setStringField(class_instance, 38, class_instance.name, param);
        return;
      }
      
      class_instance.name = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(38);
      }
    }
    
    // Index 39, overdraftDaysInYear.
    private static com.valbetra.core.shared.model.DaysInYearMethod dnGetoverdraftDaysInYear(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 39)) {
        return (com.valbetra.core.shared.model.DaysInYearMethod)class_instance.dnStateManager.getObjectField(class_instance, 39, class_instance.overdraftDaysInYear);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(39)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"overdraftDaysInYear\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (com.valbetra.core.shared.model.DaysInYearMethod)class_instance.overdraftDaysInYear;
    }
    
    private static void dnSetoverdraftDaysInYear(com.valbetra.savings.shared.model.SavingsProduct class_instance, com.valbetra.core.shared.model.DaysInYearMethod param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 39, class_instance.overdraftDaysInYear, param);
        return;
      }
      
      class_instance.overdraftDaysInYear = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(39);
      }
    }
    
    // Index 40, overdraftInterestRateSettings. isOverdraftInterestRateFixed reads it up to five
    // times in one call.
    private static com.valbetra.admin.shared.model.InterestProductSettings dnGetoverdraftInterestRateSettings(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 40)) {
        return (com.valbetra.admin.shared.model.InterestProductSettings)class_instance.dnStateManager.getObjectField(class_instance, 40, class_instance.overdraftInterestRateSettings);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(40)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"overdraftInterestRateSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (com.valbetra.admin.shared.model.InterestProductSettings)class_instance.overdraftInterestRateSettings;
    }
    
    private static void dnSetoverdraftInterestRateSettings(com.valbetra.savings.shared.model.SavingsProduct class_instance, com.valbetra.admin.shared.model.InterestProductSettings param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 40, class_instance.overdraftInterestRateSettings, param);
        return;
      }
      
      class_instance.overdraftInterestRateSettings = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(40);
      }
    }
    
    // Index 41, productType. isTermProduct may read it twice in one call.
    private static com.valbetra.savings.shared.model.SavingsType dnGetproductType(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 41)) {
        return (com.valbetra.savings.shared.model.SavingsType)class_instance.dnStateManager.getObjectField(class_instance, 41, class_instance.productType);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(41)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"productType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (com.valbetra.savings.shared.model.SavingsType)class_instance.productType;
    }
    
    private static void dnSetproductType(com.valbetra.savings.shared.model.SavingsProduct class_instance, com.valbetra.savings.shared.model.SavingsType param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 41, class_instance.productType, param);
        return;
      }
      
      class_instance.productType = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(41);
      }
    }
    
    // Index 42, recommendedDepositAmount.
    private static java.math.BigDecimal dnGetrecommendedDepositAmount(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 42)) {
        return (java.math.BigDecimal)class_instance.dnStateManager.getObjectField(class_instance, 42, class_instance.recommendedDepositAmount);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(42)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"recommendedDepositAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.math.BigDecimal)class_instance.recommendedDepositAmount;
    }
    
    private static void dnSetrecommendedDepositAmount(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.math.BigDecimal param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 42, class_instance.recommendedDepositAmount, param);
        return;
      }
      
      class_instance.recommendedDepositAmount = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(42);
      }
    }
    
    // Index 43, savingsFees, which is null until fees are set or loaded.
    private static java.util.List dnGetsavingsFees(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 43)) {
        return (java.util.List)class_instance.dnStateManager.getObjectField(class_instance, 43, class_instance.savingsFees);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(43)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"savingsFees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.util.List)class_instance.savingsFees;
    }
    
    private static void dnSetsavingsFees(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.util.List param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setObjectField(class_instance, 43, class_instance.savingsFees, param);
        return;
      }
      
      class_instance.savingsFees = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(43);
      }
    }
    
    // The templates getter consults the manager whenever one is attached and the field is not
    // loaded, without testing dnFlags. Templates are outside the default fetch group, so on an
    // attached instance they load here on first access.
    private static java.util.List dnGettemplates(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 44)) {
        return (java.util.List)class_instance.dnStateManager.getObjectField(class_instance, 44, class_instance.templates);
      }
      // A detached copy may also read templates when the field was changed after detaching (slot
      // 3), even if it was not loaded at detach time.
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(44) && !((java.util.BitSet)class_instance.dnDetachedState[3]).get(44)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"templates\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (java.util.List)class_instance.templates;
    }
    
    // Like the key setter, this routes to the manager whenever one is attached, regardless of
    // dnFlags.
    private static void dnSettemplates(com.valbetra.savings.shared.model.SavingsProduct class_instance, java.util.List param) {
      if (class_instance.dnStateManager == null )
      {
        class_instance.templates = param;
      } else
      {
        class_instance.dnStateManager.setObjectField(class_instance, 44, class_instance.templates, param);
      }
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(44);
      }
    }
    
    // Index 45, withholdingTaxEnabled, read by hasWithholdingTaxEnabled.
    private static boolean dnGetwithholdingTaxEnabled(com.valbetra.savings.shared.model.SavingsProduct class_instance) {
      if (class_instance.dnFlags > 0 && class_instance.dnStateManager != null && !class_instance.dnStateManager.isLoaded(class_instance, 45)) {
        return (boolean)class_instance.dnStateManager.getBooleanField(class_instance, 45, class_instance.withholdingTaxEnabled);
      }
      if (class_instance.dnIsDetached() && !((java.util.BitSet)class_instance.dnDetachedState[2]).get(45)) {
        throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"withholdingTaxEnabled\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      }
      
      return (boolean)class_instance.withholdingTaxEnabled;
    }
    
    private static void dnSetwithholdingTaxEnabled(com.valbetra.savings.shared.model.SavingsProduct class_instance, boolean param) {
      if (class_instance.dnFlags != 0 && class_instance.dnStateManager != null) {
        class_instance.dnStateManager.setBooleanField(class_instance, 45, class_instance.withholdingTaxEnabled, param);
        return;
      }
      
      class_instance.withholdingTaxEnabled = param;
      if (class_instance.dnIsDetached()) {
        ((java.util.BitSet)class_instance.dnDetachedState[3]).set(45);
      }
    }
}
