package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.FieldUsage;

import java.util.List;

/**
 * An enum for the grace period allowed by the product
 */
public enum GracePeriodType {

    NONE,
    PAY_INTEREST_ONLY,
    INTEREST_FORGIVENESS,
    /**
     * @deprecated no longer active.
     */
    @Deprecated
    ROLL_UP_INTEREST(FieldUsage.UNUSED);

    private FieldUsage typeUsage;

    private GracePeriodType(FieldUsage typeUsage) {
        this.typeUsage = typeUsage;
    }

    private GracePeriodType() {
        this.typeUsage = FieldUsage.ACTIVE;
    }

    /**
     * Mutates the given list in place; it removes INTEREST_FORGIVENESS for interest-free products
     * and leaves the list unchanged otherwise.
     */
    private static void filterActiveValues(LoanProductType loanProductType,
            List<GracePeriodType> activeValues) {
        if (loanProductType.isInterestFreeLoan()) {
            activeValues.remove(INTEREST_FORGIVENESS);
        }
    }

    public boolean isActive() {
        return this.typeUsage == FieldUsage.ACTIVE;
    }

    /**
     * Whether this grace has effect restraining the principal from being paid.
     * 
     * @return true if it's {@link #INTEREST_FORGIVENESS}
     */
    public boolean isPureGrace() {
        // PAY_INTEREST_ONLY is not pure grace, so only interest forgiveness counts.
        return this == INTEREST_FORGIVENESS;
    }
}
