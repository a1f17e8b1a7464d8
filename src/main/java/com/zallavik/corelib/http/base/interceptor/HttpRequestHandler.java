/*
 * Callbacks that RequestInterceptor runs around each call. onRequest may replace the outgoing
 * request, and onResponse may replace the response after seeing its body text.
 */
package com.zallavik.corelib.http.base.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface HttpRequestHandler {
    /**
     * Identity handler that returns the request and response unchanged.
     */
    HttpRequestHandler DEFAULT = new HttpRequestHandler() {

        @Override
        public Response onResponse(String responseBody, Interceptor.Chain chain, Response response) {
            return response;
        }

        @Override
        public Request onRequest(Interceptor.Chain chain, Request request) {
            return request;
        }
    };

    Request onRequest(Interceptor.Chain chain, Request request);

    Response onResponse(String responseBody, Interceptor.Chain chain, Response response);
}
