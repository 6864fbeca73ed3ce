package com.valbetra.clients.shared.model;

/**
 * All the possible states of a Client.
 * 
 */
public enum ClientState {

	/**
	 * Client is pending approval.
	 */
	PENDING_APPROVAL(),

	/**
	 * Client is inactive for whatever reason
	 */
	INACTIVE(),

	/**
	 * Client is active.
	 */
	ACTIVE(),

	/**
	 * The client has exited
	 */
	EXITED(),

	/**
	 * The client is blacklisted.
	 */
	BLACKLISTED(),

	/**
	 * The client was never approved anyway.
	 */
	REJECTED();


	/**
	 * Which states are closed? (but not CLOSED).
	 * 
	 * @return <code>true</code> if this state is one of the closed states.
	 */
	public boolean isClosedState() {
		// BLACKLISTED, EXITED and REJECTED are the closed states. Any other constant, including
		// ones added later, falls to default and is not closed.
		switch (this) {

			case BLACKLISTED:
			case EXITED:
			case REJECTED:
				return true;
			default:
				return false;
		}
	}

}
