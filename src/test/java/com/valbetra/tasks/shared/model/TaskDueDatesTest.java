/*
 * Checks how a task's due and overdue flags follow its days until due and its completion. An open
 * task is due when the count is zero or less. A negative count is overdue, whether or not the task
 * is completed.
 */
package com.valbetra.tasks.shared.model;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

class TaskDueDatesTest {

    @Test
    void anOpenTaskTwoDaysLateIsDueAndOverdueUntilCompleted() {
        Task task = new Task("Call the client", "user-1");
        // A count of -2 puts the due date two days in the past.
        task.setDaysUntilDue(-2);
        assertFalse(task.isCompleted());
        assertTrue(task.isDue());
        assertTrue(task.isOverdue());

        // Completing the task clears due, but the -2 day count keeps it overdue.
        task.setToCompleted(new Date(1_700_000_000_000L));
        assertTrue(task.isCompleted());
        assertFalse(task.isDue());
        assertTrue(task.isOverdue());

        // Reopening clears the completion date and makes the task due again.
        task.setToOpen();
        assertFalse(task.isCompleted());
        assertNull(task.getCompletionDate());
        assertTrue(task.isDue());
    }

    @Test
    void aTaskDueTodayIsDueButNotOverdueAndALaterOneIsNeither() {
        Task today = new Task("Today", "user-1");
        // Zero days is due today, which is due but not yet overdue.
        today.setDaysUntilDue(0);
        assertTrue(today.isDue());
        assertFalse(today.isOverdue());

        Task later = new Task("Later", "user-1");
        later.setDaysUntilDue(3);
        assertFalse(later.isDue());
        assertFalse(later.isOverdue());
    }
}
