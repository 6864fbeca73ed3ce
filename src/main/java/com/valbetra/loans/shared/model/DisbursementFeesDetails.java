/*
 * Holds the disbursement details used to spread fees across several loans: the base disbursement
 * fields plus a loan type, an account-key-context flag and a list of per-loan info. An instance
 * comes either from the no-argument constructor followed by setters, or from Builder, whose
 * build() passes the builder to the copying constructor. hasAccountKeyContext starts as true on
 * both paths, so it is false only when a caller sets it so.
 */
package com.valbetra.loans.shared.model;

import java.util.List;

/**
 * Represents a data object for store in the Loan's disbursement details fees Distribution between Loans
 */

public class DisbursementFeesDetails extends BaseDisbursementDetails {

    private static final long serialVersionUID = -3536637790269897183L;

    private LoanType accountType;
    private boolean hasAccountKeyContext = true;
    private List<LoanAccountInfo> loanAccountInfos;

    /**
     * Fills the base fields through super(builder), then copies the three builder fields; the list
     * is assigned by reference, so later changes to the builder's list also show here.
     */
    public DisbursementFeesDetails(Builder builder) {
        super(builder);
        loanAccountInfos = builder.loanAccountInfos;
        accountType = builder.accountType;
        hasAccountKeyContext = builder.hasAccountKeyContext;
    }

    /**
     * Leaves accountType and loanAccountInfos null and hasAccountKeyContext true until the setters
     * are called.
     */
    public DisbursementFeesDetails() {
    }

    public LoanType getAccountType() {
        return accountType;
    }

    public void setAccountType(LoanType accountType) {
        this.accountType = accountType;
    }

    public List<LoanAccountInfo> getLoanAccountInfos() {
        return loanAccountInfos;
    }

    public void setLoanAccountInfos(List<LoanAccountInfo> loanAccountInfos) {
        this.loanAccountInfos = loanAccountInfos;
    }

    public boolean hasAccountKeyContext() {
        return hasAccountKeyContext;
    }

    public void setHasAccountKeyContext(boolean hasAccountKeyContext) {
        this.hasAccountKeyContext = hasAccountKeyContext;
    }

    public static class Builder extends BaseBuilder<DisbursementFeesDetails, Builder> {
        private List<LoanAccountInfo> loanAccountInfos;
        private LoanType accountType;
        /**
         * Defaults to true, matching the field default of the built class, so a builder that never
         * calls withHasAccountKeyContext gives the same result as the no-argument constructor.
         */
        private boolean hasAccountKeyContext = true;

        public Builder withLoanAccountInfos(List<LoanAccountInfo> loanAccountInfos) {
            this.loanAccountInfos = loanAccountInfos;
            return this;
        }

        public Builder withLoanAccountType(LoanType accountType) {
            this.accountType = accountType;
            return this;
        }

        public Builder withHasAccountKeyContext(boolean hasAccountKeyContext) {
            this.hasAccountKeyContext = hasAccountKeyContext;
            return this;
        }

        /**
         * Each call creates a new instance, so several objects built from one builder share the
         * same list reference.
         */
        @Override
        public DisbursementFeesDetails build() {
            return new DisbursementFeesDetails(this);
        }
    }

}
