package com.valbetra.core.server.cron.job.model;

/**
 * Different categories of jobs that define on what entity categories they act
 * 
 */
public enum ScheduledJobCategory
 {
	/** Jobs for loans */
    LOAN, 
    /** Jobs for deposits/savings */
    SAVINGS, 
    /** Jobs for organization */
    ORGANIZATION;

}
