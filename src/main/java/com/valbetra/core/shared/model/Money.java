package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * An immutable money amount. The entities keep their amounts as BigDecimal columns and hand them
 * out as Money for the arithmetic and comparisons; two amounts are equal when their values are,
 * whatever their scale.
 */
public final class Money implements Comparable<Money>, Serializable {

    private static final long serialVersionUID = 1L;

    private final BigDecimal amount;

    public Money(long amount) {
        this(BigDecimal.valueOf(amount));
    }

    /**
     * Private, so every Money holds a non-null amount: every factory either rejects null first or
     * passes a value that cannot be null.
     */
    private Money(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * @return the money for the amount, or null if the amount is null
     */
    public static Money from(BigDecimal amount) {
        return amount == null ? null : new Money(amount);
    }

    /**
     * @return a money of the same amount, or null if the money is null
     */
    public static Money from(Money money) {
        return money == null ? null : new Money(money.amount);
    }

    public static Money from(String amount) {
        // Text that is not a decimal number throws NumberFormatException.
        return amount == null ? null : new Money(new BigDecimal(amount));
    }

    public static Money from(long amount) {
        return new Money(amount);
    }

    public static Money zero() {
        return new Money(BigDecimal.ZERO);
    }

    /**
     * @return the amount of the money, or null if the money is null
     */
    public static BigDecimal toBigDecimal(Money money) {
        return money == null ? null : money.amount;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Money add(Money other) {
        return new Money(amount.add(other.amount));
    }

    public Money add(BigDecimal other) {
        return new Money(amount.add(other));
    }

    public Money subtract(Money other) {
        return new Money(amount.subtract(other.amount));
    }

    public Money multiply(Money other) {
        // The scales of the two amounts add up, so 1.50 times 2.0 gives 3.000.
        return new Money(amount.multiply(other.amount));
    }

    public Money divide(BigDecimal divisor, MathContext mathContext) {
        // The context sets the precision and the rounding. For example, 10 divided by 3 with
        // precision 5 and HALF_UP gives 3.3333.
        return new Money(amount.divide(divisor, mathContext));
    }

    public Money setScale(int scale, RoundingMode roundingMode) {
        return new Money(amount.setScale(scale, roundingMode));
    }

    public Money changeSign() {
        return new Money(amount.negate());
    }

    public Money absValue() {
        return new Money(amount.abs());
    }

    /**
     * @return whether the amount has a fractional part other than zero
     */
    public boolean hasDecimals() {
        // 2.50 strips to 2.5, which has scale 1, so this is true. 3.00 strips to 3 with scale 0,
        // and 300 strips to 3E+2 with scale -2, so both are false.
        return amount.stripTrailingZeros().scale() > 0;
    }

    public boolean isZero() {
        return amount.signum() == 0;
    }

    public boolean isPositive() {
        return amount.signum() > 0;
    }

    public boolean isPositiveOrZero() {
        return amount.signum() >= 0;
    }

    public boolean isNegative() {
        return amount.signum() < 0;
    }

    public boolean isNegativeOrZero() {
        return amount.signum() <= 0;
    }

    public boolean isMoreThan(Money other) {
        return compareTo(other) > 0;
    }

    public boolean isMoreOrEqual(Money other) {
        return compareTo(other) >= 0;
    }

    public boolean isLessThan(Money other) {
        return compareTo(other) < 0;
    }

    public boolean isLessOrEqual(Money other) {
        return compareTo(other) <= 0;
    }

    public boolean isEqual(Money other) {
        // Unlike the other comparisons, a null argument gives false here instead of a
        // NullPointerException.
        return other != null && compareTo(other) == 0;
    }

    @Override
    public int compareTo(Money other) {
        // Compares values and ignores scale, so 1.0 and 1.00 compare as equal.
        return amount.compareTo(other.amount);
    }

    public String toPlainString() {
        return amount.toPlainString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Money && isEqual((Money) other);
    }

    @Override
    public int hashCode() {
        // Zero always hashes to 0, and any other amount uses its stripped value. This makes 1.50
        // and 1.5 hash alike, as equals requires.
        return amount.signum() == 0 ? 0 : amount.stripTrailingZeros().hashCode();
    }

    @Override
    public String toString() {
        return amount.toPlainString();
    }
}
