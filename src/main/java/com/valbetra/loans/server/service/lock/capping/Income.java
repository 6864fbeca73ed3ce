package com.valbetra.loans.server.service.lock.capping;

import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

/**
 * An amount of income (interest, fees or penalty) earned on a loan, and the element it goes to.
 */
public class Income {

    private final RepaymentAllocationElement repaymentAllocationElement;

    private final Money amount;

    /**
     * Both values are stored as given, with no null check and no change after construction.
     */
    public Income(RepaymentAllocationElement repaymentAllocationElement, Money amount) {
        this.repaymentAllocationElement = repaymentAllocationElement;
        this.amount = amount;
    }

    public RepaymentAllocationElement getRepaymentAllocationElement() {
        return repaymentAllocationElement;
    }

    public Money getAmount() {
        return amount;
    }
}
