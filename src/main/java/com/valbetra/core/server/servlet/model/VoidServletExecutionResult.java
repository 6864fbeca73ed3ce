package com.valbetra.core.server.servlet.model;

import com.valbetra.core.server.servlet.model.interfaces.ResponseUpdatable;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * Execution result that leaves the http response unchanged.
 */
public class VoidServletExecutionResult implements ResponseUpdatable {

    /**
     * Used when a request yields nothing to write; the response is left untouched.
     */
    @Override
    public void updateServletResponse(final HttpServletResponse response) throws IOException {
        // Does nothing
    }
}
