package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * Enum with the possible interest calculation methods
 *
 */
public enum InterestCalculationMethod {
    /** Interest calculated for the initial entire principal amount */
    FLAT,
    /** Interest calculated for the balance outstanding principal */
    DECLINING_BALANCE,
    /** Interest for declining balance with principal divided for total number of installments */
    DECLINING_BALANCE_DISCOUNTED,
    /**
     * The semicolon stands alone so constants can be added above it without touching this line.
     */
    ;

    /** Whether the method is in use */
    private final FieldUsage methodUsage;

    /**
     * Every current constant uses this constructor, so all three are active and getActiveValues
     * returns all of them.
     */
    private InterestCalculationMethod() {
        methodUsage = FieldUsage.ACTIVE;
    }

    /**
     * Passing a usage other than ACTIVE keeps a constant but leaves it out of getActiveValues.
     */
    private InterestCalculationMethod(FieldUsage methodUsage) {
        this.methodUsage = methodUsage;
    }

    /**
     * Return if flat method
     *
     * @return
     */
    public boolean isFlat() {
        return this == FLAT;
    }

    /**
     * Return if declining balance method
     *
     * @return
     */
    public boolean isDecliningBalance() {
        // Also true for DECLINING_BALANCE_DISCOUNTED; use isDecliningBalanceDiscounted to tell the
        // two apart.
        return this == DECLINING_BALANCE || this == DECLINING_BALANCE_DISCOUNTED;
    }

    /**
     * Return if declining balance discounted method
     *
     * @return
     */
    public boolean isDecliningBalanceDiscounted() {
        return this == DECLINING_BALANCE_DISCOUNTED;
    }

    /**
     * Returns the methods which are entitled to be used
     *
     * @return
     */
    public static List<InterestCalculationMethod> getActiveValues() {

        // A new list on every call, in declaration order as given by values().
        List<InterestCalculationMethod> activeValues = new ArrayList<InterestCalculationMethod>();

        for (InterestCalculationMethod type : values()) {
            if (type.isActive()) {
                activeValues.add(type);
            }
        }

        return activeValues;
    }

    /**
     * Returns if a status is to be used and shown to the user
     */
    public boolean isActive() {
        return methodUsage == FieldUsage.ACTIVE;
    }
}
