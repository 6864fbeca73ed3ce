package com.valbetra.accounts.shared.model;

import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.BaseAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.FieldUsage;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Entity which encapsulates information about one of the preconfigured fees,
 * e.g. annual savings card fee.
 */
@PersistenceCapable(detachable = "true")
public class PredefinedFee implements Serializable, ActivityAuditableEntity, BaseAuditableEntity {

    private static final long  serialVersionUID = 4619228566187413521L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // descriptive name for the fee, for display in UI
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String name;

    public enum AmountCalculationMethod {
        FLAT, // representing flat amount
        LOAN_AMOUNT_PERCENTAGE, // representing percentage from the amount of the loan
        REPAYMENT_PRINCIPAL_AMOUNT_PERCENTAGE // representing percentage from the amount of the repayment principal
    }

    public enum Trigger {
        /**
         * Each trigger lists the product types it may be attached to; MANUAL and ARBITRARY apply
         * to both savings and loan products.
         */
        MANUAL(ProductType.SAVINGS, ProductType.LOAN), DISBURSEMENT(ProductType.LOAN), 
        CAPITALIZED_DISBURSEMENT(ProductType.LOAN), // Capitalized disbursement fee.
        LATE_REPAYMENT(ProductType.LOAN), MONTHLY_FEE(ProductType.SAVINGS), 
        /**
         * ARBITRARY is marked UNUSED, so getTriggers never offers it, while getTriggersForFilter
         * still returns it so existing fees with it can be filtered.
         */
        PAYMENT_DUE(ProductType.LOAN), ARBITRARY(FieldUsage.UNUSED, ProductType.SAVINGS, ProductType.LOAN);

        /** Which product types this trigger can be applied to */
        private ArrayList<ProductType> types;

        /** Whether this value is used */
        private FieldUsage             fieldUsage;

        /**
         * Without an explicit usage the trigger counts as ACTIVE.
         */
        Trigger(ProductType ... types) {
            // The varargs array is copied into a new list, so each trigger owns its own list of
            // product types.
            this.types = new ArrayList<ProductType>(Arrays.asList(types));
            this.fieldUsage = FieldUsage.ACTIVE;
        }

        Trigger(FieldUsage fieldUsage, ProductType ... types) {
            this.fieldUsage = fieldUsage;
            this.types = new ArrayList<ProductType>(Arrays.asList(types));
        }

        /**
         * Returns only active triggers that support the given product type, in declaration order;
         * for SAVINGS that gives MANUAL and MONTHLY_FEE. A fresh list is built on every call, so
         * callers may modify it freely.
         */
        public static ArrayList<Trigger> getTriggers(ProductType entityType) {
            ArrayList<Trigger> result = new ArrayList<Trigger>();
            for (Trigger trigger : values()) {
                if (trigger.isActive() && trigger.types.contains(entityType)) {
                    result.add(trigger);
                }
            }
            return result;
        }

        /**
         * Returns all triggers for the given product type, including inactive ones,
         * for use as filters.
         */
        public static ArrayList<Trigger> getTriggersForFilter(ProductType entityType) {
            ArrayList<Trigger> result = new ArrayList<Trigger>();
            for (Trigger trigger : values()) {
                // Unlike getTriggers, usage is not checked here, so inactive triggers such as
                // ARBITRARY are included.
                if (trigger.types.contains(entityType)) {
                    result.add(trigger);
                }
            }
            return result;
        }

        /**
         * Returns the enum's own list rather than a copy, so changes made by a caller affect every
         * later lookup for that trigger.
         */
        public ArrayList<ProductType> getTypes() {
            return types;
        }

        public boolean isActive() {
            return this.fieldUsage == FieldUsage.ACTIVE;
        }
    }

    public enum FeeApplicationOnDisbursementType {
        REQUIRED,
        OPTIONAL;

        /**
         * Returns a new, modifiable list of all values in declaration order, REQUIRED first.
         */
        public static ArrayList<FeeApplicationOnDisbursementType> getFeeApplicationMethods() {
            ArrayList<FeeApplicationOnDisbursementType> result = new ArrayList<FeeApplicationOnDisbursementType>();
            for (FeeApplicationOnDisbursementType feeApplicationMethod : values()) {
                result.add(feeApplicationMethod);
            }
            return result;
        }
    }

    /**
     * Stored as a plain BigDecimal with scale 10; Money is only used at the accessor boundary.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal                        amount                       = null;

	/**
	 * The percentage of the loan or repayment principal.
	 */
	@Persistent
	@Column(length = 50, scale = 10)
	@CaptureChanges(field = FieldChangeName.PERCENTAGE_AMOUNT)
	private BigDecimal percentageAmount = null;

    /**
     * New fees default to a flat amount under the MANUAL trigger, required and active.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.AMOUNT_CALCULATION_METHOD)
    private AmountCalculationMethod           amountCalculationMethod      = AmountCalculationMethod.FLAT;

    // The event which triggers the fee
    @Persistent
    @CaptureChanges(field = FieldChangeName.TRIGGER)
    private Trigger                           trigger                      = Trigger.MANUAL;

    // Whether the disbursement fee is required or optional
    @Persistent
    @CaptureChanges(field = FieldChangeName.FEE_APPLICATION)
    private FeeApplicationOnDisbursementType  feeApplication               = FeeApplicationOnDisbursementType.REQUIRED;

    // Whether this fee is active at the moment
    @Persistent
    @CaptureChanges(field = FieldChangeName.ACTIVATED)
    private Boolean                           active                       = true;

    /**
     * The date and time when the fee was created.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                              creationDate;

    /**
     * Specifies if fee should be applied on the same date of the month as the creation
     * date or on the first date of the month. This is applicable only for the MONTHLY FEE
     * trigger fee.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.APPLY_DATE_METHOD)
    private ApplyDateMethod applyDateMethod;

    /**
     * The types enumeration contains all the currently supported date methods for
     * when the fee can be applied
     * 
     */
    public enum ApplyDateMethod {
            /**
             * The fee will be a applied on the same date of the month when the savings
             * account was activated.
             */
            MONTHLY_FROM_ACTIVATION,
            /**
             * The fee will be applied on the 1st of every month.
             */
            FIRST_OF_EVERY_MONTH
    };

