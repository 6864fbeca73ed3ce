/*
 * Holds an operation's success flag, which starts true until set otherwise.
 */
package com.valbetra.core.server.servlet.groupdocs.viewer.model;

class OperationStatusResponse {

	private boolean success = true;

	public OperationStatusResponse() {
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
