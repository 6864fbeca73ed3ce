package com.valbetra.api.server.model;

/**
 * The status body the API sends back: the numeric return code, its name and, when known, the
 * source of the error.
 */
public class ApiExecutionStatus {

    private final int returnCode;

    private final String returnStatus;

    private final String errorSource;

    public ApiExecutionStatus(ReturnCode returnCode, String errorSource) {
        // The number and the name are taken from the same ReturnCode, so they always agree; a null
        // ReturnCode throws NullPointerException here.
        this.returnCode = returnCode.value();
        this.returnStatus = returnCode.name();
        this.errorSource = errorSource;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public String getErrorSource() {
        return errorSource;
    }
}
