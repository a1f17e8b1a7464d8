/*
 * OkHttp interceptor that lets an HttpRequestHandler rewrite the request before it is sent, and
 * inspect or swap the response using the body as a String.
 */
package com.zallavik.corelib.http.base.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <pre>
 *     desc   : retrofit 请求拦截
 * </pre>
 */

public class RequestInterceptor implements Interceptor {

    private HttpRequestHandler handler;

    public RequestInterceptor(HttpRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // With a null handler the original request goes out and the response is returned as
        // received.
        if (handler != null) {
            request = handler.onRequest(chain, request);
        }

        Response response = chain.proceed(request);
        // peekBody copies up to the whole body into a separate buffer, so reading it as a String
        // does not consume the body that later readers use.
        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);

        if (handler != null) {
            response = handler.onResponse(responseBody.string(), chain, response);
        }

        return response;
    }
}
