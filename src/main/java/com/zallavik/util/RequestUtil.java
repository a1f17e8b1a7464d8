/*
 * Builds EasyHttp GET and POST requests with shared settings: 10 second connect, read and write
 * timeouts and the session value under qiemssecret. The short overloads call the WithBaseUrl
 * versions with an empty base URL, which skips the base URL step. The caller runs the returned
 * request, as RecordUtil does with execute.
 */
package com.zallavik.util;

import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.rxeasyhttp.EasyHttp;
import com.zallavik.rxeasyhttp.model.HttpParams;
import com.zallavik.rxeasyhttp.request.GetRequest;
import com.zallavik.rxeasyhttp.request.PostRequest;

/**
 * 功能：请求的链接通过这个工具类获取
 */

public class RequestUtil {
    /**
     * Timeouts are in milliseconds, so 10 * 1000 is 10 seconds.
     */
    private static int connectTimeout = 10 * 1000;
    private static int readTimeout = 10 * 1000;
    private static int writeTimeout = 10 * 1000;

    public static GetRequest getRequest(String url){
        return getRequestWithBaseUrl(url,"",null);
    }

    public static GetRequest getRequest(String url,HttpParams httpParams){
        return getRequestWithBaseUrl(url,"",httpParams);
    }

    /**
     * Session.getInstance().getSecret() is read each time a request is built. The base URL is
     * applied only when it is non-empty, and null httpParams adds nothing.
     */
    public static GetRequest getRequestWithBaseUrl(String url,String baseUrl,HttpParams httpParams){
        // qiemssecret is added before httpParams, so a caller value under the same key is applied
        // after it.
        GetRequest getRequest = EasyHttp.get(url).connectTimeout(connectTimeout).readTimeOut(readTimeout).params("qiemssecret", Session.getInstance().getSecret())
                .writeTimeOut(writeTimeout);
        if(TextUtil.isNotEmpty(baseUrl)){
            getRequest.baseUrl(baseUrl);
        }

        if(httpParams != null){
            getRequest.params(httpParams);
        }

        return getRequest;
    }

    /**
     * Same inputs as getRequestWithBaseUrl, but here httpParams is applied before the base URL.
     */
    public static PostRequest postRequestWithBaseUrl(String url,String baseUrl,HttpParams httpParams){
        PostRequest postRequest = EasyHttp.post(url)
                .params("qiemssecret", Session.getInstance().getSecret())
                .connectTimeout(connectTimeout)
                .readTimeOut(readTimeout)
                .writeTimeOut(writeTimeout);

        if(httpParams != null){
            postRequest.params(httpParams);
        }

        if(TextUtil.isNotEmpty(baseUrl)){
            postRequest.baseUrl(baseUrl);
        }

        return postRequest;
    }

    public static PostRequest postRequest(String url,HttpParams httpParams){
        return postRequestWithBaseUrl(url,"",httpParams);
    }

    public static PostRequest postRequest(String url){
        return postRequestWithBaseUrl(url,"",null);
    }
}
