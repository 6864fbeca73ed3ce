/*
 * Mutable holder of task query criteria layered on AssignmentsFilter, built empty and then filled
 * through setters. Object fields start null and boolean flags start false, so a fresh filter sets
 * none of its own criteria. Pagination is not stored but derived from whether a retrieval count is
 * set.
 */
package com.valbetra.tasks.shared.model;

import com.valbetra.core.shared.model.AssignmentsFilter;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.docs.shared.model.OwnerType;

public class TasksFilter extends AssignmentsFilter {

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 982812401355026434L;

	public TasksFilter() {
		// The parent always receives two empty strings; this class takes no constructor arguments
		// of its own.
		super("","");
	}
	
	private TaskStatus status = null;
	private String assignedUserKey = null;
	private DateDTO fromDate = null;
	private DateDTO toDate = null;
	private String taskLinkKey = null;
	private OwnerType taskLinkType = null;
	/**
	 * Null means no count was given; any non-null value, zero included, turns pagination on.
	 */
	private Integer numberOfTasksToRetrieve = null;
	/**
	 * The three due-date flags are independent of each other; nothing here stops several from
	 * being set at once.
	 */
	private boolean getOverdueTasks = false;
	private boolean getDueTodayTasks = false;
	private boolean getUpcomingTasks = false;

	public TaskStatus getStatus() {
		return status;
	}
	public void setStatus(TaskStatus status) {
		this.status = status;
	}
	public String getAssignedUserKey() {
		return assignedUserKey;
	}
	public void setAssignedUserKey(String assignedUserKey) {
		this.assignedUserKey = assignedUserKey;
	}
	public DateDTO getFromDate() {
		return fromDate;
	}
	public void setFromDate(DateDTO fromDate) {
		this.fromDate = fromDate;
	}
	public DateDTO getToDate() {
		return toDate;
	}
	public void setToDate(DateDTO toDate) {
		this.toDate = toDate;
	}
	public void setNumberOfTasksToRetrieve(Integer numberOfTasksToRetrieve) {
		this.numberOfTasksToRetrieve = numberOfTasksToRetrieve;
	}
	public Integer getNumberOfTasksToRetrieve() {
		return numberOfTasksToRetrieve;
	}
	
	/**
	 * Computed on each call rather than stored, so setting the count back to null switches it off
	 * again; for example, a count of 10 gives true and null gives false.
	 */
	public boolean isPaginationInvolved() {
		return this.numberOfTasksToRetrieve != null;
	}

	public void setTaskLinkKey(String taskLinkKey) {
		this.taskLinkKey = taskLinkKey;
	}

	public String getTaskLinkKey() {
		return taskLinkKey;
	}

	public void setTaskLinkType(OwnerType taskLinkType) {
		this.taskLinkType = taskLinkType;
	}

	public OwnerType getTaskLinkType() {
		return taskLinkType;
	}

	public void setGetOverdueTasks(boolean getOverdueTasks) {
		this.getOverdueTasks = getOverdueTasks;
	}

	public boolean isGetOverdueTasks() {
		return getOverdueTasks;
	}

	public void setGetDueTodayTasks(boolean getDueTodayTasks) {
		this.getDueTodayTasks = getDueTodayTasks;
	}

	public boolean isGetDueTodayTasks() {
		return getDueTodayTasks;
	}

	public void setGetUpcomingTasks(boolean getUpcomingTasks) {
		this.getUpcomingTasks = getUpcomingTasks;
	}

	public boolean isGetUpcomingTasks() {
		return getUpcomingTasks;
	}
}
