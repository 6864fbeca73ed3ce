/*
 * Holds the default values for loan fields. Most come in pairs: a String, and a numeric value
 * parsed from that same String, so the text and the number always agree. Every default here is
 * zero except the principal repayment interval, which is one. The BigDecimal defaults are parsed
 * from "0" and so have scale zero; BigDecimal.equals treats 0 and 0.00 as different, so compare
 * against them with compareTo. FieldNames holds lowercase labels for the interest rate source,
 * interest rate and penalty rate fields.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Helper class for Constants for Loans
 */

public class LoanConstants implements Serializable, Cloneable {

    /**
     * Textual twin of DEFAULT_PERIODIC_PAYMENT; change both together by editing only this string.
     */
    public static final String DEFAULT_PERIODIC_PAYMENT_STRING = "0";

    /**
     * The only Money default in the class, parsed through Money.from from the string above.
     */
    public static final Money DEFAULT_PERIODIC_PAYMENT = Money.from(DEFAULT_PERIODIC_PAYMENT_STRING);

    public static final String DEFAULT_LOAN_AMOUNT_STRING = "0";

    public static final String DEFAULT_TRANCHE_AMOUNT_STRING = "0";

    /**
     * The tranche and loan amount values come in a different order from their strings, but both
     * strings are compile-time constants, so neither value depends on declaration order.
     */
    public static final BigDecimal DEFAULT_TRANCHE_AMOUNT = new BigDecimal(DEFAULT_TRANCHE_AMOUNT_STRING);

    public static final BigDecimal DEFAULT_LOAN_AMOUNT = new BigDecimal(DEFAULT_LOAN_AMOUNT_STRING);

    public static final String DEFAULT_PRINCIPAL_DUE_STRING = "0";

    /**
     * The principal due, paid and balance defaults all start at zero, so a new loan shows no
     * principal activity until amounts are set.
     */
    public static final BigDecimal DEFAULT_PRINCIPAL_DUE = new BigDecimal(DEFAULT_PRINCIPAL_DUE_STRING);

    public static final String DEFAULT_PRINCIPAL_PAID_STRING = "0";

    public static final BigDecimal DEFAULT_PRINCIPAL_PAID = new BigDecimal(DEFAULT_PRINCIPAL_PAID_STRING);

    public static final String DEFAULT_PRINCIPAL_BALANCE_STRING = "0";

    public static final BigDecimal DEFAULT_PRINCIPAL_BALANCE = new BigDecimal(DEFAULT_PRINCIPAL_BALANCE_STRING);

    public static final String DEFAULT_REDRAW_BALANCE_STRING = "0";

    /**
     * Redraw balance default, also zero; as with the others, the BigDecimal is built from its
     * string rather than from BigDecimal.ZERO, but both have scale zero.
     */
    public static final BigDecimal DEFAULT_REDRAW_BALANCE = new BigDecimal(DEFAULT_REDRAW_BALANCE_STRING);

    public static final String DEFAULT_INTEREST_DUE_STRING = "0";

    public static final BigDecimal DEFAULT_INTEREST_DUE = new BigDecimal(DEFAULT_INTEREST_DUE_STRING);

    public static final String DEFAULT_ACCRUED_INTEREST_STRING = "0";

    public static final BigDecimal DEFAULT_ACCRUED_INTEREST = new BigDecimal(DEFAULT_ACCRUED_INTEREST_STRING);

    public static final String DEFAULT_INTEREST_FROM_ARREARS_ACCRUED_STRING = "0";

    /**
     * Split over two lines only for length; it reads DEFAULT_INTEREST_FROM_ARREARS_ACCRUED_STRING
     * like the other pairs.
     */
    public static final BigDecimal DEFAULT_INTEREST_FROM_ARREARS_ACCRUED =
            new BigDecimal(DEFAULT_INTEREST_FROM_ARREARS_ACCRUED_STRING);

    public static final String DEFAULT_INTEREST_PAID_STRING = "0";

    public static final BigDecimal DEFAULT_INTEREST_PAID = new BigDecimal(DEFAULT_INTEREST_PAID_STRING);

    /**
     * Default interest from arrears balance paid.
     */
    public static final String DEFAULT_INTEREST_FROM_ARREARS_PAID_STRING = "0";

    /**
     * Default Interest from arrears balance paid.
     */
    public static final BigDecimal DEFAULT_INTEREST_FROM_ARREARS_PAID =
            new BigDecimal(DEFAULT_INTEREST_FROM_ARREARS_PAID_STRING);

