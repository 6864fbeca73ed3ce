package com.valbetra.accounts.shared.helpers;

import java.io.Serializable;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Class with parameters for financial calculations
 */
public class CalculatorParameters implements Serializable {

    /** The generated serialVersionUID */
    private static final long serialVersionUID = 3539785059020562701L;

    /** this is the decimal precision used for calculations */
    public static final int DEFAULT_CALC_PRECISION = 10;

    /**
     * this is the precision required for the interest calculations when using Interest per year or
     * Interest per month
     */
    public static final int CALC_PRECISION_20 = 20;

    /** this is the rounding mode that's used during calculations (other than the decimal format) */
    public static final RoundingMode CALC_ROUNDING = RoundingMode.HALF_UP;

    /** this is a math context used for calculations */
    public static final MathContext MATH_CONTEXT =
            new MathContext(DEFAULT_CALC_PRECISION, CALC_ROUNDING);

    /**
     * This is a math context used for calculations with more decimal precision required for
     * example in the interest calculations when using Interest per year or Interest per month
     */
    public static final MathContext MATH_CONTEXT_WITH_20_DECIMALS =
            new MathContext(CALC_PRECISION_20, CALC_ROUNDING);
}
