package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.core.shared.helper.MoneyUtils;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.server.service.lock.capping.Income;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Decorator that extracts values from a {@link LoanAccount} instance and modifies them according to the given logic
 * pattern.
 */
public class LoanAccountDecorator extends LoanAccount {

    private static final long serialVersionUID = 7911003996686910453L;

    /**
     * All overridden getters read from this wrapped account, not from the decorator's own
     * inherited fields; any getter not overridden returns the decorator's own unset state.
     */
    private final LoanAccount loanAccount;
    /**
     * Null means no extra income; when set, it is added both to the total balance and to the
     * balance of its own allocation element.
     */
    private Income extraIncome;
    /**
     * Null means nothing is subtracted; when set, it only affects the accrued amount of its
     * matching element.
     */
    private Income duplicateAccruedIncomeToSubtract;

    /**
     * Private so instances come only from the Builder; the wrapped account is not checked for null
     * here.
     */
    private LoanAccountDecorator(final LoanAccount loanAccount) {
        this.loanAccount = loanAccount;
    }

    @Override
    public Money getBalance() {
        // Example: a balance of 100 with an extra income of 5 returns 105.
        if (extraIncome != null) {
            return loanAccount.getBalance().add(extraIncome.getAmount());
        }
        return loanAccount.getBalance();
    }

    @Override
    public DataMigrationEvent getMigrationEvent() {
        return loanAccount.getMigrationEvent();
    }

    @Override
    public AccountState getAccountState() {
        return loanAccount.getAccountState();
    }

    @Override
    public AccountState getAccountSubState() {
        return loanAccount.getAccountSubState();
    }

    @Override
    public AccountState getSubState() {
        return loanAccount.getSubState();
    }

    @Override
    public Money getPrincipalBalance() {
        return loanAccount.getPrincipalBalance();
    }

    @Override
    public Money getLoanAmount() {
        return loanAccount.getLoanAmount();
    }

    @Override
    public List<LoanTranche> getTranches() {
        return loanAccount.getTranches();
    }

    @Override
    public Money getInterestPaid() {
        return loanAccount.getInterestPaid();
    }

    @Override
    public Money getFeesPaid() {
        return loanAccount.getFeesPaid();
    }

    @Override
    public Money getPenaltyPaid() {
        return loanAccount.getPenaltyPaid();
    }

    @Override
    public Money getAccruedInterest() {
        // the duplicate accrued interest income, if any, is subtracted from the account's accrued interest
        return computeAccruedAmount(loanAccount.getAccruedInterest(), RepaymentAllocationElement.INTEREST);
    }

    @Override
    public Money getInterestFromArrearsAccrued() {
        return loanAccount.getInterestFromArrearsAccrued();
    }

    /**
     * Same rule as interest: the subtraction applies only when the duplicate income is for
     * PENALTY.
     */
    @Override
    public Money getAccruedPenalty() {
        return computeAccruedAmount(loanAccount.getAccruedPenalty(), RepaymentAllocationElement.PENALTY);
    }

    @Override
    public Money getBalance(final RepaymentAllocationElement element) {
        // the extra income only inflates the balance of its own allocation element
        if (extraIncome != null && extraIncome.getRepaymentAllocationElement() == element) {
            return loanAccount.getBalance(element).add(extraIncome.getAmount());
        }
        return loanAccount.getBalance(element);
    }

    @Override
    public Money getPaidAmount(final RepaymentAllocationElement element) {
        return loanAccount.getPaidAmount(element);
    }

    @Override
    public Date getLastSetToArrearsDate() {
        return loanAccount.getLastSetToArrearsDate();
    }

    @Override
    public String getEncodedKey() {
        return loanAccount.getEncodedKey();
    }

    @Override
    public String getAssignedBranchKey() {
        return loanAccount.getAssignedBranchKey();
    }

    @Override
    public ProductType getProductType() {
        return loanAccount.getProductType();
    }

    @Override
    public String getProductTypeKey() {
        return loanAccount.getProductTypeKey();
    }

    @Override
    public Integer getArrearsTolerancePeriod() {
        return loanAccount.getArrearsTolerancePeriod();
    }

    /**
     * The result is floored at zero. Example: accrued 3 minus duplicate 5 gives 0, not -2.
     */
    private Money computeAccruedAmount(final Money accountAccruedAmount,
            final RepaymentAllocationElement repaymentAllocationElement) {
        if (shouldSubtractAccruedAmount(repaymentAllocationElement)) {
            return MoneyUtils.max(Money.zero(), accountAccruedAmount.subtract(
                    duplicateAccruedIncomeToSubtract.getAmount()));
        }
        return accountAccruedAmount;
    }

    /**
     * Returns false when no duplicate is set, which guards computeAccruedAmount against calling
     * getAmount on null.
     */
    private boolean shouldSubtractAccruedAmount(final RepaymentAllocationElement repaymentAllocationElement) {
        return duplicateAccruedIncomeToSubtract != null
                && duplicateAccruedIncomeToSubtract.getRepaymentAllocationElement() == repaymentAllocationElement;
    }

    /**
     * Builder for the {@link LoanAccountDecorator} instance.
     */
    public static class Builder {
        /**
         * One decorator instance per builder, and build returns the same instance each time, so
         * setters called after build still change it.
         */
        private final LoanAccountDecorator decorator;

        private Builder(LoanAccount loanAccount) {
            this.decorator = new LoanAccountDecorator(loanAccount);
        }

        /**
         * Create a new builder instance for a given {@code LoanAccount}
         *
         * @param loanAccount The decorated {@code LoanAccount}
         * 
         * @return the new builder instance.
         */
        public static Builder newInstance(final LoanAccount loanAccount) {
            return new Builder(loanAccount);
        }

        /**
         * Sets the extra income to be added to the wrapped {@code LoanAccount} attributes.
         * 
         * @param income the extra income, must not be null
         * @return the current builder instance
         */
        public Builder setExtraIncome(final Income income) {
            // Throws NullPointerException on null, unlike setSubtractedAccruedIncome, which
            // accepts null to clear the value.
            decorator.extraIncome = Objects.requireNonNull(income);
            return this;
        }

        /**
         * Sets the income to be subtracted from the wrapped {@code LoanAccount} accrued attributes.
         * 
         * @param subtractedAccruedIncome the income to subtract
         * @return the current builder instance
         */
        public Builder setSubtractedAccruedIncome(final Income subtractedAccruedIncome) {
            decorator.duplicateAccruedIncomeToSubtract = subtractedAccruedIncome;
            return this;
        }

        /**
         * Returns the constructed {@code LoanAccountDecorator} instance.
         *
         * @return the constructed decorator instance.
         */
        public LoanAccountDecorator build() {
            return decorator;
        }

    }
}
