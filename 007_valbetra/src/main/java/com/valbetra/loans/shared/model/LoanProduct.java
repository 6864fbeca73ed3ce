/*
 * Holds one loan product's configuration as a detachable JDO entity. It covers the default,
 * minimum and maximum loan amount, installment count, grace period and interest rate, plus
 * settings for interest source and review, penalties, rounding, arrears, repayment allocation,
 * document templates and predefined fees. Callers fill it through setters and call touch with the
 * current time on each save, which stamps the creation date once and the modified date every time.
 * Money bounds are stored as BigDecimal and wrapped in Money on read. Each min/max pair is passed
 * to a private amountIsFixed overload, which reports a value as fixed only when both bounds are
 * positive and equal.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.ArrearsDateCalculationMethod;
import com.valbetra.core.shared.model.DaysInYearMethod;
import com.valbetra.core.shared.model.DecliningBalancePrepaymentRecalculation;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.RepaymentCurrencyRounding;
import com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Loan Product, aka Loan Plan.
 */
@PersistenceCapable(detachable = "true")
@FetchGroup(name = "templates", members = { @Persistent(name = "contractTemplate"), @Persistent(name = "receiptTemplate"), @Persistent(name = "statementTemplate") })
public class LoanProduct implements Serializable, HasPredefinedFees {

    // Declared explicitly so the serialized form keeps the same stream version when the class is
    // edited and recompiled.
    private static final long serialVersionUID = 1L;

