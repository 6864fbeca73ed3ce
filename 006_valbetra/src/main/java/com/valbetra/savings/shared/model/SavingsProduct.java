/*
 * Holds the configuration of a savings product as a JDO-persisted, detachable entity: its
 * interest, opening balance, maturity, overdraft, fee, GL accounting, id generation, dormancy and
 * document template settings. Money amounts are stored as BigDecimal columns. Each amount has two
 * setters, one taking a Money and one taking a BigDecimal, and its getter wraps the stored value
 * with Money.from. touch keeps the creation and modification dates. getGLProductRule picks a
 * fee-specific accounting rule and falls back to the default rule for a resource. makeTransient
 * nulls the identity fields in place and returns the same instance.
 */
package com.valbetra.savings.shared.model;

import static com.valbetra.activityfeed.shared.model.FieldChangeName.*;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounting.shared.model.GLAccount;
import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.accounting.shared.model.HasGLProductRule;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.core.shared.helper.BeanUtils;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.DaysInYearMethod;
import com.valbetra.core.shared.model.HasIdGenerator;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.InterestRateSettings;
import com.valbetra.core.shared.model.Money;
import com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement;
import com.valbetra.loans.shared.model.Product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Detachable, so the object can be used after its persistence manager closes. Cacheable, so the
 * JDO implementation may keep it in its level-two cache.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups({
    // The three template columns are left out of the default fetch group, so callers that need
    // them must request this group. The fees list is loaded by default and can also be requested
    // through the fees group.
    @FetchGroup(name = "templates", members = {
        @Persistent(name="contractTemplate"),
        @Persistent(name="receiptTemplate"),
        @Persistent(name="statementTemplate")}),
    @FetchGroup(name = "fees", members = {@Persistent(name = "savingsFees")})})
public class SavingsProduct implements Serializable, HasPredefinedFees, HasGLProductRule, HasIdGenerator, Product, ClonableEntity {

    // Holds zero days. The dormancyPeriodDays field below has no initializer and starts as null,
    // not as this value.
    public static final int DEFAULT_DORMANCY_PERIOD_DAYS = 0;

	// serial version UID
	private static final long serialVersionUID = 8758666173845959749L;

	// Primary key generated by JDO as a UUID hex string when the object is first persisted. It
	// fits the 32-character column.
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	// Business identifier, separate from encodedKey. It is set through setId and not generated
	// here.
	@Persistent
	@Column(jdbcType = "VARCHAR", length = 32)
	@CaptureChanges(field = ID)
	private String id;

	@Persistent
	@CaptureChanges(field = NAME)
	private String name;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;

	// Starts as true for a new product, but the column can hold null. isForGroups reads null as
	// false.
	@Persistent
    @CaptureChanges(field = FOR_GROUPS)
	private Boolean forGroups = true;

	@Persistent
	@CaptureChanges(field = FOR_INDIVIDUALS)
	private Boolean forIndividuals = true;

	@Persistent
	private SavingsType productType = SavingsType.REGULAR_SAVINGS;

	@Persistent
	@Column(length = 50, scale = 20)
	@CaptureChanges(field = INTEREST_RATE)
	private BigDecimal interestRate;

	@Persistent
	@CaptureChanges(field = INTEREST_CHARGE_FREQUENCY)
	private Integer interestCalculationFrequency;

	@Persistent
	@CaptureChanges(field = INTEREST_CALCULATION_BALANCE)
	private InterestCalculationBalance interestCalculationBalance;

	@Persistent
	@CaptureChanges(field = ACTIVATED)
	private Boolean activated = false;

	@Persistent
	@CaptureChanges(field = INTEREST_PAYMENT_POINT)
	private InterestPaymentPoint interestPaymentPoint;

	@Persistent(defaultFetchGroup = "true")
	@CaptureChanges(field = INTEREST_PAYMENT_DATES)
	private List<DateDTO> interestPaymentDates;

	// Primitive boolean, so unlike the Boolean flags it can never be null once loaded.
	@Persistent
	private boolean collectInterestWhenLocked = true;

	@Persistent
	@Column(length = 50, scale = 10)
    @CaptureChanges(field = RECOMMENDED_DEPOSIT_AMOUNT)
	private BigDecimal recommendedDepositAmount = null;

	@Persistent
	@Column(length = 50, scale = 10)
    @CaptureChanges(field = MAX_WITHDRAWAL_AMOUNT)
	private BigDecimal maxWidthdrawlAmount = null;

