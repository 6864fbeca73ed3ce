/*
 * Pairs an investor fund with the midnight-bounded date interval over which it is valid; both are
 * set once in the constructor and have no setters.
 */
package com.valbetra.accountsecurity.server.model;

import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.core.server.model.DateMidnightInterval;

public class TimeFramedInvestment {

    //the investor fund
    private InvestorFund investorFund;
    //valid interval for the investor fund
    private DateMidnightInterval interval;

    /**
     * Neither argument is checked, so nulls are stored as given.
     */
    public TimeFramedInvestment(InvestorFund investorFund, DateMidnightInterval interval) {
        this.investorFund = investorFund;
        this.interval = interval;
    }

    public DateMidnightInterval getInterval () {
        return interval;
    }

    public InvestorFund getInvestorFund () {
        return investorFund;
    }
}
