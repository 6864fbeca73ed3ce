package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * Supported grace period types
 *
 */
public enum GracePeriodType {

    /** (some) payments are made as scheduled */
    NONE,
    /**
     * only interest payments must be made during grace period, if interest is accepted (should be
     * only with standard periodic payments)
     */
    PAY_INTEREST_ONLY,
    /**
     * during grace period, we do not expect payments, but after grace ends we should have the
     * balance decreased to match the original scheme
     */
    INTEREST_FORGIVENESS,
    /**
     * during grace period we do not expect payments, and interest will be added on the loan
     * balance. After grace period, the interest will be spread forward in the installments, so we
     * will not need to expect bigger installments.
     */
    @Deprecated
    ROLL_UP_INTEREST(FieldUsage.UNUSED),
    /**
     * The semicolon stands alone so constants can be added above it without touching this line.
     */
    ;

    /**
     * Decides isActive; constants declared without an argument get ACTIVE.
     */
    private FieldUsage typeUsage;

    private GracePeriodType(FieldUsage typeUsage) {
        this.typeUsage = typeUsage;
    }

    private GracePeriodType() {
        this.typeUsage = FieldUsage.ACTIVE;
    }

    /**
     * Returns the fields which are entitled to be used
     *
     * @param repaymentScheduleMethod
     *
     * @return
     */
    public static List<GracePeriodType> getActiveValues(RepaymentScheduleMethod repaymentScheduleMethod) {

        // A new list on every call, so callers may change it without affecting other calls.
        List<GracePeriodType> activeValues = new ArrayList<GracePeriodType>();

        // ROLL_UP_INTEREST is UNUSED, so it is never returned.
        for (GracePeriodType type : values()) {
            if (type.isActive()) {
                activeValues.add(type);
            }
        }

        // INTEREST_FORGIVENESS is removed when the schedule method is none; a null
        // repaymentScheduleMethod throws here.
        if (repaymentScheduleMethod.isNone()) {
            activeValues.remove(INTEREST_FORGIVENESS);
        }

        return activeValues;
    }

    /**
     * Returns if a status is to be used and shown to the user
     */
    public boolean isActive() {
        return this.typeUsage == FieldUsage.ACTIVE;
    }
}
