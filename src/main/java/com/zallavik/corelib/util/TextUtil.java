/*
 * Emptiness checks that treat null as empty; a whitespace-only string such as " " still counts as
 * not empty.
 */
package com.zallavik.corelib.util;

import java.util.Collection;

/**
 * 文本、集合判空工具类.
 */
public class TextUtil {

    /**
     * 非null且非空串时返回true.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    /**
     * 非null且至少有一个元素时返回true.
     */
    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
