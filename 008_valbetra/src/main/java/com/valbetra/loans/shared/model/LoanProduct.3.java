package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.DocumentTemplate;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.ProductCategory;
import com.valbetra.accounts.shared.model.ProductSecuritySettings;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.admin.shared.model.PrincipalPaymentProductSettings;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.HasIdGenerator;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.RepaymentCurrencyRounding;
import com.valbetra.core.shared.model.RepaymentElementsRoundingMethod;
import com.valbetra.core.shared.model.RepaymentReschedulingMethod;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Join;
import javax.jdo.annotations.Order;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.identity.StringId;

@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups(@FetchGroup(name = "templates", members = @Persistent(name = "templates")))
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product,
    ClonableEntity, ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {

    /**
     * key
     */
    @SuppressWarnings("unused")
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * the days of month on which to create due dates for installments
     */
    @CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    @Persistent(defaultFetchGroup = "true")
    private ArrayList<Integer> fixedDaysOfMonth = null;

    /**
     * list of templates assigned to this product
     */
    @Persistent(table = "DOCUMENTTEMPLATEMAPPING")
    @Join(column = "PARENTKEY")
    @Element(dependent = "true", column = "TEMPLATEKEY")
    @Order(column = "INDEX")
    private List<DocumentTemplate> templates = new ArrayList<DocumentTemplate>();

    // This field is transient, so a state manager never travels with a serialized copy. A
    // deserialized instance therefore behaves as detached or transient.
    protected transient StateManager dnStateManager;

    // The detached state is an array. Slot 0 holds the id, slot 1 the version and slot 3 the
    // modified-fields bitset, as read by the methods below.
    protected Object[] dnDetachedState;

    /**
     * {@inheritDoc}
     */
    @Override
    public ProductType getTypeOfProduct() {
        // The product type is fixed as LOAN for every instance and is not stored.
        return ProductType.LOAN;
    }

    /**
     * Gets the type of id schema for loan product
     */
    @Override
    public IdGeneratorType getIdGeneratorType() {
        return dnGetidGeneratorType(this);
    }

    /**
     * Sets the type of id schema for loan product
     * 
     * @param type the id schema type
     */
    @Override
    public void setIdGeneratorType(IdGeneratorType type) {
        dnSetidGeneratorType(this, type);
    }

    /**
     * @return the current idPattern from this product
     */
    @Override
    public String getIdPattern() {
        return dnGetidPattern(this);
    }

    /**
     * Sets the id pattern for this product
     * 
     * @param idPattern the idPattern to set
     */
    @Override
    public void setIdPattern(String idPattern) {
        dnSetidPattern(this, idPattern);
    }

    /**
     * Gets the initial state for loan accounts created from this product
     */
    public AccountState getAccountInitialState() {
        return dnGetaccountInitialState(this);
    }

    /**
     * Sets the account initial state for this product
     * 
     * @param accountInitialState the initial state of account to set
     */
    @Override
    public void setAccountInitialState(AccountState accountInitialState) {
        dnSetaccountInitialState(this, accountInitialState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HasIdGenerator.EntityType getEntityType() {
        // Ids generated from this product's pattern are for loan accounts, not for the product
        // itself.
        return HasIdGenerator.EntityType.LOAN_ACCOUNT;
    }

    /**
     * Sets the value for isAccountLinkingEnabled
     */
    public void setAccountLinkingEnabled(boolean accountLinkingEnabled) {
        dnSetaccountLinkingEnabled(this, accountLinkingEnabled);
    }

    /**
     * Gets the value of account linking enabled
     */
    public boolean isAccountLinkingEnabled() {
        return dnGetaccountLinkingEnabled(this);
    }

    /**
     * @param linkableSavingsProductKey the linkableSavingsProductKey to set
     */
    public void setLinkableSavingsProductKey(String linkableSavingsProductKey) {
        dnSetlinkableSavingsProductKey(this, linkableSavingsProductKey);
    }

    /**
     * @return the linkableSavingsProductKey
     */
    public String getLinkableSavingsProductKey() {
        return dnGetlinkableSavingsProductKey(this);
    }

    /**
     * Set new value for autoLink
     */
    public void setAutoLinkAccounts(boolean autoLinkAccounts) {
        dnSetautoLinkAccounts(this, autoLinkAccounts);
    }

    /**
     * @return the autoLinkAccounts
     */
    public boolean isAutoLinkAccounts() {
        return dnGetautoLinkAccounts(this);
    }

    /**
     * sets the auto create linked accounts setting
     * 
     * @param autoCreateLinkedAccounts new value to set
     */
    public void setAutoCreateLinkedAccounts(boolean autoCreateLinkedAccounts) {
        dnSetautoCreateLinkedAccounts(this, autoCreateLinkedAccounts);
    }

    /**
     * Gets the value for auto create linked accounts after redraw is disbursed.
     */
    public boolean isAutoCreateLinkedAccounts() {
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
            // A new empty list is stored through the persistence setter, not just returned. That
            // way later additions by the caller are kept on the product and are tracked as
            // changes.
            dnSetrepaymentScheduleEditOptions(this, new ArrayList<>());
        }
        // The value is read again so the caller gets the instance that is now held by the product,
        // even if the setter handled the list in some other way.
        return dnGetrepaymentScheduleEditOptions(this);
    }

    /**
     * @param repaymentScheduleEditOption the repaymentScheduleEditOptions to set
     */
    public void setRepaymentScheduleEditOptions(List<RepaymentScheduleEditOption> repaymentScheduleEditOption) {
        dnSetrepaymentScheduleEditOptions(this, repaymentScheduleEditOption);
    }

    /**
     * @param scheduleInterestDaysCountMethod the scheduleInterestDaysCountMethodType to set
     */
    public void setScheduleInterestDaysCountMethod(RepaymentInteresDaysCountMethod scheduleInterestDaysCountMethod) {
        dnSetscheduleInterestDaysCountMethod(this, scheduleInterestDaysCountMethod);
    }

    /**
     * @return the scheduleInterestDaysCountMethodType
     */
    public RepaymentInteresDaysCountMethod getScheduleInterestDaysCountMethod() {
        return dnGetscheduleInterestDaysCountMethod(this);
    }

    public void setRepaymentScheduleMethod(RepaymentScheduleMethod repaymentScheduleMethod) {
        dnSetrepaymentScheduleMethod(this, repaymentScheduleMethod);
    }

    public RepaymentScheduleMethod getRepaymentScheduleMethod() {
        return dnGetrepaymentScheduleMethod(this);
    }

    /**
     * gets the repayment schedule method to use in a loan account. can never be None
     */
    public RepaymentScheduleMethod getRepaymentScheduleMethodForAccount() {

        // A FIXED method stands in for NONE only when a loan product type is set. With no product
        // type, the stored method is returned as it is, which can be NONE.
        if (dnGetloanProductType(this) != null && dnGetrepaymentScheduleMethod(this).isNone()) {
            return RepaymentScheduleMethod.FIXED;
        }
        return dnGetrepaymentScheduleMethod(this);
    }

    /**
     * sets the schedule due dates method
     */
    public void setScheduleDueDatesMethod(ScheduleDueDatesMethod scheduleDueDatesMethod) {
        dnSetscheduleDueDatesMethod(this, scheduleDueDatesMethod);
    }

    /**
     * gets the schedule due dates method
     */
    public ScheduleDueDatesMethod getScheduleDueDatesMethod() {
        return dnGetscheduleDueDatesMethod(this);
    }

    /**
     * set the fixed days of month
     */
    public void setFixedDaysOfMonth(ArrayList<Integer> fixedDaysOfMonth) {
        dnSetfixedDaysOfMonth(this, fixedDaysOfMonth);
    }

    /**
     * get the fixed days of month
     */
    public ArrayList<Integer> getFixedDaysOfMonth() {
        return dnGetfixedDaysOfMonth(this);
    }

    /**
     * sets the short month handling method
     */
    public void setShortMonthHandlingMethod(ShortMonthHandlingMethod shortMonthHandlingMethod) {
        dnSetshortMonthHandlingMethod(this, shortMonthHandlingMethod);
    }

    /**
     * gets the short month handling method
     */
    public ShortMonthHandlingMethod getShortMonthHandlingMethod() {
        return dnGetshortMonthHandlingMethod(this);
    }

    /**
     * gets a RepaymentScheduleParameters based on the product's config. can return null
     */
    public RepaymentScheduleParameters getRepaymentScheduleParameters() {

        // The switch reads the due-dates method directly, so a null value throws a
        // NullPointerException here rather than reaching the default branch.
        switch (dnGetscheduleDueDatesMethod(this)) {
            case FIXED_DAYS_OF_MONTH:
                // In fixed-days mode the list of days and the short-month rule are passed on as
                // they are. The interval count and unit are ignored.
                return new RepaymentScheduleParameters(dnGetfixedDaysOfMonth(this), dnGetshortMonthHandlingMethod(this));
            case INTERVAL:
                // In interval mode only the default period count and its unit are used. The fixed
                // days and the short-month rule are ignored.
                return new RepaymentScheduleParameters(dnGetdefaultRepaymentPeriodCount(this),
                        dnGetrepaymentPeriodUnit(this));
            // Any other due-dates method gives no schedule parameters, so callers have to handle a
            // null result.
            default:
                return null;
        }
    }

    /**
     * Set new value for isTaxesOnInterestEnabled
     */
    public void setTaxesOnInterestEnabled(boolean taxesOnInterestEnabled) {
        dnSettaxesOnInterestEnabled(this, taxesOnInterestEnabled);
    }

    /**
     * Get new value for isTaxesOnInterestEnabled
     */
    public boolean isTaxesOnInterestEnabled() {
        return dnGettaxesOnInterestEnabled(this);
    }

    /**
     * Set new value for isTaxesOnFeesEnabled
     */
    public void setTaxesOnFeesEnabled(boolean taxesOnFeesEnabled) {
        dnSettaxesOnFeesEnabled(this, taxesOnFeesEnabled);
    }

    /**
     * Get new value for isTaxesOnFeesEnabled
     */
    public boolean isTaxesOnFeesEnabled() {
        return dnGettaxesOnFeesEnabled(this);
    }

    /**
     * Checks if taxes are enabled at least on
     * one of: Interest / feess / penalty.
     */
    public boolean hasTaxesEnabled() {
        // True if any one of the three tax flags is set. The flags are checked in order, and
        // evaluation stops at the first one that is true.
        return isTaxesOnInterestEnabled() || isTaxesOnFeesEnabled() || isTaxesOnPenaltyEnabled();
    }

    /**
     * Setter for tax source key
     */
    public void setTaxSourceKey(String taxSourceKey) {
        dnSettaxSourceKey(this, taxSourceKey);
    }

    /**
     * Getter for tax source key
     */
    public String getTaxSourceKey() {
        return dnGettaxSourceKey(this);
    }

    /**
     * Setter for tax calculation method
     */
    public void setTaxCalculationMethod(TaxCalculationMethod taxCalculationMethod) {
        dnSettaxCalculationMethod(this, taxCalculationMethod);
    }

    /**
     * Getter for tax calculation method
     */
    public TaxCalculationMethod getTaxCalculationMethod() {
        return dnGettaxCalculationMethod(this);
    }

    /**
     * Check if is taxes enabled for given rapyment element
     *
     * @return true if taxes are enabled on given rapyment element
     */
    public boolean isTaxesOnElementEnabled(RepaymentAllocationElement element) {

        // Switching on a null element throws a NullPointerException. Elements other than interest,
        // fee and penalty fall through to false.
        switch (element) {

            case INTEREST:
                return dnGettaxesOnInterestEnabled(this);
            case FEE:
                return dnGettaxesOnFeesEnabled(this);
            case PENALTY:
                return dnGettaxesOnPenaltyEnabled(this);
        }

        // This is reached for every allocation element without a tax flag, so only those three
        // elements can ever report taxes as enabled.
        return false;
    }

    /**
     * @return the arrearsNonWorkingDaysMethod
     */
    public ArrearsNonWorkingDaysMethod getArrearsNonWorkingDaysMethod() {
        return dnGetarrearsNonWorkingDaysMethod(this);
    }

    /**
     * @param arrearsNonWorkingDaysMethod the arrearsNonWorkingDaysMethod to set
     */
    public void setArrearsNonWorkingDaysMethod(ArrearsNonWorkingDaysMethod arrearsNonWorkingDaysMethod) {
        dnSetarrearsNonWorkingDaysMethod(this, arrearsNonWorkingDaysMethod);
    }

    /**
     * Gets the futurePaymentsAcceptance from this product
     */
    public FuturePaymentsMethod getFuturePaymentsAcceptance() {
        return dnGetfuturePaymentsAcceptance(this);
    }

    /**
     * Sets the futurePaymentsAcceptance for this product
     * 
     * @param futurePaymentsAcceptance the futurePaymentsAcceptance to set
     */
    public void setFuturePaymentsAcceptance(FuturePaymentsMethod futurePaymentsAcceptance) {
        dnSetfuturePaymentsAcceptance(this, futurePaymentsAcceptance);
    }

    /**
     * Set value for {@link #taxesOnPenaltyEnabled}
     *
     * @param taxesOnPenaltyEnabled new value
     */
    public void setTaxesOnPenaltyEnabled(boolean taxesOnPenaltyEnabled) {
        dnSettaxesOnPenaltyEnabled(this, taxesOnPenaltyEnabled);
    }

    /**
     * Checks if penalty element taxes are enabled
     *
     * @return value of {@link #taxesOnPenaltyEnabled}
     */
    public boolean isTaxesOnPenaltyEnabled() {
        return dnGettaxesOnPenaltyEnabled(this);
    }

    /**
     * Returns true if rounding is enabled for the product, false otherwise
     */
    public boolean isRoundingEnabled() {
        // Only NO_ROUNDING counts as disabled. A null rounding setting compares unequal and
        // therefore reports rounding as enabled.
        return dnGetrepaymentCurrencyRounding(this) != RepaymentCurrencyRounding.NO_ROUNDING;
    }

    /**
     * @return the applyInterestOnPrepaymentMethod
     */
    public ApplyInterestOnPrepaymentMethod getApplyInterestOnPrepaymentMethod() {
        return dnGetapplyInterestOnPrepaymentMethod(this);
    }

    /**
     * @param applyInterestOnPrepaymentMethod the applyInterestOnPrepaymentMethod to set
     */
    public void setApplyInterestOnPrepaymentMethod(ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod) {
        dnSetapplyInterestOnPrepaymentMethod(this, applyInterestOnPrepaymentMethod);
    }

    /**
     * Get the repayment elements rounding method
     *
     * @return the repaymentElementsRoundingMethod
     */
    public RepaymentElementsRoundingMethod getRepaymentElementsRoundingMethod() {
        return dnGetrepaymentElementsRoundingMethod(this);
    }

    /**
     * Set the repayment elements rounding method
     *
     * @param repaymentElementsRoundingMethod the repaymentElementsRoundingMethod to set
     */
    public void setRepaymentElementsRoundingMethod(RepaymentElementsRoundingMethod repaymentElementsRoundingMethod) {
        dnSetrepaymentElementsRoundingMethod(this, repaymentElementsRoundingMethod);
    }

    /**
     * Get the value of payment recalculation method.
     */
    public ElementsRecalculationMethod getElementsRecalculationMethod() {
        return dnGetelementsRecalculationMethod(this);
    }

    /**
     * Set the method for recalculation of payment elements.
     */
    public void setElementsRecalculationMethod(ElementsRecalculationMethod elementsRecalculationMethod) {
        dnSetelementsRecalculationMethod(this, elementsRecalculationMethod);
    }

    /**
     * if accounts of this product should be automatically closed when the dormancy period is
     * reached
     */
    public Boolean isAutomaticallyCloseDormantAccounts() {
        // Dormancy closing has no flag of its own. It is on exactly when a dormancy period is set,
        // so clearing the days also turns the feature off.
        return getDormancyPeriodDays() != null;
    }

    /**
     * if accounts of this product should be locked into arrears with a period of time.
     */
    public Boolean isLockedArrearsAccounts() {
        // Locking into arrears is likewise derived. It is on exactly when a lock period in days is
        // set.
        return getLockPeriodDays() != null;
    }

    /**
     * if accounts of this product should have a capping balance constraint.
     */
    public Boolean isCappingBalanceConstraintEnabled() {
        // This test depends on how Money.from treats a null amount. It reports the constraint as
        // enabled whenever that call returns a non-null value.
        return getCappingBalanceConstraint() != null;
    }

    /**
     * gets how many days of inactivity it takes an account to be dormant
     */
    public Integer getDormancyPeriodDays() {
        return dnGetdormancyPeriodDays(this);
    }

    /**
     * sets how many days of inactivity it takes an account to be dormant
     */
    public void setDormancyPeriodDays(Integer dormancyPeriodDays) {
        dnSetdormancyPeriodDays(this, dormancyPeriodDays);
    }

    /**
     * gets the settlement options for this loan product
     */
    public SettlementOptions getSettlementOptions() {
        return dnGetsettlementOptions(this);
    }

    /**
     * sets the settlement options for this loan product
     */
    public void setSettlementOptions(SettlementOptions settlementOptions) {
        dnSetsettlementOptions(this, settlementOptions);
    }

    /**
     * Gets the value of latePaymentsRecalculationMethod
     */
    public LatePaymentRecalculationMethod getLatePaymentsRecalculationMethod() {
        return dnGetlatePaymentsRecalculationMethod(this);
    }

    /**
     * Sets the value of latePaymentsRecalculationMethod
     */
    public void setLatePaymentsRecalculationMethod(LatePaymentRecalculationMethod latePaymentRecalculationMethod) {
        dnSetlatePaymentsRecalculationMethod(this, latePaymentRecalculationMethod);
    }

    /**
     * Returns the interestRateSettings
     */
    public InterestProductSettings getInterestRateSettings() {
        return dnGetinterestRateSettings(this);
    }

    /**
     * Sets the interestRateSettings
     */
    public void setInterestRateSettings(InterestProductSettings interestRateSettings) {
        dnSetinterestRateSettings(this, interestRateSettings);
    }

    /**
     * @return the lineOfCreditRequirement
     */
    @Override
    public LineOfCreditRequirement getLineOfCreditRequirement() {
        return dnGetlineOfCreditRequirement(this);
    }

    /**
     * @param lineOfCreditRequirement the lineOfCreditRequirement to set
     */
    @Override
    public void setLineOfCreditRequirement(LineOfCreditRequirement lineOfCreditRequirement) {
        dnSetlineOfCreditRequirement(this, lineOfCreditRequirement);
    }

    @Override
    public void setTemplates(List<DocumentTemplate> templates) {
        dnSettemplates(this, templates);
    }

    @Override
    public void addTemplate(DocumentTemplate template) {
        // The item is added to the live persisted list, so the change is tracked as a change to
        // the templates field. This relies on the list being non-null, which holds unless
        // setTemplates was given null.
        dnGettemplates(this).add(template);
    }

    @Override
    public void removeTemplate(DocumentTemplate template) {
        // Removing a template that is not in the list does nothing. Because the element mapping is
        // dependent, a template removed here is owned by this product alone.
        dnGettemplates(this).remove(template);
    }

    /**
     * Returns the templates assigned to this product
     */
    @Override
    public List<DocumentTemplate> getTemplates() {
        return dnGettemplates(this);
    }

    public ProductSecuritySettings getProductSecuritySettings() {
        return dnGetproductSecuritySettings(this);
    }

    public void setProductSecuritySettings(ProductSecuritySettings productSecuritySettings) {
        dnSetproductSecuritySettings(this, productSecuritySettings);
    }

    /**
     * Checks if the product has security settings
     */
    public boolean hasSecuritySettings() {
        return dnGetproductSecuritySettings(this) != null;
    }

    /**
     * Checks if the current product has collateral or guarantors enabled
     */
    public boolean hasAnySecuritySettingsEnabled() {
        return isCollateralEnabled() || isGuarantorsEnabled();
    }

    public boolean isCollateralEnabled() {
        // Missing security settings mean every security feature is reported as disabled, never as
        // an error.
        if (!hasSecuritySettings()) {
            return false;
        }

        return dnGetproductSecuritySettings(this).isCollateralEnabled();
    }

    public boolean isGuarantorsEnabled() {
        if (!hasSecuritySettings()) {
            return false;
        }

        return dnGetproductSecuritySettings(this).isGuarantorsEnabled();
    }

    public boolean isFundingSourceEnabled() {
        if (!hasSecuritySettings()) {
            return false;
        }

        return dnGetproductSecuritySettings(this).isInvestorFundsEnabled();
    }

    /**
     * Returns the product's required guaranties. Null if not set.
     */
    public BigDecimal getRequiredGuaranties() {
        // Without security settings the product has no required guaranties, and null is returned
        // instead of zero.
        if (!hasSecuritySettings()) {
            return null;
        }

        return dnGetproductSecuritySettings(this).getRequiredGuaranties();
    }

    /**
     * Returns the product's required investor funds. Null if not set.
     */
    public BigDecimal getRequiredInvestorFunds() {
        if (!hasSecuritySettings()) {
            return null;
        }

        return dnGetproductSecuritySettings(this).getRequiredInvestorFunds();
    }

    /**
     * Returns the product's investor's interest commission. Null if not set.
     */
    public BigDecimal getInvestorInterestCommission() {
        if (!hasSecuritySettings()) {
            return null;
        }

        return dnGetproductSecuritySettings(this).getInterestCommission();
    }

    public LoanProductType getLoanProductType() {
        return dnGetloanProductType(this);
    }

    public void setLoanProductType(LoanProductType loanProductType) {
        dnSetloanProductType(this, loanProductType);
    }

    @Override
    public ProductCategory getProductCategory() {
        // The loan product type doubles as the product category, so the two always agree.
        return getLoanProductType();
    }

    /**
     * @return the forIndividuals type value
     */
    public Boolean isForIndividuals() {
        return dnGetforIndividuals(this);
    }

    /**
     * @param forIndividuals {@link #forIndividuals}
     */
    public void setForIndividuals(Boolean forIndividuals) {
        dnSetforIndividuals(this, forIndividuals);
    }

    /**
     * @param forPureGroups {@link #forPureGroups}
     */
    public void setForPureGroups(Boolean forPureGroups) {
        dnSetforPureGroups(this, forPureGroups);
    }

    /**
     * @return forPureGroups {@link #forPureGroups}
     */
    public Boolean isForPureGroups() {
        return dnGetforPureGroups(this);
    }

    /**
     * @param forHybridGroups {@link #forHybridGroups}
     */
    public void setForHybridGroups(Boolean forHybridGroups) {
        dnSetforHybridGroups(this, forHybridGroups);
    }

    /**
     * @return forHybridGroups {@link #forHybridGroups}
     */
    public Boolean isForHybridGroups() {
        return dnGetforHybridGroups(this);
    }

    public boolean isRevolvingCredit() {
        // There is no null guard here, unlike the security-settings accessors. A product with no
        // type set throws a NullPointerException.
        return dnGetloanProductType(this).isRevolvingCredit();
    }

    public boolean isReducedPMTDeviation() {
        // A product with no amortization method throws a NullPointerException here as well.
        return dnGetamortizationMethod(this).isOptimizedPayments();
    }

    /**
     * gets the lock into arrears period, in days
     */
    public Integer getLockPeriodDays() {
        return dnGetlockPeriodDays(this);
    }

    /**
     * sets the lock into arrears period, in days
     */
    public void setLockPeriodDays(Integer lockPeriodDays) {
        dnSetlockPeriodDays(this, lockPeriodDays);
    }

    /**
     * gets the capping balance constraint amount that represents the maximum amount of principal to
     * be remaining
     */
    public Money getCappingBalanceConstraint() {
        return Money.from(dnGetcappingBalanceConstraint(this));
    }

    /**
     * sets the capping balance constraint amount that represents the maximum amount of principal to
     * be remaining
     */
    public void setCappingBalanceConstraint(BigDecimal cappingBalanceConstraint) {
        dnSetcappingBalanceConstraint(this, cappingBalanceConstraint);
    }

    /**
     * sets the capping balance constraint amount that represents the maximum amount of principal to
     * be remaining
     */
    public void setCappingBalanceConstraintMoney(Money cappingBalanceConstraint) {
        // A null Money clears the stored amount. Otherwise only the amount is stored, so any
        // currency carried by the Money value is not kept.
        dnSetcappingBalanceConstraint(this,
                cappingBalanceConstraint == null ? null : cappingBalanceConstraint.getAmount());
    }

    /**
     * gets the principal payment settings
     */
    public PrincipalPaymentProductSettings getPrincipalPaymentSettings() {
        return dnGetprincipalPaymentSettings(this);
    }

    /**
     * sets the principal payment settings
     */
    public void setPrincipalPaymentSettings(PrincipalPaymentProductSettings principalPaymentSettings) {
        dnSetprincipalPaymentSettings(this, principalPaymentSettings);
    }

    public boolean canHaveInterest() {
        // The configured method is read here, not the account-level one. A product whose method is
        // NONE therefore never has interest, even though the account-level getter may map NONE to
        // FIXED.
        return !getRepaymentScheduleMethod().equals(RepaymentScheduleMethod.NONE);
    }

    /**
     * Get the repayment rescheduling method
     */
    public RepaymentReschedulingMethod getRepaymentReschedulingMethod() {
        return dnGetrepaymentReschedulingMethod(this);
    }

    /**
     * Set the repayment rescheduling method
     * 
     * @param repaymentReschedulingMethod the repayment rescheduling method
     */
    public void setRepaymentReschedulingMethod(RepaymentReschedulingMethod repaymentReschedulingMethod) {
        dnSetrepaymentReschedulingMethod(this, repaymentReschedulingMethod);
    }

    /**
     * @return true if taxes on fees are enabled and they have exclusive tax calculation method
     */
    public boolean hasExclusiveTaxesEnabled() {
        // Exclusive taxes need fee taxes to be enabled. The calculation method is only read when
        // fee taxes are on, and then it must not be null.
        return isTaxesOnFeesEnabled() && getTaxCalculationMethod().isExclusive();
    }

    // DataNucleus persistence support: object identity and lifecycle state queries

    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fc, Object oid) {
        // DataNucleus needs a consumer to receive the key field, so a missing consumer is rejected
        // up front.
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        // Identity is a single string key. Any other identity type is refused, so ids of a
        // different kind never reach the key field.
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        }
        StringId o = (StringId) oid;
        fc.storeStringField(25, o.getKey());
    }

    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        // A null oid also fails this check and is reported with the same exception.
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        StringId o = (StringId) oid;
        // The field is written directly, with no state manager involved. This is only correct
        // before the object is managed.
        encodedKey = o.getKey();
    }

    public void dnCopyKeyFieldsToObjectId(Object oid) {
        // With single-field identity the id object is built from the key by the library itself, so
        // copying fields back into an id is never valid.
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public final Object dnGetObjectId() {
        // A managed instance asks its state manager for the id. A detached one uses the id saved
        // at detach time, and a transient one has no id.
        if (dnStateManager != null) {
            return dnStateManager.getObjectId(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        // Slot 0 of the detached state holds the object id.
        return dnDetachedState[0];
    }

    public final Object dnGetVersion() {
        if (dnStateManager != null) {
            return dnStateManager.getVersion(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        // Slot 1 of the detached state holds the version saved at detach time.
        return dnDetachedState[1];
    }

    protected final void dnPreSerialize() {
        if (dnStateManager != null) {
            // Before serialization the state manager is given a chance to load or prepare fields.
            // Unmanaged instances are serialized as they are.
            dnStateManager.preSerialize(this);
        }
    }

    public final ExecutionContextReference dnGetExecutionContext() {
        // Transient and detached instances have no execution context, so this returns null for
        // them.
        return dnStateManager != null ? dnStateManager.getExecutionContext(this) : null;
    }

    public final Object dnGetTransactionalObjectId() {
        return dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null;
    }

    public final boolean dnIsDeleted() {
        // An instance without a state manager is never reported as deleted, even if it was deleted
        // before being detached.
        return dnStateManager != null ? dnStateManager.isDeleted(this) : false;
    }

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
        // The new, persistent and transactional states only exist while a state manager is
        // attached. Otherwise each reports false.
        return dnStateManager != null ? dnStateManager.isNew(this) : false;
    }

    public final boolean dnIsPersistent() {
        return dnStateManager != null ? dnStateManager.isPersistent(this) : false;
    }

    public final boolean dnIsTransactional() {
        return dnStateManager != null ? dnStateManager.isTransactional(this) : false;
    }
}
