/*
 * Returns the response body unchanged; a null body gives null.
 */
package com.zallavik.corelib.util;

/**
 * 接口响应体处理：响应为明文JSON，原样交给解析.
 */
public class StringUtil {

    public static String decode(String body) {
        return body;
    }
}
