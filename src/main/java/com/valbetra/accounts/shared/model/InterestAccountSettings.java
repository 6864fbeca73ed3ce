/*
 * Adds two account-level numbers, the rate and the spread, to the shared interest settings. With
 * NEW_TABLE inheritance they are stored in this class's own table, apart from the base settings'
 * columns.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;

import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

/**
 * The interest settings of one account: the shared settings plus the account's own rate and, for
 * index rates, the spread over the index.
 */
@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public class InterestAccountSettings extends InterestBaseSettings {

    private static final long serialVersionUID = 1L;

    /**
     * Kept with a scale of 20, so up to twenty decimal places survive storage. Changes are tagged
     * for capture under INTEREST_RATE.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE)
    private BigDecimal interestRate;

    /**
     * Same column precision as the rate, and tagged separately under INTEREST_SPREAD.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_SPREAD)
    private BigDecimal interestSpread;

    public InterestAccountSettings() {
        super();
    }

    /**
     * @return new settings with nothing set
     */
    public static InterestAccountSettings newInstance() {
        // Every field starts unset, except the defaults the base class gives: a fixed rate source
        // and an empty tier list.
        return new InterestAccountSettings();
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }

    public BigDecimal getInterestSpread() {
        return interestSpread;
    }

    public void setInterestSpread(BigDecimal interestSpread) {
        this.interestSpread = interestSpread;
    }
}
