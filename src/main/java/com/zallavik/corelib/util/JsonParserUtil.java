/*
 * Parses JSON into an instance of the given class with one shared Gson, returning null for empty
 * input or for any parse failure, which is only logged.
 */
package com.zallavik.corelib.util;

import com.google.gson.Gson;

/**
 * json解析工具类.
 */
public class JsonParserUtil {
    public static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clz) {
        T t = null;

        if (TextUtil.isNotEmpty(json)) {
            try {
                t = gson.fromJson(json, clz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return t;
    }
}
