package com.valbetra.core.shared.model;

/**
 * Possible states of a background process
 */
public enum BackgroundProcessState {

	/**
	 * State is stored with NullValue.EXCEPTION, so a process must get one of these before it is
	 * persisted.
	 */
	IN_PROGRESS,
	COMPLETE,
	NOT_FOUND,
	CANCEL,
	ERROR;
}
