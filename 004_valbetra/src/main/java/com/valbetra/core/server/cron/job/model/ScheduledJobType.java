/*
 * Lists the timer job types and binds each one, at construction, to one ScheduledJobCategory. Code
 * can then ask a job which group of entities it acts on, through getJobCategory or the three
 * is...Job checks.
 */
package com.valbetra.core.server.cron.job.model;

/**
 * This enum defines the job types ( timer jobs ).
 * 
 * 
 */
public enum ScheduledJobType {

    /**
     * The constants fall into seven loan jobs, two savings jobs and seven organization jobs.
     */
    AUTO_CLOSE_PAID_OFF_LOANS(ScheduledJobCategory.LOAN),
    INTEREST_RATE_UPDATE(ScheduledJobCategory.LOAN),
    TAX_RATE_UPDATE(ScheduledJobCategory.LOAN),
    LOAN_INTEREST_APPLY(ScheduledJobCategory.LOAN),
    LATE_LOAN_CHECKER(ScheduledJobCategory.LOAN),
    PENALTIES_APPLY(ScheduledJobCategory.LOAN),
    DUE_AMOUNTS_UPDATE(ScheduledJobCategory.LOAN),
    SAVINGS_ACCOUNTS_APPRAISER(ScheduledJobCategory.SAVINGS),
    AUTO_DORMANT_INACTIVE_SAVINGS_ACCOUNTS(ScheduledJobCategory.SAVINGS),
    END_OF_DAY_CLOSURE(ScheduledJobCategory.ORGANIZATION),
    AUTOMATED_TRANSFERS(ScheduledJobCategory.ORGANIZATION),
    BACKGROUND_PROCESS_EVICTION(ScheduledJobCategory.ORGANIZATION),
    SEND_QUEUED_NOTIFICATIONS(ScheduledJobCategory.ORGANIZATION),
    ORGANISATION_SNAPSHOT(ScheduledJobCategory.ORGANIZATION),
    UPCOMING_REPAYMENTS_CHECKER(ScheduledJobCategory.ORGANIZATION),
    ACCOUNT_IN_ARREARS_CHECKER(ScheduledJobCategory.ORGANIZATION);

    /**
     * Every constant passes a non-null category, and the is...Job methods compare it by identity,
     * which holds for enum constants; so exactly one of those checks is true for each type.
     */
    private final ScheduledJobCategory jobCategory;
    
    ScheduledJobType(ScheduledJobCategory jobCategory){
	this.jobCategory = jobCategory;
    }

    public ScheduledJobCategory getJobCategory() {
        return jobCategory;
    }

    public boolean isLoanJob() {
        return jobCategory == ScheduledJobCategory.LOAN;
    }

    public boolean isSavingsJob() {
        return jobCategory == ScheduledJobCategory.SAVINGS;
    }

    public boolean isOrganizationJob() {
        return jobCategory == ScheduledJobCategory.ORGANIZATION;
    }
}