	@Persistent
	@Column(length = 50, scale = 10)
    @CaptureChanges(field = MIN_OPENING_BALANCE)
	private BigDecimal minOpeningBalance = null;

	@Persistent
	@Column(length = 50, scale = 10)
    @CaptureChanges(field = MAX_OPENING_BALANCE)
	private BigDecimal maxOpeningBalance = null;

	@Persistent
	@Column(length = 50, scale = 10)
    @CaptureChanges(field = DEFAULT_OPENING_BALANCE)
	private BigDecimal defaultOpeningBalance = null;

	@Persistent
    @CaptureChanges(field = MIN_MATURITY_PERIOD)
	private Integer minMaturityPeriod = null;

	@Persistent
    @CaptureChanges(field = MAX_MATURITY_PERIOD)
	private Integer maxMaturityPeriod = null;

	@Persistent
	@CaptureChanges(field = DEFAULT_MATURITY_PERIOD)
	private Integer defaultMaturityPeriod = null;

	// Dependent, so under JDO rules the settings row is deleted along with this product. The
	// RESTRICT foreign key stops the settings row from being deleted while a product still
	// references it.
	@Persistent(defaultFetchGroup = "true", dependent = "true")
	@ForeignKey(name = "OVERDRAFT_INTERESTRATESETTINGS_FK", deleteAction = ForeignKeyAction.RESTRICT, table = "INTERESTRATESETTINGS", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32, name = "OVERDRAFTINTERESTRATESETTINGSKEY")
    @CaptureActivity(field = OVERDRAFT_INTEREST_RATE_SETTINGS)
	private InterestRateSettings overdraftInterestRateSettings = null;

	@Persistent
    @CaptureChanges(field = OVERDRAFT_DAYS_IN_YEAR)
	private DaysInYearMethod overdraftDaysInYear = null;

	@Persistent
	@Column(length = 50, scale = 10)
    @CaptureChanges(field = OVERDRAFT_LIMIT)
	private BigDecimal maxOverdraftLimit = null;

	@Persistent
    @CaptureChanges(field = ALLOW_OVERDRAFT)
	private boolean allowOverdraft = false;

	@Persistent
    @CaptureChanges(field = MATURITY_PERIOD_UNIT)
	private MaturityPeriodUnit maturityPeriodUnit = null;