    // Primary key that JDO generates as a UUID in hex when the object is first persisted, so it is
    // null on a new, unsaved product. Thirty-two characters hold the 128 bits of a UUID as hex
    // digits without separators.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // Identifier set by callers, kept apart from the generated encodedKey. The column holds 32
    // characters, but setId does not check the length.
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.ID)
    private String id;

    // Written by touch only while still null, or directly by setCreationDate. The DataNucleus
    // extension keeps the Date from being handled as a wrapped second-class value, so assign a new
    // Date rather than mutating the one held here.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    // Overwritten by every call to touch, and there is no setter for it. The same extension
    // applies, so a change must be a new Date instance.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String productName;

    // Stored as LONGVARCHAR so long text fits, and loaded with the default fetch group.
    // setDescription and setProductDescription both write this same field.
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String productDescription;

    // Defaults to LoanType.INDVIDUAL. isForGroups and isForIndividuals both read this value.
    @Persistent
    private LoanType loanType = LoanType.INDVIDUAL;

    /* declare the amount columns with precision,scale for all databases */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.DEFAULT_AMOUNT)
    private BigDecimal defaultLoanAmount;

    // Lower bound for the principal. isLoanAmountIsFixed compares it with maxLoanAmount.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MIN_AMOUNT)
    private BigDecimal minLoanAmount;

    // Upper bound for the principal. Nothing in this class checks that it is at least
    // minLoanAmount.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_AMOUNT)
    private BigDecimal maxLoanAmount;

    // Default installment count, paired with the min and max below. No check here keeps it between
    // them.
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_INSTALLMENTS)
    private Integer defaultNumInstallments;

    // Compared with maxNumInstallments by isNumInstallmentsIsFixed.
    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_INSTALLMENTS)
    private Integer minNumInstallments;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_INSTALLMENTS)
    private Integer maxNumInstallments;

    // Default grace length, bounded by minGracePeriod and maxGracePeriod, which
    // isGracePeriodIsFixed compares.
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_GRACE)
    private Integer defaultGracePeriod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_GRACE)
    private Integer minGracePeriod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_GRACE)
    private Integer maxGracePeriod;

    // NONE, the default, makes hasGracePeriod return false whatever the grace counts hold.
    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD_TYPE)
    private GracePeriodType gracePeriodType = GracePeriodType.NONE;

    // Default number of repayment periods, measured in repaymentPeriodUnit.
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private Integer defaultRepaymentPeriodCount;

    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
    private LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit;

    /* declare the interest columns with precision,scale for all databases */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.DEFAULT_INTEREST)
    private BigDecimal defaultInterestRate;

    // With maxInterestRate, decides isInterestRateIsFixed. Rates use scale 20, finer than the
    // scale 10 of the amount columns.
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MIN_INTEREST)
    private BigDecimal minInterestRate;

    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MAX_INTEREST)
    private BigDecimal maxInterestRate;

    // Stored with the same precision as the interest rates.
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.PENALTY_RATE)
    private BigDecimal penaltyRate;

    // Boxed Boolean that starts false. setActivated accepts null, after which isActivated returns
    // null rather than false.
    @Persistent
    private Boolean activated = false;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CHARGE_FREQUENCY)
    private LoanAccount.InterestChargeFrequency interestChargeFrequency;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_METHOD)
    private InterestCalculationMethod interestCalculationMethod;

    // Defaults to accepting prepayments.
    @Persistent
    @CaptureChanges(field = FieldChangeName.PREPAYMENT_ACCEPTANCE)
    private PrepaymentAcceptance prepaymentAcceptance = PrepaymentAcceptance.ACCEPT_PREPAYMENTS;

    /**
     * Contract template applied to the loan plan, for loan accounts
     */
    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "LONGVARCHAR")
    private String contractTemplate = null;

    /**
     * Repayment receipt template applied to the loan plan, for loan accounts
     */
    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "LONGVARCHAR")
    private String receiptTemplate = null;

    /**
     * Statement template applied to the loan plan, for loan accounts
     */
    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "LONGVARCHAR")
    private String statementTemplate = null;

    /**
     * Persistence of list of predefined fees. default fetch group
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    private List<PredefinedFee> loanFees = null;

    /**
     * Whether accounts using this loan product will be set with arbitrary fees or not
     */
    @Persistent
    private boolean allowArbitraryFees = false;

    // Persisted like its neighbours but, unlike most of them, not annotated with CaptureChanges.
    @Persistent
    private Integer defaultPrincipalRepaymentInterval;

    // Defaults to a fixed rate. hasFixedInterestSource compares this field to FIXED_INTEREST_RATE.
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_SOURCE)
    private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;

    // Unit for interestRateReviewCount. For example, MONTHS with a count of 3 describes a review
    // every three months.
    public static enum InterestRateReviewUnit {
        DAYS, WEEKS, MONTHS
    }

    // Null by default, like the review count, floor and ceiling below. These are only set when a
    // caller gives them values.
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_UNIT)
    private InterestRateReviewUnit interestRateReviewUnit = null;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_COUNT)
    private Integer interestRateReviewCount = null;

    // Lower limit for the interest rate, stored at the same scale as the other rates.
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_FLOOR_VALUE)
    private BigDecimal interestRateFloorValue = null;

    // Upper limit for the interest rate. No check here keeps it at or above the floor.
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_CEILING_VALUE)
    private BigDecimal interestRateCeilingValue = null;

    /**
     * Grace period before penalty is applied after the due date
     */
    @Persistent
    private Integer loanPenaltyGracePeriod = 0;

    /**
     * List of enums which shows allocation order of repayments
     */
    @Persistent(defaultFetchGroup = "true")
    private List<RepaymentAllocationElement> repaymentAllocationOrder = RepaymentAllocationElement.getDefaultList();

    /**
     * The calculation method being used for calculating the loan penalty values
     */
    @Persistent
    private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;

    /**
     * The method being used for rounding loan repayment schedules
     */
    @Persistent
    private RoundingRepaymentScheduleMethod roundingRepaymentScheduleMethod = RoundingRepaymentScheduleMethod.ROUND_REMAINDER_INTO_LAST_REPAYMENT;

    /**
     * Whether to round repayment schedules to currency, or not
     */
    @Persistent
    private RepaymentCurrencyRounding repaymentCurrencyRounding = RepaymentCurrencyRounding.NO_ROUNDING;

    /**
     * Whether to recalculate the repayment schedule on declining balance loans when a prepayment is made
     */
    @Persistent
    private DecliningBalancePrepaymentRecalculation decliningBalancePrepaymentRecalculation = DecliningBalancePrepaymentRecalculation.NO_RECALCULATION;

    /**
     * The method being used for calculating arrears date
     */
    @Persistent
    private ArrearsDateCalculationMethod arrearsDateCalculationMethod = ArrearsDateCalculationMethod.DATE_ACCOUNT_FIRST_WENT_TO_ARREARS;

    /**
     * Arrears Tolerance Period, i.e. period of time allowed for a late payment before an account flagged as late can be considered
     * in arrears
     */
    @Persistent
    private Integer arrearsTolerancePeriod = 0;

    /**
     * The method used for the number of days in the year
     */
    @Persistent
    private DaysInYearMethod daysInYear = DaysInYearMethod.DAYS_365;

    // Call on every save with the same clock value. The first call sets both dates. Later calls
    // move only lastModifiedDate, so creationDate keeps its first value unless setCreationDate
    // replaces it.
    public void touch(Date date) {
        if (creationDate == null) {
            creationDate = date;
        }

        lastModifiedDate = date;
    }

    // Null until JDO has persisted the object and generated the key.
    public String getEncodedKey() {
        return encodedKey;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    // Returns productName. There is no getProductName, so this is the only reader of that field.
    public String getName() {
        return productName;
    }

    public String getDescription() {
        return productDescription;
    }

    public void setDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    // True for PURE_GROUP or HYBRID_GROUP and false otherwise. A null loanType gives false here
    // and in isForIndividuals.
    public Boolean isForGroups() {
        return this.getLoanType() == LoanType.PURE_GROUP || this.getLoanType() == LoanType.HYBRID_GROUP;
    }

    // True only for INDVIDUAL, so a HYBRID_GROUP product counts as a group product and never as an
    // individual one.
    public Boolean isForIndividuals() {
        return this.getLoanType() == LoanType.INDVIDUAL;
    }

    public void setLoanType(LoanType loanType) {
        this.loanType = loanType;
    }

    public LoanType getLoanType() {
        return loanType;
    }

    // Wraps the stored BigDecimal on each call. What comes back for an unset amount is up to
    // Money.from.
    public Money getDefaultLoanAmount() {
        return Money.from(defaultLoanAmount);
    }

    // A null Money clears the stored amount, and any other value keeps only its BigDecimal amount.
    public void setDefaultLoanAmount(Money defaultLoanAmount) {
        this.defaultLoanAmount = defaultLoanAmount != null ? defaultLoanAmount.getAmount() : null;
    }

    public Money getMinLoanAmount() {
        return Money.from(minLoanAmount);
    }

    // Overloads of this setter take BigDecimal or Money, so a bare null argument needs a cast to
    // choose one.
    public void setMinLoanAmount(BigDecimal minLoanAmount) {
        this.minLoanAmount = minLoanAmount;
    }

    // Behaves like the BigDecimal overload after unwrapping. A null Money sets the bound to null.
    public void setMinLoanAmount(Money minLoanAmount) {
        this.minLoanAmount = minLoanAmount != null ? minLoanAmount.getAmount() : null;
    }

    public Money getMaxLoanAmount() {
        return Money.from(maxLoanAmount);
    }

    // Same unwrapping as setMinLoanAmount(Money). The BigDecimal overload below writes the same
    // field.
    public void setMaxLoanAmount(Money maxLoanAmount) {
        this.maxLoanAmount = maxLoanAmount != null ? maxLoanAmount.getAmount() : null;
    }

    public Integer getDefaultNumInstallments() {
        return defaultNumInstallments;
    }

    public void setDefaultNumInstallments(Integer defaultNumInstallments) {
        this.defaultNumInstallments = defaultNumInstallments;
    }

    public Integer getMinNumInstallments() {
        return minNumInstallments;
    }

    public void setMinNumInstallments(Integer minNumInstallments) {
        this.minNumInstallments = minNumInstallments;
    }

    public Integer getMaxNumInstallments() {
        return maxNumInstallments;
    }

    public void setMaxNumInstallments(Integer maxNumInstallments) {
        this.maxNumInstallments = maxNumInstallments;
    }

    public Integer getDefaultGracePeriod() {
        return defaultGracePeriod;
    }

    public void setDefaultGracePeriod(Integer defaultGracePeriod) {
        this.defaultGracePeriod = defaultGracePeriod;
    }

    public Integer getMinGracePeriod() {
        return minGracePeriod;
    }

    public void setMinGracePeriod(Integer minGracePeriod) {
        this.minGracePeriod = minGracePeriod;
    }

    public Integer getMaxGracePeriod() {
        return maxGracePeriod;
    }

    public void setMaxGracePeriod(Integer maxGracePeriod) {
        this.maxGracePeriod = maxGracePeriod;
    }

    // hasGracePeriod reads through this getter, so it sees the same value.
    public GracePeriodType getGracePeriodType() {
        return gracePeriodType;
    }

    /**
     * Convenience method to determine if this product has a grace period
     * 
     * @return {@code true },if this product has a grace period, otherwise,{@code false}
     */
    public boolean hasGracePeriod() {
        // Returns false both for null and for NONE, so callers do not need their own null check.
        return getGracePeriodType() != null && getGracePeriodType() != GracePeriodType.NONE;
    }

    public void setGracePeriodType(GracePeriodType gracePeriodType) {
        this.gracePeriodType = gracePeriodType;
    }

    public Integer getDefaultRepaymentPeriodCount() {
        return defaultRepaymentPeriodCount;
    }

    public void setDefaultRepaymentPeriodCount(Integer defaultRepaymentPeriodCount) {
        this.defaultRepaymentPeriodCount = defaultRepaymentPeriodCount;
    }

    public LoanAccount.RepaymentPeriodUnit getRepaymentPeriodUnit() {
        return repaymentPeriodUnit;
    }

    public void setRepaymentPeriodUnit(LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit) {
        this.repaymentPeriodUnit = repaymentPeriodUnit;
    }

    public BigDecimal getDefaultInterestRate() {
        return defaultInterestRate;
    }

    public void setDefaultInterestRate(BigDecimal defaultInterestRate) {
        this.defaultInterestRate = defaultInterestRate;
    }

    public BigDecimal getMinInterestRate() {
        return minInterestRate;
    }

    public void setMinInterestRate(BigDecimal minInterestRate) {
        this.minInterestRate = minInterestRate;
    }

    public BigDecimal getMaxInterestRate() {
        return maxInterestRate;
    }

    public void setMaxInterestRate(BigDecimal maxInterestRate) {
        this.maxInterestRate = maxInterestRate;
    }

    public LoanAccount.InterestChargeFrequency getInterestChargeFrequency() {
        return interestChargeFrequency;
    }

    public void setInterestChargeFrequency(LoanAccount.InterestChargeFrequency interestChargeFrequency) {
        this.interestChargeFrequency = interestChargeFrequency;
    }

    public InterestCalculationMethod getInterestCalculationMethod() {
        return interestCalculationMethod;
    }

    public void setInterestCalculationMethod(InterestCalculationMethod interestCalculationMethod) {
        this.interestCalculationMethod = interestCalculationMethod;
    }

    // Converts the Money bounds back to BigDecimal, turning null Money into null, and uses the
    // BigDecimal overload. For example, min 1000 and max 1000 give true, while min 500 and max
    // 1000 give false.
    public Boolean isLoanAmountIsFixed() {
        final Money minLoanAmount = getMinLoanAmount();
        final Money maxLoanAmount = getMaxLoanAmount();
        return amountIsFixed(minLoanAmount != null ? minLoanAmount.getAmount() : null, maxLoanAmount != null ? maxLoanAmount.getAmount() : null);
    }

    // Uses the Integer overload. For example, min 2 and max 2 give true, while an unset max gives
    // false.
    public Boolean isGracePeriodIsFixed() {
        return amountIsFixed(getMinGracePeriod(), getMaxGracePeriod());
    }

    // Rates go through the BigDecimal overload, so rates below 1 count as not positive. For
    // example, 0.5 and 0.5 give false because longValue of 0.5 is 0.
    public Boolean isInterestRateIsFixed() {
        return amountIsFixed(getMinInterestRate(), getMaxInterestRate());
    }

    // Uses the Integer overload. For example, 12 and 12 give true, while 6 and 12 give false.
    public Boolean isNumInstallmentsIsFixed() {
        return amountIsFixed(getMinNumInstallments(), getMaxNumInstallments());
    }

    // Overrides any value that touch set. A later touch keeps whatever value is set here.
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    // Returns false unless both bounds are present and above zero, then compares them with equals.
    // For example, 0 and 0 give false, 3 and 3 give true, and 3 and 4 give false.
    private Boolean amountIsFixed(Integer minAmount, Integer maxAmount) {
        if (minAmount == null || maxAmount == null || minAmount.longValue() <= 0 || maxAmount.longValue() <= 0) {
            return false;
        }

        if (minAmount.equals(maxAmount)) {
            return true;
        }

        return false;
    }

    // The positivity test uses longValue, which drops any fraction, so both bounds must be at
    // least 1. The equality test is left to BigDecimalUtils.isEqual.
    private Boolean amountIsFixed(BigDecimal minAmount, BigDecimal maxAmount) {
        if (minAmount == null || maxAmount == null || minAmount.longValue() <= 0 || maxAmount.longValue() <= 0) {
            return false;
        }

        if (BigDecimalUtils.isEqual(minAmount, maxAmount)) {
            return true;
        }

        return false;
    }

    public void setPenaltyRate(BigDecimal penaltyRate) {
        this.penaltyRate = penaltyRate;
    }

    public BigDecimal getPenaltyRate() {
        return penaltyRate;
    }

    // Accepts null as well as true and false.
    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

    public Boolean isActivated() {
        return activated;
    }

    // Writes the same field as setDescription. The two are interchangeable.
    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    // Stores the value as given. The Money overload above writes the same field.
    public void setDefaultLoanAmount(BigDecimal defaultLoanAmount) {
        this.defaultLoanAmount = defaultLoanAmount;
    }

    public void setMaxLoanAmount(BigDecimal maxLoanAmount) {
        this.maxLoanAmount = maxLoanAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    // Templates sit outside the default fetch group and load with the named "templates" group.
    // Under standard JDO, reading an unloaded field on a detached copy throws instead of returning
    // null.
    public void setContractTemplate(String contractTemplate) {
        this.contractTemplate = contractTemplate;
    }

    public String getContractTemplate() {
        return contractTemplate;
    }

    // Same loading rule as the contract template.
    public void setReceiptTemplate(String receiptTemplate) {
        this.receiptTemplate = receiptTemplate;
    }

    public String getReceiptTemplate() {
        return receiptTemplate;
    }

    // Same loading rule as the contract template.
    public void setStatementTemplate(String statementTemplate) {
        this.statementTemplate = statementTemplate;
    }

    public String getStatementTemplate() {
        return statementTemplate;
    }

    public void setPrepaymentAcceptance(PrepaymentAcceptance prepaymentAcceptance) {
        this.prepaymentAcceptance = prepaymentAcceptance;
    }

    public PrepaymentAcceptance getPrepaymentAcceptance() {
        return prepaymentAcceptance;
    }

    // Implements HasPredefinedFees and backs the setting that lets accounts on this product carry
    // fees outside the predefined list.
    @Override
    public boolean getAllowArbitraryFees() {
        return allowArbitraryFees;
    }

    @Override
    public void setAllowArbitraryFees(boolean allowArbitraryFees) {
        this.allowArbitraryFees = allowArbitraryFees;
    }

    // Package-private. Code outside this package reads the list through getFees.
    List<PredefinedFee> getLoanFees() {
        return loanFees;
    }

    // The element annotation marks the fees as dependent, so under JDO they are deleted along with
    // this product.
    void setLoanFees(List<PredefinedFee> loanFees) {
        this.loanFees = loanFees;
    }

    // Interface entry point that delegates to setLoanFees, so both routes write the same field.
    @Override
    public void setFees(List<PredefinedFee> fees) {
        setLoanFees(fees);

    }

    // Returns the same list as getLoanFees, which is null until fees are set.
    @Override
    public List<PredefinedFee> getFees() {
        return getLoanFees();
    }

    // Stored and returned as given, with no range check.
    public void setDefaultPrincipalRepaymentInterval(Integer defaultPrincipalRepaymentInterval) {
        this.defaultPrincipalRepaymentInterval = defaultPrincipalRepaymentInterval;
    }

    public Integer getDefaultPrincipalRepaymentInterval() {
        return defaultPrincipalRepaymentInterval;
    }

    public void setInterestRateSource(InterestRateSource interestRateSource) {
        this.interestRateSource = interestRateSource;
    }

    public InterestRateSource getInterestRateSource() {
        return interestRateSource;
    }

    public void setInterestRateReviewUnit(InterestRateReviewUnit interestRateReviewUnit) {
        this.interestRateReviewUnit = interestRateReviewUnit;
    }

    public InterestRateReviewUnit getInterestRateReviewUnit() {
        return interestRateReviewUnit;
    }

    public void setInterestRateReviewCount(Integer interestRateReviewCount) {
        this.interestRateReviewCount = interestRateReviewCount;
    }

    public Integer getInterestRateReviewCount() {
        return interestRateReviewCount;
    }

    // Compares the field directly, so a null source returns false.
    public boolean hasFixedInterestSource() {
        return this.interestRateSource == InterestRateSource.FIXED_INTEREST_RATE;
    }

    public void setLoanPenaltyCalculationMethod(LoanPenaltyCalculationMethod loanPenaltyCalculationMethod) {
        this.loanPenaltyCalculationMethod = loanPenaltyCalculationMethod;
    }

    public LoanPenaltyCalculationMethod getLoanPenaltyCalculationMethod() {
        return loanPenaltyCalculationMethod;
    }

    public void setRoundingRepaymentScheduleMethod(RoundingRepaymentScheduleMethod roundingRepaymentScheduleMethod) {
        this.roundingRepaymentScheduleMethod = roundingRepaymentScheduleMethod;
    }

    public RoundingRepaymentScheduleMethod getRoundingRepaymentScheduleMethod() {
        return roundingRepaymentScheduleMethod;
    }

    public void setRepaymentCurrencyRounding(RepaymentCurrencyRounding repaymentCurrencyRounding) {
        this.repaymentCurrencyRounding = repaymentCurrencyRounding;
    }

    public RepaymentCurrencyRounding getRepaymentCurrencyRounding() {
        return repaymentCurrencyRounding;
    }

    public void setDecliningBalancePrepaymentRecalculation(DecliningBalancePrepaymentRecalculation decliningBalancePrepaymentRecalculation) {
        this.decliningBalancePrepaymentRecalculation = decliningBalancePrepaymentRecalculation;
    }

    public DecliningBalancePrepaymentRecalculation getDecliningBalancePrepaymentRecalculation() {
        return decliningBalancePrepaymentRecalculation;
    }

    public void setArrearsDateCalculationMethod(ArrearsDateCalculationMethod arrearsDateCalculationMethod) {
        this.arrearsDateCalculationMethod = arrearsDateCalculationMethod;
    }

    public ArrearsDateCalculationMethod getArrearsDateCalculationMethod() {
        return arrearsDateCalculationMethod;
    }

    // Defaults to 0. The setter accepts null, so callers reading it should allow for that.
    public void setArrearsTolerancePeriod(Integer arrearsTolerancePeriod) {
        this.arrearsTolerancePeriod = arrearsTolerancePeriod;
    }

    public Integer getArrearsTolerancePeriod() {
        return arrearsTolerancePeriod;
    }

    // Defaults to DAYS_365 when the product is created.
    public void setDaysInYear(DaysInYearMethod daysInYear) {
        this.daysInYear = daysInYear;
    }

    public DaysInYearMethod getDaysInYear() {
        return daysInYear;
    }

    // Defaults to 0 and is stored as given. The field's comment gives its meaning.
    public void setLoanPenaltyGracePeriod(Integer loanPenaltyGracePeriod) {
        this.loanPenaltyGracePeriod = loanPenaltyGracePeriod;
    }

    public Integer getLoanPenaltyGracePeriod() {
        return loanPenaltyGracePeriod;
    }

    /**
     * Sets list of repayment allocation elements order
     */
    public void setRepaymentAllocationOrder(final List<RepaymentAllocationElement> repaymentAllocationOrder) {
        // Stores the caller's list as given. A new product starts with
        // RepaymentAllocationElement.getDefaultList() instead.
        this.repaymentAllocationOrder = repaymentAllocationOrder;
    }

    /**
     * Gets list of repayment allocation elements order
     */
    public List<RepaymentAllocationElement> getRepaymentAllocationOrder() {
        return repaymentAllocationOrder;
    }

    // Stored as given. No check here compares it with the ceiling or with the min and max rates.
    public void setInterestRateFloorValue(BigDecimal interestRateFloorValue) {
        this.interestRateFloorValue = interestRateFloorValue;
    }

    public BigDecimal getInterestRateFloorValue() {
        return interestRateFloorValue;
    }

    // Stored as given, like the floor.
    public void setInterestRateCeilingValue(BigDecimal interestRateCeilingValue) {
        this.interestRateCeilingValue = interestRateCeilingValue;
    }

    public BigDecimal getInterestRateCeilingValue() {
        return interestRateCeilingValue;
    }

}