    /**
     * The GL Product Rules for this fee
     */
    @NotPersistent
    @CaptureChanges(field = FieldChangeName.FEE_PRODUCT_RULES, dynamicFieldName = true)
    private List<GLAccountingRule> feeProductRules = new ArrayList<GLAccountingRule>();

    public PredefinedFee() {
    }

    /**
     * A null Money leaves the stored amount null, and getAmount then hands that null to
     * Money.from.
     */
    public PredefinedFee(String name, Money amount) {
        this.name = name;
        if (amount != null) {
            this.amount = amount.getAmount();
        } else {
            this.amount = null;
        }
    }

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    @Override
    public String getEntityKey() {
        return encodedKey;
    }

    /**
     * A new Money is built from the stored BigDecimal on each call.
     */
    public Money getAmount() {
        return Money.from(amount);
    }

    public void setAmount(Money amount) {
        if (amount == null) {
            this.amount = null;
        } else {
            this.amount = amount.getAmount();
        }
    }

    /**
     * Overload for callers that already hold a raw value; it skips the Money conversion and stores
     * the value exactly as given.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
	public void setPercentageAmount(BigDecimal percentageAmount) {
		this.percentageAmount = percentageAmount;
	}
    
	public BigDecimal getPercentageAmount() {
		return percentageAmount;
	}

    public void setTrigger(Trigger trigger) {
        this.trigger = trigger;
    }

    public Trigger getTrigger() {
        return trigger;
    }

    public FeeApplicationOnDisbursementType getFeeApplication() {
        return feeApplication;
    }

    public void setFeeApplication(FeeApplicationOnDisbursementType feeApplication) {
        this.feeApplication = feeApplication;
    }

    public void setAmountCalculationMethod(AmountCalculationMethod amountCalculationMethod) {
        this.amountCalculationMethod = amountCalculationMethod;
    }

    public AmountCalculationMethod getAmountCalculationMethod() {
        return amountCalculationMethod;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getActive() {
        return active;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setApplyDateMethod(ApplyDateMethod applyDateMethod) {
        this.applyDateMethod = applyDateMethod;
    }

    public ApplyDateMethod getApplyDateMethod() {
        return applyDateMethod;
    }

    /**
     * Returns the live list, so edits made by the caller change this fee's rules. The list is not
     * persisted with the fee.
     */
    public List<GLAccountingRule> getGlProductRules() {
        return feeProductRules;
    }

    /**
     * Finds a {@link GLAccountingRule} associated with this fee for the provided financial
     * resouce or {@code NULL} if no association exists.
     * 
     * @param financialResource the financial resource for which to search for a financial
     *            rule.
     * @return a {@link GLAccountingRule} associated with the provided financial resource
     *         or {@code NULL} if no association exists.
     */
    public GLAccountingRule getGLProductRule(GLFinancialResource financialResource) {
        // setGlProductRules may store null, so the list is checked before it is iterated.
        if (feeProductRules == null) {
            return null;
        }
        for (GLAccountingRule rule : feeProductRules) {
            // Compared by identity, which fits enum-valued financial resources; the first matching
            // rule wins when several share a resource.
            if (rule.getFinancialResource() == financialResource) {
                return rule;
            }
        }
        return null;
    }

    public void setGlProductRules(List<GLAccountingRule> feeProductRules) {
        this.feeProductRules = feeProductRules;
    }

    @Override
    public String getEntityName() {
        return this.name;
    }

    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        return GenericTransactionTarget.TargetType.PREDEFINED_FEE;
    }

    @Override
    public boolean equalsForAudit(BaseAuditableEntity auditableEntity) {
        // Two fees that have not been persisted yet are never equal for auditing, even when they
        // are the same object, because a null key always fails.
        return this.encodedKey != null && this.encodedKey.equals(auditableEntity.getEncodedKey());
    }

    /**
     * Method to check if the fee is required (application fee or some other type).
     * 
     * @return true if the fees is "required" false otherwise
     */
    public boolean isRequired() {
        // The null check does not change the result, since null is never equal to REQUIRED; an
        // unset fee application therefore counts as not required.
        return (this.feeApplication != null && this.feeApplication == FeeApplicationOnDisbursementType.REQUIRED);
    }

    /**
     * Method to check if the fee is a disbursement fee.
     * 
     * @return true if it is a disbursement fee, false otherwise
     */
    public boolean isDisbursementFee() {
        // Both plain and capitalized disbursement triggers count as disbursement fees.
        return (this.trigger == Trigger.DISBURSEMENT || this.trigger == Trigger.CAPITALIZED_DISBURSEMENT);
    }

    /**
     * @return true if the fee is a capitalized disbursement fee
     */
    public boolean isCapitalizedDisbursementFee() {
        return this.trigger == Trigger.CAPITALIZED_DISBURSEMENT;
    }
}
