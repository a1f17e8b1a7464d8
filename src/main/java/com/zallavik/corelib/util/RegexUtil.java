/*
 * Validates six-character alphanumeric codes and mobile numbers with precompiled patterns.
 */
package com.zallavik.corelib.util;

import java.util.regex.Pattern;

/**
 * 校验工具类，手机号验证
 */
public class RegexUtil {
    static Pattern codePattern = Pattern.compile("[a-zA-Z0-9]{6}");
    static Pattern phonePattern = Pattern.compile("^(\\+86)?1[0123456789]\\d{9}$");
    static int codeLength = 6;

    public static boolean isValidCode(String code) {
        // Length is checked first, so find() can only succeed by matching the whole string:
        // "ab12C9" passes and "ab12C!" fails.
        return TextUtil.isNotEmpty(code) && code.length() == codeLength && codePattern.matcher(code).find();
    }

    public static boolean isValidPhone(String cellPhone) {
        boolean result = false;
        try {
            // matches() needs the full string: an optional "+86", then '1', any digit and nine
            // more digits, 11 digits in all. Null input throws inside the try and yields false.
            result = phonePattern.matcher(cellPhone).matches();
        } catch (Exception e) {
        }
        return result;
    }
}
