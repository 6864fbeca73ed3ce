package com.valbetra.api.server.handler;

import com.valbetra.api.server.helper.json.ValbetraGsonBuilderFactory;
import com.valbetra.api.server.model.HttpResponseCode;

/**
 * The outcome of an API call or of one of its validations: an HTTP status and what is sent back.
 */
public interface ApiHandlerResponse {

    /**
     * The status is kept apart from the body; getJson does not include it.
     */
    HttpResponseCode getHttpResponseCode();

    /**
     * @return true when the HTTP status is 200 OK
     */
    boolean isHttpOK200();

    /**
     * @return the body sent back, as JSON text written with the API's Gson settings
     */
    String getJson(ValbetraGsonBuilderFactory gsonBuilderFactory);
}
