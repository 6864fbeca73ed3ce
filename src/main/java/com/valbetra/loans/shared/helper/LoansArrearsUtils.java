/*
 * Reads a loan product's arrears settings and derives a tolerance value from them according to the
 * product's tolerance calculation method. getArrearsTolerance dispatches on that method to either
 * the monthly tolerance day or the tolerance period, and hasArrearsTolerance uses the same
 * dispatch to report whether the matching value is set. No state is kept; each call reads the
 * product's settings again.
 */
package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.helper.IntegerUtils;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.ProductArrearsSettings;

/**
 * Util class
 */
public class LoansArrearsUtils {
    private LoansArrearsUtils() {}

    /**
     * Returns tolerance recalculated in period for tolerance calculation methods ARREARS_TOLERANCE_PERIOD and MONTHLY_ARREARS_TOLERANCE_DAY
     * 
     * @param loanProduct the loan product
     * @return tolerance period or null
     */
    public static Integer getArrearsTolerance(LoanProduct loanProduct){
        final ProductArrearsSettings arrearsSettings = loanProduct.getArrearsSettings();
        switch (arrearsSettings.getToleranceCalculationMethod()) {
            case MONTHLY_ARREARS_TOLERANCE_DAY:
                return getArrearsToleranceDay(loanProduct);

            case ARREARS_TOLERANCE_PERIOD:
                return getDefaultArrearsTolerancePeriod(loanProduct);
            default:
                // Any other calculation method yields null, so callers must handle a null
                // tolerance.
                return null;
        }
    }

    /**
     * Falls back in three steps: the explicit default period if set; else the minimum when it
     * equals the maximum, e.g. min 5 and max 5 gives 5; otherwise zero, e.g. min 3 and max 7 gives
     * 0, as does a null minimum.
     */
    public static Integer getDefaultArrearsTolerancePeriod(LoanProduct loanProduct){
        ProductArrearsSettings arrearsSettings = loanProduct.getArrearsSettings();
        final Integer defaultArrearsTolerancePeriod = arrearsSettings.getDefaultTolerancePeriod();
        if(defaultArrearsTolerancePeriod != null){
            return defaultArrearsTolerancePeriod;
        }else if(arrearsSettings.getMinTolerancePeriod() != null && arrearsSettings.getMinTolerancePeriod().equals(arrearsSettings.getMaxTolerancePeriod())){
            return arrearsSettings.getMinTolerancePeriod();
        } else{
            return IntegerUtils.ZERO;
        }
    }

    public static Integer getArrearsToleranceDay(LoanProduct loanProduct){
        final ProductArrearsSettings arrearsSettings = loanProduct.getArrearsSettings();
        return arrearsSettings.getMonthlyToleranceDay();
    }


    public static boolean hasArrearsTolerance(LoanProduct loanProduct) {
        final ProductArrearsSettings arrearsSettings = loanProduct.getArrearsSettings();
        switch (arrearsSettings.getToleranceCalculationMethod()) {
            case MONTHLY_ARREARS_TOLERANCE_DAY:
                return arrearsSettings.getMonthlyToleranceDay() != null;

            case ARREARS_TOLERANCE_PERIOD:
                // Only the explicit default period counts here, not the min/max fallback above, so
                // this can return false while getDefaultArrearsTolerancePeriod returns 5 for min 5
                // and max 5.
                return arrearsSettings.getDefaultTolerancePeriod() != null;
            default:
                return false;
        }
    }
}
