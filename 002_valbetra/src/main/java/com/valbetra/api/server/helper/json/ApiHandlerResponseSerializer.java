package com.valbetra.api.server.helper.json;

import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.model.ApiExecutionStatus;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

/**
 * Serializer that allows writing the handler response to the servlet HTTP response
 * 
 */
public final class ApiHandlerResponseSerializer {

    /**
     * The content type header for json.
     */
    protected static final String APPLICATION_JSON_CONTENT_TYPE = "application/json; charset=utf-8";

    /**
     * Only static methods; instances are never created.
     */
    private ApiHandlerResponseSerializer() {}

    /**
     * Write the Json representation of the handler response and the relevant HTTP status code into the servlet's
     * HTTP response
     * 
     * @param response
     *            http servlet response
     * @param apiHandlerResponse
     *            handler response representation in json format
     * @throws IOException
     */
    public static void writeToHttpResponse(HttpServletResponse response, ApiHandlerResponse apiHandlerResponse)
            throws IOException {
        // The content type must be set before getWriter, because the servlet container picks the
        // writer's character encoding at that call. Set afterwards, the body would not be written
        // as UTF-8.
        response.setContentType(APPLICATION_JSON_CONTENT_TYPE);
        // The status has to be set before the body is flushed. Flushing commits the response, and
        // later status changes are ignored.
        response.setStatus(apiHandlerResponse.getHttpResponseCode().value());
        PrintWriter writer = response.getWriter();
        writer.print(apiHandlerResponse.getJson());
        writer.flush();
    }

    /**
     * Write the Json representation of the handler response and the relevant HTTP status code into the servlet's
     * HTTP response. Used in cases where not all needed information for constructing an ApiHandlerResponse
     * representation was available outside of an API handler or manager context.
     * 
     * @param response
     *            http servlet response
     * @param httpServletRepsonseCode
     *            http status code
     * @param apiExecutionStatus
     *            the status and message information about an api call execution
     * @throws IOException
     */
    public static void writeToHttpResponse(HttpServletResponse response, int httpServletRepsonseCode,
            ApiExecutionStatus apiExecutionStatus) throws IOException {
        // Same order as above: content type before getWriter, status before flush.
        response.setContentType(APPLICATION_JSON_CONTENT_TYPE);
        response.setStatus(httpServletRepsonseCode);
        PrintWriter writer = response.getWriter();
        writer.print(JsonUtils.toJson(apiExecutionStatus));
        writer.flush();
    }
}
