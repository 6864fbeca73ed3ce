/*
 * Checks that ApiHandlerResponseSerializer.writeToHttpResponse sets the JSON content type and the
 * HTTP status before it asks for the writer, then writes the handler's execution status as the
 * body. A dynamic proxy stands in for the servlet response and records each call made on it. The
 * Gson builder factory comes from a Guice injector built on PersistenceModule.
 */
package com.valbetra.api.server.helper.json;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.inject.Guice;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.core.server.persistence.PersistenceModule;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

/**
 * An API handler's response written to the servlet response: JSON content type, its HTTP status,
 * and its execution status as the body.
 */
class ApiHandlerResponseSerializerTest {

    @Test
    void responseIsWrittenWithItsStatusAndExecutionStatusBody() throws Exception {
        StringWriter body = new StringWriter();
        List<String> calls = new ArrayList<>();
        // Each call is logged as its method name followed by its arguments in Arrays.toString
        // form, so setStatus(400) becomes "setStatus[400]"; a call without arguments logs the bare
        // name.
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { HttpServletResponse.class }, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    // Only getWriter answers with something, a PrintWriter over the shared
                    // StringWriter; every other call gets null, which the void setters ignore.
                    return method.getName().equals("getWriter") ? new PrintWriter(body) : null;
                });

        ApiHandlerResponseSerializer.writeToHttpResponse(response,
                ApiHandlerResponseImpl.invalidParametersResponse("amount"),
                Guice.createInjector(new PersistenceModule()).getInstance(ValbetraGsonBuilderFactory.class));

        // The list is compared as a whole, so an extra call or a different order fails the test.
        assertEquals(Arrays.asList("setContentType[application/json; charset=utf-8]", "setStatus[400]", "getWriter"), calls);
        // invalidParametersResponse("amount") gives return code 4, status INVALID_PARAMETERS and
        // its argument as errorSource.
        assertEquals("{\"returnCode\":4,\"returnStatus\":\"INVALID_PARAMETERS\",\"errorSource\":\"amount\"}", body.toString());
    }
}
