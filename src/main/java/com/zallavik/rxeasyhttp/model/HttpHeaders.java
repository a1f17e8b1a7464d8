/*
 * Wraps an insertion-ordered map of header names to values, and put replaces the value of a name
 * already present.
 */
package com.zallavik.rxeasyhttp.model;

import java.util.LinkedHashMap;

/**
 * 请求头
 */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
