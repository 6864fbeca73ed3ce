/*
 * Carries one instalment of a custom schedule as a serializable value. It is built either empty,
 * through the no-argument constructor and setters, or from a stored Repayment, where the due date
 * is converted with the given formatter and the four due amounts and custom settings are taken
 * over. Every getter returns exactly what was last set, with no checks or derived values.
 */
package com.valbetra.loans.shared.dto;

import com.valbetra.core.shared.helper.BaseDateFormatter;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.Repayment;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * One instalment of an edited (custom) repayment schedule: its key (null for a new instalment),
 * due date, due amounts and the custom settings it carries.
 */
public class CustomRepaymentDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String encodedKey;

    private DateDTO dueDate;

    private Money principalDue;

    private Money interestDue;

    private Money feesDue;

    private Money penaltyDue;

    /**
     * Starts as an empty set, so a DTO built by either constructor never returns null here; only
     * setCustomRepaymentSettings(null) can make it null.
     */
    private Set<CustomRepaymentSettings> customRepaymentSettings = new HashSet<CustomRepaymentSettings>();

    public CustomRepaymentDTO() {
    }

    /**
     * Reads every value from the repayment, so the repayment must be non-null, and the formatter
     * is needed only for the due date.
     */
    public CustomRepaymentDTO(Repayment repayment, BaseDateFormatter dateFormatter) {
        this.encodedKey = repayment.getEncodedKey();
        // The date is built as UTC, so the DTO's day does not shift with the formatter's time
        // zone.
        this.dueDate = dateFormatter.createDateDTOAsUTC(repayment.getDueDate());
        this.principalDue = repayment.getPrincipalDue();
        this.interestDue = repayment.getInterestDue();
        this.feesDue = repayment.getFeesDue();
        this.penaltyDue = repayment.getPenaltyDue();
        // A repayment without custom settings leaves the set empty rather than null; duplicates by
        // equals collapse into one entry.
        if (repayment.getCustomSettings() != null) {
            this.customRepaymentSettings.addAll(repayment.getCustomSettings());
        }
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public DateDTO getDueDate() {
        return dueDate;
    }

    public void setDueDate(DateDTO dueDate) {
        this.dueDate = dueDate;
    }

    public Money getPrincipalDue() {
        return principalDue;
    }

    public void setPrincipalDue(Money principalDue) {
        this.principalDue = principalDue;
    }

    public Money getInterestDue() {
        return interestDue;
    }

    public void setInterestDue(Money interestDue) {
        this.interestDue = interestDue;
    }

    public Money getFeesDue() {
        return feesDue;
    }

    public void setFeesDue(Money feesDue) {
        this.feesDue = feesDue;
    }

    public Money getPenaltyDue() {
        return penaltyDue;
    }

    public void setPenaltyDue(Money penaltyDue) {
        this.penaltyDue = penaltyDue;
    }

    public Set<CustomRepaymentSettings> getCustomRepaymentSettings() {
        return customRepaymentSettings;
    }

    /**
     * Replaces the set itself rather than its contents, so later changes to the passed set show
     * through getCustomRepaymentSettings.
     */
    public void setCustomRepaymentSettings(Set<CustomRepaymentSettings> customRepaymentSettings) {
        this.customRepaymentSettings = customRepaymentSettings;
    }
}
