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
     * Connect, read and write timeouts are 10 000 ms each.
     */
    private static int connectTimeout = 10 * 1000;
    private static int readTimeout = 10 * 1000;
    private static int writeTimeout = 10 * 1000;

    public static GetRequest getRequest(String url){
        return getRequestWithSuffix(url,"",null);
    }

    public static GetRequest getRequest(String url,HttpParams httpParams){
        return getRequestWithSuffix(url,"",httpParams);
    }

    /**
     * Session.getInstance().getSecret() is read each time a request is built. The suffix is
     * applied only when it is non-empty, and null httpParams adds nothing.
     */
    public static GetRequest getRequestWithSuffix(String url,String suffix,HttpParams httpParams){
        GetRequest getRequest = EasyHttp.get(url).connectTimeout(connectTimeout).readTimeOut(readTimeout).params("qiemssecret", Session.getInstance().getSecret())
                .writeTimeOut(writeTimeout);
        if(TextUtil.isNotEmpty(suffix)){
            getRequest.baseUrl(suffix);
        }

        if(httpParams != null){
            getRequest.params(httpParams);
        }

        return getRequest;
    }

    /**
     * Same inputs as getRequestWithSuffix, but here httpParams is applied before the suffix.
     */
    public static PostRequest postRequestWithSuffix(String url,String suffix,HttpParams httpParams){
        PostRequest postRequest = EasyHttp.post(url)
                .params("qiemssecret", Session.getInstance().getSecret())
                .connectTimeout(connectTimeout)
                .readTimeOut(readTimeout)
                .writeTimeOut(writeTimeout);

        if(httpParams != null){
            postRequest.params(httpParams);
        }

        if(TextUtil.isNotEmpty(suffix)){
            postRequest.baseUrl(suffix);
        }

        return postRequest;
    }

    public static PostRequest postRequest(String url,HttpParams httpParams){
        return postRequestWithSuffix(url,"",httpParams);
    }

    public static PostRequest postRequest(String url){
        return postRequestWithSuffix(url,"",null);
    }
}
