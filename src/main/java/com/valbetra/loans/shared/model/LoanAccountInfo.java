/*
 * Carries a read-only snapshot of a loan account's data for code that should not load the account:
 * keys, type, amounts, instalment count, tax rate, chosen disbursement fees and state flags.
 * LoanAccountInfo has only getters, so values go in through its nested Builder. The Builder writes
 * straight into the private fields of one instance and hands that same instance back from build.
 * The public no-arg constructor leaves every reference null and every flag false.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * What a disbursement screen or fee calculation needs to know of a loan account, without the
 * account itself. Built with {@link Builder}.
 */
public class LoanAccountInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String accountKey;
    private LoanType loanType;
    private String productKey;
    private Money loanAmount;
    private Money topUpAmount;
    /**
     * Boxed, so it is null when the builder never set it, and unboxing it then throws
     * NullPointerException.
     */
    private Integer repaymentInstallments;
    private BigDecimal taxRate;
    /**
     * Holds the list the builder was given by reference, so later changes to that list show here.
     */
    private List<PredefinedFeeInfo> selectedDisbursementFees;
    /**
     * The four flags default to false and are set independently; nothing here checks them against
     * loanType or against each other.
     */
    private boolean closed;
    private boolean dynamic;
    private boolean fixed;
    private boolean partiallyDisbursed;

    public LoanAccountInfo() {
    }

    public String getAccountKey() {
        return accountKey;
    }

    public LoanType getLoanType() {
        return loanType;
    }

    public String getProductKey() {
        return productKey;
    }

    public Money getLoanAmount() {
        return loanAmount;
    }

    public Money getTopUpAmount() {
        return topUpAmount;
    }

    public Integer getRepaymentInstallments() {
        return repaymentInstallments;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public List<PredefinedFeeInfo> getSelectedDisbursementFees() {
        return selectedDisbursementFees;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isPartiallyDisbursed() {
        return partiallyDisbursed;
    }

    public static class Builder {

        /**
         * Created once per Builder, and every with or set call mutates this object. Because build
         * does not copy it, calls made after build change the object already returned, and a
         * second build returns the same instance.
         */
        private final LoanAccountInfo info = new LoanAccountInfo();

        public Builder withAccountKey(String accountKey) {
            info.accountKey = accountKey;
            return this;
        }

        public Builder withLoanType(LoanType loanType) {
            info.loanType = loanType;
            return this;
        }

        public Builder withProductKey(String productKey) {
            info.productKey = productKey;
            return this;
        }

        public Builder withLoanAmount(Money loanAmount) {
            info.loanAmount = loanAmount;
            return this;
        }

        public Builder withTopUpAmount(Money topUpAmount) {
            info.topUpAmount = topUpAmount;
            return this;
        }

        public Builder withRepaymentInstallments(Integer repaymentInstallments) {
            info.repaymentInstallments = repaymentInstallments;
            return this;
        }

        public Builder withTaxRate(BigDecimal taxRate) {
            info.taxRate = taxRate;
            return this;
        }

        public Builder withSelectedDisbursementFees(List<PredefinedFeeInfo> selectedDisbursementFees) {
            info.selectedDisbursementFees = selectedDisbursementFees;
            return this;
        }

        public Builder setClosed(boolean closed) {
            info.closed = closed;
            return this;
        }

        public Builder setDynamic(boolean dynamic) {
            info.dynamic = dynamic;
            return this;
        }

        public Builder setFixed(boolean fixed) {
            info.fixed = fixed;
            return this;
        }

        public Builder setPartiallyDisbursed(boolean partiallyDisbursed) {
            info.partiallyDisbursed = partiallyDisbursed;
            return this;
        }

        public LoanAccountInfo build() {
            return info;
        }
    }
}
