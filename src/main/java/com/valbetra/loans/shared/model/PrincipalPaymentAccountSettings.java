/*
 * Persists an account's principal payment configuration, adding a flat amount and a percentage to
 * the inherited method, ceiling, floor and floor-inclusion settings. Both values are stored as
 * BigDecimal columns that are tracked for change capture. The amount is exposed as Money on read
 * and can be set from either Money or BigDecimal.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

/**
 * Account settings related to the principal payment base
 * 
 */
@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public class PrincipalPaymentAccountSettings extends PrincipalPaymentBaseSettings {

    private static final long serialVersionUID = 7467354807787477856L;

    /**
     * Stored with scale 20, twice the scale of the flat amount below, so small fractional
     * percentages keep their precision.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_PAYMENT_PERCENTAGE)
    private BigDecimal percentage;

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_PAYMENT_FLAT_AMOUNT)
    private BigDecimal amount;

    public PrincipalPaymentAccountSettings() {

    }

    /**
     * Copies seven settings through the setters, so the copy's amount goes through Money.from and
     * then BigDecimalUtils.getAmount rather than being assigned directly. A null source fails on
     * its first getter call.
     */
    public PrincipalPaymentAccountSettings(PrincipalPaymentAccountSettings principalPaymentSettings) {
        setPrincipalPaymentMethod(principalPaymentSettings.getPrincipalPaymentMethod());
        setAmount(principalPaymentSettings.getAmount());
        setPercentage(principalPaymentSettings.getPercentage());
        setPrincipalCeilingValue(principalPaymentSettings.getPrincipalCeilingValue());
        setPrincipalFloorValue(principalPaymentSettings.getPrincipalFloorValue());
        setIncludeInterestInFloorAmount(principalPaymentSettings.isIncludeInterestInFloorAmount());
        setIncludeFeesInFloorAmount(principalPaymentSettings.isIncludeFeesInFloorAmount());
    }

    /**
     * Gets the principal payment amount
     */
    public Money getAmount() {
        // Wraps the stored BigDecimal each time it is called, so callers always receive Money even
        // though the column holds a plain number.
        return Money.from(amount);
    }

    /**
     * Sets the principal payment amount
     */
    public void setAmount(Money flatAmount) {
        // Unwraps the Money and hands it to the BigDecimal overload, so both overloads write the
        // same field.
        this.setAmount(BigDecimalUtils.getAmount(flatAmount));
    }
    
    /**
     * Sets the principal payment amount
     */
    public void setAmount(BigDecimal flatAmount) {
        this.amount = flatAmount;
    }

    public BigDecimal getPercentage() {
        return percentage;
    }

    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }

    /**
     * Checks if the account has principal payment method = flat and flat amount = 0
     */
    public boolean isFlatWithZeroPrincipal() {
        // FLAT with amount 0 gives true, and FLAT with amount 5 gives false. Any other method
        // gives false, and because of short-circuiting the amount is never read in that case.
        return getPrincipalPaymentMethod() == PrincipalPaymentMethod.FLAT && getAmount().isZero();
    }

    /**
     * @return true if principal payment method is TOTAL_BALANCE_PERCENTAGE
     */
    public boolean isTotalBalancePercentage() {
        return getPrincipalPaymentMethod() == PrincipalPaymentMethod.TOTAL_BALANCE_PERCENTAGE;
    }
}
