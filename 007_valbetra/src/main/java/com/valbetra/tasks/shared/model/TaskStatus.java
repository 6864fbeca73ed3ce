/*
 * Two states a task can be in, open or completed.
 */
package com.valbetra.tasks.shared.model;

public enum TaskStatus {
	OPEN, COMPLETED;
}
