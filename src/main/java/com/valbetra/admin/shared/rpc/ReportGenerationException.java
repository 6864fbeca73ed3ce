/*
 * A checked exception with either no message or a given one passed straight to Exception; it adds
 * no fields of its own.
 */
package com.valbetra.admin.shared.rpc;

import java.io.Serializable;

/**
 * Thrown when a report cannot be generated.
 */
public class ReportGenerationException extends Exception implements Serializable {

    private static final long serialVersionUID = 1L;

    public ReportGenerationException() {
        super();
    }

    public ReportGenerationException(String message) {
        super(message);
    }
}