	@Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = DESCRIPTION)
	private String description;

	// Large text column that is loaded only through the templates fetch group. On a detached
	// object, reading it without that group yields whatever was fetched, not the stored text.
	@Persistent(defaultFetchGroup = "false")
	@Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = CONTRACT_TEMPLATE)
	private String contractTemplate = null;

	@Persistent(defaultFetchGroup = "false")
	@Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = RECEIPT_TEMPLATE)
	private String receiptTemplate = null;

	@Persistent(defaultFetchGroup = "false")
	@Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = STATEMENT_TEMPLATE)
	private String statementTemplate = null;

	// Kept package-private behind getFees and setFees, which satisfy HasPredefinedFees.
	@Persistent(defaultFetchGroup = "true")
    @CaptureActivity(field = SAVING_FEES)
	private List<PredefinedFee> savingsFees = null;

	@Persistent
	@CaptureChanges(field = ALLOW_ARBITRARY_FEES)
	private boolean allowArbitraryFees = false;

	@Persistent
    @CaptureChanges(field = ID_GENERATOR_TYPE)
	private IdGeneratorType idGeneratorType = IdGeneratorType.RANDOM_PATTERN;

	@Persistent
	@CaptureChanges(field = ID_PATTERN)
	private String idPattern = "@@@@###";

	/*** START GL FIELDS SECTION ***/
    @CaptureChanges(field = ACCOUNTING_METHODOLOGY)
	@Persistent
	@Column(jdbcType = "VARCHAR", length = 256)
	private AccountingMethod accountingMethod = AccountingMethod.NONE;

	// Not persisted with the product, so after loading it holds only what setGlProductRules puts
	// in. New instances start with an empty list rather than null.
	@NotPersistent
	@CaptureChanges(field = SAVINGS_PRODUCT_RULES,  dynamicFieldName = true)
	private List<GLAccountingRule> savingsProductRules = new ArrayList<GLAccountingRule>();
	/*** END GL FIELDS SECTION ***/


	@Persistent(nullValue=NullValue.EXCEPTION)
    @CaptureChanges(field = AUTOMATICALLY_SET_ACCOUNTS_AS_DORMANT)
	private Boolean automaticallySetAccountsAsDormant = false;

	@Persistent
    @CaptureChanges(field = DORMANCY_PERIOD_DAYS)
	private Integer dormancyPeriodDays;
	
	@Persistent
    @CaptureChanges(field = WITHHOLD_TAXES_ENABLED)
	private boolean withholdingTaxEnabled = false;
	
	@Persistent
	@CaptureChanges(field = LINE_OF_CREDIT_METHOD)
	private LineOfCreditRequirement lineOfCreditRequirement = null;

	@Override
	public String getEncodedKey() {
		return encodedKey;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public SavingsType getProductType() {
		return productType;
	}

	public void setProductType(SavingsType productType) {
		this.productType = productType;
	}

	public BigDecimal getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(BigDecimal interestRate) {
		this.interestRate = interestRate;
	}

	// Returns true only for a strictly positive rate. For example, 0.00 or -1 gives false, and so
	// does an unset rate.
	public boolean hasInterestRate() {
		return interestRate != null && interestRate.compareTo(BigDecimal.ZERO) > 0;
	}

	public Integer getInterestCalculationFrequency() {
		return interestCalculationFrequency;
	}

	public void setInterestCalculationFrequency(Integer interestCalculationFrequency) {
		this.interestCalculationFrequency = interestCalculationFrequency;
	}

	public InterestCalculationBalance getInterestCalculationBalance() {
		return interestCalculationBalance;
	}

	public void setInterestCalculationBalance(InterestCalculationBalance interestCalculationBalance) {
		this.interestCalculationBalance = interestCalculationBalance;
	}

	// Only the balance choice is checked. A product with a balance set but no rate or frequency
	// still counts as having interest settings.
	public boolean hasInterestSettings() {

		return interestCalculationBalance != null;
	}

	public InterestPaymentPoint getInterestPaymentPoint() {
		return interestPaymentPoint;
	}

	public void setInterestPaymentPoint(InterestPaymentPoint interestPaymentPoint) {
		this.interestPaymentPoint = interestPaymentPoint;
	}

	public List<DateDTO> getInterestPaymentDates() {
		return interestPaymentDates;
	}

	public void setInterestPaymentDates(List<DateDTO> interestPaymentDates) {
		this.interestPaymentDates = interestPaymentDates;
	}

	public boolean isCollectInterestWhenLocked() {
		return collectInterestWhenLocked;
	}

	public void setCollectInterestWhenLocked(boolean collectInterestWhenLocked) {
		this.collectInterestWhenLocked = collectInterestWhenLocked;
	}

	public Money getRecommendedDepositAmount() {
		return Money.from(recommendedDepositAmount);
	}

	// A null Money clears the amount. Otherwise only its BigDecimal amount is kept, so any other
	// state in the Money object is not stored.
	public void setRecommendedDepositAmount(Money recommendedDepositAmount) {
		this.recommendedDepositAmount = recommendedDepositAmount != null ? recommendedDepositAmount.getAmount() : null;
	}

	public Money getMaxWidthdrawlAmount() {
		return Money.from(maxWidthdrawlAmount);
	}

	public void setMaxWidthdrawlAmount(Money maxWidthdrawlAmount) {
		this.maxWidthdrawlAmount = maxWidthdrawlAmount != null ? maxWidthdrawlAmount.getAmount() : null;
	}

	public Money getMinOpeningBalance() {
		return Money.from(minOpeningBalance);
	}

	public void setMinOpeningBalance(Money minOpeningBalance) {
		this.minOpeningBalance = minOpeningBalance != null ? minOpeningBalance.getAmount() : null;
	}

	public Money getMaxOpeningBalance() {
		return Money.from(maxOpeningBalance);
	}

	// Stores the value as given. The Money overload further down stores the amount extracted from
	// a Money.
	public void setMaxOpeningBalance(BigDecimal maxOpeningBalance) {
		this.maxOpeningBalance = maxOpeningBalance;
	}

	public void setRecommendedDepositAmount(BigDecimal recommendedDepositAmount) {
		this.recommendedDepositAmount = recommendedDepositAmount;
	}

	public void setMaxWidthdrawlAmount(BigDecimal maxWidthdrawlAmount) {
		this.maxWidthdrawlAmount = maxWidthdrawlAmount;
	}

	public void setMinOpeningBalance(BigDecimal minOpeningBalance) {
		this.minOpeningBalance = minOpeningBalance;
	}

	public void setDefaultOpeningBalance(BigDecimal defaultOpeningBalance) {
		this.defaultOpeningBalance = defaultOpeningBalance;
	}

	public void setMaxOpeningBalance(Money maxOpeningBalance) {
		this.maxOpeningBalance = maxOpeningBalance != null ? maxOpeningBalance.getAmount() : null;
	}

	public Money getDefaultOpeningBalance() {
		return Money.from(defaultOpeningBalance);
	}

	public void setDefaultOpeningBalance(Money defaultOpeningBalance) {
		this.defaultOpeningBalance = defaultOpeningBalance != null ? defaultOpeningBalance.getAmount() : null;
	}

	public Integer getMinMaturityPeriod() {
		return minMaturityPeriod;
	}

	public void setMinMaturityPeriod(Integer minMaturityPeriod) {
		this.minMaturityPeriod = minMaturityPeriod;
	}

	public Integer getMaxMaturityPeriod() {
		return maxMaturityPeriod;
	}

	public void setMaxMaturityPeriod(Integer maxMaturityPeriod) {
		this.maxMaturityPeriod = maxMaturityPeriod;
	}

	public Integer getDefaultMaturityPeriod() {
		return defaultMaturityPeriod;
	}

	public void setDefaultMaturityPeriod(Integer defaultMaturityPeriod) {
		this.defaultMaturityPeriod = defaultMaturityPeriod;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setMaturityPeriodUnit(MaturityPeriodUnit maturityPeriodUnit) {
		this.maturityPeriodUnit = maturityPeriodUnit;
	}

	public MaturityPeriodUnit getMaturityPeriodUnit() {
		return maturityPeriodUnit;
	}

	// The first call with a non-null date sets both dates. Later calls move only lastModifiedDate.
	// For example, touch(d1) then touch(d2) leaves creation at d1 and modification at d2.
	public void touch(Date date) {

		if (creationDate == null) {
			creationDate = date;
		}

		lastModifiedDate = date;
	}

	// Maps a null column value to false, so callers never unbox a null.
	public Boolean isForGroups() {
		if (forGroups == null) {
			return false;
		}
		return forGroups;
	}

	public void setForGroups(Boolean forGroups) {
		this.forGroups = forGroups;
	}

	public Boolean isForIndividuals() {
		if (forIndividuals == null) {
			return false;
		}
		return forIndividuals;
	}

	public void setForIndividuals(Boolean forIndividuals) {
		this.forIndividuals = forIndividuals;
	}

	// True when either bound is set, so a product with only a minimum still has constraints.
	public boolean hasOpeningBalanceConstraints() {

		return minOpeningBalance != null || maxOpeningBalance != null;
	}

	public boolean hasDefaulOpeningBalance() {

		return defaultOpeningBalance != null;
	}

	public boolean hasMaxWithdrawlAmountConstraints() {

		return maxWidthdrawlAmount != null;
	}

	public boolean hasRecommendedDepositAmount() {

		return recommendedDepositAmount != null;
	}

	// Like the opening balance check, either bound alone is enough.
	public boolean hasTermLengthConstraints() {

		return minMaturityPeriod != null || maxMaturityPeriod != null;
	}

	// Only FIXED_DEPOSIT and SAVINGS_PLAN count as term products. REGULAR_SAVINGS, the default,
	// and every other type give false.
	public boolean isTermProduct() {
		return productType == SavingsType.FIXED_DEPOSIT || productType == SavingsType.SAVINGS_PLAN;
	}

	public void setActivated(Boolean activated) {
		this.activated = activated;
	}

	// Returns the wrapper as stored, without the null-to-false mapping that isForGroups applies.
	@Override
    public Boolean isActivated() {
		return activated;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setContractTemplate(String contractTemplate) {
		this.contractTemplate = contractTemplate;
	}

	public String getContractTemplate() {
		return contractTemplate;
	}

	public void setReceiptTemplate(String receiptTemplate) {
		this.receiptTemplate = receiptTemplate;
	}

	public String getReceiptTemplate() {
		return receiptTemplate;
	}

	public void setMaxOverdraftLimit(BigDecimal maxOverdraftLimit) {
		this.maxOverdraftLimit = maxOverdraftLimit;
	}

	public BigDecimal getMaxOverdraftLimit() {
		return maxOverdraftLimit;
	}

	public DaysInYearMethod getOverdraftDaysInYear() {
		return overdraftDaysInYear;
	}

	public void setOverdraftDaysInYear(DaysInYearMethod daysInYear) {
		overdraftDaysInYear = daysInYear;
	}

	public void setAllowOverdraft(boolean allowOverdraft) {
		this.allowOverdraft = allowOverdraft;
	}

	public boolean isAllowOverdraft() {
		return allowOverdraft;
	}

	// Money view of the same field that getMaxOverdraftLimit returns as a raw BigDecimal.
	public Money getMaxOverdraftLimitMoney() {
		return Money.from(maxOverdraftLimit);
	}

	public void setMaxOverdraftLimitMoney(Money maxoverdraftLimit) {
		this.maxOverdraftLimit = (maxoverdraftLimit == null ? null : maxoverdraftLimit.getAmount());
	}

	// Returns false when the settings or either bound is missing. Otherwise it returns whether the
	// minimum and maximum are equal under BigDecimalUtils.isEqual. For example, min 5 and max 5
	// give true, and min 5 and max 7 give false.
	public boolean isOverdraftInterestRateFixed() {

		if (!hasOverdraftInterestRateSettings() || overdraftInterestRateSettings.getMinInterestRate() == null
		        || overdraftInterestRateSettings.getMaxInterestRate() == null) {
			return false;
		}
		return BigDecimalUtils.isEqual(overdraftInterestRateSettings.getMinInterestRate(),
		        overdraftInterestRateSettings.getMaxInterestRate());
	}

	public boolean hasOverdraftInterestRateSettings() {
		return overdraftInterestRateSettings != null;
	}

	public void setStatementTemplate(String statementTemplate) {
		this.statementTemplate = statementTemplate;
	}

	public String getStatementTemplate() {
		return statementTemplate;
	}

	/** MEMBER OF HasPredefinedFees INTERFACE */

	@Override
	public boolean getAllowArbitraryFees() {
		return allowArbitraryFees;
	}

	@Override
	public void setAllowArbitraryFees(boolean allowArbitraryFees) {
		this.allowArbitraryFees = allowArbitraryFees;
	}

	// Package-private, so code outside the package goes through getFees.
	List<PredefinedFee> getSavingsFees() {
		return savingsFees;
	}

	void setSavingsFees(List<PredefinedFee> savingsFees) {
		this.savingsFees = savingsFees;
	}

	@Override
	public void setFees(List<PredefinedFee> fees) {
		setSavingsFees(fees);
	}

	@Override
	public List<PredefinedFee> getFees() {
		return getSavingsFees();
	}

	/** END MEMBER OF HasPredefinedFees INTERFACE */

	/** START GL METHODS SECTION (HasGLProductRule) */
	@Override
	public List<GLAccountingRule> getGlProductRules() {
		return savingsProductRules;
	}

	@Override
	public void setGlProductRules(List<GLAccountingRule> savingsProductRules) {
		this.savingsProductRules = savingsProductRules;
	}

	@Override
	public AccountingMethod getAccountingMethod() {
		return accountingMethod;
	}

	@Override
	public void setAccountingMethod(AccountingMethod accountingMethod) {
		this.accountingMethod = accountingMethod;
	}

	// The product key is the same value as the primary key, so it stays null until the product is
	// persisted.
	@Override
	public String getProductKey() {
		return getEncodedKey();
	}

	// Always SAVINGS, whatever productType holds.
	@Override
	public ProductType getTypeOfProduct() {
		return ProductType.SAVINGS;
	}

	// Passing a null fee key means only rules without a fee key can match, which yields the
	// default rule for the resource.
	@Override
	public GLAccountingRule getDefaultGLProductRule(GLFinancialResource financialResource) {
		return getGLProductRule(financialResource, null);
	}

	/*
	 * Retrieve the savings product GLAccountingRule for the given financial
	 * resource and predefined fee key.
	 *
	 * If a rule with the given predefined fee key and financial resource exists,
	 * it is returned. Otherwise the default rule (one without a predefined fee
	 * key) for the given financial resource is returned, or null if none exists.
	 */
	@Override
	public GLAccountingRule getGLProductRule(GLFinancialResource financialResource, String feeKey) {

		// With no rules set, every lookup returns null.
		if (savingsProductRules == null) {
			return null;
		}

		GLAccountingRule foundRule = null;
		for (GLAccountingRule rule : savingsProductRules) {

			// Resources are compared by identity, not equals.
			boolean isRequestedRuleResource = rule.getFinancialResource() == financialResource;
			String rulePredefinedFeeKey = rule.getPredefinedFeeKey();

			// predefined key not null, check if the rule is the requested one
			if (rulePredefinedFeeKey != null && feeKey != null && rulePredefinedFeeKey.equals(feeKey)
					&& isRequestedRuleResource) {
				foundRule = rule;
				break;
			}

			// grab default rule if predefined fee is NULL and the financial
			// resource is the requested one
			if (rulePredefinedFeeKey == null && isRequestedRuleResource) {
				foundRule = rule;
			}
		}

		return foundRule;
	}

	/** END OF GL METHODS SECTION (HasGLProductRule) */

	/** START HAS ID GENERATOR ***/

	@Override
	public IdGeneratorType getIdGeneratorType() {
		return idGeneratorType;
	}

	@Override
	public void setIdGeneratorType(IdGeneratorType type) {
		idGeneratorType = type;
	}

	@Override
	public String getIdPattern() {
		return idPattern;
	}

	@Override
	public void setIdPattern(String idPattern) {
		this.idPattern = idPattern;
	}

	// The id generation settings here are reported against the SAVINGS_ACCOUNT entity type rather
	// than a product type.
	@Override
	public EntityType getEntityType() {
		return EntityType.SAVINGS_ACCOUNT;
	}

	/** END HAS ID GENERATOR ***/

	@Override
	public List<GLAccountingRule> getGlProductRules(String feeKey) {
		throw new java.lang.UnsupportedOperationException();
	}

	@Override
	public ClonableEntity makeTransient() {

	    // Objects of these classes are passed to BeanUtils as ones to skip while resetting fields.
	    List<Class<?>> skippedClassesForFieldResetValue =  new ArrayList<>();
	    skippedClassesForFieldResetValue.add(CustomField.class);
	    skippedClassesForFieldResetValue.add(GLAccount.class);


	    // Nulls the JDO detached state, the encoded key and the product key by field name. It
	    // works on this instance itself, not a copy, and returns it as the transient result.
	    for (String fieldToReset: Arrays.asList("jdoDetachedState", "encodedKey", "productKey")){

	        BeanUtils.setFieldByNameRecursive(this, fieldToReset, null, skippedClassesForFieldResetValue);
	    }

		return this;
	}
	
	public Boolean getAutomaticallySetAccountsAsDormant() {
		return automaticallySetAccountsAsDormant;
	}

	public void setAutomaticallySetAccountsAsDormant(Boolean automaticallySetAccountsAsDormant) {
		this.automaticallySetAccountsAsDormant = automaticallySetAccountsAsDormant;
	}

	public Integer getDormancyPeriodDays() {
		return dormancyPeriodDays;
	}

	public void setDormancyPeriodDays(Integer dormancyPeriodDays) {
		this.dormancyPeriodDays = dormancyPeriodDays;
	}
	
	public void setWithholdingTaxEnabled(boolean withholdingTaxEnabled) {
		this.withholdingTaxEnabled = withholdingTaxEnabled;
	}

	// Reads the same flag that setWithholdingTaxEnabled writes. The getter name uses has rather
	// than is.
	public boolean hasWithholdingTaxEnabled() {
		return withholdingTaxEnabled;
	}

	public InterestRateSettings getOverdraftInterestRateSettings() {
		return overdraftInterestRateSettings;
	}

	// Replacing the settings with a different object leaves the old one to the persistence layer.
	// Because the field is dependent, the old settings row may be removed when the product is
	// updated.
	public void setOverdraftInterestRateSettings(
			InterestRateSettings overdraftInterestRateSettings) {
		this.overdraftInterestRateSettings = overdraftInterestRateSettings;
	}
	
	@Override
	public LineOfCreditRequirement getLineOfCreditRequirement() {
		return lineOfCreditRequirement;
	}
	
	@Override
	public void setLineOfCreditRequirement(LineOfCreditRequirement lineOfCreditRequirement) {
		this.lineOfCreditRequirement = lineOfCreditRequirement;
	}

}
