/*
 * Outer wrapper that the response types here extend; with getters only, code and msg are filled by
 * deserialization and default to 0 and null.
 */
package com.zallavik.corelib.entity;

import java.io.Serializable;

/**
 * 接口返回的公共外层：code为1表示成功，msg为提示信息.
 */
public class BaseEntity implements Serializable {
    private static final long serialVersionUID = 2310385224384412843L;
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
