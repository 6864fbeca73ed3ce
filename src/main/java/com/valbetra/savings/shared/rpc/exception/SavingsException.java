package com.valbetra.savings.shared.rpc.exception;

import java.io.Serializable;

/**
 * Base of the exceptions thrown when a savings account operation or change is not valid.
 */
public class SavingsException extends Exception implements Serializable {

    private static final long serialVersionUID = 1L;

    public SavingsException() {
        super();
    }

    /**
     * FieldEditException and InvalidSavingsAccountException pass their messages through this
     * constructor.
     */
    public SavingsException(String message) {
        super(message);
    }
}
