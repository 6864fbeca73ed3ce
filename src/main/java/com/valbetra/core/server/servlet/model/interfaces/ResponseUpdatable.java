package com.valbetra.core.server.servlet.model.interfaces;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * Classes implementing this interface encapsulate data that needs to be updated in order for the
 * current servlet request to return the required result.
 */
public interface ResponseUpdatable {

    /**
     * The implementation of this method handles the process of updating the servlet's response to
     * the client
     *
     * @param response The servlet response to update
     */
    void updateServletResponse(final HttpServletResponse response) throws IOException;


}
