/*
 * Lists every scheduled job type and ties each one to a single ScheduledJobCategory fixed at
 * construction. The is*Job checks compare that category, so for any constant exactly one of them
 * returns true.
 */
package com.valbetra.core.server.cron.job.model;

/**
 * Represents the possible type of {@link ScheduledJob}
 */
public enum ScheduledJobType {

    /**
     * Eight loan jobs, two savings jobs and eight organization jobs; the blank lines separate the
     * groups by category.
     */
    AUTO_CLOSE_PAID_OFF_LOANS(ScheduledJobCategory.LOAN),
    AMOUNTS_AMORTIZATION(ScheduledJobCategory.LOAN),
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
    ACCOUNT_IN_ARREARS_CHECKER(ScheduledJobCategory.ORGANIZATION),
    ENFORCE_USER_PASSWORD_RESET(ScheduledJobCategory.ORGANIZATION);



	private final ScheduledJobCategory jobCategory;
	
	private ScheduledJobType(ScheduledJobCategory jobCategory) {
		this.jobCategory = jobCategory;
	}
	
	public ScheduledJobCategory getJobCategory() {
		return jobCategory;
	}
	
	/**
	 * Identity comparison is enough because enum constants are singletons.
	 */
	public boolean isLoanJob() {
		return this.jobCategory == ScheduledJobCategory.LOAN;
	}
	
	public boolean isSavingsJob() {
		return this.jobCategory == ScheduledJobCategory.SAVINGS;
	}
	
	public boolean isOrganizationJob() {
		return this.jobCategory == ScheduledJobCategory.ORGANIZATION;
	}
    
}
