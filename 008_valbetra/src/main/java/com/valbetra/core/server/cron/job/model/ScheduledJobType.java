/*
 * Lists the scheduled job types and binds each one to a single ScheduledJobCategory given in its
 * constructor. Callers group jobs through getJobCategory or the four is...Job predicates, each of
 * which tests the stored category against one constant. Every constant uses one of LOAN, SAVINGS,
 * ACCOUNTS or ORGANIZATION, so exactly one predicate is true for each job type.
 */
package com.valbetra.core.server.cron.job.model;

public enum ScheduledJobType {

    /** Loan Jobs */
    AUTO_CLOSE_PAID_OFF_LOANS(ScheduledJobCategory.LOAN),
    AMOUNTS_AMORTIZATION(ScheduledJobCategory.LOAN),
    INTEREST_RATE_UPDATE(ScheduledJobCategory.LOAN),
    TAX_RATE_UPDATE(ScheduledJobCategory.LOAN),
    LOAN_INTEREST_APPLY(ScheduledJobCategory.LOAN),
    LATE_LOAN_CHECKER(ScheduledJobCategory.LOAN),
    PENALTIES_APPLY(ScheduledJobCategory.LOAN),
    DUE_AMOUNTS_UPDATE(ScheduledJobCategory.LOAN),
    AUTO_LOCK_ARREARS_LOANS(ScheduledJobCategory.LOAN),
    CREATE_REVOLVING_CREDIT_DUE_REPAYMENTS(ScheduledJobCategory.LOAN),

    /**
     * Although it sits among the loan entries, this job carries the ACCOUNTS category. isLoanJob
     * therefore returns false for it and isAccountsJob returns true, because the constructor
     * argument decides the grouping, not the position in the list.
     */
    REDRAW_TRANSFER(ScheduledJobCategory.ACCOUNTS),
    LOCK_CAPPING_CHECKER(ScheduledJobCategory.LOAN),

    /** Savings Jobs */
    SAVINGS_ACCOUNTS_APPRAISER(ScheduledJobCategory.SAVINGS),
    AUTO_DORMANT_INACTIVE_SAVINGS_ACCOUNTS(ScheduledJobCategory.SAVINGS),

    /**
     * From here to the end every entry is either ORGANIZATION or ACCOUNTS, so none of them answers
     * true to isLoanJob or isSavingsJob.
     */
    END_OF_DAY_CLOSURE(ScheduledJobCategory.ORGANIZATION),
    AUTOMATED_TRANSFERS(ScheduledJobCategory.ACCOUNTS),
    UPDATE_SAVINGS_WITH_PRODUCT_SETTIGNS(ScheduledJobCategory.ACCOUNTS),
    UPDATE_LOANS_WITH_PRODUCT_SETTINGS(ScheduledJobCategory.ACCOUNTS),
    BACKGROUND_PROCESS_EVICTION(ScheduledJobCategory.ORGANIZATION),
    SEND_QUEUED_NOTIFICATIONS(ScheduledJobCategory.ORGANIZATION),
    AUTHORIZATION_HOLDS_EXPIRATION(ScheduledJobCategory.ORGANIZATION),
    ORGANISATION_SNAPSHOT(ScheduledJobCategory.ORGANIZATION),
    UPCOMING_REPAYMENTS_CHECKER(ScheduledJobCategory.ORGANIZATION),
    UPCOMING_DISBURSEMENT_CHECKER(ScheduledJobCategory.ORGANIZATION),
    ACCOUNT_IN_ARREARS_CHECKER(ScheduledJobCategory.ORGANIZATION),
    ENFORCE_USER_PASSWORD_RESET(ScheduledJobCategory.ORGANIZATION),
    UPDATE_JOURNAL_ENTRIES_FOR_EARLY_INTEREST_ACCRUAL(ScheduledJobCategory.ORGANIZATION),
    UPDATE_JOURNAL_ENTRIES_FOR_LATE_INTEREST_ACCRUAL(ScheduledJobCategory.ORGANIZATION),
    GENERATE_GL_JOURNAL_ENTRY_SUMMARIES(ScheduledJobCategory.ORGANIZATION),
    RESET_GL_JOURNAL_ENTRY_SUMMARIES_INFO(ScheduledJobCategory.ORGANIZATION);

    /**
     * Final and set once per constant, so a job type's category cannot change at run time.
     */
    private final ScheduledJobCategory jobCategory;

    private ScheduledJobType(ScheduledJobCategory jobCategory) {
        this.jobCategory = jobCategory;
    }

    /**
     * @return the jobCategory
     */
    public ScheduledJobCategory getJobCategory() {
        return jobCategory;
    }

    /**
     * Tests if current job belongs to loans
     */
    public boolean isLoanJob() {
        // Comparing with == is enough because enum constants are singletons, and jobCategory is
        // never null for the constants declared above.
        return jobCategory == ScheduledJobCategory.LOAN;
    }

    /**
     * Tests if current job belongs to savings
     */
    public boolean isSavingsJob() {
        return jobCategory == ScheduledJobCategory.SAVINGS;
    }

    /**
     * Tests if current job belongs to organization
     */
    public boolean isOrganizationJob() {
        return jobCategory == ScheduledJobCategory.ORGANIZATION;
    }

    /**
     * Tests if current job concerns accounts
     */
    public boolean isAccountsJob() {
        return jobCategory == ScheduledJobCategory.ACCOUNTS;
    }
}
