package com.valbetra.loans.shared.model;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.InterestProductSettingsUtils;
import com.valbetra.core.shared.model.ArrearsDateCalculationMethod;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.DaysInYearMethod;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.RepaymentCurrencyRounding;
import com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancer.EnhancementHelper;

@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups({
              @FetchGroup(name = "templates", members = {
                                                         @Persistent(name = "templates")
              })
})
public class LoanProduct implements Serializable, HasPredefinedFees,
        HasNewAccountSettings, Product, ClonableEntity, ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable
{
    private static final byte[] dnFieldFlags;
    private static final Class dnPersistableSuperclass;
    private static final Class[] dnFieldTypes;
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    private static final int dnInheritedFieldCount;

    // DataNucleus enhancement: registers the persistence metadata of this class
    static {
        dnFieldTypes = __dnFieldTypesInit();
        dnFieldFlags = __dnFieldFlagsInit();
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.LoanProduct"), dnFieldNames,
                dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new LoanProduct());
    }

    // The creation date is set only on the first touch and is never overwritten afterwards, while
    // the last-modified date follows every touch.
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
        return dnGetencodedKey(this);
    }

    // A new product starts with the default allocation order instead of an empty list, and changes
    // to it are captured for the activity feed.
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.REPAYMENT_ALLOCATION_ORDER)
    private List<RepaymentAllocationElement> repaymentAllocationOrder = RepaymentAllocationElement.getDefaultList();

    public void setProductName(final String productName) {
        dnSetproductName(this, productName);
    }

    /* (non-Javadoc)
     * @see com.valbetra.loans.shared.model.Product#getName()
     */
    @Override
    public String getName() {
        return dnGetproductName(this);
    }

    public String getDescription() {
        return dnGetproductDescription(this);
    }

    // This writes the same field as setProductDescription.
    public void setDescription(final String productDescription) {
        dnSetproductDescription(this, productDescription);
    }

    // This throws a NullPointerException if either group flag is unset, because the Boolean values
    // are unboxed for the || operator.
    public Boolean isForGroups() {
        return dnGetforPureGroups(this) || dnGetforHybridGroups(this);
    }

    // The amount is stored as a bare BigDecimal; the Money setters unwrap it, and a null Money is
    // stored as null.
    public Money getDefaultLoanAmount() {
        return Money.from(dnGetdefaultLoanAmount(this));
    }

    public void setDefaultLoanAmount(final Money defaultLoanAmount) {
        dnSetdefaultLoanAmount(this, defaultLoanAmount != null
                ? defaultLoanAmount.getAmount()
                : null);
    }

    public Money getMinLoanAmount() {
        return Money.from(dnGetminLoanAmount(this));
    }

    public void setMinLoanAmount(final BigDecimal minLoanAmount) {
        dnSetminLoanAmount(this, minLoanAmount);
    }

    public void setMinLoanAmount(final Money minLoanAmount) {
        dnSetminLoanAmount(this, minLoanAmount != null
                ? minLoanAmount.getAmount()
                : null);
    }

    public Money getMaxLoanAmount() {
        return Money.from(dnGetmaxLoanAmount(this));
    }

    public void setMaxLoanAmount(final Money maxLoanAmount) {
        dnSetmaxLoanAmount(this, maxLoanAmount != null
                ? maxLoanAmount.getAmount()
                : null);
    }

    public Integer getMaxNumberOfDisbursementTranches() {
        Integer maxNumberOfDisbursements = dnGetmaxNumberOfDisbursementTranches(this);

        return maxNumberOfDisbursements;
    }

    // The tranche type is taken from the product type, not from maxNumberOfDisbursementTranches,
    // and it throws when the product type is unset.
    public boolean hasMultipleDisbursementTranches() {
        return dnGetloanProductType(this).isTranchedLoan();
    }

    public void setMaxNumberOfDisbursementTranches(final Integer maxNumberOfDisbursementTranches) {
        dnSetmaxNumberOfDisbursementTranches(this, maxNumberOfDisbursementTranches);
    }

    public Integer getDefaultNumInstallments() {
        return dnGetdefaultNumInstallments(this);
    }

    public void setDefaultNumInstallments(final Integer defaultNumInstallments) {
        dnSetdefaultNumInstallments(this, defaultNumInstallments);
    }

    public Integer getMinNumInstallments() {
        return dnGetminNumInstallments(this);
    }

    public void setMinNumInstallments(final Integer minNumInstallments) {
        dnSetminNumInstallments(this, minNumInstallments);
    }

    public Integer getMaxNumInstallments() {
        return dnGetmaxNumInstallments(this);
    }

    public void setMaxNumInstallments(final Integer maxNumInstallments) {
        dnSetmaxNumInstallments(this, maxNumInstallments);
    }

    public Integer getDefaultGracePeriod() {
        return dnGetdefaultGracePeriod(this);
    }

    public void setDefaultGracePeriod(final Integer defaultGracePeriod) {
        dnSetdefaultGracePeriod(this, defaultGracePeriod);
    }

    public Integer getMinGracePeriod() {
        return dnGetminGracePeriod(this);
    }

    public void setMinGracePeriod(final Integer minGracePeriod) {
        dnSetminGracePeriod(this, minGracePeriod);
    }

    public Integer getMaxGracePeriod() {
        return dnGetmaxGracePeriod(this);
    }

    public void setMaxGracePeriod(final Integer maxGracePeriod) {
        dnSetmaxGracePeriod(this, maxGracePeriod);
    }

    public GracePeriodType getGracePeriodType() {
        return dnGetgracePeriodType(this);
    }

    // A null grace period type is treated the same as NONE.
    public boolean hasGracePeriod() {
        return getGracePeriodType() != null
                && getGracePeriodType() != GracePeriodType.NONE;
    }

    public void setGracePeriodType(final GracePeriodType gracePeriodType) {
        dnSetgracePeriodType(this, gracePeriodType);
    }

    public Integer getDefaultRepaymentPeriodCount() {
        return dnGetdefaultRepaymentPeriodCount(this);
    }

    public void setDefaultRepaymentPeriodCount(final Integer defaultRepaymentPeriodCount) {
        dnSetdefaultRepaymentPeriodCount(this, defaultRepaymentPeriodCount);
    }

    public LoanAccount.RepaymentPeriodUnit getRepaymentPeriodUnit() {
        return dnGetrepaymentPeriodUnit(this);
    }

    public void setRepaymentPeriodUnit(final LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit) {
        dnSetrepaymentPeriodUnit(this, repaymentPeriodUnit);
    }

    public InterestChargeFrequencyMethod getInterestChargeFrequency() {
        return InterestProductSettingsUtils.getInterestChargeFrequency(dnGetinterestRateSettings(this));
    }

    // This writes through to the interest rate settings object, so it throws when no settings are
    // present.
    public void setInterestChargeFrequency(final InterestChargeFrequencyMethod interestChargeFrequency) {
        dnGetinterestRateSettings(this).setInterestChargeFrequency(interestChargeFrequency);
    }

    // The frequency is always paired with a count of 1.
    public InterestChargeFrequencySettings getInterestChargeFrequencySettings() {
        return new InterestChargeFrequencySettings(getInterestChargeFrequency(), 1);
    }

    public InterestCalculationMethod getInterestCalculationMethod() {
        return dnGetinterestCalculationMethod(this);
    }

    public void setInterestCalculationMethod(final InterestCalculationMethod interestCalculationMethod) {
        dnSetinterestCalculationMethod(this, interestCalculationMethod);
    }

    public InterestBalanceCalculationMethod getInterestBalanceCalculationMethod() {
        return dnGetinterestBalanceCalculationMethod(this);
    }

    public void setInterestBalanceCalculationMethod(final InterestBalanceCalculationMethod interestBalanceCalculationMethod) {
        dnSetinterestBalanceCalculationMethod(this, interestBalanceCalculationMethod);
    }

    public void setInterestApplicationMethod(final InterestApplicationMethod interestApplicationMethod) {
        dnSetinterestApplicationMethod(this, interestApplicationMethod);
    }

    public InterestApplicationMethod getInterestApplicationMethod() {
        return dnGetinterestApplicationMethod(this);
    }

    // Null bounds are passed on as null, so a missing Money bound is not treated as zero.
    public Boolean isLoanAmountIsFixed() {
        Money minLoanAmount = getMinLoanAmount();
        Money maxLoanAmount = getMaxLoanAmount();
        return BigDecimalUtils.amountIsFixed(minLoanAmount != null
                ? minLoanAmount.getAmount()
                : null, maxLoanAmount != null
                ? maxLoanAmount.getAmount()
                : null);
    }

    public Boolean isGracePeriodFixed() {
        return BigDecimalUtils.amountIsFixed(getMinGracePeriod(), getMaxGracePeriod());
    }

    // The bounds come from the interest rate settings, not from fields on this product.
    public Boolean isInterestRateIsFixed() {
        return BigDecimalUtils.amountIsFixed(InterestProductSettingsUtils.getMinInterestRate(getInterestRateSettings()),
            InterestProductSettingsUtils.getMaxInterestRate(getInterestRateSettings()));
    }

    public Boolean isNumInstallmentsIsFixed() {
        return BigDecimalUtils.amountIsFixed(getMinNumInstallments(), getMaxNumInstallments());
    }

    public void setCreationDate(final Date creationDate) {
        dnSetcreationDate(this, creationDate);
    }

    public Date getCreationDate() {
        return dnGetcreationDate(this);
    }

    public Date getLastModifiedDate() {
        return dnGetlastModifiedDate(this);
    }

    public Boolean hasFixedPenaltyRate() {
        return BigDecimalUtils.amountIsFixed(getMinPenaltyRate(), getMaxPenaltyRate());
    }

    public BigDecimal getDefaultPenaltyRate() {
        return dnGetdefaultPenaltyRate(this);
    }

    public void setDefaultPenaltyRate(final BigDecimal defaultPenaltyRate) {
        dnSetdefaultPenaltyRate(this, defaultPenaltyRate);
    }

    public BigDecimal getMinPenaltyRate() {
        return dnGetminPenaltyRate(this);
    }

    public void setMinPenaltyRate(final BigDecimal minPenaltyRate) {
        dnSetminPenaltyRate(this, minPenaltyRate);
    }

    public BigDecimal getMaxPenaltyRate() {
        return dnGetmaxPenaltyRate(this);
    }

    public void setMaxPenaltyRate(final BigDecimal maxPenaltyRate) {
        dnSetmaxPenaltyRate(this, maxPenaltyRate);
    }

    public void setActivated(final Boolean activated) {
        dnSetactivated(this, activated);
    }

    /* (non-Javadoc)
     * @see com.valbetra.loans.shared.model.Product#isActivated()
     */
    @Override
    public Boolean isActivated() {
        return dnGetactivated(this);
    }

    public void setProductDescription(final String productDescription) {
        dnSetproductDescription(this, productDescription);
    }

    public void setDefaultLoanAmount(final BigDecimal defaultLoanAmount) {
        dnSetdefaultLoanAmount(this, defaultLoanAmount);
    }

    public void setMaxLoanAmount(final BigDecimal maxLoanAmount) {
        dnSetmaxLoanAmount(this, maxLoanAmount);
    }

    public void setId(final String id) {
        dnSetid(this, id);
    }

    public String getId() {
        return dnGetid(this);
    }

    public void setPrepaymentAcceptance(final PrepaymentAcceptance prepaymentAcceptance) {
        dnSetprepaymentAcceptance(this, prepaymentAcceptance);
    }

    public PrepaymentAcceptance getPrepaymentAcceptance() {
        return dnGetprepaymentAcceptance(this);
    }

    /* (non-Javadoc)
     * @see com.valbetra.accounts.shared.model.HasPredefinedFees#getAllowArbitraryFees()
     */
    @Override
    public boolean getAllowArbitraryFees() {
        return dnGetallowArbitraryFees(this);
    }

    /* (non-Javadoc)
     * @see com.valbetra.accounts.shared.model.HasPredefinedFees#setAllowArbitraryFees(boolean)
     */
    @Override
    public void setAllowArbitraryFees(final boolean allowArbitraryFees) {
        dnSetallowArbitraryFees(this, allowArbitraryFees);
    }

    List<PredefinedFee> getLoanFees() {
        return dnGetloanFees(this);
    }

    void setLoanFees(final List<PredefinedFee> loanFees) {
        dnSetloanFees(this, loanFees);
    }

    // This throws a NullPointerException when loanFees is null, because getDisbursementFees hands
    // back the null list unchanged.
    public boolean hasDisbursementFees() {
        return !getDisbursementFees().isEmpty();
    }

    // This counts capitalized disbursement fees whether or not they are active, unlike
    // getDisbursementFees, which keeps only active ones.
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

    // When fees are present, only active disbursement fees are collected into a new list. When the
    // fee list is null or empty, the stored list itself is returned, so callers may get null
    // rather than an empty list.
    public List<PredefinedFee> getDisbursementFees() {
        List<PredefinedFee> disbursementFees = new ArrayList<PredefinedFee>();

        if (this.dnGetloanFees(this) != null && !this.dnGetloanFees(this).isEmpty()) {
            for (PredefinedFee fee : this.dnGetloanFees(this)) {
                if (fee.getActive() && fee.isDisbursementFee()) {
                    disbursementFees.add(fee);
                }
            }

            return disbursementFees;
        } else {
            return this.dnGetloanFees(this);
        }
    }

    /* (non-Javadoc)
     * @see com.valbetra.accounts.shared.model.HasPredefinedFees#setFees(java.util.List)
     */
    @Override
    public void setFees(final List<PredefinedFee> fees) {
        setLoanFees(fees);
    }

    /* (non-Javadoc)
     * @see com.valbetra.accounts.shared.model.HasPredefinedFees#getFees()
     */
    @Override
    public List<PredefinedFee> getFees() {
        return getLoanFees();
    }

    /* (non-Javadoc)
     * @see com.valbetra.accounts.shared.model.HasPredefinedFees#getFee(java.lang.String)
     */
    @Override
    public PredefinedFee getFee(final String feeKey) {
        List<PredefinedFee> fees = getFees();
        for (PredefinedFee fee : fees) {
            String predefinedFeeKey = fee.getEncodedKey();
            if (predefinedFeeKey != null && predefinedFeeKey.equals(feeKey)) {
                return fee;
            }
        }

        return null;
    }

    public void setDefaultPrincipalRepaymentInterval(final Integer defaultPrincipalRepaymentInterval) {
        dnSetdefaultPrincipalRepaymentInterval(this, defaultPrincipalRepaymentInterval);
    }

    public Integer getDefaultPrincipalRepaymentInterval() {
        return dnGetdefaultPrincipalRepaymentInterval(this);
    }

    public Integer getDefaultFirstRepaymentDueDateOffset() {
        return dnGetdefaultFirstRepaymentDueDateOffset(this);
    }

    public void setDefaultFirstRepaymentDueDateOffset(final Integer defaultFirstRepaymentDueDateOffset) {
        dnSetdefaultFirstRepaymentDueDateOffset(this, defaultFirstRepaymentDueDateOffset);
    }

    public Integer getMinFirstRepaymentDueDateOffset() {
        return dnGetminFirstRepaymentDueDateOffset(this);
    }

    public void setMinFirstRepaymentDueDateOffset(final Integer minFirstRepaymentDueDateOffset) {
        dnSetminFirstRepaymentDueDateOffset(this, minFirstRepaymentDueDateOffset);
    }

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
        return InterestProductSettingsUtils.getInterestRateSource(getInterestRateSettings()) == InterestRateSource.FIXED_INTEREST_RATE;
    }

    /**
     * @param loanPenaltyCalculationMethod the loanPenaltyCalculationMethod to set
     */
    public void setLoanPenaltyCalculationMethod(final LoanPenaltyCalculationMethod loanPenaltyCalculationMethod) {
        dnSetloanPenaltyCalculationMethod(this, loanPenaltyCalculationMethod);
    }

    /**
     * @return the loanPenaltyCalculationMethod
     */
    public LoanPenaltyCalculationMethod getLoanPenaltyCalculationMethod() {
        return dnGetloanPenaltyCalculationMethod(this);
    }

    public void setRoundingRepaymentScheduleMethod(final RoundingRepaymentScheduleMethod roundingRepaymentScheduleMethod) {
        dnSetroundingRepaymentScheduleMethod(this, roundingRepaymentScheduleMethod);
    }

    public RoundingRepaymentScheduleMethod getRoundingRepaymentScheduleMethod() {
        return dnGetroundingRepaymentScheduleMethod(this);
    }

    public void setRepaymentCurrencyRounding(final RepaymentCurrencyRounding repaymentCurrencyRounding) {
        dnSetrepaymentCurrencyRounding(this, repaymentCurrencyRounding);
    }

    public RepaymentCurrencyRounding getRepaymentCurrencyRounding() {
        return dnGetrepaymentCurrencyRounding(this);
    }

    public AmortizationMethod getAmortizationMethod() {
        return dnGetamortizationMethod(this);
    }

    // This throws when no amortization method is set.
    public boolean hasBalloonPayments() {
        AmortizationMethod amortizationMethod = dnGetamortizationMethod(this);
        return amortizationMethod.isBalloonPayment();
    }

    public void setAmortizationMethod(final AmortizationMethod amortizationMethod) {
        dnSetamortizationMethod(this, amortizationMethod);
    }

    public void setPaymentMethod(final PaymentMethod paymentMethod) {
        dnSetpaymentMethod(this, paymentMethod);
    }

    public PaymentMethod getPaymentMethod() {
        return dnGetpaymentMethod(this);
    }

    public void setDecliningBalancePrepaymentRecalculation(final DecliningBalancePrepaymentRecalculation decliningBalancePrepaymentRecalculation) {
        dnSetdecliningBalancePrepaymentRecalculation(this, decliningBalancePrepaymentRecalculation);
    }

    public DecliningBalancePrepaymentRecalculation getDecliningBalancePrepaymentRecalculation() {
        return dnGetdecliningBalancePrepaymentRecalculation(this);
    }

    public void setArrearsDateCalculationMethod(final ArrearsDateCalculationMethod arrearsDateCalculationMethod) {
        dnSetarrearsDateCalculationMethod(this, arrearsDateCalculationMethod);
    }

    public ArrearsDateCalculationMethod getArrearsDateCalculationMethod() {
        return dnGetarrearsDateCalculationMethod(this);
    }

    public void setArrearsTolerancePeriod(final Integer arrearsTolerancePeriod) {
        dnSetarrearsTolerancePeriod(this, arrearsTolerancePeriod);
    }

    public Integer getArrearsTolerancePeriod() {
        return dnGetarrearsTolerancePeriod(this);
    }

    public void setDaysInYear(final DaysInYearMethod daysInYear) {
        dnSetdaysInYear(this, daysInYear);
    }

    public DaysInYearMethod getDaysInYear() {
        return dnGetdaysInYear(this);
    }

    public void setLoanPenaltyGracePeriod(final Integer loanPenaltyGracePeriod) {
        dnSetloanPenaltyGracePeriod(this, loanPenaltyGracePeriod);
    }

    public Integer getLoanPenaltyGracePeriod() {
        return dnGetloanPenaltyGracePeriod(this);
    }

    /**
     * @param repaymentAllocationOrder the repaymentAllocationOrder to set
     */
    public void setRepaymentAllocationOrder(final List<RepaymentAllocationElement> repaymentAllocationOrder) {
        dnSetrepaymentAllocationOrder(this, repaymentAllocationOrder);
    }

    /**
     * @return the repaymentAllocationOrder
     */
    public List<RepaymentAllocationElement> getRepaymentAllocationOrder() {
        return dnGetrepaymentAllocationOrder(this);
    }

    // The fees are dependent elements, so removing them from the product or deleting the product
    // deletes the fee rows as well. The list starts out null, not empty.
    @CaptureActivity(field = FieldChangeName.LOAN_FEES)
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    private List<PredefinedFee> loanFees = null;

    /*
     * GL Accounting
     */
    @CaptureChanges(field = FieldChangeName.LOAN_PRODUCT_RULES, dynamicFieldName = true)
    @NotPersistent
    private List<GLAccountingRule> loanProductRules = new ArrayList<GLAccountingRule>();

    // Returns the live rule list, so changes made by the caller alter this product. The field is
    // not persistent, so these rules are not stored with the product and must be loaded and set
    // separately.
    @Override
    public List<GLAccountingRule> getGlProductRules() {
        return loanProductRules;
    }

    // Returns a new list, empty when there are no rules, so callers can modify it without touching
    // the product's rules.
    @Override
    public List<GLAccountingRule> getGlProductRules(final String feeKey) {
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
        return getGLProductRule(financialResource, null);
    }

    // Rules tied to a fee take precedence over rules tied only to the resource type. A rule whose
    // fee key and resource both match ends the search at once. A rule without a fee key is only a
    // fallback, and a later fallback replaces an earlier one, so list order decides which
    // resource-only rule wins. With feeKey null, fee-specific rules are never chosen.
    @Override
    public GLAccountingRule getGLProductRule(final GLFinancialResource financialResource,
            final String feeKey) {
        if (this.loanProductRules == null) {
            return null;
        }

        GLAccountingRule foundRule = null;

        boolean isRequestedRuleResource;
        for (GLAccountingRule rule : this.loanProductRules) {
            // Enum identity is compared with ==, so a null financialResource matches only rules
            // whose resource is also null.
            isRequestedRuleResource = (rule.getFinancialResource() == financialResource);

            String rulePredefinedFeeKey = rule.getPredefinedFeeKey();

            // check if defined by fee
            if (rulePredefinedFeeKey != null) {
                if (feeKey != null) {
                    if (rulePredefinedFeeKey.equals(feeKey) && isRequestedRuleResource) {
                        foundRule = rule;
                        break;
                    }
                }
            } else {
                // check if defined by resource type
                if (isRequestedRuleResource) {
                    foundRule = rule;
                }
            }
        }

        return foundRule;
    }

    @Override
    public void setGlProductRules(final List<GLAccountingRule> loanProductRules) {
        this.loanProductRules = loanProductRules;
    }

    @Override
    public AccountingMethod getAccountingMethod() {
        return dnGetaccountingMethod(this);
    }

    @Override
    public void setAccountingMethod(final AccountingMethod accountingMethod) {
        dnSetaccountingMethod(this, accountingMethod);
    }

    @Override
    public InterestAccruedAccountingMethod getInterestAccruedAccountingMethod() {
        return dnGetinterestAccruedAccountingMethod(this);
    }

    @Override
    public void setInterestAccruedAccountingMethod(final InterestAccruedAccountingMethod interestAccruedMethod) {
        dnSetinterestAccruedAccountingMethod(this, interestAccruedMethod);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.loans.shared.model.Product#getProductKey()
     */
    @Override
    public String getProductKey() {
        return getEncodedKey();
    }
}
