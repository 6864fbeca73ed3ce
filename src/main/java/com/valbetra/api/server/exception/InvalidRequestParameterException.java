package com.valbetra.api.server.exception;

import com.valbetra.api.server.model.ReturnCode;

/**
 * Thrown when an invalid request parameter is passed
 */
public class InvalidRequestParameterException extends Exception {
    private static final long serialVersionUID = -8796550653238256380L;
    private ReturnCode returnCode;
    private String errorSource;

    /**
     * Throws an Invalid Request Parameter exception having a return code
     * 
     * @param returnCode
     */
    public InvalidRequestParameterException(ReturnCode returnCode) {
        // Delegates with a null error source, so getErrorSource returns null until setErrorSource
        // is called.
        this(returnCode, null);
    }

    /**
     * Throws an Invalid Request Parameter exception having a return code and the source of the failure
     * 
     * @param returnCode
     * @param errorSource
     */
    public InvalidRequestParameterException(ReturnCode returnCode, String errorSource) {
        // No message is passed to the Exception superclass, so getMessage() returns null; callers
        // read the return code and error source instead.
        this.returnCode = returnCode;
        this.errorSource = errorSource;
    }

    /**
     * Set the return code
     * 
     * @param returnCode the returnCode to set
     */
    public void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * @return the returnCode
     */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /**
     * Set the source of the error
     * 
     * @param errorSource the error source to set
     */
    public void setErrorSource(String errorSource) {
        this.errorSource = errorSource;
    }

    /**
     * @return the source of the error
     */
    public String getErrorSource() {
        return errorSource;
    }
}
