/*
 * Holds the arrears tolerance settings of one loan account as a detachable persistent record
 * stored in its own table, on top of the tolerance method, date method and non-working-days method
 * from BaseArrearsSettings. Depending on the tolerance calculation method, either tolerancePeriod
 * or monthlyToleranceDay is the value in use. Settings can be copied from another account or
 * seeded from a product's arrears settings. In both cases the same three base settings and the two
 * account values are set through the setters.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;

import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public class AccountArrearsSettings extends BaseArrearsSettings {

    private static final long serialVersionUID = -2478341183847823650L;

    /**
     * The tolerance period the account is using
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.TOLERANCE_PERIOD)
    private Integer tolerancePeriod;

    /**
     * The tolerance day the account is using when {@link AccountArrearsSettings#toleranceCalculationMethod}
     * is {@link ArrearsToleranceCalculationMethod#MONTHLY_ARREARS_TOLERANCE_DAY}
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MONTHLY_TOLERANCE_DAY)
    private Integer monthlyToleranceDay;

    public AccountArrearsSettings() {
    }

    /**
     * Copies all five settings from another account's settings. The Integer values are shared, not
     * duplicated. A null argument throws NullPointerException on the first getter call.
     */
    public AccountArrearsSettings(final AccountArrearsSettings accountSettings) {

        // Set the properties from the AccountArrearsSettings passed in
        setToleranceCalculationMethod(accountSettings.getToleranceCalculationMethod());
        setDateCalculationMethod(accountSettings.getDateCalculationMethod());
        setNonWorkingDaysMethod(accountSettings.getNonWorkingDaysMethod());

        setTolerancePeriod(accountSettings.getTolerancePeriod());
        setMonthlyToleranceDay(accountSettings.getMonthlyToleranceDay());
    }

    /**
     * Seeds a new account from its product. The product's default tolerance period becomes the
     * account's tolerancePeriod, so later edits on the account do not touch the product. A null
     * argument throws NullPointerException.
     */
    public AccountArrearsSettings(final ProductArrearsSettings productArrearsSettings) {

        // Set the properties from the ProductArrearsSettings passed in
        setToleranceCalculationMethod(productArrearsSettings.getToleranceCalculationMethod());
        setDateCalculationMethod(productArrearsSettings.getDateCalculationMethod());
        setNonWorkingDaysMethod(productArrearsSettings.getNonWorkingDaysMethod());

        setTolerancePeriod(productArrearsSettings.getDefaultTolerancePeriod());
        setMonthlyToleranceDay(productArrearsSettings.getMonthlyToleranceDay());
    }

    public Integer getTolerancePeriod() {
        return tolerancePeriod;
    }

    /**
     * Sets new value for {@link AccountArrearsSettings#tolerancePeriod}.
     *
     * @param tolerancePeriod the new value for {@link AccountArrearsSettings#tolerancePeriod}
     */
    public void setTolerancePeriod(final Integer tolerancePeriod) {

        this.tolerancePeriod = tolerancePeriod;
    }

    public Integer getMonthlyToleranceDay() {
        return monthlyToleranceDay;
    }

    public void setMonthlyToleranceDay(final Integer monthlyToleranceDay) {

        this.monthlyToleranceDay = monthlyToleranceDay;
    }

}
