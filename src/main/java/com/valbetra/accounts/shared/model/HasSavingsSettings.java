package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.savings.shared.model.InterestPaymentPoint;

import java.util.List;

public interface HasSavingsSettings {

    /**
     * A Boolean wrapper, so an implementation can return null as well as true or false; unboxing
     * it directly would then throw.
     */
    Boolean isAllowOverdraft();

    /**
     * The interest rate for an overdraft
     *
     * @return the interest applied in an overdraft or null if it doesn't apply
     */
    InterestBaseSettings getOverdraftInterestSettings();

    /**
     * @return the point of time when the interest is paid out
     */
    InterestPaymentPoint getInterestPaymentPoint();

    /**
     * @return the list of interest payment dates that may apply
     */
    List<DateDTO> getInterestPaymentDates();

}