    /**
     * Default interest from arrears balance outstanding.
     */
    public static final String DEFAULT_INTEREST_FROM_ARREARS_BALANCE_STRING = "0";

    /**
     * Default Interest from arrears balance outstanding.
     */
    public static final BigDecimal DEFAULT_INTEREST_FROM_ARREARS_BALANCE =
            new BigDecimal(DEFAULT_INTEREST_FROM_ARREARS_BALANCE_STRING);

    /**
     * Default interest from arrears due.
     */
    public static final String DEFAULT_INTEREST_FROM_ARREARS_DUE_STRING = "0";

    /**
     * Default Interest from arrears due.
     */
    public static final BigDecimal DEFAULT_INTEREST_FROM_ARREARS_DUE =
            new BigDecimal(DEFAULT_INTEREST_FROM_ARREARS_DUE_STRING);

    public static final String DEFAULT_INTEREST_BALANCE_STRING = "0";

    /**
     * The interest, fees and penalty groups each have due, paid and balance defaults, all zero.
     */
    public static final BigDecimal DEFAULT_INTEREST_BALANCE = new BigDecimal(DEFAULT_INTEREST_BALANCE_STRING);

    public static final String DEFAULT_FEES_DUE_STRING = "0";

    public static final BigDecimal DEFAULT_FEES_DUE = new BigDecimal(DEFAULT_FEES_DUE_STRING);

    public static final String DEFAULT_FEES_PAID_STRING = "0";

    public static final BigDecimal DEFAULT_FEES_PAID = new BigDecimal(DEFAULT_FEES_PAID_STRING);

    public static final String DEFAULT_FEES_BALANCE_STRING = "0";

    public static final BigDecimal DEFAULT_FEES_BALANCE = new BigDecimal(DEFAULT_FEES_BALANCE_STRING);

    public static final String DEFAULT_PENALTY_DUE_STRING = "0";

    public static final BigDecimal DEFAULT_PENALTY_DUE = new BigDecimal(DEFAULT_PENALTY_DUE_STRING);

    public static final String DEFAULT_PENALTY_PAID_STRING = "0";

    public static final BigDecimal DEFAULT_PENALTY_PAID = new BigDecimal(DEFAULT_PENALTY_PAID_STRING);

    public static final String DEFAULT_PENALTY_BALANCE_STRING = "0";

    public static final BigDecimal DEFAULT_PENALTY_BALANCE = new BigDecimal(DEFAULT_PENALTY_BALANCE_STRING);

    public static final String DEFAULT_REPAYMENT_INSTALLMENTS_STRING = "0";

    /**
     * Made with the Integer constructor rather than Integer.valueOf, so it is a separate object
     * from other Integer zeros; compare it with equals, never with ==.
     */
    public static final Integer DEFAULT_REPAYMENT_INSTALLMENTS = new Integer(DEFAULT_REPAYMENT_INSTALLMENTS_STRING);

    public static final String DEFAULT_GRACE_PERIOD_STRING = "0";

    /**
     * Integer.valueOf returns the shared cached instance for small values such as zero.
     */
    public static final Integer DEFAULT_GRACE_PERIOD = Integer.valueOf(DEFAULT_GRACE_PERIOD_STRING);

    /**
     * The only default set to one rather than zero.
     */
    public static final String DEFAULT_PRINCIPAL_REPAYMENT_INTERVAL_STRING = "1";

    public static final Integer DEFAULT_PRINCIPAL_REPAYMENT_INTERVAL =
            Integer.valueOf(DEFAULT_PRINCIPAL_REPAYMENT_INTERVAL_STRING);

    public static final String DEFAULT_ARREARS_TOLERANCE_PERIOD_STRING = "0";

    /**
     * Unlike its string, this Integer has no DEFAULT_ prefix, so code must refer to it as
     * ARREARS_TOLERANCE_PERIOD.
     */
    public static final Integer ARREARS_TOLERANCE_PERIOD = Integer.valueOf(DEFAULT_ARREARS_TOLERANCE_PERIOD_STRING);

    /**
     * Contains constants that can be used for different field names
     */
    public interface FieldNames {
        /**
         * Field name for Interest Rate Source
         */
        String INTEREST_RATE_SOURCE = "interest rate source";

        /**
         * Field name for Interest Rate
         */
        String INTEREST_RATE = "interest rate";

        /**
         * Field name for Penalty Rate
         */
        String PENALTY_RATE = "penalty rate";
    }

}
