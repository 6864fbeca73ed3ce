package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.model.ApiExecutionStatus;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

/**
 * May be used to serialize a complex ApiHandlerResponse.
 *
 */
public final class ApiHandlerResponseSerializer {

	/**
	 * The charset is declared so that non-ASCII text in the JSON is decoded as UTF-8.
	 */
	protected static final String APPLICATION_JSON_CONTENT_TYPE = "application/json; charset=utf-8";
	
	private ApiHandlerResponseSerializer() {
	}

	/**
	 * May be used to write to http the serialized json contained in the ApiHandlerResponse object
	 * 
	 * @param httpServletResponse
	 *            within the servlet is where we write the response inside the {@link HttpServletResponse} object
	 * @param apiHandlerResponse
	 *            must contain the output json object contained in ApiHandlerResponse
	 * @param gsonBuilderFactory
	 *            the factory used to serialize the json of the apiHandlerResponse
	 * @throws IOException
	 */
	public static void writeToHttpResponse(HttpServletResponse httpServletResponse, ApiHandlerResponse apiHandlerResponse, ValbetraGsonBuilderFactory gsonBuilderFactory)
		throws IOException {
		// Content type and status are set before the writer is obtained and before anything is
		// written; once the response is committed they can no longer be changed.
		httpServletResponse.setContentType(APPLICATION_JSON_CONTENT_TYPE);
		httpServletResponse.setStatus(apiHandlerResponse.getHttpResponseCode().value());
		PrintWriter writer = httpServletResponse.getWriter();

		String json = apiHandlerResponse.getJson(gsonBuilderFactory);
		writer.print(json);
		writer.flush();
	}

	/**
	 * May be used to write to http the serialized {@link ApiExecutionStatus}
	 *
	 * @param httpServletResponse
	 *            {@link HttpServletResponse}
	 * @param httpServletResponseCode
	 *            the http code for the writer
	 * @param apiExecutionStatus the api execution status written
	 * 							 to the response
	 * @throws IOException
	 */
	public static void writeToHttpResponse(HttpServletResponse httpServletResponse,
										   int httpServletResponseCode,
										   ApiExecutionStatus apiExecutionStatus)
			throws IOException {
		httpServletResponse.setContentType(APPLICATION_JSON_CONTENT_TYPE);
		httpServletResponse.setStatus(httpServletResponseCode);

		PrintWriter writer = httpServletResponse.getWriter();
		// A plain Gson is used here, not the factory's builder, so the factory's custom adapters
		// do not apply to this status body.
		Gson gson = new GsonBuilder().create();

		// The tree's toString produces compact JSON text.
		writer.print(gson.toJsonTree(apiExecutionStatus));
		writer.flush();
	}

}
