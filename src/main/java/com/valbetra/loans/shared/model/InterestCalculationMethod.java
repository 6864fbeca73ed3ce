/*
 * Lists the three ways interest is calculated, with checks that group them.
 */
package com.valbetra.loans.shared.model;

public enum InterestCalculationMethod {

    FLAT, DECLINING_BALANCE, DECLINING_BALANCE_DISCOUNTED;

    public boolean isFlat() {
        return this == FLAT;
    }

    /**
     * Both declining variants pass here; isPureDecliningBalance accepts only DECLINING_BALANCE.
     */
    public boolean isDecliningBalance() {
        return this == DECLINING_BALANCE || this == DECLINING_BALANCE_DISCOUNTED;
    }

    public boolean isPureDecliningBalance() {
        return this == DECLINING_BALANCE;
    }

    public boolean isDecliningBalanceDiscounted() {
        return this == DECLINING_BALANCE_DISCOUNTED;
    }

}
