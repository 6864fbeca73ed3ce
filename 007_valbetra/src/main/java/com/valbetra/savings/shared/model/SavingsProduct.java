package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Detachable so a product loaded from the store can be used and changed after its persistence
 * manager closes and then attached again.
 */
@PersistenceCapable(detachable = "true")
@FetchGroups({
	// The templates are large text columns kept out of the default fetch group; any code that
	// reads them from a detached product must load it with this group, or they come back unloaded.
	@FetchGroup(name = "templates", members = { 
		@Persistent(name = "contractTemplate"), 
		@Persistent(name = "receiptTemplate"),
		@Persistent(name = "statementTemplate")}),
	@FetchGroup(name = "fees", members = {
		@Persistent(name = "savingsFees") })
})
public class SavingsProduct implements Serializable, HasPredefinedFees {

    private static final long serialVersionUID = 8758666173845959749L;

    // The key is a generated 32-character hex UUID, which fits the 32-character column exactly; it
    // stays null until the product is first persisted.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // The user-visible id is limited to 32 characters by the column.
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.ID)
    private String id;
    
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String name;

    // Dates are stored as first-class values, so the store does not track changes made inside the
    // Date object; replace the Date rather than mutating it.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;
    
    // Nullable Boolean; the getter turns a null into false even though a new product starts out
    // true.
    @Persistent
    private Boolean forGroups = true;

    @Persistent
    private Boolean forIndividuals = true;

    @Persistent
    private SavingsType productType = SavingsType.REGULAR_SAVINGS;

    // The rate keeps 20 decimal places, more than the 10 kept by the money amounts below.
    @Persistent
	@Column(length = 50, scale = 20)
	@CaptureChanges(field = FieldChangeName.INTEREST_RATE)
    private BigDecimal interestRate;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CHARGE_FREQUENCY)
    private Integer interestCalculationFrequency;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_BALANCE)
    private InterestCalculationBalance interestCalculationBalance;
    
    @Persistent
    private Boolean activated = false;

    @Persistent
    @CaptureChanges(field=FieldChangeName.INTEREST_PAYMENT_POINT)
    private InterestPaymentPoint interestPaymentPoint;
    
    @Persistent
    private boolean collectInterestWhenLocked = true;
    
    // Amounts are stored as plain BigDecimal and wrapped in Money only in the getters; null means
    // the limit or default is not set.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field=FieldChangeName.RECOMMENDED_DEPOSIT_AMOUNT)
    private BigDecimal recommendedDepositAmount = null;

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field=FieldChangeName.MAX_WITHDRAWAL_AMOUNT)
    private BigDecimal maxWidthdrawlAmount = null;
    
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field=FieldChangeName.MIN_OPENING_BALANCE)
    private BigDecimal minOpeningBalance = null;
    
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field=FieldChangeName.MAX_OPENING_BALANCE)
    private BigDecimal maxOpeningBalance = null;
    
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field=FieldChangeName.DEFAULT_OPENING_BALANCE)
    private BigDecimal defaultOpeningBalance = null;
    
    @Persistent
    @CaptureChanges(field=FieldChangeName.MIN_MATURITY_PERIOD)
    private Integer minMaturityPeriod = null;
    
    @Persistent
    @CaptureChanges(field=FieldChangeName.MAX_MATURITY_PERIOD)
    private Integer maxMaturityPeriod = null;    
    
    @Persistent
    @CaptureChanges(field=FieldChangeName.DEFAULT_MATURITY_PERIOD)
    private Integer defaultMaturityPeriod = null;

    @Persistent
    @Column (length = 50 , scale=10)
    @CaptureChanges(field=FieldChangeName.MIN_OVERDRAFT_INTEREST_RATE)
    private BigDecimal minOverdraftInterestRate = null;

    @Persistent
    @Column (length = 50 , scale=10)
    @CaptureChanges(field=FieldChangeName.MAX_OVERDRAFT_INTEREST_RATE)
    private BigDecimal maxOverdraftInterestRate = null;

    @Persistent
    @Column (length = 50 , scale=10)
    @CaptureChanges(field=FieldChangeName.OVERDRAFT_LIMIT)
    private BigDecimal maxOverdraftLimit = null;
    
    // A primitive, so unlike the Boolean flags above it can never be null.
    @Persistent
    @CaptureChanges(field=FieldChangeName.ALLOW_OVERDRAFT)
    private boolean allowOverdraft = false;
    
    @Persistent
    @CaptureChanges(field=FieldChangeName.MATURITY_PERIOD_UNIT)
    private MaturityPeriodUnit maturityPeriodUnit = null;;

    // The description is loaded with the product even though it is a large text column, unlike the
    // templates.
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String description;

    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "LONGVARCHAR")
    private String contractTemplate = null;
    
    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "LONGVARCHAR")
    private String receiptTemplate = null;

    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "LONGVARCHAR")
    private String statementTemplate = null;
    
    // Loaded by default and also named in the fees fetch group; it stays null until fees are set.
    @Persistent(defaultFetchGroup = "true")
	private List<PredefinedFee> savingsFees = null;
    
    /** Flag to allow assigning arbitrary fees to savings accounts. */
    @Persistent
	private boolean allowArbitraryFees = false;

    /**
     * @return the encoded key of the product
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param the date the Savings Product was created on.
     */
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * @return the date the Savings Product was created on.
     */
    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * @param the date the Savings Product was last modified on.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * @return the date the Savings Product was last modified on.
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * @return the name of the Savings Product.
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name of the Savings Product.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the type of this savings product
     */
    public SavingsType getProductType() {
        return productType;
    }

    /**
     * @param productType the type of this savings product
     */
    public void setProductType(SavingsType productType) {
        this.productType = productType;
    }

    /**
     * @return the interest rate
     */
    public BigDecimal getInterestRate() {
        return interestRate;
    }

    /**
     * 
     * @param interestRate the interest rate
     */
    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }

    /**
     * @return the interest calculation frequency
     */
    public Integer getInterestCalculationFrequency() {
        return interestCalculationFrequency;
    }

    /**
     * @param interestCalculationFrequency the interest calculation frequency
     */
    public void setInterestCalculationFrequency(Integer interestCalculationFrequency) {
        this.interestCalculationFrequency = interestCalculationFrequency;
    }

    /**
     * @return the interest calculation balance
     */
    public InterestCalculationBalance getInterestCalculationBalance() {
        return interestCalculationBalance;
    }

    /**
     * @param interestCalculationBalance the interest calculation balance
     */
    public void setInterestCalculationBalance(InterestCalculationBalance interestCalculationBalance) {
        this.interestCalculationBalance = interestCalculationBalance;
    }

    /**
     * @return the interest payment point
     */
    public InterestPaymentPoint getInterestPaymentPoint() {
        return interestPaymentPoint;
    }

    /**
     * @param interestPaymentPoint the interest payment point
     */
    public void setInterestPaymentPoint(InterestPaymentPoint interestPaymentPoint) {
        this.interestPaymentPoint = interestPaymentPoint;
    }

    /**
     * @return true if interest is collected when account is locked
     */
    public boolean isCollectInterestWhenLocked() {
        return collectInterestWhenLocked;
    }

    /**
     * @param collectInterestWhenLocked the option to collect interest when locked
     */
    public void setCollectInterestWhenLocked(boolean collectInterestWhenLocked) {
        this.collectInterestWhenLocked = collectInterestWhenLocked;
    }

    /**
     * @return the recommended deposit amount
     */
    public Money getRecommendedDepositAmount() {
        // The amount passes to Money.from even when null, so what comes back for an unset amount
        // depends on Money.from.
        return Money.from(recommendedDepositAmount);
    }

    /**
     * @param the recommended deposit amount
     */
    public void setRecommendedDepositAmount(Money recommendedDepositAmount) {
        // Each amount has a Money and a BigDecimal setter that write the same field; here a null
        // Money clears it.
        this.recommendedDepositAmount = recommendedDepositAmount != null ? recommendedDepositAmount.getAmount() : null;
    }

   
    /**
     * @return the maximum amount to withdraw
     */
    public Money getMaxWidthdrawlAmount() {
        return Money.from(maxWidthdrawlAmount);
    }

    /**
     * @param the maximum amount to withdraw
     */
    public void setMaxWidthdrawlAmount(Money maxWidthdrawlAmount) {
        this.maxWidthdrawlAmount = maxWidthdrawlAmount != null ? maxWidthdrawlAmount.getAmount() : null;
    }

    /**
     * @return the minimum opening balance
     */
    public Money getMinOpeningBalance() {
        return Money.from(minOpeningBalance);
    }

    /**
     * @param the minimum opening balance
     */
    public void setMinOpeningBalance(Money minOpeningBalance) {
        this.minOpeningBalance = minOpeningBalance != null ? minOpeningBalance.getAmount(): null;
    }

    /**
     * @return the maximum opening balance
     */
    public Money getMaxOpeningBalance() {
        return Money.from(maxOpeningBalance);
    }

    /**
     * @param recommendedDepositAmount
     */
    public void setRecommendedDepositAmount(BigDecimal recommendedDepositAmount){
        this.recommendedDepositAmount = recommendedDepositAmount;
    }
    
    /**
     * @param maxOpeningBalance
     */
    public void setMaxOpeningBalance(BigDecimal maxOpeningBalance) {
        this.maxOpeningBalance = maxOpeningBalance;
    }

    /**
     * @param maxWidthdrawlAmount
     */
    public void setMaxWidthdrawlAmount(BigDecimal maxWidthdrawlAmount) {
        this.maxWidthdrawlAmount = maxWidthdrawlAmount;
    }
    
    /**
     * @param minOpeningBalance
     */
    public void setMinOpeningBalance(BigDecimal minOpeningBalance) {
        this.minOpeningBalance = minOpeningBalance;
    }
    
    /**
     * @param defaultOpeningBalance
     */
    public void setDefaultOpeningBalance(BigDecimal defaultOpeningBalance) {
        this.defaultOpeningBalance = defaultOpeningBalance;
    }

    /**
     * @param maxOpeningBalance the maximum opening balance
     */
    public void setMaxOpeningBalance(Money maxOpeningBalance) {
        this.maxOpeningBalance = maxOpeningBalance != null ? maxOpeningBalance.getAmount() : null;
    }

    /**
     * @return the default opening balance
     */
    public Money getDefaultOpeningBalance() {
        return Money.from(defaultOpeningBalance);
    }

    /**
     * @param defaultOpeningBalance the default opening balance
     */
    public void setDefaultOpeningBalance(Money defaultOpeningBalance) {
        this.defaultOpeningBalance = defaultOpeningBalance != null ? defaultOpeningBalance.getAmount() : null;
    }

    /**
     * @return the minimum maturity period
     */
    public Integer getMinMaturityPeriod() {
        return minMaturityPeriod;
    }

    /**
     * @param minMaturityPeriod the minimum maturity period
     */
    public void setMinMaturityPeriod(Integer minMaturityPeriod) {
        this.minMaturityPeriod = minMaturityPeriod;
    }

    /**
     * @return the maximum maturity period
     */
    public Integer getMaxMaturityPeriod() {
        return maxMaturityPeriod;
    }

    /**
     * @param maxMaturityPeriod the maximum maturity period
     */
    public void setMaxMaturityPeriod(Integer maxMaturityPeriod) {
        this.maxMaturityPeriod = maxMaturityPeriod;
    }

    /**
     * @return the default maturity period
     */
    public Integer getDefaultMaturityPeriod() {
        return defaultMaturityPeriod;
    }

    /**
     * @param defaultMaturityPeriod the default maturity period
     */
    public void setDefaultMaturityPeriod(Integer defaultMaturityPeriod) {
        this.defaultMaturityPeriod = defaultMaturityPeriod;
    }

    /**
     * @return the savings product description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the savings product description
     */
    public void setDescription(String description) {
        this.description = description;
    }

	public void setMaturityPeriodUnit(MaturityPeriodUnit maturityPeriodUnit) {
		this.maturityPeriodUnit = maturityPeriodUnit;
	}

	public MaturityPeriodUnit getMaturityPeriodUnit() {
		return maturityPeriodUnit;
	}

    /**
     * Touches the product, sets the creation date in case of new products but it
     * lets it be when updating, always sets the last modified date, independent of the operation taking place
     * 
     * @param date
     */
    public void touch(Date date) {
        // The creation date is set only once, on the first touch, and later touches keep it; the
        // last modified date is overwritten on every call. For example, touching at day 1 and
        // again at day 5 leaves creation at day 1 and modification at day 5.
        if (this.creationDate == null) {
            this.creationDate = date;
        }
        this.lastModifiedDate = date;
    }

    /**
     * @return the forGroups, false if not set
     */
    public Boolean isForGroups() {
    	// A stored null reads as false, so a product that has lost this flag is offered to no
    	// groups.
    	if (forGroups == null) {
    		return false;
    	}
        return forGroups;
    }

    /**
     * @param forGroups the forGroups to set
     */
    public void setForGroups(Boolean forGroups) {
        this.forGroups = forGroups;
    }

    /**
     * @return the forIndividuals, false if not set
     */
    public Boolean isForIndividuals() {
    	// A stored null reads as false, the same as for groups.
    	if (forIndividuals  == null) {
    		return false;
    	}
        return forIndividuals;
    }

    /**
     * @param forIndividuals the forIndividuals to set
     */
    public void setForIndividuals(Boolean forIndividuals) {
        this.forIndividuals = forIndividuals;
    }

    /**
     * @return true if Opening balance constraints should be taken into account
     */
    public boolean hasOpeningBalanceConstraints() {
        // True when either bound is set; the other bound may still be null, so callers must check
        // each before comparing.
        return minOpeningBalance != null || maxOpeningBalance != null;
    }

    /**
     * @return true if this product has a default opening balance specified
     */
    public boolean hasDefaulOpeningBalance() {
        return defaultOpeningBalance != null;
    }
    
    /**
     * @return true if constraints exists over the maximum withdrawl amount 
     */
    public boolean hasMaxWithdrawlAmountConstraints() {
        return maxWidthdrawlAmount != null;
    }

    
    /**
     * @return true if it has specified a recommended deposit amount
     */
    public boolean hasRecommendedDepositAmount() {
        return recommendedDepositAmount != null;
    }
    
    /**
     * Return true if constraints exist over the minimum or maximum maturity period
     */
    public boolean hasTermLengthConstraints() {
        // True when either period bound is set; the other may be null.
        return minMaturityPeriod != null || maxMaturityPeriod != null;
    }
    
    // Only fixed deposits and savings plans count as term products; every other type returns
    // false.
    public boolean isTermProduct() {
        return productType == SavingsType.FIXED_DEPOSIT
            || productType == SavingsType.SAVINGS_PLAN;
    }

    /**
     * @param activated the activated flag
     */
	public void setActivated(Boolean activated) {
		// Takes a nullable Boolean, and isActivated hands back whatever is stored, so it can
		// return null, unlike isForGroups.
		this.activated = activated;
	}

    /**
     * 
     * @return the activated flag
     */
	public Boolean isActivated() {
		return activated;
	}

	/**
	 * Sets the Savings Product id
	 * @param id
	 */
	public void setId(String id) {
	    this.id = id;
    }

	/**
	 * 
	 * @return Return the Savings Product id
	 */
	public String getId() {
	    return id;
    }
	
	/**
	 * @param contractTemplate the contractTemplate to set
	 */
	public void setContractTemplate(String contractTemplate) {
		this.contractTemplate = contractTemplate;
	}

	/**
	 * @return the contractTemplate
	 */
	public String getContractTemplate() {
		return contractTemplate;
	}

	/**
	 * @param receiptTemplate the receiptTemplate to set
	 */
	public void setReceiptTemplate(String receiptTemplate) {
		this.receiptTemplate = receiptTemplate;
	}

	/**
	 * @return the receiptTemplate
	 */
	public String getReceiptTemplate() {
		return receiptTemplate;
	}

	public BigDecimal getMinOverdraftInterestRate() {
        return minOverdraftInterestRate;
    }

    public void setMinOverdraftInterestRate(BigDecimal minOverdraftInterestRate) {
        this.minOverdraftInterestRate = minOverdraftInterestRate;
    }

    public BigDecimal getMaxOverdraftInterestRate() {
        return maxOverdraftInterestRate;
    }

    public void setMaxOverdraftInterestRate(BigDecimal maxOverdraftInterestRate) {
        this.maxOverdraftInterestRate = maxOverdraftInterestRate;
    }

    public void setMaxOverdraftLimit(BigDecimal maxOverdraftLimit) {
        this.maxOverdraftLimit = maxOverdraftLimit;
    }

    public BigDecimal getMaxOverdraftLimit() {
        return this.maxOverdraftLimit;
    }
    

    public void setAllowOverdraft(boolean allowOverdraft) {
		this.allowOverdraft = allowOverdraft;
	}

    public boolean isAllowOverdraft() {
		return allowOverdraft;
	}

      
    public Money getMaxOverdraftLimitMoney() {
        return Money.from(this.maxOverdraftLimit);
    }

    // Mirror of the BigDecimal setter for callers holding Money; a null clears the limit.
    public void setMaxOverdraftLimitMoney(Money maxOverdraftLimit) {
        this.maxOverdraftLimit = (maxOverdraftLimit == null? null : maxOverdraftLimit.getAmount());
    }

    // The rate counts as fixed only when both bounds are set and BigDecimalUtils.isEqual says they
    // match; with either bound missing this is false.
    public boolean isOverdraftInterestRateFixed() {
        if ((minOverdraftInterestRate != null) && (maxOverdraftInterestRate != null)) {
            return BigDecimalUtils.isEqual(minOverdraftInterestRate, maxOverdraftInterestRate);
        }
        return false;
    }

    /**
	 * Sets the statement template.
	 * 
	 * @param statementTemplate
	 *            the statementTemplate to set
	 */
	public void setStatementTemplate(String statementTemplate) {
		this.statementTemplate = statementTemplate;
	}

	/**
	 * @return the statementTemplate
	 */
	public String getStatementTemplate() {
		return statementTemplate;
	}

	@Override
	public boolean getAllowArbitraryFees() {
		return allowArbitraryFees;
	}

	@Override
	public void setAllowArbitraryFees(boolean allowArbitraryFees) {
		this.allowArbitraryFees = allowArbitraryFees;
	}
	
	/* package */ List<PredefinedFee> getSavingsFees() {
		return savingsFees;
	}
	
	/* package */ void setSavingsFees(List<PredefinedFee> savingsFees) {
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

}
