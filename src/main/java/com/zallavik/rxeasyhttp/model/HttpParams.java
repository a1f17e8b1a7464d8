/*
 * Wraps an insertion-ordered map of parameter names to values, and a repeated put keeps one entry
 * holding the last value.
 */
package com.zallavik.rxeasyhttp.model;

import java.util.LinkedHashMap;

/**
 * 请求参数：GET 时放进查询串，POST 时作为表单
 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }
}
