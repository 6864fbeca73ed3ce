package com.valbetra.api.server.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.valbetra.api.server.model.ApiExecutionStatus;
import com.valbetra.api.server.model.ReturnCode;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Utility class used to verify whether a request has been transferred securely via https.
 * 
 * Since the REST API must be https only this is an important check.
 * 
 */
public final class SSLVerifier {

    private SSLVerifier() {};

    /**
     * Verifies the given request, which must have been transferred via https and sets the response
     * if request is not valid.
     * 
     * @param req the request to verify
     * @param resp the response to set in case request verification failed.
     * @return the JSON representation of the response indicating the error in case it is invalid.
     */
    public static JsonElement verifyRequestTransferredViaHttps(final HttpServletRequest req,
            final HttpServletResponse resp) {
        JsonElement json = null;

        // check the request has been transferred securely via https
        if (!isRequestOverHttps(req)) {
            // 403 is set on the response, but the JSON body is only returned; the caller must
            // write it.
            resp.setStatus(HttpServletResponse.SC_FORBIDDEN);
            final Gson gson = new GsonBuilder().create();
            final ApiExecutionStatus apiExecutionStatus = new ApiExecutionStatus(
                    ReturnCode.INVALID_API_PROTOCOL, "SSL required");
            // A null result means the request passed the check.
            json = gson.toJsonTree(apiExecutionStatus);
        }

        return json;

    }

    public static boolean isRequestOverHttps(final HttpServletRequest req) {
        boolean servletContainerConsidersRequestAsSecure = req.isSecure();
        // A request counts as HTTPS if the container sees it as secure or the proxy header says
        // "https" in any case; the header is taken from the client as sent.
        boolean xForwardProtoHeaderSetToHttps = ((req.getHeader(HttpConstants.X_FORWARDED_PROTO_HEADER) != null) && req
                .getHeader(HttpConstants.X_FORWARDED_PROTO_HEADER).toLowerCase().equals("https"));

        // server may be behind a load balancing proxy which forwards the original protocol
        if (servletContainerConsidersRequestAsSecure || xForwardProtoHeaderSetToHttps) {
            return true;
        }
        return false;
    }
}
